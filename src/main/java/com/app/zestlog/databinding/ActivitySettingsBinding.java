/*
 * Binds the settings screen's layout to typed fields, so callers reach its twenty views without
 * their own id lookups. The inflate overloads create the tree from R.layout.activity_settings and
 * pass it to bind. bind looks up each required child by id in a fixed order, wraps the included
 * loading layout in LayoutLoadingBinding, and calls the private constructor only after every
 * lookup succeeds. Any absent view stops bind with an exception naming that id, so a returned
 * binding has no null fields. The fields are final and never reassigned after construction.
 */
package com.app.zestlog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class ActivitySettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView a1;

  @NonNull
  public final ImageView a2;

  @NonNull
  public final ImageView a3;

  @NonNull
  public final ImageView a4;

  @NonNull
  public final ImageView a5;

  @NonNull
  public final ImageView a6;

  @NonNull
  public final ImageView a7;

  @NonNull
  public final ImageView a8;

  @NonNull
  public final LinearLayout about;

  @NonNull
  public final LinearLayout appSettings;

  @NonNull
  public final ImageView back;

  @NonNull
  public final LinearLayout email;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final LayoutLoadingBinding loading;

  @NonNull
  public final LinearLayout logout;

  @NonNull
  public final LinearLayout profileEdit;

  @NonNull
  public final LinearLayout security;

  @NonNull
  public final LinearLayout subscription;

  @NonNull
  public final LinearLayout support;

  @NonNull
  public final TextView textView16;

  /**
   * Private so that instances come only from bind, which has already null-checked every argument.
   * The arguments arrive in the same order as the fields are declared.
   */
  private ActivitySettingsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView a1,
      @NonNull ImageView a2, @NonNull ImageView a3, @NonNull ImageView a4,
      @NonNull ImageView a5, @NonNull ImageView a6, @NonNull ImageView a7,
      @NonNull ImageView a8, @NonNull LinearLayout about, @NonNull LinearLayout appSettings,
      @NonNull ImageView back, @NonNull LinearLayout email, @NonNull FrameLayout frameLayout,
      @NonNull LayoutLoadingBinding loading, @NonNull LinearLayout logout,
      @NonNull LinearLayout profileEdit, @NonNull LinearLayout security,
      @NonNull LinearLayout subscription, @NonNull LinearLayout support, @NonNull TextView textView16) {
    this.rootView = rootView;
    this.a1 = a1;
    this.a2 = a2;
    this.a3 = a3;
    this.a4 = a4;
    this.a5 = a5;
    this.a6 = a6;
    this.a7 = a7;
    this.a8 = a8;
    this.about = about;
    this.appSettings = appSettings;
    this.back = back;
    this.email = email;
    this.frameLayout = frameLayout;
    this.loading = loading;
    this.logout = logout;
    this.profileEdit = profileEdit;
    this.security = security;
    this.subscription = subscription;
    this.support = support;
    this.textView16 = textView16;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching it, so the root picks up layout parameters from
    // parent, then adds it only when attachToParent is true. In that case parent must not be null,
    // or addView fails.
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception below.
    int id;
    missingId: {
      // The lookups run in field order, with a1 through a8 first. If several views are absent, id
      // is left on the first of them, so only that one appears in the exception.
      id = R.id.a1;
      ImageView a1 = ViewBindings.findChildViewById(rootView, id);
      if (a1 == null) {
        break missingId;
      }

      id = R.id.a2;
      ImageView a2 = ViewBindings.findChildViewById(rootView, id);
      if (a2 == null) {
        break missingId;
      }

      id = R.id.a3;
      ImageView a3 = ViewBindings.findChildViewById(rootView, id);
      if (a3 == null) {
        break missingId;
      }

      id = R.id.a4;
      ImageView a4 = ViewBindings.findChildViewById(rootView, id);
      if (a4 == null) {
        break missingId;
      }

      id = R.id.a5;
      ImageView a5 = ViewBindings.findChildViewById(rootView, id);
      if (a5 == null) {
        break missingId;
      }

      id = R.id.a6;
      ImageView a6 = ViewBindings.findChildViewById(rootView, id);
      if (a6 == null) {
        break missingId;
      }

      id = R.id.a7;
      ImageView a7 = ViewBindings.findChildViewById(rootView, id);
      if (a7 == null) {
        break missingId;
      }

      id = R.id.a8;
      ImageView a8 = ViewBindings.findChildViewById(rootView, id);
      if (a8 == null) {
        break missingId;
      }

      id = R.id.about;
      LinearLayout about = ViewBindings.findChildViewById(rootView, id);
      if (about == null) {
        break missingId;
      }

      id = R.id.appSettings;
      LinearLayout appSettings = ViewBindings.findChildViewById(rootView, id);
      if (appSettings == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.email;
      LinearLayout email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.loading;
      // Found as a plain View because it is the root of an included layout. It is null-checked
      // before LayoutLoadingBinding.bind runs, so a missing include is reported under
      // R.id.loading.
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      LayoutLoadingBinding bindingLoading = LayoutLoadingBinding.bind(loading);

      id = R.id.logout;
      LinearLayout logout = ViewBindings.findChildViewById(rootView, id);
      if (logout == null) {
        break missingId;
      }

      id = R.id.profileEdit;
      LinearLayout profileEdit = ViewBindings.findChildViewById(rootView, id);
      if (profileEdit == null) {
        break missingId;
      }

      id = R.id.security;
      LinearLayout security = ViewBindings.findChildViewById(rootView, id);
      if (security == null) {
        break missingId;
      }

      id = R.id.subscription;
      LinearLayout subscription = ViewBindings.findChildViewById(rootView, id);
      if (subscription == null) {
        break missingId;
      }

      id = R.id.support;
      LinearLayout support = ViewBindings.findChildViewById(rootView, id);
      if (support == null) {
        break missingId;
      }

      id = R.id.textView16;
      TextView textView16 = ViewBindings.findChildViewById(rootView, id);
      if (textView16 == null) {
        break missingId;
      }

      // All twenty lookups succeeded by this point. The cast still requires the layout's root to
      // be a ConstraintLayout, or it throws ClassCastException.
      return new ActivitySettingsBinding((ConstraintLayout) rootView, a1, a2, a3, a4,
          a5, a6, a7, a8, about, appSettings, back, email, frameLayout, bindingLoading,
          logout, profileEdit, security, subscription, support, textView16);
    }
    // Example: with a1 through a7 present but no a8, bind passes seven checks, breaks with id
    // equal to R.id.a8, and throws with a message ending in that resource's package:id/a8 name.
    // The remaining lookups are never reached.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
