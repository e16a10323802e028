/*
 * Gives typed access to the views of the activity_invite layout through ten public fields. inflate
 * creates the view tree and forwards its root to bind. bind resolves each id in the same order as
 * the fields and binds the notification include through its own class. Any missing view stops the
 * sequence, and no partly filled instance is ever returned.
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

public final class ActivityInviteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final NotificationBottomBinding bottomNotification;

  @NonNull
  public final TextView copy;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final TextView invite;

  @NonNull
  public final TextView inviteText;

  @NonNull
  public final LottieAnimationView joinLottie;

  @NonNull
  public final TextView myInvitationCode;

  @NonNull
  public final LinearLayout qualificationLayout;

  @NonNull
  public final TextView title;

  private ActivityInviteBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
      @NonNull NotificationBottomBinding bottomNotification, @NonNull TextView copy,
      @NonNull FrameLayout frameLayout, @NonNull TextView invite, @NonNull TextView inviteText,
      @NonNull LottieAnimationView joinLottie, @NonNull TextView myInvitationCode,
      @NonNull LinearLayout qualificationLayout, @NonNull TextView title) {
    this.rootView = rootView;
    this.back = back;
    this.bottomNotification = bottomNotification;
    this.copy = copy;
    this.frameLayout = frameLayout;
    this.invite = invite;
    this.inviteText = inviteText;
    this.joinLottie = joinLottie;
    this.myInvitationCode = myInvitationCode;
    this.qualificationLayout = qualificationLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInviteBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for callers that attach the root themselves, for example by passing getRoot() to
    // setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; adding to parent happens only when asked, and then parent must
    // not be null.
    View root = inflater.inflate(R.layout.activity_invite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInviteBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name below.
    int id;
    missingId: {
      // Lookups follow field order, so when several views are missing the earliest one in this
      // list decides the message.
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
      // If the included layout lacks one of its own children, this call throws from
      // NotificationBottomBinding before the remaining lookups run.
      NotificationBottomBinding binding_bottomNotification = NotificationBottomBinding.bind(bottomNotification);

      id = R.id.copy;
      TextView copy = ViewBindings.findChildViewById(rootView, id);
      if (copy == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.invite;
      TextView invite = ViewBindings.findChildViewById(rootView, id);
      if (invite == null) {
        break missingId;
      }

      id = R.id.inviteText;
      TextView inviteText = ViewBindings.findChildViewById(rootView, id);
      if (inviteText == null) {
        break missingId;
      }

      id = R.id.join_lottie;
      // Assigning the generic result casts it, so a join_lottie view of another class fails here
      // with ClassCastException rather than returning null.
      LottieAnimationView joinLottie = ViewBindings.findChildViewById(rootView, id);
      if (joinLottie == null) {
        break missingId;
      }

      id = R.id.myInvitationCode;
      TextView myInvitationCode = ViewBindings.findChildViewById(rootView, id);
      if (myInvitationCode == null) {
        break missingId;
      }

      id = R.id.qualificationLayout;
      LinearLayout qualificationLayout = ViewBindings.findChildViewById(rootView, id);
      if (qualificationLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Every argument is non-null at this point, because each null lookup has already left the
      // block.
      return new ActivityInviteBinding((ConstraintLayout) rootView, back,
          binding_bottomNotification, copy, frameLayout, invite, inviteText, joinLottie,
          myInvitationCode, qualificationLayout, title);
    }
    // getResourceName turns the numeric id left by the failed step into its resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
