/*
 * Binds the eight required child views of the view_plan_flow_9 layout, found under a
 * ConstraintLayout root: four TextViews, two ImageViews, one LinearLayout and one RecyclerView.
 * inflate turns the layout into views and passes the root to bind. bind looks up each ID in turn,
 * builds the instance only when every view is found, and otherwise throws, naming the first
 * missing ID.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.zestlog.R;

public final class ViewPlanFlow9Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dayOfWeek;

  /**
   * This is the same R.id.linearLayout5 that ViewPlanFlow8Binding uses. IDs are app-wide, and each
   * binding finds the view only under its own root.
   */
  @NonNull
  public final LinearLayout linearLayout5;

  /**
   * next and previous are plain ImageViews; the binding attaches no click listeners, so callers
   * must.
   */
  @NonNull
  public final ImageView next;

  @NonNull
  public final TextView planFlow9Download;

  @NonNull
  public final ImageView previous;

  /**
   * The caller supplies the adapter and layout manager; this binding only holds the reference.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView selectedDate;

  @NonNull
  public final TextView today;

  private ViewPlanFlow9Binding(@NonNull ConstraintLayout rootView, @NonNull TextView dayOfWeek,
      @NonNull LinearLayout linearLayout5, @NonNull ImageView next,
      @NonNull TextView planFlow9Download, @NonNull ImageView previous,
      @NonNull RecyclerView recyclerView, @NonNull TextView selectedDate, @NonNull TextView today) {
    this.rootView = rootView;
    this.dayOfWeek = dayOfWeek;
    this.linearLayout5 = linearLayout5;
    this.next = next;
    this.planFlow9Download = planFlow9Download;
    this.previous = previous;
    this.recyclerView = recyclerView;
    this.selectedDate = selectedDate;
    this.today = today;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPlanFlow9Binding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root that has no layout params derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPlanFlow9Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater, so the returned view is the layout's own
    // root and bind can cast it; attaching happens separately below.
    View root = inflater.inflate(R.layout.view_plan_flow_9, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPlanFlow9Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup first records its ID in id, so a break leaves the failing ID there for the
      // message.
      id = R.id.dayOfWeek;
      TextView dayOfWeek = ViewBindings.findChildViewById(rootView, id);
      if (dayOfWeek == null) {
        break missingId;
      }

      id = R.id.linearLayout5;
      LinearLayout linearLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout5 == null) {
        break missingId;
      }

      id = R.id.next;
      ImageView next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.planFlow9_download;
      TextView planFlow9Download = ViewBindings.findChildViewById(rootView, id);
      if (planFlow9Download == null) {
        break missingId;
      }

      id = R.id.previous;
      ImageView previous = ViewBindings.findChildViewById(rootView, id);
      if (previous == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.selectedDate;
      TextView selectedDate = ViewBindings.findChildViewById(rootView, id);
      if (selectedDate == null) {
        break missingId;
      }

      id = R.id.today;
      TextView today = ViewBindings.findChildViewById(rootView, id);
      if (today == null) {
        break missingId;
      }

      // Reached only once all eight lookups succeed. The ConstraintLayout cast is the last check
      // and fails with ClassCastException for a root of another class.
      return new ViewPlanFlow9Binding((ConstraintLayout) rootView, dayOfWeek, linearLayout5, next,
          planFlow9Download, previous, recyclerView, selectedDate, today);
    }
    // This gives a name such as "com.app.zestlog:id/dayOfWeek" for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Lookups run in field-name order, so when several views are missing the message names the
    // earliest; for example, dayOfWeek is reported before today.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
