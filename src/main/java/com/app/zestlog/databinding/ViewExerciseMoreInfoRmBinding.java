/*
 * Gives typed access to the sixteen required views of the view_exercise_more_info_rm layout.
 * inflate creates the tree and passes its root to bind. bind checks the children one after another
 * and hands them all to the private constructor in a single call. Any check that fails stops the
 * whole bind, so a caller either gets a holder whose every field is set or an exception naming one
 * missing ID. The object keeps only the view references; reading and writing their contents is
 * left to the code that owns the binding.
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

import com.app.zestlog.R;

public final class ViewExerciseMoreInfoRmBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView exerciseRmCalculate;

    @NonNull
    public final TextView exerciseRmClose;

    @NonNull
    public final TextView exerciseRmEstimatedRm;

    @NonNull
    public final TextView exerciseRmEstimatedWeight;

    @NonNull
    public final TextView exerciseRmEstimatedWeightUnit;

    @NonNull
    public final TextView exerciseRmEstimatedWeightUnit1;

    @NonNull
    public final TextView exerciseRmInstruction;

    @NonNull
    public final TextView exerciseRmLog;

    @NonNull
    public final TextView exerciseRmReps;

    @NonNull
    public final EditText exerciseRmWeight;

    @NonNull
    public final TextView exerciseRmWeightUnit;

    @NonNull
    public final LinearLayout exerciseRmWeightUnitLayout;

    @NonNull
    public final TextView exerciseRmWhatIs;

    @NonNull
    public final ImageView imageView10;

    @NonNull
    public final LinearLayout itemExerciseSetWeightUnitLayout;

    @NonNull
    public final TextView rmValue;

    /**
     * Private, so instances are made only by bind after all sixteen lookups have returned non-null
     * views. The argument order must match the order of the fields bind passes in.
     */
    private ViewExerciseMoreInfoRmBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView exerciseRmCalculate, @NonNull TextView exerciseRmClose,
            @NonNull TextView exerciseRmEstimatedRm, @NonNull TextView exerciseRmEstimatedWeight,
            @NonNull TextView exerciseRmEstimatedWeightUnit,
            @NonNull TextView exerciseRmEstimatedWeightUnit1,
            @NonNull TextView exerciseRmInstruction, @NonNull TextView exerciseRmLog,
            @NonNull TextView exerciseRmReps, @NonNull EditText exerciseRmWeight,
            @NonNull TextView exerciseRmWeightUnit,
            @NonNull LinearLayout exerciseRmWeightUnitLayout,
            @NonNull TextView exerciseRmWhatIs,
            @NonNull ImageView imageView10,
            @NonNull LinearLayout itemExerciseSetWeightUnitLayout,
            @NonNull TextView rmValue) {
        this.rootView = rootView;
        this.exerciseRmCalculate = exerciseRmCalculate;
        this.exerciseRmClose = exerciseRmClose;
        this.exerciseRmEstimatedRm = exerciseRmEstimatedRm;
        this.exerciseRmEstimatedWeight = exerciseRmEstimatedWeight;
        this.exerciseRmEstimatedWeightUnit = exerciseRmEstimatedWeightUnit;
        this.exerciseRmEstimatedWeightUnit1 = exerciseRmEstimatedWeightUnit1;
        this.exerciseRmInstruction = exerciseRmInstruction;
        this.exerciseRmLog = exerciseRmLog;
        this.exerciseRmReps = exerciseRmReps;
        this.exerciseRmWeight = exerciseRmWeight;
        this.exerciseRmWeightUnit = exerciseRmWeightUnit;
        this.exerciseRmWeightUnitLayout = exerciseRmWeightUnitLayout;
        this.exerciseRmWhatIs = exerciseRmWhatIs;
        this.imageView10 = imageView10;
        this.itemExerciseSetWeightUnitLayout = itemExerciseSetWeightUnitLayout;
        this.rmValue = rmValue;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewExerciseMoreInfoRmBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflating with no parent and no attaching, so the root's XML layout_ attributes
        // are not applied until someone adds it to a parent with its own LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewExerciseMoreInfoRmBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false here whatever the caller asked. That way inflate returns the
        // layout's own root rather than the parent, which bind needs.
        View root = inflater.inflate(R.layout.view_exercise_more_info_rm, parent, false);
        if (attachToParent) {
            // The caller's attach request is honoured here instead. A true flag with a null parent
            // makes this line throw NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewExerciseMoreInfoRmBinding bind(@NonNull View rootView) {
        int id;
        // Each step sets id before searching, so a break leaves id on the first ID that failed.
        // For example, if both exerciseRm_close and rmValue are absent, the error names
        // exerciseRm_close, because it is checked earlier.
        missingId: {
            id = R.id.exerciseRm_calculate;
            // If rootView is not a ViewGroup, findChildViewById returns null on this first lookup,
            // and the error names exerciseRm_calculate.
            TextView exerciseRmCalculate = ViewBindings.findChildViewById(rootView, id);
            if (exerciseRmCalculate == null) {
                break missingId;
            }

            id = R.id.exerciseRm_close;
            TextView exerciseRmClose = ViewBindings.findChildViewById(rootView, id);
            if (exerciseRmClose == null) {
                break missingId;
            }

            id = R.id.exerciseRm_estimatedRm;
            TextView exerciseRmEstimatedRm = ViewBindings.findChildViewById(rootView, id);
            if (exerciseRmEstimatedRm == null) {
                break missingId;
            }

            id = R.id.exerciseRm_estimatedWeight;
            TextView exerciseRmEstimatedWeight = ViewBindings.findChildViewById(rootView, id);
            if (exerciseRmEstimatedWeight == null) {
                break missingId;
            }

            id = R.id.exerciseRm_estimatedWeightUnit;
            TextView exerciseRmEstimatedWeightUnit = ViewBindings.findChildViewById(rootView, id);
            if (exerciseRmEstimatedWeightUnit == null) {
                break missingId;
            }

            id = R.id.exerciseRm_estimatedWeightUnit1;
            TextView exerciseRmEstimatedWeightUnit1 = ViewBindings.findChildViewById(rootView, id);
            if (exerciseRmEstimatedWeightUnit1 == null) {
                break missingId;
            }

            id = R.id.exerciseRm_instruction;
            TextView exerciseRmInstruction = ViewBindings.findChildViewById(rootView, id);
            if (exerciseRmInstruction == null) {
                break missingId;
            }

            id = R.id.exerciseRm_log;
            TextView exerciseRmLog = ViewBindings.findChildViewById(rootView, id);
            if (exerciseRmLog == null) {
                break missingId;
            }

            id = R.id.exerciseRm_reps;
            TextView exerciseRmReps = ViewBindings.findChildViewById(rootView, id);
            if (exerciseRmReps == null) {
                break missingId;
            }

            id = R.id.exerciseRm_weight;
            EditText exerciseRmWeight = ViewBindings.findChildViewById(rootView, id);
            if (exerciseRmWeight == null) {
                break missingId;
            }

            id = R.id.exerciseRm_weightUnit;
            TextView exerciseRmWeightUnit = ViewBindings.findChildViewById(rootView, id);
            if (exerciseRmWeightUnit == null) {
                break missingId;
            }

            id = R.id.exerciseRm_weightUnitLayout;
            LinearLayout exerciseRmWeightUnitLayout = ViewBindings.findChildViewById(rootView, id);
            if (exerciseRmWeightUnitLayout == null) {
                break missingId;
            }

            id = R.id.exerciseRm_whatIs;
            TextView exerciseRmWhatIs = ViewBindings.findChildViewById(rootView, id);
            if (exerciseRmWhatIs == null) {
                break missingId;
            }

            id = R.id.imageView10;
            // Looked up like any other child. Only the ID matters, not the field name.
            ImageView imageView10 = ViewBindings.findChildViewById(rootView, id);
            if (imageView10 == null) {
                break missingId;
            }

            id = R.id.itemExerciseSet_weightUnitLayout;
            // Although the ID uses the itemExerciseSet prefix, bind requires a view with this ID
            // inside this layout; without one it throws like any other missing child.
            LinearLayout itemExerciseSetWeightUnitLayout = ViewBindings.findChildViewById(rootView, id);
            if (itemExerciseSetWeightUnitLayout == null) {
                break missingId;
            }

            id = R.id.rmValue;
            TextView rmValue = ViewBindings.findChildViewById(rootView, id);
            if (rmValue == null) {
                break missingId;
            }

            // Runs only after every lookup has found its view. The cast to ConstraintLayout throws
            // ClassCastException if the layout's root element has another type.
            return new ViewExerciseMoreInfoRmBinding((ConstraintLayout) rootView, exerciseRmCalculate,
                    exerciseRmClose, exerciseRmEstimatedRm, exerciseRmEstimatedWeight,
                    exerciseRmEstimatedWeightUnit, exerciseRmEstimatedWeightUnit1, exerciseRmInstruction,
                    exerciseRmLog, exerciseRmReps, exerciseRmWeight, exerciseRmWeightUnit,
                    exerciseRmWeightUnitLayout, exerciseRmWhatIs, imageView10, itemExerciseSetWeightUnitLayout,
                    rmValue);
        }
        // Only reached through a break. id still holds the failed ID, and its resource name is put
        // into the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
