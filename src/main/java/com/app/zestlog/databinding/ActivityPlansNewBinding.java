/*
 * Binds the activity_plans_new layout: a back image, two LinearLayouts, two text views, a
 * RecyclerView, a WebView and a nested loading binding. Callers use inflate, which always inflates
 * without attaching, adds the root to the parent only when asked, and then calls bind. bind
 * resolves each child by ID in a fixed order, and the first one missing ends the search with an
 * exception naming it. Once built, the binding's fields stay fixed, since all are final and set
 * only by the private constructor.
 */
package com.app.zestlog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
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

public final class ActivityPlansNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final LinearLayout changeCountry;

  @NonNull
  public final TextView country;

  @NonNull
  public final LayoutLoadingBinding loading;

  @NonNull
  public final TextView next;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final LinearLayout silverLayout;

  /**
   * Held as a plain WebView reference; the binding does no WebView setup.
   */
  @NonNull
  public final WebView webView;

  private ActivityPlansNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView back,
      @NonNull LinearLayout changeCountry,
      @NonNull TextView country,
      @NonNull LayoutLoadingBinding loading,
      @NonNull TextView next,
      @NonNull RecyclerView rv,
      @NonNull LinearLayout silverLayout,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.back = back;
    this.changeCountry = changeCountry;
    this.country = country;
    this.loading = loading;
    this.next = next;
    this.rv = rv;
    this.silverLayout = silverLayout;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlansNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlansNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets the parent supply layout params without adding the
    // view; with attachToParent true a null parent fails in addView.
    View root = inflater.inflate(R.layout.activity_plans_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlansNewBinding bind(@NonNull View rootView) {
    int id;
    // The lookups below share one id variable, which is reset before each check, so the throw
    // reports exactly the lookup that broke out.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.changeCountry;
      LinearLayout changeCountry = ViewBindings.findChildViewById(rootView, id);
      if (changeCountry == null) {
        break missingId;
      }

      id = R.id.country;
      TextView country = ViewBindings.findChildViewById(rootView, id);
      if (country == null) {
        break missingId;
      }

      id = R.id.loading;
      // Two steps: find the include's root View, then wrap it with LayoutLoadingBinding.bind,
      // which checks its own children.
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      LayoutLoadingBinding binding_loading = LayoutLoadingBinding.bind(loading);

      id = R.id.next;
      TextView next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.silverLayout;
      LinearLayout silverLayout = ViewBindings.findChildViewById(rootView, id);
      if (silverLayout == null) {
        break missingId;
      }

      // This is the last check, so it is only reached once the other seven views were found.
      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Fields are passed in the declared order, with the loading binding, not its View, in the
      // fifth slot.
      return new ActivityPlansNewBinding((ConstraintLayout) rootView, back, changeCountry, country, binding_loading, next, rv, silverLayout, webView);
    }
    // Reached only by a break; getResourceName needs the ID to exist in the resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
