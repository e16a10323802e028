/*
 * Backs the calendar dialog built from dialog_calendar. It holds a RecyclerView, TextViews for
 * title, week number and select, next and previous ImageViews, and a nested LayoutLoadingBinding
 * for the loading section. inflate builds the view tree and hands the root to bind, which looks
 * each view up under that root and returns only when all of them are found.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.zestlog.R;

public final class DialogCalendarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView calendarRecyclerView;

  @NonNull
  public final TextView calendarSelect;

  @NonNull
  public final TextView calendarTitle;

  @NonNull
  public final TextView calendarWeekNumber;

  /**
   * Holds a binding of the loading section rather than the view itself; it is made from the view
   * found under the loading id.
   */
  @NonNull
  public final LayoutLoadingBinding loading;

  @NonNull
  public final ImageView next;

  @NonNull
  public final ImageView previous;

  private DialogCalendarBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView calendarRecyclerView,
      @NonNull TextView calendarSelect,
      @NonNull TextView calendarTitle,
      @NonNull TextView calendarWeekNumber,
      @NonNull LayoutLoadingBinding loading,
      @NonNull ImageView next,
      @NonNull ImageView previous) {
    this.rootView = rootView;
    this.calendarRecyclerView = calendarRecyclerView;
    this.calendarSelect = calendarSelect;
    this.calendarTitle = calendarTitle;
    this.calendarWeekNumber = calendarWeekNumber;
    this.loading = loading;
    this.next = next;
    this.previous = previous;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to give the root suitable layout params. The root is added to parent
    // afterwards, and only when attachToParent is true, which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCalendarBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id, searches rootView's descendants for it and breaks on null. For example,
    // if next is absent the first five lookups succeed, the exception names next, and previous is
    // never checked.
    missingId: {
      id = R.id.calendar_recyclerView;
      RecyclerView calendarRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (calendarRecyclerView == null) {
        break missingId;
      }

      id = R.id.calendar_select;
      TextView calendarSelect = ViewBindings.findChildViewById(rootView, id);
      if (calendarSelect == null) {
        break missingId;
      }

      id = R.id.calendar_title;
      TextView calendarTitle = ViewBindings.findChildViewById(rootView, id);
      if (calendarTitle == null) {
        break missingId;
      }

      id = R.id.calendar_weekNumber;
      TextView calendarWeekNumber = ViewBindings.findChildViewById(rootView, id);
      if (calendarWeekNumber == null) {
        break missingId;
      }

      id = R.id.loading;
      // Fetched as a plain View since it is only passed to LayoutLoadingBinding.bind; if it is
      // absent, that is reported before the call is made.
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      LayoutLoadingBinding binding_loading = LayoutLoadingBinding.bind(loading);

      id = R.id.next;
      ImageView next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.previous;
      ImageView previous = ViewBindings.findChildViewById(rootView, id);
      if (previous == null) {
        break missingId;
      }

      return new DialogCalendarBinding((ConstraintLayout) rootView, calendarRecyclerView, calendarSelect, calendarTitle, calendarWeekNumber, binding_loading, next, previous);
    }
    // Reached only through a break. getResourceName turns the id of the first missing view into
    // its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
