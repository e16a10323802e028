/*
 * Holds typed references to the 24 required child views of the view_plan_flow_8 layout and to its
 * ConstraintLayout root: 19 TextViews, three RecyclerViews, one LinearLayout and one
 * NestedScrollView. Callers build an instance through either inflate overload, which inflates the
 * layout and passes the root to bind, or call bind on a root they already have. bind checks the
 * views one at a time and stops at the first ID it cannot find, so the private constructor only
 * ever receives non-null views. The fields never change after construction, and the binding sets
 * no text, adapters or listeners itself.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.zestlog.R;

public final class ViewPlanFlow8Binding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which returns the same ConstraintLayout that
   * bind cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Unlike the other fields, this ID has no planFlow8_ prefix. R.id values are shared across the
   * app's layouts, so ViewPlanFlow9Binding looks up the same R.id.linearLayout5, each time within
   * its own root.
   */
  @NonNull
  public final LinearLayout linearLayout5;

  @NonNull
  public final TextView planFlow8Age;

  @NonNull
  public final TextView planFlow8BodyAnalysis;

  /**
   * None of the three RecyclerView fields gets an adapter or layout manager here; the caller must
   * set both before a list lays out any items.
   */
  @NonNull
  public final RecyclerView planFlow8BodyAnalysisRecyclerView;

  @NonNull
  public final TextView planFlow8BodyType;

  @NonNull
  public final TextView planFlow8Download;

  @NonNull
  public final TextView planFlow8Edit;

  @NonNull
  public final TextView planFlow8EquipmentType;

  @NonNull
  public final RecyclerView planFlow8Equipments;

  @NonNull
  public final TextView planFlow8Friday;

  @NonNull
  public final TextView planFlow8Gender;

  @NonNull
  public final TextView planFlow8Goal;

  @NonNull
  public final TextView planFlow8HealthCondition;

  @NonNull
  public final TextView planFlow8Monday;

  @NonNull
  public final TextView planFlow8Saturday;

  /**
   * This scroll view is a descendant found under the root, not the root itself; getRoot still
   * returns the ConstraintLayout.
   */
  @NonNull
  public final NestedScrollView planFlow8ScrollView;

  @NonNull
  public final TextView planFlow8SplitTraining;

  @NonNull
  public final RecyclerView planFlow8SplitTrainingRecyclerView;

  @NonNull
  public final TextView planFlow8Sunday;

  @NonNull
  public final TextView planFlow8Thursday;

  @NonNull
  public final TextView planFlow8TrainingExperience;

  @NonNull
  public final TextView planFlow8TrainingFrequency;

  @NonNull
  public final TextView planFlow8Tuesday;

  @NonNull
  public final TextView planFlow8Wednesday;

  /**
   * Private, so bind is the only way to create an instance. Nineteen of the parameters are
   * TextViews, so two swapped arguments would still compile and bind a field to the wrong view;
   * the argument order must match the parameter list exactly.
   */
  private ViewPlanFlow8Binding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout linearLayout5, @NonNull TextView planFlow8Age,
      @NonNull TextView planFlow8BodyAnalysis,
      @NonNull RecyclerView planFlow8BodyAnalysisRecyclerView, @NonNull TextView planFlow8BodyType,
      @NonNull TextView planFlow8Download, @NonNull TextView planFlow8Edit,
      @NonNull TextView planFlow8EquipmentType, @NonNull RecyclerView planFlow8Equipments,
      @NonNull TextView planFlow8Friday, @NonNull TextView planFlow8Gender,
      @NonNull TextView planFlow8Goal, @NonNull TextView planFlow8HealthCondition,
      @NonNull TextView planFlow8Monday, @NonNull TextView planFlow8Saturday,
      @NonNull NestedScrollView planFlow8ScrollView, @NonNull TextView planFlow8SplitTraining,
      @NonNull RecyclerView planFlow8SplitTrainingRecyclerView, @NonNull TextView planFlow8Sunday,
      @NonNull TextView planFlow8Thursday, @NonNull TextView planFlow8TrainingExperience,
      @NonNull TextView planFlow8TrainingFrequency, @NonNull TextView planFlow8Tuesday,
      @NonNull TextView planFlow8Wednesday) {
    this.rootView = rootView;
    this.linearLayout5 = linearLayout5;
    this.planFlow8Age = planFlow8Age;
    this.planFlow8BodyAnalysis = planFlow8BodyAnalysis;
    this.planFlow8BodyAnalysisRecyclerView = planFlow8BodyAnalysisRecyclerView;
    this.planFlow8BodyType = planFlow8BodyType;
    this.planFlow8Download = planFlow8Download;
    this.planFlow8Edit = planFlow8Edit;
    this.planFlow8EquipmentType = planFlow8EquipmentType;
    this.planFlow8Equipments = planFlow8Equipments;
    this.planFlow8Friday = planFlow8Friday;
    this.planFlow8Gender = planFlow8Gender;
    this.planFlow8Goal = planFlow8Goal;
    this.planFlow8HealthCondition = planFlow8HealthCondition;
    this.planFlow8Monday = planFlow8Monday;
    this.planFlow8Saturday = planFlow8Saturday;
    this.planFlow8ScrollView = planFlow8ScrollView;
    this.planFlow8SplitTraining = planFlow8SplitTraining;
    this.planFlow8SplitTrainingRecyclerView = planFlow8SplitTrainingRecyclerView;
    this.planFlow8Sunday = planFlow8Sunday;
    this.planFlow8Thursday = planFlow8Thursday;
    this.planFlow8TrainingExperience = planFlow8TrainingExperience;
    this.planFlow8TrainingFrequency = planFlow8TrainingFrequency;
    this.planFlow8Tuesday = planFlow8Tuesday;
    this.planFlow8Wednesday = planFlow8Wednesday;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPlanFlow8Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater does not build layout params from the root's layout_*
    // attributes; the container that later adds getRoot() decides them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPlanFlow8Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed whatever attachToParent says. Attaching here would make inflate return
    // parent, and bind would then search parent and cast it to ConstraintLayout. Passing parent
    // still lets the root's layout params be built for that container.
    View root = inflater.inflate(R.layout.view_plan_flow_8, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; parent must then be non-null, or this throws
      // NullPointerException before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPlanFlow8Binding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that its last value survives a break and reaches the
    // error path below.
    int id;
    missingId: {
      id = R.id.linearLayout5;
      // The result type is inferred from the variable, so a view that has this ID but another
      // class fails here with ClassCastException instead of reaching the null check.
      LinearLayout linearLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout5 == null) {
        break missingId;
      }

      id = R.id.planFlow8_age;
      TextView planFlow8Age = ViewBindings.findChildViewById(rootView, id);
      if (planFlow8Age == null) {
        break missingId;
      }

      id = R.id.planFlow8_bodyAnalysis;
      TextView planFlow8BodyAnalysis = ViewBindings.findChildViewById(rootView, id);
      if (planFlow8BodyAnalysis == null) {
        break missingId;
      }

      id = R.id.planFlow8_bodyAnalysisRecyclerView;
      RecyclerView planFlow8BodyAnalysisRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (planFlow8BodyAnalysisRecyclerView == null) {
        break missingId;
      }

      id = R.id.planFlow8_bodyType;
      TextView planFlow8BodyType = ViewBindings.findChildViewById(rootView, id);
      if (planFlow8BodyType == null) {
        break missingId;
      }

      id = R.id.planFlow8_download;
      TextView planFlow8Download = ViewBindings.findChildViewById(rootView, id);
      if (planFlow8Download == null) {
        break missingId;
      }

      id = R.id.planFlow8_edit;
      TextView planFlow8Edit = ViewBindings.findChildViewById(rootView, id);
      if (planFlow8Edit == null) {
        break missingId;
      }

      id = R.id.planFlow8_equipmentType;
      TextView planFlow8EquipmentType = ViewBindings.findChildViewById(rootView, id);
      if (planFlow8EquipmentType == null) {
        break missingId;
      }

      id = R.id.planFlow8_equipments;
      RecyclerView planFlow8Equipments = ViewBindings.findChildViewById(rootView, id);
      if (planFlow8Equipments == null) {
        break missingId;
      }

      // Lookups follow the alphabetical order of the field names, so the weekdays come friday,
      // monday, saturday, sunday, thursday, tuesday, wednesday, not week order. That order decides
      // which ID is reported: if both planFlow8_monday and planFlow8_sunday are missing, only
      // planFlow8_monday appears in the message.
      id = R.id.planFlow8_friday;
      TextView planFlow8Friday = ViewBindings.findChildViewById(rootView, id);
      if (planFlow8Friday == null) {
        break missingId;
      }

      id = R.id.planFlow8_gender;
      TextView planFlow8Gender = ViewBindings.findChildViewById(rootView, id);
      if (planFlow8Gender == null) {
        break missingId;
      }

      id = R.id.planFlow8_goal;
      TextView planFlow8Goal = ViewBindings.findChildViewById(rootView, id);
      if (planFlow8Goal == null) {
        break missingId;
      }

      id = R.id.planFlow8_healthCondition;
      TextView planFlow8HealthCondition = ViewBindings.findChildViewById(rootView, id);
      if (planFlow8HealthCondition == null) {
        break missingId;
      }

      id = R.id.planFlow8_monday;
      TextView planFlow8Monday = ViewBindings.findChildViewById(rootView, id);
      if (planFlow8Monday == null) {
        break missingId;
      }

      id = R.id.planFlow8_saturday;
      TextView planFlow8Saturday = ViewBindings.findChildViewById(rootView, id);
      if (planFlow8Saturday == null) {
        break missingId;
      }

      // Views nested inside this scroll view are still found, because each lookup searches the
      // root's whole subtree.
      id = R.id.planFlow8_scrollView;
      NestedScrollView planFlow8ScrollView = ViewBindings.findChildViewById(rootView, id);
      if (planFlow8ScrollView == null) {
        break missingId;
      }

      id = R.id.planFlow8_splitTraining;
      TextView planFlow8SplitTraining = ViewBindings.findChildViewById(rootView, id);
      if (planFlow8SplitTraining == null) {
        break missingId;
      }

      id = R.id.planFlow8_splitTrainingRecyclerView;
      RecyclerView planFlow8SplitTrainingRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (planFlow8SplitTrainingRecyclerView == null) {
        break missingId;
      }

      id = R.id.planFlow8_sunday;
      TextView planFlow8Sunday = ViewBindings.findChildViewById(rootView, id);
      if (planFlow8Sunday == null) {
        break missingId;
      }

      id = R.id.planFlow8_thursday;
      TextView planFlow8Thursday = ViewBindings.findChildViewById(rootView, id);
      if (planFlow8Thursday == null) {
        break missingId;
      }

      id = R.id.planFlow8_trainingExperience;
      TextView planFlow8TrainingExperience = ViewBindings.findChildViewById(rootView, id);
      if (planFlow8TrainingExperience == null) {
        break missingId;
      }

      id = R.id.planFlow8_trainingFrequency;
      TextView planFlow8TrainingFrequency = ViewBindings.findChildViewById(rootView, id);
      if (planFlow8TrainingFrequency == null) {
        break missingId;
      }

      // Worked case: if only planFlow8_tuesday is absent, the 22 lookups before it succeed, this
      // one returns null, and bind throws without checking planFlow8_wednesday.
      id = R.id.planFlow8_tuesday;
      TextView planFlow8Tuesday = ViewBindings.findChildViewById(rootView, id);
      if (planFlow8Tuesday == null) {
        break missingId;
      }

      id = R.id.planFlow8_wednesday;
      TextView planFlow8Wednesday = ViewBindings.findChildViewById(rootView, id);
      if (planFlow8Wednesday == null) {
        break missingId;
      }

      // Reached only when all 24 lookups returned non-null. The root is cast only at this point,
      // and the cast throws ClassCastException if bind was given a root that is not a
      // ConstraintLayout.
      return new ViewPlanFlow8Binding((ConstraintLayout) rootView, linearLayout5, planFlow8Age,
          planFlow8BodyAnalysis, planFlow8BodyAnalysisRecyclerView, planFlow8BodyType,
          planFlow8Download, planFlow8Edit, planFlow8EquipmentType, planFlow8Equipments,
          planFlow8Friday, planFlow8Gender, planFlow8Goal, planFlow8HealthCondition,
          planFlow8Monday, planFlow8Saturday, planFlow8ScrollView, planFlow8SplitTraining,
          planFlow8SplitTrainingRecyclerView, planFlow8Sunday, planFlow8Thursday,
          planFlow8TrainingExperience, planFlow8TrainingFrequency, planFlow8Tuesday,
          planFlow8Wednesday);
    }
    // id still holds the failing ID. getResourceName turns it into its package:type/entry form and
    // throws Resources.NotFoundException if the ID has no resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    // The message names only the first missing view, even when several are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
