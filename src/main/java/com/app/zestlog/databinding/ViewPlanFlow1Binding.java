/*
 * Holds typed references to the views of the view_plan_flow_1 layout: three text views for age,
 * gender and health condition, the linear layout around each one, and a next text view. Callers
 * either inflate the layout through an inflate overload, which ends in bind, or pass an already
 * inflated root straight to bind. bind looks up all seven views by ID and builds the binding only
 * when every one is found. Otherwise it throws an exception naming the first ID it could not find.
 * Every field is final and set once in the private constructor, so a binding keeps the views found
 * when it was bound.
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

public final class ViewPlanFlow1Binding implements ViewBinding {
  /**
   * Private and reached through getRoot; it is typed as ConstraintLayout because bind casts the
   * inflated root to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView planFlow1Age;

  @NonNull
  public final LinearLayout planFlow1AgeLayout;

  @NonNull
  public final TextView planFlow1Gender;

  @NonNull
  public final LinearLayout planFlow1GenderLayout;

  @NonNull
  public final TextView planFlow1HealthCondition;

  @NonNull
  public final LinearLayout planFlow1HealthConditionLayout;

  @NonNull
  public final TextView planFlowNext;

  /**
   * Private, so instances come only from bind, which has already checked each argument for null.
   */
  private ViewPlanFlow1Binding(@NonNull ConstraintLayout rootView, @NonNull TextView planFlow1Age,
      @NonNull LinearLayout planFlow1AgeLayout, @NonNull TextView planFlow1Gender,
      @NonNull LinearLayout planFlow1GenderLayout, @NonNull TextView planFlow1HealthCondition,
      @NonNull LinearLayout planFlow1HealthConditionLayout, @NonNull TextView planFlowNext) {
    this.rootView = rootView;
    this.planFlow1Age = planFlow1Age;
    this.planFlow1AgeLayout = planFlow1AgeLayout;
    this.planFlow1Gender = planFlow1Gender;
    this.planFlow1GenderLayout = planFlow1GenderLayout;
    this.planFlow1HealthCondition = planFlow1HealthCondition;
    this.planFlow1HealthConditionLayout = planFlow1HealthConditionLayout;
    this.planFlowNext = planFlowNext;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPlanFlow1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPlanFlow1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching, because with true LayoutInflater
    // returns the parent instead of the inflated view, and bind needs the layout's own root; the
    // parent is still used to create the root's layout params.
    View root = inflater.inflate(R.layout.view_plan_flow_1, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPlanFlow1Binding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the first missing one can be reported.
    int id;
    // Each lookup sets id before it searches and leaves this block on a null result, so the throw
    // below only sees the ID that failed; e.g. with planFlow1_gender absent, the two age views
    // pass and id stays R.id.planFlow1_gender.
    missingId: {
      id = R.id.planFlow1_age;
      TextView planFlow1Age = ViewBindings.findChildViewById(rootView, id);
      if (planFlow1Age == null) {
        break missingId;
      }

      id = R.id.planFlow1_ageLayout;
      LinearLayout planFlow1AgeLayout = ViewBindings.findChildViewById(rootView, id);
      if (planFlow1AgeLayout == null) {
        break missingId;
      }

      id = R.id.planFlow1_gender;
      TextView planFlow1Gender = ViewBindings.findChildViewById(rootView, id);
      if (planFlow1Gender == null) {
        break missingId;
      }

      id = R.id.planFlow1_genderLayout;
      LinearLayout planFlow1GenderLayout = ViewBindings.findChildViewById(rootView, id);
      if (planFlow1GenderLayout == null) {
        break missingId;
      }

      id = R.id.planFlow1_healthCondition;
      TextView planFlow1HealthCondition = ViewBindings.findChildViewById(rootView, id);
      if (planFlow1HealthCondition == null) {
        break missingId;
      }

      id = R.id.planFlow1_healthConditionLayout;
      LinearLayout planFlow1HealthConditionLayout = ViewBindings.findChildViewById(rootView, id);
      if (planFlow1HealthConditionLayout == null) {
        break missingId;
      }

      id = R.id.planFlow_next;
      TextView planFlowNext = ViewBindings.findChildViewById(rootView, id);
      if (planFlowNext == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ViewPlanFlow1Binding((ConstraintLayout) rootView, planFlow1Age, planFlow1AgeLayout,
          planFlow1Gender, planFlow1GenderLayout, planFlow1HealthCondition,
          planFlow1HealthConditionLayout, planFlowNext);
    }
    // getResourceName turns the int ID into its package:type/entry name, so the message names the
    // view and not a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
