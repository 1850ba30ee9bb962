/*
 * Binds the item_photo_regular_2 layout: a MaterialCardView root with one ImageView, sdvPhoto.
 * inflate parses the layout and defers to bind, which is also the entry point for views inflated
 * elsewhere. bind returns a binding holding the root and the photo, or throws if the photo is
 * absent.
 */
package com.melrovio.ru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.melrovio.ru.R;

public final class ItemPhotoRegular2Binding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView sdvPhoto;

  private ItemPhotoRegular2Binding(@NonNull MaterialCardView rootView,
      @NonNull ImageView sdvPhoto) {
    this.rootView = rootView;
    this.sdvPhoto = sdvPhoto;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPhotoRegular2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPhotoRegular2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_photo_regular_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPhotoRegular2Binding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.sdvPhoto;
      // findChildViewById searches the views below rootView, so an id placed on the card root
      // itself would not be found here.
      ImageView sdvPhoto = ViewBindings.findChildViewById(rootView, id);
      if (sdvPhoto == null) {
        break missingId;
      }

      return new ItemPhotoRegular2Binding((MaterialCardView) rootView, sdvPhoto);
    }
    // Reached only by a break; getResourceName turns the numeric id into its package:type/name
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
