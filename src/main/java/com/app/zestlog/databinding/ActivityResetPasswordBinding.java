/*
 * Wraps the reset-password screen's layout in an object whose fields point straight at its views,
 * so callers need no id lookups of their own. Either inflate overload builds the view tree from
 * R.layout.activity_reset_password and passes it to bind. bind finds each of the eight required
 * children by id, wraps the two included layouts in their own bindings, and only then calls the
 * private constructor. A binding therefore exists only when every lookup succeeded; otherwise bind
 * throws before any object is made.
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

public final class ActivityResetPasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final NotificationBottomBinding bottomNotification;

  @NonNull
  public final LayoutLoadingBinding loading;

  @NonNull
  public final TextView resetPassword;

  @NonNull
  public final EditText resetPasswordNewPassword;

  @NonNull
  public final EditText resetPasswordNewPasswordAgain;

  @NonNull
  public final ImageView resetPasswordVisibility1;

  @NonNull
  public final ImageView resetPasswordVisibility2;

  /**
   * Private so that instances come only from bind, after every argument has passed its null check
   * there.
   */
  private ActivityResetPasswordBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
      @NonNull NotificationBottomBinding bottomNotification, @NonNull LayoutLoadingBinding loading,
      @NonNull TextView resetPassword, @NonNull EditText resetPasswordNewPassword,
      @NonNull EditText resetPasswordNewPasswordAgain, @NonNull ImageView resetPasswordVisibility1,
      @NonNull ImageView resetPasswordVisibility2) {
    this.rootView = rootView;
    this.back = back;
    this.bottomNotification = bottomNotification;
    this.loading = loading;
    this.resetPassword = resetPassword;
    this.resetPasswordNewPassword = resetPasswordNewPassword;
    this.resetPasswordNewPasswordAgain = resetPasswordNewPasswordAgain;
    this.resetPasswordVisibility1 = resetPasswordVisibility1;
    this.resetPasswordVisibility2 = resetPasswordVisibility2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent with attachToParent false, so the root gets layout parameters from
    // parent without being added; it is added below only when asked. When attachToParent is true,
    // parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.activity_reset_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResetPasswordBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception below.
    int id;
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.bottomNotification;
      // Included layouts are fetched as a plain View and null-checked before being wrapped, so a
      // missing include is reported under this id.
      View bottomNotification = ViewBindings.findChildViewById(rootView, id);
      if (bottomNotification == null) {
        break missingId;
      }
      NotificationBottomBinding bindingBottomNotification = NotificationBottomBinding.bind(bottomNotification);

      id = R.id.loading;
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      LayoutLoadingBinding bindingLoading = LayoutLoadingBinding.bind(loading);

      id = R.id.resetPassword;
      TextView resetPassword = ViewBindings.findChildViewById(rootView, id);
      if (resetPassword == null) {
        break missingId;
      }

      id = R.id.resetPassword_newPassword;
      EditText resetPasswordNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (resetPasswordNewPassword == null) {
        break missingId;
      }

      id = R.id.resetPassword_newPasswordAgain;
      EditText resetPasswordNewPasswordAgain = ViewBindings.findChildViewById(rootView, id);
      if (resetPasswordNewPasswordAgain == null) {
        break missingId;
      }

      id = R.id.resetPassword_visibility1;
      ImageView resetPasswordVisibility1 = ViewBindings.findChildViewById(rootView, id);
      if (resetPasswordVisibility1 == null) {
        break missingId;
      }

      id = R.id.resetPassword_visibility2;
      ImageView resetPasswordVisibility2 = ViewBindings.findChildViewById(rootView, id);
      if (resetPasswordVisibility2 == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type makes this
      // line throw ClassCastException.
      return new ActivityResetPasswordBinding((ConstraintLayout) rootView, back,
          bindingBottomNotification, bindingLoading, resetPassword, resetPasswordNewPassword,
          resetPasswordNewPasswordAgain, resetPasswordVisibility1, resetPasswordVisibility2);
    }
    // Example: if only resetPassword_visibility2 is absent, the seven earlier checks pass and id
    // still holds R.id.resetPassword_visibility2 at the break. The message then ends with that
    // id's name, in the package:id/name form that getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
