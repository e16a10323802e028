/*
 * Covers the dialog_date_picker layout: a datePicker_select TextView and three RecyclerViews,
 * stringChooser1 to stringChooser3. inflate builds the view tree and hands its root to bind. bind
 * looks up each view beneath it and returns a binding only once all four are found; otherwise it
 * throws, naming the first absent one.
 */
package com.app.zestlog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.zestlog.R;

public final class DialogDatePickerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView datePickerSelect;

  @NonNull
  public final RecyclerView stringChooser1;

  @NonNull
  public final RecyclerView stringChooser2;

  @NonNull
  public final RecyclerView stringChooser3;

  private DialogDatePickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView datePickerSelect,
      @NonNull RecyclerView stringChooser1,
      @NonNull RecyclerView stringChooser2,
      @NonNull RecyclerView stringChooser3) {
    this.rootView = rootView;
    this.datePickerSelect = datePickerSelect;
    this.stringChooser1 = stringChooser1;
    this.stringChooser2 = stringChooser2;
    this.stringChooser3 = stringChooser3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDatePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDatePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but without attaching gives the root layout params for that parent.
    // The root is added afterwards only if attachToParent is true, so parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.dialog_date_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDatePickerBinding bind(@NonNull View rootView) {
    int id;
    // The select view is checked first, then the three choosers in numeric order. When
    // stringChooser2 is absent, id still holds its id after the break and stringChooser3 is never
    // searched.
    missingId: {
      id = R.id.datePicker_select;
      TextView datePickerSelect = ViewBindings.findChildViewById(rootView, id);
      if (datePickerSelect == null) {
        break missingId;
      }

      id = R.id.stringChooser1;
      RecyclerView stringChooser1 = ViewBindings.findChildViewById(rootView, id);
      if (stringChooser1 == null) {
        break missingId;
      }

      id = R.id.stringChooser2;
      RecyclerView stringChooser2 = ViewBindings.findChildViewById(rootView, id);
      if (stringChooser2 == null) {
        break missingId;
      }

      id = R.id.stringChooser3;
      RecyclerView stringChooser3 = ViewBindings.findChildViewById(rootView, id);
      if (stringChooser3 == null) {
        break missingId;
      }

      // Reached only after all four lookups return views; the cast requires a ConstraintLayout
      // root.
      return new DialogDatePickerBinding((ConstraintLayout) rootView, datePickerSelect, stringChooser1, stringChooser2, stringChooser3);
    }
    // getResourceName maps the id left by the break to its resource name, so the message names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
