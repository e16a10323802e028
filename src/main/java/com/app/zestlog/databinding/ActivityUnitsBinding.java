/*
 * Binds the activity_units layout: a back image, a save text view, a loading-overlay binding, and
 * four radio buttons, each paired with a text view. inflate always inflates detached, adds the
 * root to the parent only on request, and then calls bind. bind looks up all eleven children in a
 * fixed order and stops at the first absent one with an exception naming it. The constructor is
 * private and all fields are final, so a binding exists only when every view was found.
 */
package com.app.zestlog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.zestlog.R;

public final class ActivityUnitsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final LayoutLoadingBinding loading;

  @NonNull
  public final TextView save;

  /**
   * Each radio button and its text view are separate fields; the binding links no pair and groups
   * no buttons, so keeping them in step is up to the caller.
   */
  @NonNull
  public final RadioButton unitsCm;

  @NonNull
  public final TextView unitsCmText;

  @NonNull
  public final RadioButton unitsIn;

  @NonNull
  public final TextView unitsInText;

  @NonNull
  public final RadioButton unitsKg;

  @NonNull
  public final TextView unitsKgText;

  @NonNull
  public final RadioButton unitsLb;

  @NonNull
  public final TextView unitsLbText;

  private ActivityUnitsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView back,
      @NonNull LayoutLoadingBinding loading,
      @NonNull TextView save,
      @NonNull RadioButton unitsCm,
      @NonNull TextView unitsCmText,
      @NonNull RadioButton unitsIn,
      @NonNull TextView unitsInText,
      @NonNull RadioButton unitsKg,
      @NonNull TextView unitsKgText,
      @NonNull RadioButton unitsLb,
      @NonNull TextView unitsLbText) {
    this.rootView = rootView;
    this.back = back;
    this.loading = loading;
    this.save = save;
    this.unitsCm = unitsCm;
    this.unitsCmText = unitsCmText;
    this.unitsIn = unitsIn;
    this.unitsInText = unitsInText;
    this.unitsKg = unitsKg;
    this.unitsKgText = unitsKgText;
    this.unitsLb = unitsLb;
    this.unitsLbText = unitsLbText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUnitsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUnitsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true, the root is attached by the addView below, which throws if parent
    // is null.
    View root = inflater.inflate(R.layout.activity_units, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUnitsBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before every lookup, so after a break it names the view that was not found.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.loading;
      // The included layout is wrapped by LayoutLoadingBinding.bind, which may throw for its own
      // missing children before the unit views are checked.
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      LayoutLoadingBinding binding_loading = LayoutLoadingBinding.bind(loading);

      id = R.id.save;
      TextView save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      // The units_cm, units_in, units_kg and units_lb IDs with their Text partners become
      // camel-case fields, for example units_cmText becomes unitsCmText.
      id = R.id.units_cm;
      RadioButton unitsCm = ViewBindings.findChildViewById(rootView, id);
      if (unitsCm == null) {
        break missingId;
      }

      id = R.id.units_cmText;
      TextView unitsCmText = ViewBindings.findChildViewById(rootView, id);
      if (unitsCmText == null) {
        break missingId;
      }

      id = R.id.units_in;
      RadioButton unitsIn = ViewBindings.findChildViewById(rootView, id);
      if (unitsIn == null) {
        break missingId;
      }

      id = R.id.units_inText;
      TextView unitsInText = ViewBindings.findChildViewById(rootView, id);
      if (unitsInText == null) {
        break missingId;
      }

      id = R.id.units_kg;
      RadioButton unitsKg = ViewBindings.findChildViewById(rootView, id);
      if (unitsKg == null) {
        break missingId;
      }

      id = R.id.units_kgText;
      TextView unitsKgText = ViewBindings.findChildViewById(rootView, id);
      if (unitsKgText == null) {
        break missingId;
      }

      id = R.id.units_lb;
      RadioButton unitsLb = ViewBindings.findChildViewById(rootView, id);
      if (unitsLb == null) {
        break missingId;
      }

      id = R.id.units_lbText;
      TextView unitsLbText = ViewBindings.findChildViewById(rootView, id);
      if (unitsLbText == null) {
        break missingId;
      }

      // Built only after all eleven checks pass; the root must be a ConstraintLayout for the cast
      // to succeed.
      return new ActivityUnitsBinding((ConstraintLayout) rootView, back, binding_loading, save, unitsCm, unitsCmText, unitsIn, unitsInText, unitsKg, unitsKgText, unitsLb, unitsLbText);
    }
    // Only a failed lookup reaches this line, and the exception message names the absent ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
