/*
 * Binds the views of the about screen layout to typed, final fields so callers avoid repeated
 * lookups. inflate builds the layout tree and hands its root to bind, and bind can also be called
 * directly on a root that is already inflated. bind finds seven children by id in a fixed order
 * and fails on the first one that is missing, and the private constructor only stores what bind
 * found.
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

public final class ActivityAboutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView a1;

  @NonNull
  public final ImageView a2;

  @NonNull
  public final ImageView back;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final LinearLayout privacyPolicy;

  @NonNull
  public final LinearLayout termsOfService;

  @NonNull
  public final TextView textView16;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so each argument here is a
   * non-null view of the expected type.
   */
  private ActivityAboutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView a1,
      @NonNull ImageView a2, @NonNull ImageView back, @NonNull FrameLayout frameLayout,
      @NonNull LinearLayout privacyPolicy, @NonNull LinearLayout termsOfService,
      @NonNull TextView textView16) {
    this.rootView = rootView;
    this.a1 = a1;
    this.a2 = a2;
    this.back = back;
    this.frameLayout = frameLayout;
    this.privacyPolicy = privacyPolicy;
    this.termsOfService = termsOfService;
    this.textView16 = textView16;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached view tree, so the caller must add getRoot() to a window or parent
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater derive layout params from it, while false makes inflate
    // return the new root rather than the parent. Attaching is done separately below, so parent
    // must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup. On a break it therefore still holds the id of the first view
    // that was not found, while the success path returns from inside the block.
    missingId: {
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

      id = R.id.privacyPolicy;
      LinearLayout privacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicy == null) {
        break missingId;
      }

      id = R.id.termsOfService;
      LinearLayout termsOfService = ViewBindings.findChildViewById(rootView, id);
      if (termsOfService == null) {
        break missingId;
      }

      id = R.id.textView16;
      TextView textView16 = ViewBindings.findChildViewById(rootView, id);
      if (textView16 == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a ConstraintLayout; any other root type
      // throws ClassCastException here.
      return new ActivityAboutBinding((ConstraintLayout) rootView, a1, a2, back, frameLayout,
          privacyPolicy, termsOfService, textView16);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message names
    // the view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
