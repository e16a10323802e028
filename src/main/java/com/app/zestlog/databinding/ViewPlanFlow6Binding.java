/*
 * Holds typed references to the fourteen views of the view_plan_flow_6 layout: seven weekday text
 * views, a next text view, two info images, and the training-experience and training-frequency
 * text views, each with its linear layout. Callers reach bind either through an inflate overload,
 * which inflates the layout first, or by passing a root they already inflated. bind looks up each
 * view by ID, one after another, and constructs the binding only when all fourteen are found. At
 * the first missing ID it stops and throws an exception naming that ID. The fields are final and
 * public, and the root is private and exposed through getRoot.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.zestlog.R;

public final class ViewPlanFlow6Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The ImageView fields are availabilityInfo and trainingFrequencyInfo; all other fields except
   * the two layouts are TextViews.
   */
  @NonNull
  public final ImageView availabilityInfo;

  /**
   * Each weekday has its own final TextView field, from planFlow6Monday to planFlow6Sunday, and
   * callers address each day by its field.
   */
  @NonNull
  public final TextView planFlow6Friday;

  @NonNull
  public final TextView planFlow6Monday;

  @NonNull
  public final TextView planFlow6Next;

  @NonNull
  public final TextView planFlow6Saturday;

  @NonNull
  public final TextView planFlow6Sunday;

  @NonNull
  public final TextView planFlow6Thursday;

  @NonNull
  public final TextView planFlow6TrainingExperience;

  /**
   * Each detail text view is paired with the LinearLayout around it, so the text and its container
   * are separate fields.
   */
  @NonNull
  public final LinearLayout planFlow6TrainingExperienceLayout;

  @NonNull
  public final TextView planFlow6TrainingFrequency;

  @NonNull
  public final LinearLayout planFlow6TrainingFrequencyLayout;

  @NonNull
  public final TextView planFlow6Tuesday;

  @NonNull
  public final TextView planFlow6Wednesday;

  @NonNull
  public final ImageView trainingFrequencyInfo;

  /**
   * Private; bind is the only caller and passes every view only after its null check, so no field
   * is ever null.
   */
  private ViewPlanFlow6Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView availabilityInfo, @NonNull TextView planFlow6Friday,
      @NonNull TextView planFlow6Monday, @NonNull TextView planFlow6Next,
      @NonNull TextView planFlow6Saturday, @NonNull TextView planFlow6Sunday,
      @NonNull TextView planFlow6Thursday, @NonNull TextView planFlow6TrainingExperience,
      @NonNull LinearLayout planFlow6TrainingExperienceLayout,
      @NonNull TextView planFlow6TrainingFrequency,
      @NonNull LinearLayout planFlow6TrainingFrequencyLayout, @NonNull TextView planFlow6Tuesday,
      @NonNull TextView planFlow6Wednesday, @NonNull ImageView trainingFrequencyInfo) {
    this.rootView = rootView;
    this.availabilityInfo = availabilityInfo;
    this.planFlow6Friday = planFlow6Friday;
    this.planFlow6Monday = planFlow6Monday;
    this.planFlow6Next = planFlow6Next;
    this.planFlow6Saturday = planFlow6Saturday;
    this.planFlow6Sunday = planFlow6Sunday;
    this.planFlow6Thursday = planFlow6Thursday;
    this.planFlow6TrainingExperience = planFlow6TrainingExperience;
    this.planFlow6TrainingExperienceLayout = planFlow6TrainingExperienceLayout;
    this.planFlow6TrainingFrequency = planFlow6TrainingFrequency;
    this.planFlow6TrainingFrequencyLayout = planFlow6TrainingFrequencyLayout;
    this.planFlow6Tuesday = planFlow6Tuesday;
    this.planFlow6Wednesday = planFlow6Wednesday;
    this.trainingFrequencyInfo = trainingFrequencyInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPlanFlow6Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root is inflated without layout params from any
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPlanFlow6Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the result the inflated root, because with true LayoutInflater would
    // return the parent, and bind casts this view to ConstraintLayout.
    View root = inflater.inflate(R.layout.view_plan_flow_6, parent, false);
    // addView is called on parent only when attachToParent is true, so in that case parent must be
    // non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPlanFlow6Binding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the first missing one can be reported.
    int id;
    // Lookups run in the alphabetical order of their IDs and not in week order: availabilityInfo,
    // then friday, monday, next, saturday, sunday, thursday and so on. A null breaks out of this
    // block with id still set, so only the first gap is reported; e.g. if both planFlow6_monday
    // and planFlow6_tuesday are absent, availabilityInfo and friday pass, monday fails, and
    // tuesday is never checked.
    missingId: {
      id = R.id.availabilityInfo;
      // The result is cast to ImageView on assignment, so a view with this ID of another type
      // throws ClassCastException instead of the missing-view error.
      ImageView availabilityInfo = ViewBindings.findChildViewById(rootView, id);
      if (availabilityInfo == null) {
        break missingId;
      }

      id = R.id.planFlow6_friday;
      TextView planFlow6Friday = ViewBindings.findChildViewById(rootView, id);
      if (planFlow6Friday == null) {
        break missingId;
      }

      id = R.id.planFlow6_monday;
      TextView planFlow6Monday = ViewBindings.findChildViewById(rootView, id);
      if (planFlow6Monday == null) {
        break missingId;
      }

      id = R.id.planFlow6_next;
      TextView planFlow6Next = ViewBindings.findChildViewById(rootView, id);
      if (planFlow6Next == null) {
        break missingId;
      }

      id = R.id.planFlow6_saturday;
      TextView planFlow6Saturday = ViewBindings.findChildViewById(rootView, id);
      if (planFlow6Saturday == null) {
        break missingId;
      }

      id = R.id.planFlow6_sunday;
      TextView planFlow6Sunday = ViewBindings.findChildViewById(rootView, id);
      if (planFlow6Sunday == null) {
        break missingId;
      }

      id = R.id.planFlow6_thursday;
      TextView planFlow6Thursday = ViewBindings.findChildViewById(rootView, id);
      if (planFlow6Thursday == null) {
        break missingId;
      }

      id = R.id.planFlow6_trainingExperience;
      TextView planFlow6TrainingExperience = ViewBindings.findChildViewById(rootView, id);
      if (planFlow6TrainingExperience == null) {
        break missingId;
      }

      id = R.id.planFlow6_trainingExperienceLayout;
      // The two layouts are looked up right after their text views, so a missing layout is
      // reported only when its text view was found.
      LinearLayout planFlow6TrainingExperienceLayout = ViewBindings.findChildViewById(rootView, id);
      if (planFlow6TrainingExperienceLayout == null) {
        break missingId;
      }

      id = R.id.planFlow6_trainingFrequency;
      TextView planFlow6TrainingFrequency = ViewBindings.findChildViewById(rootView, id);
      if (planFlow6TrainingFrequency == null) {
        break missingId;
      }

      id = R.id.planFlow6_trainingFrequencyLayout;
      LinearLayout planFlow6TrainingFrequencyLayout = ViewBindings.findChildViewById(rootView, id);
      if (planFlow6TrainingFrequencyLayout == null) {
        break missingId;
      }

      id = R.id.planFlow6_tuesday;
      TextView planFlow6Tuesday = ViewBindings.findChildViewById(rootView, id);
      if (planFlow6Tuesday == null) {
        break missingId;
      }

      id = R.id.planFlow6_wednesday;
      TextView planFlow6Wednesday = ViewBindings.findChildViewById(rootView, id);
      if (planFlow6Wednesday == null) {
        break missingId;
      }

      // This is the last lookup, so a missing trainingFrequencyInfo is reported only when the
      // thirteen other views exist.
      id = R.id.trainingFrequencyInfo;
      ImageView trainingFrequencyInfo = ViewBindings.findChildViewById(rootView, id);
      if (trainingFrequencyInfo == null) {
        break missingId;
      }

      // The arguments must follow the constructor's parameter order exactly; with eleven TextViews
      // among them, swapping two days would still compile but would bind the wrong view. The cast
      // to ConstraintLayout throws if the layout root has another type.
      return new ViewPlanFlow6Binding((ConstraintLayout) rootView, availabilityInfo,
          planFlow6Friday, planFlow6Monday, planFlow6Next, planFlow6Saturday, planFlow6Sunday,
          planFlow6Thursday, planFlow6TrainingExperience, planFlow6TrainingExperienceLayout,
          planFlow6TrainingFrequency, planFlow6TrainingFrequencyLayout, planFlow6Tuesday,
          planFlow6Wednesday, trainingFrequencyInfo);
    }
    // getResourceName gives the failed ID's full resource name, so the exception names the view
    // and not a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
