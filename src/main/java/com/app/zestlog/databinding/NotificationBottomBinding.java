/*
 * Holds the views of the notification_bottom layout under a ConstraintLayout root: a title text, a
 * body text, a close text and the linear layout around it. Instances come only from bind, reached
 * directly or through either inflate overload. bind either finds all four children or throws, so
 * every field is non-null.
 */
package com.app.zestlog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.zestlog.R;

public final class NotificationBottomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView close;

  @NonNull
  public final LinearLayout closeLayout;

  @NonNull
  public final TextView notificationText;

  @NonNull
  public final TextView notificationTitle;

  private NotificationBottomBinding(@NonNull ConstraintLayout rootView, @NonNull TextView close,
      @NonNull LinearLayout closeLayout, @NonNull TextView notificationText,
      @NonNull TextView notificationTitle) {
    this.rootView = rootView;
    this.close = close;
    this.closeLayout = closeLayout;
    this.notificationText = notificationText;
    this.notificationTitle = notificationTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater; addView does it below, and a true attachToParent
    // with a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.notification_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationBottomBinding bind(@NonNull View rootView) {
    int id;
    // Each step records its id before searching, so a break reports the first of close,
    // closeLayout, notificationText and notificationTitle that is absent, in that order.
    missingId: {
      id = R.id.close;
      TextView close = ViewBindings.findChildViewById(rootView, R.id.close);
      if (close == null) {
        break missingId;
      }

      id = R.id.closeLayout;
      LinearLayout closeLayout = ViewBindings.findChildViewById(rootView, R.id.closeLayout);
      if (closeLayout == null) {
        break missingId;
      }

      id = R.id.notificationText;
      TextView notificationText = ViewBindings.findChildViewById(rootView, R.id.notificationText);
      if (notificationText == null) {
        break missingId;
      }

      id = R.id.notificationTitle;
      TextView notificationTitle = ViewBindings.findChildViewById(rootView, R.id.notificationTitle);
      if (notificationTitle == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the cast requires a ConstraintLayout root.
      return new NotificationBottomBinding((ConstraintLayout) rootView, close, closeLayout,
          notificationText, notificationTitle);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
