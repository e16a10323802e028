/*
 * Binds the four required child views of the view_plan_flow_7 layout, found under a
 * ConstraintLayout root, to final fields so callers need no lookups of their own. Both inflate
 * overloads turn the layout into views and pass the root to bind. bind checks each ID in turn,
 * builds the instance only when every view is found, and otherwise throws a NullPointerException
 * naming the first missing ID.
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

public final class ViewPlanFlow7Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView planFlow7Next;

  @NonNull
  public final TextView planFlow7SplitTraining;

  @NonNull
  public final LinearLayout planFlow7SplitTrainingLayout;

  @NonNull
  public final RecyclerView planFlow7SplitTrainingRecyclerView;

  private ViewPlanFlow7Binding(@NonNull ConstraintLayout rootView,
      @NonNull TextView planFlow7Next, @NonNull TextView planFlow7SplitTraining,
      @NonNull LinearLayout planFlow7SplitTrainingLayout,
      @NonNull RecyclerView planFlow7SplitTrainingRecyclerView) {
    this.rootView = rootView;
    this.planFlow7Next = planFlow7Next;
    this.planFlow7SplitTraining = planFlow7SplitTraining;
    this.planFlow7SplitTrainingLayout = planFlow7SplitTrainingLayout;
    this.planFlow7SplitTrainingRecyclerView = planFlow7SplitTrainingRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPlanFlow7Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes are not turned into layout params; whichever
    // container later adds getRoot() supplies its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPlanFlow7Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. With true it would return parent instead of the
    // layout root, and bind would then search and cast the wrong view. Passing parent still lets
    // the root's layout params be built for that container.
    View root = inflater.inflate(R.layout.view_plan_flow_7, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPlanFlow7Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is written before every lookup, so after a break it holds the ID that failed and the
      // error path can name it.
      id = R.id.planFlow7_next;
      TextView planFlow7Next = ViewBindings.findChildViewById(rootView, id);
      if (planFlow7Next == null) {
        break missingId;
      }

      id = R.id.planFlow7_splitTraining;
      TextView planFlow7SplitTraining = ViewBindings.findChildViewById(rootView, id);
      if (planFlow7SplitTraining == null) {
        break missingId;
      }

      id = R.id.planFlow7_splitTrainingLayout;
      LinearLayout planFlow7SplitTrainingLayout = ViewBindings.findChildViewById(rootView, id);
      if (planFlow7SplitTrainingLayout == null) {
        break missingId;
      }

      id = R.id.planFlow7_splitTrainingRecyclerView;
      RecyclerView planFlow7SplitTrainingRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (planFlow7SplitTrainingRecyclerView == null) {
        break missingId;
      }

      // The cast runs only after all four lookups succeed and throws ClassCastException if bind
      // was handed a root of another class.
      return new ViewPlanFlow7Binding((ConstraintLayout) rootView, planFlow7Next,
          planFlow7SplitTraining, planFlow7SplitTrainingLayout,
          planFlow7SplitTrainingRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
