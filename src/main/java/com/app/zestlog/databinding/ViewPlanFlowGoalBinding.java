/*
 * Binds the three required views of the view_plan_flow_goal layout, two TextViews and a
 * LinearLayout under a ConstraintLayout root, to final fields. Both inflate overloads end in bind,
 * which checks the views in declaration order and throws a NullPointerException naming the first
 * missing ID.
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

public final class ViewPlanFlowGoalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView planFlow1Goal;

  @NonNull
  public final LinearLayout planFlow1GoalLayout;

  @NonNull
  public final TextView planFlowGoalNext;

  private ViewPlanFlowGoalBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView planFlow1Goal, @NonNull LinearLayout planFlow1GoalLayout,
      @NonNull TextView planFlowGoalNext) {
    this.rootView = rootView;
    this.planFlow1Goal = planFlow1Goal;
    this.planFlow1GoalLayout = planFlow1GoalLayout;
    this.planFlowGoalNext = planFlowGoalNext;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPlanFlowGoalBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no parent-based layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPlanFlowGoalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater so that it returns the layout root, which bind needs
    // for its lookups and its cast.
    View root = inflater.inflate(R.layout.view_plan_flow_goal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPlanFlowGoalBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup so that the error path below can report which one failed.
      id = R.id.planFlow1_goal;
      TextView planFlow1Goal = ViewBindings.findChildViewById(rootView, id);
      if (planFlow1Goal == null) {
        break missingId;
      }

      id = R.id.planFlow1_goalLayout;
      LinearLayout planFlow1GoalLayout = ViewBindings.findChildViewById(rootView, id);
      if (planFlow1GoalLayout == null) {
        break missingId;
      }

      id = R.id.planFlowGoal_next;
      TextView planFlowGoalNext = ViewBindings.findChildViewById(rootView, id);
      if (planFlowGoalNext == null) {
        break missingId;
      }

      // Reached only when all three views are found; a root that is not a ConstraintLayout fails
      // the cast here.
      return new ViewPlanFlowGoalBinding((ConstraintLayout) rootView, planFlow1Goal,
          planFlow1GoalLayout, planFlowGoalNext);
    }
    // The resource name is resolved only on failure, so a successful bind never touches Resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
