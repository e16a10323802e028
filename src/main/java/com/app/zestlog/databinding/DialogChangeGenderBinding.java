/*
 * Binds the cancel and changeGender TextViews of the dialog_change_gender layout. inflate builds
 * the view tree and hands its root to bind, which finds both views under it and returns a binding
 * only if both exist.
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

public final class DialogChangeGenderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView changeGender;

  private DialogChangeGenderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cancel,
      @NonNull TextView changeGender) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.changeGender = changeGender;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChangeGenderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChangeGenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching lets it shape the root's layout params. The root is added
    // later only if attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_change_gender, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChangeGenderBinding bind(@NonNull View rootView) {
    int id;
    // cancel is searched before changeGender. Whichever is first found missing has its id left in
    // id and named in the thrown NullPointerException.
    missingId: {
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.changeGender;
      TextView changeGender = ViewBindings.findChildViewById(rootView, id);
      if (changeGender == null) {
        break missingId;
      }

      // The cast means bind only accepts a ConstraintLayout root; any other type throws
      // ClassCastException.
      return new DialogChangeGenderBinding((ConstraintLayout) rootView, cancel, changeGender);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
