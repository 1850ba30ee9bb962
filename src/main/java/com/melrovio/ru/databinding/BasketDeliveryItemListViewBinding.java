/*
 * Binds a layout that is inflated directly into a caller-supplied parent, so the parent itself
 * becomes the binding root. inflate attaches the layout's content to that parent and hands the
 * parent to bind, which finds the one RecyclerView beneath it.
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

public final class BasketDeliveryItemListViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView rvGoods;

  private BasketDeliveryItemListViewBinding(@NonNull View rootView,
      @NonNull RecyclerView rvGoods) {
    this.rootView = rootView;
    this.rvGoods = rvGoods;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * parent is checked at runtime because the NonNull annotation is not enforced; the two-argument
   * inflate attaches the content to parent, so bind searches parent rather than a returned view.
   */
  @NonNull
  public static BasketDeliveryItemListViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.basket_delivery_item_list_view, parent);
    return bind(parent);
  }

  @NonNull
  public static BasketDeliveryItemListViewBinding bind(@NonNull View rootView) {
    // id holds the lookup in progress so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.rvGoods;
      RecyclerView rvGoods = ViewBindings.findChildViewById(rootView, id);
      if (rvGoods == null) {
        break missingId;
      }

      return new BasketDeliveryItemListViewBinding(rootView, rvGoods);
    }
    // Reached only by break, with id still set to R.id.rvGoods, the sole lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
