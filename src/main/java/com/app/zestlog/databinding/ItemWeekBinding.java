/*
 * Inflates the item_week layout or binds an existing view, holding its ConstraintLayout root, a
 * view under itemWeek_indicator and a TextView under itemWeek_name. bind finds both ids before
 * constructing, so neither field is null. It throws naming the first id it cannot find.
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

public final class ItemWeekBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so any view class under this id is accepted; only the presence of the id
   * is checked.
   */
  @NonNull
  public final View itemWeekIndicator;

  @NonNull
  public final TextView itemWeekName;

  private ItemWeekBinding(@NonNull ConstraintLayout rootView, @NonNull View itemWeekIndicator,
      @NonNull TextView itemWeekName) {
    this.rootView = rootView;
    this.itemWeekIndicator = itemWeekIndicator;
    this.itemWeekName = itemWeekName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWeekBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWeekBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout root for bind; with attachToParent true and a null
    // parent, addView below throws NullPointerException.
    View root = inflater.inflate(R.layout.item_week, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWeekBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.itemWeek_indicator;
      View itemWeekIndicator = ViewBindings.findChildViewById(rootView, id);
      if (itemWeekIndicator == null) {
        break missingId;
      }

      id = R.id.itemWeek_name;
      TextView itemWeekName = ViewBindings.findChildViewById(rootView, id);
      if (itemWeekName == null) {
        break missingId;
      }

      return new ItemWeekBinding((ConstraintLayout) rootView, itemWeekIndicator, itemWeekName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
