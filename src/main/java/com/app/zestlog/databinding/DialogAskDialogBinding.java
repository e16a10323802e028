/*
 * Exposes the cancel, desc, header and ok TextViews of the dialog_ask_dialog layout. inflate
 * builds the view tree and passes its root to bind. bind finds each view below that root in a
 * fixed order and returns a binding only when all four exist; callers then read the public fields
 * and getRoot.
 */
package com.app.zestlog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.zestlog.R;

public final class DialogAskDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView desc;

  @NonNull
  public final TextView header;

  @NonNull
  public final TextView ok;

  private DialogAskDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cancel,
      @NonNull TextView desc,
      @NonNull TextView header,
      @NonNull TextView ok) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.desc = desc;
    this.header = header;
    this.ok = ok;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAskDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAskDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_ask_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAskDialogBinding bind(@NonNull View rootView) {
    int id;
    // The ids are tried in the order cancel, desc, header, ok, and id is set before each search.
    // If, say, desc and ok are both absent, the break fires at desc, so only desc is named in the
    // exception.
    missingId: {
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.header;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.ok;
      TextView ok = ViewBindings.findChildViewById(rootView, id);
      if (ok == null) {
        break missingId;
      }

      return new DialogAskDialogBinding((ConstraintLayout) rootView, cancel, desc, header, ok);
    }
    // getResourceName turns the int id into its full resource name for the message, so the error
    // shows which view the layout lacks rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
