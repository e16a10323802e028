/*
 * Holds typed references to the views of the item_workout_type layout: a ConstraintLayout root
 * with two image views, a linear layout and a text view. Both inflate overloads end in bind, and
 * callers may also call bind on a view they already have. bind looks up each child by id and
 * either returns a fully populated instance or throws, so every field is non-null.
 */
package com.app.zestlog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.zestlog.R;

public final class ItemWorkoutTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final LinearLayout itemWorkoutTypeItem;

  @NonNull
  public final TextView itemWorkoutTypeName;

  @NonNull
  public final ImageView itemWorkoutTypeSelect;

  private ItemWorkoutTypeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView image,
      @NonNull LinearLayout itemWorkoutTypeItem, @NonNull TextView itemWorkoutTypeName,
      @NonNull ImageView itemWorkoutTypeSelect) {
    this.rootView = rootView;
    this.image = image;
    this.itemWorkoutTypeItem = itemWorkoutTypeItem;
    this.itemWorkoutTypeName = itemWorkoutTypeName;
    this.itemWorkoutTypeSelect = itemWorkoutTypeSelect;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWorkoutTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root's layout_* attributes from the
    // XML are not applied until the caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWorkoutTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed to the inflater so that parent only supplies layout params, and
    // attaching is done by addView below; a true attachToParent with a null parent throws
    // NullPointerException there.
    View root = inflater.inflate(R.layout.item_workout_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWorkoutTypeBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so a break out of the block leaves it naming the first missing
    // view for the exception below.
    int id;
    missingId: {
      // The id constant comes from the Lottie library's R class rather than the app's own, and
      // both the lookup and any error message use that value.
      id = com.airbnb.lottie.R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, com.airbnb.lottie.R.id.image);
      if (image == null) {
        break missingId;
      }

      id = R.id.itemWorkoutType_item;
      LinearLayout itemWorkoutTypeItem = ViewBindings.findChildViewById(rootView, R.id.itemWorkoutType_item);
      if (itemWorkoutTypeItem == null) {
        break missingId;
      }

      id = R.id.itemWorkoutType_name;
      TextView itemWorkoutTypeName = ViewBindings.findChildViewById(rootView, R.id.itemWorkoutType_name);
      if (itemWorkoutTypeName == null) {
        break missingId;
      }

      id = R.id.itemWorkoutType_select;
      ImageView itemWorkoutTypeSelect = ViewBindings.findChildViewById(rootView, R.id.itemWorkoutType_select);
      if (itemWorkoutTypeSelect == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ItemWorkoutTypeBinding((ConstraintLayout) rootView, image, itemWorkoutTypeItem,
          itemWorkoutTypeName, itemWorkoutTypeSelect);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
