/*
 * Gives typed access to the five required views of the activity_payment_successful layout along
 * the same path: inflate creates the hierarchy, bind finds each child by ID, and only a fully
 * resolved set reaches the private constructor.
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

public final class ActivityPaymentSuccessfulBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView finish;

  @NonNull
  public final FrameLayout frameLayout;

  /**
   * Typed as LottieAnimationView from the Lottie library, so the view under R.id.lottie must be
   * that class or a subclass, or the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final LottieAnimationView lottie;

  @NonNull
  public final TextView textView16;

  private ActivityPaymentSuccessfulBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView back, @NonNull TextView finish, @NonNull FrameLayout frameLayout,
      @NonNull LottieAnimationView lottie, @NonNull TextView textView16) {
    this.rootView = rootView;
    this.back = back;
    this.finish = finish;
    this.frameLayout = frameLayout;
    this.lottie = lottie;
    this.textView16 = textView16;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaymentSuccessfulBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaymentSuccessfulBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done after inflation so that root stays the layout's own root; a true
    // attachToParent with a null parent throws when addView runs.
    View root = inflater.inflate(R.layout.activity_payment_successful, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaymentSuccessfulBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Exits through the label at the first missing view among back, finish, frameLayout, lottie
    // and textView16, checked in that order, leaving id set to that view's ID.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.finish;
      TextView finish = ViewBindings.findChildViewById(rootView, id);
      if (finish == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.lottie;
      LottieAnimationView lottie = ViewBindings.findChildViewById(rootView, id);
      if (lottie == null) {
        break missingId;
      }

      id = R.id.textView16;
      TextView textView16 = ViewBindings.findChildViewById(rootView, id);
      if (textView16 == null) {
        break missingId;
      }

      return new ActivityPaymentSuccessfulBinding((ConstraintLayout) rootView, back, finish,
          frameLayout, lottie, textView16);
    }
    // Converts that ID to its resource name for the message, so for a missing finish view the text
    // ends with id/finish.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
