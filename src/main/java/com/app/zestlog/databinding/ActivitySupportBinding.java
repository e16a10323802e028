/*
 * Binds the support screen's layout to typed fields, including a LottieAnimationView and four
 * TextViews under support_email ids. The inflate overloads create the tree from
 * R.layout.activity_support and call bind. bind finds all eight children by id and calls the
 * private constructor only when none is missing, throwing with the missing id's name otherwise.
 * The layout has no included sub-layouts, so every field holds a view directly.
 */
package com.app.zestlog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.app.zestlog.R;

public final class ActivitySupportBinding implements ViewBinding {
  /**
   * The layout's top view, cast to ConstraintLayout in bind and returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final LottieAnimationView notificationsLottie;

  @NonNull
  public final TextView supportEmail;

  @NonNull
  public final TextView supportEmail2;

  @NonNull
  public final TextView supportEmail3;

  @NonNull
  public final TextView supportEmail4;

  /**
   * Declared as a plain View despite its name, so callers must cast before using any TextView
   * methods.
   */
  @NonNull
  public final View textView16;

  /**
   * Private so that instances come only from bind, after every argument has passed its null check.
   */
  private ActivitySupportBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
      @NonNull FrameLayout frameLayout, @NonNull LottieAnimationView notificationsLottie,
      @NonNull TextView supportEmail, @NonNull TextView supportEmail2,
      @NonNull TextView supportEmail3, @NonNull TextView supportEmail4,
      @NonNull View textView16) {
    this.rootView = rootView;
    this.back = back;
    this.frameLayout = frameLayout;
    this.notificationsLottie = notificationsLottie;
    this.supportEmail = supportEmail;
    this.supportEmail2 = supportEmail2;
    this.supportEmail3 = supportEmail3;
    this.supportEmail4 = supportEmail4;
    this.textView16 = textView16;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySupportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching it, then adds the root only when attachToParent is
    // true. That case needs a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.activity_support, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySupportBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception below.
    int id;
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.notifications_lottie;
      // findChildViewById returns whatever type the assignment asks for. A view of another class
      // under this id would fail with ClassCastException here, not reach the null check.
      LottieAnimationView notificationsLottie = ViewBindings.findChildViewById(rootView, id);
      if (notificationsLottie == null) {
        break missingId;
      }

      id = R.id.support_email;
      TextView supportEmail = ViewBindings.findChildViewById(rootView, id);
      if (supportEmail == null) {
        break missingId;
      }

      id = R.id.support_email2;
      TextView supportEmail2 = ViewBindings.findChildViewById(rootView, id);
      if (supportEmail2 == null) {
        break missingId;
      }

      id = R.id.support_email3;
      TextView supportEmail3 = ViewBindings.findChildViewById(rootView, id);
      if (supportEmail3 == null) {
        break missingId;
      }

      id = R.id.support_email4;
      TextView supportEmail4 = ViewBindings.findChildViewById(rootView, id);
      if (supportEmail4 == null) {
        break missingId;
      }

      id = R.id.textView16;
      View textView16 = ViewBindings.findChildViewById(rootView, id);
      if (textView16 == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout, or this line throws
      // ClassCastException.
      return new ActivitySupportBinding((ConstraintLayout) rootView, back, frameLayout,
          notificationsLottie, supportEmail, supportEmail2, supportEmail3, supportEmail4,
          textView16);
    }
    // Example: without support_email3, the lookups for back through support_email2 succeed and id
    // stays at R.id.support_email3. The thrown message ends with its package:id/support_email3
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
