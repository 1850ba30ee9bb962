/*
 * Binds a layout whose root is a LinearLayout holding two TextViews. Either inflate overload
 * inflates the layout without attaching it, optionally adds it to parent, and passes the new root
 * to bind; bind finds both TextViews beneath that root, casts the root to LinearLayout and builds
 * the binding.
 */
package com.melrovio.ru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrovio.ru.R;

public final class CatalogItemSizeSelectAvailableBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvBottomTitle;

  @NonNull
  public final TextView tvTopTitle;

  private CatalogItemSizeSelectAvailableBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvBottomTitle, @NonNull TextView tvTopTitle) {
    this.rootView = rootView;
    this.tvBottomTitle = tvBottomTitle;
    this.tvTopTitle = tvTopTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CatalogItemSizeSelectAvailableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is passed to the inflater with attachToRoot false so it only supplies layout
   * parameters; attachment happens afterwards by addView when attachToParent is true, and a null
   * parent with attachToParent true fails with a NullPointerException at addView.
   */
  @NonNull
  public static CatalogItemSizeSelectAvailableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.catalog_item_size_select_available, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CatalogItemSizeSelectAvailableBinding bind(@NonNull View rootView) {
    // id holds the lookup in progress so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.tvBottomTitle;
      TextView tvBottomTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomTitle == null) {
        break missingId;
      }

      id = R.id.tvTopTitle;
      TextView tvTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTopTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a LinearLayout; a bind call on any other
      // view type throws ClassCastException here, after both lookups succeed.
      return new CatalogItemSizeSelectAvailableBinding((LinearLayout) rootView, tvBottomTitle,
          tvTopTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
