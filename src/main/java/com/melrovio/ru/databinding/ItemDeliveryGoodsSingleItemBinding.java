/*
 * Wraps the item_delivery_goods_single_item layout, whose root is itself an ImageView, so there is
 * nothing to look up and bind simply reuses the root view.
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

public final class ItemDeliveryGoodsSingleItemBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  /**
   * Refers to the same object as rootView, since the layout has no children to bind.
   */
  @NonNull
  public final ImageView ivThumbnail;

  private ItemDeliveryGoodsSingleItemBinding(@NonNull ImageView rootView,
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
  public static ItemDeliveryGoodsSingleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeliveryGoodsSingleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_delivery_goods_single_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeliveryGoodsSingleItemBinding bind(@NonNull View rootView) {
    // The explicit check is needed because the view is used directly rather than through a lookup.
    // A null root throws here, with rootView as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view passed in is not an ImageView.
    ImageView ivThumbnail = (ImageView) rootView;

    return new ItemDeliveryGoodsSingleItemBinding((ImageView) rootView, ivThumbnail);
  }
}
