/*
 * Binds the item_date_picker layout, whose single named child is the TextView with id
 * itemCalendar_text, held in itemCalendarText. inflate creates the layout and passes its root to
 * bind. bind checks that the child exists and casts the root to ConstraintLayout for getRoot.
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

public final class ItemDatePickerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView itemCalendarText;

  private ItemDatePickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView itemCalendarText) {
    this.rootView = rootView;
    this.itemCalendarText = itemCalendarText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDatePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDatePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the return value is the layout's root and not the parent, which
    // keeps the later bind call valid.
    View root = inflater.inflate(R.layout.item_date_picker, parent, false);
    // Calling with attachToParent true and a null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDatePickerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.itemCalendar_text;
      // Since this is the only lookup, a null here always produces an exception naming
      // R.id.itemCalendar_text.
      TextView itemCalendarText = ViewBindings.findChildViewById(rootView, id);
      if (itemCalendarText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast fails with ClassCastException.
      return new ItemDatePickerBinding((ConstraintLayout) rootView, itemCalendarText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
