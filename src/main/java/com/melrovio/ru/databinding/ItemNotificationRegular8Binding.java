/*
 * Holds the RelativeLayout root of item_notification_regular_8 and six views inside it, located by
 * id once so callers need no further lookups. The inflate methods produce the tree and delegate to
 * bind. bind resolves ivIcon, llHeader, rlContainer1, sdvAvatar, tvFeedbackClientName and tvTitle
 * in turn. A single absent view makes it throw, so a returned binding never has a null field.
 */
package com.melrovio.ru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrovio.ru.R;

/**
 * Final class with only final fields; its state is fixed once bind returns.
 */
public final class ItemNotificationRegular8Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayout llHeader;

  @NonNull
  public final RelativeLayout rlContainer1;

  @NonNull
  public final ImageView sdvAvatar;

  @NonNull
  public final TextView tvFeedbackClientName;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so that bind's null checks cannot be bypassed.
   */
  private ItemNotificationRegular8Binding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivIcon, @NonNull LinearLayout llHeader,
      @NonNull RelativeLayout rlContainer1, @NonNull ImageView sdvAvatar,
      @NonNull TextView tvFeedbackClientName, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.llHeader = llHeader;
    this.rlContainer1 = rlContainer1;
    this.sdvAvatar = sdvAvatar;
    this.tvFeedbackClientName = tvFeedbackClientName;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and attachToParent false.
   */
  @NonNull
  public static ItemNotificationRegular8Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNotificationRegular8Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout's own root because attachToRoot is false; parent only supplies layout
    // params.
    View root = inflater.inflate(R.layout.item_notification_regular_8, parent, false);
    // Requires parent to be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the RelativeLayout root of this layout; the cast at the return depends on it.
   */
  @NonNull
  public static ItemNotificationRegular8Binding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.llHeader;
      LinearLayout llHeader = ViewBindings.findChildViewById(rootView, id);
      if (llHeader == null) {
        break missingId;
      }

      id = R.id.rlContainer1;
      RelativeLayout rlContainer1 = ViewBindings.findChildViewById(rootView, id);
      if (rlContainer1 == null) {
        break missingId;
      }

      id = R.id.sdvAvatar;
      ImageView sdvAvatar = ViewBindings.findChildViewById(rootView, id);
      if (sdvAvatar == null) {
        break missingId;
      }

      // A view with this id that is not a TextView fails the assignment with ClassCastException,
      // not the NullPointerException below.
      id = R.id.tvFeedbackClientName;
      TextView tvFeedbackClientName = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedbackClientName == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemNotificationRegular8Binding((RelativeLayout) rootView, ivIcon, llHeader,
          rlContainer1, sdvAvatar, tvFeedbackClientName, tvTitle);
    }
    // Only reached by a break; id then holds the first view not found, which the message names by
    // its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
