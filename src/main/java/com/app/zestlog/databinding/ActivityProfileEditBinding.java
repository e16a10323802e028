/*
 * Gives typed references to the views of the activity_profile_edit layout, so callers reach each
 * view without looking it up by ID. An instance comes from inflate, which builds the layout and
 * passes its root on to bind, or from bind applied to a view tree that already exists. bind looks
 * up the required IDs in alphabetical order of their names and throws at the first one that is
 * absent, so an instance only exists once all of them have been found. Two entries,
 * bottomNotification and loading, are included layouts and are held as their own binding objects
 * rather than as plain views.
 */
package com.app.zestlog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.zestlog.R;

public final class ActivityProfileEditBinding implements ViewBinding {
  /**
   * Only reachable through getRoot; bind casts its argument to ConstraintLayout, so a layout whose
   * root is any other class fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final LinearLayout birthdateLayout;

  /**
   * Built by running NotificationBottomBinding.bind on the view found under
   * R.id.bottomNotification, so the included layout's children are reached through this object's
   * fields.
   */
  @NonNull
  public final NotificationBottomBinding bottomNotification;

  @NonNull
  public final FrameLayout changeAvatar;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView imageView12;

  /**
   * Same scheme as bottomNotification, wrapping the view found under R.id.loading in a
   * LayoutLoadingBinding.
   */
  @NonNull
  public final LayoutLoadingBinding loading;

  @NonNull
  public final ImageView profileEditAvatar;

  @NonNull
  public final TextView profileEditBirthdate;

  @NonNull
  public final EditText profileEditCity;

  @NonNull
  public final EditText profileEditCountry;

  @NonNull
  public final EditText profileEditFirstName;

  @NonNull
  public final TextView profileEditGender;

  @NonNull
  public final LinearLayout profileEditGenderLayout;

  @NonNull
  public final EditText profileEditLastName;

  @NonNull
  public final EditText profileEditMiddleName;

  @NonNull
  public final EditText profileEditUsername;

  @NonNull
  public final TextView save;

  /**
   * Typed as plain View, so anything beyond View methods needs a cast.
   */
  @NonNull
  public final View textView16;

  @NonNull
  public final TextView textView18;

