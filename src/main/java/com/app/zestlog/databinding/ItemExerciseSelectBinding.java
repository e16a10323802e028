/*
 * Binds the item_exercise_select layout, giving typed access to six child views, among them a
 * RadioButton, and its ConstraintLayout root. Both inflate overloads inflate the layout and then
 * hand the result to bind, which finds every child first and builds the binding only when all six
 * exist. A missing child stops bind with an exception that names that child's id.
 */
package com.app.zestlog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.zestlog.R;
import com.app.zestlog.service.AutoResizeTextView;

public final class ItemExerciseSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final LinearLayout linearLayout17;

  @NonNull
  public final AutoResizeTextView name;

  /**
   * radio, like every field here, is final, so a binding always refers to the RadioButton that was
   * found when bind ran.
   */
  @NonNull
  public final RadioButton radio;

  @NonNull
  public final TextView textView36;

  @NonNull
  public final ImageView tutorial;

  private ItemExerciseSelectBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView image,
      @NonNull LinearLayout linearLayout17, @NonNull AutoResizeTextView name,
      @NonNull RadioButton radio, @NonNull TextView textView36, @NonNull ImageView tutorial) {
    this.rootView = rootView;
    this.image = image;
    this.linearLayout17 = linearLayout17;
    this.name = name;
    this.radio = radio;
    this.textView36 = textView36;
    this.tutorial = tutorial;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExerciseSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExerciseSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the layout root, not the parent, is returned and passed to
    // bind; the parent supplies layout params only, and attaching needs a non-null parent.
    View root = inflater.inflate(R.layout.item_exercise_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExerciseSelectBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its resource name.
    int id;
    // A failed lookup breaks out of this block and skips the return; id was set just before that
    // lookup, so the throw below reports the right view.
    missingId: {
      // This id constant is taken from the Lottie library's R class, while the other five lookups
      // use the app's R.
      id = com.airbnb.lottie.R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.linearLayout17;
      LinearLayout linearLayout17 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout17 == null) {
        break missingId;
      }

      id = R.id.name;
      AutoResizeTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // Example: if radio is the first child missing, image, linearLayout17 and name are found,
      // this lookup breaks with id set to R.id.radio, and textView36 and tutorial are never
      // searched for.
      id = R.id.radio;
      RadioButton radio = ViewBindings.findChildViewById(rootView, id);
      if (radio == null) {
        break missingId;
      }

      id = R.id.textView36;
      TextView textView36 = ViewBindings.findChildViewById(rootView, id);
      if (textView36 == null) {
        break missingId;
      }

      id = R.id.tutorial;
      ImageView tutorial = ViewBindings.findChildViewById(rootView, id);
      if (tutorial == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout; another class makes this cast throw
      // ClassCastException.
      return new ItemExerciseSelectBinding((ConstraintLayout) rootView, image, linearLayout17, name,
          radio, textView36, tutorial);
    }
    // getResourceName turns the failing id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
