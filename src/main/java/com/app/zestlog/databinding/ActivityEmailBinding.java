/*
 * Typed access to the views of the activity_email layout. inflate always ends in bind, so both
 * ways of creating an instance run the same eighteen lookups in declaration order. Two of these
 * lookups find included layouts, which are then wrapped in NotificationBottomBinding and
 * LayoutLoadingBinding. Each lookup fills one public final field, and the private constructor runs
 * only once the last lookup has succeeded.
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

public final class ActivityEmailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  /**
   * This is a nested binding object; the included view's own children are reached through its
   * fields, one level down.
   */
  @NonNull
  public final NotificationBottomBinding bottomNotification;

  @NonNull
  public final TextView emailButton;

  @NonNull
  public final EditText emailEmailField;

  /**
   * emailLayout, enterEmailLayout, verifyEmailLayout and linearLayout4 are all typed LinearLayout,
   * so a view of another class under any of these ids fails the cast in bind.
   */
  @NonNull
  public final LinearLayout emailLayout;

  @NonNull
  public final EditText emailVerificationCode;

  @NonNull
  public final LinearLayout enterEmailLayout;

  @NonNull
  public final LinearLayout linearLayout4;

  @NonNull
  public final LayoutLoadingBinding loading;

  @NonNull
  public final TextView n1;

  @NonNull
  public final TextView n2;

  @NonNull
  public final TextView n3;

  @NonNull
  public final TextView n4;

  @NonNull
  public final TextView next;

  @NonNull
  public final TextView notVerifiedHint;

  @NonNull
  public final TextView resend;

  @NonNull
  public final TextView verify;

  @NonNull
  public final LinearLayout verifyEmailLayout;

  /**
   * Parameters follow field order, and bind passes nested bindings, not raw views, in the
   * bottomNotification and loading slots.
   */
  private ActivityEmailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView back,
      @NonNull NotificationBottomBinding bottomNotification,
      @NonNull TextView emailButton,
      @NonNull EditText emailEmailField,
      @NonNull LinearLayout emailLayout,
      @NonNull EditText emailVerificationCode,
      @NonNull LinearLayout enterEmailLayout,
      @NonNull LinearLayout linearLayout4,
      @NonNull LayoutLoadingBinding loading,
      @NonNull TextView n1,
      @NonNull TextView n2,
      @NonNull TextView n3,
      @NonNull TextView n4,
      @NonNull TextView next,
      @NonNull TextView notVerifiedHint,
      @NonNull TextView resend,
      @NonNull TextView verify,
      @NonNull LinearLayout verifyEmailLayout) {
    this.rootView = rootView;
    this.back = back;
    this.bottomNotification = bottomNotification;
    this.emailButton = emailButton;
    this.emailEmailField = emailEmailField;
    this.emailLayout = emailLayout;
    this.emailVerificationCode = emailVerificationCode;
    this.enterEmailLayout = enterEmailLayout;
    this.linearLayout4 = linearLayout4;
    this.loading = loading;
    this.n1 = n1;
    this.n2 = n2;
    this.n3 = n3;
    this.n4 = n4;
    this.next = next;
    this.notVerifiedHint = notVerifiedHint;
    this.resend = resend;
    this.verify = verify;
    this.verifyEmailLayout = verifyEmailLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEmailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_width and layout_height are not turned into layout params
    // until the tree is attached somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation itself never attaches; addView below does that afterwards when asked, and bind
    // runs on the same root in both cases.
    View root = inflater.inflate(R.layout.activity_email, parent, false);
    // Asking to attach requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEmailBinding bind(@NonNull View rootView) {
    // id is updated before every lookup, and the throw at the end reads it to name the failing
    // view.
    int id;
    // The block ends in a return, so leaving it by break is the only way to reach the throw.
    // Example: if R.id.n3 is absent, n1 and n2 are found and the n3 check breaks with id set to
    // R.id.n3. The six lookups from n4 onward never run.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.bottomNotification;
      // Included layouts are fetched as plain View, since their inner views are resolved by their
      // own binding class.
      View bottomNotification = ViewBindings.findChildViewById(rootView, id);
      if (bottomNotification == null) {
        break missingId;
      }
      NotificationBottomBinding binding_bottomNotification = NotificationBottomBinding.bind(bottomNotification);

      id = R.id.emailButton;
      TextView emailButton = ViewBindings.findChildViewById(rootView, id);
      if (emailButton == null) {
        break missingId;
      }

      id = R.id.email_emailField;
      // The local's type sets the cast, so a view under this id that is not an EditText throws a
      // ClassCastException here instead of breaking to the missing-view path.
      EditText emailEmailField = ViewBindings.findChildViewById(rootView, id);
      if (emailEmailField == null) {
        break missingId;
      }

      id = R.id.emailLayout;
      LinearLayout emailLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailLayout == null) {
        break missingId;
      }

      id = R.id.emailVerification_code;
      EditText emailVerificationCode = ViewBindings.findChildViewById(rootView, id);
      if (emailVerificationCode == null) {
        break missingId;
      }

      id = R.id.enterEmailLayout;
      LinearLayout enterEmailLayout = ViewBindings.findChildViewById(rootView, id);
      if (enterEmailLayout == null) {
        break missingId;
      }

      id = R.id.linearLayout4;
      LinearLayout linearLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout4 == null) {
        break missingId;
      }

      id = R.id.loading;
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      LayoutLoadingBinding binding_loading = LayoutLoadingBinding.bind(loading);

      id = R.id.n1;
      TextView n1 = ViewBindings.findChildViewById(rootView, id);
      if (n1 == null) {
        break missingId;
      }

      id = R.id.n2;
      TextView n2 = ViewBindings.findChildViewById(rootView, id);
      if (n2 == null) {
        break missingId;
      }

      id = R.id.n3;
      TextView n3 = ViewBindings.findChildViewById(rootView, id);
      if (n3 == null) {
        break missingId;
      }

      id = R.id.n4;
      TextView n4 = ViewBindings.findChildViewById(rootView, id);
      if (n4 == null) {
        break missingId;
      }

      id = R.id.next;
      TextView next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.notVerifiedHint;
      TextView notVerifiedHint = ViewBindings.findChildViewById(rootView, id);
      if (notVerifiedHint == null) {
        break missingId;
      }

      id = R.id.resend;
      TextView resend = ViewBindings.findChildViewById(rootView, id);
      if (resend == null) {
        break missingId;
      }

      id = R.id.verify;
      TextView verify = ViewBindings.findChildViewById(rootView, id);
      if (verify == null) {
        break missingId;
      }

      id = R.id.verifyEmailLayout;
      LinearLayout verifyEmailLayout = ViewBindings.findChildViewById(rootView, id);
      if (verifyEmailLayout == null) {
        break missingId;
      }

      // All eighteen lookups succeeded to get here; the cast assumes the inflated root is a
      // ConstraintLayout.
      return new ActivityEmailBinding((ConstraintLayout) rootView, back, binding_bottomNotification, emailButton, emailEmailField, emailLayout, emailVerificationCode, enterEmailLayout, linearLayout4, binding_loading, n1, n2, n3, n4, next, notVerifiedHint, resend, verify, verifyEmailLayout);
    }
    // This line is reached only after a break; getResourceName turns the failing id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
