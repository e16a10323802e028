/*
 * Binds the item_dropdown_multi layout: a row container, a CheckBox and a TextView, held in public
 * final fields. It uses the same three id constants as ItemDropdownSingleBinding but looks them up
 * in this layout, and the middle view is typed as CheckBox rather than RadioButton. inflate
 * creates the layout and delegates to bind. bind resolves the three views in order and throws on
 * the first one not found.
 */
package com.app.zestlog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.zestlog.R;

public final class ItemDropdownMultiBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout itemDropDownSingleItem;

  /**
   * Typed CheckBox, so the lookup in bind fails with ClassCastException if this layout's view with
   * that id is some other class.
   */
  @NonNull
  public final CheckBox itemDropDownSingleRadio;

  @NonNull
  public final TextView itemDropDownSingleText;

  /**
   * Reached only from bind after all three views are confirmed non-null.
   */
  private ItemDropdownMultiBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout itemDropDownSingleItem, @NonNull CheckBox itemDropDownSingleRadio,
      @NonNull TextView itemDropDownSingleText) {
    this.rootView = rootView;
    this.itemDropDownSingleItem = itemDropDownSingleItem;
    this.itemDropDownSingleRadio = itemDropDownSingleRadio;
    this.itemDropDownSingleText = itemDropDownSingleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDropdownMultiBinding inflate(@NonNull LayoutInflater inflater) {
    // The root comes back unattached and without parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDropdownMultiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout root, which is what bind casts and
    // stores.
    View root = inflater.inflate(R.layout.item_dropdown_multi, parent, false);
    // Needs a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDropdownMultiBinding bind(@NonNull View rootView) {
    int id;
    // The label sends every failed lookup to the single throw below. id keeps the last id tried,
    // so if the container is found but the CheckBox is not, the message names
    // R.id.itemDropDownSingle_radio.
    missingId: {
      id = R.id.itemDropDownSingle_item;
      LinearLayout itemDropDownSingleItem = ViewBindings.findChildViewById(rootView, id);
      if (itemDropDownSingleItem == null) {
        break missingId;
      }

      id = R.id.itemDropDownSingle_radio;
      CheckBox itemDropDownSingleRadio = ViewBindings.findChildViewById(rootView, id);
      if (itemDropDownSingleRadio == null) {
        break missingId;
      }

      id = R.id.itemDropDownSingle_text;
      TextView itemDropDownSingleText = ViewBindings.findChildViewById(rootView, id);
      if (itemDropDownSingleText == null) {
        break missingId;
      }

      // The root view must itself be a ConstraintLayout for this cast to succeed.
      return new ItemDropdownMultiBinding((ConstraintLayout) rootView, itemDropDownSingleItem,
          itemDropDownSingleRadio, itemDropDownSingleText);
    }
    // Reports the failing id by its resource name, not its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
