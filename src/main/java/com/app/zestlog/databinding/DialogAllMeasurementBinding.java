/*
 * Binds the views of the all-measurements dialog layout to typed final fields, so callers reach
 * each input, unit label, info icon and container without repeated lookups. A caller gets an
 * instance through inflate, which inflates R.layout.dialog_all_measurement and passes the root to
 * bind, or by calling bind on a root it has already inflated. bind looks up every child id in a
 * fixed order and wraps the loading view in its own LayoutLoadingBinding. It builds the object
 * only when every lookup succeeds, and otherwise throws naming the first id that was not found.
 * The private constructor sets each field once, and the class only holds references to views that
 * belong to the inflated hierarchy.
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

public final class DialogAllMeasurementBinding implements ViewBinding {
  /**
   * Root of the inflated layout, cast to ConstraintLayout in bind and returned by getRoot; it is
   * private, unlike the child fields, so callers reach it only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * First of a repeating trio: an EditText for the value, a TextView named with Unit, and a
   * LinearLayout named with UnitLayout. The same three-field pattern repeats for each of the
   * thirteen measurement names in this class: bodyFat, bodyWeight, chest, hip, leftArm, leftCalf,
   * leftThigh, neck, rightArm, rightCalf, rightThigh, shoulders and waist.
   */
  @NonNull
  public final EditText bodyFat;

  @NonNull
  public final TextView bodyFatUnit;

  @NonNull
  public final LinearLayout bodyFatUnitLayout;

  @NonNull
  public final EditText bodyWeight;

  @NonNull
  public final TextView bodyWeightUnit;

  @NonNull
  public final LinearLayout bodyWeightUnitLayout;

  @NonNull
  public final EditText chest;

  @NonNull
  public final TextView chestUnit;

  @NonNull
  public final LinearLayout chestUnitLayout;

  /**
   * Typed as TextView rather than EditText, unlike the measurement value fields, so only TextView
   * members are reachable through this field without a cast.
   */
  @NonNull
  public final TextView date;

  @NonNull
  public final LinearLayout dateLayout;

  @NonNull
  public final EditText hip;

  @NonNull
  public final TextView hipUnit;

  @NonNull
  public final LinearLayout hipUnitLayout;

  /**
   * Required like every other field: bind throws if R.id.imageView18 is absent from the layout,
   * even though nothing else in this class refers to it.
   */
  @NonNull
  public final ImageView imageView18;

  /**
   * info1 through info13 are thirteen ImageViews. Their declarations, the constructor parameters
   * and the lookups in bind all follow text order, so info10 to info13 come before info2.
   */
  @NonNull
  public final ImageView info1;

  @NonNull
  public final ImageView info10;

  @NonNull
  public final ImageView info11;

  @NonNull
  public final ImageView info12;

  @NonNull
  public final ImageView info13;

  @NonNull
  public final ImageView info2;

  @NonNull
  public final ImageView info3;

  @NonNull
  public final ImageView info4;

  @NonNull
  public final ImageView info5;

  @NonNull
  public final ImageView info6;

  @NonNull
  public final ImageView info7;

  @NonNull
  public final ImageView info8;

  @NonNull
  public final ImageView info9;

  @NonNull
  public final EditText leftArm;

  @NonNull
  public final TextView leftArmUnit;

  @NonNull
  public final LinearLayout leftArmUnitLayout;

  @NonNull
  public final EditText leftCalf;

  @NonNull
  public final TextView leftCalfUnit;

  @NonNull
  public final LinearLayout leftCalfUnitLayout;

  @NonNull
  public final EditText leftThigh;

  @NonNull
  public final TextView leftThighUnit;

  @NonNull
  public final LinearLayout leftThighUnitLayout;

  /**
   * Looked up by R.id.linearLayout7 and required like the rest; removing that id from the layout
   * makes bind throw.
   */
  @NonNull
  public final LinearLayout linearLayout7;

  /**
   * Holds a nested LayoutLoadingBinding instead of a raw View. bind finds the view with id loading
   * and binds it, so the loading layout's children are reached through this field's own members.
   */
  @NonNull
  public final LayoutLoadingBinding loading;

  @NonNull
  public final TextView log;

  /**
   * Bound from R.id.measurement_edit. Underscored layout ids become camelCase field names here, so
   * search the layout for the underscored form when tracing this field and the title and
   * value-layout fields below.
   */
  @NonNull
  public final TextView measurementEdit;

  @NonNull
  public final TextView measurementTitle;

  @NonNull
  public final TextView measurementTitle2;

  /**
   * Bound from R.id.measurement_valueLayout, a mixed underscore and camelCase id. Only the
   * underscore is dropped, and the letter after it is raised to upper case.
   */
  @NonNull
  public final LinearLayout measurementValueLayout;

  @NonNull
  public final EditText neck;

  @NonNull
  public final TextView neckUnit;

  @NonNull
  public final LinearLayout neckUnitLayout;

  @NonNull
  public final EditText rightArm;

  @NonNull
  public final TextView rightArmUnit;

  @NonNull
  public final LinearLayout rightArmUnitLayout;

  @NonNull
  public final EditText rightCalf;

  @NonNull
  public final TextView rightCalfUnit;

  @NonNull
  public final LinearLayout rightCalfUnitLayout;

  @NonNull
  public final EditText rightThigh;

  @NonNull
  public final TextView rightThighUnit;

  @NonNull
  public final LinearLayout rightThighUnitLayout;

  @NonNull
  public final EditText shoulders;

  @NonNull
  public final TextView shouldersUnit;

  @NonNull
  public final LinearLayout shouldersUnitLayout;

  @NonNull
  public final EditText waist;

  @NonNull
  public final TextView waistUnit;

  @NonNull
  public final LinearLayout waistUnitLayout;

  /**
   * Private, so instances come only from bind. It takes one argument per field in field order.
   * Many arguments share a type, for example the TextView unit labels, so a swapped argument would
   * still compile and silently bind the wrong view to a field.
   */
  private DialogAllMeasurementBinding(@NonNull ConstraintLayout rootView, @NonNull EditText bodyFat,
      @NonNull TextView bodyFatUnit, @NonNull LinearLayout bodyFatUnitLayout,
      @NonNull EditText bodyWeight, @NonNull TextView bodyWeightUnit,
      @NonNull LinearLayout bodyWeightUnitLayout, @NonNull EditText chest,
      @NonNull TextView chestUnit, @NonNull LinearLayout chestUnitLayout, @NonNull TextView date,
      @NonNull LinearLayout dateLayout, @NonNull EditText hip, @NonNull TextView hipUnit,
      @NonNull LinearLayout hipUnitLayout, @NonNull ImageView imageView18, @NonNull ImageView info1,
      @NonNull ImageView info10, @NonNull ImageView info11, @NonNull ImageView info12,
      @NonNull ImageView info13, @NonNull ImageView info2, @NonNull ImageView info3,
      @NonNull ImageView info4, @NonNull ImageView info5, @NonNull ImageView info6,
      @NonNull ImageView info7, @NonNull ImageView info8, @NonNull ImageView info9,
      @NonNull EditText leftArm, @NonNull TextView leftArmUnit,
      @NonNull LinearLayout leftArmUnitLayout, @NonNull EditText leftCalf,
      @NonNull TextView leftCalfUnit, @NonNull LinearLayout leftCalfUnitLayout,
      @NonNull EditText leftThigh, @NonNull TextView leftThighUnit,
      @NonNull LinearLayout leftThighUnitLayout, @NonNull LinearLayout linearLayout7,
      @NonNull LayoutLoadingBinding loading, @NonNull TextView log,
      @NonNull TextView measurementEdit, @NonNull TextView measurementTitle,
      @NonNull TextView measurementTitle2, @NonNull LinearLayout measurementValueLayout,
      @NonNull EditText neck, @NonNull TextView neckUnit, @NonNull LinearLayout neckUnitLayout,
      @NonNull EditText rightArm, @NonNull TextView rightArmUnit,
      @NonNull LinearLayout rightArmUnitLayout, @NonNull EditText rightCalf,
      @NonNull TextView rightCalfUnit, @NonNull LinearLayout rightCalfUnitLayout,
      @NonNull EditText rightThigh, @NonNull TextView rightThighUnit,
      @NonNull LinearLayout rightThighUnitLayout, @NonNull EditText shoulders,
      @NonNull TextView shouldersUnit, @NonNull LinearLayout shouldersUnitLayout,
      @NonNull EditText waist, @NonNull TextView waistUnit,
      @NonNull LinearLayout waistUnitLayout) {
    // Plain reference assignments with no checks; bind has already rejected nulls before it calls
    // this constructor.
    this.rootView = rootView;
    this.bodyFat = bodyFat;
    this.bodyFatUnit = bodyFatUnit;
    this.bodyFatUnitLayout = bodyFatUnitLayout;
    this.bodyWeight = bodyWeight;
    this.bodyWeightUnit = bodyWeightUnit;
    this.bodyWeightUnitLayout = bodyWeightUnitLayout;
    this.chest = chest;
    this.chestUnit = chestUnit;
    this.chestUnitLayout = chestUnitLayout;
    this.date = date;
    this.dateLayout = dateLayout;
    this.hip = hip;
    this.hipUnit = hipUnit;
    this.hipUnitLayout = hipUnitLayout;
    this.imageView18 = imageView18;
    this.info1 = info1;
    this.info10 = info10;
    this.info11 = info11;
    this.info12 = info12;
    this.info13 = info13;
    this.info2 = info2;
    this.info3 = info3;
    this.info4 = info4;
    this.info5 = info5;
    this.info6 = info6;
    this.info7 = info7;
    this.info8 = info8;
    this.info9 = info9;
    this.leftArm = leftArm;
    this.leftArmUnit = leftArmUnit;
    this.leftArmUnitLayout = leftArmUnitLayout;
    this.leftCalf = leftCalf;
    this.leftCalfUnit = leftCalfUnit;
    this.leftCalfUnitLayout = leftCalfUnitLayout;
    this.leftThigh = leftThigh;
    this.leftThighUnit = leftThighUnit;
    this.leftThighUnitLayout = leftThighUnitLayout;
    this.linearLayout7 = linearLayout7;
    // Stores the nested binding, not the raw loading view. That view is still reachable through
    // the nested binding's root.
    this.loading = loading;
    this.log = log;
    this.measurementEdit = measurementEdit;
    this.measurementTitle = measurementTitle;
    this.measurementTitle2 = measurementTitle2;
    this.measurementValueLayout = measurementValueLayout;
    this.neck = neck;
    this.neckUnit = neckUnit;
    this.neckUnitLayout = neckUnitLayout;
    this.rightArm = rightArm;
    this.rightArmUnit = rightArmUnit;
    this.rightArmUnitLayout = rightArmUnitLayout;
    this.rightCalf = rightCalf;
    this.rightCalfUnit = rightCalfUnit;
    this.rightCalfUnitLayout = rightCalfUnitLayout;
    this.rightThigh = rightThigh;
    this.rightThighUnit = rightThighUnit;
    this.rightThighUnitLayout = rightThighUnitLayout;
    this.shoulders = shoulders;
    this.shouldersUnit = shouldersUnit;
    this.shouldersUnitLayout = shouldersUnitLayout;
    this.waist = waist;
    this.waistUnit = waistUnit;
    this.waistUnitLayout = waistUnitLayout;
  }

  /**
   * Returns the view given to bind. After inflate with attachToParent true, this is the child that
   * was added to parent, not parent itself.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand that inflates with no parent and no attachment. With a null parent, LayoutInflater
   * does not build layout params for the root from its XML attributes, so the caller's container
   * decides its size.
   */
  @NonNull
  public static DialogAllMeasurementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent gives the root proper layout params from the XML. attachToParent true
   * requires a non-null parent, because addView is called on it directly.
   */
  @NonNull
  public static DialogAllMeasurementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root rather than
    // the parent. Attachment, if asked for, happens on the next lines.
    View root = inflater.inflate(R.layout.dialog_all_measurement, parent, false);
    if (attachToParent) {
      // Adds the root before bind runs, so if bind throws for a missing view, the root is already
      // a child of parent.
      parent.addView(root);
    }
    // Returns the binding of the root. It is never the parent, whatever attachToParent was.
    return bind(root);
  }

  /**
   * Accepts any inflated root of this layout, for example one from a dialog's view or from inflate
   * above. Lookups run in declaration order, and the first one that fails ends the method with an
   * exception.
   */
  @NonNull
  public static DialogAllMeasurementBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. After a break it still holds the id that returned
    // null, and the error message below is built from it.
    int id;
    // Labeled block. Each failed lookup breaks out of it, which skips the return inside, so
    // reaching the code after the block means a required view was missing.
    missingId: {
      id = R.id.bodyFat;
      // findChildViewById searches rootView's descendants for the id and yields null if none is
      // found. The generic result is cast on assignment, so a view of another class with this id
      // throws ClassCastException here instead of breaking to missingId.
      EditText bodyFat = ViewBindings.findChildViewById(rootView, id);
      if (bodyFat == null) {
        break missingId;
      }

      id = R.id.bodyFatUnit;
      TextView bodyFatUnit = ViewBindings.findChildViewById(rootView, id);
      if (bodyFatUnit == null) {
        break missingId;
      }

      id = R.id.bodyFatUnitLayout;
      LinearLayout bodyFatUnitLayout = ViewBindings.findChildViewById(rootView, id);
      if (bodyFatUnitLayout == null) {
        break missingId;
      }

      id = R.id.bodyWeight;
      EditText bodyWeight = ViewBindings.findChildViewById(rootView, id);
      if (bodyWeight == null) {
        break missingId;
      }

      id = R.id.bodyWeightUnit;
      TextView bodyWeightUnit = ViewBindings.findChildViewById(rootView, id);
      if (bodyWeightUnit == null) {
        break missingId;
      }

      id = R.id.bodyWeightUnitLayout;
      LinearLayout bodyWeightUnitLayout = ViewBindings.findChildViewById(rootView, id);
      if (bodyWeightUnitLayout == null) {
        break missingId;
      }

      id = R.id.chest;
      EditText chest = ViewBindings.findChildViewById(rootView, id);
      if (chest == null) {
        break missingId;
      }

      id = R.id.chestUnit;
      TextView chestUnit = ViewBindings.findChildViewById(rootView, id);
      if (chestUnit == null) {
        break missingId;
      }

      id = R.id.chestUnitLayout;
      LinearLayout chestUnitLayout = ViewBindings.findChildViewById(rootView, id);
      if (chestUnitLayout == null) {
        break missingId;
      }

      id = R.id.date;
      // The date lookup is a TextView, unlike the measurement value lookups, which are EditTexts.
      // Changing the layout element's class must keep it a TextView or subclass.
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.dateLayout;
      LinearLayout dateLayout = ViewBindings.findChildViewById(rootView, id);
      if (dateLayout == null) {
        break missingId;
      }

      id = R.id.hip;
      EditText hip = ViewBindings.findChildViewById(rootView, id);
      if (hip == null) {
        break missingId;
      }

      id = R.id.hipUnit;
      TextView hipUnit = ViewBindings.findChildViewById(rootView, id);
      if (hipUnit == null) {
        break missingId;
      }

      id = R.id.hipUnitLayout;
      LinearLayout hipUnitLayout = ViewBindings.findChildViewById(rootView, id);
      if (hipUnitLayout == null) {
        break missingId;
      }

      id = R.id.imageView18;
      ImageView imageView18 = ViewBindings.findChildViewById(rootView, id);
      if (imageView18 == null) {
        break missingId;
      }

      // The info lookups run in the same text order as the fields. If several are missing, the
      // error names info1 first, then info10 before info2.
      id = R.id.info1;
      ImageView info1 = ViewBindings.findChildViewById(rootView, id);
      if (info1 == null) {
        break missingId;
      }

      id = R.id.info10;
      ImageView info10 = ViewBindings.findChildViewById(rootView, id);
      if (info10 == null) {
        break missingId;
      }

      id = R.id.info11;
      ImageView info11 = ViewBindings.findChildViewById(rootView, id);
      if (info11 == null) {
        break missingId;
      }

      id = R.id.info12;
      ImageView info12 = ViewBindings.findChildViewById(rootView, id);
      if (info12 == null) {
        break missingId;
      }

      id = R.id.info13;
      ImageView info13 = ViewBindings.findChildViewById(rootView, id);
      if (info13 == null) {
        break missingId;
      }

      id = R.id.info2;
      ImageView info2 = ViewBindings.findChildViewById(rootView, id);
      if (info2 == null) {
        break missingId;
      }

      id = R.id.info3;
      ImageView info3 = ViewBindings.findChildViewById(rootView, id);
      if (info3 == null) {
        break missingId;
      }

      id = R.id.info4;
      ImageView info4 = ViewBindings.findChildViewById(rootView, id);
      if (info4 == null) {
        break missingId;
      }

      id = R.id.info5;
      ImageView info5 = ViewBindings.findChildViewById(rootView, id);
      if (info5 == null) {
        break missingId;
      }

      id = R.id.info6;
      ImageView info6 = ViewBindings.findChildViewById(rootView, id);
      if (info6 == null) {
        break missingId;
      }

      id = R.id.info7;
      ImageView info7 = ViewBindings.findChildViewById(rootView, id);
      if (info7 == null) {
        break missingId;
      }

      id = R.id.info8;
      ImageView info8 = ViewBindings.findChildViewById(rootView, id);
      if (info8 == null) {
        break missingId;
      }

      id = R.id.info9;
      ImageView info9 = ViewBindings.findChildViewById(rootView, id);
      if (info9 == null) {
        break missingId;
      }

      id = R.id.leftArm;
      EditText leftArm = ViewBindings.findChildViewById(rootView, id);
      if (leftArm == null) {
        break missingId;
      }

      id = R.id.leftArmUnit;
      TextView leftArmUnit = ViewBindings.findChildViewById(rootView, id);
      if (leftArmUnit == null) {
        break missingId;
      }

      id = R.id.leftArmUnitLayout;
      LinearLayout leftArmUnitLayout = ViewBindings.findChildViewById(rootView, id);
      if (leftArmUnitLayout == null) {
        break missingId;
      }

      id = R.id.leftCalf;
      EditText leftCalf = ViewBindings.findChildViewById(rootView, id);
      if (leftCalf == null) {
        break missingId;
      }

      id = R.id.leftCalfUnit;
      TextView leftCalfUnit = ViewBindings.findChildViewById(rootView, id);
      if (leftCalfUnit == null) {
        break missingId;
      }

      id = R.id.leftCalfUnitLayout;
      LinearLayout leftCalfUnitLayout = ViewBindings.findChildViewById(rootView, id);
      if (leftCalfUnitLayout == null) {
        break missingId;
      }

      id = R.id.leftThigh;
      EditText leftThigh = ViewBindings.findChildViewById(rootView, id);
      if (leftThigh == null) {
        break missingId;
      }

      id = R.id.leftThighUnit;
      TextView leftThighUnit = ViewBindings.findChildViewById(rootView, id);
      if (leftThighUnit == null) {
        break missingId;
      }

      id = R.id.leftThighUnitLayout;
      LinearLayout leftThighUnitLayout = ViewBindings.findChildViewById(rootView, id);
      if (leftThighUnitLayout == null) {
        break missingId;
      }

      id = R.id.linearLayout7;
      LinearLayout linearLayout7 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout7 == null) {
        break missingId;
      }

      id = R.id.loading;
      // Looked up as a plain View because only its existence is checked here; the nested binding
      // below handles its children.
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      // LayoutLoadingBinding.bind checks the loading layout's own children. Any exception it
      // throws propagates straight out of this method rather than going through the missingId
      // path.
      LayoutLoadingBinding binding_loading = LayoutLoadingBinding.bind(loading);

      id = R.id.log;
      TextView log = ViewBindings.findChildViewById(rootView, id);
      if (log == null) {
        break missingId;
      }

      // The lookup uses R.id.measurement_edit while the local uses the camelCase name. Renaming
      // the id in the layout changes the R constant this line depends on.
      id = R.id.measurement_edit;
      TextView measurementEdit = ViewBindings.findChildViewById(rootView, id);
      if (measurementEdit == null) {
        break missingId;
      }

      id = R.id.measurement_title;
      TextView measurementTitle = ViewBindings.findChildViewById(rootView, id);
      if (measurementTitle == null) {
        break missingId;
      }

      id = R.id.measurement_title2;
      TextView measurementTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (measurementTitle2 == null) {
        break missingId;
      }

      // Same id-to-name mapping as the field: measurement_valueLayout becomes
      // measurementValueLayout.
      id = R.id.measurement_valueLayout;
      LinearLayout measurementValueLayout = ViewBindings.findChildViewById(rootView, id);
      if (measurementValueLayout == null) {
        break missingId;
      }

      id = R.id.neck;
      EditText neck = ViewBindings.findChildViewById(rootView, id);
      if (neck == null) {
        break missingId;
      }

      id = R.id.neckUnit;
      TextView neckUnit = ViewBindings.findChildViewById(rootView, id);
      if (neckUnit == null) {
        break missingId;
      }

      id = R.id.neckUnitLayout;
      LinearLayout neckUnitLayout = ViewBindings.findChildViewById(rootView, id);
      if (neckUnitLayout == null) {
        break missingId;
      }

      id = R.id.rightArm;
      EditText rightArm = ViewBindings.findChildViewById(rootView, id);
      if (rightArm == null) {
        break missingId;
      }

      id = R.id.rightArmUnit;
      TextView rightArmUnit = ViewBindings.findChildViewById(rootView, id);
      if (rightArmUnit == null) {
        break missingId;
      }

      id = R.id.rightArmUnitLayout;
      LinearLayout rightArmUnitLayout = ViewBindings.findChildViewById(rootView, id);
      if (rightArmUnitLayout == null) {
        break missingId;
      }

      id = R.id.rightCalf;
      EditText rightCalf = ViewBindings.findChildViewById(rootView, id);
      if (rightCalf == null) {
        break missingId;
      }

      id = R.id.rightCalfUnit;
      TextView rightCalfUnit = ViewBindings.findChildViewById(rootView, id);
      if (rightCalfUnit == null) {
        break missingId;
      }

      id = R.id.rightCalfUnitLayout;
      LinearLayout rightCalfUnitLayout = ViewBindings.findChildViewById(rootView, id);
      if (rightCalfUnitLayout == null) {
        break missingId;
      }

      id = R.id.rightThigh;
      EditText rightThigh = ViewBindings.findChildViewById(rootView, id);
      if (rightThigh == null) {
        break missingId;
      }

      id = R.id.rightThighUnit;
      TextView rightThighUnit = ViewBindings.findChildViewById(rootView, id);
      if (rightThighUnit == null) {
        break missingId;
      }

      id = R.id.rightThighUnitLayout;
      LinearLayout rightThighUnitLayout = ViewBindings.findChildViewById(rootView, id);
      if (rightThighUnitLayout == null) {
        break missingId;
      }

      id = R.id.shoulders;
      EditText shoulders = ViewBindings.findChildViewById(rootView, id);
      if (shoulders == null) {
        break missingId;
      }

      id = R.id.shouldersUnit;
      TextView shouldersUnit = ViewBindings.findChildViewById(rootView, id);
      if (shouldersUnit == null) {
        break missingId;
      }

      id = R.id.shouldersUnitLayout;
      LinearLayout shouldersUnitLayout = ViewBindings.findChildViewById(rootView, id);
      if (shouldersUnitLayout == null) {
        break missingId;
      }

      id = R.id.waist;
      EditText waist = ViewBindings.findChildViewById(rootView, id);
      if (waist == null) {
        break missingId;
      }

      id = R.id.waistUnit;
      TextView waistUnit = ViewBindings.findChildViewById(rootView, id);
      if (waistUnit == null) {
        break missingId;
      }

      id = R.id.waistUnitLayout;
      LinearLayout waistUnitLayout = ViewBindings.findChildViewById(rootView, id);
      if (waistUnitLayout == null) {
        break missingId;
      }

      // Reached only when all lookups succeed. The cast requires the layout's root element to be a
      // ConstraintLayout, or it throws ClassCastException. The argument order must match the
      // constructor exactly.
      return new DialogAllMeasurementBinding((ConstraintLayout) rootView, bodyFat, bodyFatUnit,
          bodyFatUnitLayout, bodyWeight, bodyWeightUnit, bodyWeightUnitLayout, chest, chestUnit,
          chestUnitLayout, date, dateLayout, hip, hipUnit, hipUnitLayout, imageView18, info1,
          info10, info11, info12, info13, info2, info3, info4, info5, info6, info7, info8, info9,
          leftArm, leftArmUnit, leftArmUnitLayout, leftCalf, leftCalfUnit, leftCalfUnitLayout,
          leftThigh, leftThighUnit, leftThighUnitLayout, linearLayout7, binding_loading, log,
          measurementEdit, measurementTitle, measurementTitle2, measurementValueLayout, neck,
          neckUnit, neckUnitLayout, rightArm, rightArmUnit, rightArmUnitLayout, rightCalf,
          rightCalfUnit, rightCalfUnitLayout, rightThigh, rightThighUnit, rightThighUnitLayout,
          shoulders, shouldersUnit, shouldersUnitLayout, waist, waistUnit, waistUnitLayout);
    }
    // Converts the numeric id left in id into its full resource name, in the form
    // package:id/entry. If hip were the first view missing, the name would end in id/hip.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so a caller never receives a partly filled binding. The
    // message joins the fixed prefix with the resource name, for example ending in id/hip.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
