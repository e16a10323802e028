/*
 * Gives typed access to the four views of the view_plan_flow_3 layout: a body-analysis-type text
 * view and the linear layout around it, a next text view, and a RecyclerView. Both inflate
 * overloads go through bind, which can also be called directly with a root that is already
 * inflated. bind requires all four views, and it throws with the first missing ID instead of
 * returning a partial binding. The references are final and cannot be changed after construction.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.zestlog.R;

public final class ViewPlanFlow3Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView planFlow3BodyAnalysisType;

  @NonNull
  public final LinearLayout planFlow3BodyAnalysisTypeLayout;

  @NonNull
  public final TextView planFlow3Next;

  @NonNull
  public final RecyclerView planFlowBodyAnalysisRecyclerView;

  /**
   * Receives only non-null views, because bind returns before this call whenever a lookup fails.
   */
  private ViewPlanFlow3Binding(@NonNull ConstraintLayout rootView,
      @NonNull TextView planFlow3BodyAnalysisType,
      @NonNull LinearLayout planFlow3BodyAnalysisTypeLayout, @NonNull TextView planFlow3Next,
      @NonNull RecyclerView planFlowBodyAnalysisRecyclerView) {
    this.rootView = rootView;
    this.planFlow3BodyAnalysisType = planFlow3BodyAnalysisType;
    this.planFlow3BodyAnalysisTypeLayout = planFlow3BodyAnalysisTypeLayout;
    this.planFlow3Next = planFlow3Next;
    this.planFlowBodyAnalysisRecyclerView = planFlowBodyAnalysisRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPlanFlow3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPlanFlow3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root and not the parent; the parent
    // only supplies layout params until addView below attaches the root.
    View root = inflater.inflate(R.layout.view_plan_flow_3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPlanFlow3Binding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the first missing one can be reported.
    int id;
    // Breaking out of the labeled block skips the return, so control falls to the throw with id
    // set to the view last looked up. For example, a layout without planFlow3_next passes the
    // first two checks and reports planFlow3_next.
    missingId: {
      id = R.id.planFlow3_bodyAnalysisType;
      TextView planFlow3BodyAnalysisType = ViewBindings.findChildViewById(rootView, id);
      if (planFlow3BodyAnalysisType == null) {
        break missingId;
      }

      id = R.id.planFlow3_bodyAnalysisTypeLayout;
      LinearLayout planFlow3BodyAnalysisTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (planFlow3BodyAnalysisTypeLayout == null) {
        break missingId;
      }

      id = R.id.planFlow3_next;
      TextView planFlow3Next = ViewBindings.findChildViewById(rootView, id);
      if (planFlow3Next == null) {
        break missingId;
      }

      id = R.id.planFlow_bodyAnalysisRecyclerView;
      RecyclerView planFlowBodyAnalysisRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (planFlowBodyAnalysisRecyclerView == null) {
        break missingId;
      }

      // The order of the arguments must match the constructor's parameters; the two TextViews
      // share a type, so swapping them would still compile but would bind the wrong view.
      return new ViewPlanFlow3Binding((ConstraintLayout) rootView, planFlow3BodyAnalysisType,
          planFlow3BodyAnalysisTypeLayout, planFlow3Next, planFlowBodyAnalysisRecyclerView);
    }
    // The int ID is turned into its resource name so the NullPointerException names the view that
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
