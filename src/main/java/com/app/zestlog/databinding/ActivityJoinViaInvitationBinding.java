/*
 * Gives typed access to the views of the activity_join_via_invitation layout. inflate creates the
 * view tree and passes its root to bind. bind finds each required child by id, wraps the
 * notification include in its own binding, and builds the instance only when all seven lookups
 * succeed. Otherwise it throws a NullPointerException naming the first missing id.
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

import com.airbnb.lottie.LottieAnimationView;
import com.app.zestlog.R;

public final class ActivityJoinViaInvitationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final NotificationBottomBinding bottomNotification;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final LottieAnimationView joinLottie;

  @NonNull
  public final TextView joinViaInvitation;

  @NonNull
  public final LinearLayout login;

  @NonNull
  public final TextView reserve;

  private ActivityJoinViaInvitationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView back, @NonNull NotificationBottomBinding bottomNotification,
      @NonNull FrameLayout frameLayout, @NonNull LottieAnimationView joinLottie,
      @NonNull TextView joinViaInvitation, @NonNull LinearLayout login,
      @NonNull TextView reserve) {
    this.rootView = rootView;
    this.back = back;
    this.bottomNotification = bottomNotification;
    this.frameLayout = frameLayout;
    this.joinLottie = joinLottie;
    this.joinViaInvitation = joinViaInvitation;
    this.login = login;
    this.reserve = reserve;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJoinViaInvitationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates unattached with no parent, so the caller must attach getRoot() and no container
    // layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJoinViaInvitationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params to the inflater; attaching happens below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_join_via_invitation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJoinViaInvitationBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name below.
    int id;
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.bottomNotification;
      View bottomNotification = ViewBindings.findChildViewById(rootView, id);
      if (bottomNotification == null) {
        break missingId;
      }
      // The nested bind runs before frameLayout is looked up, so a fault inside the include is
      // raised first.
      NotificationBottomBinding binding_bottomNotification = NotificationBottomBinding.bind(bottomNotification);

      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.join_lottie;
      // The assignment casts the found view to LottieAnimationView, so a view of another class
      // throws ClassCastException instead of leaving the field null.
      LottieAnimationView joinLottie = ViewBindings.findChildViewById(rootView, id);
      if (joinLottie == null) {
        break missingId;
      }

      id = R.id.joinViaInvitation;
      TextView joinViaInvitation = ViewBindings.findChildViewById(rootView, id);
      if (joinViaInvitation == null) {
        break missingId;
      }

      id = R.id.login;
      LinearLayout login = ViewBindings.findChildViewById(rootView, id);
      if (login == null) {
        break missingId;
      }

      id = R.id.reserve;
      TextView reserve = ViewBindings.findChildViewById(rootView, id);
      if (reserve == null) {
        break missingId;
      }

      // All seven lookups have passed by now, so every field of the new instance is non-null.
      return new ActivityJoinViaInvitationBinding((ConstraintLayout) rootView, back,
          binding_bottomNotification, frameLayout, joinLottie, joinViaInvitation, login, reserve);
    }
    // Reached only through a break; with, say, both login and reserve absent, id holds R.id.login,
    // since login is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
