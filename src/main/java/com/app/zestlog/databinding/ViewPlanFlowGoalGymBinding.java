/*
 * Binds the four required views of the view_plan_flow_goal_gym layout (an ImageView, a
 * LinearLayout, a TextView and a RecyclerView) to final fields, alongside the ConstraintLayout
 * root. inflate produces the view tree and passes its root to bind. bind looks up each ID in turn
 * and builds the instance only if all four are found. The first missing ID stops binding with a
 * NullPointerException whose message names it.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.zestlog.R;

public final class ViewPlanFlowGoalGymBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound as an ImageView, so only ImageView members are available through this field.
   */
  @NonNull
  public final ImageView planFlowGoalCheckBox;

  @NonNull
  public final LinearLayout planFlowGoalCheckBoxLayout;

  @NonNull
  public final TextView planFlowGoalNext1;

  /**
   * The caller must give this RecyclerView an adapter and a layout manager; bind sets neither.
   */
  @NonNull
  public final RecyclerView planFlowGoalRecyclerView;

  private ViewPlanFlowGoalGymBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView planFlowGoalCheckBox, @NonNull LinearLayout planFlowGoalCheckBoxLayout,
      @NonNull TextView planFlowGoalNext1, @NonNull RecyclerView planFlowGoalRecyclerView) {
    this.rootView = rootView;
    this.planFlowGoalCheckBox = planFlowGoalCheckBox;
    this.planFlowGoalCheckBoxLayout = planFlowGoalCheckBoxLayout;
    this.planFlowGoalNext1 = planFlowGoalNext1;
    this.planFlowGoalRecyclerView = planFlowGoalRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPlanFlowGoalGymBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPlanFlowGoalGymBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it returns the layout's root rather than parent; bind relies
    // on that for its search and its cast. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.view_plan_flow_goal_gym, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPlanFlowGoalGymBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups follow the order of the field names, not the ID strings, so planFlowGoal_next1 is
      // checked before planFlow_goalRecyclerView.
      id = R.id.planFlow_goalCheckBox;
      ImageView planFlowGoalCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (planFlowGoalCheckBox == null) {
        break missingId;
      }

      id = R.id.planFlow_goalCheckBoxLayout;
      LinearLayout planFlowGoalCheckBoxLayout = ViewBindings.findChildViewById(rootView, id);
      if (planFlowGoalCheckBoxLayout == null) {
        break missingId;
      }

      id = R.id.planFlowGoal_next1;
      TextView planFlowGoalNext1 = ViewBindings.findChildViewById(rootView, id);
      if (planFlowGoalNext1 == null) {
        break missingId;
      }

      id = R.id.planFlow_goalRecyclerView;
      RecyclerView planFlowGoalRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (planFlowGoalRecyclerView == null) {
        break missingId;
      }

      // The cast to ConstraintLayout comes after all four lookups and throws ClassCastException
      // for a root of any other class.
      return new ViewPlanFlowGoalGymBinding((ConstraintLayout) rootView, planFlowGoalCheckBox,
          planFlowGoalCheckBoxLayout, planFlowGoalNext1, planFlowGoalRecyclerView);
    }
    // getResourceName gives the full resource name of the failing ID and throws
    // Resources.NotFoundException if that ID has no entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
