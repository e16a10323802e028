/*
 * Wraps an inflated card-entry layout and exposes its ConstraintLayout root plus eight required
 * children: four EditTexts, three TextViews and one ImageView. Both inflate overloads inflate the
 * layout and pass the result to bind. bind resolves each ID in turn and either throws at the first
 * missing one or builds the binding through the private constructor, leaving every public field
 * non-null and fixed.
 */
package com.app.zestlog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.zestlog.R;

/**
 * The type View payment method add binding.
 */
public final class ViewPaymentMethodAddBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The four EditText fields hold only references to the input views; this class never reads,
   * copies or stores any text typed into them.
   */
  @NonNull
  public final EditText cardDate;

  @NonNull
  public final EditText cardName;

  @NonNull
  public final EditText cardNumber;

  @NonNull
  public final TextView noPaymentMethod;

  @NonNull
  public final TextView noPaymentMethod2;

  @NonNull
  public final TextView paymentMethodSave;

  @NonNull
  public final EditText securityCode;

  @NonNull
  public final ImageView securityCodeInfo;

  /**
   * Private, so every instance comes from bind with all eight children already confirmed present.
   */
  private ViewPaymentMethodAddBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText cardDate, @NonNull EditText cardName, @NonNull EditText cardNumber,
      @NonNull TextView noPaymentMethod, @NonNull TextView noPaymentMethod2,
      @NonNull TextView paymentMethodSave, @NonNull EditText securityCode,
      @NonNull ImageView securityCodeInfo) {
    this.rootView = rootView;
    this.cardDate = cardDate;
    this.cardName = cardName;
    this.cardNumber = cardNumber;
    this.noPaymentMethod = noPaymentMethod;
    this.noPaymentMethod2 = noPaymentMethod2;
    this.paymentMethodSave = paymentMethodSave;
    this.securityCode = securityCode;
    this.securityCodeInfo = securityCodeInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate view payment method add binding.
   *
   * @param inflater the inflater
   * @return the view payment method add binding
   */
  @NonNull
  public static ViewPaymentMethodAddBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a root that is detached and has no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  /**
   * Inflate view payment method add binding.
   *
   * @param inflater the inflater
   * @param parent the parent
   * @param attachToParent the attach to parent
   * @return the view payment method add binding
   */
  @NonNull
  public static ViewPaymentMethodAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater; a non-null parent only shapes the root's
    // layout parameters. The explicit addView below needs parent to be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.view_payment_method_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind view payment method add binding.
   *
   * @param rootView the root view
   * @return the view payment method add binding
   */
  @NonNull
  public static ViewPaymentMethodAddBinding bind(@NonNull View rootView) {
    // id is updated before each lookup so that, after a break, it names the view that was not
    // found. With both cardName and securityCode absent, the error reports cardName, the earlier
    // check.
    int id;
    missingId: {
      id = R.id.cardDate;
      EditText cardDate = ViewBindings.findChildViewById(rootView, id);
      if (cardDate == null) {
        break missingId;
      }

      id = R.id.cardName;
      EditText cardName = ViewBindings.findChildViewById(rootView, id);
      if (cardName == null) {
        break missingId;
      }

      id = R.id.cardNumber;
      EditText cardNumber = ViewBindings.findChildViewById(rootView, id);
      if (cardNumber == null) {
        break missingId;
      }

      id = R.id.noPaymentMethod;
      TextView noPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (noPaymentMethod == null) {
        break missingId;
      }

      id = R.id.noPaymentMethod2;
      TextView noPaymentMethod2 = ViewBindings.findChildViewById(rootView, id);
      if (noPaymentMethod2 == null) {
        break missingId;
      }

      // The resource ID keeps its underscore while the field drops it: paymentMethod_save is
      // exposed as paymentMethodSave.
      id = R.id.paymentMethod_save;
      TextView paymentMethodSave = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodSave == null) {
        break missingId;
      }

      id = R.id.securityCode;
      EditText securityCode = ViewBindings.findChildViewById(rootView, id);
      if (securityCode == null) {
        break missingId;
      }

      id = R.id.securityCodeInfo;
      ImageView securityCodeInfo = ViewBindings.findChildViewById(rootView, id);
      if (securityCodeInfo == null) {
        break missingId;
      }

      // The root passed in must be a ConstraintLayout, or this cast fails with ClassCastException
      // after all lookups succeed.
      return new ViewPaymentMethodAddBinding((ConstraintLayout) rootView, cardDate, cardName,
          cardNumber, noPaymentMethod, noPaymentMethod2, paymentMethodSave, securityCode,
          securityCodeInfo);
    }
    // Reached only on a break; the numeric ID is resolved back to its resource name so the message
    // shows which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
