/*
 * Binds the subscription screen's layout to typed fields: three TextViews, their three matching
 * indicator views, several containers, and five included sub-layouts. Either inflate overload
 * builds the tree from R.layout.activity_subscription and passes it to bind. bind looks up
 * fourteen children by id in field order, turns each included layout into its own binding, and
 * constructs the object only when all are found. When one is missing, bind throws with that id's
 * resource name instead of returning a partial binding. Every field is final and set once by the
 * private constructor.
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

public final class ActivitySubscriptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView currentPlan;

  /**
   * Typed only as View, so callers get no subclass methods without a cast. The same holds for
   * paymentMethodIndicator and paymentsIndicator.
   */
  @NonNull
  public final View currentPlanIndicator;

  /**
   * Binding of the included layout found under currentPlanLayout. Only this wrapper is stored, and
   * the included layout's children are reached through it.
   */
  @NonNull
  public final ViewCurrentPlanBinding currentPlanLayout;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final LinearLayout linearLayout15;

  @NonNull
  public final LayoutLoadingBinding loading;

  @NonNull
  public final TextView paymentMethod;

  @NonNull
  public final ViewPaymentMethodAddBinding paymentMethodAddLayout;

  @NonNull
  public final View paymentMethodIndicator;

  @NonNull
  public final ViewPaymentMethodBinding paymentMethodLayout;

  @NonNull
  public final TextView payments;

  @NonNull
  public final View paymentsIndicator;

  @NonNull
  public final ViewPaymentsBinding paymentsLayout;

  /**
   * Private so that instances come only from bind, where each argument was checked against the
   * layout. The parameter order must match the argument order of the call in bind.
   */
  private ActivitySubscriptionBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
      @NonNull TextView currentPlan, @NonNull View currentPlanIndicator,
      @NonNull ViewCurrentPlanBinding currentPlanLayout, @NonNull FrameLayout frameLayout,
      @NonNull LinearLayout linearLayout15, @NonNull LayoutLoadingBinding loading,
      @NonNull TextView paymentMethod, @NonNull ViewPaymentMethodAddBinding paymentMethodAddLayout,
      @NonNull View paymentMethodIndicator, @NonNull ViewPaymentMethodBinding paymentMethodLayout,
      @NonNull TextView payments, @NonNull View paymentsIndicator,
      @NonNull ViewPaymentsBinding paymentsLayout) {
    this.rootView = rootView;
    this.back = back;
    this.currentPlan = currentPlan;
    this.currentPlanIndicator = currentPlanIndicator;
    this.currentPlanLayout = currentPlanLayout;
    this.frameLayout = frameLayout;
    this.linearLayout15 = linearLayout15;
    this.loading = loading;
    this.paymentMethod = paymentMethod;
    this.paymentMethodAddLayout = paymentMethodAddLayout;
    this.paymentMethodIndicator = paymentMethodIndicator;
    this.paymentMethodLayout = paymentMethodLayout;
    this.payments = payments;
    this.paymentsIndicator = paymentsIndicator;
    this.paymentsLayout = paymentsLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching it, so the root takes parent's layout parameters,
    // then adds it only when attachToParent is true. A null parent with attachToParent true fails
    // at addView.
    View root = inflater.inflate(R.layout.activity_subscription, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySubscriptionBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception below.
    int id;
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.currentPlan;
      TextView currentPlan = ViewBindings.findChildViewById(rootView, id);
      if (currentPlan == null) {
        break missingId;
      }

      id = R.id.currentPlanIndicator;
      View currentPlanIndicator = ViewBindings.findChildViewById(rootView, id);
      if (currentPlanIndicator == null) {
        break missingId;
      }

      id = R.id.currentPlanLayout;
      // Included layouts are fetched as a plain View first and wrapped afterwards. The null check
      // must come before the nested bind, so a missing include is reported under this id rather
      // than failing inside the wrapper.
      View currentPlanLayout = ViewBindings.findChildViewById(rootView, id);
      if (currentPlanLayout == null) {
        break missingId;
      }
      ViewCurrentPlanBinding bindingCurrentPlanLayout = ViewCurrentPlanBinding.bind(currentPlanLayout);

      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.linearLayout15;
      LinearLayout linearLayout15 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout15 == null) {
        break missingId;
      }

      id = R.id.loading;
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      LayoutLoadingBinding bindingLoading = LayoutLoadingBinding.bind(loading);

      id = R.id.paymentMethod;
      TextView paymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethod == null) {
        break missingId;
      }

      id = R.id.paymentMethodAddLayout;
      View paymentMethodAddLayout = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodAddLayout == null) {
        break missingId;
      }
      // Two included layouts, this one and paymentMethodLayout below, each get their own binding.
      // They stay separate objects even though both sit under payment-method ids.
      ViewPaymentMethodAddBinding bindingPaymentMethodAddLayout = ViewPaymentMethodAddBinding.bind(paymentMethodAddLayout);

      id = R.id.paymentMethodIndicator;
      View paymentMethodIndicator = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodIndicator == null) {
        break missingId;
      }

      id = R.id.paymentMethodLayout;
      View paymentMethodLayout = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodLayout == null) {
        break missingId;
      }
      ViewPaymentMethodBinding bindingPaymentMethodLayout = ViewPaymentMethodBinding.bind(paymentMethodLayout);

      id = R.id.payments;
      TextView payments = ViewBindings.findChildViewById(rootView, id);
      if (payments == null) {
        break missingId;
      }

      id = R.id.paymentsIndicator;
      View paymentsIndicator = ViewBindings.findChildViewById(rootView, id);
      if (paymentsIndicator == null) {
        break missingId;
      }

      id = R.id.paymentsLayout;
      View paymentsLayout = ViewBindings.findChildViewById(rootView, id);
      if (paymentsLayout == null) {
        break missingId;
      }
      ViewPaymentsBinding bindingPaymentsLayout = ViewPaymentsBinding.bind(paymentsLayout);

      // The cast requires the inflated root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ActivitySubscriptionBinding((ConstraintLayout) rootView, back, currentPlan,
          currentPlanIndicator, bindingCurrentPlanLayout, frameLayout, linearLayout15, bindingLoading,
          paymentMethod, bindingPaymentMethodAddLayout, paymentMethodIndicator,
          bindingPaymentMethodLayout, payments, paymentsIndicator, bindingPaymentsLayout);
    }
    // Example: if the payments TextView is absent, the eleven earlier lookups succeed and the
    // break leaves id at R.id.payments. The exception message then ends with its
    // package:id/payments name, and paymentsIndicator and paymentsLayout are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
