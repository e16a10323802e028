/*
 * Holds the ten child views of the view_current_plan layout under a ConstraintLayout root. These
 * are the text views autoRenewChange, plan_button, plan_cancelable, plan_date, plan_price and
 * plan_title, a SwitchButton with its surrounding linear layout, a RecyclerView, and silverLayout.
 * Either inflate overload ends in bind, which looks up all ten by id and builds the binding only
 * when every one is present. The fields are public and final, so callers read them directly but
 * cannot replace them. This class sets no text, adapter or listener on any of them.
 */
package com.app.zestlog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.zestlog.R;
import com.suke.widget.SwitchButton;

public final class ViewCurrentPlanBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView autoRenewChange;

  /**
   * The SwitchButton type must match the view in the layout, or the assignment in bind fails with
   * ClassCastException.
   */
  @NonNull
  public final SwitchButton planAutoRenew;

  @NonNull
  public final LinearLayout planAutoRenewLayout;

  @NonNull
  public final TextView planButton;

  @NonNull
  public final TextView planCancelable;

  @NonNull
  public final TextView planDate;

  @NonNull
  public final TextView planPrice;

  /**
   * Found like the other children, but this class attaches no adapter to it.
   */
  @NonNull
  public final RecyclerView planRecyclerView;

  @NonNull
  public final TextView planTitle;

  @NonNull
  public final LinearLayout silverLayout;

  private ViewCurrentPlanBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView autoRenewChange, @NonNull SwitchButton planAutoRenew,
      @NonNull LinearLayout planAutoRenewLayout, @NonNull TextView planButton,
      @NonNull TextView planCancelable, @NonNull TextView planDate, @NonNull TextView planPrice,
      @NonNull RecyclerView planRecyclerView, @NonNull TextView planTitle,
      @NonNull LinearLayout silverLayout) {
    this.rootView = rootView;
    this.autoRenewChange = autoRenewChange;
    this.planAutoRenew = planAutoRenew;
    this.planAutoRenewLayout = planAutoRenewLayout;
    this.planButton = planButton;
    this.planCancelable = planCancelable;
    this.planDate = planDate;
    this.planPrice = planPrice;
    this.planRecyclerView = planRecyclerView;
    this.planTitle = planTitle;
    this.silverLayout = silverLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCurrentPlanBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching; the caller adds the returned root to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCurrentPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets parent supply layout params. Attaching happens by
    // addView below, which throws NullPointerException for a null parent.
    View root = inflater.inflate(R.layout.view_current_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCurrentPlanBinding bind(@NonNull View rootView) {
    int id;
    // Ten lookups run in field order, and id is set before each one. For example, if the first
    // five exist and plan_date does not, the exception names plan_date and the last four are never
    // searched.
    missingId: {
      id = R.id.autoRenewChange;
      TextView autoRenewChange = ViewBindings.findChildViewById(rootView, R.id.autoRenewChange);
      if (autoRenewChange == null) {
        break missingId;
      }

      id = R.id.plan_autoRenew;
      SwitchButton planAutoRenew = ViewBindings.findChildViewById(rootView, R.id.plan_autoRenew);
      if (planAutoRenew == null) {
        break missingId;
      }

      id = R.id.plan_autoRenewLayout;
      LinearLayout planAutoRenewLayout = ViewBindings.findChildViewById(rootView, R.id.plan_autoRenewLayout);
      if (planAutoRenewLayout == null) {
        break missingId;
      }

      id = R.id.plan_button;
      TextView planButton = ViewBindings.findChildViewById(rootView, R.id.plan_button);
      if (planButton == null) {
        break missingId;
      }

      id = R.id.plan_cancelable;
      TextView planCancelable = ViewBindings.findChildViewById(rootView, R.id.plan_cancelable);
      if (planCancelable == null) {
        break missingId;
      }

      id = R.id.plan_date;
      TextView planDate = ViewBindings.findChildViewById(rootView, R.id.plan_date);
      if (planDate == null) {
        break missingId;
      }

      id = R.id.plan_price;
      TextView planPrice = ViewBindings.findChildViewById(rootView, R.id.plan_price);
      if (planPrice == null) {
        break missingId;
      }

      id = R.id.plan_recyclerView;
      RecyclerView planRecyclerView = ViewBindings.findChildViewById(rootView, R.id.plan_recyclerView);
      if (planRecyclerView == null) {
        break missingId;
      }

      id = R.id.plan_title;
      TextView planTitle = ViewBindings.findChildViewById(rootView, R.id.plan_title);
      if (planTitle == null) {
        break missingId;
      }

      id = R.id.silverLayout;
      LinearLayout silverLayout = ViewBindings.findChildViewById(rootView, R.id.silverLayout);
      if (silverLayout == null) {
        break missingId;
      }

      // All ten children were found by this point; the cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new ViewCurrentPlanBinding((ConstraintLayout) rootView, autoRenewChange,
          planAutoRenew, planAutoRenewLayout, planButton, planCancelable, planDate, planPrice,
          planRecyclerView, planTitle, silverLayout);
    }
    // getResourceName gives the full resource name of the failed id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
