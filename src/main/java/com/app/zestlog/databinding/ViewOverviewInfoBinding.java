/*
 * Wraps an inflated overview layout and exposes its ConstraintLayout root plus 21 required
 * children: 18 TextViews and three RecyclerViews. Either inflate overload creates the view tree
 * and passes it to bind. bind looks up each child by ID in a fixed order and gives up at the first
 * one it cannot find, throwing a NullPointerException that names it. Only when all 21 are present
 * does it call the private constructor, so every public field is non-null and assigned once for
 * the life of the object.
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

/**
 * The type View overview info binding.
 */
public final class ViewOverviewInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView ageCategory;

  @NonNull
  public final TextView bodyAnalysis;

  /**
   * This and the other two RecyclerView fields are bound as bare views; nothing here sets an
   * adapter or a layout manager on them.
   */
  @NonNull
  public final RecyclerView bodyAnalysisRecyclerView;

  @NonNull
  public final TextView equipmentType;

  @NonNull
  public final RecyclerView equipmentsRecyclerView;

  /**
   * fr, mo, sa, su, th, tu and we are plain TextViews, each looked up and required like the rest;
   * the binding attaches no meaning to them beyond their IDs.
   */
  @NonNull
  public final TextView fr;

  @NonNull
  public final TextView gender;

  @NonNull
  public final TextView goal;

  @NonNull
  public final TextView healthCondition;

  @NonNull
  public final TextView mo;

  @NonNull
  public final TextView sa;

  @NonNull
  public final TextView su;

  @NonNull
  public final TextView textView42;

  @NonNull
  public final TextView th;

  @NonNull
  public final TextView trainingExperience;

  @NonNull
  public final TextView trainingFrequency;

  @NonNull
  public final TextView tu;

  @NonNull
  public final TextView we;

  @NonNull
  public final TextView weeklySplitTraining;

  @NonNull
  public final RecyclerView weeklySplitTrainingRecyclerView;

  @NonNull
  public final TextView yourBodyType;

  /**
   * Private, so instances come only from bind, which passes the children already checked non-null
   * in the same order as these parameters.
   */
  private ViewOverviewInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView ageCategory, @NonNull TextView bodyAnalysis,
      @NonNull RecyclerView bodyAnalysisRecyclerView, @NonNull TextView equipmentType,
      @NonNull RecyclerView equipmentsRecyclerView, @NonNull TextView fr, @NonNull TextView gender,
      @NonNull TextView goal, @NonNull TextView healthCondition, @NonNull TextView mo,
      @NonNull TextView sa, @NonNull TextView su, @NonNull TextView textView42, @NonNull TextView th,
      @NonNull TextView trainingExperience, @NonNull TextView trainingFrequency,
      @NonNull TextView tu, @NonNull TextView we, @NonNull TextView weeklySplitTraining,
      @NonNull RecyclerView weeklySplitTrainingRecyclerView, @NonNull TextView yourBodyType) {
    this.rootView = rootView;
    this.ageCategory = ageCategory;
    this.bodyAnalysis = bodyAnalysis;
    this.bodyAnalysisRecyclerView = bodyAnalysisRecyclerView;
    this.equipmentType = equipmentType;
    this.equipmentsRecyclerView = equipmentsRecyclerView;
    this.fr = fr;
    this.gender = gender;
    this.goal = goal;
    this.healthCondition = healthCondition;
    this.mo = mo;
    this.sa = sa;
    this.su = su;
    this.textView42 = textView42;
    this.th = th;
    this.trainingExperience = trainingExperience;
    this.trainingFrequency = trainingFrequency;
    this.tu = tu;
    this.we = we;
    this.weeklySplitTraining = weeklySplitTraining;
    this.weeklySplitTrainingRecyclerView = weeklySplitTrainingRecyclerView;
    this.yourBodyType = yourBodyType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout that bind received, which on the inflate paths is the freshly
    // inflated root.
    return rootView;
  }

  /**
   * Inflate view overview info binding.
   *
   * @param inflater the inflater
   * @return the view overview info binding
   */
  @NonNull
  public static ViewOverviewInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the new root detached and without layout parameters from any container.
    return inflate(inflater, null, false);
  }

  /**
   * Inflate view overview info binding.
   *
   * @param inflater the inflater
   * @param parent the parent
   * @param attachToParent the attach to parent
   * @return the view overview info binding
   */
  @NonNull
  public static ViewOverviewInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater size the root for that container
    // without adding it. The add happens below only when requested, so parent must be non-null in
    // that case.
    View root = inflater.inflate(R.layout.view_overview_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind view overview info binding.
   *
   * @param rootView the root view
   * @return the view overview info binding
   */
  @NonNull
  public static ViewOverviewInfoBinding bind(@NonNull View rootView) {
    // Each step sets id before its lookup, so a break leaves id holding exactly the ID that
    // failed. If both goal and yourBodyType were absent, the error names goal because it is
    // reached first.
    int id;
    missingId: {
      // Lookups follow the field order, and the first ID not found under rootView ends the block.
      // Later IDs are then never checked, so one failure hides any others.
      id = R.id.ageCategory;
      TextView ageCategory = ViewBindings.findChildViewById(rootView, id);
      if (ageCategory == null) {
        break missingId;
      }

      id = R.id.bodyAnalysis;
      TextView bodyAnalysis = ViewBindings.findChildViewById(rootView, id);
      if (bodyAnalysis == null) {
        break missingId;
      }

      id = R.id.bodyAnalysisRecyclerView;
      RecyclerView bodyAnalysisRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (bodyAnalysisRecyclerView == null) {
        break missingId;
      }

      id = R.id.equipmentType;
      TextView equipmentType = ViewBindings.findChildViewById(rootView, id);
      if (equipmentType == null) {
        break missingId;
      }

      id = R.id.equipmentsRecyclerView;
      RecyclerView equipmentsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (equipmentsRecyclerView == null) {
        break missingId;
      }

      id = R.id.fr;
      TextView fr = ViewBindings.findChildViewById(rootView, id);
      if (fr == null) {
        break missingId;
      }

      id = R.id.gender;
      TextView gender = ViewBindings.findChildViewById(rootView, id);
      if (gender == null) {
        break missingId;
      }

      id = R.id.goal;
      TextView goal = ViewBindings.findChildViewById(rootView, id);
      if (goal == null) {
        break missingId;
      }

      id = R.id.healthCondition;
      TextView healthCondition = ViewBindings.findChildViewById(rootView, id);
      if (healthCondition == null) {
        break missingId;
      }

      id = R.id.mo;
      TextView mo = ViewBindings.findChildViewById(rootView, id);
      if (mo == null) {
        break missingId;
      }

      id = R.id.sa;
      TextView sa = ViewBindings.findChildViewById(rootView, id);
      if (sa == null) {
        break missingId;
      }

      id = R.id.su;
      TextView su = ViewBindings.findChildViewById(rootView, id);
      if (su == null) {
        break missingId;
      }

      id = R.id.textView42;
      TextView textView42 = ViewBindings.findChildViewById(rootView, id);
      if (textView42 == null) {
        break missingId;
      }

      id = R.id.th;
      TextView th = ViewBindings.findChildViewById(rootView, id);
      if (th == null) {
        break missingId;
      }

      id = R.id.trainingExperience;
      TextView trainingExperience = ViewBindings.findChildViewById(rootView, id);
      if (trainingExperience == null) {
        break missingId;
      }

      id = R.id.trainingFrequency;
      TextView trainingFrequency = ViewBindings.findChildViewById(rootView, id);
      if (trainingFrequency == null) {
        break missingId;
      }

      id = R.id.tu;
      TextView tu = ViewBindings.findChildViewById(rootView, id);
      if (tu == null) {
        break missingId;
      }

      id = R.id.we;
      TextView we = ViewBindings.findChildViewById(rootView, id);
      if (we == null) {
        break missingId;
      }

      id = R.id.weeklySplitTraining;
      TextView weeklySplitTraining = ViewBindings.findChildViewById(rootView, id);
      if (weeklySplitTraining == null) {
        break missingId;
      }

      // weeklySplitTraining and weeklySplitTrainingRecyclerView are separate IDs; finding the
      // TextView does not satisfy this check.
      id = R.id.weeklySplitTrainingRecyclerView;
      RecyclerView weeklySplitTrainingRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (weeklySplitTrainingRecyclerView == null) {
        break missingId;
      }

      id = R.id.yourBodyType;
      TextView yourBodyType = ViewBindings.findChildViewById(rootView, id);
      if (yourBodyType == null) {
        break missingId;
      }

      // Casting requires the root itself to be a ConstraintLayout; any other root type throws
      // ClassCastException here despite all children being present.
      return new ViewOverviewInfoBinding((ConstraintLayout) rootView, ageCategory, bodyAnalysis,
          bodyAnalysisRecyclerView, equipmentType, equipmentsRecyclerView, fr, gender, goal,
          healthCondition, mo, sa, su, textView42, th, trainingExperience, trainingFrequency, tu,
          we, weeklySplitTraining, weeklySplitTrainingRecyclerView, yourBodyType);
    }
    // Only reachable through a break. For example, with only the last view absent, the message
    // ends with the resource name for yourBodyType.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
