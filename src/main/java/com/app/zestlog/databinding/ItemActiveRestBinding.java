/*
 * Turns one instance of the item_active_rest layout into an object whose public fields point
 * straight at its eight named child views. The object comes from one of two entry points: inflate
 * builds the layout from R.layout.item_active_rest and passes it to bind, or a caller hands an
 * existing view to bind. bind looks up each child by id, fails on the first one it cannot find,
 * and passes them all to the private constructor. The object keeps only these final references,
 * and getRoot returns the ConstraintLayout that was inflated or passed in.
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
import com.app.zestlog.service.AutoResizeTextView;

public final class ItemActiveRestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AutoResizeTextView activity;

  @NonNull
  public final LinearLayout activityLayout;

  @NonNull
  public final ImageView delete;

  @NonNull
  public final EditText duration;

  @NonNull
  public final LinearLayout durationLayout;

  @NonNull
  public final TextView durationUnit;

  @NonNull
  public final ImageView imageView19;

  @NonNull
  public final TextView index;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private ItemActiveRestBinding(@NonNull ConstraintLayout rootView,
      @NonNull AutoResizeTextView activity, @NonNull LinearLayout activityLayout,
      @NonNull ImageView delete, @NonNull EditText duration,
      @NonNull LinearLayout durationLayout, @NonNull TextView durationUnit,
      @NonNull ImageView imageView19, @NonNull TextView index) {
    this.rootView = rootView;
    this.activity = activity;
    this.activityLayout = activityLayout;
    this.delete = delete;
    this.duration = duration;
    this.durationLayout = durationLayout;
    this.durationUnit = durationUnit;
    this.imageView19 = imageView19;
    this.index = index;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemActiveRestBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no container to build layout parameters from, so the
    // root's own layout_width and layout_height attributes are dropped until the view is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemActiveRestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes in with attachToRoot false so the inflater can build layout parameters from
    // it while returning the layout's own root view, not the parent. Attaching happens in the step
    // below.
    View root = inflater.inflate(R.layout.item_active_rest, parent, false);
    // A true attachToParent needs a non-null parent. The one-argument overload always passes
    // false, so it never reaches addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemActiveRestBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks out of this labeled block while id still holds the id just tried,
    // so the exception names the first absent view in this order. For example, if activity and
    // activityLayout are found but delete is not, the message names R.id.delete.
    missingId: {
      id = R.id.activity;
      // findChildViewById searches below rootView, not rootView itself. Its generic result is cast
      // to the declared type, so a view with this id but a different class throws
      // ClassCastException instead of returning null.
      AutoResizeTextView activity = ViewBindings.findChildViewById(rootView, id);
      if (activity == null) {
        break missingId;
      }

      id = R.id.activityLayout;
      LinearLayout activityLayout = ViewBindings.findChildViewById(rootView, id);
      if (activityLayout == null) {
        break missingId;
      }

      id = R.id.delete;
      ImageView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.duration;
      EditText duration = ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.durationLayout;
      LinearLayout durationLayout = ViewBindings.findChildViewById(rootView, id);
      if (durationLayout == null) {
        break missingId;
      }

      id = R.id.durationUnit;
      TextView durationUnit = ViewBindings.findChildViewById(rootView, id);
      if (durationUnit == null) {
        break missingId;
      }

      id = R.id.imageView19;
      ImageView imageView19 = ViewBindings.findChildViewById(rootView, id);
      if (imageView19 == null) {
        break missingId;
      }

      id = R.id.index;
      TextView index = ViewBindings.findChildViewById(rootView, id);
      if (index == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout. Any other root type throws
      // ClassCastException here, after all eight lookups have succeeded.
      return new ItemActiveRestBinding((ConstraintLayout) rootView, activity, activityLayout,
          delete, duration, durationLayout, durationUnit, imageView19, index);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
