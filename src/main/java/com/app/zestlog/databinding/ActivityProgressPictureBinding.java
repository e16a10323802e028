/*
 * Gives typed references to the views of the activity_progress_picture layout, so callers reach
 * each view without looking it up by ID. inflate builds the layout and passes its root to bind;
 * bind can also be called on a view tree that already exists. bind checks 32 IDs in alphabetical
 * order of their names, stops at the first one that is absent and throws, naming that ID, so a
 * returned instance always has every field filled. The view found under R.id.loading is wrapped in
 * its own LayoutLoadingBinding rather than held as a plain view. Among the other fields, four
 * parallel sets of front, back, left and right views each pair a TextView with an indicator View
 * and an ImageView.
 */
package com.app.zestlog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.zestlog.R;

public final class ActivityProgressPictureBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts its argument to ConstraintLayout, so the layout's root must be
   * that class or binding fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found under R.id.back; this is a different view from progressPictureBack, which comes from
   * R.id.progressPicture_back.
   */
  @NonNull
  public final ImageView back;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView imageView9;

  @NonNull
  public final LinearLayout linearLayout8;

  @NonNull
  public final LinearLayout linearLayout9;

  /**
   * Created by LayoutLoadingBinding.bind on the view under R.id.loading, so the included layout's
   * children are reached through that object rather than from this class.
   */
  @NonNull
  public final LayoutLoadingBinding loading;

  @NonNull
  public final TextView log;

  /**
   * Found under R.id.nestedScrollView; bind only checks that it exists and does nothing else to
   * it.
   */
  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final ImageView progressPictureAvatar;

  /**
   * One of four labels, alongside Front, Left and Right, each looked up separately; every one is
   * required, so removing any of them from the layout makes bind throw.
   */
  @NonNull
  public final TextView progressPictureBack;

  /**
   * Typed as plain View, like the other three indicator fields, so only View methods are available
   * without a cast.
   */
  @NonNull
  public final View progressPictureBackIndicator;

  @NonNull
  public final ImageView progressPictureBackgroundImage;

  @NonNull
  public final ImageView progressPictureDelete;

  @NonNull
  public final TextView progressPictureFront;

  @NonNull
  public final View progressPictureFrontIndicator;

  /**
   * One of four ImageView fields named after the same four sides as the labels and indicators;
   * bind fills them from the progressPicture_image IDs.
   */
  @NonNull
  public final ImageView progressPictureImageBack;

  @NonNull
  public final ImageView progressPictureImageFront;

  @NonNull
  public final ImageView progressPictureImageLeft;

  @NonNull
  public final ImageView progressPictureImageRight;

  @NonNull
  public final TextView progressPictureLeft;

  @NonNull
  public final View progressPictureLeftIndicator;

  @NonNull
  public final TextView progressPictureName;

  /**
   * Held as a Spinner, so its choices and the current selection are handled through Spinner's
   * adapter and selection methods.
   */
  @NonNull
  public final Spinner progressPicturePrivacy;

  @NonNull
  public final LinearLayout progressPicturePrivacyLayout;

  @NonNull
  public final ImageView progressPictureReplace;

  @NonNull
  public final TextView progressPictureRight;

  @NonNull
  public final View progressPictureRightIndicator;

  /**
   * The one EditText in this binding; its text is read and set through the standard EditText
   * calls.
   */
  @NonNull
  public final EditText progressPictureText;

  @NonNull
  public final ImageView progressPictureTouch;

  @NonNull
  public final TextView textView14;

  @NonNull
  public final TextView trainingListDayName;

  /**
   * Like trainingListDayName, this comes from a trainingList_ ID; bind only searches inside
   * rootView, so the same ID in another layout cannot be picked up here.
   */
  @NonNull
  public final TextView trainingListDayName2;

  /**
   * Private so that only bind builds instances, after all 32 views have been found; the parameters
   * follow the same alphabetical order as the lookups in bind.
   */
  private ActivityProgressPictureBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView back, @NonNull FrameLayout frameLayout, @NonNull ImageView imageView9,
      @NonNull LinearLayout linearLayout8, @NonNull LinearLayout linearLayout9,
      @NonNull LayoutLoadingBinding loading, @NonNull TextView log,
      @NonNull NestedScrollView nestedScrollView, @NonNull ImageView progressPictureAvatar,
      @NonNull TextView progressPictureBack, @NonNull View progressPictureBackIndicator,
      @NonNull ImageView progressPictureBackgroundImage, @NonNull ImageView progressPictureDelete,
      @NonNull TextView progressPictureFront, @NonNull View progressPictureFrontIndicator,
      @NonNull ImageView progressPictureImageBack, @NonNull ImageView progressPictureImageFront,
      @NonNull ImageView progressPictureImageLeft, @NonNull ImageView progressPictureImageRight,
      @NonNull TextView progressPictureLeft, @NonNull View progressPictureLeftIndicator,
      @NonNull TextView progressPictureName, @NonNull Spinner progressPicturePrivacy,
      @NonNull LinearLayout progressPicturePrivacyLayout,
      @NonNull ImageView progressPictureReplace, @NonNull TextView progressPictureRight,
      @NonNull View progressPictureRightIndicator, @NonNull EditText progressPictureText,
      @NonNull ImageView progressPictureTouch, @NonNull TextView textView14,
      @NonNull TextView trainingListDayName, @NonNull TextView trainingListDayName2) {
    this.rootView = rootView;
    this.back = back;
    this.frameLayout = frameLayout;
    this.imageView9 = imageView9;
    this.linearLayout8 = linearLayout8;
    this.linearLayout9 = linearLayout9;
    this.loading = loading;
    this.log = log;
    this.nestedScrollView = nestedScrollView;
    this.progressPictureAvatar = progressPictureAvatar;
    this.progressPictureBack = progressPictureBack;
    this.progressPictureBackIndicator = progressPictureBackIndicator;
    this.progressPictureBackgroundImage = progressPictureBackgroundImage;
    this.progressPictureDelete = progressPictureDelete;
    this.progressPictureFront = progressPictureFront;
    this.progressPictureFrontIndicator = progressPictureFrontIndicator;
    this.progressPictureImageBack = progressPictureImageBack;
    this.progressPictureImageFront = progressPictureImageFront;
    this.progressPictureImageLeft = progressPictureImageLeft;
    this.progressPictureImageRight = progressPictureImageRight;
    this.progressPictureLeft = progressPictureLeft;
    this.progressPictureLeftIndicator = progressPictureLeftIndicator;
    this.progressPictureName = progressPictureName;
    this.progressPicturePrivacy = progressPicturePrivacy;
    this.progressPicturePrivacyLayout = progressPicturePrivacyLayout;
    this.progressPictureReplace = progressPictureReplace;
    this.progressPictureRight = progressPictureRight;
    this.progressPictureRightIndicator = progressPictureRightIndicator;
    this.progressPictureText = progressPictureText;
    this.progressPictureTouch = progressPictureTouch;
    this.textView14 = textView14;
    this.trainingListDayName = trainingListDayName;
    this.trainingListDayName2 = trainingListDayName2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProgressPictureBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the root's layout attributes from the XML are not
    // applied until the caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProgressPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching, even if attachToParent is true; the parent supplies
    // layout params here and addView below does the actual attaching.
    View root = inflater.inflate(R.layout.activity_progress_picture, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true, or this line throws
      // NullPointerException.
      parent.addView(root);
    }
    // Any missing view surfaces from bind as a NullPointerException, after the root has already
    // been inflated and, if requested, added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityProgressPictureBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up, so after a break the throw below can name the exact view that
    // is missing.
    int id;
    // Every lookup that returns null breaks out of this labeled block, jumping past the return to
    // the exception; no field is ever left null.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.imageView9;
      ImageView imageView9 = ViewBindings.findChildViewById(rootView, id);
      if (imageView9 == null) {
        break missingId;
      }

      id = R.id.linearLayout8;
      LinearLayout linearLayout8 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout8 == null) {
        break missingId;
      }

      id = R.id.linearLayout9;
      LinearLayout linearLayout9 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout9 == null) {
        break missingId;
      }

      id = R.id.loading;
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      // The nested binding is made only once its include root is found, and its own bind then
      // checks the views inside that include.
      LayoutLoadingBinding binding_loading = LayoutLoadingBinding.bind(loading);

      id = R.id.log;
      TextView log = ViewBindings.findChildViewById(rootView, id);
      if (log == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      // Field names drop the underscore in the ID, so progressPictureAvatar maps to
      // R.id.progressPicture_avatar; search the layout XML by the underscored ID.
      id = R.id.progressPicture_avatar;
      ImageView progressPictureAvatar = ViewBindings.findChildViewById(rootView, id);
      if (progressPictureAvatar == null) {
        break missingId;
      }

      id = R.id.progressPicture_back;
      TextView progressPictureBack = ViewBindings.findChildViewById(rootView, id);
      if (progressPictureBack == null) {
        break missingId;
      }

      id = R.id.progressPicture_backIndicator;
      View progressPictureBackIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressPictureBackIndicator == null) {
        break missingId;
      }

      id = R.id.progressPicture_backgroundImage;
      ImageView progressPictureBackgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (progressPictureBackgroundImage == null) {
        break missingId;
      }

      id = R.id.progressPicture_delete;
      ImageView progressPictureDelete = ViewBindings.findChildViewById(rootView, id);
      if (progressPictureDelete == null) {
        break missingId;
      }

      id = R.id.progressPicture_front;
      TextView progressPictureFront = ViewBindings.findChildViewById(rootView, id);
      if (progressPictureFront == null) {
        break missingId;
      }

      id = R.id.progressPicture_frontIndicator;
      View progressPictureFrontIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressPictureFrontIndicator == null) {
        break missingId;
      }

      id = R.id.progressPicture_imageBack;
      ImageView progressPictureImageBack = ViewBindings.findChildViewById(rootView, id);
      if (progressPictureImageBack == null) {
        break missingId;
      }

      id = R.id.progressPicture_imageFront;
      ImageView progressPictureImageFront = ViewBindings.findChildViewById(rootView, id);
      if (progressPictureImageFront == null) {
        break missingId;
      }

      id = R.id.progressPicture_imageLeft;
      ImageView progressPictureImageLeft = ViewBindings.findChildViewById(rootView, id);
      if (progressPictureImageLeft == null) {
        break missingId;
      }

      id = R.id.progressPicture_imageRight;
      ImageView progressPictureImageRight = ViewBindings.findChildViewById(rootView, id);
      if (progressPictureImageRight == null) {
        break missingId;
      }

      id = R.id.progressPicture_left;
      TextView progressPictureLeft = ViewBindings.findChildViewById(rootView, id);
      if (progressPictureLeft == null) {
        break missingId;
      }

      id = R.id.progressPicture_leftIndicator;
      View progressPictureLeftIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressPictureLeftIndicator == null) {
        break missingId;
      }

      id = R.id.progressPicture_name;
      TextView progressPictureName = ViewBindings.findChildViewById(rootView, id);
      if (progressPictureName == null) {
        break missingId;
      }

      id = R.id.progressPicture_privacy;
      Spinner progressPicturePrivacy = ViewBindings.findChildViewById(rootView, id);
      if (progressPicturePrivacy == null) {
        break missingId;
      }

      id = R.id.progressPicture_privacyLayout;
      LinearLayout progressPicturePrivacyLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressPicturePrivacyLayout == null) {
        break missingId;
      }

      id = R.id.progressPicture_replace;
      ImageView progressPictureReplace = ViewBindings.findChildViewById(rootView, id);
      if (progressPictureReplace == null) {
        break missingId;
      }

      id = R.id.progressPicture_right;
      TextView progressPictureRight = ViewBindings.findChildViewById(rootView, id);
      if (progressPictureRight == null) {
        break missingId;
      }

      id = R.id.progressPicture_rightIndicator;
      View progressPictureRightIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressPictureRightIndicator == null) {
        break missingId;
      }

      id = R.id.progressPicture_text;
      EditText progressPictureText = ViewBindings.findChildViewById(rootView, id);
      if (progressPictureText == null) {
        break missingId;
      }

      id = R.id.progressPicture_touch;
      ImageView progressPictureTouch = ViewBindings.findChildViewById(rootView, id);
      if (progressPictureTouch == null) {
        break missingId;
      }

      id = R.id.textView14;
      TextView textView14 = ViewBindings.findChildViewById(rootView, id);
      if (textView14 == null) {
        break missingId;
      }

      id = R.id.trainingList_dayName;
      TextView trainingListDayName = ViewBindings.findChildViewById(rootView, id);
      if (trainingListDayName == null) {
        break missingId;
      }

      id = R.id.trainingList_dayName2;
      TextView trainingListDayName2 = ViewBindings.findChildViewById(rootView, id);
      if (trainingListDayName2 == null) {
        break missingId;
      }

      // Turns the root into a ConstraintLayout only at this point, after every child lookup has
      // succeeded, so a wrong root class fails here rather than earlier.
      return new ActivityProgressPictureBinding((ConstraintLayout) rootView, back, frameLayout,
          imageView9, linearLayout8, linearLayout9, binding_loading, log, nestedScrollView,
          progressPictureAvatar, progressPictureBack, progressPictureBackIndicator,
          progressPictureBackgroundImage, progressPictureDelete, progressPictureFront,
          progressPictureFrontIndicator, progressPictureImageBack, progressPictureImageFront,
          progressPictureImageLeft, progressPictureImageRight, progressPictureLeft,
          progressPictureLeftIndicator, progressPictureName, progressPicturePrivacy,
          progressPicturePrivacyLayout, progressPictureReplace, progressPictureRight,
          progressPictureRightIndicator, progressPictureText, progressPictureTouch, textView14,
          trainingListDayName, trainingListDayName2);
    }
    // For example, if progressPicture_privacy and textView14 are both absent, the loop breaks at
    // progressPicture_privacy first, since it comes earlier alphabetically, and only that ID's
    // full resource name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
