/*
 * Binds a selectable subscription-plan row whose root is a ConstraintLayout and which holds a
 * bordered container, a radio button, name and price texts, extra labels and a nested
 * RecyclerView. inflate builds R.layout.item_plan and calls bind, which resolves all eight child
 * views in order or throws. The RecyclerView is only located here; this class sets no adapter or
 * layout manager on it. The holder keeps no other state.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.zestlog.R;

public final class ItemPlanBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it typed as ConstraintLayout rather
   * than plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout border;

  @NonNull
  public final TextView cancelable;

  @NonNull
  public final TextView mostPopular;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView price;

  @NonNull
  public final LinearLayout priceLayout;

  @NonNull
  public final RadioButton radio;

  @NonNull
  public final RecyclerView recyclerView;

  private ItemPlanBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout border,
      @NonNull TextView cancelable, @NonNull TextView mostPopular, @NonNull TextView name,
      @NonNull TextView price, @NonNull LinearLayout priceLayout, @NonNull RadioButton radio,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.border = border;
    this.cancelable = cancelable;
    this.mostPopular = mostPopular;
    this.name = name;
    this.price = price;
    this.priceLayout = priceLayout;
    this.radio = radio;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing the parent here lets it supply layout parameters for the root, while attaching
    // always happens through addView; with attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.item_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlanBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The eight lookups search only beneath rootView and run in the order written; the first one
    // that returns null ends the search, so if both radio and recyclerView are missing the error
    // names radio.
    missingId: {
      id = R.id.border;
      LinearLayout border = ViewBindings.findChildViewById(rootView, id);
      if (border == null) {
        break missingId;
      }

      id = R.id.cancelable;
      TextView cancelable = ViewBindings.findChildViewById(rootView, id);
      if (cancelable == null) {
        break missingId;
      }

      id = R.id.mostPopular;
      TextView mostPopular = ViewBindings.findChildViewById(rootView, id);
      if (mostPopular == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.priceLayout;
      LinearLayout priceLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceLayout == null) {
        break missingId;
      }

      id = R.id.radio;
      RadioButton radio = ViewBindings.findChildViewById(rootView, id);
      if (radio == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded. The cast expects the root to be a
      // ConstraintLayout and throws ClassCastException otherwise.
      return new ItemPlanBinding((ConstraintLayout) rootView, border, cancelable, mostPopular, name,
          price, priceLayout, radio, recyclerView);
    }
    // id holds the failed lookup's constant, and getResourceName turns it into readable text for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
