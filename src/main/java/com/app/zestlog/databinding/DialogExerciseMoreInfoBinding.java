/*
 * Binds the layout R.layout.dialog_exercise_more_info. Three of its children are included
 * sub-layouts, and for each one the found view is wrapped in its own binding object, which is kept
 * in place of the raw view. The other children are stored directly as TextView, ImageView,
 * LinearLayout, LottieAnimationView or plain View. inflate creates and optionally attaches the
 * tree, then calls bind. bind checks all fifteen children in a fixed order and calls the private
 * constructor only if every one is found. A missing child, or a failure inside a nested bind call,
 * stops binding before any object is built.
 */
package com.app.zestlog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class DialogExerciseMoreInfoBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Binding for the included history sub-layout rather than the view itself; views inside it are
     * reached through this object.
     */
    @NonNull
    public final ViewExerciseMoreInfoHistoryBinding exerciseMoreInfoHistory;

    /**
     * Separate from exerciseMoreInfoHistory: the ids exercise_moreInfoHistory and
     * exerciseMoreInfo_history both reduce to the same camel-case name, so this one carries the
     * suffix 1; exerciseMoreInfoRm1 follows the same rule.
     */
    @NonNull
    public final TextView exerciseMoreInfoHistory1;

    /**
     * Typed as plain View, so only View methods are available on it without a cast; the same holds
     * for the media and rm indicators.
     */
    @NonNull
    public final View exerciseMoreInfoHistoryIndicator;

    @NonNull
    public final ViewExerciseMoreInfoImageBinding exerciseMoreInfoImage;

    @NonNull
    public final LottieAnimationView exerciseMoreInfoLottie;

    @NonNull
    public final ImageView exerciseMoreInfoMedia;

    @NonNull
    public final View exerciseMoreInfoMediaIndicator;

    @NonNull
    public final ViewExerciseMoreInfoRmBinding exerciseMoreInfoRm;

    @NonNull
    public final TextView exerciseMoreInfoRm1;

    @NonNull
    public final View exerciseMoreInfoRmIndicator;

    @NonNull
    public final ImageView exerciseMoreInfoThumbnail;

    @NonNull
    public final TextView exerciseMoreInfoTitle;

    @NonNull
    public final LinearLayout historyLayout;

    @NonNull
    public final LinearLayout linearLayout7;

    @NonNull
    public final LinearLayout rmLayout;

    /**
     * Private, called only from bind with every argument already non-null; the three nested
     * binding parameters receive the objects bind built, not the raw views.
     */
    private DialogExerciseMoreInfoBinding(@NonNull ConstraintLayout rootView,
            @NonNull ViewExerciseMoreInfoHistoryBinding exerciseMoreInfoHistory,
            @NonNull TextView exerciseMoreInfoHistory1, @NonNull View exerciseMoreInfoHistoryIndicator,
            @NonNull ViewExerciseMoreInfoImageBinding exerciseMoreInfoImage,
            @NonNull LottieAnimationView exerciseMoreInfoLottie,
            @NonNull ImageView exerciseMoreInfoMedia,
            @NonNull View exerciseMoreInfoMediaIndicator,
            @NonNull ViewExerciseMoreInfoRmBinding exerciseMoreInfoRm,
            @NonNull TextView exerciseMoreInfoRm1, @NonNull View exerciseMoreInfoRmIndicator,
            @NonNull ImageView exerciseMoreInfoThumbnail, @NonNull TextView exerciseMoreInfoTitle,
            @NonNull LinearLayout historyLayout, @NonNull LinearLayout linearLayout7,
            @NonNull LinearLayout rmLayout) {
        this.rootView = rootView;
        this.exerciseMoreInfoHistory = exerciseMoreInfoHistory;
        this.exerciseMoreInfoHistory1 = exerciseMoreInfoHistory1;
        this.exerciseMoreInfoHistoryIndicator = exerciseMoreInfoHistoryIndicator;
        this.exerciseMoreInfoImage = exerciseMoreInfoImage;
        this.exerciseMoreInfoLottie = exerciseMoreInfoLottie;
        this.exerciseMoreInfoMedia = exerciseMoreInfoMedia;
        this.exerciseMoreInfoMediaIndicator = exerciseMoreInfoMediaIndicator;
        this.exerciseMoreInfoRm = exerciseMoreInfoRm;
        this.exerciseMoreInfoRm1 = exerciseMoreInfoRm1;
        this.exerciseMoreInfoRmIndicator = exerciseMoreInfoRmIndicator;
        this.exerciseMoreInfoThumbnail = exerciseMoreInfoThumbnail;
        this.exerciseMoreInfoTitle = exerciseMoreInfoTitle;
        this.historyLayout = historyLayout;
        this.linearLayout7 = linearLayout7;
        this.rmLayout = rmLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the root as ConstraintLayout, not the plain View declared by ViewBinding.
        return rootView;
    }

    @NonNull
    public static DialogExerciseMoreInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching, leaving the root's layout_ attributes without
        // layout params until it is placed.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogExerciseMoreInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false so inflate returns the root needed by bind; when
        // attachToParent is true the parent must be non-null or addView throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.dialog_exercise_more_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogExerciseMoreInfoBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one ends the lookup.
        int id;
        missingId: {
            // Looked up as a plain View because only the nested binding built from it is stored.
            id = R.id.exercise_moreInfoHistory;
            View exerciseMoreInfoHistory = ViewBindings.findChildViewById(rootView, id);
            if (exerciseMoreInfoHistory == null) {
                break missingId;
            }
            // Built right after the null check and before the next lookup, so if this call throws,
            // none of the later ids in this method are looked up.
            ViewExerciseMoreInfoHistoryBinding binding_exerciseMoreInfoHistory = ViewExerciseMoreInfoHistoryBinding.bind(exerciseMoreInfoHistory);

            // This id differs from exercise_moreInfoHistory only in where the underscore sits;
            // swapping the two would pass a TextView to the nested bind or a sub-layout to a
            // TextView field.
            id = R.id.exerciseMoreInfo_history;
            TextView exerciseMoreInfoHistory1 = ViewBindings.findChildViewById(rootView, id);
            if (exerciseMoreInfoHistory1 == null) {
                break missingId;
            }

            id = R.id.exerciseMoreInfo_historyIndicator;
            View exerciseMoreInfoHistoryIndicator = ViewBindings.findChildViewById(rootView, id);
            if (exerciseMoreInfoHistoryIndicator == null) {
                break missingId;
            }

            id = R.id.exercise_moreInfoImage;
            View exerciseMoreInfoImage = ViewBindings.findChildViewById(rootView, id);
            if (exerciseMoreInfoImage == null) {
                break missingId;
            }
            // Same wrapping step for the included image sub-layout; its result fills
            // exerciseMoreInfoImage.
            ViewExerciseMoreInfoImageBinding binding_exerciseMoreInfoImage = ViewExerciseMoreInfoImageBinding.bind(exerciseMoreInfoImage);

            id = R.id.exerciseMoreInfo_lottie;
            LottieAnimationView exerciseMoreInfoLottie = ViewBindings.findChildViewById(rootView, id);
            if (exerciseMoreInfoLottie == null) {
                break missingId;
            }

            id = R.id.exerciseMoreInfo_media;
            ImageView exerciseMoreInfoMedia = ViewBindings.findChildViewById(rootView, id);
            if (exerciseMoreInfoMedia == null) {
                break missingId;
            }

            id = R.id.exerciseMoreInfo_mediaIndicator;
            View exerciseMoreInfoMediaIndicator = ViewBindings.findChildViewById(rootView, id);
            if (exerciseMoreInfoMediaIndicator == null) {
                break missingId;
            }

            id = R.id.exercise_moreInfoRm;
            View exerciseMoreInfoRm = ViewBindings.findChildViewById(rootView, id);
            if (exerciseMoreInfoRm == null) {
                break missingId;
            }
            // Wraps the included rm sub-layout; the TextView with the similar id
            // exerciseMoreInfo_rm is looked up next and stored separately.
            ViewExerciseMoreInfoRmBinding binding_exerciseMoreInfoRm = ViewExerciseMoreInfoRmBinding.bind(exerciseMoreInfoRm);

            id = R.id.exerciseMoreInfo_rm;
            TextView exerciseMoreInfoRm1 = ViewBindings.findChildViewById(rootView, id);
            if (exerciseMoreInfoRm1 == null) {
                break missingId;
            }

            id = R.id.exerciseMoreInfo_rmIndicator;
            View exerciseMoreInfoRmIndicator = ViewBindings.findChildViewById(rootView, id);
            if (exerciseMoreInfoRmIndicator == null) {
                break missingId;
            }

            id = R.id.exerciseMoreInfo_thumbnail;
            ImageView exerciseMoreInfoThumbnail = ViewBindings.findChildViewById(rootView, id);
            if (exerciseMoreInfoThumbnail == null) {
                break missingId;
            }

            id = R.id.exerciseMoreInfo_title;
            TextView exerciseMoreInfoTitle = ViewBindings.findChildViewById(rootView, id);
            if (exerciseMoreInfoTitle == null) {
                break missingId;
            }

            id = R.id.historyLayout;
            LinearLayout historyLayout = ViewBindings.findChildViewById(rootView, id);
            if (historyLayout == null) {
                break missingId;
            }

            id = R.id.linearLayout7;
            LinearLayout linearLayout7 = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout7 == null) {
                break missingId;
            }

            id = R.id.rmLayout;
            LinearLayout rmLayout = ViewBindings.findChildViewById(rootView, id);
            if (rmLayout == null) {
                break missingId;
            }

            // Reached once all fifteen lookups and all three nested bind calls succeed; the root
            // must be a ConstraintLayout or this cast throws ClassCastException.
            return new DialogExerciseMoreInfoBinding((ConstraintLayout) rootView,
                    binding_exerciseMoreInfoHistory, exerciseMoreInfoHistory1,
                    exerciseMoreInfoHistoryIndicator, binding_exerciseMoreInfoImage,
                    exerciseMoreInfoLottie, exerciseMoreInfoMedia, exerciseMoreInfoMediaIndicator,
                    binding_exerciseMoreInfoRm, exerciseMoreInfoRm1, exerciseMoreInfoRmIndicator,
                    exerciseMoreInfoThumbnail, exerciseMoreInfoTitle, historyLayout, linearLayout7,
                    rmLayout);
        }
        // Reached only through a break, so id holds the first child found missing in this layout;
        // a view missing inside an included sub-layout is not reported here, since the lookups in
        // this method stop when a nested bind call throws.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
