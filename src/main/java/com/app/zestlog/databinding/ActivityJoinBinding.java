/*
 * Gives typed access to the views of the activity_join layout through nineteen public fields.
 * inflate builds the view tree and hands its root to bind. bind resolves each id in alphabetical
 * field order, casting each result to its field type. It wraps the notification include and the
 * loading layout in their own binding classes. If any id is missing, bind stops at that lookup and
 * throws a NullPointerException naming it, so a returned instance always has every field set.
 */
package com.app.zestlog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.zestlog.R;
import com.app.zestlog.service.EditTextBackListener;

public final class ActivityJoinBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView agreement;

  @NonNull
  public final LinearLayout birthdateLayout;

  @NonNull
  public final NotificationBottomBinding bottomNotification;

  @NonNull
  public final LinearLayout genderLayout;

  @NonNull
  public final TextView header;

  @NonNull
  public final TextView join;

  @NonNull
  public final TextView joinBirthdate;

  @NonNull
  public final EditText joinEmail;

  @NonNull
  public final EditText joinFirstName;

  @NonNull
  public final TextView joinGender;

  @NonNull
  public final EditText joinLastName;

  @NonNull
  public final EditTextBackListener joinPassword;

  @NonNull
  public final ImageView joinVisibility;

  @NonNull
  public final ImageView joinVisibility2;

  @NonNull
  public final ImageView joinVisibility3;

  @NonNull
  public final LayoutLoadingBinding loading;

  @NonNull
  public final LinearLayout login;

  @NonNull
  public final LinearLayout passwordLayout;

  @NonNull
  public final ImageView zestlog;

  /**
   * Private, so instances come only from bind, which passes a found view or nested binding for
   * every parameter.
   */
  private ActivityJoinBinding(@NonNull ConstraintLayout rootView, @NonNull TextView agreement,
      @NonNull LinearLayout birthdateLayout, @NonNull NotificationBottomBinding bottomNotification,
      @NonNull LinearLayout genderLayout, @NonNull TextView header, @NonNull TextView join,
      @NonNull TextView joinBirthdate, @NonNull EditText joinEmail, @NonNull EditText joinFirstName,
      @NonNull TextView joinGender, @NonNull EditText joinLastName,
      @NonNull EditTextBackListener joinPassword, @NonNull ImageView joinVisibility,
      @NonNull ImageView joinVisibility2, @NonNull ImageView joinVisibility3,
      @NonNull LayoutLoadingBinding loading, @NonNull LinearLayout login,
      @NonNull LinearLayout passwordLayout, @NonNull ImageView zestlog) {
    this.rootView = rootView;
    this.agreement = agreement;
    this.birthdateLayout = birthdateLayout;
    this.bottomNotification = bottomNotification;
    this.genderLayout = genderLayout;
    this.header = header;
    this.join = join;
    this.joinBirthdate = joinBirthdate;
    this.joinEmail = joinEmail;
    this.joinFirstName = joinFirstName;
    this.joinGender = joinGender;
    this.joinLastName = joinLastName;
    this.joinPassword = joinPassword;
    this.joinVisibility = joinVisibility;
    this.joinVisibility2 = joinVisibility2;
    this.joinVisibility3 = joinVisibility3;
    this.loading = loading;
    this.login = login;
    this.passwordLayout = passwordLayout;
    this.zestlog = zestlog;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJoinBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so layout params from a container are not applied and the
    // caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach even when a parent is given; with attachToParent true and
    // parent null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_join, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJoinBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name below.
    int id;
    missingId: {
      // The first failed lookup in this sequence ends binding; later views are not looked up, so
      // only one missing id is ever reported per call.
      id = R.id.agreement;
      TextView agreement = ViewBindings.findChildViewById(rootView, id);
      if (agreement == null) {
        break missingId;
      }

      id = R.id.birthdateLayout;
      LinearLayout birthdateLayout = ViewBindings.findChildViewById(rootView, id);
      if (birthdateLayout == null) {
        break missingId;
      }

      id = R.id.bottomNotification;
      View bottomNotification = ViewBindings.findChildViewById(rootView, id);
      if (bottomNotification == null) {
        break missingId;
      }
      // Runs the nested bind immediately, so missing children inside the notification include
      // surface before genderLayout and the rest are checked.
      NotificationBottomBinding binding_bottomNotification = NotificationBottomBinding.bind(bottomNotification);

      id = R.id.genderLayout;
      LinearLayout genderLayout = ViewBindings.findChildViewById(rootView, id);
      if (genderLayout == null) {
        break missingId;
      }

      id = R.id.header;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.join;
      TextView join = ViewBindings.findChildViewById(rootView, id);
      if (join == null) {
        break missingId;
      }

      // The resource id uses an underscore while the field is camel-cased, for example
      // join_birthdate maps to joinBirthdate.
      id = R.id.join_birthdate;
      TextView joinBirthdate = ViewBindings.findChildViewById(rootView, id);
      if (joinBirthdate == null) {
        break missingId;
      }

      id = R.id.join_email;
      EditText joinEmail = ViewBindings.findChildViewById(rootView, id);
      if (joinEmail == null) {
        break missingId;
      }

      id = R.id.join_firstName;
      EditText joinFirstName = ViewBindings.findChildViewById(rootView, id);
      if (joinFirstName == null) {
        break missingId;
      }

      id = R.id.join_gender;
      TextView joinGender = ViewBindings.findChildViewById(rootView, id);
      if (joinGender == null) {
        break missingId;
      }

      id = R.id.join_lastName;
      EditText joinLastName = ViewBindings.findChildViewById(rootView, id);
      if (joinLastName == null) {
        break missingId;
      }

      id = R.id.join_password;
      // The generic lookup infers EditTextBackListener from this assignment and casts to it here.
      EditTextBackListener joinPassword = ViewBindings.findChildViewById(rootView, id);
      if (joinPassword == null) {
        break missingId;
      }

      id = R.id.join_visibility;
      ImageView joinVisibility = ViewBindings.findChildViewById(rootView, id);
      if (joinVisibility == null) {
        break missingId;
      }

      id = R.id.join_visibility2;
      ImageView joinVisibility2 = ViewBindings.findChildViewById(rootView, id);
      if (joinVisibility2 == null) {
        break missingId;
      }

      id = R.id.join_visibility3;
      ImageView joinVisibility3 = ViewBindings.findChildViewById(rootView, id);
      if (joinVisibility3 == null) {
        break missingId;
      }

      id = R.id.loading;
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      // The loading include is bound here, after the three visibility icons, so its own missing
      // children are reported only if all earlier views exist.
      LayoutLoadingBinding binding_loading = LayoutLoadingBinding.bind(loading);

      id = R.id.login;
      LinearLayout login = ViewBindings.findChildViewById(rootView, id);
      if (login == null) {
        break missingId;
      }

      id = R.id.passwordLayout;
      LinearLayout passwordLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordLayout == null) {
        break missingId;
      }

      id = R.id.zestlog;
      ImageView zestlog = ViewBindings.findChildViewById(rootView, id);
      if (zestlog == null) {
        break missingId;
      }

      // The cast of rootView is the last check, so a root of the wrong class fails only after
      // every child lookup has succeeded.
      return new ActivityJoinBinding((ConstraintLayout) rootView, agreement, birthdateLayout,
          binding_bottomNotification, genderLayout, header, join, joinBirthdate, joinEmail,
          joinFirstName, joinGender, joinLastName, joinPassword, joinVisibility, joinVisibility2,
          joinVisibility3, binding_loading, login, passwordLayout, zestlog);
    }
    // Only a break reaches this line; id still holds the lookup that returned null, and its
    // resource name forms the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
