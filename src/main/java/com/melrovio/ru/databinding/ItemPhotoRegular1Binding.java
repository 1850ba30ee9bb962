/*
 * Binds the item_photo_regular_1 layout, a MaterialCardView root with a close ImageButton and a
 * photo ImageView. Callers either inflate through the two overloads, the shorter passing a null
 * parent and no attach, or hand an existing view to bind. bind resolves both children in a fixed
 * order and gives back the binding only when both are present.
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

public final class ItemPhotoRegular1Binding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageButton ibClose;

  @NonNull
  public final ImageView ivPhoto;

  private ItemPhotoRegular1Binding(@NonNull MaterialCardView rootView, @NonNull ImageButton ibClose,
      @NonNull ImageView ivPhoto) {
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
  public static ItemPhotoRegular1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPhotoRegular1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching lets the inflater size the root from the parent's layout
    // params, and the root can still be added once below.
    View root = inflater.inflate(R.layout.item_photo_regular_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPhotoRegular1Binding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.ibClose;
      ImageButton ibClose = ViewBindings.findChildViewById(rootView, id);
      if (ibClose == null) {
        break missingId;
      }

      // If ibClose was found but ivPhoto is not, id holds R.id.ivPhoto when the break fires, so
      // the exception below names ivPhoto and not ibClose.
      id = R.id.ivPhoto;
      ImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      return new ItemPhotoRegular1Binding((MaterialCardView) rootView, ibClose, ivPhoto);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
