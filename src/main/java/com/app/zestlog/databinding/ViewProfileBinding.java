/*
 * Holds typed, final references to the widgets of the view_profile layout so callers need no
 * findViewById casts. Either inflate overload creates the layout and hands its root to bind, which
 * also accepts an already-inflated view. bind resolves each child ID under that root, wraps the
 * nested measurement section in its own ViewMeasurementBinding, and only then calls the private
 * constructor. A built instance therefore has every field set, and bind is the only way to obtain
 * one. If any lookup fails, no binding is returned; a NullPointerException names the missing
 * resource instead.
 */
package com.app.zestlog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.app.zestlog.R;
import com.github.mikephil.charting.charts.BarChart;
import com.github.rongi.rotate_layout.layout.RotateLayout;

public final class ViewProfileBinding implements ViewBinding {
  /**
   * Outermost view of the layout, kept private and exposed only through getRoot; bind casts
   * whatever root it receives to ConstraintLayout before storing it here.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout chartLayout;

  @NonNull
  public final TextView exerciseRmLog2;

  /**
   * Typed as LottieAnimationView, the Lottie library's animation widget, so animation calls on it
   * need no cast.
   */
  @NonNull
  public final LottieAnimationView homeLottie;

  @NonNull
  public final ImageView imageView7;

  @NonNull
  public final LinearLayout linearLayout8;

  @NonNull
  public final LinearLayout linearLayout9;

  @NonNull
  public final TextView measurementUnit;

  @NonNull
  public final ImageView noProgressPicture;

  @NonNull
  public final ImageView profileAdd;

  @NonNull
  public final ImageView profileAvatar;

  @NonNull
  public final TextView profileChart;

  @NonNull
  public final View profileChartIndicator;

  @NonNull
  public final TextView profileMeasurement;

  @NonNull
  public final View profileMeasurementIndicator;

  /**
   * Not a view but the binding of the included measurement section, so that section's children are
   * reached through this nested binding rather than through fields of this class.
   */
  @NonNull
  public final ViewMeasurementBinding profileMeasurementLayout;

  @NonNull
  public final TextView profileName;

  @NonNull
  public final LinearLayout profileNoProgressPicture;

  @NonNull
  public final TextView profileProgress;

  @NonNull
  public final View profileProgressIndicator;

  @NonNull
  public final LinearLayout profileSettings;

  @NonNull
  public final RecyclerView progressPicturesRecyclerView;

  @NonNull
  public final RotateLayout rotateLayout;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final TextView textView13;

  @NonNull
  public final BarChart trainingDaysChart;

  @NonNull
  public final FrameLayout trainingDaysChartLayout;

  @NonNull
  public final TextView trainingDaysChartNoData;

