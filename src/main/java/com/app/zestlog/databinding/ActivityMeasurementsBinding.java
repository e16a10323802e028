/*
 * Binds the body-measurements layout, which holds thirteen image views a1 to a13, a back image, a
 * frame layout and thirteen linear layouts from bodyFat to waist. inflate builds the layout and
 * passes its root to bind. bind checks all twenty-eight views one by one and constructs the
 * binding only when none is missing, so every public field is non-null after construction. A
 * missing view ends bind with a NullPointerException naming that view's resource.
 */
package com.app.zestlog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.zestlog.R;

public final class ActivityMeasurementsBinding implements ViewBinding {
    /**
     * This is the same view object passed to bind, cast to ConstraintLayout; getRoot returns it
     * unchanged.
     */
    private final ConstraintLayout rootView;

    /**
     * Fields a1 to a13 are declared and filled in the string order of their names (a1, then a10 to
     * a13, then a2 to a9), not in numeric order.
     */
    public final ImageView a1;

    public final ImageView a10;

    public final ImageView a11;

    public final ImageView a12;

    public final ImageView a13;

    public final ImageView a2;

    public final ImageView a3;

    public final ImageView a4;

    public final ImageView a5;

    public final ImageView a6;

    public final ImageView a7;

    public final ImageView a8;

    public final ImageView a9;

    public final ImageView back;

    public final LinearLayout bodyFat;

    public final LinearLayout bodyWeight;

    public final LinearLayout chest;

    public final FrameLayout frameLayout;

    public final LinearLayout hip;

    public final LinearLayout leftArm;

    public final LinearLayout leftCalf;

    public final LinearLayout leftThigh;

    public final LinearLayout neck;

    public final LinearLayout rightArm;

    public final LinearLayout rightCalf;

    public final LinearLayout rightThigh;

    public final LinearLayout shoulders;

    public final LinearLayout waist;

