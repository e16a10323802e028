/*
 * Wraps an inflated payment-method layout and exposes its ConstraintLayout root plus seven
 * required children. These are one ImageView, five TextViews and one LinearLayout. Either inflate
 * overload builds the view tree and then defers to bind. bind resolves the children in a fixed
 * order, throws at the first ID it cannot find, and otherwise passes them all to the private
 * constructor so the public fields are non-null and never reassigned.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.zestlog.R;

/**
 * The type View payment method binding.
 */
public final class ViewPaymentMethodBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView11;

  @NonNull
  public final TextView noPaymentMethod;

  @NonNull
  public final TextView paymentMethodButton;

  /**
   * Bound as the LinearLayout container only; the name and number TextViews are looked up
   * separately and held in their own fields.
   */
  @NonNull
  public final LinearLayout paymentMethodInfoLayout;

  @NonNull
  public final TextView paymentMethodName;

  @NonNull
  public final TextView paymentMethodNumber;

  @NonNull
  public final TextView paymentMethodRemove;

  /**
   * Private, so instances come only from bind after all seven children have been found.
   */
  private ViewPaymentMethodBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView11, @NonNull TextView noPaymentMethod,
      @NonNull TextView paymentMethodButton, @NonNull LinearLayout paymentMethodInfoLayout,
      @NonNull TextView paymentMethodName, @NonNull TextView paymentMethodNumber,
      @NonNull TextView paymentMethodRemove) {
    this.rootView = rootView;
    this.imageView11 = imageView11;
    this.noPaymentMethod = noPaymentMethod;
    this.paymentMethodButton = paymentMethodButton;
    this.paymentMethodInfoLayout = paymentMethodInfoLayout;
    this.paymentMethodName = paymentMethodName;
    this.paymentMethodNumber = paymentMethodNumber;
    this.paymentMethodRemove = paymentMethodRemove;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate view payment method binding.
   *
   * @param inflater the inflater
   * @return the view payment method binding
   */
  @NonNull
  public static ViewPaymentMethodBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached root with no layout parameters from any container.
    return inflate(inflater, null, false);
  }

  /**
   * Inflate view payment method binding.
   *
   * @param inflater the inflater
   * @param parent the parent
   * @param attachToParent the attach to parent
   * @return the view payment method binding
   */
  @NonNull
  public static ViewPaymentMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself; a non-null parent only lends layout parameters.
    // Because the add is done by hand, parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.view_payment_method, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind view payment method binding.
   *
   * @param rootView the root view
   * @return the view payment method binding
   */
  @NonNull
  public static ViewPaymentMethodBinding bind(@NonNull View rootView) {
    // Setting id before each lookup leaves it holding the failed ID after a break. With
    // paymentMethod_name and paymentMethod_remove both absent, the error names paymentMethod_name,
    // which is checked earlier.
    int id;
    missingId: {
      id = R.id.imageView11;
      ImageView imageView11 = ViewBindings.findChildViewById(rootView, id);
      if (imageView11 == null) {
        break missingId;
      }

      id = R.id.noPaymentMethod;
      TextView noPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (noPaymentMethod == null) {
        break missingId;
      }

      // Four IDs here contain underscores that the field names drop, so paymentMethod_button
      // becomes paymentMethodButton and likewise for name, number and remove.
      id = R.id.paymentMethod_button;
      TextView paymentMethodButton = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodButton == null) {
        break missingId;
      }

      id = R.id.paymentMethodInfoLayout;
      LinearLayout paymentMethodInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodInfoLayout == null) {
        break missingId;
      }

      id = R.id.paymentMethod_name;
      TextView paymentMethodName = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodName == null) {
        break missingId;
      }

      id = R.id.paymentMethod_number;
      TextView paymentMethodNumber = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodNumber == null) {
        break missingId;
      }

      id = R.id.paymentMethod_remove;
      TextView paymentMethodRemove = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodRemove == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other type throws ClassCastException here even
      // when every child was found.
      return new ViewPaymentMethodBinding((ConstraintLayout) rootView, imageView11, noPaymentMethod,
          paymentMethodButton, paymentMethodInfoLayout, paymentMethodName, paymentMethodNumber,
          paymentMethodRemove);
    }
    // Only a break reaches this point; the ID is turned back into its resource name so the message
    // identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
