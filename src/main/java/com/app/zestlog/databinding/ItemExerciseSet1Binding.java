/*
 * Binds the item_exercise_set1 layout: its ConstraintLayout root plus six children, two of them
 * EditText fields for a set's repetitions and duration, with text views for its index and duration
 * unit. Callers inflate through either inflate overload, or wrap an existing view with bind, and
 * each route ends in bind. bind resolves the children in a fixed order and builds the binding only
 * after all six are found, so every field of an instance is non-null.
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

public final class ItemExerciseSet1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout border;

  /**
   * The fields keep the exact view classes found in bind; a view of a different class at one of
   * these ids makes its assignment there throw ClassCastException.
   */
  @NonNull
  public final ImageView itemExerciseSetDelete;

  /**
   * The two EditText fields are the only editable views in this binding; the remaining four
   * children are a LinearLayout, an ImageView and two TextViews.
   */
  @NonNull
  public final EditText itemExerciseSetDuration;

  @NonNull
  public final TextView itemExerciseSetDurationUnit;

  @NonNull
  public final TextView itemExerciseSetIndex;

  @NonNull
  public final EditText itemExerciseSetRep;

  private ItemExerciseSet1Binding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout border,
      @NonNull ImageView itemExerciseSetDelete, @NonNull EditText itemExerciseSetDuration,
      @NonNull TextView itemExerciseSetDurationUnit, @NonNull TextView itemExerciseSetIndex,
      @NonNull EditText itemExerciseSetRep) {
    this.rootView = rootView;
    this.border = border;
    this.itemExerciseSetDelete = itemExerciseSetDelete;
    this.itemExerciseSetDuration = itemExerciseSetDuration;
    this.itemExerciseSetDurationUnit = itemExerciseSetDurationUnit;
    this.itemExerciseSetIndex = itemExerciseSetIndex;
    this.itemExerciseSetRep = itemExerciseSetRep;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExerciseSet1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExerciseSet1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is called with attachToRoot false so that it returns the layout root for bind;
    // a true value would return the parent instead.
    View root = inflater.inflate(R.layout.item_exercise_set1, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so a caller asking to attach must also supply a
      // non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExerciseSet1Binding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its resource name.
    int id;
    // break missingId jumps past the return to the throw; because id is reassigned before each
    // lookup, it holds the first child not found.
    missingId: {
      id = R.id.border;
      LinearLayout border = ViewBindings.findChildViewById(rootView, id);
      if (border == null) {
        break missingId;
      }

      id = R.id.itemExerciseSet_delete;
      ImageView itemExerciseSetDelete = ViewBindings.findChildViewById(rootView, id);
      if (itemExerciseSetDelete == null) {
        break missingId;
      }

      id = R.id.itemExerciseSet_duration;
      EditText itemExerciseSetDuration = ViewBindings.findChildViewById(rootView, id);
      if (itemExerciseSetDuration == null) {
        break missingId;
      }

      // Example: if only itemExerciseSet_durationUnit is missing, border, delete and duration are
      // found, this lookup breaks with id set to R.id.itemExerciseSet_durationUnit, and index and
      // rep are skipped.
      id = R.id.itemExerciseSet_durationUnit;
      TextView itemExerciseSetDurationUnit = ViewBindings.findChildViewById(rootView, id);
      if (itemExerciseSetDurationUnit == null) {
        break missingId;
      }

      id = R.id.itemExerciseSet_index;
      TextView itemExerciseSetIndex = ViewBindings.findChildViewById(rootView, id);
      if (itemExerciseSetIndex == null) {
        break missingId;
      }

      id = R.id.itemExerciseSet_rep;
      EditText itemExerciseSetRep = ViewBindings.findChildViewById(rootView, id);
      if (itemExerciseSetRep == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout; any other class throws ClassCastException
      // here, after all six children were found.
      return new ItemExerciseSet1Binding((ConstraintLayout) rootView, border, itemExerciseSetDelete,
          itemExerciseSetDuration, itemExerciseSetDurationUnit, itemExerciseSetIndex,
          itemExerciseSetRep);
    }
    // The exception message carries the failing id's full resource name in package:type/entry
    // form, not the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
