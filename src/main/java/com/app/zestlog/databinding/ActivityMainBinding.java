/*
 * Gives typed access to the seek bar, sync layout and text view of the main layout, resolved once
 * when the binding is built. inflate builds the layout and hands its root to bind, which checks
 * the three views in order and throws a NullPointerException naming the first one absent.
 */
package com.app.zestlog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.zestlog.R;

public final class ActivityMainBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final SeekBar seekbar;

    public final LinearLayout syncLayout;

    public final TextView textView3;

    private ActivityMainBinding(ConstraintLayout rootView, SeekBar seekbar, LinearLayout syncLayout,
            TextView textView3) {
        this.rootView = rootView;
        this.seekbar = seekbar;
        this.syncLayout = syncLayout;
        this.textView3 = textView3;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToParent is not forwarded to the inflater, so the returned view is the layout root
        // itself; attaching is done by hand below, which needs a non-null parent when the flag is
        // true.
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityMainBinding bind(View rootView) {
        int id;
        // Each failed lookup stores its id and breaks out of this block; leaving the block this
        // way is the only route to the throw below.
        missingId:
        {
            SeekBar seekbar = ViewBindings.findChildViewById(rootView, R.id.seekbar);
            if (seekbar == null) {
                id = R.id.seekbar;
                break missingId;
            }
            LinearLayout syncLayout = ViewBindings.findChildViewById(rootView, R.id.syncLayout);
            if (syncLayout == null) {
                id = R.id.syncLayout;
                break missingId;
            }
            TextView textView3 = ViewBindings.findChildViewById(rootView, R.id.textView3);
            if (textView3 == null) {
                id = R.id.textView3;
                break missingId;
            }
            // The cast assumes the layout's root is a ConstraintLayout; if it is not, a
            // ClassCastException is thrown instead of the missing-view error.
            return new ActivityMainBinding((ConstraintLayout) rootView, seekbar, syncLayout, textView3);
        }
        // If both seekbar and textView3 are absent, only seekbar is reported, because it is
        // checked first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
