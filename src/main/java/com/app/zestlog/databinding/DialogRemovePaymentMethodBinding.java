/*
 * Gives typed access to the cancel and remove TextViews of the dialog_remove_payment_method
 * layout. inflate builds the view tree and hands its root to bind, which finds both under it and
 * returns a binding only when both exist.
 */
package com.app.zestlog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.zestlog.R;

public final class DialogRemovePaymentMethodBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView remove;

  private DialogRemovePaymentMethodBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cancel,
      @NonNull TextView remove) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.remove = remove;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRemovePaymentMethodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRemovePaymentMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching lets the inflater give the root matching layout params. The
    // root is added later only when attachToParent is true, so parent must then be non-null.
    View root = inflater.inflate(R.layout.dialog_remove_payment_method, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRemovePaymentMethodBinding bind(@NonNull View rootView) {
    int id;
    // cancel is looked up before remove. The first one not found leaves its id in id, and the
    // exception below names it.
    missingId: {
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.remove;
      TextView remove = ViewBindings.findChildViewById(rootView, id);
      if (remove == null) {
        break missingId;
      }

      // The cast means only a ConstraintLayout root is accepted; another view type throws
      // ClassCastException here.
      return new DialogRemovePaymentMethodBinding((ConstraintLayout) rootView, cancel, remove);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
