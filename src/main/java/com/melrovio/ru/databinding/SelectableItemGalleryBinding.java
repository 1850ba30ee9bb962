/*
 * Binds a layout that is inflated straight into a given parent, which then serves as the root.
 * inflate adds the layout's views to parent and calls bind on parent, so rvGallery is looked up
 * among the parent's children.
 */
package com.melrovio.ru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrovio.ru.R;

public final class SelectableItemGalleryBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView rvGallery;

  private SelectableItemGalleryBinding(@NonNull View rootView, @NonNull RecyclerView rvGallery) {
    this.rootView = rootView;
    this.rvGallery = rvGallery;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectableItemGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A parent is required because it becomes the binding's root. A null parent throws here,
    // before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent.
    inflater.inflate(R.layout.selectable_item_gallery, parent);
    return bind(parent);
  }

  @NonNull
  public static SelectableItemGalleryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rvGallery;
      RecyclerView rvGallery = ViewBindings.findChildViewById(rootView, id);
      if (rvGallery == null) {
        break missingId;
      }

      return new SelectableItemGalleryBinding(rootView, rvGallery);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
