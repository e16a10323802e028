/*
 * Typed access to the views of the activity_overview layout. bind looks up eight ids below the
 * root in order. It turns the two included layouts under R.id.infoLayout and R.id.loading into
 * ViewOverviewInfoBinding and LayoutLoadingBinding. An instance is constructed once every lookup
 * has succeeded; otherwise bind throws, naming the first id it missed.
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

public final class ActivityOverviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  /**
   * infoLayout is a nested binding; the included layout's own views are its fields, not this
   * class's.
   */
  @NonNull
  public final ViewOverviewInfoBinding infoLayout;

  @NonNull
  public final LayoutLoadingBinding loading;

  /**
   * The RecyclerView is only looked up; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tab1;

  /**
   * tab1Indicator is typed as plain View, so any view class under this id satisfies bind, and only
   * base View methods are available.
   */
  @NonNull
  public final View tab1Indicator;

  @NonNull
  public final TextView tab2;

  @NonNull
  public final View tab2Indicator;

  private ActivityOverviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView back,
      @NonNull ViewOverviewInfoBinding infoLayout,
      @NonNull LayoutLoadingBinding loading,
      @NonNull RecyclerView recyclerView,
      @NonNull TextView tab1,
      @NonNull View tab1Indicator,
      @NonNull TextView tab2,
      @NonNull View tab2Indicator) {
    this.rootView = rootView;
    this.back = back;
    this.infoLayout = infoLayout;
    this.loading = loading;
    this.recyclerView = recyclerView;
    this.tab1 = tab1;
    this.tab1Indicator = tab1Indicator;
    this.tab2 = tab2;
    this.tab2Indicator = tab2Indicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params during inflation; attaching is a separate step below.
    View root = inflater.inflate(R.layout.activity_overview, parent, false);
    // With attachToParent true, parent must not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOverviewBinding bind(@NonNull View rootView) {
    int id;
    // Example: if R.id.tab2 is absent, the first six lookups succeed and the seventh breaks with
    // id set to R.id.tab2. tab2Indicator is never searched.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.infoLayout;
      View infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }
      // infoLayout is wrapped as soon as it is found, before loading and the remaining views are
      // looked up.
      ViewOverviewInfoBinding binding_infoLayout = ViewOverviewInfoBinding.bind(infoLayout);

      id = R.id.loading;
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      LayoutLoadingBinding binding_loading = LayoutLoadingBinding.bind(loading);

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tab1;
      TextView tab1 = ViewBindings.findChildViewById(rootView, id);
      if (tab1 == null) {
        break missingId;
      }

      id = R.id.tab1Indicator;
      View tab1Indicator = ViewBindings.findChildViewById(rootView, id);
      if (tab1Indicator == null) {
        break missingId;
      }

      id = R.id.tab2;
      TextView tab2 = ViewBindings.findChildViewById(rootView, id);
      if (tab2 == null) {
        break missingId;
      }

      id = R.id.tab2Indicator;
      View tab2Indicator = ViewBindings.findChildViewById(rootView, id);
      if (tab2Indicator == null) {
        break missingId;
      }

      // Casting rootView requires the layout's root to be a ConstraintLayout.
      return new ActivityOverviewBinding((ConstraintLayout) rootView, back, binding_infoLayout, binding_loading, recyclerView, tab1, tab1Indicator, tab2, tab2Indicator);
    }
    // This line is reached only by break, with id holding the failed lookup; getResourceName
    // renders it as package:type/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
