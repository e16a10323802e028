/*
 * Binds the view_exercise_more_info_history layout. It holds a nested chart block, six text views
 * (duration, reps, rm, textView35, volumeLoad, weight), two RecyclerViews, three linear layouts,
 * an arrow image, a NestedScrollView and a DisallowInterceptView. bind looks up fifteen children
 * in a fixed order. The chart child is not kept as a view; it is handed to
 * ViewChartNewBinding.bind, so its four inner views are checked right after it is found and before
 * the remaining lookups. The result either has every field set or is never built, since any
 * missing id ends in a NullPointerException.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.zestlog.R;
import com.app.zestlog.service.DisallowInterceptView;

public final class ViewExerciseMoreInfoHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding rather than a view; the included chart's root is reached through
   * chart.getRoot().
   */
  @NonNull
  public final ViewChartNewBinding chart;

  @NonNull
  public final LinearLayout dataLayout;

  @NonNull
  public final RecyclerView dataRecyclerview;

  @NonNull
  public final TextView duration;

  /**
   * Typed as the app's DisallowInterceptView, so the view found under this id must be that class
   * or bind fails with ClassCastException.
   */
  @NonNull
  public final DisallowInterceptView layout;

  @NonNull
  public final NestedScrollView nestedScrollView2;

  @NonNull
  public final TextView reps;

  @NonNull
  public final TextView rm;

  @NonNull
  public final LinearLayout rmDataLayout;

  @NonNull
  public final RecyclerView rmRecyclerview;

  @NonNull
  public final ImageView seeDataArrow;

  @NonNull
  public final LinearLayout seeDataLayout;

  @NonNull
  public final TextView textView35;

  @NonNull
  public final TextView volumeLoad;

  @NonNull
  public final TextView weight;

  private ViewExerciseMoreInfoHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewChartNewBinding chart, @NonNull LinearLayout dataLayout,
      @NonNull RecyclerView dataRecyclerview, @NonNull TextView duration,
      @NonNull DisallowInterceptView layout, @NonNull NestedScrollView nestedScrollView2,
      @NonNull TextView reps, @NonNull TextView rm, @NonNull LinearLayout rmDataLayout,
      @NonNull RecyclerView rmRecyclerview, @NonNull ImageView seeDataArrow,
      @NonNull LinearLayout seeDataLayout, @NonNull TextView textView35,
      @NonNull TextView volumeLoad, @NonNull TextView weight) {
    this.rootView = rootView;
    this.chart = chart;
    this.dataLayout = dataLayout;
    this.dataRecyclerview = dataRecyclerview;
    this.duration = duration;
    this.layout = layout;
    this.nestedScrollView2 = nestedScrollView2;
    this.reps = reps;
    this.rm = rm;
    this.rmDataLayout = rmDataLayout;
    this.rmRecyclerview = rmRecyclerview;
    this.seeDataArrow = seeDataArrow;
    this.seeDataLayout = seeDataLayout;
    this.textView35 = textView35;
    this.volumeLoad = volumeLoad;
    this.weight = weight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewExerciseMoreInfoHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller places the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewExerciseMoreInfoHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root here; addView does it below, and throws
    // NullPointerException when attachToParent is true but parent is null.
    View root = inflater.inflate(R.layout.view_exercise_more_info_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewExerciseMoreInfoHistoryBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress, so a break out of this block reports that id.
    missingId: {
      id = R.id.chart;
      // Kept as a plain View because it is only used to build the nested binding below.
      View chart = ViewBindings.findChildViewById(rootView, R.id.chart);
      if (chart == null) {
        break missingId;
      }
      // If the chart lacks one of its own children, this call throws with that child's id before
      // any of the later lookups here run. It also requires the chart root to be a
      // ConstraintLayout.
      ViewChartNewBinding binding_chart = ViewChartNewBinding.bind(chart);

      id = R.id.dataLayout;
      LinearLayout dataLayout = ViewBindings.findChildViewById(rootView, R.id.dataLayout);
      if (dataLayout == null) {
        break missingId;
      }

      id = R.id.dataRecyclerview;
      RecyclerView dataRecyclerview = ViewBindings.findChildViewById(rootView, R.id.dataRecyclerview);
      if (dataRecyclerview == null) {
        break missingId;
      }

      id = R.id.duration;
      TextView duration = ViewBindings.findChildViewById(rootView, R.id.duration);
      if (duration == null) {
        break missingId;
      }

      // The id constant comes from the Material Components R class rather than the app's own, and
      // both the lookup and any error message use it.
      id = com.google.android.material.R.id.layout;
      DisallowInterceptView layout = ViewBindings.findChildViewById(rootView, com.google.android.material.R.id.layout);
      if (layout == null) {
        break missingId;
      }

      id = R.id.nestedScrollView2;
      NestedScrollView nestedScrollView2 = ViewBindings.findChildViewById(rootView, R.id.nestedScrollView2);
      if (nestedScrollView2 == null) {
        break missingId;
      }

      id = R.id.reps;
      TextView reps = ViewBindings.findChildViewById(rootView, R.id.reps);
      if (reps == null) {
        break missingId;
      }

      id = R.id.rm;
      TextView rm = ViewBindings.findChildViewById(rootView, R.id.rm);
      if (rm == null) {
        break missingId;
      }

      id = R.id.rmDataLayout;
      LinearLayout rmDataLayout = ViewBindings.findChildViewById(rootView, R.id.rmDataLayout);
      if (rmDataLayout == null) {
        break missingId;
      }

      id = R.id.rmRecyclerview;
      RecyclerView rmRecyclerview = ViewBindings.findChildViewById(rootView, R.id.rmRecyclerview);
      if (rmRecyclerview == null) {
        break missingId;
      }

      id = R.id.seeDataArrow;
      ImageView seeDataArrow = ViewBindings.findChildViewById(rootView, R.id.seeDataArrow);
      if (seeDataArrow == null) {
        break missingId;
      }

      id = R.id.seeDataLayout;
      LinearLayout seeDataLayout = ViewBindings.findChildViewById(rootView, R.id.seeDataLayout);
      if (seeDataLayout == null) {
        break missingId;
      }

      id = R.id.textView35;
      TextView textView35 = ViewBindings.findChildViewById(rootView, R.id.textView35);
      if (textView35 == null) {
        break missingId;
      }

      id = R.id.volumeLoad;
      TextView volumeLoad = ViewBindings.findChildViewById(rootView, R.id.volumeLoad);
      if (volumeLoad == null) {
        break missingId;
      }

      id = R.id.weight;
      TextView weight = ViewBindings.findChildViewById(rootView, R.id.weight);
      if (weight == null) {
        break missingId;
      }

      // Stores the nested binding, not the chart view, in the chart field; the cast needs a
      // ConstraintLayout root.
      return new ViewExerciseMoreInfoHistoryBinding((ConstraintLayout) rootView, binding_chart,
          dataLayout, dataRecyclerview, duration, layout, nestedScrollView2, reps, rm,
          rmDataLayout, rmRecyclerview, seeDataArrow, seeDataLayout, textView35, volumeLoad,
          weight);
    }
    // Resolves the failed id to its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
