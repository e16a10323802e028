/*
 * Binds the views of the active rest screen layout, including a nested loading layout, to typed
 * final fields. inflate builds the tree from the activity_active_rest resource and passes the root
 * to bind. bind looks up fifteen children by id in field order and stops at the first absent one
 * with an exception naming it. The loading child is wrapped in its own LayoutLoadingBinding before
 * construction, so callers reach its contents through that object rather than through a raw view.
 */
package com.app.zestlog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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

public final class ActivityActiveRestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout addNew;

  @NonNull
  public final ImageView addNewIcon;

  @NonNull
  public final TextView addNewText;

  @NonNull
  public final ImageView back;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView info;

  @NonNull
  public final LinearLayout linearLayout6;

  @NonNull
  public final LinearLayout linearLayout7;

  /**
   * Holds the binding of the included loading layout, not a view; that binding is built from the
   * child found under R.id.loading.
   */
  @NonNull
  public final LayoutLoadingBinding loading;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView save;

  @NonNull
  public final LinearLayout trainingListCompletedLayout;

  @NonNull
  public final TextView trainingListDate;

  @NonNull
  public final TextView trainingListDayName;

  @NonNull
  public final TextView trainingListTitle;

  /**
   * Receives views that bind has already found and checked; no lookups or null checks happen in
   * this constructor.
   */
  private ActivityActiveRestBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout addNew, @NonNull ImageView addNewIcon, @NonNull TextView addNewText,
      @NonNull ImageView back, @NonNull FrameLayout frameLayout, @NonNull ImageView info,
      @NonNull LinearLayout linearLayout6, @NonNull LinearLayout linearLayout7,
      @NonNull LayoutLoadingBinding loading, @NonNull RecyclerView recyclerView,
      @NonNull TextView save, @NonNull LinearLayout trainingListCompletedLayout,
      @NonNull TextView trainingListDate, @NonNull TextView trainingListDayName,
      @NonNull TextView trainingListTitle) {
    this.rootView = rootView;
    this.addNew = addNew;
    this.addNewIcon = addNewIcon;
    this.addNewText = addNewText;
    this.back = back;
    this.frameLayout = frameLayout;
    this.info = info;
    this.linearLayout6 = linearLayout6;
    this.linearLayout7 = linearLayout7;
    this.loading = loading;
    this.recyclerView = recyclerView;
    this.save = save;
    this.trainingListCompletedLayout = trainingListCompletedLayout;
    this.trainingListDate = trainingListDate;
    this.trainingListDayName = trainingListDayName;
    this.trainingListTitle = trainingListTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityActiveRestBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflate(inflater, null, false), which yields a root with no parent and no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityActiveRestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent lets the inflater compute layout params from it, and false keeps the
    // returned view as the new root rather than the parent.
    View root = inflater.inflate(R.layout.activity_active_rest, parent, false);
    // This attaches outside the inflater so the binding stays rooted at the new view; this branch
    // needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityActiveRestBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id and then breaks out on null, so the throw after this block always
    // reports the first missing view. A full success returns from inside and never reaches it.
    missingId: {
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

      id = R.id.info;
      ImageView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.linearLayout6;
      LinearLayout linearLayout6 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout6 == null) {
        break missingId;
      }

      id = R.id.linearLayout7;
      LinearLayout linearLayout7 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout7 == null) {
        break missingId;
      }

      id = R.id.loading;
      // Looked up as a plain View because the field stores a binding; only the view's presence is
      // checked before it is wrapped.
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      // Converts the found view into its own binding object, which the constructor receives in
      // place of the raw view.
      LayoutLoadingBinding binding_loading = LayoutLoadingBinding.bind(loading);

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.save;
      TextView save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      // Ids containing underscores map to camel-case fields, for example
      // trainingList_completedLayout to trainingListCompletedLayout.
      id = R.id.trainingList_completedLayout;
      LinearLayout trainingListCompletedLayout = ViewBindings.findChildViewById(rootView, id);
      if (trainingListCompletedLayout == null) {
        break missingId;
      }

      id = R.id.trainingList_date;
      TextView trainingListDate = ViewBindings.findChildViewById(rootView, id);
      if (trainingListDate == null) {
        break missingId;
      }

      id = R.id.trainingList_dayName;
      TextView trainingListDayName = ViewBindings.findChildViewById(rootView, id);
      if (trainingListDayName == null) {
        break missingId;
      }

      id = R.id.trainingList_title;
      TextView trainingListTitle = ViewBindings.findChildViewById(rootView, id);
      if (trainingListTitle == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Several neighbours share a type,
      // such as the three trailing TextViews, so a swap would still compile but bind the wrong
      // view.
      return new ActivityActiveRestBinding((ConstraintLayout) rootView, addNew, addNewIcon,
          addNewText, back, frameLayout, info, linearLayout6, linearLayout7, binding_loading,
          recyclerView, save, trainingListCompletedLayout, trainingListDate, trainingListDayName,
          trainingListTitle);
    }
    // For example, if save is absent, id still holds R.id.save and the message ends with a name
    // like com.app.zestlog:id/save.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
