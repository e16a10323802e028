/*
 * Turns an inflated measurement layout into typed references: a ConstraintLayout root plus five
 * required children, one of them wrapped in a nested ViewChartNewBinding. Both inflate overloads
 * build the view tree and hand it to bind. bind checks each child ID in turn and either throws on
 * the first one absent or calls the private constructor, so every public field is set once and is
 * never null.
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

/**
 * The type View measurement binding.
 */
public final class ViewMeasurementBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView allMeasurements;

  /**
   * Holds the wrapper returned by the nested bind rather than the chart view itself, so the
   * chart's own children are reached through it.
   */
  @NonNull
  public final ViewChartNewBinding chart;

  @NonNull
  public final LinearLayout measurements;

  @NonNull
  public final RecyclerView measurementsTabsRecyclerView;

  private ViewMeasurementBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView,
      @NonNull TextView allMeasurements, @NonNull ViewChartNewBinding chart,
      @NonNull LinearLayout measurements, @NonNull RecyclerView measurementsTabsRecyclerView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.allMeasurements = allMeasurements;
    this.chart = chart;
    this.measurements = measurements;
    this.measurementsTabsRecyclerView = measurementsTabsRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate view measurement binding.
   *
   * @param inflater the inflater
   * @return the view measurement binding
   */
  @NonNull
  public static ViewMeasurementBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and stays detached.
    return inflate(inflater, null, false);
  }

  /**
   * Inflate view measurement binding.
   *
   * @param inflater the inflater
   * @param parent the parent
   * @param attachToParent the attach to parent
   * @return the view measurement binding
   */
  @NonNull
  public static ViewMeasurementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still lets a non-null parent supply layout parameters
    // for the root. Attaching is done by hand afterwards, so parent must not be null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.view_measurement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind view measurement binding.
   *
   * @param rootView the root view
   * @return the view measurement binding
   */
  @NonNull
  public static ViewMeasurementBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup so that, after a break, it still holds the missing ID. If
    // both allMeasurements and measurements are absent, the message names allMeasurements because
    // it is checked first.
    int id;
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.allMeasurements;
      TextView allMeasurements = ViewBindings.findChildViewById(rootView, id);
      if (allMeasurements == null) {
        break missingId;
      }

      id = R.id.chart;
      View chart = ViewBindings.findChildViewById(rootView, id);
      if (chart == null) {
        break missingId;
      }
      ViewChartNewBinding binding_chart = ViewChartNewBinding.bind(chart);

      id = R.id.measurements;
      LinearLayout measurements = ViewBindings.findChildViewById(rootView, id);
      if (measurements == null) {
        break missingId;
      }

      id = R.id.measurementsTabsRecyclerView;
      RecyclerView measurementsTabsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (measurementsTabsRecyclerView == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout, or this cast throws ClassCastException even
      // after every child was found.
      return new ViewMeasurementBinding((ConstraintLayout) rootView, imageView, allMeasurements,
          binding_chart, measurements, measurementsTabsRecyclerView);
    }
    // Reached only by a break; the numeric ID is turned back into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
