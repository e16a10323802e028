/*
 * Binds the view_home layout, including two included sub-layouts that get their own binding
 * objects. bind checks the direct children by ID, takes the root itself as homeContainer, and for
 * each included view calls that layout's own bind. A missing view at either level aborts the whole
 * bind with an exception naming it. The finished holder gives callers both plain views and the
 * nested ViewHomeNoPlan1Binding and ViewHomePlanBinding, so code can reach into the included
 * layouts through one object.
 */
package com.app.zestlog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.zestlog.R;

public final class ViewHomeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView calendar;

    @NonNull
    public final LinearLayout downloadingMessage;

    @NonNull
    public final TextView expirationTime;

    @NonNull
    public final ConstraintLayout homeContainer;

    @NonNull
    public final LinearLayout invitationLayout;

    @NonNull
    public final TextView invite;

    @NonNull
    public final ImageView nextWeek;

    @NonNull
    public final ViewHomeNoPlan1Binding noPlanView1;

    @NonNull
    public final ViewHomePlanBinding planView;

    @NonNull
    public final ImageView previousWeek;

    @NonNull
    public final FrameLayout toolbarBackground;

    @NonNull
    public final TextView weekName;

    /**
     * Private, so instances come only from bind. The two nested arguments are binding objects, not
     * views, and are already fully checked when they arrive here.
     */
    private ViewHomeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView calendar,
            @NonNull LinearLayout downloadingMessage, @NonNull TextView expirationTime,
            @NonNull ConstraintLayout homeContainer, @NonNull LinearLayout invitationLayout,
            @NonNull TextView invite, @NonNull ImageView nextWeek,
            @NonNull ViewHomeNoPlan1Binding noPlanView1, @NonNull ViewHomePlanBinding planView,
            @NonNull ImageView previousWeek, @NonNull FrameLayout toolbarBackground,
            @NonNull TextView weekName) {
        this.rootView = rootView;
        this.calendar = calendar;
        this.downloadingMessage = downloadingMessage;
        this.expirationTime = expirationTime;
        this.homeContainer = homeContainer;
        this.invitationLayout = invitationLayout;
        this.invite = invite;
        this.nextWeek = nextWeek;
        this.noPlanView1 = noPlanView1;
        this.planView = planView;
        this.previousWeek = previousWeek;
        this.toolbarBackground = toolbarBackground;
        this.weekName = weekName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewHomeBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience overload with no parent and no attaching. The root's XML layout_ attributes
        // are then not resolved into LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewHomeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for LayoutParams. Attaching is done separately so that bind
        // always receives the layout's own root.
        View root = inflater.inflate(R.layout.view_home, parent, false);
        if (attachToParent) {
            // attachToParent true needs a non-null parent; otherwise addView throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewHomeBinding bind(@NonNull View rootView) {
        int id;
        // Each ID is stored in id before its lookup, so a break exits with id naming the view that
        // was not found.
        missingId: {
            id = R.id.calendar;
            ImageView calendar = ViewBindings.findChildViewById(rootView, id);
            if (calendar == null) {
                break missingId;
            }

            id = R.id.downloadingMessage;
            LinearLayout downloadingMessage = ViewBindings.findChildViewById(rootView, id);
            if (downloadingMessage == null) {
                break missingId;
            }

            id = R.id.expirationTime;
            TextView expirationTime = ViewBindings.findChildViewById(rootView, id);
            if (expirationTime == null) {
                break missingId;
            }

            // findChildViewById searches only the root's descendants, not the root, so the root
            // cannot be found by its own ID. It is cast directly and needs no null check.
            ConstraintLayout homeContainer = (ConstraintLayout) rootView;

            id = R.id.invitationLayout;
            LinearLayout invitationLayout = ViewBindings.findChildViewById(rootView, id);
            if (invitationLayout == null) {
                break missingId;
            }

            id = R.id.invite;
            TextView invite = ViewBindings.findChildViewById(rootView, id);
            if (invite == null) {
                break missingId;
            }

            id = R.id.nextWeek;
            ImageView nextWeek = ViewBindings.findChildViewById(rootView, id);
            if (nextWeek == null) {
                break missingId;
            }

            id = R.id.noPlanView1;
            // Looked up as a plain View, because its contents are checked by the nested binding
            // below, not here.
            View noPlanView1 = ViewBindings.findChildViewById(rootView, id);
            if (noPlanView1 == null) {
                break missingId;
            }
            // The nested bind checks the included layout's own children and throws its own
            // exception if one is missing. In that case the message names the inner ID, not
            // noPlanView1.
            ViewHomeNoPlan1Binding binding_noPlanView1 = ViewHomeNoPlan1Binding.bind(noPlanView1);

            id = R.id.planView;
            View planView = ViewBindings.findChildViewById(rootView, id);
            if (planView == null) {
                break missingId;
            }
            // Same pattern as the no-plan view: the included root must be a ConstraintLayout, and
            // every view ViewHomePlanBinding needs must be inside it.
            ViewHomePlanBinding binding_planView = ViewHomePlanBinding.bind(planView);

            id = R.id.previousWeek;
            ImageView previousWeek = ViewBindings.findChildViewById(rootView, id);
            if (previousWeek == null) {
                break missingId;
            }

            id = R.id.toolbarBackground;
            FrameLayout toolbarBackground = ViewBindings.findChildViewById(rootView, id);
            if (toolbarBackground == null) {
                break missingId;
            }

            id = R.id.weekName;
            TextView weekName = ViewBindings.findChildViewById(rootView, id);
            if (weekName == null) {
                break missingId;
            }

            // Reached only when every lookup and both nested binds succeed. rootView and
            // homeContainer are passed as the same object.
            return new ViewHomeBinding((ConstraintLayout) rootView, calendar, downloadingMessage,
                    expirationTime, homeContainer, invitationLayout, invite, nextWeek,
                    binding_noPlanView1, binding_planView, previousWeek, toolbarBackground,
                    weekName);
        }
        // Converts the failed ID into its resource name so the exception identifies the missing
        // view readably.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
