/*
 * Typed access to the views of the activity_notifications layout, including two SwitchButton
 * widgets from the com.suke.widget library. inflate produces the tree and bind validates it: five
 * ids are looked up in order, and the included view under R.id.loading is wrapped in
 * LayoutLoadingBinding. The first id not found aborts the call with an exception that names it.
 */
package com.app.zestlog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.zestlog.R;
import com.suke.widget.SwitchButton;

public final class ActivityNotificationsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final LayoutLoadingBinding loading;

  /**
   * These fields are typed as the library's SwitchButton, so callers use its API directly without
   * a cast.
   */
  @NonNull
  public final SwitchButton notificationsAfternoon;

  @NonNull
  public final SwitchButton notificationsTrainer;

  @NonNull
  public final TextView save;

  /**
   * The constructor is reached only from bind, after every argument has passed its null check.
   */
  private ActivityNotificationsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView back,
      @NonNull LayoutLoadingBinding loading,
      @NonNull SwitchButton notificationsAfternoon,
      @NonNull SwitchButton notificationsTrainer,
      @NonNull TextView save) {
    this.rootView = rootView;
    this.back = back;
    this.loading = loading;
    this.notificationsAfternoon = notificationsAfternoon;
    this.notificationsTrainer = notificationsTrainer;
    this.save = save;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation does not attach; addView below does so only when asked.
    View root = inflater.inflate(R.layout.activity_notifications, parent, false);
    // attachToParent true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotificationsBinding bind(@NonNull View rootView) {
    int id;
    // Example: if R.id.notifications_trainer is missing, back, loading and notifications_afternoon
    // are found first. The break leaves id pointing at notifications_trainer, so save is never
    // searched.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.loading;
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      LayoutLoadingBinding binding_loading = LayoutLoadingBinding.bind(loading);

      id = R.id.notifications_afternoon;
      // A view of any class other than SwitchButton under this id fails this cast instead of
      // taking the missing-view path.
      SwitchButton notificationsAfternoon = ViewBindings.findChildViewById(rootView, id);
      if (notificationsAfternoon == null) {
        break missingId;
      }

      id = R.id.notifications_trainer;
      SwitchButton notificationsTrainer = ViewBindings.findChildViewById(rootView, id);
      if (notificationsTrainer == null) {
        break missingId;
      }

      id = R.id.save;
      TextView save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast.
      return new ActivityNotificationsBinding((ConstraintLayout) rootView, back, binding_loading, notificationsAfternoon, notificationsTrainer, save);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
