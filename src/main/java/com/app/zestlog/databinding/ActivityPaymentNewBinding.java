/*
 * Holds typed references to the views of the activity_payment_new layout, so callers can reach
 * them without their own findViewById calls. Callers get an instance through inflate, which
 * inflates the layout and then hands it to bind, or by calling bind directly on a root that is
 * already inflated. bind looks up each required view by ID in a fixed order and reaches the
 * private constructor only after every lookup has succeeded, so every public field of a returned
 * instance is non-null. The included loading layout is exposed as its own LayoutLoadingBinding
 * rather than as a plain View.
 */
package com.app.zestlog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.zestlog.R;

public final class ActivityPaymentNewBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed only through getRoot; bind casts the
   * view it receives to ConstraintLayout, so a layout whose root is any other type fails there
   * with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final LinearLayout border;

  @NonNull
  public final EditText cardDate;

  @NonNull
  public final EditText cardName;

  @NonNull
  public final EditText cardNumber;

  @NonNull
  public final LinearLayout change;

  @NonNull
  public final TextView currencyDuration;

  @NonNull
  public final TextView desc;

  @NonNull
  public final TextView desc1;

  @NonNull
  public final TextView discountedCurrencyDuration;

  @NonNull
  public final TextView discountedPrice;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final LinearLayout linearLayout16;

  @NonNull
  public final LinearLayout linearLayout24;

  /**
   * Unlike the other fields this is a nested binding: bind finds the included view under
   * R.id.loading and wraps it with LayoutLoadingBinding.bind, so its children are reached through
   * this object.
   */
  @NonNull
  public final LayoutLoadingBinding loading;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView name1;

  @NonNull
  public final LinearLayout newCardLayout;

  @NonNull
  public final TextView noPaymentMethod;

  @NonNull
  public final TextView noPaymentMethod2;

  @NonNull
  public final TextView oldCurrencyDuration;

  @NonNull
  public final TextView oldPrice;

  @NonNull
  public final TextView pay;

  @NonNull
  public final TextView price;

  @NonNull
  public final LinearLayout priceLayout1;

  @NonNull
  public final LinearLayout priceLayout2;

  @NonNull
  public final RadioButton radio;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView save6Months;

  @NonNull
  public final LinearLayout save6MonthsLayout;

  @NonNull
  public final TextView saveYearly;

  @NonNull
  public final LinearLayout saveYearlyLayout;

  @NonNull
  public final LinearLayout savedCardLayout;

  @NonNull
  public final TextView savedCardName;

  @NonNull
  public final TextView savedCardNumber;

  @NonNull
  public final EditText securityCode;

  @NonNull
  public final ImageView securityCodeInfo;

  @NonNull
  public final TextView textView16;

  /**
   * Private so that instances come only from bind, which passes references it has already checked
   * for null; the constructor itself checks nothing and stores each argument as given.
   */
  private ActivityPaymentNewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
      @NonNull LinearLayout border, @NonNull EditText cardDate, @NonNull EditText cardName,
      @NonNull EditText cardNumber, @NonNull LinearLayout change,
      @NonNull TextView currencyDuration, @NonNull TextView desc, @NonNull TextView desc1,
      @NonNull TextView discountedCurrencyDuration, @NonNull TextView discountedPrice,
      @NonNull FrameLayout frameLayout, @NonNull ImageView imageView3,
      @NonNull LinearLayout linearLayout16, @NonNull LinearLayout linearLayout24,
      @NonNull LayoutLoadingBinding loading, @NonNull TextView name, @NonNull TextView name1,
      @NonNull LinearLayout newCardLayout, @NonNull TextView noPaymentMethod,
      @NonNull TextView noPaymentMethod2, @NonNull TextView oldCurrencyDuration,
      @NonNull TextView oldPrice, @NonNull TextView pay, @NonNull TextView price,
      @NonNull LinearLayout priceLayout1, @NonNull LinearLayout priceLayout2,
      @NonNull RadioButton radio, @NonNull RecyclerView recyclerView, @NonNull TextView save6Months,
      @NonNull LinearLayout save6MonthsLayout, @NonNull TextView saveYearly,
      @NonNull LinearLayout saveYearlyLayout, @NonNull LinearLayout savedCardLayout,
      @NonNull TextView savedCardName, @NonNull TextView savedCardNumber,
      @NonNull EditText securityCode, @NonNull ImageView securityCodeInfo,
      @NonNull TextView textView16) {
    this.rootView = rootView;
    this.back = back;
    this.border = border;
    this.cardDate = cardDate;
    this.cardName = cardName;
    this.cardNumber = cardNumber;
    this.change = change;
    this.currencyDuration = currencyDuration;
    this.desc = desc;
    this.desc1 = desc1;
    this.discountedCurrencyDuration = discountedCurrencyDuration;
    this.discountedPrice = discountedPrice;
    this.frameLayout = frameLayout;
    this.imageView3 = imageView3;
    this.linearLayout16 = linearLayout16;
    this.linearLayout24 = linearLayout24;
    this.loading = loading;
    this.name = name;
    this.name1 = name1;
    this.newCardLayout = newCardLayout;
    this.noPaymentMethod = noPaymentMethod;
    this.noPaymentMethod2 = noPaymentMethod2;
    this.oldCurrencyDuration = oldCurrencyDuration;
    this.oldPrice = oldPrice;
    this.pay = pay;
    this.price = price;
    this.priceLayout1 = priceLayout1;
    this.priceLayout2 = priceLayout2;
    this.radio = radio;
    this.recyclerView = recyclerView;
    this.save6Months = save6Months;
    this.save6MonthsLayout = save6MonthsLayout;
    this.saveYearly = saveYearly;
    this.saveYearlyLayout = saveYearlyLayout;
    this.savedCardLayout = savedCardLayout;
    this.savedCardName = savedCardName;
    this.savedCardNumber = savedCardNumber;
    this.securityCode = securityCode;
    this.securityCodeInfo = securityCodeInfo;
    this.textView16 = textView16;
  }

  /**
   * Returns the same view that bind received, with ConstraintLayout as a narrower return type than
   * the ViewBinding interface declares.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the result is detached and the caller must attach getRoot itself.
   */
  @NonNull
  public static ActivityPaymentNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates and binds in one step; when attachToParent is true, parent must be non-null, or
   * parent.addView throws a NullPointerException.
   */
  @NonNull
  public static ActivityPaymentNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attachToRoot so that inflate returns the layout's own root rather
    // than parent, while parent is still used to build layout parameters for that root; attaching
    // is done separately below.
    View root = inflater.inflate(R.layout.activity_payment_new, parent, false);
    // addView with no index appends root after parent's existing children.
    if (attachToParent) {
      parent.addView(root);
    }
    // If a required ID is missing, bind throws; when attachToParent was true, the view has already
    // been added to parent by then.
    return bind(root);
  }

  /**
   * Accepts any view whose hierarchy matches activity_payment_new, not only one produced by
   * inflate; each lookup either yields a view of the declared type or stops the whole bind, so a
   * partly built binding is never returned.
   */
  @NonNull
  public static ActivityPaymentNewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Labeled block used as a single exit for failures: each null lookup breaks out of it,
    // skipping the constructor call, and execution falls through to the error path below with id
    // still holding the ID that was not found.
    missingId: {
      // id is reassigned before every lookup so the error path knows which one failed; for
      // example, if back and border are found but cardDate is not, id equals R.id.cardDate when
      // the block is left, and the exception names that resource.
      id = R.id.back;
      // The generic result of findChildViewById is cast to the declared type on assignment, so a
      // view with the right ID but an unrelated class fails here with a ClassCastException.
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.border;
      LinearLayout border = ViewBindings.findChildViewById(rootView, id);
      if (border == null) {
        break missingId;
      }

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

      id = R.id.change;
      LinearLayout change = ViewBindings.findChildViewById(rootView, id);
      if (change == null) {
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

      id = R.id.desc1;
      TextView desc1 = ViewBindings.findChildViewById(rootView, id);
      if (desc1 == null) {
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

      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.linearLayout16;
      LinearLayout linearLayout16 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout16 == null) {
        break missingId;
      }

      id = R.id.linearLayout24;
      LinearLayout linearLayout24 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout24 == null) {
        break missingId;
      }

      id = R.id.loading;
      // Looked up as a plain View, because its own children are bound by the included layout's
      // binding; only its presence is checked here.
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      // Wrapping happens before the remaining lookups, so any failure inside
      // LayoutLoadingBinding.bind surfaces before name and the later views are checked.
      LayoutLoadingBinding binding_loading = LayoutLoadingBinding.bind(loading);

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.name1;
      TextView name1 = ViewBindings.findChildViewById(rootView, id);
      if (name1 == null) {
        break missingId;
      }

      id = R.id.newCardLayout;
      LinearLayout newCardLayout = ViewBindings.findChildViewById(rootView, id);
      if (newCardLayout == null) {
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

      id = R.id.radio;
      RadioButton radio = ViewBindings.findChildViewById(rootView, id);
      if (radio == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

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

      id = R.id.securityCodeInfo;
      ImageView securityCodeInfo = ViewBindings.findChildViewById(rootView, id);
      if (securityCodeInfo == null) {
        break missingId;
      }

      id = R.id.textView16;
      TextView textView16 = ViewBindings.findChildViewById(rootView, id);
      if (textView16 == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded; the arguments must follow the constructor's
      // parameter order exactly, since many neighbouring parameters share a type and a swap would
      // still compile.
      return new ActivityPaymentNewBinding((ConstraintLayout) rootView, back, border, cardDate,
          cardName, cardNumber, change, currencyDuration, desc, desc1, discountedCurrencyDuration,
          discountedPrice, frameLayout, imageView3, linearLayout16, linearLayout24,
          binding_loading, name, name1, newCardLayout, noPaymentMethod, noPaymentMethod2,
          oldCurrencyDuration, oldPrice, pay, price, priceLayout1, priceLayout2, radio, recyclerView,
          save6Months, save6MonthsLayout, saveYearly, saveYearlyLayout, savedCardLayout,
          savedCardName, savedCardNumber, securityCode, securityCodeInfo, textView16);
    }
    // Turns the numeric ID into its resource name, in the package:type/entry form, so the message
    // names the view instead of showing a bare integer; the local variable may share the block
    // label's name because Java keeps labels and variables apart.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException, which keeps the @NonNull promise of
    // the fields: no binding is returned for a layout that lacks any required ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
