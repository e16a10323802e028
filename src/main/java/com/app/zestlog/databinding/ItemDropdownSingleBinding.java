/*
 * Binds the item_dropdown_single layout: a row container, a RadioButton and a TextView, exposed as
 * public final fields. It looks up the same three id constants that ItemDropdownMultiBinding uses,
 * but in this layout and with the middle view typed as RadioButton. inflate builds the layout and
 * passes its root to bind. bind resolves the children in order and stops at the first absent id.
 */
package com.app.zestlog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.zestlog.R;

public final class ItemDropdownSingleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout itemDropDownSingleItem;

  /**
   * A view under this id that is not a RadioButton causes ClassCastException in bind, not the
   * missing-view exception.
   */
  @NonNull
  public final RadioButton itemDropDownSingleRadio;

  @NonNull
  public final TextView itemDropDownSingleText;

  /**
   * Only bind constructs instances, and it does so after null-checking every view it passes.
   */
  private ItemDropdownSingleBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout itemDropDownSingleItem,
      @NonNull RadioButton itemDropDownSingleRadio, @NonNull TextView itemDropDownSingleText) {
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
  public static ItemDropdownSingleBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached, so layout parameters from a container are applied only once a
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDropdownSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the layout root even when parent is
    // given.
    View root = inflater.inflate(R.layout.item_dropdown_single, parent, false);
    // A true attachToParent with a null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDropdownSingleBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so a break reports the first view not found. If
    // itemDropDownSingle_item is absent, the other two are never looked up.
    missingId: {
      id = R.id.itemDropDownSingle_item;
      LinearLayout itemDropDownSingleItem = ViewBindings.findChildViewById(rootView, id);
      if (itemDropDownSingleItem == null) {
        break missingId;
      }

      id = R.id.itemDropDownSingle_radio;
      RadioButton itemDropDownSingleRadio = ViewBindings.findChildViewById(rootView, id);
      if (itemDropDownSingleRadio == null) {
        break missingId;
      }

      id = R.id.itemDropDownSingle_text;
      TextView itemDropDownSingleText = ViewBindings.findChildViewById(rootView, id);
      if (itemDropDownSingleText == null) {
        break missingId;
      }

      // Fails with ClassCastException if the root passed in is not a ConstraintLayout.
      return new ItemDropdownSingleBinding((ConstraintLayout) rootView, itemDropDownSingleItem,
          itemDropDownSingleRadio, itemDropDownSingleText);
    }
    // Converts the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
