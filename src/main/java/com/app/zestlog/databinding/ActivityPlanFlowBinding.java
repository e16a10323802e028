/*
 * Wraps the activity_plan_flow layout in typed, final references so callers reach its views
 * without calling findViewById themselves. The header text, back image and seek bar are held as
 * plain views. The notification bar, loading overlay, the nine numbered step panels and the two
 * goal panels are each held as their own nested binding. Control always runs inflate, then bind,
 * then the private constructor. bind checks every ID and throws when one is absent, so a binding
 * is only built when the layout has all sixteen children.
 */
package com.app.zestlog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.zestlog.R;

/**
 * Every field is final and the constructor is private, so instances come only from bind and never
 * change after it.
 */
public final class ActivityPlanFlowBinding implements ViewBinding {
  /**
   * Kept private and typed as ConstraintLayout, so getRoot can return the layout's root without a
   * cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  /**
   * This holds a binding, not a View; the included view itself is reached through the nested
   * binding's getRoot.
   */
  @NonNull
  public final NotificationBottomBinding bottomNotification;

  @NonNull
  public final TextView header;

  @NonNull
  public final LayoutLoadingBinding loading;

  /**
   * Each step panel gets its own binding object, even though planFlow1 to planFlow9 share a naming
   * pattern.
   */
  @NonNull
  public final ViewPlanFlow1Binding planFlow1;

  @NonNull
  public final ViewPlanFlow2Binding planFlow2;

  @NonNull
  public final ViewPlanFlow3Binding planFlow3;

  @NonNull
  public final ViewPlanFlow4Binding planFlow4;

  @NonNull
  public final ViewPlanFlow5Binding planFlow5;

  @NonNull
  public final ViewPlanFlow6Binding planFlow6;

  @NonNull
  public final ViewPlanFlow7Binding planFlow7;

  @NonNull
  public final ViewPlanFlow8Binding planFlow8;

  @NonNull
  public final ViewPlanFlow9Binding planFlow9;

  @NonNull
  public final ViewPlanFlowGoalBinding planFlowGoal;

  @NonNull
  public final ViewPlanFlowGoalGymBinding planFlowGoalGym;

  @NonNull
  public final SeekBar planFlowSeekBar;

