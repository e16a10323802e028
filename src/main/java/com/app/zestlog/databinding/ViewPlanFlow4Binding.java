/*
 * Collects the five views of the view_plan_flow_4 layout: a next text view, a workout-type
 * RecyclerView, a description text view, an info image, and the linear layout that holds the info.
 * Callers get a binding from an inflate overload or from bind, and every path goes through bind's
 * lookups. bind returns a binding only after it finds all five IDs. Otherwise it throws an
 * exception that names the first missing ID. The root stays private and is read through getRoot.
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

public final class ViewPlanFlow4Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView planFlow4Next;

  @NonNull
  public final RecyclerView planFlowWorkoutTypeRecyclerView;

  @NonNull
  public final TextView workoutDesc;

  @NonNull
  public final ImageView workoutInfo;

  @NonNull
  public final LinearLayout workoutInfoLayout;

  /**
   * Private; bind is the only caller, and it passes each view after its null check.
   */
  private ViewPlanFlow4Binding(@NonNull ConstraintLayout rootView, @NonNull TextView planFlow4Next,
      @NonNull RecyclerView planFlowWorkoutTypeRecyclerView, @NonNull TextView workoutDesc,
      @NonNull ImageView workoutInfo, @NonNull LinearLayout workoutInfoLayout) {
    this.rootView = rootView;
    this.planFlow4Next = planFlow4Next;
    this.planFlowWorkoutTypeRecyclerView = planFlowWorkoutTypeRecyclerView;
    this.workoutDesc = workoutDesc;
    this.workoutInfo = workoutInfo;
    this.workoutInfoLayout = workoutInfoLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPlanFlow4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPlanFlow4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView afterwards means the view handed to bind is the
    // inflated root even when a parent is given.
    View root = inflater.inflate(R.layout.view_plan_flow_4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPlanFlow4Binding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the first missing one can be reported.
    int id;
    // Lookups run in this order: next, the RecyclerView, the description, the info image, then its
    // layout. A null at any step breaks out to the throw with id unchanged; e.g. a missing
    // workoutInfo reports R.id.workoutInfo after the first three pass.
    missingId: {
      id = R.id.planFlow4_next;
      TextView planFlow4Next = ViewBindings.findChildViewById(rootView, id);
      if (planFlow4Next == null) {
        break missingId;
      }

      id = R.id.planFlow_workoutTypeRecyclerView;
      RecyclerView planFlowWorkoutTypeRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (planFlowWorkoutTypeRecyclerView == null) {
        break missingId;
      }

      id = R.id.workout_desc;
      TextView workoutDesc = ViewBindings.findChildViewById(rootView, id);
      if (workoutDesc == null) {
        break missingId;
      }

      id = R.id.workoutInfo;
      // The found view is cast to ImageView on assignment, so a view with this ID of another type
      // throws ClassCastException and not the missing-view error.
      ImageView workoutInfo = ViewBindings.findChildViewById(rootView, id);
      if (workoutInfo == null) {
        break missingId;
      }

      id = R.id.workoutInfoLayout;
      LinearLayout workoutInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (workoutInfoLayout == null) {
        break missingId;
      }

      // Runs only when every lookup returned a view; the root must be a ConstraintLayout or the
      // cast throws.
      return new ViewPlanFlow4Binding((ConstraintLayout) rootView, planFlow4Next,
          planFlowWorkoutTypeRecyclerView, workoutDesc, workoutInfo, workoutInfoLayout);
    }
    // getResourceName yields the full resource name of the failed ID for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
