/*
 * Wraps the item_measurement_tab layout, whose only bound child is a single TextView named item
 * under a ConstraintLayout root. inflate creates the tree and bind checks for that one child,
 * throwing NullPointerException with its resource name if it is absent.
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

public final class ItemMeasurementTabBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView item;

  private ItemMeasurementTabBinding(@NonNull ConstraintLayout rootView, @NonNull TextView item) {
    this.rootView = rootView;
    this.item = item;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMeasurementTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMeasurementTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is manual so that bind sees the inflated root. A null parent with attachToParent
    // true throws NullPointerException.
    View root = inflater.inflate(R.layout.item_measurement_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMeasurementTabBinding bind(@NonNull View rootView) {
    // With only one child there is no labeled block: the id is a literal int, and the null check
    // throws directly.
    int id = 2131362317;
    TextView item = ViewBindings.findChildViewById(rootView, id);
    if (item == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast to ConstraintLayout happens only after item is found. Any other root type throws
    // ClassCastException.
    return new ItemMeasurementTabBinding((ConstraintLayout) rootView, item);
  }
}
