package com.app.zestlog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.zestlog.R;

/**
 * The type View payments binding.
 */
public final class ViewPaymentsBinding implements ViewBinding {
  /**
   * Holds the root of view_payments plus the list and textView28. Both are non-null once bind
   * returns.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView paymentsRecyclerView;

  @NonNull
  public final TextView textView28;

  private ViewPaymentsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView paymentsRecyclerView, @NonNull TextView textView28) {
    this.rootView = rootView;
    this.paymentsRecyclerView = paymentsRecyclerView;
    this.textView28 = textView28;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate view payments binding.
   *
   * @param inflater the inflater
   * @return the view payments binding
   */
  @NonNull
  public static ViewPaymentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate view payments binding.
   *
   * @param inflater the inflater
   * @param parent the parent
   * @param attachToParent the attach to parent
   * @return the view payments binding
   */
  @NonNull
  public static ViewPaymentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root rather than parent. If attachToParent is
    // true, parent must be non-null.
    View root = inflater.inflate(R.layout.view_payments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind view payments binding.
   *
   * @param rootView the root view
   * @return the view payments binding
   */
  @NonNull
  public static ViewPaymentsBinding bind(@NonNull View rootView) {
    int id;
    // If both views are absent, only payments_recyclerView is reported, because its lookup runs
    // first and ends the search.
    missingId: {
      id = R.id.payments_recyclerView;
      RecyclerView paymentsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (paymentsRecyclerView == null) {
        break missingId;
      }

      id = R.id.textView28;
      TextView textView28 = ViewBindings.findChildViewById(rootView, id);
      if (textView28 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ViewPaymentsBinding((ConstraintLayout) rootView, paymentsRecyclerView, textView28);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
