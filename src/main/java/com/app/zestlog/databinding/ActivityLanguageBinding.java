/*
 * Gives typed access to the views of the activity_language layout. inflate builds the view tree
 * and passes its root to bind. bind resolves seven children by id in field order and binds the
 * loading include through its own class. It returns an instance only when each child is found, and
 * throws a NullPointerException naming the first missing id otherwise.
 */
package com.app.zestlog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.zestlog.R;

public final class ActivityLanguageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final TextView languageLanguage;

  @NonNull
  public final LayoutLoadingBinding loading;

  @NonNull
  public final TextView save;

  @NonNull
  public final View textView16;

  @NonNull
  public final TextView textView18;

  private ActivityLanguageBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
      @NonNull FrameLayout frameLayout, @NonNull TextView languageLanguage,
      @NonNull LayoutLoadingBinding loading, @NonNull TextView save, @NonNull View textView16,
      @NonNull TextView textView18) {
    this.rootView = rootView;
    this.back = back;
    this.frameLayout = frameLayout;
    this.languageLanguage = languageLanguage;
    this.loading = loading;
    this.save = save;
    this.textView16 = textView16;
    this.textView18 = textView18;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the layout unattached and without parent layout params; the caller attaches
    // getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done below only on request; attachToParent true with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLanguageBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name below.
    int id;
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

      id = R.id.language_language;
      TextView languageLanguage = ViewBindings.findChildViewById(rootView, id);
      if (languageLanguage == null) {
        break missingId;
      }

      id = R.id.loading;
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      // Runs before save is looked up, so a missing child inside the loading include is reported
      // first.
      LayoutLoadingBinding binding_loading = LayoutLoadingBinding.bind(loading);

      id = R.id.save;
      TextView save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.textView16;
      // Typed as View, so this step fails only when the id is absent, not because of the view's
      // class.
      View textView16 = ViewBindings.findChildViewById(rootView, id);
      if (textView16 == null) {
        break missingId;
      }

      id = R.id.textView18;
      TextView textView18 = ViewBindings.findChildViewById(rootView, id);
      if (textView18 == null) {
        break missingId;
      }

      // Constructs the binding only after all seven lookups succeed; the root cast can still throw
      // ClassCastException.
      return new ActivityLanguageBinding((ConstraintLayout) rootView, back, frameLayout,
          languageLanguage, binding_loading, save, textView16, textView18);
    }
    // id holds the lookup that failed; getResourceName turns it into the name used in the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
