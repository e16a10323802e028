/*
 * Binds the item_exercise_reorder layout, exposing eight child views and its ConstraintLayout root
 * as final fields. Both inflate overloads inflate the layout and then call bind, while bind alone
 * wraps a view that was already inflated. bind looks up all eight children first and constructs
 * the binding only when none is missing; otherwise it throws, so no partly filled instance is ever
 * built.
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
import com.app.zestlog.service.AutoResizeTextView;

public final class ItemExerciseReorderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView image1;

  @NonNull
  public final ImageView move;

  /**
   * name and name1 are held as the app's AutoResizeTextView; a view of another class at either id
   * makes its assignment in bind throw ClassCastException.
   */
  @NonNull
  public final AutoResizeTextView name;

  @NonNull
  public final AutoResizeTextView name1;

  @NonNull
  public final LinearLayout supersetLayout;

  @NonNull
  public final ImageView tutorial;

  @NonNull
  public final ImageView tutorial1;

  private ItemExerciseReorderBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView image,
      @NonNull ImageView image1, @NonNull ImageView move, @NonNull AutoResizeTextView name,
      @NonNull AutoResizeTextView name1, @NonNull LinearLayout supersetLayout,
      @NonNull ImageView tutorial, @NonNull ImageView tutorial1) {
    this.rootView = rootView;
    this.image = image;
    this.image1 = image1;
    this.move = move;
    this.name = name;
    this.name1 = name1;
    this.supersetLayout = supersetLayout;
    this.tutorial = tutorial;
    this.tutorial1 = tutorial1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExerciseReorderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExerciseReorderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the call returns the layout root rather than the parent;
    // attaching happens once, in addView below, and requires a non-null parent.
    View root = inflater.inflate(R.layout.item_exercise_reorder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExerciseReorderBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its resource name.
    int id;
    // Each failed lookup breaks out of this block past the return; id is updated before every
    // lookup, so it names the failing view when the throw is reached.
    missingId: {
      // Unlike the other lookups, which use the app's R, this id constant comes from the Lottie
      // library's R class.
      id = com.airbnb.lottie.R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.image1;
      ImageView image1 = ViewBindings.findChildViewById(rootView, id);
      if (image1 == null) {
        break missingId;
      }

      id = R.id.move;
      ImageView move = ViewBindings.findChildViewById(rootView, id);
      if (move == null) {
        break missingId;
      }

      id = R.id.name;
      AutoResizeTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.name1;
      AutoResizeTextView name1 = ViewBindings.findChildViewById(rootView, id);
      if (name1 == null) {
        break missingId;
      }

      // Example: if supersetLayout is the first child missing, the five lookups above succeed,
      // this one breaks with id set to R.id.supersetLayout, and neither tutorial view is looked
      // up.
      id = R.id.supersetLayout;
      LinearLayout supersetLayout = ViewBindings.findChildViewById(rootView, id);
      if (supersetLayout == null) {
        break missingId;
      }

      id = R.id.tutorial;
      ImageView tutorial = ViewBindings.findChildViewById(rootView, id);
      if (tutorial == null) {
        break missingId;
      }

      id = R.id.tutorial1;
      ImageView tutorial1 = ViewBindings.findChildViewById(rootView, id);
      if (tutorial1 == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout, or this cast throws ClassCastException after
      // all eight children were found.
      return new ItemExerciseReorderBinding((ConstraintLayout) rootView, image, image1, move, name,
          name1, supersetLayout, tutorial, tutorial1);
    }
    // Throws rather than returning null, in keeping with the @NonNull return; the message carries
    // the resource name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
