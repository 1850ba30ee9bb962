/*
 * Wraps the item_delivery_order_image layout, a lone ImageView, so the root and ivImage are the
 * same view and bind performs no child lookup.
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

public final class ItemDeliveryOrderImageBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView ivImage;

  private ItemDeliveryOrderImageBinding(@NonNull ImageView rootView, @NonNull ImageView ivImage) {
    this.rootView = rootView;
    this.ivImage = ivImage;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeliveryOrderImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeliveryOrderImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView rather than the inflater. With attachToParent true and parent
    // null, that call throws NullPointerException.
    View root = inflater.inflate(R.layout.item_delivery_order_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeliveryOrderImageBinding bind(@NonNull View rootView) {
    // Guards the direct use of rootView below, throwing with the message rootView when it is null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Casts the root itself; a view that is not an ImageView throws ClassCastException.
    ImageView ivImage = (ImageView) rootView;

    return new ItemDeliveryOrderImageBinding((ImageView) rootView, ivImage);
  }
}
