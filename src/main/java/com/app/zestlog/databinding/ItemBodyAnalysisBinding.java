/*
 * Gives typed access to the seven named views of the item_body_analysis layout through public
 * final fields. inflate creates the layout from R.layout.item_body_analysis and always hands the
 * result to bind. bind can also be called directly on a view inflated elsewhere. bind looks up
 * each child by id in a fixed order and either builds the object or throws on the first id it
 * cannot find. getRoot returns the ConstraintLayout that all the lookups were made under.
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

public final class ItemBodyAnalysisBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView itemBodyAnalysisCurrentCondition;

  @NonNull
  public final LinearLayout itemBodyAnalysisCurrentConditionLayout;

  @NonNull
  public final ImageView itemBodyAnalysisImage;

  /**
   * A LinearLayout inside the layout, separate from the root ConstraintLayout that getRoot
   * returns.
   */
  @NonNull
  public final LinearLayout itemBodyAnalysisItem;

  @NonNull
  public final TextView itemBodyAnalysisName;

  @NonNull
  public final TextView itemBodyAnalysisPriorityLevel;

  @NonNull
  public final LinearLayout itemBodyAnalysisPriorityLevelLayout;

  /**
   * Only bind calls this, after every argument has passed its null check, so the non-null
   * annotations on the fields hold for every instance.
   */
  private ItemBodyAnalysisBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView itemBodyAnalysisCurrentCondition,
      @NonNull LinearLayout itemBodyAnalysisCurrentConditionLayout,
      @NonNull ImageView itemBodyAnalysisImage, @NonNull LinearLayout itemBodyAnalysisItem,
      @NonNull TextView itemBodyAnalysisName, @NonNull TextView itemBodyAnalysisPriorityLevel,
      @NonNull LinearLayout itemBodyAnalysisPriorityLevelLayout) {
    this.rootView = rootView;
    this.itemBodyAnalysisCurrentCondition = itemBodyAnalysisCurrentCondition;
    this.itemBodyAnalysisCurrentConditionLayout = itemBodyAnalysisCurrentConditionLayout;
    this.itemBodyAnalysisImage = itemBodyAnalysisImage;
    this.itemBodyAnalysisItem = itemBodyAnalysisItem;
    this.itemBodyAnalysisName = itemBodyAnalysisName;
    this.itemBodyAnalysisPriorityLevel = itemBodyAnalysisPriorityLevel;
    this.itemBodyAnalysisPriorityLevelLayout = itemBodyAnalysisPriorityLevelLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBodyAnalysisBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces an unattached view. The caller is responsible for adding getRoot() to a container
    // if it is to be shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBodyAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's root and not parent,
    // which bind needs. The parent still supplies layout parameters for that root.
    View root = inflater.inflate(R.layout.item_body_analysis, parent, false);
    // Adds the root at the end of parent's children. This throws NullPointerException if parent is
    // null while attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBodyAnalysisBinding bind(@NonNull View rootView) {
    int id;
    // The label gives one shared failure path. id is reassigned before each lookup, so after a
    // break it holds the id of the first view not found. If the name and everything before it
    // resolve but priorityLevel does not, the message names R.id.itemBodyAnalysis_priorityLevel.
    missingId: {
      id = R.id.itemBodyAnalysis_currentCondition;
      TextView itemBodyAnalysisCurrentCondition = ViewBindings.findChildViewById(rootView, id);
      if (itemBodyAnalysisCurrentCondition == null) {
        break missingId;
      }

      id = R.id.itemBodyAnalysis_currentConditionLayout;
      // A view with this id that is not a LinearLayout fails with ClassCastException at this
      // assignment, not with the missing-view exception.
      LinearLayout itemBodyAnalysisCurrentConditionLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemBodyAnalysisCurrentConditionLayout == null) {
        break missingId;
      }

      id = R.id.itemBodyAnalysis_image;
      ImageView itemBodyAnalysisImage = ViewBindings.findChildViewById(rootView, id);
      if (itemBodyAnalysisImage == null) {
        break missingId;
      }

      id = R.id.itemBodyAnalysis_item;
      LinearLayout itemBodyAnalysisItem = ViewBindings.findChildViewById(rootView, id);
      if (itemBodyAnalysisItem == null) {
        break missingId;
      }

      id = R.id.itemBodyAnalysis_name;
      TextView itemBodyAnalysisName = ViewBindings.findChildViewById(rootView, id);
      if (itemBodyAnalysisName == null) {
        break missingId;
      }

      id = R.id.itemBodyAnalysis_priorityLevel;
      TextView itemBodyAnalysisPriorityLevel = ViewBindings.findChildViewById(rootView, id);
      if (itemBodyAnalysisPriorityLevel == null) {
        break missingId;
      }

      id = R.id.itemBodyAnalysis_priorityLevelLayout;
      LinearLayout itemBodyAnalysisPriorityLevelLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemBodyAnalysisPriorityLevelLayout == null) {
        break missingId;
      }

      // The cast requires the root passed in to be a ConstraintLayout. Otherwise
      // ClassCastException is thrown even though all seven lookups succeeded.
      return new ItemBodyAnalysisBinding((ConstraintLayout) rootView, itemBodyAnalysisCurrentCondition, itemBodyAnalysisCurrentConditionLayout, itemBodyAnalysisImage, itemBodyAnalysisItem, itemBodyAnalysisName, itemBodyAnalysisPriorityLevel, itemBodyAnalysisPriorityLevelLayout);
    }
    // The numeric id is turned into its resource name so the exception says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