  private ViewProfileBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout chartLayout,
      @NonNull TextView exerciseRmLog2, @NonNull LottieAnimationView homeLottie,
      @NonNull ImageView imageView7, @NonNull LinearLayout linearLayout8,
      @NonNull LinearLayout linearLayout9, @NonNull TextView measurementUnit,
      @NonNull ImageView noProgressPicture, @NonNull ImageView profileAdd,
      @NonNull ImageView profileAvatar, @NonNull TextView profileChart,
      @NonNull View profileChartIndicator, @NonNull TextView profileMeasurement,
      @NonNull View profileMeasurementIndicator,
      @NonNull ViewMeasurementBinding profileMeasurementLayout, @NonNull TextView profileName,
      @NonNull LinearLayout profileNoProgressPicture, @NonNull TextView profileProgress,
      @NonNull View profileProgressIndicator, @NonNull LinearLayout profileSettings,
      @NonNull RecyclerView progressPicturesRecyclerView, @NonNull RotateLayout rotateLayout,
      @NonNull TextView textView12, @NonNull TextView textView13,
      @NonNull BarChart trainingDaysChart, @NonNull FrameLayout trainingDaysChartLayout,
      @NonNull TextView trainingDaysChartNoData) {
    this.rootView = rootView;
    this.chartLayout = chartLayout;
    this.exerciseRmLog2 = exerciseRmLog2;
    this.homeLottie = homeLottie;
    this.imageView7 = imageView7;
    this.linearLayout8 = linearLayout8;
    this.linearLayout9 = linearLayout9;
    this.measurementUnit = measurementUnit;
    this.noProgressPicture = noProgressPicture;
    this.profileAdd = profileAdd;
    this.profileAvatar = profileAvatar;
    this.profileChart = profileChart;
    this.profileChartIndicator = profileChartIndicator;
    this.profileMeasurement = profileMeasurement;
    this.profileMeasurementIndicator = profileMeasurementIndicator;
    this.profileMeasurementLayout = profileMeasurementLayout;
    this.profileName = profileName;
    this.profileNoProgressPicture = profileNoProgressPicture;
    this.profileProgress = profileProgress;
    this.profileProgressIndicator = profileProgressIndicator;
    this.profileSettings = profileSettings;
    this.progressPicturesRecyclerView = progressPicturesRecyclerView;
    this.rotateLayout = rotateLayout;
    this.textView12 = textView12;
    this.textView13 = textView13;
    this.trainingDaysChart = trainingDaysChart;
    this.trainingDaysChartLayout = trainingDaysChartLayout;
    this.trainingDaysChartNoData = trainingDaysChartNoData;
  }

  /**
   * Returns the same ConstraintLayout reference that bind received; this is the view a caller
   * attaches to a window or container.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout attributes are not resolved against any
   * container and the view is left unattached; the caller must add getRoot somewhere itself.
   */
  @NonNull
  public static ViewProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the inflater returns the layout's own root rather than
    // the parent; bind needs that root to find the children, and the explicit addView below does
    // the attaching instead. The parent still supplies LayoutParams for the root.
    View root = inflater.inflate(R.layout.view_profile, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProfileBinding bind(@NonNull View rootView) {
    // Looks up every required child in turn; the first missing one is reported by its ID.
    int id;
    // The labeled block lets each failed lookup break out to the error path below with id still
    // holding the ID that failed; reaching the return inside the block means all lookups
    // succeeded.
    missingId: {
      // Assigning id before every lookup keeps the error message accurate: if home_lottie is
      // absent, id was last set at that step, so the exception names home_lottie and not
      // chartLayout.
      id = R.id.chartLayout;
      LinearLayout chartLayout = ViewBindings.findChildViewById(rootView, id);
      if (chartLayout == null) {
        break missingId;
      }

      // The XML ID exerciseRm_log2 becomes the camel-case field exerciseRmLog2; search for the XML
      // form when tracing this view in layout files.
      id = R.id.exerciseRm_log2;
      TextView exerciseRmLog2 = ViewBindings.findChildViewById(rootView, id);
      if (exerciseRmLog2 == null) {
        break missingId;
      }

      id = R.id.home_lottie;
      LottieAnimationView homeLottie = ViewBindings.findChildViewById(rootView, id);
      if (homeLottie == null) {
        break missingId;
      }

      id = R.id.imageView7;
      ImageView imageView7 = ViewBindings.findChildViewById(rootView, id);
      if (imageView7 == null) {
        break missingId;
      }

      id = R.id.linearLayout8;
      LinearLayout linearLayout8 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout8 == null) {
        break missingId;
      }

      id = R.id.linearLayout9;
      LinearLayout linearLayout9 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout9 == null) {
        break missingId;
      }

      id = R.id.measurement_unit;
      TextView measurementUnit = ViewBindings.findChildViewById(rootView, id);
      if (measurementUnit == null) {
        break missingId;
      }

      id = R.id.noProgressPicture;
      ImageView noProgressPicture = ViewBindings.findChildViewById(rootView, id);
      if (noProgressPicture == null) {
        break missingId;
      }

      id = R.id.profile_add;
      ImageView profileAdd = ViewBindings.findChildViewById(rootView, id);
      if (profileAdd == null) {
        break missingId;
      }

      id = R.id.profile_avatar;
      ImageView profileAvatar = ViewBindings.findChildViewById(rootView, id);
      if (profileAvatar == null) {
        break missingId;
      }

      id = R.id.profile_chart;
      TextView profileChart = ViewBindings.findChildViewById(rootView, id);
      if (profileChart == null) {
        break missingId;
      }

      id = R.id.profile_chartIndicator;
      View profileChartIndicator = ViewBindings.findChildViewById(rootView, id);
      if (profileChartIndicator == null) {
        break missingId;
      }

      id = R.id.profile_measurement;
      TextView profileMeasurement = ViewBindings.findChildViewById(rootView, id);
      if (profileMeasurement == null) {
        break missingId;
      }

      id = R.id.profile_measurementIndicator;
      View profileMeasurementIndicator = ViewBindings.findChildViewById(rootView, id);
      if (profileMeasurementIndicator == null) {
        break missingId;
      }

      id = R.id.profile_measurementLayout;
      // Found as a plain View because only its children matter here; it is handed to
      // ViewMeasurementBinding.bind at once, before the remaining lookups, so that nested bind
      // runs even if a later ID turns out to be missing.
      View profileMeasurementLayout = ViewBindings.findChildViewById(rootView, id);
      if (profileMeasurementLayout == null) {
        break missingId;
      }
      ViewMeasurementBinding binding_profileMeasurementLayout = ViewMeasurementBinding.bind(profileMeasurementLayout);

      id = R.id.profile_name;
      TextView profileName = ViewBindings.findChildViewById(rootView, id);
      if (profileName == null) {
        break missingId;
      }

      id = R.id.profile_noProgressPicture;
      LinearLayout profileNoProgressPicture = ViewBindings.findChildViewById(rootView, id);
      if (profileNoProgressPicture == null) {
        break missingId;
      }

      id = R.id.profile_progress;
      TextView profileProgress = ViewBindings.findChildViewById(rootView, id);
      if (profileProgress == null) {
        break missingId;
      }

      id = R.id.profile_progressIndicator;
      View profileProgressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (profileProgressIndicator == null) {
        break missingId;
      }

      id = R.id.profile_settings;
      LinearLayout profileSettings = ViewBindings.findChildViewById(rootView, id);
      if (profileSettings == null) {
        break missingId;
      }

      id = R.id.progressPicturesRecyclerView;
      RecyclerView progressPicturesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (progressPicturesRecyclerView == null) {
        break missingId;
      }

      id = R.id.rotateLayout;
      RotateLayout rotateLayout = ViewBindings.findChildViewById(rootView, id);
      if (rotateLayout == null) {
        break missingId;
      }

      id = R.id.textView12;
      TextView textView12 = ViewBindings.findChildViewById(rootView, id);
      if (textView12 == null) {
        break missingId;
      }

      id = R.id.textView13;
      TextView textView13 = ViewBindings.findChildViewById(rootView, id);
      if (textView13 == null) {
        break missingId;
      }

      id = R.id.trainingDaysChart;
      BarChart trainingDaysChart = ViewBindings.findChildViewById(rootView, id);
      if (trainingDaysChart == null) {
        break missingId;
      }

      id = R.id.trainingDaysChartLayout;
      FrameLayout trainingDaysChartLayout = ViewBindings.findChildViewById(rootView, id);
      if (trainingDaysChartLayout == null) {
        break missingId;
      }

      id = R.id.trainingDaysChartNoData;
      TextView trainingDaysChartNoData = ViewBindings.findChildViewById(rootView, id);
      if (trainingDaysChartNoData == null) {
        break missingId;
      }

      // The cast assumes the passed root is a ConstraintLayout; any other root type fails here
      // with a ClassCastException even though all children were found.
      return new ViewProfileBinding((ConstraintLayout) rootView, chartLayout, exerciseRmLog2,
          homeLottie, imageView7, linearLayout8, linearLayout9, measurementUnit, noProgressPicture,
          profileAdd, profileAvatar, profileChart, profileChartIndicator, profileMeasurement,
          profileMeasurementIndicator, binding_profileMeasurementLayout, profileName,
          profileNoProgressPicture, profileProgress, profileProgressIndicator, profileSettings,
          progressPicturesRecyclerView, rotateLayout, textView12, textView13, trainingDaysChart,
          trainingDaysChartLayout, trainingDaysChartNoData);
    }
    // Only reached through a break. getResourceName turns the numeric ID into its
    // package:type/entry form, for example one ending in id/home_lottie, which is easier to match
    // to the layout in a crash log than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of bind and inflate never receive a
    // half-built binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
