/*
 * Gives typed access to the four views of the item_delivery_address_selected layout: an ImageView,
 * a MaterialCardView and two TextViews under a FrameLayout root. Callers get an instance from an
 * inflate overload, or from bind on an existing view. The fields are final and set once by the
 * private constructor, which bind calls only after every lookup has succeeded.
 */
package com.melrovio.ru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.melrovio.ru.R;

public final class ItemDeliveryAddressSelectedBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivChangeAddress;

  /**
   * Despite its name, this card is found as a descendant of rootView, so it is a different view
   * from the FrameLayout that getRoot returns.
   */
  @NonNull
  public final MaterialCardView rootSelectedAddress;

  @NonNull
  public final TextView tvSelectedAddress;

  @NonNull
  public final TextView tvWorkTime;

  private ItemDeliveryAddressSelectedBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivChangeAddress, @NonNull MaterialCardView rootSelectedAddress,
      @NonNull TextView tvSelectedAddress, @NonNull TextView tvWorkTime) {
    this.rootView = rootView;
    this.ivChangeAddress = ivChangeAddress;
    this.rootSelectedAddress = rootSelectedAddress;
    this.tvSelectedAddress = tvSelectedAddress;
    this.tvWorkTime = tvWorkTime;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeliveryAddressSelectedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeliveryAddressSelectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attaching false lets the inflater size the root from parent's layout
    // params without adding it twice. The addView call below does the attaching and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_delivery_address_selected, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeliveryAddressSelectedBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be reported by name.
    int id;
    // The four lookups run in order: ivChangeAddress, rootSelectedAddress, tvSelectedAddress,
    // tvWorkTime. A null at any step skips the remaining lookups and the return.
    missingId: {
      id = R.id.ivChangeAddress;
      ImageView ivChangeAddress = ViewBindings.findChildViewById(rootView, id);
      if (ivChangeAddress == null) {
        break missingId;
      }

      id = R.id.rootSelectedAddress;
      MaterialCardView rootSelectedAddress = ViewBindings.findChildViewById(rootView, id);
      if (rootSelectedAddress == null) {
        break missingId;
      }

      id = R.id.tvSelectedAddress;
      TextView tvSelectedAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedAddress == null) {
        break missingId;
      }

      id = R.id.tvWorkTime;
      TextView tvWorkTime = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkTime == null) {
        break missingId;
      }

      return new ItemDeliveryAddressSelectedBinding((FrameLayout) rootView, ivChangeAddress,
          rootSelectedAddress, tvSelectedAddress, tvWorkTime);
    }
    // Only the first absent id reaches here; it is turned into its resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
