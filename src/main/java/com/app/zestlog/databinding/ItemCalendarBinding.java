/*
 * Binds the item_calendar layout, which has a single named child, an AutoResizeTextView from the
 * app's service package, held in itemCalendarDay. inflate creates the layout and passes its root
 * to bind. bind checks for that one child and casts the root to ConstraintLayout.
 */
package com.app.zestlog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.zestlog.R;
import com.app.zestlog.service.AutoResizeTextView;

public final class ItemCalendarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AutoResizeTextView itemCalendarDay;

  private ItemCalendarBinding(@NonNull ConstraintLayout rootView,
      @NonNull AutoResizeTextView itemCalendarDay) {
    this.rootView = rootView;
    this.itemCalendarDay = itemCalendarDay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout root, so bind receives the item's
    // own view even when a parent is given.
    View root = inflater.inflate(R.layout.item_calendar, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCalendarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.itemCalendar_day;
      // The only lookup here. If it returns null, the break leaves id set to R.id.itemCalendar_day
      // for the message below.
      AutoResizeTextView itemCalendarDay = ViewBindings.findChildViewById(rootView, id);
      if (itemCalendarDay == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed in is not a ConstraintLayout.
      return new ItemCalendarBinding((ConstraintLayout) rootView, itemCalendarDay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
