/*
 * Gives typed access to the views of the activity_home layout. inflate builds the view tree and
 * passes its root to bind. bind looks up each required child by id in a fixed order and wraps four
 * of them in their own binding classes. It builds the instance only when every lookup succeeds,
 * and otherwise throws a NullPointerException naming the first id it could not find.
 */
package com.app.zestlog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.zestlog.R;

public final class ActivityHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NotificationBottomBinding bottomNotification;

  @NonNull
  public final ImageView home;

  @NonNull
  public final ViewHomeBinding homeView;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LayoutLoadingBinding loading;

  @NonNull
  public final ImageView profile;

  @NonNull
  public final ViewProfileBinding profileView;

  private ActivityHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull NotificationBottomBinding bottomNotification, @NonNull ImageView home,
      @NonNull ViewHomeBinding homeView, @NonNull LinearLayout linearLayout,
      @NonNull LayoutLoadingBinding loading, @NonNull ImageView profile,
      @NonNull ViewProfileBinding profileView) {
    this.rootView = rootView;
    this.bottomNotification = bottomNotification;
    this.home = home;
    this.homeView = homeView;
    this.linearLayout = linearLayout;
    this.loading = loading;
    this.profile = profile;
    this.profileView = profileView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so nothing is attached and no parent layout params apply; the
    // caller must add getRoot() to a window or container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is still passed so the inflater can build the root's layout params from it, while
    // attaching is done below by hand; when attachToParent is true, parent must be non-null or
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name below.
    int id;
    missingId: {
      id = R.id.bottomNotification;
      View bottomNotification = ViewBindings.findChildViewById(rootView, id);
      if (bottomNotification == null) {
        break missingId;
      }
      // The nested bind runs before any later lookup, so a view missing inside the included
      // notification layout is reported ahead of a missing home or profile view.
      NotificationBottomBinding binding_bottomNotification = NotificationBottomBinding.bind(bottomNotification);

      id = R.id.home;
      ImageView home = ViewBindings.findChildViewById(rootView, id);
      if (home == null) {
        break missingId;
      }

      id = R.id.homeView;
      View homeView = ViewBindings.findChildViewById(rootView, id);
      if (homeView == null) {
        break missingId;
      }
      ViewHomeBinding binding_homeView = ViewHomeBinding.bind(homeView);

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.loading;
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      LayoutLoadingBinding binding_loading = LayoutLoadingBinding.bind(loading);

      id = R.id.profile;
      ImageView profile = ViewBindings.findChildViewById(rootView, id);
      if (profile == null) {
        break missingId;
      }

      id = R.id.profileView;
      View profileView = ViewBindings.findChildViewById(rootView, id);
      if (profileView == null) {
        break missingId;
      }
      ViewProfileBinding binding_profileView = ViewProfileBinding.bind(profileView);

      // The cast throws ClassCastException if the root is not a ConstraintLayout; each child was
      // already cast to its declared type when the generic lookup result was assigned.
      return new ActivityHomeBinding((ConstraintLayout) rootView, binding_bottomNotification, home,
          binding_homeView, linearLayout, binding_loading, profile, binding_profileView);
    }
    // Reached only through a break, with id holding the failed lookup; if both home and profile
    // are absent, id holds R.id.home, because home is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
