/*
 * Binds the small layout R.layout.dialog_exercise_hold: a play image, reset and save texts, time
 * and totalTime texts, and a CircularProgressBar. Callers reach it through inflate or bind.
 * inflate creates the tree, optionally attaches it, then calls bind. bind checks all six children
 * by id before calling the private constructor. The first missing child aborts binding with a
 * NullPointerException naming its id.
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
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

public final class DialogExerciseHoldBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView play;

    @NonNull
    public final TextView reset;

    @NonNull
    public final TextView save;

    /**
     * Declared as CircularProgressBar, so the view with id seekbar in the layout must be that
     * class.
     */
    @NonNull
    public final CircularProgressBar seekbar;

    @NonNull
    public final TextView time;

    @NonNull
    public final TextView totalTime;

    /**
     * Private; bind is the one caller and has already verified that none of the six views is null.
     */
    private DialogExerciseHoldBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView play,
            @NonNull TextView reset, @NonNull TextView save, @NonNull CircularProgressBar seekbar,
            @NonNull TextView time, @NonNull TextView totalTime) {
        this.rootView = rootView;
        this.play = play;
        this.reset = reset;
        this.save = save;
        this.seekbar = seekbar;
        this.time = time;
        this.totalTime = totalTime;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogExerciseHoldBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogExerciseHoldBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflated root itself comes back; with a null parent the
        // root's layout_ attributes get no layout params.
        View root = inflater.inflate(R.layout.dialog_exercise_hold, parent, false);
        if (attachToParent) {
            // Manual attach for attachToParent true; parent must not be null in that case.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogExerciseHoldBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one ends the lookup.
        int id;
        missingId: {
            id = R.id.play;
            ImageView play = ViewBindings.findChildViewById(rootView, id);
            if (play == null) {
                break missingId;
            }

            id = R.id.reset;
            TextView reset = ViewBindings.findChildViewById(rootView, id);
            if (reset == null) {
                break missingId;
            }

            id = R.id.save;
            TextView save = ViewBindings.findChildViewById(rootView, id);
            if (save == null) {
                break missingId;
            }

            id = R.id.seekbar;
            // The generic lookup result is cast to CircularProgressBar here, so a different view
            // type with this id throws ClassCastException rather than breaking out.
            CircularProgressBar seekbar = ViewBindings.findChildViewById(rootView, id);
            if (seekbar == null) {
                break missingId;
            }

            id = R.id.time;
            TextView time = ViewBindings.findChildViewById(rootView, id);
            if (time == null) {
                break missingId;
            }

            id = R.id.totalTime;
            TextView totalTime = ViewBindings.findChildViewById(rootView, id);
            if (totalTime == null) {
                break missingId;
            }

            // Runs once all six lookups succeed; a root that is not a ConstraintLayout makes this
            // cast throw.
            return new DialogExerciseHoldBinding((ConstraintLayout) rootView, play, reset, save,
                    seekbar, time, totalTime);
        }
        // Only reached after a break, with id still holding the id that failed, so the message
        // names the first missing view in lookup order.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
