/*
 * Binds the dialog_update layout's later, update and updateDesc TextViews. inflate builds the view
 * tree and hands its root to bind. bind looks each view up under that root and returns a binding
 * only when all three exist, otherwise throwing with the first missing id.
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

public final class DialogUpdateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView later;

  @NonNull
  public final TextView update;

  @NonNull
  public final TextView updateDesc;

  private DialogUpdateBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView later,
      @NonNull TextView update,
      @NonNull TextView updateDesc) {
    this.rootView = rootView;
    this.later = later;
    this.update = update;
    this.updateDesc = updateDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build fitting layout params for the root. Attaching happens
    // afterwards and only when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpdateBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run later, update, updateDesc, with id set before each. If update is absent, id
    // keeps the update id and updateDesc is never searched.
    missingId: {
      id = R.id.later;
      TextView later = ViewBindings.findChildViewById(rootView, id);
      if (later == null) {
        break missingId;
      }

      id = R.id.update;
      TextView update = ViewBindings.findChildViewById(rootView, id);
      if (update == null) {
        break missingId;
      }

      id = R.id.updateDesc;
      TextView updateDesc = ViewBindings.findChildViewById(rootView, id);
      if (updateDesc == null) {
        break missingId;
      }

      return new DialogUpdateBinding((ConstraintLayout) rootView, later, update, updateDesc);
    }
    // getResourceName turns the failing id into its resource name, so the NullPointerException
    // message points at the view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
