/*
 * Binds the view_chart_new layout under a ConstraintLayout root, using the same four ids as
 * view_chart: measurement_chart, measurement_image, measurement_unit and rotateLayout. Besides
 * standalone inflation, ViewExerciseMoreInfoHistoryBinding calls bind on its chart child, so a
 * missing view here surfaces as an exception from that outer bind. All fields are final and set
 * once, so a binding always refers to the views of the single root it was built from.
 */
package com.app.zestlog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.zestlog.R;
import com.github.mikephil.charting.charts.LineChart;
import com.github.rongi.rotate_layout.layout.RotateLayout;

public final class ViewChartNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LineChart measurementChart;

  @NonNull
  public final ImageView measurementImage;

  @NonNull
  public final TextView measurementUnit;

  @NonNull
  public final RotateLayout rotateLayout;

  private ViewChartNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull LineChart measurementChart, @NonNull ImageView measurementImage,
      @NonNull TextView measurementUnit, @NonNull RotateLayout rotateLayout) {
    this.rootView = rootView;
    this.measurementChart = measurementChart;
    this.measurementImage = measurementImage;
    this.measurementUnit = measurementUnit;
    this.rotateLayout = rotateLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewChartNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewChartNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root; when attachToParent is true it is added by addView,
    // which throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.view_chart_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewChartNewBinding bind(@NonNull View rootView) {
    int id;
    // The ids are checked in this order, and the first one not found below rootView is reported
    // while the rest are not tried.
    missingId: {
      id = R.id.measurement_chart;
      LineChart measurementChart = ViewBindings.findChildViewById(rootView, R.id.measurement_chart);
      if (measurementChart == null) {
        break missingId;
      }

      id = R.id.measurement_image;
      ImageView measurementImage = ViewBindings.findChildViewById(rootView, R.id.measurement_image);
      if (measurementImage == null) {
        break missingId;
      }

      id = R.id.measurement_unit;
      TextView measurementUnit = ViewBindings.findChildViewById(rootView, R.id.measurement_unit);
      if (measurementUnit == null) {
        break missingId;
      }

      id = R.id.rotateLayout;
      RotateLayout rotateLayout = ViewBindings.findChildViewById(rootView, R.id.rotateLayout);
      if (rotateLayout == null) {
        break missingId;
      }

      // Reached only when all four children were found; the root must be a ConstraintLayout for
      // the cast to succeed.
      return new ViewChartNewBinding((ConstraintLayout) rootView, measurementChart,
          measurementImage, measurementUnit, rotateLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
