/*
 * Binds the view_chart layout: a LineChart, an image, a unit label and a RotateLayout, all under a
 * ConstraintLayout root. Callers inflate it with either overload or bind an existing root. bind
 * looks up the four children in a fixed order and returns them together, or throws
 * NullPointerException naming the first id it could not find. The class has the same fields and
 * lookup order as ViewChartNewBinding, but it inflates view_chart instead of view_chart_new.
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

public final class ViewChartBinding implements ViewBinding {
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

  private ViewChartBinding(@NonNull ConstraintLayout rootView,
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
  public static ViewChartBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the root to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed to the inflater and the attach is done by addView instead; a null
    // parent with attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.view_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewChartBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labelled block skips the return and leaves id set to the lookup that
    // failed.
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

      // Requires the root to be a ConstraintLayout; otherwise the cast throws ClassCastException.
      return new ViewChartBinding((ConstraintLayout) rootView, measurementChart,
          measurementImage, measurementUnit, rotateLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
