/*
 * Binds the item_equipment layout: an image, an inner container, a name TextView and a selection
 * image, exposed as public final fields. inflate builds the layout from R.layout.item_equipment
 * and passes its root to bind. bind can also be called on an existing view. bind looks up the four
 * children in a fixed order, stops at the first one absent, and casts the root to
 * ConstraintLayout. getRoot and itemEquipmentItem are both ConstraintLayouts, but they are
 * different views, because the child lookup never matches the root itself.
 */
package com.app.zestlog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.zestlog.R;

public final class ItemEquipmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView itemEquipmentImage;

  /**
   * A ConstraintLayout nested below the root, not the view that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout itemEquipmentItem;

  @NonNull
  public final TextView itemEquipmentName;

  @NonNull
  public final ImageView itemEquipmentSelect;

  /**
   * Private; bind passes only views it has already checked for null.
   */
  private ItemEquipmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView itemEquipmentImage, @NonNull ConstraintLayout itemEquipmentItem,
      @NonNull TextView itemEquipmentName, @NonNull ImageView itemEquipmentSelect) {
    this.rootView = rootView;
    this.itemEquipmentImage = itemEquipmentImage;
    this.itemEquipmentItem = itemEquipmentItem;
    this.itemEquipmentName = itemEquipmentName;
    this.itemEquipmentSelect = itemEquipmentSelect;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEquipmentBinding inflate(@NonNull LayoutInflater inflater) {
    // The view comes back without a parent, so the root's container layout parameters are not
    // applied yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEquipmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the inflater a source for layout parameters
    // while returning the layout's own root.
    View root = inflater.inflate(R.layout.item_equipment, parent, false);
    // Attaching here requires parent to be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEquipmentBinding bind(@NonNull View rootView) {
    int id;
    // After a break, id names the first view not found. For example, if the image and the inner
    // container resolve but the name does not, the message names R.id.itemEquipment_name.
    missingId: {
      id = R.id.itemEquipment_image;
      ImageView itemEquipmentImage = ViewBindings.findChildViewById(rootView, id);
      if (itemEquipmentImage == null) {
        break missingId;
      }

      id = R.id.itemEquipment_item;
      // findChildViewById searches below rootView, so this finds the nested container even though
      // the root is also a ConstraintLayout.
      ConstraintLayout itemEquipmentItem = ViewBindings.findChildViewById(rootView, id);
      if (itemEquipmentItem == null) {
        break missingId;
      }

      id = R.id.itemEquipment_name;
      TextView itemEquipmentName = ViewBindings.findChildViewById(rootView, id);
      if (itemEquipmentName == null) {
        break missingId;
      }

      id = R.id.itemEquipment_select;
      ImageView itemEquipmentSelect = ViewBindings.findChildViewById(rootView, id);
      if (itemEquipmentSelect == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout. Otherwise ClassCastException is
      // thrown after all four lookups succeed.
      return new ItemEquipmentBinding((ConstraintLayout) rootView, itemEquipmentImage,
          itemEquipmentItem, itemEquipmentName, itemEquipmentSelect);
    }
    // Only reached by a break. It turns the numeric id into a resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
