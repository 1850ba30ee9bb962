/*
 * Binds the item_delivery_goods_subitem layout: a ConstraintLayout holding a RecyclerView and two
 * TextViews. inflate creates the tree and defers to bind, which resolves the three children by id
 * in declaration order. The binding holds only the references and sets no content on them.
 */
package com.melrovio.ru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrovio.ru.R;

public final class ItemDeliveryGoodsSubitemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvItemList;

  @NonNull
  public final TextView tvDeliveryDate;

  @NonNull
  public final TextView tvItemsAmount;

  private ItemDeliveryGoodsSubitemBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvItemList, @NonNull TextView tvDeliveryDate,
      @NonNull TextView tvItemsAmount) {
    this.rootView = rootView;
    this.rvItemList = rvItemList;
    this.tvDeliveryDate = tvDeliveryDate;
    this.tvItemsAmount = tvItemsAmount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeliveryGoodsSubitemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated without a parent, the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeliveryGoodsSubitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_delivery_goods_subitem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeliveryGoodsSubitemBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be reported by name.
    int id;
    // If rvItemList is missing, the block is left at once with id = R.id.rvItemList. The later
    // lookups never run, and only that view is reported.
    missingId: {
      id = R.id.rvItemList;
      RecyclerView rvItemList = ViewBindings.findChildViewById(rootView, id);
      if (rvItemList == null) {
        break missingId;
      }

      id = R.id.tvDeliveryDate;
      TextView tvDeliveryDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryDate == null) {
        break missingId;
      }

      id = R.id.tvItemsAmount;
      TextView tvItemsAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvItemsAmount == null) {
        break missingId;
      }

      // Reached only when all three lookups returned non-null. The cast requires the layout root
      // to be a ConstraintLayout.
      return new ItemDeliveryGoodsSubitemBinding((ConstraintLayout) rootView, rvItemList,
          tvDeliveryDate, tvItemsAmount);
    }
    // getResourceName converts the int id into its resource name, so the exception says which view
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
