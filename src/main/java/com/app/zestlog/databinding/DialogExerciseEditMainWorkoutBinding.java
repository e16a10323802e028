/*
 * Holds typed references to the views of the dialog_exercise_edit_main_workout layout, whose root
 * is a ConstraintLayout. Callers either inflate the layout through one of the two inflate methods,
 * which end in bind, or hand an already inflated root to bind directly. bind looks up each
 * required child id in a fixed order. On the first one not found it throws a NullPointerException
 * naming that id's resource, so a built binding never holds a null view. Every reference is final
 * and set once by the private constructor, so the binding does not follow later changes to the
 * view tree.
 */
package com.app.zestlog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.app.zestlog.R;

/**
 * Instances come only from bind, since the constructor is private; keep one per inflated layout
 * and read views through its public fields.
 */
public final class DialogExerciseEditMainWorkoutBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to ConstraintLayout there; getRoot hands it out as the top of
   * the layout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field from here on is annotated NonNull. bind keeps that promise by throwing
   * before the constructor is reached whenever a lookup comes back null.
   */
  @NonNull
  public final LinearLayout addNew;

  @NonNull
  public final LinearLayout addNew1;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView image1;

  @NonNull
  public final ImageView imageView20;

  @NonNull
  public final EditText intensity;

  @NonNull
  public final EditText intensity1;

  @NonNull
  public final TextView intensityUnit;

  @NonNull
  public final TextView intensityUnit1;

  @NonNull
  public final LinearLayout intensityUnitLayout;

  @NonNull
  public final LinearLayout intensityUnitLayout1;

  @NonNull
  public final LinearLayout linearLayout14;

  @NonNull
  public final LottieAnimationView lottie;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView name1;

  @NonNull
  public final EditText reps;

  @NonNull
  public final EditText reps1;

  @NonNull
  public final TextView repsUnit;

  @NonNull
  public final TextView repsUnit1;

  @NonNull
  public final LinearLayout repsUnitLayout;

  @NonNull
  public final LinearLayout repsUnitLayout1;

  @NonNull
  public final EditText rest;

  @NonNull
  public final EditText rest1;

  @NonNull
  public final TextView restUnit;

  @NonNull
  public final TextView restUnit1;

  @NonNull
  public final LinearLayout restUnitLayout;

  @NonNull
  public final LinearLayout restUnitLayout1;

  @NonNull
  public final TextView save;

  @NonNull
  public final EditText set;

  @NonNull
  public final EditText set1;

  @NonNull
  public final TextView setType;

  @NonNull
  public final ImageView setTypeArrow;

  @NonNull
  public final LinearLayout setTypeLayout;

  @NonNull
  public final LinearLayout supersetLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView title3;

  /**
   * Stores each argument as given with no checks of its own, relying on bind having rejected
   * nulls; the parameter order must match the argument list in bind.
   */
  private DialogExerciseEditMainWorkoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout addNew, @NonNull LinearLayout addNew1, @NonNull TextView cancel,
      @NonNull ImageView image, @NonNull ImageView image1, @NonNull ImageView imageView20,
      @NonNull EditText intensity, @NonNull EditText intensity1, @NonNull TextView intensityUnit,
      @NonNull TextView intensityUnit1, @NonNull LinearLayout intensityUnitLayout,
      @NonNull LinearLayout intensityUnitLayout1, @NonNull LinearLayout linearLayout14,
      @NonNull LottieAnimationView lottie, @NonNull TextView name, @NonNull TextView name1,
      @NonNull EditText reps, @NonNull EditText reps1, @NonNull TextView repsUnit,
      @NonNull TextView repsUnit1, @NonNull LinearLayout repsUnitLayout,
      @NonNull LinearLayout repsUnitLayout1, @NonNull EditText rest, @NonNull EditText rest1,
      @NonNull TextView restUnit, @NonNull TextView restUnit1, @NonNull LinearLayout restUnitLayout,
      @NonNull LinearLayout restUnitLayout1, @NonNull TextView save, @NonNull EditText set,
      @NonNull EditText set1, @NonNull TextView setType, @NonNull ImageView setTypeArrow,
      @NonNull LinearLayout setTypeLayout, @NonNull LinearLayout supersetLayout,
      @NonNull TextView title, @NonNull TextView title3) {
    this.rootView = rootView;
    this.addNew = addNew;
    this.addNew1 = addNew1;
    this.cancel = cancel;
    this.image = image;
    this.image1 = image1;
    this.imageView20 = imageView20;
    this.intensity = intensity;
    this.intensity1 = intensity1;
    this.intensityUnit = intensityUnit;
    this.intensityUnit1 = intensityUnit1;
    this.intensityUnitLayout = intensityUnitLayout;
    this.intensityUnitLayout1 = intensityUnitLayout1;
    this.linearLayout14 = linearLayout14;
    this.lottie = lottie;
    this.name = name;
    this.name1 = name1;
    this.reps = reps;
    this.reps1 = reps1;
    this.repsUnit = repsUnit;
    this.repsUnit1 = repsUnit1;
    this.repsUnitLayout = repsUnitLayout;
    this.repsUnitLayout1 = repsUnitLayout1;
    this.rest = rest;
    this.rest1 = rest1;
    this.restUnit = restUnit;
    this.restUnit1 = restUnit1;
    this.restUnitLayout = restUnitLayout;
    this.restUnitLayout1 = restUnitLayout1;
    this.save = save;
    this.set = set;
    this.set1 = set1;
    this.setType = setType;
    this.setTypeArrow = setTypeArrow;
    this.setTypeLayout = setTypeLayout;
    this.supersetLayout = supersetLayout;
    this.title = title;
    this.title3 = title3;
  }

  /**
   * Returns the same instance on every call, never a copy or a new lookup.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout attributes on the root element are not applied against
   * any container.
   */
  @NonNull
  public static DialogExerciseEditMainWorkoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogExerciseEditMainWorkoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told never to attach. Passing parent only lets it build layout parameters
    // for the root, and with attach set it would return the parent instead of the inflated root
    // that bind needs.
    View root = inflater.inflate(R.layout.dialog_exercise_edit_main_workout, parent, false);
    // Attaching by hand afterwards keeps root as the returned view. A true attachToParent with a
    // null parent fails here with a NullPointerException, so callers must pass a parent whenever
    // they ask to attach.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a view is missing the exception is thrown with root
    // already added to parent.
    return bind(root);
  }

  /**
   * Takes any view already inflated from this layout. Lookups run from addNew down to title3, so
   * when several views are missing only the first in that order is reported. If every lookup
   * succeeds but rootView is not a ConstraintLayout, the cast on return throws ClassCastException
   * instead.
   */
  @NonNull
  public static DialogExerciseEditMainWorkoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // Every break leaves the block with id still set to the failed lookup, skips the return and
    // lands on the throw below. For example, if addNew is found but addNew1 is not, id stays
    // R.id.addNew1 and the message names addNew1's resource.
    missingId: {
      id = R.id.addNew;
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself, and returns null when nothing matches.
      LinearLayout addNew = ViewBindings.findChildViewById(rootView, id);
      if (addNew == null) {
        break missingId;
      }

      id = R.id.addNew1;
      LinearLayout addNew1 = ViewBindings.findChildViewById(rootView, id);
      if (addNew1 == null) {
        break missingId;
      }

      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.image1;
      ImageView image1 = ViewBindings.findChildViewById(rootView, id);
      if (image1 == null) {
        break missingId;
      }

      id = R.id.imageView20;
      ImageView imageView20 = ViewBindings.findChildViewById(rootView, id);
      if (imageView20 == null) {
        break missingId;
      }

      id = R.id.intensity;
      // The found view is cast to whatever type the variable declares. An id that names a
      // different widget type in the layout would fail here with a ClassCastException, not with
      // the missing-view message.
      EditText intensity = ViewBindings.findChildViewById(rootView, id);
      if (intensity == null) {
        break missingId;
      }

      id = R.id.intensity1;
      EditText intensity1 = ViewBindings.findChildViewById(rootView, id);
      if (intensity1 == null) {
        break missingId;
      }

      id = R.id.intensityUnit;
      TextView intensityUnit = ViewBindings.findChildViewById(rootView, id);
      if (intensityUnit == null) {
        break missingId;
      }

      id = R.id.intensityUnit1;
      TextView intensityUnit1 = ViewBindings.findChildViewById(rootView, id);
      if (intensityUnit1 == null) {
        break missingId;
      }

      id = R.id.intensityUnitLayout;
      LinearLayout intensityUnitLayout = ViewBindings.findChildViewById(rootView, id);
      if (intensityUnitLayout == null) {
        break missingId;
      }

      id = R.id.intensityUnitLayout1;
      LinearLayout intensityUnitLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (intensityUnitLayout1 == null) {
        break missingId;
      }

      id = R.id.linearLayout14;
      LinearLayout linearLayout14 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout14 == null) {
        break missingId;
      }

      id = R.id.lottie;
      LottieAnimationView lottie = ViewBindings.findChildViewById(rootView, id);
      if (lottie == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.name1;
      TextView name1 = ViewBindings.findChildViewById(rootView, id);
      if (name1 == null) {
        break missingId;
      }

      id = R.id.reps;
      EditText reps = ViewBindings.findChildViewById(rootView, id);
      if (reps == null) {
        break missingId;
      }

      id = R.id.reps1;
      EditText reps1 = ViewBindings.findChildViewById(rootView, id);
      if (reps1 == null) {
        break missingId;
      }

      id = R.id.repsUnit;
      TextView repsUnit = ViewBindings.findChildViewById(rootView, id);
      if (repsUnit == null) {
        break missingId;
      }

      id = R.id.repsUnit1;
      TextView repsUnit1 = ViewBindings.findChildViewById(rootView, id);
      if (repsUnit1 == null) {
        break missingId;
      }

      id = R.id.repsUnitLayout;
      LinearLayout repsUnitLayout = ViewBindings.findChildViewById(rootView, id);
      if (repsUnitLayout == null) {
        break missingId;
      }

      id = R.id.repsUnitLayout1;
      LinearLayout repsUnitLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (repsUnitLayout1 == null) {
        break missingId;
      }

      id = R.id.rest;
      EditText rest = ViewBindings.findChildViewById(rootView, id);
      if (rest == null) {
        break missingId;
      }

      id = R.id.rest1;
      EditText rest1 = ViewBindings.findChildViewById(rootView, id);
      if (rest1 == null) {
        break missingId;
      }

      id = R.id.restUnit;
      TextView restUnit = ViewBindings.findChildViewById(rootView, id);
      if (restUnit == null) {
        break missingId;
      }

      id = R.id.restUnit1;
      TextView restUnit1 = ViewBindings.findChildViewById(rootView, id);
      if (restUnit1 == null) {
        break missingId;
      }

      id = R.id.restUnitLayout;
      LinearLayout restUnitLayout = ViewBindings.findChildViewById(rootView, id);
      if (restUnitLayout == null) {
        break missingId;
      }

      id = R.id.restUnitLayout1;
      LinearLayout restUnitLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (restUnitLayout1 == null) {
        break missingId;
      }

      id = R.id.save;
      TextView save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.set;
      EditText set = ViewBindings.findChildViewById(rootView, id);
      if (set == null) {
        break missingId;
      }

      id = R.id.set1;
      EditText set1 = ViewBindings.findChildViewById(rootView, id);
      if (set1 == null) {
        break missingId;
      }

      id = R.id.setType;
      TextView setType = ViewBindings.findChildViewById(rootView, id);
      if (setType == null) {
        break missingId;
      }

      id = R.id.setTypeArrow;
      ImageView setTypeArrow = ViewBindings.findChildViewById(rootView, id);
      if (setTypeArrow == null) {
        break missingId;
      }

      id = R.id.setTypeLayout;
      LinearLayout setTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (setTypeLayout == null) {
        break missingId;
      }

      id = R.id.supersetLayout;
      LinearLayout supersetLayout = ViewBindings.findChildViewById(rootView, id);
      if (supersetLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title3;
      TextView title3 = ViewBindings.findChildViewById(rootView, id);
      if (title3 == null) {
        break missingId;
      }

      // Arguments are passed by position, and many neighbours share a type, such as intensity and
      // intensity1 or rest and rest1. Swapping two of them still compiles but wires the wrong view
      // to a field, so keep this list in the constructor's order.
      return new DialogExerciseEditMainWorkoutBinding((ConstraintLayout) rootView, addNew, addNew1,
          cancel, image, image1, imageView20, intensity, intensity1, intensityUnit, intensityUnit1,
          intensityUnitLayout, intensityUnitLayout1, linearLayout14, lottie, name, name1, reps,
          reps1, repsUnit, repsUnit1, repsUnitLayout, repsUnitLayout1, rest, rest1, restUnit,
          restUnit1, restUnitLayout, restUnitLayout1, save, set, set1, setType, setTypeArrow,
          setTypeLayout, supersetLayout, title, title3);
    }
    // Reached only through a break. getResourceName gives the full name in package:type/entry form
    // and throws Resources.NotFoundException if id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    // The method throws rather than returning null, so a layout that lacks a required id fails at
    // bind time rather than on first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
