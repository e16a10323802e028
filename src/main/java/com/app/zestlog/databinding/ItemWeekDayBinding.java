/*
 * Inflates the item_week_day layout or binds an existing view, holding its ConstraintLayout root
 * and eight child views found by id. The ids and field types match ItemWeekDay1Binding; only the
 * inflated layout differs, and the two are separate classes sharing no type beyond ViewBinding.
 * bind checks each id in a fixed order and throws on the first missing one, so every field of a
 * returned instance is non-null.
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

public final class ItemWeekDayBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot; typed ConstraintLayout because bind casts the given
   * view to it.
   */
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

  @NonNull
  public final View itemWeekDayIndicator;

  @NonNull
  public final LinearLayout itemWeekDayItem;

  @NonNull
  public final TextView itemWeekDayStatus;

  private ItemWeekDayBinding(@NonNull ConstraintLayout rootView,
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
  public static ItemWeekDayBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the XML root's layout_width and layout_height are not applied as layout
    // params; use the three-argument form when the parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWeekDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_week_day, parent, false);
    // attachToParent true requires a non-null parent; the view is attached before bind runs and
    // stays attached if bind throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWeekDayBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // id is updated before each lookup so that after a break it holds the id of the view just
      // found missing.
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
      // Assigned as plain View, so unlike its neighbours no ClassCastException can occur here; any
      // view with this id passes.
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

      // The ConstraintLayout cast throws ClassCastException for any other root class, and only
      // after all eight children were found.
      return new ItemWeekDayBinding((ConstraintLayout) rootView, itemWeekDayArrow,
          itemWeekDayCheckIcon, itemWeekDayDate, itemWeekDayDay, itemWeekDayImage,
          itemWeekDayIndicator, itemWeekDayItem, itemWeekDayStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
