/*
 * Inflates the item_training_list_section layout or binds an existing view, holding typed
 * references to the ConstraintLayout root and sixteen child views. Five of them come in pairs
 * whose ids differ only by a trailing 1 (completed, image, name, seekbar, set). Two LinearLayouts,
 * addExercise and itemTrainingListSection_addExercise, have similar but distinct ids. bind checks
 * all sixteen ids in a fixed order before building the instance, so a layout lacking any one of
 * them, even one a caller never touches, fails with an exception rather than yielding a partial
 * binding.
 */
package com.app.zestlog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.zestlog.R;

public final class ItemTrainingListSectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound from R.id.addExercise, not from R.id.itemTrainingListSection_addExercise like the field
   * two below; both are LinearLayouts, so using the wrong one compiles and acts on the other view.
   */
  @NonNull
  public final LinearLayout addExercise;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final LinearLayout itemTrainingListSectionAddExercise;

  /**
   * Each unsuffixed field and its twin ending in 1 come from separate ids, so updating one of a
   * pair leaves the other unchanged.
   */
  @NonNull
  public final ImageView itemTrainingListSectionCompleted;

  @NonNull
  public final ImageView itemTrainingListSectionCompleted1;

  @NonNull
  public final ImageView itemTrainingListSectionImage;

  @NonNull
  public final ImageView itemTrainingListSectionImage1;

  @NonNull
  public final LinearLayout itemTrainingListSectionItem;

  @NonNull
  public final TextView itemTrainingListSectionName;

  @NonNull
  public final TextView itemTrainingListSectionName1;

  /**
   * bind only finds both SeekBars; it sets no range, progress or listener on either.
   */
  @NonNull
  public final SeekBar itemTrainingListSectionSeekbar;

  @NonNull
  public final SeekBar itemTrainingListSectionSeekbar1;

  @NonNull
  public final TextView itemTrainingListSectionSet;

  @NonNull
  public final TextView itemTrainingListSectionSet1;

  @NonNull
  public final LinearLayout itemTrainingListSectionSupersetLayout;

  @NonNull
  public final LinearLayout seekbarLayout;

  /**
   * Private, so bind is the only caller and every argument has passed its null check. Many
   * parameters share a type (five LinearLayouts, five ImageViews, four TextViews, two SeekBars),
   * so the argument order in bind must match this list exactly or views land in the wrong fields
   * without a compile error.
   */
  private ItemTrainingListSectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout addExercise, @NonNull ImageView arrow,
      @NonNull LinearLayout itemTrainingListSectionAddExercise,
      @NonNull ImageView itemTrainingListSectionCompleted,
      @NonNull ImageView itemTrainingListSectionCompleted1,
      @NonNull ImageView itemTrainingListSectionImage, @NonNull ImageView itemTrainingListSectionImage1,
      @NonNull LinearLayout itemTrainingListSectionItem,
      @NonNull TextView itemTrainingListSectionName,
      @NonNull TextView itemTrainingListSectionName1, @NonNull SeekBar itemTrainingListSectionSeekbar,
      @NonNull SeekBar itemTrainingListSectionSeekbar1,
      @NonNull TextView itemTrainingListSectionSet, @NonNull TextView itemTrainingListSectionSet1,
      @NonNull LinearLayout itemTrainingListSectionSupersetLayout,
      @NonNull LinearLayout seekbarLayout) {
    this.rootView = rootView;
    this.addExercise = addExercise;
    this.arrow = arrow;
    this.itemTrainingListSectionAddExercise = itemTrainingListSectionAddExercise;
    this.itemTrainingListSectionCompleted = itemTrainingListSectionCompleted;
    this.itemTrainingListSectionCompleted1 = itemTrainingListSectionCompleted1;
    this.itemTrainingListSectionImage = itemTrainingListSectionImage;
    this.itemTrainingListSectionImage1 = itemTrainingListSectionImage1;
    this.itemTrainingListSectionItem = itemTrainingListSectionItem;
    this.itemTrainingListSectionName = itemTrainingListSectionName;
    this.itemTrainingListSectionName1 = itemTrainingListSectionName1;
    this.itemTrainingListSectionSeekbar = itemTrainingListSectionSeekbar;
    this.itemTrainingListSectionSeekbar1 = itemTrainingListSectionSeekbar1;
    this.itemTrainingListSectionSet = itemTrainingListSectionSet;
    this.itemTrainingListSectionSet1 = itemTrainingListSectionSet1;
    this.itemTrainingListSectionSupersetLayout = itemTrainingListSectionSupersetLayout;
    this.seekbarLayout = seekbarLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTrainingListSectionBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the layout_width and layout_height of the XML root are not turned into
    // layout params; use the three-argument form when the parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTrainingListSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root itself, which bind needs; passing
    // parent still lets the params fit it.
    View root = inflater.inflate(R.layout.item_training_list_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTrainingListSectionBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // Lookups run in declaration order and stop at the first null, so when several ids are
      // missing only the earliest is reported: with arrow and seekbarLayout both absent, id is
      // R.id.arrow at the break and the message names arrow only.
      id = R.id.addExercise;
      // findChildViewById gives null for an absent id; a present view of another class, such as a
      // TextView under R.id.addExercise, throws ClassCastException at this assignment instead of
      // taking the break.
      LinearLayout addExercise = ViewBindings.findChildViewById(rootView, id);
      if (addExercise == null) {
        break missingId;
      }

      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.itemTrainingListSection_addExercise;
      LinearLayout itemTrainingListSectionAddExercise = ViewBindings.findChildViewById(rootView, id);
      if (itemTrainingListSectionAddExercise == null) {
        break missingId;
      }

      id = R.id.itemTrainingListSection_completed;
      ImageView itemTrainingListSectionCompleted = ViewBindings.findChildViewById(rootView, id);
      if (itemTrainingListSectionCompleted == null) {
        break missingId;
      }

      id = R.id.itemTrainingListSection_completed1;
      ImageView itemTrainingListSectionCompleted1 = ViewBindings.findChildViewById(rootView, id);
      if (itemTrainingListSectionCompleted1 == null) {
        break missingId;
      }

      id = R.id.itemTrainingListSection_image;
      ImageView itemTrainingListSectionImage = ViewBindings.findChildViewById(rootView, id);
      if (itemTrainingListSectionImage == null) {
        break missingId;
      }

      id = R.id.itemTrainingListSection_image1;
      ImageView itemTrainingListSectionImage1 = ViewBindings.findChildViewById(rootView, id);
      if (itemTrainingListSectionImage1 == null) {
        break missingId;
      }

      id = R.id.itemTrainingListSection_item;
      LinearLayout itemTrainingListSectionItem = ViewBindings.findChildViewById(rootView, id);
      if (itemTrainingListSectionItem == null) {
        break missingId;
      }

      id = R.id.itemTrainingListSection_name;
      TextView itemTrainingListSectionName = ViewBindings.findChildViewById(rootView, id);
      if (itemTrainingListSectionName == null) {
        break missingId;
      }

      id = R.id.itemTrainingListSection_name1;
      TextView itemTrainingListSectionName1 = ViewBindings.findChildViewById(rootView, id);
      if (itemTrainingListSectionName1 == null) {
        break missingId;
      }

      id = R.id.itemTrainingListSection_seekbar;
      SeekBar itemTrainingListSectionSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (itemTrainingListSectionSeekbar == null) {
        break missingId;
      }

      id = R.id.itemTrainingListSection_seekbar1;
      SeekBar itemTrainingListSectionSeekbar1 = ViewBindings.findChildViewById(rootView, id);
      if (itemTrainingListSectionSeekbar1 == null) {
        break missingId;
      }

      id = R.id.itemTrainingListSection_set;
      TextView itemTrainingListSectionSet = ViewBindings.findChildViewById(rootView, id);
      if (itemTrainingListSectionSet == null) {
        break missingId;
      }

      id = R.id.itemTrainingListSection_set1;
      TextView itemTrainingListSectionSet1 = ViewBindings.findChildViewById(rootView, id);
      if (itemTrainingListSectionSet1 == null) {
        break missingId;
      }

      id = R.id.itemTrainingListSection_supersetLayout;
      LinearLayout itemTrainingListSectionSupersetLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemTrainingListSectionSupersetLayout == null) {
        break missingId;
      }

      // Last lookup; reaching it means the fifteen ids above were all found.
      id = R.id.seekbarLayout;
      LinearLayout seekbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (seekbarLayout == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after all sixteen children are found, so a wrong root
      // type surfaces as ClassCastException, not as the missing-view message.
      return new ItemTrainingListSectionBinding((ConstraintLayout) rootView, addExercise, arrow,
          itemTrainingListSectionAddExercise, itemTrainingListSectionCompleted,
          itemTrainingListSectionCompleted1, itemTrainingListSectionImage,
          itemTrainingListSectionImage1, itemTrainingListSectionItem, itemTrainingListSectionName,
          itemTrainingListSectionName1, itemTrainingListSectionSeekbar,
          itemTrainingListSectionSeekbar1, itemTrainingListSectionSet, itemTrainingListSectionSet1,
          itemTrainingListSectionSupersetLayout, seekbarLayout);
    }
    // Reached only through a break; getResourceName renders id in package:type/entry form, so the
    // NullPointerException message names the view instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
