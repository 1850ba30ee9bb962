/*
 * Binds a RelativeLayout holding an ImageView, a LinearLayout and a TextView, all found by id.
 * inflate inflates the layout and hands its root to bind, which checks the children in order. bind
 * returns a binding only when all three exist; otherwise it throws a NullPointerException naming
 * the first missing id.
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

public final class ItemNotificationRegular1Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayout llHeader;

  @NonNull
  public final TextView tvTitle;

  private ItemNotificationRegular1Binding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivIcon, @NonNull LinearLayout llHeader, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.llHeader = llHeader;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNotificationRegular1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNotificationRegular1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters, but the inflater does not attach the root. The
    // addView below does that and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_notification_regular_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNotificationRegular1Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // Checked in the order ivIcon, llHeader, tvTitle; with ivIcon present and both others
      // missing, the message names llHeader.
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

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new ItemNotificationRegular1Binding((RelativeLayout) rootView, ivIcon, llHeader,
          tvTitle);
    }
    // id holds the failed lookup and is shown as a package:type/name string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
