/*
 * Binds the new_item_profile_regular_2 layout, which consists of a single ImageView. sdvImage and
 * the root are that one view, so binding amounts to a null check and a cast.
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

public final class NewItemProfileRegular2Binding implements ViewBinding {
  /**
   * Refers to the same ImageView as sdvImage.
   */
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView sdvImage;

  private NewItemProfileRegular2Binding(@NonNull ImageView rootView, @NonNull ImageView sdvImage) {
    this.rootView = rootView;
    this.sdvImage = sdvImage;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static NewItemProfileRegular2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewItemProfileRegular2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned root is the image itself. addView attaches it only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.new_item_profile_regular_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewItemProfileRegular2Binding bind(@NonNull View rootView) {
    // This explicit check catches a null view, since there is no child lookup to fail.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not an ImageView fails this cast with ClassCastException.
    ImageView sdvImage = (ImageView) rootView;

    return new NewItemProfileRegular2Binding((ImageView) rootView, sdvImage);
  }
}
