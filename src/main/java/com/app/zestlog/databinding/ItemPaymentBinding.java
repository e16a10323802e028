/*
 * Gives a payment-history row typed access to its five text views for amount, date and time,
 * status, plan and reference id. Both inflate overloads build R.layout.item_payment and pass the
 * root to bind. bind looks up each view in a fixed order and either constructs the holder with all
 * five or throws naming the first one absent.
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

public final class ItemPaymentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView amount;

  @NonNull
  public final TextView dateTime;

  @NonNull
  public final TextView paymentStatus;

  @NonNull
  public final TextView plan;

  @NonNull
  public final TextView referenceId;

  /**
   * Private, so a holder can only come from inflate or bind, which check every view before calling
   * this.
   */
  private ItemPaymentBinding(@NonNull ConstraintLayout rootView, @NonNull TextView amount,
      @NonNull TextView dateTime, @NonNull TextView paymentStatus, @NonNull TextView plan,
      @NonNull TextView referenceId) {
    this.rootView = rootView;
    this.amount = amount;
    this.dateTime = dateTime;
    this.paymentStatus = paymentStatus;
    this.plan = plan;
    this.referenceId = referenceId;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaymentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block is a single exit for all five lookups: each null check breaks to the throw
    // below and skips the constructor, while success returns from inside the block. The code after
    // it therefore runs only on failure.
    missingId: {
      id = R.id.amount;
      TextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.dateTime;
      TextView dateTime = ViewBindings.findChildViewById(rootView, id);
      if (dateTime == null) {
        break missingId;
      }

      id = R.id.paymentStatus;
      TextView paymentStatus = ViewBindings.findChildViewById(rootView, id);
      if (paymentStatus == null) {
        break missingId;
      }

      id = R.id.plan;
      TextView plan = ViewBindings.findChildViewById(rootView, id);
      if (plan == null) {
        break missingId;
      }

      id = R.id.referenceId;
      TextView referenceId = ViewBindings.findChildViewById(rootView, id);
      if (referenceId == null) {
        break missingId;
      }

      return new ItemPaymentBinding((ConstraintLayout) rootView, amount, dateTime, paymentStatus,
          plan, referenceId);
    }
    // With amount, dateTime and paymentStatus present but plan missing, id still holds R.id.plan
    // here, so the message names plan even if referenceId is also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
