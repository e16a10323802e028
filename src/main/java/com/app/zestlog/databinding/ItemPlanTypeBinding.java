/*
 * Binds the plan-type card, whose root is a LinearLayout, exposing seventeen view references: the
 * root itself as border, plus sixteen children for the check mark, name, description, current, old
 * and discounted prices with their currency and duration labels, and the savings labels with their
 * containers. inflate builds R.layout.item_plan_type and calls bind. bind takes border from the
 * root without a lookup and resolves the other sixteen in order, throwing on the first missing
 * one. Callers switch between the price layouts and savings labels through these fields; this
 * class only holds the references.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.zestlog.R;

public final class ItemPlanTypeBinding implements ViewBinding {
  /**
   * Same object as border; bind passes the root for both.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not a child view: bind assigns the root itself here, so changing border changes the whole
   * card, just as going through getRoot would.
   */
  @NonNull
  public final LinearLayout border;

  @NonNull
  public final ImageView checkBox;

  @NonNull
  public final TextView currencyDuration;

  @NonNull
  public final TextView desc;

  @NonNull
  public final TextView discountedCurrencyDuration;

  @NonNull
  public final TextView discountedPrice;

  @NonNull
  public final LinearLayout linearLayout24;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView oldCurrencyDuration;

  @NonNull
  public final TextView oldPrice;

  @NonNull
  public final TextView price;

  @NonNull
  public final LinearLayout priceLayout1;

  @NonNull
  public final LinearLayout priceLayout2;

  @NonNull
  public final TextView save6Months;

  @NonNull
  public final LinearLayout save6MonthsLayout;

  @NonNull
  public final TextView saveYearly;

  @NonNull
  public final LinearLayout saveYearlyLayout;

  /**
   * Takes the root twice, as rootView and as border, because bind passes the same LinearLayout for
   * both.
   */
  private ItemPlanTypeBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout border,
      @NonNull ImageView checkBox, @NonNull TextView currencyDuration, @NonNull TextView desc,
      @NonNull TextView discountedCurrencyDuration, @NonNull TextView discountedPrice,
      @NonNull LinearLayout linearLayout24, @NonNull TextView name,
      @NonNull TextView oldCurrencyDuration, @NonNull TextView oldPrice, @NonNull TextView price,
      @NonNull LinearLayout priceLayout1, @NonNull LinearLayout priceLayout2,
      @NonNull TextView save6Months, @NonNull LinearLayout save6MonthsLayout,
      @NonNull TextView saveYearly, @NonNull LinearLayout saveYearlyLayout) {
    this.rootView = rootView;
    this.border = border;
    this.checkBox = checkBox;
    this.currencyDuration = currencyDuration;
    this.desc = desc;
    this.discountedCurrencyDuration = discountedCurrencyDuration;
    this.discountedPrice = discountedPrice;
    this.linearLayout24 = linearLayout24;
    this.name = name;
    this.oldCurrencyDuration = oldCurrencyDuration;
    this.oldPrice = oldPrice;
    this.price = price;
    this.priceLayout1 = priceLayout1;
    this.priceLayout2 = priceLayout2;
    this.save6Months = save6Months;
    this.save6MonthsLayout = save6MonthsLayout;
    this.saveYearly = saveYearly;
    this.saveYearlyLayout = saveYearlyLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlanTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlanTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters during inflation; attaching happens through
    // addView, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_plan_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlanTypeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // border is taken as the root itself rather than looked up, since findChildViewById searches
      // only below the root and could never return it. A root that is not a LinearLayout throws
      // ClassCastException here, before any lookup runs.
      LinearLayout border = (LinearLayout) rootView;

      // id is first assigned here, and every break comes after an assignment, so the throw below
      // always has a defined id even though the border step sets none.
      id = R.id.checkBox;
      ImageView checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.currencyDuration;
      TextView currencyDuration = ViewBindings.findChildViewById(rootView, id);
      if (currencyDuration == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.discountedCurrencyDuration;
      TextView discountedCurrencyDuration = ViewBindings.findChildViewById(rootView, id);
      if (discountedCurrencyDuration == null) {
        break missingId;
      }

      id = R.id.discountedPrice;
      TextView discountedPrice = ViewBindings.findChildViewById(rootView, id);
      if (discountedPrice == null) {
        break missingId;
      }

      id = R.id.linearLayout24;
      LinearLayout linearLayout24 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout24 == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.oldCurrencyDuration;
      TextView oldCurrencyDuration = ViewBindings.findChildViewById(rootView, id);
      if (oldCurrencyDuration == null) {
        break missingId;
      }

      id = R.id.oldPrice;
      TextView oldPrice = ViewBindings.findChildViewById(rootView, id);
      if (oldPrice == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.priceLayout1;
      LinearLayout priceLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (priceLayout1 == null) {
        break missingId;
      }

      id = R.id.priceLayout2;
      LinearLayout priceLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (priceLayout2 == null) {
        break missingId;
      }

      // Each savings text view is checked before its container, so if a card lacks both
      // save6Months and save6MonthsLayout, the error names save6Months.
      id = R.id.save6Months;
      TextView save6Months = ViewBindings.findChildViewById(rootView, id);
      if (save6Months == null) {
        break missingId;
      }

      id = R.id.save6MonthsLayout;
      LinearLayout save6MonthsLayout = ViewBindings.findChildViewById(rootView, id);
      if (save6MonthsLayout == null) {
        break missingId;
      }

      id = R.id.saveYearly;
      TextView saveYearly = ViewBindings.findChildViewById(rootView, id);
      if (saveYearly == null) {
        break missingId;
      }

      id = R.id.saveYearlyLayout;
      LinearLayout saveYearlyLayout = ViewBindings.findChildViewById(rootView, id);
      if (saveYearlyLayout == null) {
        break missingId;
      }

      // The root is cast again for rootView, and the earlier cast already succeeded, so this one
      // cannot fail. getRoot() and border then return the same object.
      return new ItemPlanTypeBinding((LinearLayout) rootView, border, checkBox, currencyDuration,
          desc, discountedCurrencyDuration, discountedPrice, linearLayout24, name,
          oldCurrencyDuration, oldPrice, price, priceLayout1, priceLayout2, save6Months,
          save6MonthsLayout, saveYearly, saveYearlyLayout);
    }
    // With sixteen lookups ahead of this point, a missing saveYearlyLayout is reported only if the
    // other fifteen succeeded; any earlier miss ends the search and is what the message names.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
