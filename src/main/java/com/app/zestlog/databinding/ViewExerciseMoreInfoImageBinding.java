/*
 * Holds typed references to the views of the view_exercise_more_info_image layout, so callers can
 * reach them without repeated lookups. Both inflate overloads end in bind. bind finds each
 * required child by ID in a fixed order, then either builds the holder or throws, naming the first
 * ID it could not find. All fields are final and set once in the private constructor, so a holder
 * keeps pointing at the tree it was bound to and has no other state.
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

public final class ViewExerciseMoreInfoImageBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView alternate;

    @NonNull
    public final TextView exerciseMoreInfoClose;

    @NonNull
    public final ImageView exerciseMoreInfoGifMode;

    @NonNull
    public final View exerciseMoreInfoGifModeIndicator;

    @NonNull
    public final ImageView exerciseMoreInfoImage;

    @NonNull
    public final ImageView exerciseMoreInfoImageMode;

    @NonNull
    public final View exerciseMoreInfoImageModeIndicator;

    /**
     * Private, so instances come only from bind, which has already checked every argument for
     * null.
     */
    private ViewExerciseMoreInfoImageBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView alternate, @NonNull TextView exerciseMoreInfoClose,
            @NonNull ImageView exerciseMoreInfoGifMode,
            @NonNull View exerciseMoreInfoGifModeIndicator,
            @NonNull ImageView exerciseMoreInfoImage, @NonNull ImageView exerciseMoreInfoImageMode,
            @NonNull View exerciseMoreInfoImageModeIndicator) {
        this.rootView = rootView;
        this.alternate = alternate;
        this.exerciseMoreInfoClose = exerciseMoreInfoClose;
        this.exerciseMoreInfoGifMode = exerciseMoreInfoGifMode;
        this.exerciseMoreInfoGifModeIndicator = exerciseMoreInfoGifModeIndicator;
        this.exerciseMoreInfoImage = exerciseMoreInfoImage;
        this.exerciseMoreInfoImageMode = exerciseMoreInfoImageMode;
        this.exerciseMoreInfoImageModeIndicator = exerciseMoreInfoImageModeIndicator;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewExerciseMoreInfoImageBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root's layout_ attributes from XML are not turned into
        // LayoutParams. Use the three-argument form when the view will sit in a known parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewExerciseMoreInfoImageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build matching LayoutParams. The false
        // keeps it from attaching, so the inflated root, not the parent, comes back and is what
        // bind receives.
        View root = inflater.inflate(R.layout.view_exercise_more_info_image, parent, false);
        if (attachToParent) {
            // Attaching by hand after inflating. With attachToParent true the parent must not be
            // null, or this call throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewExerciseMoreInfoImageBinding bind(@NonNull View rootView) {
        int id;
        // Labeled block: each lookup stores its ID in id before searching. A break therefore
        // leaves id holding exactly the missing view's ID, which the code after the block reports.
        missingId: {
            id = R.id.alternate;
            // findChildViewById searches the root's descendants and returns null if nothing
            // matches. If the matching view is not a TextView, the assignment fails with
            // ClassCastException instead.
            TextView alternate = ViewBindings.findChildViewById(rootView, id);
            if (alternate == null) {
                break missingId;
            }

            id = R.id.exerciseMoreInfo_close;
            TextView exerciseMoreInfoClose = ViewBindings.findChildViewById(rootView, id);
            if (exerciseMoreInfoClose == null) {
                break missingId;
            }

            id = R.id.exerciseMoreInfo_gifMode;
            ImageView exerciseMoreInfoGifMode = ViewBindings.findChildViewById(rootView, id);
            if (exerciseMoreInfoGifMode == null) {
                break missingId;
            }

            id = R.id.exerciseMoreInfo_gifModeIndicator;
            View exerciseMoreInfoGifModeIndicator = ViewBindings.findChildViewById(rootView, id);
            if (exerciseMoreInfoGifModeIndicator == null) {
                break missingId;
            }

            id = R.id.exerciseMoreInfo_image;
            ImageView exerciseMoreInfoImage = ViewBindings.findChildViewById(rootView, id);
            if (exerciseMoreInfoImage == null) {
                break missingId;
            }

            id = R.id.exerciseMoreInfo_imageMode;
            ImageView exerciseMoreInfoImageMode = ViewBindings.findChildViewById(rootView, id);
            if (exerciseMoreInfoImageMode == null) {
                break missingId;
            }

            id = R.id.exerciseMoreInfo_imageModeIndicator;
            View exerciseMoreInfoImageModeIndicator = ViewBindings.findChildViewById(rootView, id);
            if (exerciseMoreInfoImageModeIndicator == null) {
                break missingId;
            }

            // Reached only when all seven lookups succeed. The cast throws ClassCastException if
            // the root is not a ConstraintLayout.
            return new ViewExerciseMoreInfoImageBinding((ConstraintLayout) rootView, alternate,
                    exerciseMoreInfoClose, exerciseMoreInfoGifMode, exerciseMoreInfoGifModeIndicator,
                    exerciseMoreInfoImage, exerciseMoreInfoImageMode, exerciseMoreInfoImageModeIndicator);
        }
        // getResourceName turns the integer into a readable name of the form package:id/entry,
        // which makes the crash message point at the right view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
