/*
 * Wraps the item_goal_gym layout by inflating it and resolving seven children by id into public
 * final fields: four ImageViews, two TextViews and one LinearLayout. inflate hands the root to
 * bind, and bind is the only route to an instance. bind throws NullPointerException naming the
 * first absent id, so every field of a returned binding is set.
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

public final class ItemGoalGymBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final ImageView currentImage;

  @NonNull
  public final TextView desc;

  @NonNull
  public final ImageView goalImage;

  @NonNull
  public final LinearLayout item;

  @NonNull
  public final ImageView select;

  @NonNull
  public final TextView title;

  /**
   * Parameters arrive in the same order bind passes them. arrow, currentImage and goalImage are
   * all ImageViews, so swapping them in that call would compile but mix up the fields.
   */
  private ItemGoalGymBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView arrow,
      @NonNull ImageView currentImage, @NonNull TextView desc, @NonNull ImageView goalImage,
      @NonNull LinearLayout item, @NonNull ImageView select, @NonNull TextView title) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.currentImage = currentImage;
    this.desc = desc;
    this.goalImage = goalImage;
    this.item = item;
    this.select = select;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoalGymBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoalGymBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for LayoutParams but never attaches here, so the returned view is
    // the layout's root rather than parent. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.item_goal_gym, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoalGymBinding bind(@NonNull View rootView) {
    // Looks up each required child; breaks out with the id of the first one missing.
    int id;
    missingId: {
      // Every lookup except title uses a literal int id. These ids are searched and reported the
      // same way as R.id constants.
      id = 2131361906;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = 2131362040;
      ImageView currentImage = ViewBindings.findChildViewById(rootView, id);
      if (currentImage == null) {
        break missingId;
      }

      id = 2131362067;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = 2131362219;
      ImageView goalImage = ViewBindings.findChildViewById(rootView, id);
      if (goalImage == null) {
        break missingId;
      }

      id = 2131362317;
      LinearLayout item = ViewBindings.findChildViewById(rootView, id);
      if (item == null) {
        break missingId;
      }

      id = 2131362927;
      ImageView select = ViewBindings.findChildViewById(rootView, id);
      if (select == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only once all seven children are found. A root of
      // another type throws ClassCastException.
      return new ItemGoalGymBinding((ConstraintLayout) rootView, arrow, currentImage, desc,
          goalImage, item, select, title);
    }
    // For example, if select is absent, the five lookups before it succeed, id still holds
    // select's id, and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
