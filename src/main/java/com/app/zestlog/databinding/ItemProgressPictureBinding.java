/*
 * Holds typed references to the views of the item_progress_picture layout so callers avoid
 * repeated id lookups. Either inflate overload builds the view tree and hands it to bind, or a
 * caller passes an existing tree straight to bind. bind finds twenty required descendants by id,
 * in a fixed order, and throws at the first one absent, naming its resource id. Only a complete
 * set of found views reaches the private constructor, which stores them in final fields, so a
 * returned binding never holds a null view. getRoot exposes the root ConstraintLayout under which
 * every lookup was made.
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

public final class ItemProgressPictureBinding implements ViewBinding {
  /**
   * The root of the inflated tree; it is the same object bind received, cast to ConstraintLayout,
   * and it is what getRoot returns.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public view field is assigned once in the constructor from a lookup that bind has
   * already checked for null, so callers can use them without null checks for the life of the
   * binding.
   */
  @NonNull
  public final ImageView itemProgressPictureAvatar;

  @NonNull
  public final LinearLayout itemProgressPictureBack;

  @NonNull
  public final View itemProgressPictureBackIndicator;

  @NonNull
  public final TextView itemProgressPictureBackText;

  @NonNull
  public final TextView itemProgressPictureDate;

  @NonNull
  public final LinearLayout itemProgressPictureFront;

  @NonNull
  public final View itemProgressPictureFrontIndicator;

  @NonNull
  public final TextView itemProgressPictureFrontText;

  @NonNull
  public final LinearLayout itemProgressPictureLeft;

  @NonNull
  public final View itemProgressPictureLeftIndicator;

  @NonNull
  public final TextView itemProgressPictureLeftText;

  @NonNull
  public final ImageView itemProgressPictureMore;

  @NonNull
  public final TextView itemProgressPictureName;

  @NonNull
  public final TextView itemProgressPictureNote;

  @NonNull
  public final LinearLayout itemProgressPictureRight;

  @NonNull
  public final View itemProgressPictureRightIndicator;

  @NonNull
  public final TextView itemProgressPictureRightText;

  /**
   * Like the named fields above, these two layouts are required: if the layout stops giving either
   * one its id, bind throws instead of leaving the field empty.
   */
  @NonNull
  public final LinearLayout linearLayout10;

  @NonNull
  public final LinearLayout linearLayout8;

  /**
   * This binding only stores the nested RecyclerView; it sets no adapter on it, so whatever fills
   * it must be attached by the code that uses the binding.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Private, so bind is the only way to get an instance. Several parameters share a type, such as
   * the many TextViews, so swapping two arguments at the call in bind would still compile but
   * point fields at the wrong views.
   */
  private ItemProgressPictureBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView itemProgressPictureAvatar, @NonNull LinearLayout itemProgressPictureBack,
      @NonNull View itemProgressPictureBackIndicator,
      @NonNull TextView itemProgressPictureBackText, @NonNull TextView itemProgressPictureDate,
      @NonNull LinearLayout itemProgressPictureFront,
      @NonNull View itemProgressPictureFrontIndicator,
      @NonNull TextView itemProgressPictureFrontText,
      @NonNull LinearLayout itemProgressPictureLeft,
      @NonNull View itemProgressPictureLeftIndicator,
      @NonNull TextView itemProgressPictureLeftText, @NonNull ImageView itemProgressPictureMore,
      @NonNull TextView itemProgressPictureName, @NonNull TextView itemProgressPictureNote,
      @NonNull LinearLayout itemProgressPictureRight,
      @NonNull View itemProgressPictureRightIndicator,
      @NonNull TextView itemProgressPictureRightText, @NonNull LinearLayout linearLayout10,
      @NonNull LinearLayout linearLayout8, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.itemProgressPictureAvatar = itemProgressPictureAvatar;
    this.itemProgressPictureBack = itemProgressPictureBack;
    this.itemProgressPictureBackIndicator = itemProgressPictureBackIndicator;
    this.itemProgressPictureBackText = itemProgressPictureBackText;
    this.itemProgressPictureDate = itemProgressPictureDate;
    this.itemProgressPictureFront = itemProgressPictureFront;
    this.itemProgressPictureFrontIndicator = itemProgressPictureFrontIndicator;
    this.itemProgressPictureFrontText = itemProgressPictureFrontText;
    this.itemProgressPictureLeft = itemProgressPictureLeft;
    this.itemProgressPictureLeftIndicator = itemProgressPictureLeftIndicator;
    this.itemProgressPictureLeftText = itemProgressPictureLeftText;
    this.itemProgressPictureMore = itemProgressPictureMore;
    this.itemProgressPictureName = itemProgressPictureName;
    this.itemProgressPictureNote = itemProgressPictureNote;
    this.itemProgressPictureRight = itemProgressPictureRight;
    this.itemProgressPictureRightIndicator = itemProgressPictureRightIndicator;
    this.itemProgressPictureRightText = itemProgressPictureRightText;
    this.linearLayout10 = linearLayout10;
    this.linearLayout8 = linearLayout8;
    this.recyclerView = recyclerView;
  }

  /**
   * Returns the root that was passed to bind, not a copy, so adding it to a parent or changing it
   * affects the same tree the fields point into.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater has no parent type from which to build layout params, so the
   * root's layout attributes in the XML are not applied; use the three-argument form when a parent
   * is known.
   */
  @NonNull
  public static ItemProgressPictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against the optional parent, then attaches it by hand only when asked. When
   * attachToParent is true, parent must be non-null, because addView is called on it directly.
   */
  @NonNull
  public static ItemProgressPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater resolve the root's layout params
    // against that parent, while keeping the return value the new item root; with true,
    // LayoutInflater would return the parent instead, and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.item_progress_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach, so a missing id throws with the view already added to
    // parent.
    return bind(root);
  }

  /**
   * Also usable on a tree that was inflated elsewhere, as long as it comes from this layout or has
   * the same ids and view types.
   */
  @NonNull
  public static ItemProgressPictureBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A labeled block acts as the failure path: any null lookup breaks out with id still set to
    // the id that failed, and only reaching the return skips the throw below.
    missingId: {
      // id is reassigned before each lookup so that, after a break, it names exactly the view that
      // was not found; the order of these blocks decides which id is reported when several are
      // missing.
      id = R.id.itemProgressPicture_avatar;
      // findChildViewById searches the descendants of rootView and casts the match to the declared
      // type; a view with the right id but an incompatible class fails with a ClassCastException
      // here, not with the missing-id error.
      ImageView itemProgressPictureAvatar = ViewBindings.findChildViewById(rootView, id);
      if (itemProgressPictureAvatar == null) {
        break missingId;
      }

      id = R.id.itemProgressPicture_back;
      LinearLayout itemProgressPictureBack = ViewBindings.findChildViewById(rootView, id);
      if (itemProgressPictureBack == null) {
        break missingId;
      }

      id = R.id.itemProgressPicture_backIndicator;
      View itemProgressPictureBackIndicator = ViewBindings.findChildViewById(rootView, id);
      if (itemProgressPictureBackIndicator == null) {
        break missingId;
      }

      id = R.id.itemProgressPicture_backText;
      TextView itemProgressPictureBackText = ViewBindings.findChildViewById(rootView, id);
      if (itemProgressPictureBackText == null) {
        break missingId;
      }

      id = R.id.itemProgressPicture_date;
      TextView itemProgressPictureDate = ViewBindings.findChildViewById(rootView, id);
      if (itemProgressPictureDate == null) {
        break missingId;
      }

      id = R.id.itemProgressPicture_front;
      LinearLayout itemProgressPictureFront = ViewBindings.findChildViewById(rootView, id);
      if (itemProgressPictureFront == null) {
        break missingId;
      }

      id = R.id.itemProgressPicture_frontIndicator;
      View itemProgressPictureFrontIndicator = ViewBindings.findChildViewById(rootView, id);
      if (itemProgressPictureFrontIndicator == null) {
        break missingId;
      }

      id = R.id.itemProgressPicture_frontText;
      TextView itemProgressPictureFrontText = ViewBindings.findChildViewById(rootView, id);
      if (itemProgressPictureFrontText == null) {
        break missingId;
      }

      id = R.id.itemProgressPicture_left;
      LinearLayout itemProgressPictureLeft = ViewBindings.findChildViewById(rootView, id);
      if (itemProgressPictureLeft == null) {
        break missingId;
      }

      id = R.id.itemProgressPicture_leftIndicator;
      View itemProgressPictureLeftIndicator = ViewBindings.findChildViewById(rootView, id);
      if (itemProgressPictureLeftIndicator == null) {
        break missingId;
      }

      id = R.id.itemProgressPicture_leftText;
      TextView itemProgressPictureLeftText = ViewBindings.findChildViewById(rootView, id);
      if (itemProgressPictureLeftText == null) {
        break missingId;
      }

      id = R.id.itemProgressPicture_more;
      ImageView itemProgressPictureMore = ViewBindings.findChildViewById(rootView, id);
      if (itemProgressPictureMore == null) {
        break missingId;
      }

      id = R.id.itemProgressPicture_name;
      TextView itemProgressPictureName = ViewBindings.findChildViewById(rootView, id);
      if (itemProgressPictureName == null) {
        break missingId;
      }

      id = R.id.itemProgressPicture_note;
      TextView itemProgressPictureNote = ViewBindings.findChildViewById(rootView, id);
      if (itemProgressPictureNote == null) {
        break missingId;
      }

      id = R.id.itemProgressPicture_right;
      LinearLayout itemProgressPictureRight = ViewBindings.findChildViewById(rootView, id);
      if (itemProgressPictureRight == null) {
        break missingId;
      }

      id = R.id.itemProgressPicture_rightIndicator;
      View itemProgressPictureRightIndicator = ViewBindings.findChildViewById(rootView, id);
      if (itemProgressPictureRightIndicator == null) {
        break missingId;
      }

      id = R.id.itemProgressPicture_rightText;
      TextView itemProgressPictureRightText = ViewBindings.findChildViewById(rootView, id);
      if (itemProgressPictureRightText == null) {
        break missingId;
      }

      id = R.id.linearLayout10;
      LinearLayout linearLayout10 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout10 == null) {
        break missingId;
      }

      id = R.id.linearLayout8;
      LinearLayout linearLayout8 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout8 == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast needs the root to be a ConstraintLayout; any other root type throws
      // ClassCastException even when all twenty children were found.
      return new ItemProgressPictureBinding((ConstraintLayout) rootView, itemProgressPictureAvatar,
          itemProgressPictureBack, itemProgressPictureBackIndicator, itemProgressPictureBackText,
          itemProgressPictureDate, itemProgressPictureFront, itemProgressPictureFrontIndicator,
          itemProgressPictureFrontText, itemProgressPictureLeft, itemProgressPictureLeftIndicator,
          itemProgressPictureLeftText, itemProgressPictureMore, itemProgressPictureName,
          itemProgressPictureNote, itemProgressPictureRight, itemProgressPictureRightIndicator,
          itemProgressPictureRightText, linearLayout10, linearLayout8, recyclerView);
    }
    // getResourceName turns the numeric id into its full name, such as
    // com.app.zestlog:id/recyclerView when the RecyclerView lookup returned null, which makes the
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException carries the message, so no binding is ever returned with a missing
    // view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
