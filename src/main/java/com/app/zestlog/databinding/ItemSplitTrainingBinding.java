/*
 * Wraps the item_split_training layout: a ConstraintLayout root, three required TextViews and a
 * LinearLayout, all under planFlow7 ids. inflate builds the tree and calls bind, which looks up
 * the four ids in a fixed order and throws with the resource name of the first one absent. A
 * successful bind hands all four to the private constructor, so none of the public fields can be
 * null.
 */
package com.app.zestlog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.zestlog.R;

public final class ItemSplitTrainingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView planFlow7Day;

  @NonNull
  public final TextView planFlow7Rest;

  @NonNull
  public final TextView planFlow7Select;

  /**
   * The only non-TextView child here; like the others, it is required, and bind throws if the
   * layout lacks it.
   */
  @NonNull
  public final LinearLayout planFlow7SelectLayout;

  /**
   * Three TextView parameters come before the LinearLayout, so swapping any two of day, rest and
   * select at the call in bind would compile but bind the wrong views.
   */
  private ItemSplitTrainingBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView planFlow7Day, @NonNull TextView planFlow7Rest,
      @NonNull TextView planFlow7Select, @NonNull LinearLayout planFlow7SelectLayout) {
    this.rootView = rootView;
    this.planFlow7Day = planFlow7Day;
    this.planFlow7Rest = planFlow7Rest;
    this.planFlow7Select = planFlow7Select;
    this.planFlow7SelectLayout = planFlow7SelectLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSplitTrainingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSplitTrainingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the new item root and not the parent, which
    // keeps bind searching the right tree.
    View root = inflater.inflate(R.layout.item_split_training, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSplitTrainingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run day, rest, select, then selectLayout; id always holds the one in progress, so a
    // break leaves it naming the first view that is absent.
    missingId: {
      id = R.id.planFlow7_day;
      TextView planFlow7Day = ViewBindings.findChildViewById(rootView, id);
      if (planFlow7Day == null) {
        break missingId;
      }

      id = R.id.planFlow7_rest;
      TextView planFlow7Rest = ViewBindings.findChildViewById(rootView, id);
      if (planFlow7Rest == null) {
        break missingId;
      }

      id = R.id.planFlow7_select;
      TextView planFlow7Select = ViewBindings.findChildViewById(rootView, id);
      if (planFlow7Select == null) {
        break missingId;
      }

      id = R.id.planFlow7_selectLayout;
      // Finding the id on a view that is not a LinearLayout fails with a ClassCastException during
      // this lookup, not with the missing-id error below.
      LinearLayout planFlow7SelectLayout = ViewBindings.findChildViewById(rootView, id);
      if (planFlow7SelectLayout == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws after all four lookups have
      // succeeded.
      return new ItemSplitTrainingBinding((ConstraintLayout) rootView, planFlow7Day, planFlow7Rest,
          planFlow7Select, planFlow7SelectLayout);
    }
    // Converts the failed numeric id into a readable resource name, for example
    // com.app.zestlog:id/planFlow7_rest, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
