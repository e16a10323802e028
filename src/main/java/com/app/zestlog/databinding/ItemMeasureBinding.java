/*
 * Wraps the item_measure layout, which has three TextViews for date, edit and value under a
 * ConstraintLayout root. inflate produces the tree and passes it to bind. bind resolves the
 * children in that order and stops at the first absent one by throwing NullPointerException with
 * its resource name. Instances come only from bind, so all three fields are always non-null.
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

public final class ItemMeasureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView itemMeasureDate;

  @NonNull
  public final TextView itemMeasureEdit;

  @NonNull
  public final TextView itemMeasureValue;

  /**
   * Private and called only from bind. All three parameters are TextViews, so their order in
   * bind's call is the only thing tying each view to the right field.
   */
  private ItemMeasureBinding(@NonNull ConstraintLayout rootView, @NonNull TextView itemMeasureDate,
      @NonNull TextView itemMeasureEdit, @NonNull TextView itemMeasureValue) {
    this.rootView = rootView;
    this.itemMeasureDate = itemMeasureDate;
    this.itemMeasureEdit = itemMeasureEdit;
    this.itemMeasureValue = itemMeasureValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMeasureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMeasureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_measure, parent, false);
    // parent must be non-null when attachToParent is true. Inflation itself never attaches, so
    // bind receives the layout's root and not parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMeasureBinding bind(@NonNull View rootView) {
    // Looks up each required child; breaks out with the id of the first one missing.
    int id;
    missingId: {
      // Ids carry an underscore, as in itemMeasure_date, while the fields drop it, as in
      // itemMeasureDate.
      id = R.id.itemMeasure_date;
      TextView itemMeasureDate = ViewBindings.findChildViewById(rootView, id);
      if (itemMeasureDate == null) {
        break missingId;
      }

      id = R.id.itemMeasure_edit;
      TextView itemMeasureEdit = ViewBindings.findChildViewById(rootView, id);
      if (itemMeasureEdit == null) {
        break missingId;
      }

      id = R.id.itemMeasure_value;
      TextView itemMeasureValue = ViewBindings.findChildViewById(rootView, id);
      if (itemMeasureValue == null) {
        break missingId;
      }

      return new ItemMeasureBinding((ConstraintLayout) rootView, itemMeasureDate, itemMeasureEdit,
          itemMeasureValue);
    }
    // For example, a layout lacking itemMeasure_edit gives a message ending in
    // id/itemMeasure_edit. The date lookup before it has already succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
