/*
 * Binds the view_plan_flow_2 layout to two typed references: a next text view and a RecyclerView.
 * The inflate overloads inflate the layout and hand its root to bind. bind checks that both views
 * are present before it constructs the binding, and otherwise throws with the missing ID.
 */
package com.app.zestlog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.zestlog.R;

public final class ViewPlanFlow2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView planFlow2Next;

  @NonNull
  public final RecyclerView planFlowBodyTypesRecyclerView;

  private ViewPlanFlow2Binding(@NonNull ConstraintLayout rootView, @NonNull TextView planFlow2Next,
      @NonNull RecyclerView planFlowBodyTypesRecyclerView) {
    this.rootView = rootView;
    this.planFlow2Next = planFlow2Next;
    this.planFlowBodyTypesRecyclerView = planFlowBodyTypesRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPlanFlow2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPlanFlow2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view the layout's own root, which bind
    // needs. Attaching happens separately below, and only on request.
    View root = inflater.inflate(R.layout.view_plan_flow_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPlanFlow2Binding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the first missing one can be reported.
    int id;
    // Lookups run in a fixed order: the next view, then the RecyclerView. Any null breaks out of
    // this block to the throw, with id still holding the ID that failed; e.g. if only the
    // RecyclerView is absent, the message names planFlow_bodyTypesRecyclerView.
    missingId: {
      id = R.id.planFlow2_next;
      TextView planFlow2Next = ViewBindings.findChildViewById(rootView, id);
      if (planFlow2Next == null) {
        break missingId;
      }

      id = R.id.planFlow_bodyTypesRecyclerView;
      RecyclerView planFlowBodyTypesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (planFlowBodyTypesRecyclerView == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded; the root cast to ConstraintLayout fails with
      // ClassCastException if the layout's root is of another type.
      return new ViewPlanFlow2Binding((ConstraintLayout) rootView, planFlow2Next,
          planFlowBodyTypesRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
