/*
 * Holds typed references to the views of the dialog_exercise_edit_tutorial layout, whose root is a
 * ConstraintLayout. inflate ends in bind, which finds each required child by id in a fixed order
 * and throws a NullPointerException naming the first one missing. Two of the found views are
 * wrapped at once in bindings of their own, ViewExerciseMoreInfoImageBinding and
 * ViewExerciseMoreInfoRmBinding. Their inner views are reached through those nested objects rather
 * than through fields here.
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

public final class DialogExerciseEditTutorialBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView exerciseMoreInfoHistory;

  /**
   * Typed as plain View, so callers get only View methods on the indicator views, and any widget
   * placed at these ids passes the lookup.
   */
  @NonNull
  public final View exerciseMoreInfoHistoryIndicator;

  /**
   * A nested binding, not a view, built from the view found under id exercise_moreInfoImage; its
   * own views come from its fields.
   */
  @NonNull
  public final ViewExerciseMoreInfoImageBinding exerciseMoreInfoImage;

  @NonNull
  public final LottieAnimationView exerciseMoreInfoLottie;

  @NonNull
  public final ImageView exerciseMoreInfoMedia;

  @NonNull
  public final View exerciseMoreInfoMediaIndicator;

  @NonNull
  public final ViewExerciseMoreInfoRmBinding exerciseMoreInfoRm;

  /**
   * Bound to id exerciseMoreInfo_rm, which differs from exercise_moreInfoRm behind
   * exerciseMoreInfoRm. Both ids turn into the same field name, so the TextView field takes the
   * suffix 1.
   */
  @NonNull
  public final TextView exerciseMoreInfoRm1;

  @NonNull
  public final View exerciseMoreInfoRmIndicator;

  @NonNull
  public final TextView exerciseMoreInfoTitle;

  @NonNull
  public final LinearLayout linearLayout7;

  private DialogExerciseEditTutorialBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView exerciseMoreInfoHistory, @NonNull View exerciseMoreInfoHistoryIndicator,
      @NonNull ViewExerciseMoreInfoImageBinding exerciseMoreInfoImage,
      @NonNull LottieAnimationView exerciseMoreInfoLottie, @NonNull ImageView exerciseMoreInfoMedia,
      @NonNull View exerciseMoreInfoMediaIndicator,
      @NonNull ViewExerciseMoreInfoRmBinding exerciseMoreInfoRm,
      @NonNull TextView exerciseMoreInfoRm1, @NonNull View exerciseMoreInfoRmIndicator,
      @NonNull TextView exerciseMoreInfoTitle, @NonNull LinearLayout linearLayout7) {
    this.rootView = rootView;
    this.exerciseMoreInfoHistory = exerciseMoreInfoHistory;
    this.exerciseMoreInfoHistoryIndicator = exerciseMoreInfoHistoryIndicator;
    this.exerciseMoreInfoImage = exerciseMoreInfoImage;
    this.exerciseMoreInfoLottie = exerciseMoreInfoLottie;
    this.exerciseMoreInfoMedia = exerciseMoreInfoMedia;
    this.exerciseMoreInfoMediaIndicator = exerciseMoreInfoMediaIndicator;
    this.exerciseMoreInfoRm = exerciseMoreInfoRm;
    this.exerciseMoreInfoRm1 = exerciseMoreInfoRm1;
    this.exerciseMoreInfoRmIndicator = exerciseMoreInfoRmIndicator;
    this.exerciseMoreInfoTitle = exerciseMoreInfoTitle;
    this.linearLayout7 = linearLayout7;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogExerciseEditTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogExerciseEditTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other binding, attaching is done by hand so that bind receives the inflated root,
    // not parent. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_exercise_edit_tutorial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogExerciseEditTutorialBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // A break jumps to the throw with id naming the lookup that failed; success returns from
    // inside the block.
    missingId: {
      id = R.id.exerciseMoreInfo_history;
      TextView exerciseMoreInfoHistory = ViewBindings.findChildViewById(rootView, id);
      if (exerciseMoreInfoHistory == null) {
        break missingId;
      }

      id = R.id.exerciseMoreInfo_historyIndicator;
      View exerciseMoreInfoHistoryIndicator = ViewBindings.findChildViewById(rootView, id);
      if (exerciseMoreInfoHistoryIndicator == null) {
        break missingId;
      }

      id = R.id.exercise_moreInfoImage;
      View exerciseMoreInfoImage = ViewBindings.findChildViewById(rootView, id);
      if (exerciseMoreInfoImage == null) {
        break missingId;
      }
      // The nested bind runs as soon as its view is found, before the later lookups here. An
      // exception it throws leaves this method directly, without reaching the throw below, even
      // though id already names exercise_moreInfoImage.
      ViewExerciseMoreInfoImageBinding binding_exerciseMoreInfoImage = ViewExerciseMoreInfoImageBinding.bind(exerciseMoreInfoImage);

      id = R.id.exerciseMoreInfo_lottie;
      LottieAnimationView exerciseMoreInfoLottie = ViewBindings.findChildViewById(rootView, id);
      if (exerciseMoreInfoLottie == null) {
        break missingId;
      }

      id = R.id.exerciseMoreInfo_media;
      ImageView exerciseMoreInfoMedia = ViewBindings.findChildViewById(rootView, id);
      if (exerciseMoreInfoMedia == null) {
        break missingId;
      }

      id = R.id.exerciseMoreInfo_mediaIndicator;
      View exerciseMoreInfoMediaIndicator = ViewBindings.findChildViewById(rootView, id);
      if (exerciseMoreInfoMediaIndicator == null) {
        break missingId;
      }

      id = R.id.exercise_moreInfoRm;
      View exerciseMoreInfoRm = ViewBindings.findChildViewById(rootView, id);
      if (exerciseMoreInfoRm == null) {
        break missingId;
      }
      // Same pattern for the second nested binding. If both this view and a later one such as
      // exerciseMoreInfo_rm are missing, only this earlier id is reported.
      ViewExerciseMoreInfoRmBinding binding_exerciseMoreInfoRm = ViewExerciseMoreInfoRmBinding.bind(exerciseMoreInfoRm);

      id = R.id.exerciseMoreInfo_rm;
      TextView exerciseMoreInfoRm1 = ViewBindings.findChildViewById(rootView, id);
      if (exerciseMoreInfoRm1 == null) {
        break missingId;
      }

      id = R.id.exerciseMoreInfo_rmIndicator;
      View exerciseMoreInfoRmIndicator = ViewBindings.findChildViewById(rootView, id);
      if (exerciseMoreInfoRmIndicator == null) {
        break missingId;
      }

      id = R.id.exerciseMoreInfo_title;
      TextView exerciseMoreInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (exerciseMoreInfoTitle == null) {
        break missingId;
      }

      id = R.id.linearLayout7;
      LinearLayout linearLayout7 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout7 == null) {
        break missingId;
      }

      // The nested bindings are passed, not the raw views found for them. A rootView that is not a
      // ConstraintLayout fails this cast with ClassCastException.
      return new DialogExerciseEditTutorialBinding((ConstraintLayout) rootView,
          exerciseMoreInfoHistory, exerciseMoreInfoHistoryIndicator, binding_exerciseMoreInfoImage,
          exerciseMoreInfoLottie, exerciseMoreInfoMedia, exerciseMoreInfoMediaIndicator,
          binding_exerciseMoreInfoRm, exerciseMoreInfoRm1, exerciseMoreInfoRmIndicator,
          exerciseMoreInfoTitle, linearLayout7);
    }
    // getResourceName gives the package:type/entry name of the failed id, for example the one for
    // exerciseMoreInfo_title when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
