/*
 * Wraps the item_overview layout by inflating it and resolving seven children into public final
 * fields: a LinearLayout, five TextViews and an ImageView. inflate passes the new root to bind.
 * bind walks the ids in field order and throws NullPointerException naming the first one it cannot
 * find, so a returned binding always has every field set. The constructor is private, so bind is
 * the only way to create one.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.zestlog.R;

public final class ItemOverviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout linearLayout18;

  @NonNull
  public final TextView overViewM;

  @NonNull
  public final TextView phase;

  @NonNull
  public final ImageView rocket;

  @NonNull
  public final TextView textView39;

  @NonNull
  public final TextView week;

  @NonNull
  public final TextView week1;

  /**
   * overViewM, phase, textView39, week and week1 are all TextViews. Their order in bind's call
   * must match this parameter list exactly, since a swap would still compile.
   */
  private ItemOverviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout linearLayout18, @NonNull TextView overViewM, @NonNull TextView phase,
      @NonNull ImageView rocket, @NonNull TextView textView39, @NonNull TextView week,
      @NonNull TextView week1) {
    this.rootView = rootView;
    this.linearLayout18 = linearLayout18;
    this.overViewM = overViewM;
    this.phase = phase;
    this.rocket = rocket;
    this.textView39 = textView39;
    this.week = week;
    this.week1 = week1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for LayoutParams without attaching, so bind gets the layout's root.
    // When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.item_overview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOverviewBinding bind(@NonNull View rootView) {
    // Looks up each required child; breaks out with the id of the first one missing.
    int id;
    missingId: {
      id = R.id.linearLayout18;
      LinearLayout linearLayout18 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout18 == null) {
        break missingId;
      }

      // This and most of the following lookups use literal int ids. Only linearLayout18 and
      // textView39 use R.id constants, and all ids are searched and reported alike.
      id = 2131362625;
      TextView overViewM = ViewBindings.findChildViewById(rootView, id);
      if (overViewM == null) {
        break missingId;
      }

      id = 2131362659;
      TextView phase = ViewBindings.findChildViewById(rootView, id);
      if (phase == null) {
        break missingId;
      }

      id = 2131362880;
      ImageView rocket = ViewBindings.findChildViewById(rootView, id);
      if (rocket == null) {
        break missingId;
      }

      id = R.id.textView39;
      TextView textView39 = ViewBindings.findChildViewById(rootView, id);
      if (textView39 == null) {
        break missingId;
      }

      // week and week1 are separate views with separate ids. Setting text on one leaves the other
      // unchanged.
      id = 2131363148;
      TextView week = ViewBindings.findChildViewById(rootView, id);
      if (week == null) {
        break missingId;
      }

      id = 2131363149;
      TextView week1 = ViewBindings.findChildViewById(rootView, id);
      if (week1 == null) {
        break missingId;
      }

      // The cast of rootView to ConstraintLayout runs only after all seven lookups succeed.
      return new ItemOverviewBinding((ConstraintLayout) rootView, linearLayout18, overViewM, phase,
          rocket, textView39, week, week1);
    }
    // For example, if rocket is missing, linearLayout18, overViewM and phase were found first, and
    // the message names rocket's id as package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
