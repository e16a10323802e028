/*
 * Binds the dialog_dropdown layout's messageText TextView, its RecyclerView and its select
 * TextView. inflate builds the tree and passes its root to bind, which finds all three under it
 * and either returns a complete binding or throws naming the first missing id.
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

public final class DialogDropdownBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView select;

  private DialogDropdownBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView messageText,
      @NonNull RecyclerView recyclerView,
      @NonNull TextView select) {
    this.rootView = rootView;
    this.messageText = messageText;
    this.recyclerView = recyclerView;
    this.select = select;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDropdownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDropdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params for the root. Attaching is done afterwards when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_dropdown, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDropdownBinding bind(@NonNull View rootView) {
    int id;
    // The order is messageText, recyclerView, select. id is assigned before each search, so on a
    // break it holds exactly the id that returned null, e.g. the select id if only select is
    // missing.
    missingId: {
      id = R.id.messageText;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.select;
      TextView select = ViewBindings.findChildViewById(rootView, id);
      if (select == null) {
        break missingId;
      }

      return new DialogDropdownBinding((ConstraintLayout) rootView, messageText, recyclerView, select);
    }
    // Only reached by a break; getResourceName turns that id into its resource name for the error
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
