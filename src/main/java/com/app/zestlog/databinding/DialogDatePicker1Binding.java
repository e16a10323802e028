/*
 * Exposes the dialog_date_picker1 layout's three RecyclerViews, named for day, month and year,
 * plus a select TextView. inflate builds the tree and passes its root to bind. bind finds each
 * view under it and returns a binding only when all four exist, so callers can use the public
 * fields without null checks.
 */
package com.app.zestlog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.zestlog.R;

public final class DialogDatePicker1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView dayRecyclerView;

  @NonNull
  public final RecyclerView monthRecyclerView;

  @NonNull
  public final TextView select;

  @NonNull
  public final RecyclerView yearRecyclerView;

  private DialogDatePicker1Binding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView dayRecyclerView,
      @NonNull RecyclerView monthRecyclerView,
      @NonNull TextView select,
      @NonNull RecyclerView yearRecyclerView) {
    this.rootView = rootView;
    this.dayRecyclerView = dayRecyclerView;
    this.monthRecyclerView = monthRecyclerView;
    this.select = select;
    this.yearRecyclerView = yearRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDatePicker1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDatePicker1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout params here. Adding the root to parent happens after,
    // and only when attachToParent is true, in which case parent must not be null.
    View root = inflater.inflate(R.layout.dialog_date_picker1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDatePicker1Binding bind(@NonNull View rootView) {
    int id;
    // Lookups go day, month, select, year, with id updated before each. If monthRecyclerView is
    // missing, id is left at the month id and the break skips the rest.
    missingId: {
      id = R.id.dayRecyclerView;
      RecyclerView dayRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (dayRecyclerView == null) {
        break missingId;
      }

      id = R.id.monthRecyclerView;
      RecyclerView monthRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (monthRecyclerView == null) {
        break missingId;
      }

      id = R.id.select;
      TextView select = ViewBindings.findChildViewById(rootView, id);
      if (select == null) {
        break missingId;
      }

      id = R.id.yearRecyclerView;
      RecyclerView yearRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (yearRecyclerView == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast needs a ConstraintLayout root.
      return new DialogDatePicker1Binding((ConstraintLayout) rootView, dayRecyclerView, monthRecyclerView, select, yearRecyclerView);
    }
    // getResourceName converts the failing id into its resource name so the message identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
