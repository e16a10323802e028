/*
 * Binds the views of the app settings layout to typed final fields. inflate creates the tree from
 * activity_app_settings and delegates to bind. bind finds ten children by id in the same order as
 * the fields and throws an exception naming the first one that is missing. Only when all ten are
 * found does it build the binding around the ConstraintLayout root.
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

public final class ActivityAppSettingsBinding implements ViewBinding {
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
  public final ImageView back;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final LinearLayout language;

  @NonNull
  public final LinearLayout notifications;

  @NonNull
  public final TextView textView16;

  @NonNull
  public final LinearLayout units;

  private ActivityAppSettingsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView a1,
      @NonNull ImageView a2, @NonNull ImageView a3, @NonNull ImageView a4, @NonNull ImageView back,
      @NonNull FrameLayout frameLayout, @NonNull LinearLayout language,
      @NonNull LinearLayout notifications, @NonNull TextView textView16,
      @NonNull LinearLayout units) {
    this.rootView = rootView;
    this.a1 = a1;
    this.a2 = a2;
    this.a3 = a3;
    this.a4 = a4;
    this.back = back;
    this.frameLayout = frameLayout;
    this.language = language;
    this.notifications = notifications;
    this.textView16 = textView16;
    this.units = units;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a binding whose root has no parent; the caller is responsible for attaching
    // getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent here lets the inflater compute layout params, and false keeps the return
    // value as the inflated root. Because attaching is done by hand afterwards, parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_app_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppSettingsBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so after a break it identifies the view that was not
    // found. For example, if units is missing, the first nine lookups succeed and id is left as
    // R.id.units.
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

      id = R.id.language;
      LinearLayout language = ViewBindings.findChildViewById(rootView, id);
      if (language == null) {
        break missingId;
      }

      id = R.id.notifications;
      LinearLayout notifications = ViewBindings.findChildViewById(rootView, id);
      if (notifications == null) {
        break missingId;
      }

      id = R.id.textView16;
      TextView textView16 = ViewBindings.findChildViewById(rootView, id);
      if (textView16 == null) {
        break missingId;
      }

      id = R.id.units;
      LinearLayout units = ViewBindings.findChildViewById(rootView, id);
      if (units == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout, otherwise
      // ClassCastException is thrown. Argument order must match the constructor, where the four
      // ImageViews a1 to a4 sit next to each other and could be swapped without a compile error.
      return new ActivityAppSettingsBinding((ConstraintLayout) rootView, a1, a2, a3, a4, back,
          frameLayout, language, notifications, textView16, units);
    }
    // The numeric id is converted to its package:type/entry resource name so the message names the
    // missing view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
