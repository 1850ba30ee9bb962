/*
 * Binds item_photo_regular_4, a MaterialCardView root containing a close ImageButton and a photo
 * ImageView. The short inflate delegates with no parent and no attach; the long one inflates,
 * optionally adds the root to parent, then calls bind. bind checks ibClose and then ivPhoto,
 * keeping the id of whichever lookup is in progress so a failure can name it.
 */
package com.melrovio.ru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.melrovio.ru.R;

public final class ItemPhotoRegular4Binding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageButton ibClose;

  @NonNull
  public final ImageView ivPhoto;

  private ItemPhotoRegular4Binding(@NonNull MaterialCardView rootView,
      @NonNull ImageButton ibClose, @NonNull ImageView ivPhoto) {
    this.rootView = rootView;
    this.ibClose = ibClose;
    this.ivPhoto = ivPhoto;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPhotoRegular4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPhotoRegular4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_photo_regular_4, parent, false);
    // Attaching only after inflation means bind still receives the item root rather than the
    // parent; attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPhotoRegular4Binding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.ibClose;
      ImageButton ibClose = ViewBindings.findChildViewById(rootView, id);
      if (ibClose == null) {
        break missingId;
      }

      id = R.id.ivPhoto;
      ImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      // Reached only after both lookups succeed; the root cast expects a MaterialCardView.
      return new ItemPhotoRegular4Binding((MaterialCardView) rootView, ibClose, ivPhoto);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
