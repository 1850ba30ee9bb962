/*
 * Binds the item_photo_regular_3 layout, whose RelativeLayout root holds a close button, a photo,
 * a MaterialCardView container, a ProgressButton and an error TextView. inflate produces the view
 * tree and hands it to bind, which resolves the five children one after another. The private
 * constructor sets every public final field once, so a binding either exposes all five views or is
 * never created.
 */
package com.melrovio.ru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.melrovio.ru.R;
import com.melrovio.ru.base.views.ProgressButton;

public final class ItemPhotoRegular3Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton ibClose;

  @NonNull
  public final ImageView ivPhoto;

  /**
   * The card is a child found by id, not the root, so getRoot returns the enclosing RelativeLayout
   * rather than this container.
   */
  @NonNull
  public final MaterialCardView mcvContainer;

  @NonNull
  public final ProgressButton pbAction;

  @NonNull
  public final TextView tvError;

  private ItemPhotoRegular3Binding(@NonNull RelativeLayout rootView, @NonNull ImageButton ibClose,
      @NonNull ImageView ivPhoto, @NonNull MaterialCardView mcvContainer,
      @NonNull ProgressButton pbAction, @NonNull TextView tvError) {
    this.rootView = rootView;
    this.ibClose = ibClose;
    this.ivPhoto = ivPhoto;
    this.mcvContainer = mcvContainer;
    this.pbAction = pbAction;
    this.tvError = tvError;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPhotoRegular3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPhotoRegular3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_photo_regular_3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPhotoRegular3Binding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Lookups run in declaration order: ibClose, ivPhoto, mcvContainer, pbAction, tvError. If,
    // say, pbAction is missing, the first three succeed, id is left at R.id.pbAction, tvError is
    // never checked, and the message names pbAction.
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

      id = R.id.mcvContainer;
      MaterialCardView mcvContainer = ViewBindings.findChildViewById(rootView, id);
      if (mcvContainer == null) {
        break missingId;
      }

      id = R.id.pbAction;
      ProgressButton pbAction = ViewBindings.findChildViewById(rootView, id);
      if (pbAction == null) {
        break missingId;
      }

      id = R.id.tvError;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; a view of another type fails with
      // ClassCastException even when all five children exist.
      return new ItemPhotoRegular3Binding((RelativeLayout) rootView, ibClose, ivPhoto, mcvContainer,
          pbAction, tvError);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
