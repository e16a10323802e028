/*
 * Gives typed access to the views of dialog_exercise_edit_cardio, using the same inflate, bind and
 * constructor path as DialogExerciseEditBinding. inflate creates the layout and passes its root to
 * bind. bind checks 20 required IDs in sorted order and builds the object only when all are found;
 * otherwise it throws with the resource name of the first missing ID. The instance then just holds
 * the references, and getRoot returns the root for the caller to display.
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
import com.app.zestlog.service.AutoResizeTextView;

/**
 * Holds direct references to the views of dialog_exercise_edit_cardio. IDs such as addNew,
 * cancel, reps and save share names with the other edit dialog, and R.id constants with the same
 * name are the same value. Each binding still searches only the root it is given.
 */
public final class DialogExerciseEditCardioBinding implements ViewBinding {
    /**
     * Private and returned only through getRoot. Its type comes from the cast at the end of bind.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout addNew;

    @NonNull
    public final TextView cancel;

    @NonNull
    public final EditText duration;

    @NonNull
    public final TextView durationUnit;

    @NonNull
    public final LinearLayout durationUnitLayout;

    /**
     * form and workRest are typed as AutoResizeTextView from this app's service package rather
     * than plain TextView. Callers get that class's own methods without casting, and the layout
     * must use that class for both IDs.
     */
    @NonNull
    public final AutoResizeTextView form;

    @NonNull
    public final LinearLayout formLayout;

    @NonNull
    public final ImageView image;

    @NonNull
    public final ImageView imageView20;

    @NonNull
    public final LinearLayout linearLayout14;

    @NonNull
    public final LottieAnimationView lottie;

    @NonNull
    public final TextView name;

    @NonNull
    public final EditText reps;

    @NonNull
    public final TextView save;

    @NonNull
    public final LinearLayout supersetLayout;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView title3;

    @NonNull
    public final AutoResizeTextView workRest;

    /**
     * Typed as LinearLayout, so the view with this ID in the layout must be a LinearLayout or a
     * subclass of it.
     */
    @NonNull
    public final LinearLayout workRestArrow;

    @NonNull
    public final LinearLayout workRestLayout;

    /**
     * The argument order must match the call at the end of bind. Several parameters share a type,
     * so a swapped pair compiles and binds the wrong view.
     */
    private DialogExerciseEditCardioBinding(@NonNull ConstraintLayout rootView,
                                            @NonNull LinearLayout addNew, @NonNull TextView cancel,
                                            @NonNull EditText duration,
                                            @NonNull TextView durationUnit,
                                            @NonNull LinearLayout durationUnitLayout,
                                            @NonNull AutoResizeTextView form,
                                            @NonNull LinearLayout formLayout,
                                            @NonNull ImageView image, @NonNull ImageView imageView20,
                                            @NonNull LinearLayout linearLayout14,
                                            @NonNull LottieAnimationView lottie,
                                            @NonNull TextView name, @NonNull EditText reps,
                                            @NonNull TextView save,
                                            @NonNull LinearLayout supersetLayout,
                                            @NonNull TextView title, @NonNull TextView title3,
                                            @NonNull AutoResizeTextView workRest,
                                            @NonNull LinearLayout workRestArrow,
                                            @NonNull LinearLayout workRestLayout) {
        this.rootView = rootView;
        this.addNew = addNew;
        this.cancel = cancel;
        this.duration = duration;
        this.durationUnit = durationUnit;
        this.durationUnitLayout = durationUnitLayout;
        this.form = form;
        this.formLayout = formLayout;
        this.image = image;
        this.imageView20 = imageView20;
        this.linearLayout14 = linearLayout14;
        this.lottie = lottie;
        this.name = name;
        this.reps = reps;
        this.save = save;
        this.supersetLayout = supersetLayout;
        this.title = title;
        this.title3 = title3;
        this.workRest = workRest;
        this.workRestArrow = workRestArrow;
        this.workRestLayout = workRestLayout;
    }

