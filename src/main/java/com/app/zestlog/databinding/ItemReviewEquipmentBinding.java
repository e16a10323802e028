/*
 * Wraps the item_review_equipment layout: the root ConstraintLayout, also exposed as the field
 * item, and one required TextView. inflate builds the tree and passes it to bind, which takes the
 * root by cast and finds the TextView by id, throwing with its resource name if it is absent.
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

public final class ItemReviewEquipmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the same object as rootView and getRoot, so changing one changes the other.
   */
  @NonNull
  public final ConstraintLayout item;

  @NonNull
  public final TextView itemReviewEquipmentName;

  private ItemReviewEquipmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout item, @NonNull TextView itemReviewEquipmentName) {
    this.rootView = rootView;
    this.item = item;
    this.itemReviewEquipmentName = itemReviewEquipmentName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReviewEquipmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReviewEquipmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_review_equipment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * item is rootView cast directly rather than searched for, because findChildViewById only looks
   * below the root. A root that is not a ConstraintLayout therefore fails with ClassCastException
   * before any id lookup.
   */
  @NonNull
  public static ItemReviewEquipmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    ConstraintLayout item = (ConstraintLayout) rootView;

    int id;
    missingId: {
      // Only one id is searched, so on failure the message always names itemReviewEquipment_name.
      id = R.id.itemReviewEquipment_name;
      TextView itemReviewEquipmentName = ViewBindings.findChildViewById(rootView, id);
      if (itemReviewEquipmentName == null) {
        break missingId;
      }

      // rootView and item are passed as the same reference; the second cast on rootView cannot
      // fail once the first one has succeeded.
      return new ItemReviewEquipmentBinding((ConstraintLayout) rootView, item,
          itemReviewEquipmentName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
