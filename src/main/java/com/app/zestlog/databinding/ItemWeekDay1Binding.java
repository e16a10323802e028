/*
 * Inflates the item_week_day1 layout or binds an existing view, holding its ConstraintLayout root
 * and eight child views. It looks up the same eight ids as ItemWeekDayBinding and differs only in
 * the layout resource it inflates. So bind here accepts any ConstraintLayout root that contains
 * those ids, including one inflated from item_week_day. Lookups run in a fixed order and the first
 * missing id ends bind with an exception, so a returned instance has no null fields.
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

public final class ItemWeekDay1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView itemWeekDayArrow;

  @NonNull
  public final ImageView itemWeekDayCheckIcon;

  @NonNull
  public final TextView itemWeekDayDate;

  @NonNull
  public final TextView itemWeekDayDay;

  @NonNull
  public final ImageView itemWeekDayImage;

  /**
   * Typed as plain View, so the indicator may be any view class; no subclass check is made for it.
   */
  @NonNull
  public final View itemWeekDayIndicator;

  @NonNull
  public final LinearLayout itemWeekDayItem;

  @NonNull
  public final TextView itemWeekDayStatus;

  /**
   * Private and called only from bind. Three ImageViews and three TextViews share types, so
   * swapping, say, itemWeekDayDate and itemWeekDayDay in the call compiles and binds each field to
   * the other view.
   */
  private ItemWeekDay1Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView itemWeekDayArrow, @NonNull ImageView itemWeekDayCheckIcon,
      @NonNull TextView itemWeekDayDate, @NonNull TextView itemWeekDayDay,
      @NonNull ImageView itemWeekDayImage, @NonNull View itemWeekDayIndicator,
      @NonNull LinearLayout itemWeekDayItem, @NonNull TextView itemWeekDayStatus) {
    this.rootView = rootView;
    this.itemWeekDayArrow = itemWeekDayArrow;
    this.itemWeekDayCheckIcon = itemWeekDayCheckIcon;
    this.itemWeekDayDate = itemWeekDayDate;
    this.itemWeekDayDay = itemWeekDayDay;
    this.itemWeekDayImage = itemWeekDayImage;
    this.itemWeekDayIndicator = itemWeekDayIndicator;
    this.itemWeekDayItem = itemWeekDayItem;
    this.itemWeekDayStatus = itemWeekDayStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWeekDay1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWeekDay1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root rather than parent, which is the
    // view bind must search.
    View root = inflater.inflate(R.layout.item_week_day1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWeekDay1Binding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // Order here decides which id the error names: if both itemWeekDay_arrow and
      // itemWeekDay_status are absent, the break happens at this first check and only the arrow id
      // is reported.
      id = R.id.itemWeekDay_arrow;
      ImageView itemWeekDayArrow = ViewBindings.findChildViewById(rootView, id);
      if (itemWeekDayArrow == null) {
        break missingId;
      }

      id = R.id.itemWeekDay_checkIcon;
      ImageView itemWeekDayCheckIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemWeekDayCheckIcon == null) {
        break missingId;
      }

      id = R.id.itemWeekDay_date;
      TextView itemWeekDayDate = ViewBindings.findChildViewById(rootView, id);
      if (itemWeekDayDate == null) {
        break missingId;
      }

      id = R.id.itemWeekDay_day;
      TextView itemWeekDayDay = ViewBindings.findChildViewById(rootView, id);
      if (itemWeekDayDay == null) {
        break missingId;
      }

      id = R.id.itemWeekDay_image;
      ImageView itemWeekDayImage = ViewBindings.findChildViewById(rootView, id);
      if (itemWeekDayImage == null) {
        break missingId;
      }

      id = R.id.itemWeekDay_indicator;
      View itemWeekDayIndicator = ViewBindings.findChildViewById(rootView, id);
      if (itemWeekDayIndicator == null) {
        break missingId;
      }

      id = R.id.itemWeekDay_item;
      LinearLayout itemWeekDayItem = ViewBindings.findChildViewById(rootView, id);
      if (itemWeekDayItem == null) {
        break missingId;
      }

      id = R.id.itemWeekDay_status;
      TextView itemWeekDayStatus = ViewBindings.findChildViewById(rootView, id);
      if (itemWeekDayStatus == null) {
        break missingId;
      }

      return new ItemWeekDay1Binding((ConstraintLayout) rootView, itemWeekDayArrow,
          itemWeekDayCheckIcon, itemWeekDayDate, itemWeekDayDay, itemWeekDayImage,
          itemWeekDayIndicator, itemWeekDayItem, itemWeekDayStatus);
    }
    // getResourceName gives package:type/entry for the failing id, so the message reads as a
    // resource name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
