/*
 * Binds the view_home_plan layout: two RecyclerViews, an ImageView and a TextView under a
 * ConstraintLayout root. ViewHomeBinding calls bind on the included view with this layout, and the
 * inflate overloads let the layout be used on its own. Lookups run in a fixed order, and the first
 * missing ID aborts with an exception naming it.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.zestlog.R;

public final class ViewHomePlanBinding implements ViewBinding {
    /**
     * Exposed through getRoot. bind casts the passed view, so it must be a ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView homePlanWeekDaysRecyclerView;

    @NonNull
    public final RecyclerView homePlanWeeksRecyclerView;

    @NonNull
    public final ImageView settings;

    @NonNull
    public final TextView weekCounter;

    /**
     * Private; bind is the only caller, after checking all four children for null.
     */
    private ViewHomePlanBinding(@NonNull ConstraintLayout rootView,
            @NonNull RecyclerView homePlanWeekDaysRecyclerView,
            @NonNull RecyclerView homePlanWeeksRecyclerView, @NonNull ImageView settings,
            @NonNull TextView weekCounter) {
        this.rootView = rootView;
        this.homePlanWeekDaysRecyclerView = homePlanWeekDaysRecyclerView;
        this.homePlanWeeksRecyclerView = homePlanWeeksRecyclerView;
        this.settings = settings;
        this.weekCounter = weekCounter;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewHomePlanBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent, so the root's XML layout_ attributes are not applied at inflation.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewHomePlanBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for LayoutParams, so the returned view is this layout's root
        // and bind can search beneath it.
        View root = inflater.inflate(R.layout.view_home_plan, parent, false);
        if (attachToParent) {
            // The parent must be non-null when attachToParent is true, or this throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewHomePlanBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup first records its ID, so a break leaves id naming the view that was missing.
        missingId: {
            id = R.id.homePlan_weekDaysRecyclerView;
            // Both RecyclerView lookups throw ClassCastException if the view with the ID has
            // another type, and yield null if it is absent.
            RecyclerView homePlanWeekDaysRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (homePlanWeekDaysRecyclerView == null) {
                break missingId;
            }

            id = R.id.homePlan_weeksRecyclerView;
            RecyclerView homePlanWeeksRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (homePlanWeeksRecyclerView == null) {
                break missingId;
            }

            id = R.id.settings;
            ImageView settings = ViewBindings.findChildViewById(rootView, id);
            if (settings == null) {
                break missingId;
            }

            id = R.id.weekCounter;
            TextView weekCounter = ViewBindings.findChildViewById(rootView, id);
            if (weekCounter == null) {
                break missingId;
            }

            // All four children were found. The root cast throws ClassCastException if the
            // layout's top element is not a ConstraintLayout.
            return new ViewHomePlanBinding((ConstraintLayout) rootView, homePlanWeekDaysRecyclerView,
                    homePlanWeeksRecyclerView, settings, weekCounter);
        }
        // Turns the missing ID into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
