/*
 * Binds item_price_availability_info into a caller-given parent: the layout's views are inflated
 * straight into that parent, and the parent becomes the binding's root. bind then finds two
 * LinearLayout groups and four TextViews among the parent's children in a fixed order. It either
 * returns a binding holding all six or throws with the first missing id. There is no parentless
 * inflate, so this binding cannot be created without a container to receive the views.
 */
package com.melrovio.ru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrovio.ru.R;

public final class ItemPriceAvailabilityInfoBinding implements ViewBinding {
  /**
   * Typed as View because it is whatever container was passed in, not a view from this layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout rootNotAvailability;

  @NonNull
  public final LinearLayout rootPrice;

  @NonNull
  public final TextView tvActualPrice;

  @NonNull
  public final TextView tvLackReason;

  @NonNull
  public final TextView tvNotAvailable;

  @NonNull
  public final TextView tvOldPrice;

  private ItemPriceAvailabilityInfoBinding(@NonNull View rootView,
      @NonNull LinearLayout rootNotAvailability, @NonNull LinearLayout rootPrice,
      @NonNull TextView tvActualPrice, @NonNull TextView tvLackReason,
      @NonNull TextView tvNotAvailable, @NonNull TextView tvOldPrice) {
    this.rootView = rootView;
    this.rootNotAvailability = rootNotAvailability;
    this.rootPrice = rootPrice;
    this.tvActualPrice = tvActualPrice;
    this.tvLackReason = tvLackReason;
    this.tvNotAvailable = tvNotAvailable;
    this.tvOldPrice = tvOldPrice;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPriceAvailabilityInfoBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is both the inflation target and the root handed to bind, so it must not be null; the
    // check fails fast with the text parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent, the two-argument inflate attaches the inflated views to it, so
    // parent now contains the children that bind looks up.
    inflater.inflate(R.layout.item_price_availability_info, parent);
    return bind(parent);
  }

  @NonNull
  public static ItemPriceAvailabilityInfoBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.rootNotAvailability;
      LinearLayout rootNotAvailability = ViewBindings.findChildViewById(rootView, id);
      if (rootNotAvailability == null) {
        break missingId;
      }

      id = R.id.rootPrice;
      LinearLayout rootPrice = ViewBindings.findChildViewById(rootView, id);
      if (rootPrice == null) {
        break missingId;
      }

      id = R.id.tvActualPrice;
      TextView tvActualPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvActualPrice == null) {
        break missingId;
      }

      id = R.id.tvLackReason;
      TextView tvLackReason = ViewBindings.findChildViewById(rootView, id);
      if (tvLackReason == null) {
        break missingId;
      }

      id = R.id.tvNotAvailable;
      TextView tvNotAvailable = ViewBindings.findChildViewById(rootView, id);
      if (tvNotAvailable == null) {
        break missingId;
      }

      id = R.id.tvOldPrice;
      TextView tvOldPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOldPrice == null) {
        break missingId;
      }

      // No cast is applied to rootView, so any container type works as root.
      return new ItemPriceAvailabilityInfoBinding(rootView, rootNotAvailability, rootPrice,
          tvActualPrice, tvLackReason, tvNotAvailable, tvOldPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
