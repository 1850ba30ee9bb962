/*
 * Binds item_image_inside_catalog, whose root is a lone ImageView, so there are no child lookups
 * and the root doubles as sdvImage.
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

public final class ItemImageInsideCatalogBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView sdvImage;

  private ItemImageInsideCatalogBinding(@NonNull ImageView rootView, @NonNull ImageView sdvImage) {
    this.rootView = rootView;
    this.sdvImage = sdvImage;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImageInsideCatalogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImageInsideCatalogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_image_inside_catalog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImageInsideCatalogBinding bind(@NonNull View rootView) {
    // With no child lookups to fail on, a null view is rejected here instead, with the argument
    // name as message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Same object as the root: sdvImage and getRoot return one view, and the cast throws
    // ClassCastException if the root is not an ImageView.
    ImageView sdvImage = (ImageView) rootView;

    return new ItemImageInsideCatalogBinding((ImageView) rootView, sdvImage);
  }
}
