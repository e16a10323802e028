/*
 * Wraps the item_review_body_analysis layout: a ConstraintLayout root and three required
 * TextViews. Callers get an instance through inflate, which builds the tree and then calls bind,
 * or through bind on a tree they already have. bind looks up the three ids in a fixed order and
 * throws naming the first one missing, so every field of a returned binding is non-null.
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

public final class ItemReviewBodyAnalysisBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView itemBodyAnalysisCc;

  @NonNull
  public final TextView itemBodyAnalysisName;

  @NonNull
  public final TextView itemBodyAnalysisPl;

  /**
   * All three view parameters are TextViews, so the compiler cannot catch swapped arguments; the
   * order here must match the call at the end of bind.
   */
  private ItemReviewBodyAnalysisBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView itemBodyAnalysisCc, @NonNull TextView itemBodyAnalysisName,
      @NonNull TextView itemBodyAnalysisPl) {
    this.rootView = rootView;
    this.itemBodyAnalysisCc = itemBodyAnalysisCc;
    this.itemBodyAnalysisName = itemBodyAnalysisName;
    this.itemBodyAnalysisPl = itemBodyAnalysisPl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReviewBodyAnalysisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReviewBodyAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the new item root as the value handed to bind;
    // addView below attaches it when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_review_body_analysis, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReviewBodyAnalysisBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookups run in the order cc, name, pl; if several are missing, only the first in this
    // order is reported.
    missingId: {
      id = R.id.itemBodyAnalysis_cc;
      TextView itemBodyAnalysisCc = ViewBindings.findChildViewById(rootView, id);
      if (itemBodyAnalysisCc == null) {
        break missingId;
      }

      id = R.id.itemBodyAnalysis_name;
      TextView itemBodyAnalysisName = ViewBindings.findChildViewById(rootView, id);
      if (itemBodyAnalysisName == null) {
        break missingId;
      }

      id = R.id.itemBodyAnalysis_pl;
      TextView itemBodyAnalysisPl = ViewBindings.findChildViewById(rootView, id);
      if (itemBodyAnalysisPl == null) {
        break missingId;
      }

      // Casting the root needs a ConstraintLayout; any other root type throws ClassCastException
      // after all three lookups succeed.
      return new ItemReviewBodyAnalysisBinding((ConstraintLayout) rootView, itemBodyAnalysisCc,
          itemBodyAnalysisName, itemBodyAnalysisPl);
    }
    // The numeric id of the failed lookup becomes its full resource name, for example
    // com.app.zestlog:id/itemBodyAnalysis_pl, to make the exception message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
