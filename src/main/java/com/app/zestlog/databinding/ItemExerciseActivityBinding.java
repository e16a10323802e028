/*
 * Binds the item_exercise_activity layout to typed fields, so callers get direct handles on ten
 * child views and the ConstraintLayout root. A caller either inflates through one of the two
 * inflate overloads, which both end in bind, or passes an already inflated view straight to bind.
 * bind finds every child before the constructor runs, so an instance exists only when all ten were
 * found. Every field is final and is set only once, in the constructor.
 */
package com.app.zestlog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.zestlog.R;

import me.grantland.widget.AutofitTextView;

public final class ItemExerciseActivityBinding implements ViewBinding {
  /**
   * The layout's top-level view, set from the cast in bind and returned by getRoot; every other
   * field was found beneath it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The four column values and the weight-conversion view are held as the me.grantland
   * AutofitTextView; if a view of another class sits at one of these ids, the assignment in bind
   * throws ClassCastException.
   */
  @NonNull
  public final AutofitTextView exerciseColumn1Value;

  @NonNull
  public final AutofitTextView exerciseColumn2Value;

  @NonNull
  public final AutofitTextView exerciseColumn3Value;

  @NonNull
  public final AutofitTextView exerciseColumn4Value;

  @NonNull
  public final AutofitTextView exerciseConvertToWeight;

  @NonNull
  public final ImageView exerciseImage;

  @NonNull
  public final TextView exerciseMore;

  @NonNull
  public final TextView exerciseName;

  @NonNull
  public final ImageView exerciseTimer;

  @NonNull
  public final ImageView info;

  private ItemExerciseActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull AutofitTextView exerciseColumn1Value, @NonNull AutofitTextView exerciseColumn2Value,
      @NonNull AutofitTextView exerciseColumn3Value, @NonNull AutofitTextView exerciseColumn4Value,
      @NonNull AutofitTextView exerciseConvertToWeight, @NonNull ImageView exerciseImage,
      @NonNull TextView exerciseMore, @NonNull TextView exerciseName,
      @NonNull ImageView exerciseTimer, @NonNull ImageView info) {
    this.rootView = rootView;
    this.exerciseColumn1Value = exerciseColumn1Value;
    this.exerciseColumn2Value = exerciseColumn2Value;
    this.exerciseColumn3Value = exerciseColumn3Value;
    this.exerciseColumn4Value = exerciseColumn4Value;
    this.exerciseConvertToWeight = exerciseConvertToWeight;
    this.exerciseImage = exerciseImage;
    this.exerciseMore = exerciseMore;
    this.exerciseName = exerciseName;
    this.exerciseTimer = exerciseTimer;
    this.info = info;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExerciseActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExerciseActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, because inflating with true would return the
    // parent rather than the layout root, and bind would then run on the wrong view; the parent
    // here only supplies layout params.
    View root = inflater.inflate(R.layout.item_exercise_activity, parent, false);
    if (attachToParent) {
      // A caller passing attachToParent as true must also pass a non-null parent, since addView is
      // called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExerciseActivityBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its resource name.
    int id;
    // break missingId leaves this block and skips the return below, so control reaches the throw
    // only when a lookup fails; id is assigned before each lookup, so after a break it still holds
    // the id that failed.
    missingId: {
      id = R.id.exercise_column1Value;
      AutofitTextView exerciseColumn1Value = ViewBindings.findChildViewById(rootView, id);
      if (exerciseColumn1Value == null) {
        break missingId;
      }

      id = R.id.exercise_column2Value;
      AutofitTextView exerciseColumn2Value = ViewBindings.findChildViewById(rootView, id);
      if (exerciseColumn2Value == null) {
        break missingId;
      }

      id = R.id.exercise_column3Value;
      AutofitTextView exerciseColumn3Value = ViewBindings.findChildViewById(rootView, id);
      if (exerciseColumn3Value == null) {
        break missingId;
      }

      id = R.id.exercise_column4Value;
      AutofitTextView exerciseColumn4Value = ViewBindings.findChildViewById(rootView, id);
      if (exerciseColumn4Value == null) {
        break missingId;
      }

      id = R.id.exercise_convertToWeight;
      AutofitTextView exerciseConvertToWeight = ViewBindings.findChildViewById(rootView, id);
      if (exerciseConvertToWeight == null) {
        break missingId;
      }

      // For example, if only exercise_image is absent, the five lookups above succeed, this one
      // breaks with id set to R.id.exercise_image, and the four lookups after it never run.
      id = R.id.exercise_image;
      ImageView exerciseImage = ViewBindings.findChildViewById(rootView, id);
      if (exerciseImage == null) {
        break missingId;
      }

      id = R.id.exercise_more;
      TextView exerciseMore = ViewBindings.findChildViewById(rootView, id);
      if (exerciseMore == null) {
        break missingId;
      }

      id = R.id.exercise_name;
      TextView exerciseName = ViewBindings.findChildViewById(rootView, id);
      if (exerciseName == null) {
        break missingId;
      }

      id = R.id.exercise_timer;
      ImageView exerciseTimer = ViewBindings.findChildViewById(rootView, id);
      if (exerciseTimer == null) {
        break missingId;
      }

      id = R.id.info;
      ImageView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout; any other class throws ClassCastException here
      // even after every child was found.
      return new ItemExerciseActivityBinding((ConstraintLayout) rootView, exerciseColumn1Value,
          exerciseColumn2Value, exerciseColumn3Value, exerciseColumn4Value, exerciseConvertToWeight,
          exerciseImage, exerciseMore, exerciseName, exerciseTimer, info);
    }
    // getResourceName gives the full name in package:type/entry form; the local String may share
    // the label's name because Java keeps labels and variables in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
