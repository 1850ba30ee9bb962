/*
 * Inflates item_selectable_gallery_image_selected or binds an existing copy, exposing its
 * FrameLayout root and the ImageView ivThumbnail. Instances come only from bind, which requires
 * ivThumbnail among the root's descendants and otherwise throws a NullPointerException naming that
 * id.
 */
package com.melrovio.ru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrovio.ru.R;

public final class ItemSelectableGalleryImageSelectedBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivThumbnail;

  private ItemSelectableGalleryImageSelectedBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivThumbnail) {
    this.rootView = rootView;
    this.ivThumbnail = ivThumbnail;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectableGalleryImageSelectedBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attachment, so the root gets no layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectableGalleryImageSelectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_selectable_gallery_image_selected, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectableGalleryImageSelectedBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The id is stored first so that the error path after the block can resolve the name of the
      // view that was not found.
      id = R.id.ivThumbnail;
      ImageView ivThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (ivThumbnail == null) {
        break missingId;
      }

      // A FrameLayout root is required; any other root type throws ClassCastException.
      return new ItemSelectableGalleryImageSelectedBinding((FrameLayout) rootView, ivThumbnail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
