/*
 * Binds the layout R.layout.dialog_exercise_filter: four TextViews each paired with a
 * LinearLayout, plus cancel, applyFilter, a title, a Lottie view and linearLayout14, thirteen
 * children in all. inflate always builds the view tree without attaching it, optionally adds it to
 * the parent itself, and then hands the root to bind. bind resolves each child in a fixed order
 * and builds the object only if none is missing. Otherwise it throws NullPointerException for the
 * first absent id. After construction the final fields never change.
 */
package com.app.zestlog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.app.zestlog.R;

public final class DialogExerciseFilterBinding implements ViewBinding {
    /**
     * Layout root, cast to ConstraintLayout in bind and exposed through getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView applyFilter;

    @NonNull
    public final TextView bodyPart;

    @NonNull
    public final LinearLayout bodyPartLayout;

    @NonNull
    public final TextView cancel;

    @NonNull
    public final TextView equipment;

    @NonNull
    public final LinearLayout equipmentLayout;

    @NonNull
    public final TextView exerciseEditTitle;

    @NonNull
    public final LinearLayout linearLayout14;

    @NonNull
    public final LottieAnimationView lottie;

    @NonNull
    public final TextView muscleGroup;

    @NonNull
    public final LinearLayout muscleGroupLayout;

    @NonNull
    public final TextView trainingForm;

    @NonNull
    public final LinearLayout trainingFormLayout;

    /**
     * Reachable only from bind, after every view passed in has been checked for null; keep
     * parameters, fields and the call in bind in the same order when adding a view.
     */
    private DialogExerciseFilterBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView applyFilter, @NonNull TextView bodyPart,
            @NonNull LinearLayout bodyPartLayout, @NonNull TextView cancel,
            @NonNull TextView equipment, @NonNull LinearLayout equipmentLayout,
            @NonNull TextView exerciseEditTitle, @NonNull LinearLayout linearLayout14,
            @NonNull LottieAnimationView lottie, @NonNull TextView muscleGroup,
            @NonNull LinearLayout muscleGroupLayout, @NonNull TextView trainingForm,
            @NonNull LinearLayout trainingFormLayout) {
        this.rootView = rootView;
        this.applyFilter = applyFilter;
        this.bodyPart = bodyPart;
        this.bodyPartLayout = bodyPartLayout;
        this.cancel = cancel;
        this.equipment = equipment;
        this.equipmentLayout = equipmentLayout;
        this.exerciseEditTitle = exerciseEditTitle;
        this.linearLayout14 = linearLayout14;
        this.lottie = lottie;
        this.muscleGroup = muscleGroup;
        this.muscleGroupLayout = muscleGroupLayout;
        this.trainingForm = trainingForm;
        this.trainingFormLayout = trainingFormLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the ConstraintLayout type instead of the plain View that ViewBinding declares.
        return rootView;
    }

    @NonNull
    public static DialogExerciseFilterBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating with no parent and no attaching; the caller must place the root
        // into a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogExerciseFilterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false even when attaching is asked for, so inflate hands back the
        // inflated root that bind needs rather than the parent.
        View root = inflater.inflate(R.layout.dialog_exercise_filter, parent, false);
        if (attachToParent) {
            // Needs a non-null parent; attachToParent true with a null parent throws
            // NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogExerciseFilterBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one ends the lookup.
        int id;
        missingId: {
            // Holding each id in the shared variable before its lookup lets the code after the
            // block report exactly which view was absent.
            id = R.id.applyFilter;
            TextView applyFilter = ViewBindings.findChildViewById(rootView, id);
            if (applyFilter == null) {
                break missingId;
            }

            id = R.id.bodyPart;
            TextView bodyPart = ViewBindings.findChildViewById(rootView, id);
            if (bodyPart == null) {
                break missingId;
            }

            id = R.id.bodyPartLayout;
            LinearLayout bodyPartLayout = ViewBindings.findChildViewById(rootView, id);
            if (bodyPartLayout == null) {
                break missingId;
            }

            id = R.id.cancel;
            TextView cancel = ViewBindings.findChildViewById(rootView, id);
            if (cancel == null) {
                break missingId;
            }

            id = R.id.equipment;
            TextView equipment = ViewBindings.findChildViewById(rootView, id);
            if (equipment == null) {
                break missingId;
            }

            id = R.id.equipmentLayout;
            LinearLayout equipmentLayout = ViewBindings.findChildViewById(rootView, id);
            if (equipmentLayout == null) {
                break missingId;
            }

            // The layout id exerciseEdit_title maps to the field exerciseEditTitle, so the field
            // name differs from the id by the underscore and the capital letter.
            id = R.id.exerciseEdit_title;
            TextView exerciseEditTitle = ViewBindings.findChildViewById(rootView, id);
            if (exerciseEditTitle == null) {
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

            id = R.id.muscleGroup;
            TextView muscleGroup = ViewBindings.findChildViewById(rootView, id);
            if (muscleGroup == null) {
                break missingId;
            }

            id = R.id.muscleGroupLayout;
            LinearLayout muscleGroupLayout = ViewBindings.findChildViewById(rootView, id);
            if (muscleGroupLayout == null) {
                break missingId;
            }

            id = R.id.trainingForm;
            TextView trainingForm = ViewBindings.findChildViewById(rootView, id);
            if (trainingForm == null) {
                break missingId;
            }

            id = R.id.trainingFormLayout;
            LinearLayout trainingFormLayout = ViewBindings.findChildViewById(rootView, id);
            if (trainingFormLayout == null) {
                break missingId;
            }

            // Only reached if all thirteen children were found; the root must be a
            // ConstraintLayout or this cast throws ClassCastException.
            return new DialogExerciseFilterBinding((ConstraintLayout) rootView, applyFilter,
                    bodyPart, bodyPartLayout, cancel, equipment, equipmentLayout, exerciseEditTitle,
                    linearLayout14, lottie, muscleGroup, muscleGroupLayout, trainingForm,
                    trainingFormLayout);
        }
        // Reached only through a break; if the cancel view were missing, the message would carry
        // the resource name ending in id/cancel, and views later in the order would not be
        // checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
