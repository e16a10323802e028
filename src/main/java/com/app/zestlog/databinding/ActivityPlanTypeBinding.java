/*
 * Binds the activity_plan_type layout into a back image, two text views and two RecyclerViews, all
 * looked up by bind in a fixed order. inflate always detaches, optionally adds the root to the
 * parent, then calls bind, and bind throws naming the first absent ID.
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

public final class ActivityPlanTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView next;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final RecyclerView rvFeatures;

  private ActivityPlanTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView back,
      @NonNull TextView name,
      @NonNull TextView next,
      @NonNull RecyclerView rv,
      @NonNull RecyclerView rvFeatures) {
    this.rootView = rootView;
    this.back = back;
    this.name = name;
    this.next = next;
    this.rv = rv;
    this.rvFeatures = rvFeatures;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlanTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlanTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null because addView is called on it directly.
    View root = inflater.inflate(R.layout.activity_plan_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlanTypeBinding bind(@NonNull View rootView) {
    int id;
    // The id variable carries the failing lookup's ID out of this block to the throw below.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.next;
      TextView next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.rv;
      // Both rv and rvFeatures are RecyclerViews, and each is checked separately, so either one
      // being absent stops the binding.
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.rvFeatures;
      RecyclerView rvFeatures = ViewBindings.findChildViewById(rootView, id);
      if (rvFeatures == null) {
        break missingId;
      }

      // The ConstraintLayout cast fails if the root view is some other type.
      return new ActivityPlanTypeBinding((ConstraintLayout) rootView, back, name, next, rv, rvFeatures);
    }
    // The numeric ID is turned into a readable resource name so the exception states which view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
