/*
 * Binds the activity_plans layout: a back image, two LinearLayouts, two text views, a RecyclerView
 * and a nested loading binding. inflate always inflates without attaching, adds the root to the
 * parent only on request, and then hands off to bind. bind looks up each child in order and builds
 * the binding only when all seven are found. If one is absent it throws and names that ID.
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

public final class ActivityPlansBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final LinearLayout changeCurrency;

  @NonNull
  public final TextView currency;

  /**
   * A nested binding rather than a View; the overlay's root is reached through loading.getRoot().
   */
  @NonNull
  public final LayoutLoadingBinding loading;

  @NonNull
  public final TextView next;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout silverLayout;

  private ActivityPlansBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView back,
      @NonNull LinearLayout changeCurrency,
      @NonNull TextView currency,
      @NonNull LayoutLoadingBinding loading,
      @NonNull TextView next,
      @NonNull RecyclerView recyclerView,
      @NonNull LinearLayout silverLayout) {
    this.rootView = rootView;
    this.back = back;
    this.changeCurrency = changeCurrency;
    this.currency = currency;
    this.loading = loading;
    this.next = next;
    this.recyclerView = recyclerView;
    this.silverLayout = silverLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlansBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlansBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps attaching under the addView call below, which needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_plans, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlansBinding bind(@NonNull View rootView) {
    int id;
    // Every check assigns id before the lookup, so a break leaves id set to the ID that was not
    // found.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.changeCurrency;
      LinearLayout changeCurrency = ViewBindings.findChildViewById(rootView, id);
      if (changeCurrency == null) {
        break missingId;
      }

      id = R.id.currency;
      TextView currency = ViewBindings.findChildViewById(rootView, id);
      if (currency == null) {
        break missingId;
      }

      id = R.id.loading;
      // The included layout is found as a plain View, then LayoutLoadingBinding.bind wraps it, and
      // that call may throw on its own missing children.
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      LayoutLoadingBinding binding_loading = LayoutLoadingBinding.bind(loading);

      id = R.id.next;
      TextView next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.silverLayout;
      LinearLayout silverLayout = ViewBindings.findChildViewById(rootView, id);
      if (silverLayout == null) {
        break missingId;
      }

      // Built only after all seven lookups pass; the cast requires the root to be a
      // ConstraintLayout.
      return new ActivityPlansBinding((ConstraintLayout) rootView, back, changeCurrency, currency, binding_loading, next, recyclerView, silverLayout);
    }
    // Only a break reaches this line, and the thrown message names the absent view by its resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
