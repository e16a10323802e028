/*
 * Wraps the root of the dialog_active_rest_info layout, which has no child views to look up.
 * inflate builds the tree and passes it to bind, which checks it for null and casts it to
 * ConstraintLayout for getRoot.
 */
package com.app.zestlog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.app.zestlog.R;

public final class DialogActiveRestInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private DialogActiveRestInfoBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogActiveRestInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogActiveRestInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_active_rest_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogActiveRestInfoBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // The cast requires the given view to be a ConstraintLayout; any other view type fails here
    // with a ClassCastException.
    return new DialogActiveRestInfoBinding((ConstraintLayout) rootView);
  }
}
