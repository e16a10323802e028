/*
 * Holds typed references to the views of the dialog_exercise layout, so callers reach them without
 * looking up ids themselves. Either inflate overload builds the view tree and passes its root to
 * bind, which resolves twenty-two child views by id and hands them to the private constructor.
 * bind can also be called on a tree that is already inflated. If any required child is absent,
 * bind throws instead of returning a partly filled binding.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.app.zestlog.R;
import com.app.zestlog.service.AutoResizeTextView;

public final class DialogExerciseBinding implements ViewBinding {
  /**
   * bind casts the given root to ConstraintLayout, so a layout whose top element is another view
   * class fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView activitiesRecyclerView;

  @NonNull
  public final LinearLayout addNew;

  @NonNull
  public final ImageView addNewIcon;

  @NonNull
  public final TextView addNewText;

  @NonNull
  public final LinearLayout buttonsLayout;

  @NonNull
  public final TextView close;

  @NonNull
  public final TextView close1;

  /**
   * column1 through column4 are typed as the app's AutoResizeTextView, so the layout must declare
   * that class for these ids or the assignments in bind fail with a ClassCastException.
   */
  @NonNull
  public final AutoResizeTextView column1;

  @NonNull
  public final AutoResizeTextView column2;

  @NonNull
  public final AutoResizeTextView column3;

  @NonNull
  public final AutoResizeTextView column4;

  @NonNull
  public final ImageView complete;

  @NonNull
  public final LinearLayout completeLayout;

  @NonNull
  public final TextView holdHint;

  @NonNull
  public final ImageView info;

  @NonNull
  public final LinearLayout linearLayout7;

  @NonNull
  public final TextView log;

  @NonNull
  public final LottieAnimationView lottie;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final RecyclerView setsRecyclerView;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView trainingActivity;

  /**
   * Arguments are positional and many share a type, such as the several TextViews, so swapping two
   * of them in bind's call would compile and bind the wrong views.
   */
  private DialogExerciseBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView activitiesRecyclerView, @NonNull LinearLayout addNew,
      @NonNull ImageView addNewIcon, @NonNull TextView addNewText,
      @NonNull LinearLayout buttonsLayout, @NonNull TextView close, @NonNull TextView close1,
      @NonNull AutoResizeTextView column1, @NonNull AutoResizeTextView column2,
      @NonNull AutoResizeTextView column3, @NonNull AutoResizeTextView column4,
      @NonNull ImageView complete, @NonNull LinearLayout completeLayout,
      @NonNull TextView holdHint, @NonNull ImageView info, @NonNull LinearLayout linearLayout7,
      @NonNull TextView log, @NonNull LottieAnimationView lottie, @NonNull NestedScrollView scrollView,
      @NonNull RecyclerView setsRecyclerView, @NonNull TextView title,
      @NonNull TextView trainingActivity) {
    this.rootView = rootView;
    this.activitiesRecyclerView = activitiesRecyclerView;
    this.addNew = addNew;
    this.addNewIcon = addNewIcon;
    this.addNewText = addNewText;
    this.buttonsLayout = buttonsLayout;
    this.close = close;
    this.close1 = close1;
    this.column1 = column1;
    this.column2 = column2;
    this.column3 = column3;
    this.column4 = column4;
    this.complete = complete;
    this.completeLayout = completeLayout;
    this.holdHint = holdHint;
    this.info = info;
    this.linearLayout7 = linearLayout7;
    this.log = log;
    this.lottie = lottie;
    this.scrollView = scrollView;
    this.setsRecyclerView = setsRecyclerView;
    this.title = title;
    this.trainingActivity = trainingActivity;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogExerciseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogExerciseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params; attachment is
    // left to the step below. As a result root is always the layout's own root and never parent,
    // which is what bind needs.
    View root = inflater.inflate(R.layout.dialog_exercise, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogExerciseBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the id before its lookup, so when a break leaves this block, id still names
    // the view that was not found. The success path returns from inside the block and never
    // reaches the throw. Example: if activitiesRecyclerView and addNew exist but addNewIcon does
    // not, id equals R.id.addNewIcon at the break and no later id is looked up.
    missingId: {
      id = R.id.activitiesRecyclerView;
      // findChildViewById searches the tree below rootView and returns null when no view there has
      // this id.
      RecyclerView activitiesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (activitiesRecyclerView == null) {
        break missingId;
      }

      id = R.id.addNew;
      LinearLayout addNew = ViewBindings.findChildViewById(rootView, id);
      if (addNew == null) {
        break missingId;
      }

      id = R.id.addNewIcon;
      ImageView addNewIcon = ViewBindings.findChildViewById(rootView, id);
      if (addNewIcon == null) {
        break missingId;
      }

      id = R.id.addNewText;
      TextView addNewText = ViewBindings.findChildViewById(rootView, id);
      if (addNewText == null) {
        break missingId;
      }

      id = R.id.buttonsLayout;
      LinearLayout buttonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonsLayout == null) {
        break missingId;
      }

      id = R.id.close;
      TextView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.close1;
      TextView close1 = ViewBindings.findChildViewById(rootView, id);
      if (close1 == null) {
        break missingId;
      }

      id = R.id.column1;
      AutoResizeTextView column1 = ViewBindings.findChildViewById(rootView, id);
      if (column1 == null) {
        break missingId;
      }

      id = R.id.column2;
      AutoResizeTextView column2 = ViewBindings.findChildViewById(rootView, id);
      if (column2 == null) {
        break missingId;
      }

      id = R.id.column3;
      AutoResizeTextView column3 = ViewBindings.findChildViewById(rootView, id);
      if (column3 == null) {
        break missingId;
      }

      id = R.id.column4;
      AutoResizeTextView column4 = ViewBindings.findChildViewById(rootView, id);
      if (column4 == null) {
        break missingId;
      }

      id = R.id.complete;
      ImageView complete = ViewBindings.findChildViewById(rootView, id);
      if (complete == null) {
        break missingId;
      }

      id = R.id.completeLayout;
      LinearLayout completeLayout = ViewBindings.findChildViewById(rootView, id);
      if (completeLayout == null) {
        break missingId;
      }

      id = R.id.holdHint;
      TextView holdHint = ViewBindings.findChildViewById(rootView, id);
      if (holdHint == null) {
        break missingId;
      }

      id = R.id.info;
      ImageView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.linearLayout7;
      LinearLayout linearLayout7 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout7 == null) {
        break missingId;
      }

      id = R.id.log;
      TextView log = ViewBindings.findChildViewById(rootView, id);
      if (log == null) {
        break missingId;
      }

      id = R.id.lottie;
      LottieAnimationView lottie = ViewBindings.findChildViewById(rootView, id);
      if (lottie == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.setsRecyclerView;
      RecyclerView setsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (setsRecyclerView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.trainingActivity;
      TextView trainingActivity = ViewBindings.findChildViewById(rootView, id);
      if (trainingActivity == null) {
        break missingId;
      }

      // Reached only after all twenty-two lookups returned a view.
      return new DialogExerciseBinding((ConstraintLayout) rootView, activitiesRecyclerView, addNew,
          addNewIcon, addNewText, buttonsLayout, close, close1, column1, column2, column3, column4,
          complete, completeLayout, holdHint, info, linearLayout7, log, lottie, scrollView,
          setsRecyclerView, title, trainingActivity);
    }
    // getResourceName turns the numeric id into its resource name, so the message says which view
    // is absent rather than showing an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
