/*
 * Inflates the layout R.layout.dialog_exercise_edit_warm_cold and keeps a typed reference to each
 * of its seventeen child views. Both inflate overloads end in bind. bind looks up every child by
 * id beneath the root and calls the private constructor only after all of them are found, so a
 * returned instance never holds a null field. A missing child stops binding with a
 * NullPointerException that names its id. A root that is not a ConstraintLayout fails the cast in
 * bind.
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

public final class DialogExerciseEditWarmColdBinding implements ViewBinding {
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
    public final EditText note;

    @NonNull
    public final EditText reps;

    @NonNull
    public final TextView save;

    @NonNull
    public final EditText set;

    @NonNull
    public final LinearLayout supersetLayout;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView title3;

    /**
     * Private, so every instance comes from bind, which has already null-checked each argument;
     * the parameters follow the field order and the argument order in bind.
     */
    private DialogExerciseEditWarmColdBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout addNew,
            @NonNull TextView cancel, @NonNull EditText duration, @NonNull TextView durationUnit,
            @NonNull LinearLayout durationUnitLayout, @NonNull ImageView image,
            @NonNull ImageView imageView20, @NonNull LinearLayout linearLayout14,
            @NonNull LottieAnimationView lottie, @NonNull TextView name, @NonNull EditText note,
            @NonNull EditText reps, @NonNull TextView save, @NonNull EditText set,
            @NonNull LinearLayout supersetLayout, @NonNull TextView title, @NonNull TextView title3) {
        this.rootView = rootView;
        this.addNew = addNew;
        this.cancel = cancel;
        this.duration = duration;
        this.durationUnit = durationUnit;
        this.durationUnitLayout = durationUnitLayout;
        this.image = image;
        this.imageView20 = imageView20;
        this.linearLayout14 = linearLayout14;
        this.lottie = lottie;
        this.name = name;
        this.note = note;
        this.reps = reps;
        this.save = save;
        this.set = set;
        this.supersetLayout = supersetLayout;
        this.title = title;
        this.title3 = title3;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Narrows ViewBinding.getRoot to ConstraintLayout, so callers can use ConstraintLayout
        // methods without a cast.
        return rootView;
    }

    @NonNull
    public static DialogExerciseEditWarmColdBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, LayoutInflater has no parent to build layout params from, so the
        // root's own layout_ attributes are not applied until it is added to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogExerciseEditWarmColdBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed so the root gets layout params that suit it, but attachToRoot is
        // always false so inflate returns the inflated root and not the parent; attaching is done
        // by hand below.
        View root = inflater.inflate(R.layout.dialog_exercise_edit_warm_cold, parent, false);
        if (attachToParent) {
            // Runs only when attachToParent is true, which needs a non-null parent; otherwise
            // addView is called on null and throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogExerciseEditWarmColdBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one ends the lookup.
        int id;
        missingId: {
            // id is reassigned before each lookup, so after any break it holds the id that was not
            // found, which the message below relies on.
            id = R.id.addNew;
            // findChildViewById searches the views under rootView; its generic result is cast to
            // LinearLayout at this assignment, so a view of another type with this id throws
            // ClassCastException instead of giving null.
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

            id = R.id.note;
            EditText note = ViewBindings.findChildViewById(rootView, id);
            if (note == null) {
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

            id = R.id.set;
            EditText set = ViewBindings.findChildViewById(rootView, id);
            if (set == null) {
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

            // Reached only when all seventeen lookups succeed; the cast throws ClassCastException
            // if the inflated root is not a ConstraintLayout.
            return new DialogExerciseEditWarmColdBinding((ConstraintLayout) rootView, addNew, cancel,
                    duration, durationUnit, durationUnitLayout, image, imageView20, linearLayout14,
                    lottie, name, note, reps, save, set, supersetLayout, title, title3);
        }
        // Reached only through a break, since the labeled block's one normal exit is the return
        // above. getResourceName turns the int id into a name of the form package:id/entry; if
        // both reps and title3 were absent, only the reps name is reported, because the lookup
        // stops at the first gap.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
