/*
 * Gives a body-analysis list row typed access to its three text views, so callers can fill them
 * without calling findViewById themselves. Either inflate overload builds the view tree from
 * R.layout.item_overview_body_analysis and passes it to bind. Code that already holds the row view
 * calls bind directly. The holder keeps only the root and the three view references fixed at
 * construction.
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

public final class ItemOverviewBodyAnalysisBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bodyPartName;

  @NonNull
  public final TextView currentCondition;

  @NonNull
  public final TextView priorityLevel;

  private ItemOverviewBodyAnalysisBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bodyPartName, @NonNull TextView currentCondition,
      @NonNull TextView priorityLevel) {
    this.rootView = rootView;
    this.bodyPartName = bodyPartName;
    this.currentCondition = currentCondition;
    this.priorityLevel = priorityLevel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOverviewBodyAnalysisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOverviewBodyAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only so its layout parameters apply, and attaching is
    // left to addView below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_overview_body_analysis, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOverviewBodyAnalysisBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set just before each lookup, so a null result breaks out with id naming the first
    // missing view in order; for example, if only priorityLevel is absent, the message ends with
    // the resource name of R.id.priorityLevel in package:id/priorityLevel form.
    missingId: {
      id = R.id.bodyPartName;
      TextView bodyPartName = ViewBindings.findChildViewById(rootView, id);
      if (bodyPartName == null) {
        break missingId;
      }

      id = R.id.currentCondition;
      TextView currentCondition = ViewBindings.findChildViewById(rootView, id);
      if (currentCondition == null) {
        break missingId;
      }

      id = R.id.priorityLevel;
      TextView priorityLevel = ViewBindings.findChildViewById(rootView, id);
      if (priorityLevel == null) {
        break missingId;
      }

      return new ItemOverviewBodyAnalysisBinding((ConstraintLayout) rootView, bodyPartName,
          currentCondition, priorityLevel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
