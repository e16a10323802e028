/*
 * Binds the six views of the view_plan_flow_5 layout: an equipment RecyclerView, a next text view,
 * and two linear layouts, "no equipment" and "select all", each paired with an ImageView used as a
 * checkbox. The inflate overloads inflate the layout and delegate to bind, which also accepts a
 * root that is already inflated. bind finds the views in a fixed order and constructs the binding
 * only if none is missing. If one is missing, it throws with that view's ID. The fields are final
 * and public, while the root is private and read through getRoot.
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

public final class ViewPlanFlow5Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView planFlow5EquipmentsRecyclerView;

  @NonNull
  public final TextView planFlow5Next;

  @NonNull
  public final LinearLayout planFlow5NoEquipment;

  @NonNull
  public final ImageView planFlow5NoEquipmentCheckBox;

  /**
   * Each row layout has its own checkbox image field, so a caller can handle a tap on the row and
   * update the image separately.
   */
  @NonNull
  public final LinearLayout planFlow5SelectAll;

  @NonNull
  public final ImageView planFlow5SelectAllCheckBox;

  /**
   * Private; the only caller is bind, which checks all six views for null before calling it.
   */
  private ViewPlanFlow5Binding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView planFlow5EquipmentsRecyclerView, @NonNull TextView planFlow5Next,
      @NonNull LinearLayout planFlow5NoEquipment, @NonNull ImageView planFlow5NoEquipmentCheckBox,
      @NonNull LinearLayout planFlow5SelectAll,
      @NonNull ImageView planFlow5SelectAllCheckBox) {
    this.rootView = rootView;
    this.planFlow5EquipmentsRecyclerView = planFlow5EquipmentsRecyclerView;
    this.planFlow5Next = planFlow5Next;
    this.planFlow5NoEquipment = planFlow5NoEquipment;
    this.planFlow5NoEquipmentCheckBox = planFlow5NoEquipmentCheckBox;
    this.planFlow5SelectAll = planFlow5SelectAll;
    this.planFlow5SelectAllCheckBox = planFlow5SelectAllCheckBox;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPlanFlow5Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPlanFlow5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the result is the layout root and not the parent;
    // attaching, if asked, is done by addView below.
    View root = inflater.inflate(R.layout.view_plan_flow_5, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPlanFlow5Binding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the first missing one can be reported.
    int id;
    // id is reassigned before each lookup, and a null breaks out of this block. The throw below
    // therefore reports the first missing view in lookup order; e.g. if both checkbox images are
    // absent, planFlow5_noEquipmentCheckBox is named, because it is checked before
    // planFlow5_selectAllCheckBox.
    missingId: {
      id = R.id.planFlow5_equipmentsRecyclerView;
      RecyclerView planFlow5EquipmentsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (planFlow5EquipmentsRecyclerView == null) {
        break missingId;
      }

      id = R.id.planFlow5_next;
      TextView planFlow5Next = ViewBindings.findChildViewById(rootView, id);
      if (planFlow5Next == null) {
        break missingId;
      }

      id = R.id.planFlow5_noEquipment;
      LinearLayout planFlow5NoEquipment = ViewBindings.findChildViewById(rootView, id);
      if (planFlow5NoEquipment == null) {
        break missingId;
      }

      id = R.id.planFlow5_noEquipmentCheckBox;
      // The result is cast to ImageView on assignment, so a view with this ID of another type
      // fails with ClassCastException.
      ImageView planFlow5NoEquipmentCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (planFlow5NoEquipmentCheckBox == null) {
        break missingId;
      }

      id = R.id.planFlow5_selectAll;
      LinearLayout planFlow5SelectAll = ViewBindings.findChildViewById(rootView, id);
      if (planFlow5SelectAll == null) {
        break missingId;
      }

      id = R.id.planFlow5_selectAllCheckBox;
      ImageView planFlow5SelectAllCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (planFlow5SelectAllCheckBox == null) {
        break missingId;
      }

      // Two LinearLayouts and two ImageViews are passed side by side, so the argument order has to
      // match the constructor's parameters; a swap would compile and still bind the wrong view.
      return new ViewPlanFlow5Binding((ConstraintLayout) rootView, planFlow5EquipmentsRecyclerView,
          planFlow5Next, planFlow5NoEquipment, planFlow5NoEquipmentCheckBox, planFlow5SelectAll,
          planFlow5SelectAllCheckBox);
    }
    // getResourceName maps the int ID to its resource name so the exception message identifies the
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
