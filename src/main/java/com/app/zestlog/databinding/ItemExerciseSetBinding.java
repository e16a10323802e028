/*
 * Wraps the item_exercise_set layout in typed references to 26 child views plus its
 * ConstraintLayout root. inflate builds the view tree from that layout and passes the root to
 * bind. bind looks up every child by id and throws as soon as one is absent, so an instance exists
 * only when every field can be filled. Callers either go through inflate or call bind on a view
 * already inflated from the same layout. Every field is final, so a binding keeps pointing at the
 * same views for its whole life.
 */
package com.app.zestlog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.zestlog.R;

public final class ItemExerciseSetBinding implements ViewBinding {
  /**
   * Root of the bound tree, reachable only through getRoot. bind casts the view it is given to
   * ConstraintLayout, so a root of any other type fails with ClassCastException before an instance
   * is built.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Many fields come in pairs whose second name ends in 1, such as bodyWeight and bodyWeight1 or
   * hold and hold1. Each pair shares a type but is looked up under its own id, so code that
   * updates one member of a pair does not reach the other.
   */
  @NonNull
  public final TextView bodyWeight;

  @NonNull
  public final TextView bodyWeight1;

  @NonNull
  public final LinearLayout border;

  @NonNull
  public final EditText hold;

  @NonNull
  public final EditText hold1;

  @NonNull
  public final LinearLayout holdLayout;

  @NonNull
  public final LinearLayout holdLayout1;

  @NonNull
  public final ImageView imageView10;

  @NonNull
  public final ImageView itemExerciseSetDelete;

  @NonNull
  public final TextView itemExerciseSetIndex;

  @NonNull
  public final EditText itemExerciseSetRep;

  @NonNull
  public final EditText itemExerciseSetRep1;

  @NonNull
  public final LinearLayout itemExerciseSetSet2Layout;

  @NonNull
  public final EditText itemExerciseSetWeight;

  @NonNull
  public final EditText itemExerciseSetWeight1;

  @NonNull
  public final TextView itemExerciseSetWeightUnit;

  @NonNull
  public final TextView itemExerciseSetWeightUnit1;

  @NonNull
  public final LinearLayout itemExerciseSetWeightUnitLayout;

  @NonNull
  public final LinearLayout itemExerciseSetWeightUnitLayout1;

  @NonNull
  public final LinearLayout repsLayout;

  @NonNull
  public final LinearLayout repsLayout1;

  @NonNull
  public final TextView repsUnit;

  @NonNull
  public final TextView repsUnit1;

  @NonNull
  public final ImageView timer;

  @NonNull
  public final LinearLayout weightLayout;

  @NonNull
  public final LinearLayout weightLayout1;

  private ItemExerciseSetBinding(@NonNull ConstraintLayout rootView, @NonNull TextView bodyWeight,
      @NonNull TextView bodyWeight1, @NonNull LinearLayout border, @NonNull EditText hold,
      @NonNull EditText hold1, @NonNull LinearLayout holdLayout,
      @NonNull LinearLayout holdLayout1, @NonNull ImageView imageView10,
      @NonNull ImageView itemExerciseSetDelete, @NonNull TextView itemExerciseSetIndex,
      @NonNull EditText itemExerciseSetRep, @NonNull EditText itemExerciseSetRep1,
      @NonNull LinearLayout itemExerciseSetSet2Layout, @NonNull EditText itemExerciseSetWeight,
      @NonNull EditText itemExerciseSetWeight1, @NonNull TextView itemExerciseSetWeightUnit,
      @NonNull TextView itemExerciseSetWeightUnit1,
      @NonNull LinearLayout itemExerciseSetWeightUnitLayout,
      @NonNull LinearLayout itemExerciseSetWeightUnitLayout1, @NonNull LinearLayout repsLayout,
      @NonNull LinearLayout repsLayout1, @NonNull TextView repsUnit, @NonNull TextView repsUnit1,
      @NonNull ImageView timer, @NonNull LinearLayout weightLayout,
      @NonNull LinearLayout weightLayout1) {
    this.rootView = rootView;
    this.bodyWeight = bodyWeight;
    this.bodyWeight1 = bodyWeight1;
    this.border = border;
    this.hold = hold;
    this.hold1 = hold1;
    this.holdLayout = holdLayout;
    this.holdLayout1 = holdLayout1;
    this.imageView10 = imageView10;
    this.itemExerciseSetDelete = itemExerciseSetDelete;
    this.itemExerciseSetIndex = itemExerciseSetIndex;
    this.itemExerciseSetRep = itemExerciseSetRep;
    this.itemExerciseSetRep1 = itemExerciseSetRep1;
    this.itemExerciseSetSet2Layout = itemExerciseSetSet2Layout;
    this.itemExerciseSetWeight = itemExerciseSetWeight;
    this.itemExerciseSetWeight1 = itemExerciseSetWeight1;
    this.itemExerciseSetWeightUnit = itemExerciseSetWeightUnit;
    this.itemExerciseSetWeightUnit1 = itemExerciseSetWeightUnit1;
    this.itemExerciseSetWeightUnitLayout = itemExerciseSetWeightUnitLayout;
    this.itemExerciseSetWeightUnitLayout1 = itemExerciseSetWeightUnitLayout1;
    this.repsLayout = repsLayout;
    this.repsLayout1 = repsLayout1;
    this.repsUnit = repsUnit;
    this.repsUnit1 = repsUnit1;
    this.timer = timer;
    this.weightLayout = weightLayout;
    this.weightLayout1 = weightLayout1;
  }

