/*
 * Binds a plan feature line, exposing its one text view. inflate builds R.layout.item_plan_feature
 * and passes it to bind, which finds the text view or throws with its resource name.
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

public final class ItemPlanFeatureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView itemPlanFeatureText;

  private ItemPlanFeatureBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView itemPlanFeatureText) {
    this.rootView = rootView;
    this.itemPlanFeatureText = itemPlanFeatureText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlanFeatureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlanFeatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_plan_feature, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlanFeatureBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The constant carries the XML id with its underscore, while the field uses the camel-cased
      // itemPlanFeatureText; if the id is renamed in the layout, this constant no longer exists
      // and the reference here must change with it.
      id = R.id.itemPlanFeature_text;
      TextView itemPlanFeatureText = ViewBindings.findChildViewById(rootView, id);
      if (itemPlanFeatureText == null) {
        break missingId;
      }

      return new ItemPlanFeatureBinding((ConstraintLayout) rootView, itemPlanFeatureText);
    }
    // Reached only when the single lookup fails, so the message always names the feature text
    // view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
