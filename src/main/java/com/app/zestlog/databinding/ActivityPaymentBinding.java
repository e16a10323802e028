/*
 * Typed access to the views of the activity_payment layout. Either inflate method builds the tree
 * and ends in bind, which looks up fifteen ids in declaration order and wraps the included view
 * under R.id.loading in a LayoutLoadingBinding. bind calls the private constructor only when every
 * lookup found a view of the expected class. The first missing id stops binding with an exception
 * naming it.
 */
package com.app.zestlog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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

public final class ActivityPaymentBinding implements ViewBinding {
  /**
   * The layout's top view, handed out by getRoot as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  /**
   * cardDate, cardNumber and securityCode are the three EditText fields; this class holds the
   * views only and neither reads nor checks their text.
   */
  @NonNull
  public final EditText cardDate;

  @NonNull
  public final EditText cardNumber;

  @NonNull
  public final TextView change;

  @NonNull
  public final TextView desc;

  /**
   * loading is the only nested binding here; every other field is a view.
   */
  @NonNull
  public final LayoutLoadingBinding loading;

  @NonNull
  public final TextView name;

  /**
   * newCardLayout and savedCardLayout are both LinearLayout; a view of another class under either
   * id fails the cast in bind.
   */
  @NonNull
  public final LinearLayout newCardLayout;

  @NonNull
  public final TextView pay;

  @NonNull
  public final TextView price;

  /**
   * The RecyclerView is only found here; this class attaches no adapter or layout manager.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout savedCardLayout;

  @NonNull
  public final TextView savedCardName;

  @NonNull
  public final TextView savedCardNumber;

  @NonNull
  public final EditText securityCode;

  /**
   * Only bind calls this constructor, so each argument has passed its null check first.
   */
  private ActivityPaymentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView back,
      @NonNull EditText cardDate,
      @NonNull EditText cardNumber,
      @NonNull TextView change,
      @NonNull TextView desc,
      @NonNull LayoutLoadingBinding loading,
      @NonNull TextView name,
      @NonNull LinearLayout newCardLayout,
      @NonNull TextView pay,
      @NonNull TextView price,
      @NonNull RecyclerView recyclerView,
      @NonNull LinearLayout savedCardLayout,
      @NonNull TextView savedCardName,
      @NonNull TextView savedCardNumber,
      @NonNull EditText securityCode) {
    this.rootView = rootView;
    this.back = back;
    this.cardDate = cardDate;
    this.cardNumber = cardNumber;
    this.change = change;
    this.desc = desc;
    this.loading = loading;
    this.name = name;
    this.newCardLayout = newCardLayout;
    this.pay = pay;
    this.price = price;
    this.recyclerView = recyclerView;
    this.savedCardLayout = savedCardLayout;
    this.savedCardName = savedCardName;
    this.savedCardNumber = savedCardNumber;
    this.securityCode = securityCode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Nothing is attached during inflation; parent, if present, only shapes the root's layout
    // params.
    View root = inflater.inflate(R.layout.activity_payment, parent, false);
    // Attaching requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaymentBinding bind(@NonNull View rootView) {
    // id is assigned before every lookup so the throw can name whichever one failed.
    int id;
    // Example: if R.id.savedCardName is absent, the first twelve lookups succeed and the
    // thirteenth breaks with id set to R.id.savedCardName. savedCardNumber and securityCode are
    // never searched.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.cardDate;
      EditText cardDate = ViewBindings.findChildViewById(rootView, id);
      if (cardDate == null) {
        break missingId;
      }

      id = R.id.cardNumber;
      EditText cardNumber = ViewBindings.findChildViewById(rootView, id);
      if (cardNumber == null) {
        break missingId;
      }

      id = R.id.change;
      TextView change = ViewBindings.findChildViewById(rootView, id);
      if (change == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.loading;
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      // The loading view is wrapped immediately, so this nested bind runs before the later lookups
      // and even if one of them then fails.
      LayoutLoadingBinding binding_loading = LayoutLoadingBinding.bind(loading);

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.newCardLayout;
      LinearLayout newCardLayout = ViewBindings.findChildViewById(rootView, id);
      if (newCardLayout == null) {
        break missingId;
      }

      id = R.id.pay;
      TextView pay = ViewBindings.findChildViewById(rootView, id);
      if (pay == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // The local's type sets the cast, so a view under this id that is not a RecyclerView throws
      // a ClassCastException rather than breaking.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.savedCardLayout;
      LinearLayout savedCardLayout = ViewBindings.findChildViewById(rootView, id);
      if (savedCardLayout == null) {
        break missingId;
      }

      id = R.id.savedCardName;
      TextView savedCardName = ViewBindings.findChildViewById(rootView, id);
      if (savedCardName == null) {
        break missingId;
      }

      id = R.id.savedCardNumber;
      TextView savedCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (savedCardNumber == null) {
        break missingId;
      }

      id = R.id.securityCode;
      EditText securityCode = ViewBindings.findChildViewById(rootView, id);
      if (securityCode == null) {
        break missingId;
      }

      // This line is reached only with all fifteen views in hand; the cast assumes the root is a
      // ConstraintLayout.
      return new ActivityPaymentBinding((ConstraintLayout) rootView, back, cardDate, cardNumber, change, desc, binding_loading, name, newCardLayout, pay, price, recyclerView, savedCardLayout, savedCardName, savedCardNumber, securityCode);
    }
    // getResourceName turns the leftover id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Neither inflate method catches this NullPointerException, so it reaches whoever created the
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