  /**
   * Only bind calls this, and only after every lookup has returned a non-null result, so no field
   * is ever null.
   */
  private ActivityPlanFlowBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView back,
      @NonNull NotificationBottomBinding bottomNotification,
      @NonNull TextView header,
      @NonNull LayoutLoadingBinding loading,
      @NonNull ViewPlanFlow1Binding planFlow1,
      @NonNull ViewPlanFlow2Binding planFlow2,
      @NonNull ViewPlanFlow3Binding planFlow3,
      @NonNull ViewPlanFlow4Binding planFlow4,
      @NonNull ViewPlanFlow5Binding planFlow5,
      @NonNull ViewPlanFlow6Binding planFlow6,
      @NonNull ViewPlanFlow7Binding planFlow7,
      @NonNull ViewPlanFlow8Binding planFlow8,
      @NonNull ViewPlanFlow9Binding planFlow9,
      @NonNull ViewPlanFlowGoalBinding planFlowGoal,
      @NonNull ViewPlanFlowGoalGymBinding planFlowGoalGym,
      @NonNull SeekBar planFlowSeekBar) {
    this.rootView = rootView;
    this.back = back;
    this.bottomNotification = bottomNotification;
    this.header = header;
    this.loading = loading;
    this.planFlow1 = planFlow1;
    this.planFlow2 = planFlow2;
    this.planFlow3 = planFlow3;
    this.planFlow4 = planFlow4;
    this.planFlow5 = planFlow5;
    this.planFlow6 = planFlow6;
    this.planFlow7 = planFlow7;
    this.planFlow8 = planFlow8;
    this.planFlow9 = planFlow9;
    this.planFlowGoal = planFlowGoal;
    this.planFlowGoalGym = planFlowGoalGym;
    this.planFlowSeekBar = planFlowSeekBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view object that was handed to bind.
    return rootView;
  }

  @NonNull
  public static ActivityPlanFlowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlanFlowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed but attachToRoot is always false, so the parent can supply layout
    // params while attaching stays under the explicit addView below; if attachToParent is true,
    // parent must not be null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_plan_flow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so the result is the same whether or not the root was added
    // to the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityPlanFlowBinding bind(@NonNull View rootView) {
    // Declared outside the block so that after a break it still holds the ID of the lookup that
    // failed.
    int id;
    // Every lookup that finds nothing breaks out to the throw below; only the path where all
    // lookups succeed returns from inside.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.bottomNotification;
      // The include is first found as a plain View and then wrapped;
      // NotificationBottomBinding.bind may throw on its own missing children.
      View bottomNotification = ViewBindings.findChildViewById(rootView, id);
      if (bottomNotification == null) {
        break missingId;
      }
      NotificationBottomBinding binding_bottomNotification = NotificationBottomBinding.bind(bottomNotification);

      id = R.id.header;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.loading;
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      LayoutLoadingBinding binding_loading = LayoutLoadingBinding.bind(loading);

      // Check order decides which ID the error names: if planFlow3 and planFlow7 are both absent,
      // the break happens at planFlow3, so id holds planFlow3's ID.
      id = R.id.planFlow1;
      View planFlow1 = ViewBindings.findChildViewById(rootView, id);
      if (planFlow1 == null) {
        break missingId;
      }
      ViewPlanFlow1Binding binding_planFlow1 = ViewPlanFlow1Binding.bind(planFlow1);

      id = R.id.planFlow2;
      View planFlow2 = ViewBindings.findChildViewById(rootView, id);
      if (planFlow2 == null) {
        break missingId;
      }
      ViewPlanFlow2Binding binding_planFlow2 = ViewPlanFlow2Binding.bind(planFlow2);

      id = R.id.planFlow3;
      View planFlow3 = ViewBindings.findChildViewById(rootView, id);
      if (planFlow3 == null) {
        break missingId;
      }
      ViewPlanFlow3Binding binding_planFlow3 = ViewPlanFlow3Binding.bind(planFlow3);

      id = R.id.planFlow4;
      View planFlow4 = ViewBindings.findChildViewById(rootView, id);
      if (planFlow4 == null) {
        break missingId;
      }
      ViewPlanFlow4Binding binding_planFlow4 = ViewPlanFlow4Binding.bind(planFlow4);

      id = R.id.planFlow5;
      View planFlow5 = ViewBindings.findChildViewById(rootView, id);
      if (planFlow5 == null) {
        break missingId;
      }
      ViewPlanFlow5Binding binding_planFlow5 = ViewPlanFlow5Binding.bind(planFlow5);

      id = R.id.planFlow6;
      View planFlow6 = ViewBindings.findChildViewById(rootView, id);
      if (planFlow6 == null) {
        break missingId;
      }
      ViewPlanFlow6Binding binding_planFlow6 = ViewPlanFlow6Binding.bind(planFlow6);

      id = R.id.planFlow7;
      View planFlow7 = ViewBindings.findChildViewById(rootView, id);
      if (planFlow7 == null) {
        break missingId;
      }
      ViewPlanFlow7Binding binding_planFlow7 = ViewPlanFlow7Binding.bind(planFlow7);

      id = R.id.planFlow8;
      View planFlow8 = ViewBindings.findChildViewById(rootView, id);
      if (planFlow8 == null) {
        break missingId;
      }
      ViewPlanFlow8Binding binding_planFlow8 = ViewPlanFlow8Binding.bind(planFlow8);

      id = R.id.planFlow9;
      View planFlow9 = ViewBindings.findChildViewById(rootView, id);
      if (planFlow9 == null) {
        break missingId;
      }
      ViewPlanFlow9Binding binding_planFlow9 = ViewPlanFlow9Binding.bind(planFlow9);

      id = R.id.planFlowGoal;
      View planFlowGoal = ViewBindings.findChildViewById(rootView, id);
      if (planFlowGoal == null) {
        break missingId;
      }
      ViewPlanFlowGoalBinding binding_planFlowGoal = ViewPlanFlowGoalBinding.bind(planFlowGoal);

      id = R.id.planFlowGoalGym;
      View planFlowGoalGym = ViewBindings.findChildViewById(rootView, id);
      if (planFlowGoalGym == null) {
        break missingId;
      }
      ViewPlanFlowGoalGymBinding binding_planFlowGoalGym = ViewPlanFlowGoalGymBinding.bind(planFlowGoalGym);

      // The underscore in the resource name planFlow_seekBar becomes camel case in the field
      // planFlowSeekBar.
      id = R.id.planFlow_seekBar;
      SeekBar planFlowSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (planFlowSeekBar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root of the layout is not a ConstraintLayout.
      return new ActivityPlanFlowBinding((ConstraintLayout) rootView, back, binding_bottomNotification, header, binding_loading, binding_planFlow1, binding_planFlow2, binding_planFlow3, binding_planFlow4, binding_planFlow5, binding_planFlow6, binding_planFlow7, binding_planFlow8, binding_planFlow9, binding_planFlowGoal, binding_planFlowGoalGym, planFlowSeekBar);
    }
    // Only reached through a break; getResources().getResourceName turns the int ID into its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
