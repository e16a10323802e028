/*
 * Inflates the item_training_list layout or binds an existing view, keeping typed references to
 * its ConstraintLayout root and four child views found by id. Both inflate overloads end in bind.
 * bind looks up the ids in a fixed order and either returns a fully filled instance or throws on
 * the first id it cannot find, so no field of a constructed binding is null.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.zestlog.R;

public final class ItemTrainingListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView itemTrainingListArrow;

  @NonNull
  public final LinearLayout itemTrainingListHeader;

  @NonNull
  public final RecyclerView itemTrainingListRecyclerView;

  @NonNull
  public final TextView itemTrainingListTitle;

  private ItemTrainingListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView itemTrainingListArrow, @NonNull LinearLayout itemTrainingListHeader,
      @NonNull RecyclerView itemTrainingListRecyclerView, @NonNull TextView itemTrainingListTitle) {
    this.rootView = rootView;
    this.itemTrainingListArrow = itemTrainingListArrow;
    this.itemTrainingListHeader = itemTrainingListHeader;
    this.itemTrainingListRecyclerView = itemTrainingListRecyclerView;
    this.itemTrainingListTitle = itemTrainingListTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTrainingListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTrainingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false because inflate with true returns the parent, not the layout root
    // that bind needs to search; parent is still passed so layout params for it are built.
    View root = inflater.inflate(R.layout.item_training_list, parent, false);
    // attachToParent true with a null parent throws NullPointerException here; the view is added
    // before bind runs, so it stays attached if bind then throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTrainingListBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // id is set before each lookup so that a break leaves it naming the failing view: if the
      // arrow is found and the header is absent, id holds R.id.itemTrainingList_header.
      id = R.id.itemTrainingList_arrow;
      ImageView itemTrainingListArrow = ViewBindings.findChildViewById(rootView, id);
      if (itemTrainingListArrow == null) {
        break missingId;
      }

      id = R.id.itemTrainingList_header;
      LinearLayout itemTrainingListHeader = ViewBindings.findChildViewById(rootView, id);
      if (itemTrainingListHeader == null) {
        break missingId;
      }

      id = R.id.itemTrainingList_recyclerView;
      RecyclerView itemTrainingListRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (itemTrainingListRecyclerView == null) {
        break missingId;
      }

      id = R.id.itemTrainingList_title;
      TextView itemTrainingListTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTrainingListTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout, and only after all four
      // children were found.
      return new ItemTrainingListBinding((ConstraintLayout) rootView, itemTrainingListArrow,
          itemTrainingListHeader, itemTrainingListRecyclerView, itemTrainingListTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
