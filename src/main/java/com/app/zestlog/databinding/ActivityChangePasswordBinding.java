/*
 * Typed access to the views of the activity_change_password layout. Both inflate methods build the
 * view tree and hand its root to bind. bind finds each required child by id and wraps the two
 * included layouts in their own bindings. It builds an instance only after all ten lookups
 * succeed; otherwise it throws, naming the id it could not find.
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

public final class ActivityChangePasswordBinding implements ViewBinding {
  /**
   * The layout's top view is kept private; getRoot hands it out typed as ConstraintLayout instead
   * of plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  /**
   * This holds a binding for the included layout, not a view: the included view is reached through
   * its getRoot(), and its children through its fields.
   */
  @NonNull
  public final NotificationBottomBinding bottomNotification;

  @NonNull
  public final EditText changePasswordConfirmNewPassword;

  @NonNull
  public final ImageView changePasswordConfirmNewPasswordVisibility;

  @NonNull
  public final EditText changePasswordCurrentPassword;

  @NonNull
  public final ImageView changePasswordCurrentPasswordVisibility;

  @NonNull
  public final EditText changePasswordNewPassword;

  @NonNull
  public final ImageView changePasswordNewPasswordVisibility;

  @NonNull
  public final LayoutLoadingBinding loading;

  @NonNull
  public final TextView save;

  /**
   * The constructor is private, so bind is the only way to get an instance, and bind passes
   * nothing but successful lookups.
   */
  private ActivityChangePasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView back,
      @NonNull NotificationBottomBinding bottomNotification,
      @NonNull EditText changePasswordConfirmNewPassword,
      @NonNull ImageView changePasswordConfirmNewPasswordVisibility,
      @NonNull EditText changePasswordCurrentPassword,
      @NonNull ImageView changePasswordCurrentPasswordVisibility,
      @NonNull EditText changePasswordNewPassword,
      @NonNull ImageView changePasswordNewPasswordVisibility,
      @NonNull LayoutLoadingBinding loading,
      @NonNull TextView save) {
    this.rootView = rootView;
    this.back = back;
    this.bottomNotification = bottomNotification;
    this.changePasswordConfirmNewPassword = changePasswordConfirmNewPassword;
    this.changePasswordConfirmNewPasswordVisibility = changePasswordConfirmNewPasswordVisibility;
    this.changePasswordCurrentPassword = changePasswordCurrentPassword;
    this.changePasswordCurrentPasswordVisibility = changePasswordCurrentPasswordVisibility;
    this.changePasswordNewPassword = changePasswordNewPassword;
    this.changePasswordNewPasswordVisibility = changePasswordNewPasswordVisibility;
    this.loading = loading;
    this.save = save;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching is requested; passing parent still lets the
    // root's layout attributes become params suited to that container.
    View root = inflater.inflate(R.layout.activity_change_password, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangePasswordBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it holds exactly the id that was not found.
    int id;
    // Each null result breaks out of this labeled block to the throw at the end; reaching the
    // return means all views were present. Lookups run in a fixed order and stop at the first gap.
    // If back is found but bottomNotification is not, id is left as R.id.bottomNotification and
    // the eight later views are never searched.
    missingId: {
      id = R.id.back;
      // findChildViewById searches below rootView, not rootView itself, and its result is cast to
      // the local's type. A view of the wrong class under this id therefore fails with a cast
      // error rather than the missing-view message.
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.bottomNotification;
      View bottomNotification = ViewBindings.findChildViewById(rootView, id);
      if (bottomNotification == null) {
        break missingId;
      }
      // The included view is wrapped as soon as it is found, so this nested bind runs even when a
      // later view turns out to be missing.
      NotificationBottomBinding binding_bottomNotification = NotificationBottomBinding.bind(bottomNotification);

      id = R.id.changePassword_confirmNewPassword;
      EditText changePasswordConfirmNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (changePasswordConfirmNewPassword == null) {
        break missingId;
      }

      id = R.id.changePassword_confirmNewPasswordVisibility;
      ImageView changePasswordConfirmNewPasswordVisibility = ViewBindings.findChildViewById(rootView, id);
      if (changePasswordConfirmNewPasswordVisibility == null) {
        break missingId;
      }

      id = R.id.changePassword_currentPassword;
      EditText changePasswordCurrentPassword = ViewBindings.findChildViewById(rootView, id);
      if (changePasswordCurrentPassword == null) {
        break missingId;
      }

      id = R.id.changePassword_currentPasswordVisibility;
      ImageView changePasswordCurrentPasswordVisibility = ViewBindings.findChildViewById(rootView, id);
      if (changePasswordCurrentPasswordVisibility == null) {
        break missingId;
      }

      id = R.id.changePassword_newPassword;
      EditText changePasswordNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (changePasswordNewPassword == null) {
        break missingId;
      }

      id = R.id.changePassword_newPasswordVisibility;
      ImageView changePasswordNewPasswordVisibility = ViewBindings.findChildViewById(rootView, id);
      if (changePasswordNewPasswordVisibility == null) {
        break missingId;
      }

      id = R.id.loading;
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      LayoutLoadingBinding binding_loading = LayoutLoadingBinding.bind(loading);

      id = R.id.save;
      TextView save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout only here, after every child was found; a layout with
      // another root type fails at this cast.
      return new ActivityChangePasswordBinding((ConstraintLayout) rootView, back, binding_bottomNotification, changePasswordConfirmNewPassword, changePasswordConfirmNewPasswordVisibility, changePasswordCurrentPassword, changePasswordCurrentPasswordVisibility, changePasswordNewPassword, changePasswordNewPasswordVisibility, binding_loading, save);
    }
    // getResourceName returns the id's full name in package:type/entry form, so the message points
    // at the layout entry rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