  /**
   * Private so that instances come only from bind, after every view has been found.
   */
  private ActivityProfileEditBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
      @NonNull LinearLayout birthdateLayout, @NonNull NotificationBottomBinding bottomNotification,
      @NonNull FrameLayout changeAvatar, @NonNull FrameLayout frameLayout,
      @NonNull ImageView imageView12, @NonNull LayoutLoadingBinding loading,
      @NonNull ImageView profileEditAvatar, @NonNull TextView profileEditBirthdate,
      @NonNull EditText profileEditCity, @NonNull EditText profileEditCountry,
      @NonNull EditText profileEditFirstName, @NonNull TextView profileEditGender,
      @NonNull LinearLayout profileEditGenderLayout, @NonNull EditText profileEditLastName,
      @NonNull EditText profileEditMiddleName, @NonNull EditText profileEditUsername,
      @NonNull TextView save, @NonNull View textView16, @NonNull TextView textView18) {
    this.rootView = rootView;
    this.back = back;
    this.birthdateLayout = birthdateLayout;
    this.bottomNotification = bottomNotification;
    this.changeAvatar = changeAvatar;
    this.frameLayout = frameLayout;
    this.imageView12 = imageView12;
    this.loading = loading;
    this.profileEditAvatar = profileEditAvatar;
    this.profileEditBirthdate = profileEditBirthdate;
    this.profileEditCity = profileEditCity;
    this.profileEditCountry = profileEditCountry;
    this.profileEditFirstName = profileEditFirstName;
    this.profileEditGender = profileEditGender;
    this.profileEditGenderLayout = profileEditGenderLayout;
    this.profileEditLastName = profileEditLastName;
    this.profileEditMiddleName = profileEditMiddleName;
    this.profileEditUsername = profileEditUsername;
    this.save = save;
    this.textView16 = textView16;
    this.textView18 = textView18;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProfileEditBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // layout attributes from the XML are not applied until something adds the root to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfileEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attach even when attachToParent is true: the parent still supplies
    // layout params, and the explicit addView below does the attaching.
    View root = inflater.inflate(R.layout.activity_profile_edit, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must not be null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProfileEditBinding bind(@NonNull View rootView) {
    // Holds the ID being searched for, so after a break it still names the view that was not
    // found.
    int id;
    // Any break leaves this block and skips the return, so control falls through to the throw
    // below; the return is reached only when all 20 lookups succeed.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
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
      // The nested binding is made only after its include root is found, and its own bind checks
      // the views inside that include.
      NotificationBottomBinding binding_bottomNotification = NotificationBottomBinding.bind(bottomNotification);

      id = R.id.changeAvatar;
      FrameLayout changeAvatar = ViewBindings.findChildViewById(rootView, id);
      if (changeAvatar == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.imageView12;
      ImageView imageView12 = ViewBindings.findChildViewById(rootView, id);
      if (imageView12 == null) {
        break missingId;
      }

      id = R.id.loading;
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      LayoutLoadingBinding binding_loading = LayoutLoadingBinding.bind(loading);

      id = R.id.profileEdit_avatar;
      ImageView profileEditAvatar = ViewBindings.findChildViewById(rootView, id);
      if (profileEditAvatar == null) {
        break missingId;
      }

      id = R.id.profileEdit_birthdate;
      TextView profileEditBirthdate = ViewBindings.findChildViewById(rootView, id);
      if (profileEditBirthdate == null) {
        break missingId;
      }

      id = R.id.profileEdit_city;
      EditText profileEditCity = ViewBindings.findChildViewById(rootView, id);
      if (profileEditCity == null) {
        break missingId;
      }

      id = R.id.profileEdit_country;
      EditText profileEditCountry = ViewBindings.findChildViewById(rootView, id);
      if (profileEditCountry == null) {
        break missingId;
      }

      id = R.id.profileEdit_firstName;
      EditText profileEditFirstName = ViewBindings.findChildViewById(rootView, id);
      if (profileEditFirstName == null) {
        break missingId;
      }

      id = R.id.profileEdit_gender;
      TextView profileEditGender = ViewBindings.findChildViewById(rootView, id);
      if (profileEditGender == null) {
        break missingId;
      }

      id = R.id.profileEdit_genderLayout;
      LinearLayout profileEditGenderLayout = ViewBindings.findChildViewById(rootView, id);
      if (profileEditGenderLayout == null) {
        break missingId;
      }

      id = R.id.profileEdit_lastName;
      EditText profileEditLastName = ViewBindings.findChildViewById(rootView, id);
      if (profileEditLastName == null) {
        break missingId;
      }

      id = R.id.profileEdit_middleName;
      EditText profileEditMiddleName = ViewBindings.findChildViewById(rootView, id);
      if (profileEditMiddleName == null) {
        break missingId;
      }

      id = R.id.profileEdit_username;
      EditText profileEditUsername = ViewBindings.findChildViewById(rootView, id);
      if (profileEditUsername == null) {
        break missingId;
      }

      id = R.id.save;
      TextView save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.textView16;
      View textView16 = ViewBindings.findChildViewById(rootView, id);
      if (textView16 == null) {
        break missingId;
      }

      id = R.id.textView18;
      TextView textView18 = ViewBindings.findChildViewById(rootView, id);
      if (textView18 == null) {
        break missingId;
      }

      return new ActivityProfileEditBinding((ConstraintLayout) rootView, back, birthdateLayout,
          binding_bottomNotification, changeAvatar, frameLayout, imageView12, binding_loading,
          profileEditAvatar, profileEditBirthdate, profileEditCity, profileEditCountry,
          profileEditFirstName, profileEditGender, profileEditGenderLayout, profileEditLastName,
          profileEditMiddleName, profileEditUsername, save, textView16, textView18);
    }
    // getResourceName turns the numeric ID into its full resource name, so the message names the
    // missing view; with several views absent, only the first in alphabetical order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
