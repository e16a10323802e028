/*
 * Binds the activity_training_list layout: a back image, a loading-overlay binding, a
 * completed-state image inside a LinearLayout, three text views and a RecyclerView. inflate always
 * inflates detached, optionally adds the root to the parent, and then calls bind. bind finds each
 * child by ID in the order below and checks it for null. The first one missing ends the search
 * with an exception naming its ID. Only when all eight are found does bind call the private
 * constructor, and the result is a binding with no null fields.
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

public final class ActivityTrainingListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final LayoutLoadingBinding loading;

  /**
   * Both the completed image and its enclosing layout are held, so callers can change either one.
   */
  @NonNull
  public final ImageView trainingListCompleted;

  @NonNull
  public final LinearLayout trainingListCompletedLayout;

  @NonNull
  public final TextView trainingListDate;

  @NonNull
  public final TextView trainingListDayName;

  @NonNull
  public final RecyclerView trainingListRecyclerView;

  @NonNull
  public final TextView trainingListTitle;

  private ActivityTrainingListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView back,
      @NonNull LayoutLoadingBinding loading,
      @NonNull ImageView trainingListCompleted,
      @NonNull LinearLayout trainingListCompletedLayout,
      @NonNull TextView trainingListDate,
      @NonNull TextView trainingListDayName,
      @NonNull RecyclerView trainingListRecyclerView,
      @NonNull TextView trainingListTitle) {
    this.rootView = rootView;
    this.back = back;
    this.loading = loading;
    this.trainingListCompleted = trainingListCompleted;
    this.trainingListCompletedLayout = trainingListCompletedLayout;
    this.trainingListDate = trainingListDate;
    this.trainingListDayName = trainingListDayName;
    this.trainingListRecyclerView = trainingListRecyclerView;
    this.trainingListTitle = trainingListTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTrainingListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTrainingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached; if attachToParent is true, the root is added here and
    // parent must not be null.
    View root = inflater.inflate(R.layout.activity_training_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTrainingListBinding bind(@NonNull View rootView) {
    int id;
    // A labeled block: any failed lookup jumps past the return to the throw, and id still holds
    // the failing ID.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.loading;
      // The loading include is found as a View and wrapped next; an exception from that inner bind
      // escapes this method unchanged.
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      LayoutLoadingBinding binding_loading = LayoutLoadingBinding.bind(loading);

      // Resource IDs such as trainingList_completed use an underscore, and the matching fields
      // drop it in camel case.
      id = R.id.trainingList_completed;
      ImageView trainingListCompleted = ViewBindings.findChildViewById(rootView, id);
      if (trainingListCompleted == null) {
        break missingId;
      }

      id = R.id.trainingList_completedLayout;
      LinearLayout trainingListCompletedLayout = ViewBindings.findChildViewById(rootView, id);
      if (trainingListCompletedLayout == null) {
        break missingId;
      }

      id = R.id.trainingList_date;
      TextView trainingListDate = ViewBindings.findChildViewById(rootView, id);
      if (trainingListDate == null) {
        break missingId;
      }

      id = R.id.trainingList_dayName;
      TextView trainingListDayName = ViewBindings.findChildViewById(rootView, id);
      if (trainingListDayName == null) {
        break missingId;
      }

      id = R.id.trainingList_recyclerView;
      // A failed lookup here means all earlier views were found, because the checks stop at the
      // first absent one.
      RecyclerView trainingListRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (trainingListRecyclerView == null) {
        break missingId;
      }

      id = R.id.trainingList_title;
      TextView trainingListTitle = ViewBindings.findChildViewById(rootView, id);
      if (trainingListTitle == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless the layout's root is a ConstraintLayout.
      return new ActivityTrainingListBinding((ConstraintLayout) rootView, back, binding_loading, trainingListCompleted, trainingListCompletedLayout, trainingListDate, trainingListDayName, trainingListRecyclerView, trainingListTitle);
    }
    // Turns the int ID left by the break into a resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
