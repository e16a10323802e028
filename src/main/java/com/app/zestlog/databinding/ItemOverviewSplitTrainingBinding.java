/*
 * Wraps a split-training row that pairs a day label with a value, exposing both text views as
 * fields. inflate creates the tree from R.layout.item_overview_split_training and delegates to
 * bind. bind resolves both views or throws, so a returned holder always has both fields set.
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

public final class ItemOverviewSplitTrainingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dayName;

  @NonNull
  public final TextView dayValue;

  private ItemOverviewSplitTrainingBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView dayName, @NonNull TextView dayValue) {
    this.rootView = rootView;
    this.dayName = dayName;
    this.dayValue = dayValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOverviewSplitTrainingBinding inflate(@NonNull LayoutInflater inflater) {
    // The no-parent form inflates against a null parent, so the root's layout_ attributes from XML
    // are not turned into layout parameters until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOverviewSplitTrainingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_overview_split_training, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOverviewSplitTrainingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Lookups run in the order written and stop at the first miss, so with both views absent the
      // error reports dayName, never dayValue.
      id = R.id.dayName;
      TextView dayName = ViewBindings.findChildViewById(rootView, id);
      if (dayName == null) {
        break missingId;
      }

      id = R.id.dayValue;
      TextView dayValue = ViewBindings.findChildViewById(rootView, id);
      if (dayValue == null) {
        break missingId;
      }

      return new ItemOverviewSplitTrainingBinding((ConstraintLayout) rootView, dayName, dayValue);
    }
    // getResourceName turns the numeric id back into its package:type/entry name for the message;
    // bind never returns null, so a missing view surfaces as this exception rather than as a null
    // binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
