/*
 * Wraps the item_review_split_training layout: a ConstraintLayout root with two required
 * TextViews, one for day and one for value. Either inflate overload creates the tree and hands it
 * to bind, which finds both views by id in order and throws naming the first one absent. The
 * private constructor therefore only ever sees non-null views.
 */
package com.app.zestlog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.zestlog.R;

public final class ItemReviewSplitTrainingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Both fields are TextViews with no type difference, so only the argument order in bind keeps
   * day and value from being swapped.
   */
  @NonNull
  public final TextView itemSplitTrainingDay;

  @NonNull
  public final TextView itemSplitTrainingValue;

  private ItemReviewSplitTrainingBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView itemSplitTrainingDay, @NonNull TextView itemSplitTrainingValue) {
    this.rootView = rootView;
    this.itemSplitTrainingDay = itemSplitTrainingDay;
    this.itemSplitTrainingValue = itemSplitTrainingValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReviewSplitTrainingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReviewSplitTrainingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params, and attaching happens by hand below;
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_review_split_training, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReviewSplitTrainingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The day view is checked first, so when both ids are absent the exception reports
      // itemSplitTraining_day.
      id = R.id.itemSplitTraining_day;
      TextView itemSplitTrainingDay = ViewBindings.findChildViewById(rootView, id);
      if (itemSplitTrainingDay == null) {
        break missingId;
      }

      id = R.id.itemSplitTraining_value;
      TextView itemSplitTrainingValue = ViewBindings.findChildViewById(rootView, id);
      if (itemSplitTrainingValue == null) {
        break missingId;
      }

      return new ItemReviewSplitTrainingBinding((ConstraintLayout) rootView, itemSplitTrainingDay,
          itemSplitTrainingValue);
    }
    // Reached only through a break, with id holding the failed lookup; getResourceName turns it
    // into a full name such as com.app.zestlog:id/itemSplitTraining_value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
