/*
 * Binds item_main_banner_3, whose root is itself the banner ImageView, so bind does no child
 * lookups.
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

public final class ItemMainBanner3Binding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView sdvBanner;

  private ItemMainBanner3Binding(@NonNull ImageView rootView, @NonNull ImageView sdvBanner) {
    this.rootView = rootView;
    this.sdvBanner = sdvBanner;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainBanner3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainBanner3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_main_banner_3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainBanner3Binding bind(@NonNull View rootView) {
    // Null is rejected explicitly, since no lookup would otherwise fail on it; the message is just
    // the argument name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // sdvBanner and the root are one object, so getRoot and sdvBanner return the same view; a root
    // of another view type throws ClassCastException at this cast.
    ImageView sdvBanner = (ImageView) rootView;

    return new ItemMainBanner3Binding((ImageView) rootView, sdvBanner);
  }
}
