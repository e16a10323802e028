/*
 * Exposes the later and seePlans TextViews of the dialog_see_plans layout. inflate builds the view
 * tree and passes its root to bind, which finds both beneath it and returns a binding only when
 * neither is missing.
 */
package com.app.zestlog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.zestlog.R;

public final class DialogSeePlansBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView later;

  @NonNull
  public final TextView seePlans;

  private DialogSeePlansBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView later,
      @NonNull TextView seePlans) {
    this.rootView = rootView;
    this.later = later;
    this.seePlans = seePlans;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSeePlansBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSeePlansBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params for it. The root is
    // added only if attachToParent is true, so parent must then be non-null.
    View root = inflater.inflate(R.layout.dialog_see_plans, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSeePlansBinding bind(@NonNull View rootView) {
    int id;
    // later is searched before seePlans. If later is missing, the break happens at once and the
    // message names later even if seePlans is also absent.
    missingId: {
      id = R.id.later;
      TextView later = ViewBindings.findChildViewById(rootView, id);
      if (later == null) {
        break missingId;
      }

      id = R.id.seePlans;
      TextView seePlans = ViewBindings.findChildViewById(rootView, id);
      if (seePlans == null) {
        break missingId;
      }

      // Reached only when both views are found; the root must be a ConstraintLayout for this cast
      // to succeed.
      return new DialogSeePlansBinding((ConstraintLayout) rootView, later, seePlans);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