  /**
   * Returns the same ConstraintLayout on every call. Every public field is a descendant of this
   * view, so this is the view to add to a hierarchy.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExerciseSetBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater has no ViewGroup from which to build LayoutParams for the
    // root's layout_ attributes, so the root starts without them until some container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExerciseSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed so the root's layout_ attributes become LayoutParams for that parent, but
    // attach is always false. With attach true, LayoutInflater would return the parent instead of
    // the layout's own root, and bind needs that root. Attaching is done by hand just below.
    View root = inflater.inflate(R.layout.item_exercise_set, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so if a child is missing the exception is thrown after the root
    // has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static ItemExerciseSetBinding bind(@NonNull View rootView) {
    // Looks up each required child; breaks out with the id of the first one missing.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the id it just
    // tried, which lets the code after the block report exactly that view. Reaching the return
    // inside the block means every lookup succeeded.
    missingId: {
      id = R.id.bodyWeight;
      // findChildViewById searches the descendants of rootView and returns null when none has the
      // id. Its result is cast to the variable's type, so a view of some other type carrying this
      // id throws ClassCastException here rather than breaking out.
      TextView bodyWeight = ViewBindings.findChildViewById(rootView, id);
      if (bodyWeight == null) {
        break missingId;
      }

      id = R.id.bodyWeight1;
      TextView bodyWeight1 = ViewBindings.findChildViewById(rootView, id);
      if (bodyWeight1 == null) {
        break missingId;
      }

      // This lookup uses a literal int id instead of an R.id field. The search and the error path
      // treat it exactly like the other ids.
      id = 2131361940;
      LinearLayout border = ViewBindings.findChildViewById(rootView, id);
      if (border == null) {
        break missingId;
      }

      id = R.id.hold;
      EditText hold = ViewBindings.findChildViewById(rootView, id);
      if (hold == null) {
        break missingId;
      }

      id = R.id.hold1;
      EditText hold1 = ViewBindings.findChildViewById(rootView, id);
      if (hold1 == null) {
        break missingId;
      }

      id = R.id.holdLayout;
      LinearLayout holdLayout = ViewBindings.findChildViewById(rootView, id);
      if (holdLayout == null) {
        break missingId;
      }

      id = R.id.holdLayout1;
      LinearLayout holdLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (holdLayout1 == null) {
        break missingId;
      }

      id = R.id.imageView10;
      ImageView imageView10 = ViewBindings.findChildViewById(rootView, id);
      if (imageView10 == null) {
        break missingId;
      }

      // Field names are the ids with the underscore dropped and the next letter capitalised, so
      // R.id.itemExerciseSet_delete becomes itemExerciseSetDelete. Search by the underscored form
      // when tracing a field back to the layout.
      id = R.id.itemExerciseSet_delete;
      ImageView itemExerciseSetDelete = ViewBindings.findChildViewById(rootView, id);
      if (itemExerciseSetDelete == null) {
        break missingId;
      }

      id = R.id.itemExerciseSet_index;
      TextView itemExerciseSetIndex = ViewBindings.findChildViewById(rootView, id);
      if (itemExerciseSetIndex == null) {
        break missingId;
      }

      id = R.id.itemExerciseSet_rep;
      EditText itemExerciseSetRep = ViewBindings.findChildViewById(rootView, id);
      if (itemExerciseSetRep == null) {
        break missingId;
      }

      id = R.id.itemExerciseSet_rep1;
      EditText itemExerciseSetRep1 = ViewBindings.findChildViewById(rootView, id);
      if (itemExerciseSetRep1 == null) {
        break missingId;
      }

      id = R.id.itemExerciseSet_set2Layout;
      LinearLayout itemExerciseSetSet2Layout = ViewBindings.findChildViewById(rootView, id);
      if (itemExerciseSetSet2Layout == null) {
        break missingId;
      }

      id = R.id.itemExerciseSet_weight;
      EditText itemExerciseSetWeight = ViewBindings.findChildViewById(rootView, id);
      if (itemExerciseSetWeight == null) {
        break missingId;
      }

      id = R.id.itemExerciseSet_weight1;
      EditText itemExerciseSetWeight1 = ViewBindings.findChildViewById(rootView, id);
      if (itemExerciseSetWeight1 == null) {
        break missingId;
      }

      id = R.id.itemExerciseSet_weightUnit;
      TextView itemExerciseSetWeightUnit = ViewBindings.findChildViewById(rootView, id);
      if (itemExerciseSetWeightUnit == null) {
        break missingId;
      }

      id = R.id.itemExerciseSet_weightUnit1;
      TextView itemExerciseSetWeightUnit1 = ViewBindings.findChildViewById(rootView, id);
      if (itemExerciseSetWeightUnit1 == null) {
        break missingId;
      }

      id = R.id.itemExerciseSet_weightUnitLayout;
      LinearLayout itemExerciseSetWeightUnitLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemExerciseSetWeightUnitLayout == null) {
        break missingId;
      }

      id = R.id.itemExerciseSet_weightUnitLayout1;
      LinearLayout itemExerciseSetWeightUnitLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (itemExerciseSetWeightUnitLayout1 == null) {
        break missingId;
      }

      id = R.id.repsLayout;
      LinearLayout repsLayout = ViewBindings.findChildViewById(rootView, id);
      if (repsLayout == null) {
        break missingId;
      }

      id = R.id.repsLayout1;
      LinearLayout repsLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (repsLayout1 == null) {
        break missingId;
      }

      // repsUnit and repsUnit1 are also looked up by literal int ids. As with every lookup, their
      // order here decides which id is reported when several views are absent.
      id = 2131362838;
      TextView repsUnit = ViewBindings.findChildViewById(rootView, id);
      if (repsUnit == null) {
        break missingId;
      }

      id = 2131362839;
      TextView repsUnit1 = ViewBindings.findChildViewById(rootView, id);
      if (repsUnit1 == null) {
        break missingId;
      }

      id = R.id.timer;
      ImageView timer = ViewBindings.findChildViewById(rootView, id);
      if (timer == null) {
        break missingId;
      }

      id = R.id.weightLayout;
      LinearLayout weightLayout = ViewBindings.findChildViewById(rootView, id);
      if (weightLayout == null) {
        break missingId;
      }

      id = R.id.weightLayout1;
      LinearLayout weightLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (weightLayout1 == null) {
        break missingId;
      }

      // The cast of rootView runs only after all 26 lookups succeed. The argument order must match
      // the constructor exactly, because neighbouring parameters often share a type and a swap
      // would still compile while wiring fields to the wrong views.
      return new ItemExerciseSetBinding((ConstraintLayout) rootView, bodyWeight, bodyWeight1,
          border, hold, hold1, holdLayout, holdLayout1, imageView10, itemExerciseSetDelete,
          itemExerciseSetIndex, itemExerciseSetRep, itemExerciseSetRep1, itemExerciseSetSet2Layout,
          itemExerciseSetWeight, itemExerciseSetWeight1, itemExerciseSetWeightUnit,
          itemExerciseSetWeightUnit1, itemExerciseSetWeightUnitLayout,
          itemExerciseSetWeightUnitLayout1, repsLayout, repsLayout1, repsUnit, repsUnit1, timer,
          weightLayout, weightLayout1);
    }
    // getResourceName turns the int id into a name of the form package:id/entry. For example, if
    // hold1 is absent, the message ends in id/hold1. If the id is unknown to the resources, this
    // call throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // bind throws rather than return null, so callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
