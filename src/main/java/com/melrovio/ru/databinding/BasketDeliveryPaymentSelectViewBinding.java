/*
 * Binds three views of a layout that is inflated straight into a caller-supplied parent, which
 * then serves as the binding's root. inflate merges the content into parent and passes parent to
 * bind; bind finds the three descendant views in a fixed order and stops at the first one that is
 * absent, throwing a NullPointerException that names it.
 */
package com.melrovio.ru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.melrovio.ru.R;

public final class BasketDeliveryPaymentSelectViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivPaymentIcon;

  @NonNull
  public final MaterialCardView rootSelectPayment;

  @NonNull
  public final TextView tvPaymentType;

  private BasketDeliveryPaymentSelectViewBinding(@NonNull View rootView,
      @NonNull ImageView ivPaymentIcon, @NonNull MaterialCardView rootSelectPayment,
      @NonNull TextView tvPaymentType) {
    this.rootView = rootView;
    this.ivPaymentIcon = ivPaymentIcon;
    this.rootSelectPayment = rootSelectPayment;
    this.tvPaymentType = tvPaymentType;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The explicit null test matters because the annotation alone does not stop a null at runtime,
   * and bind would otherwise be handed null; the returned binding's root is parent itself.
   */
  @NonNull
  public static BasketDeliveryPaymentSelectViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.basket_delivery_payment_select_view, parent);
    return bind(parent);
  }

  @NonNull
  public static BasketDeliveryPaymentSelectViewBinding bind(@NonNull View rootView) {
    // id holds the lookup in progress so a missing view can be named in the error.
    int id;
    // id is reassigned before each lookup, so a break still names the failing view: if
    // ivPaymentIcon is found but rootSelectPayment is not, the message carries the resource name
    // of R.id.rootSelectPayment and tvPaymentType is never looked up.
    missingId: {
      id = R.id.ivPaymentIcon;
      ImageView ivPaymentIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivPaymentIcon == null) {
        break missingId;
      }

      id = R.id.rootSelectPayment;
      MaterialCardView rootSelectPayment = ViewBindings.findChildViewById(rootView, id);
      if (rootSelectPayment == null) {
        break missingId;
      }

      id = R.id.tvPaymentType;
      TextView tvPaymentType = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentType == null) {
        break missingId;
      }

      return new BasketDeliveryPaymentSelectViewBinding(rootView, ivPaymentIcon, rootSelectPayment,
          tvPaymentType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
