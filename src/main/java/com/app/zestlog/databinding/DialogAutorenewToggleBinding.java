/*
 * Binds the dialog_autorenew_toggle layout. It exposes the header and desc texts, the cancel and
 * cancel1 texts, paired on and off TextViews with their LinearLayout containers, and a nested
 * LayoutLoadingBinding for the loading section. inflate builds the tree and passes its root to
 * bind, which looks up every view under it and either returns a complete binding or throws naming
 * the first absent id.
 */
package com.app.zestlog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.zestlog.R;

public final class DialogAutorenewToggleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView cancel1;

  @NonNull
  public final TextView desc;

  @NonNull
  public final TextView header;

  /**
   * This is not a view but a binding of its own, built from the view found under the loading id,
   * so the loading section's children are reached through it.
   */
  @NonNull
  public final LayoutLoadingBinding loading;

  @NonNull
  public final TextView off;

  @NonNull
  public final LinearLayout offLayout;

  @NonNull
  public final TextView on;

  @NonNull
  public final LinearLayout onLayout;

  private DialogAutorenewToggleBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cancel,
      @NonNull TextView cancel1,
      @NonNull TextView desc,
      @NonNull TextView header,
      @NonNull LayoutLoadingBinding loading,
      @NonNull TextView off,
      @NonNull LinearLayout offLayout,
      @NonNull TextView on,
      @NonNull LinearLayout onLayout) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.cancel1 = cancel1;
    this.desc = desc;
    this.header = header;
    this.loading = loading;
    this.off = off;
    this.offLayout = offLayout;
    this.on = on;
    this.onLayout = onLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAutorenewToggleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAutorenewToggleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params for that parent. The
    // root is added afterwards only when asked, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_autorenew_toggle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAutorenewToggleBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order and stop at the first null. id always holds the id last
    // searched, which is the missing one when the block is left by break.
    missingId: {
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.cancel1;
      TextView cancel1 = ViewBindings.findChildViewById(rootView, id);
      if (cancel1 == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.header;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.loading;
      // The loading view is fetched as a plain View because it is only handed on to
      // LayoutLoadingBinding.bind. It must exist before that call, or the break reports the
      // loading id.
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      LayoutLoadingBinding binding_loading = LayoutLoadingBinding.bind(loading);

      id = R.id.off;
      TextView off = ViewBindings.findChildViewById(rootView, id);
      if (off == null) {
        break missingId;
      }

      id = R.id.offLayout;
      LinearLayout offLayout = ViewBindings.findChildViewById(rootView, id);
      if (offLayout == null) {
        break missingId;
      }

      id = R.id.on;
      TextView on = ViewBindings.findChildViewById(rootView, id);
      if (on == null) {
        break missingId;
      }

      id = R.id.onLayout;
      LinearLayout onLayout = ViewBindings.findChildViewById(rootView, id);
      if (onLayout == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so bind needs a view of that type. The nested
      // binding is passed in place of the raw loading view.
      return new DialogAutorenewToggleBinding((ConstraintLayout) rootView, cancel, cancel1, desc, header, binding_loading, off, offLayout, on, onLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
