/*
 * Binds the two TextViews of a layout rooted in a LinearLayout, with the same structure as
 * CatalogItemSizeSelectAvailableBinding but inflating a different layout resource. The
 * one-argument inflate delegates with a null parent and no attachment; the three-argument form
 * inflates detached, attaches on request, then calls bind on the new root.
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

public final class CatalogItemSizeSelectUnavailableBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvBottomTitle;

  @NonNull
  public final TextView tvTopTitle;

  private CatalogItemSizeSelectUnavailableBinding(@NonNull LinearLayout rootView,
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

  /**
   * With no parent the inflated root gets no layout parameters from a container and nothing is
   * attached, so the caller must add getRoot() to a view tree itself.
   */
  @NonNull
  public static CatalogItemSizeSelectUnavailableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CatalogItemSizeSelectUnavailableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.catalog_item_size_select_unavailable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CatalogItemSizeSelectUnavailableBinding bind(@NonNull View rootView) {
    // id holds the lookup in progress so a missing view can be named in the error.
    int id;
    // tvBottomTitle is looked up before tvTopTitle, so when both are missing the error message
    // names tvBottomTitle.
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

      return new CatalogItemSizeSelectUnavailableBinding((LinearLayout) rootView, tvBottomTitle,
          tvTopTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