    /**
     * Returns the same root on each call, narrowed to ConstraintLayout.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Passes no parent, so the root gets no parent layout params and is not attached.
     */
    @NonNull
    public static DialogExerciseEditCardioBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true, because addView is called on it. When
     * attachToParent is false, parent may be null and only shapes the root's layout params.
     */
    @NonNull
    public static DialogExerciseEditCardioBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent,
                                                          boolean attachToParent) {
        // attachToRoot stays false so that the inflater returns this layout's root rather than
        // parent; bind needs that root to search and cast.
        View root = inflater.inflate(R.layout.dialog_exercise_edit_cardio, parent, false);
        if (attachToParent) {
            // Attached before bind runs, so the root stays in parent even if bind throws.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be the dialog_exercise_edit_cardio root. Binding the root of
     * dialog_exercise_edit instead passes addNew and cancel, then fails at duration, the first ID
     * that layout lacks in this check order.
     */
    @NonNull
    public static DialogExerciseEditCardioBinding bind(@NonNull View rootView) {
        // Stops at the first required view that is missing and reports its ID.
        int id;
        // Control reaches the code after this block only through a break, with id left at the
        // failed lookup. For example, if only workRestLayout is missing, 19 checks pass, id holds
        // R.id.workRestLayout when the break fires, and the message names that ID.
        missingId:
        {
            id = R.id.addNew;
            LinearLayout addNew = ViewBindings.findChildViewById(rootView, id);
            if (addNew == null) {
                break missingId;
            }

            id = R.id.cancel;
            TextView cancel = ViewBindings.findChildViewById(rootView, id);
            if (cancel == null) {
                break missingId;
            }

            id = R.id.duration;
            EditText duration = ViewBindings.findChildViewById(rootView, id);
            if (duration == null) {
                break missingId;
            }

            id = R.id.durationUnit;
            TextView durationUnit = ViewBindings.findChildViewById(rootView, id);
            if (durationUnit == null) {
                break missingId;
            }

            id = R.id.durationUnitLayout;
            LinearLayout durationUnitLayout = ViewBindings.findChildViewById(rootView, id);
            if (durationUnitLayout == null) {
                break missingId;
            }

            id = R.id.form;
            // The generic lookup is cast to AutoResizeTextView in this assignment. A plain
            // TextView with this ID throws ClassCastException here, not the missing-view
            // exception.
            AutoResizeTextView form = ViewBindings.findChildViewById(rootView, id);
            if (form == null) {
                break missingId;
            }

            id = R.id.formLayout;
            LinearLayout formLayout = ViewBindings.findChildViewById(rootView, id);
            if (formLayout == null) {
                break missingId;
            }

            id = R.id.image;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.imageView20;
            ImageView imageView20 = ViewBindings.findChildViewById(rootView, id);
            if (imageView20 == null) {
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

            id = R.id.reps;
            EditText reps = ViewBindings.findChildViewById(rootView, id);
            if (reps == null) {
                break missingId;
            }

            id = R.id.save;
            TextView save = ViewBindings.findChildViewById(rootView, id);
            if (save == null) {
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

            id = R.id.workRest;
            AutoResizeTextView workRest = ViewBindings.findChildViewById(rootView, id);
            if (workRest == null) {
                break missingId;
            }

            id = R.id.workRestArrow;
            LinearLayout workRestArrow = ViewBindings.findChildViewById(rootView, id);
            if (workRestArrow == null) {
                break missingId;
            }

            id = R.id.workRestLayout;
            LinearLayout workRestLayout = ViewBindings.findChildViewById(rootView, id);
            if (workRestLayout == null) {
                break missingId;
            }

            // Reached only after all 20 checks pass. The ConstraintLayout cast happens here, so a
            // root of another type fails with ClassCastException only once every child has been
            // found.
            return new DialogExerciseEditCardioBinding((ConstraintLayout) rootView, addNew, cancel,
                    duration, durationUnit, durationUnitLayout, form, formLayout, image, imageView20,
                    linearLayout14, lottie, name, reps, save, supersetLayout, title, title3,
                    workRest, workRestArrow, workRestLayout);
        }
        // getResourceName returns the package:type/entry form, so the message ends in :id/
        // followed by the missing name.
        String missingId = rootView.getResources().getResourceName(id);
        // Propagates out of bind and both inflate methods. A caller catching NullPointerException
        // also catches it.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
