/*
 * Wraps the item_body_type layout so callers reach its image, container, two text views and
 * selection image through final fields instead of repeated lookups. inflate builds the layout from
 * R.layout.item_body_type and delegates to bind. bind resolves the five children by id, stops at
 * the first one absent, and constructs the object. getRoot returns the root ConstraintLayout.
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

public final class ItemBodyTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView itemBodyTypeImage;

  @NonNull
  public final LinearLayout itemBodyTypeItem;

  @NonNull
  public final TextView itemBodyTypeName;

  @NonNull
  public final TextView itemBodyTypeSecondName;

  @NonNull
  public final ImageView itemBodyTypeSelect;

  /**
   * Private; bind is the only caller and has null-checked all five views beforehand.
   */
  private ItemBodyTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView itemBodyTypeImage, @NonNull LinearLayout itemBodyTypeItem,
      @NonNull TextView itemBodyTypeName, @NonNull TextView itemBodyTypeSecondName,
      @NonNull ImageView itemBodyTypeSelect) {
    this.rootView = rootView;
    this.itemBodyTypeImage = itemBodyTypeImage;
    this.itemBodyTypeItem = itemBodyTypeItem;
    this.itemBodyTypeName = itemBodyTypeName;
    this.itemBodyTypeSecondName = itemBodyTypeSecondName;
    this.itemBodyTypeSelect = itemBodyTypeSelect;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBodyTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing no parent and no attachment. The returned root carries no layout
    // parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBodyTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns the layout's own root, which is what bind
    // expects to receive.
    View root = inflater.inflate(R.layout.item_body_type, parent, false);
    // Attaching by hand after inflation requires parent to be non-null whenever attachToParent is
    // true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBodyTypeBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup overwrites id before it runs, so a break leaves id at the view that was not
    // found. If itemBodyType_secondName is absent, the loop never reaches itemBodyType_select, and
    // the message names secondName.
    missingId: {
      id = R.id.itemBodyType_image;
      ImageView itemBodyTypeImage = ViewBindings.findChildViewById(rootView, id);
      if (itemBodyTypeImage == null) {
        break missingId;
      }

      id = R.id.itemBodyType_item;
      LinearLayout itemBodyTypeItem = ViewBindings.findChildViewById(rootView, id);
      if (itemBodyTypeItem == null) {
        break missingId;
      }

      id = R.id.itemBodyType_name;
      TextView itemBodyTypeName = ViewBindings.findChildViewById(rootView, id);
      if (itemBodyTypeName == null) {
        break missingId;
      }

      id = R.id.itemBodyType_secondName;
      TextView itemBodyTypeSecondName = ViewBindings.findChildViewById(rootView, id);
      if (itemBodyTypeSecondName == null) {
        break missingId;
      }

      id = R.id.itemBodyType_select;
      ImageView itemBodyTypeSelect = ViewBindings.findChildViewById(rootView, id);
      if (itemBodyTypeSelect == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ItemBodyTypeBinding((ConstraintLayout) rootView, itemBodyTypeImage, itemBodyTypeItem, itemBodyTypeName, itemBodyTypeSecondName, itemBodyTypeSelect);
    }
    // Builds the exception message from the readable resource name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
