/*
 * Typed access to the four bound views of the activity_forgot_password layout. bind looks each one
 * up under the root in order and wraps the included loading view in LayoutLoadingBinding. It
 * either returns a full instance or throws, naming the first missing id.
 */
package com.app.zestlog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.zestlog.R;

public final class ActivityForgotPasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final EditText forgotPasswordEmail;

  /**
   * loading is a LayoutLoadingBinding rather than a view; its getRoot() gives the included view.
   */
  @NonNull
  public final LayoutLoadingBinding loading;

  @NonNull
  public final TextView next;

  private ActivityForgotPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView back,
      @NonNull EditText forgotPasswordEmail,
      @NonNull LayoutLoadingBinding loading,
      @NonNull TextView next) {
    this.rootView = rootView;
    this.back = back;
    this.forgotPasswordEmail = forgotPasswordEmail;
    this.loading = loading;
    this.next = next;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Nothing is attached during inflation; the optional addView below does that, and bind sees
    // the same root either way.
    View root = inflater.inflate(R.layout.activity_forgot_password, parent, false);
    // A non-null parent is needed when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgotPasswordBinding bind(@NonNull View rootView) {
    int id;
    // Example: when R.id.forgotPassword_email is missing, back is found and the second check
    // breaks with id left at that id. loading and next are not searched.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.forgotPassword_email;
      EditText forgotPasswordEmail = ViewBindings.findChildViewById(rootView, id);
      if (forgotPasswordEmail == null) {
        break missingId;
      }

      id = R.id.loading;
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      LayoutLoadingBinding binding_loading = LayoutLoadingBinding.bind(loading);

      id = R.id.next;
      TextView next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout.
      return new ActivityForgotPasswordBinding((ConstraintLayout) rootView, back, forgotPasswordEmail, binding_loading, next);
    }
    // getResourceName gives the package:type/entry name of the id left from the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