    /**
     * Private, so the only way to get an instance is through bind, which supplies all twenty-eight
     * views after checking each one. The parameter order must stay in step with the single call in
     * bind, because many parameters share a type and a swap would still compile.
     */
    private ActivityMeasurementsBinding(ConstraintLayout rootView, ImageView a1, ImageView a10,
            ImageView a11, ImageView a12, ImageView a13, ImageView a2, ImageView a3, ImageView a4,
            ImageView a5, ImageView a6, ImageView a7, ImageView a8, ImageView a9, ImageView back,
            LinearLayout bodyFat, LinearLayout bodyWeight, LinearLayout chest, FrameLayout frameLayout,
            LinearLayout hip, LinearLayout leftArm, LinearLayout leftCalf, LinearLayout leftThigh, LinearLayout neck,
            LinearLayout rightArm, LinearLayout rightCalf, LinearLayout rightThigh, LinearLayout shoulders,
            LinearLayout waist) {
        this.rootView = rootView;
        this.a1 = a1;
        this.a10 = a10;
        this.a11 = a11;
        this.a12 = a12;
        this.a13 = a13;
        this.a2 = a2;
        this.a3 = a3;
        this.a4 = a4;
        this.a5 = a5;
        this.a6 = a6;
        this.a7 = a7;
        this.a8 = a8;
        this.a9 = a9;
        this.back = back;
        this.bodyFat = bodyFat;
        this.bodyWeight = bodyWeight;
        this.chest = chest;
        this.frameLayout = frameLayout;
        this.hip = hip;
        this.leftArm = leftArm;
        this.leftCalf = leftCalf;
        this.leftThigh = leftThigh;
        this.neck = neck;
        this.rightArm = rightArm;
        this.rightCalf = rightCalf;
        this.rightThigh = rightThigh;
        this.shoulders = shoulders;
        this.waist = waist;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Standalone inflation with no parent: the root gets no layout params from a container and is
     * not attached.
     */
    public static ActivityMeasurementsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityMeasurementsBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Passing false keeps the inflater from attaching, so root is the layout's own top view.
        // Attaching happens below instead, and fails when attachToParent is true and parent is
        // null.
        View root = inflater.inflate(R.layout.activity_measurements, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityMeasurementsBinding bind(View rootView) {
        int id;
        // On failure, each lookup stores its id and leaves this labeled block, skipping the
        // constructor call and landing on the throw after the block.
        missingId:
        {
            // Lookups run in the declared field order, and that order decides which view is
            // reported when several are absent. If both a2 and a10 are missing, a10 is reported,
            // because a10 is checked second and a2 sixth.
            ImageView a1 = ViewBindings.findChildViewById(rootView, R.id.a1);
            if (a1 == null) {
                id = R.id.a1;
                break missingId;
            }
            ImageView a10 = ViewBindings.findChildViewById(rootView, R.id.a10);
            if (a10 == null) {
                id = R.id.a10;
                break missingId;
            }
            ImageView a11 = ViewBindings.findChildViewById(rootView, R.id.a11);
            if (a11 == null) {
                id = R.id.a11;
                break missingId;
            }
            ImageView a12 = ViewBindings.findChildViewById(rootView, R.id.a12);
            if (a12 == null) {
                id = R.id.a12;
                break missingId;
            }
            ImageView a13 = ViewBindings.findChildViewById(rootView, R.id.a13);
            if (a13 == null) {
                id = R.id.a13;
                break missingId;
            }
            ImageView a2 = ViewBindings.findChildViewById(rootView, R.id.a2);
            if (a2 == null) {
                id = R.id.a2;
                break missingId;
            }
            ImageView a3 = ViewBindings.findChildViewById(rootView, R.id.a3);
            if (a3 == null) {
                id = R.id.a3;
                break missingId;
            }
            ImageView a4 = ViewBindings.findChildViewById(rootView, R.id.a4);
            if (a4 == null) {
                id = R.id.a4;
                break missingId;
            }
            ImageView a5 = ViewBindings.findChildViewById(rootView, R.id.a5);
            if (a5 == null) {
                id = R.id.a5;
                break missingId;
            }
            ImageView a6 = ViewBindings.findChildViewById(rootView, R.id.a6);
            if (a6 == null) {
                id = R.id.a6;
                break missingId;
            }
            ImageView a7 = ViewBindings.findChildViewById(rootView, R.id.a7);
            if (a7 == null) {
                id = R.id.a7;
                break missingId;
            }
            ImageView a8 = ViewBindings.findChildViewById(rootView, R.id.a8);
            if (a8 == null) {
                id = R.id.a8;
                break missingId;
            }
            ImageView a9 = ViewBindings.findChildViewById(rootView, R.id.a9);
            if (a9 == null) {
                id = R.id.a9;
                break missingId;
            }
            // back is the only image view outside the a-series; it is checked after a9 and before
            // the linear layouts.
            ImageView back = ViewBindings.findChildViewById(rootView, R.id.back);
            if (back == null) {
                id = R.id.back;
                break missingId;
            }
            LinearLayout bodyFat = ViewBindings.findChildViewById(rootView, R.id.bodyFat);
            if (bodyFat == null) {
                id = R.id.bodyFat;
                break missingId;
            }
            LinearLayout bodyWeight = ViewBindings.findChildViewById(rootView, R.id.bodyWeight);
            if (bodyWeight == null) {
                id = R.id.bodyWeight;
                break missingId;
            }
            LinearLayout chest = ViewBindings.findChildViewById(rootView, R.id.chest);
            if (chest == null) {
                id = R.id.chest;
                break missingId;
            }
            // frameLayout is checked between chest and hip, following the alphabetical run of the
            // field names.
            FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, R.id.frameLayout);
            if (frameLayout == null) {
                id = R.id.frameLayout;
                break missingId;
            }
            LinearLayout hip = ViewBindings.findChildViewById(rootView, R.id.hip);
            if (hip == null) {
                id = R.id.hip;
                break missingId;
            }
            LinearLayout leftArm = ViewBindings.findChildViewById(rootView, R.id.leftArm);
            if (leftArm == null) {
                id = R.id.leftArm;
                break missingId;
            }
            LinearLayout leftCalf = ViewBindings.findChildViewById(rootView, R.id.leftCalf);
            if (leftCalf == null) {
                id = R.id.leftCalf;
                break missingId;
            }
            LinearLayout leftThigh = ViewBindings.findChildViewById(rootView, R.id.leftThigh);
            if (leftThigh == null) {
                id = R.id.leftThigh;
                break missingId;
            }
            LinearLayout neck = ViewBindings.findChildViewById(rootView, R.id.neck);
            if (neck == null) {
                id = R.id.neck;
                break missingId;
            }
            LinearLayout rightArm = ViewBindings.findChildViewById(rootView, R.id.rightArm);
            if (rightArm == null) {
                id = R.id.rightArm;
                break missingId;
            }
            LinearLayout rightCalf = ViewBindings.findChildViewById(rootView, R.id.rightCalf);
            if (rightCalf == null) {
                id = R.id.rightCalf;
                break missingId;
            }
            LinearLayout rightThigh = ViewBindings.findChildViewById(rootView, R.id.rightThigh);
            if (rightThigh == null) {
                id = R.id.rightThigh;
                break missingId;
            }
            LinearLayout shoulders = ViewBindings.findChildViewById(rootView, R.id.shoulders);
            if (shoulders == null) {
                id = R.id.shoulders;
                break missingId;
            }
            // waist is the last check, so passing it means every one of the twenty-eight views was
            // found.
            LinearLayout waist = ViewBindings.findChildViewById(rootView, R.id.waist);
            if (waist == null) {
                id = R.id.waist;
                break missingId;
            }
            // The cast to ConstraintLayout throws ClassCastException if the root passed in is
            // another view type, even though every lookup succeeded.
            return new ActivityMeasurementsBinding((ConstraintLayout) rootView, a1, a10, a11, a12, a13, a2, a3, a4, a5, a6, a7, a8, a9, back, bodyFat, bodyWeight, chest, frameLayout, hip, leftArm, leftCalf, leftThigh, neck, rightArm, rightCalf, rightThigh, shoulders, waist);
        }
        // getResourceName turns the stored id into the package:id/name form used in the message;
        // if waist alone is missing, the message ends in id/waist.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
