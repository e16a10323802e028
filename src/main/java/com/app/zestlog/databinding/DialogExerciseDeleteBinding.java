/*
 * Gives typed access to the views of the dialog_exercise_delete layout. inflate creates the tree,
 * bind resolves its thirteen child views by id and passes them to the private constructor, and
 * getRoot returns the ConstraintLayout at the top. A missing child makes bind throw and name the
 * absent id, so a returned binding always has every field set.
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

import com.airbnb.lottie.LottieAnimationView;
import com.app.zestlog.R;

public final class DialogExerciseDeleteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView delete;

  @NonNull
  public final ImageView image1;

  @NonNull
  public final ImageView image2;

  @NonNull
  public final LinearLayout linearLayout14;

  @NonNull
  public final LottieAnimationView lottie;

  @NonNull
  public final TextView name1;

  @NonNull
  public final TextView name2;

  @NonNull
  public final TextView set1;

  @NonNull
  public final TextView set2;

  @NonNull
  public final TextView setType;

  @NonNull
  public final LinearLayout superset;

  @NonNull
  public final TextView textView8;

  /**
   * Arguments are positional, and pairs such as name1 and name2 or set1 and set2 share a type, so
   * their order in bind's call decides which view each field gets.
   */
  private DialogExerciseDeleteBinding(@NonNull ConstraintLayout rootView, @NonNull TextView cancel,
      @NonNull TextView delete, @NonNull ImageView image1, @NonNull ImageView image2,
      @NonNull LinearLayout linearLayout14, @NonNull LottieAnimationView lottie,
      @NonNull TextView name1, @NonNull TextView name2, @NonNull TextView set1,
      @NonNull TextView set2, @NonNull TextView setType, @NonNull LinearLayout superset,
      @NonNull TextView textView8) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.delete = delete;
    this.image1 = image1;
    this.image2 = image2;
    this.linearLayout14 = linearLayout14;
    this.lottie = lottie;
    this.name1 = name1;
    this.name2 = name2;
    this.set1 = set1;
    this.set2 = set2;
    this.setType = setType;
    this.superset = superset;
    this.textView8 = textView8;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogExerciseDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout root's layout_* attributes have no container to resolve against,
    // and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogExerciseDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only to build matching layout params. Attachment happens below, so
    // root is always the inflated layout root.
    View root = inflater.inflate(R.layout.dialog_exercise_delete, parent, false);
    // A true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogExerciseDeleteBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each lookup, so after a break it holds the first id whose view was
    // missing. Lookups run in order from cancel through textView8. Example: if only textView8 is
    // absent, all twelve earlier lookups succeed and the message names textView8.
    missingId: {
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.delete;
      TextView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.image1;
      ImageView image1 = ViewBindings.findChildViewById(rootView, id);
      if (image1 == null) {
        break missingId;
      }

      id = R.id.image2;
      ImageView image2 = ViewBindings.findChildViewById(rootView, id);
      if (image2 == null) {
        break missingId;
      }

      id = R.id.linearLayout14;
      LinearLayout linearLayout14 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout14 == null) {
        break missingId;
      }

      id = R.id.lottie;
      LottieAnimationView lottie = ViewBindings.findChildViewById(rootView, id);
      if (lottie == null) {
        break missingId;
      }

      id = R.id.name1;
      TextView name1 = ViewBindings.findChildViewById(rootView, id);
      if (name1 == null) {
        break missingId;
      }

      id = R.id.name2;
      TextView name2 = ViewBindings.findChildViewById(rootView, id);
      if (name2 == null) {
        break missingId;
      }

      id = R.id.set1;
      TextView set1 = ViewBindings.findChildViewById(rootView, id);
      if (set1 == null) {
        break missingId;
      }

      id = R.id.set2;
      TextView set2 = ViewBindings.findChildViewById(rootView, id);
      if (set2 == null) {
        break missingId;
      }

      id = R.id.setType;
      TextView setType = ViewBindings.findChildViewById(rootView, id);
      if (setType == null) {
        break missingId;
      }

      id = R.id.superset;
      LinearLayout superset = ViewBindings.findChildViewById(rootView, id);
      if (superset == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned a view. The cast fails if the root is
      // another class.
      return new DialogExerciseDeleteBinding((ConstraintLayout) rootView, cancel, delete, image1,
          image2, linearLayout14, lottie, name1, name2, set1, set2, setType, superset, textView8);
    }
    // The resource name replaces the raw int, so the error identifies which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
