/*
 * Binds item_pickpoint_address_detail_image, whose whole layout is a single ImageView. bind does
 * no id lookup: the root view itself is the thumbnail, so rootView and ivThumbnail refer to the
 * same object. Any root that is not an ImageView fails at the cast.
 */
package com.melrovio.ru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melrovio.ru.R;

public final class ItemPickpointAddressDetailImageBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView ivThumbnail;

  private ItemPickpointAddressDetailImageBinding(@NonNull ImageView rootView,
      @NonNull ImageView ivThumbnail) {
    this.rootView = rootView;
    this.ivThumbnail = ivThumbnail;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPickpointAddressDetailImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPickpointAddressDetailImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_pickpoint_address_detail_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPickpointAddressDetailImageBinding bind(@NonNull View rootView) {
    // No lookup follows that could fail on a null root, so this check does it explicitly, raising
    // NullPointerException with the text rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Both fields point at this one view, so changes made through ivThumbnail show on getRoot too.
    ImageView ivThumbnail = (ImageView) rootView;

    return new ItemPickpointAddressDetailImageBinding((ImageView) rootView, ivThumbnail);
  }
}
