/*
 * Binds the view_home_no_plan1 layout to six typed child references plus its root. ViewHomeBinding
 * calls bind on the included view with this layout, and this class can also inflate the layout
 * itself. bind stops at the first missing child and throws with its resource name; otherwise it
 * returns a holder whose fields are fixed for its lifetime.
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

import com.app.zestlog.R;

public final class ViewHomeNoPlan1Binding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView backImage1;

    @NonNull
    public final TextView downloadPlan1;

    @NonNull
    public final LinearLayout linearLayout2;

    @NonNull
    public final ImageView noPlanImage;

    @NonNull
    public final TextView read1;

    @NonNull
    public final TextView textView6;

    /**
     * Private, so holders come only from bind, after all six lookups have returned non-null views.
     */
    private ViewHomeNoPlan1Binding(@NonNull ConstraintLayout rootView, @NonNull ImageView backImage1,
            @NonNull TextView downloadPlan1, @NonNull LinearLayout linearLayout2,
            @NonNull ImageView noPlanImage, @NonNull TextView read1, @NonNull TextView textView6) {
        this.rootView = rootView;
        this.backImage1 = backImage1;
        this.downloadPlan1 = downloadPlan1;
        this.linearLayout2 = linearLayout2;
        this.noPlanImage = noPlanImage;
        this.read1 = read1;
        this.textView6 = textView6;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewHomeNoPlan1Binding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, which leaves the root's layout_ attributes from XML unresolved
        // until the view is added somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewHomeNoPlan1Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false lets the inflater use the parent for LayoutParams without attaching, so root is
        // the layout's own top view.
        View root = inflater.inflate(R.layout.view_home_no_plan1, parent, false);
        if (attachToParent) {
            // A true attach flag with a null parent throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewHomeNoPlan1Binding bind(@NonNull View rootView) {
        int id;
        // id is set before each search, so when a view is absent, the break carries its ID to the
        // code that builds the error.
        missingId: {
            id = R.id.backImage1;
            // Returns null when no descendant of rootView has this ID. If the matching view is not
            // an ImageView, the assignment throws ClassCastException.
            ImageView backImage1 = ViewBindings.findChildViewById(rootView, id);
            if (backImage1 == null) {
                break missingId;
            }

            id = R.id.downloadPlan1;
            TextView downloadPlan1 = ViewBindings.findChildViewById(rootView, id);
            if (downloadPlan1 == null) {
                break missingId;
            }

            id = R.id.linearLayout2;
            LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout2 == null) {
                break missingId;
            }

            id = R.id.noPlanImage;
            ImageView noPlanImage = ViewBindings.findChildViewById(rootView, id);
            if (noPlanImage == null) {
                break missingId;
            }

            id = R.id.read1;
            TextView read1 = ViewBindings.findChildViewById(rootView, id);
            if (read1 == null) {
                break missingId;
            }

            id = R.id.textView6;
            TextView textView6 = ViewBindings.findChildViewById(rootView, id);
            if (textView6 == null) {
                break missingId;
            }

            // Runs only when all six children exist. It throws ClassCastException if the root is
            // not a ConstraintLayout.
            return new ViewHomeNoPlan1Binding((ConstraintLayout) rootView, backImage1, downloadPlan1,
                    linearLayout2, noPlanImage, read1, textView6);
        }
        // Reached only through a break. The message carries the full resource name of the first
        // missing ID in lookup order.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
