/*
 * Holds direct references to the login layout's views so the screen can use them without repeated
 * lookups. An instance comes from inflate, which builds the layout and passes its root to bind, or
 * from bind on an existing hierarchy. bind checks each required view in a fixed order and throws
 * at the first one missing, so a built instance never has a null field. Two fields,
 * bottomNotification and loading, are nested bindings for included layouts rather than plain
 * views.
 */
package com.app.zestlog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.zestlog.R;

public final class ActivityLoginBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final NotificationBottomBinding bottomNotification;

    public final TextView forgotPassword;

    public final LinearLayout join;

    public final LinearLayout layout1;

    public final LinearLayout layout2;

    public final LayoutLoadingBinding loading;

    public final TextView login;

    public final EditText loginEmail;

    public final EditText loginPassword;

    public final ImageView loginVisibility;

    private ActivityLoginBinding(ConstraintLayout rootView, NotificationBottomBinding bottomNotification,
            TextView forgotPassword, LinearLayout join, LinearLayout layout1, LinearLayout layout2,
            LayoutLoadingBinding loading, TextView login, EditText loginEmail, EditText loginPassword,
            ImageView loginVisibility) {
        this.rootView = rootView;
        this.bottomNotification = bottomNotification;
        this.forgotPassword = forgotPassword;
        this.join = join;
        this.layout1 = layout1;
        this.layout2 = layout2;
        this.loading = loading;
        this.login = login;
        this.loginEmail = loginEmail;
        this.loginPassword = loginPassword;
        this.loginVisibility = loginVisibility;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * No parent is given, so the root gets no layout params from a container and is not attached
     * to anything.
     */
    public static ActivityLoginBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityLoginBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, so it returns the layout's own root; the
        // parent, if any, only supplies layout params. When attachToParent is true, parent must be
        // non-null for the addView below to work.
        View root = inflater.inflate(R.layout.activity_login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityLoginBinding bind(View rootView) {
        int id;
        // A failed lookup leaves id set to the missing view's resource id and breaks out of this
        // block, which skips the constructor and reaches the throw.
        missingId:
        {
            View bottomNotification = ViewBindings.findChildViewById(rootView, R.id.bottomNotification);
            if (bottomNotification == null) {
                id = R.id.bottomNotification;
                break missingId;
            }
            // The included notification view is wrapped in its own binding as soon as it is found,
            // before the remaining lookups run.
            NotificationBottomBinding bottomNotificationBinding = NotificationBottomBinding.bind(bottomNotification);
            // From here on, id is set before each lookup, so a break already finds it naming the
            // missing view; the first check instead sets it inside its if.
            id = R.id.forgotPassword;
            TextView forgotPassword = ViewBindings.findChildViewById(rootView, id);
            if (forgotPassword == null) {
                break missingId;
            }
            id = R.id.join;
            LinearLayout join = ViewBindings.findChildViewById(rootView, id);
            if (join == null) {
                break missingId;
            }
            id = R.id.layout1;
            LinearLayout layout1 = ViewBindings.findChildViewById(rootView, id);
            if (layout1 == null) {
                break missingId;
            }
            id = R.id.layout2;
            LinearLayout layout2 = ViewBindings.findChildViewById(rootView, id);
            if (layout2 == null) {
                break missingId;
            }
            id = R.id.loading;
            View loading = ViewBindings.findChildViewById(rootView, id);
            if (loading == null) {
                break missingId;
            }
            LayoutLoadingBinding loadingBinding = LayoutLoadingBinding.bind(loading);
            id = R.id.login;
            TextView login = ViewBindings.findChildViewById(rootView, id);
            if (login == null) {
                break missingId;
            }
            id = R.id.login_email;
            EditText loginEmail = ViewBindings.findChildViewById(rootView, id);
            if (loginEmail == null) {
                break missingId;
            }
            id = R.id.login_password;
            EditText loginPassword = ViewBindings.findChildViewById(rootView, id);
            if (loginPassword == null) {
                break missingId;
            }
            id = R.id.login_visibility;
            ImageView loginVisibility = ViewBindings.findChildViewById(rootView, id);
            if (loginVisibility == null) {
                break missingId;
            }
            // All ten lookups have passed, so no argument is null; the cast throws
            // ClassCastException if the root is not a ConstraintLayout.
            return new ActivityLoginBinding((ConstraintLayout) rootView, bottomNotificationBinding, forgotPassword, join, layout1, layout2, loadingBinding, login, loginEmail, loginPassword, loginVisibility);
        }
        // The first missing view in check order is the one reported: with both join and login
        // absent, the message names join. getResourceName gives the package:id/name form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
