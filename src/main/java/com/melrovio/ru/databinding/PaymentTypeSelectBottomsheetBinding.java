/*
 * Binds the payment_type_select_bottomsheet layout, a LinearLayout root holding a required
 * RecyclerView named rvList; inflate builds a fresh root, adds it to the parent only on request,
 * and bind finds rvList before wrapping both.
 */
package com.melrovio.ru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrovio.ru.R;

public final class PaymentTypeSelectBottomsheetBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final RecyclerView rvList;

  private PaymentTypeSelectBottomsheetBinding(LinearLayout rootView, RecyclerView rvList) {
    this.rootView = rootView;
    this.rvList = rvList;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static PaymentTypeSelectBottomsheetBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static PaymentTypeSelectBottomsheetBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The root is never attached here; attachment happens only through addView below, so when
    // attachToParent is true parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.payment_type_select_bottomsheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PaymentTypeSelectBottomsheetBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.rvList;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      // Casting assumes the bound view is a LinearLayout; any other view type throws
      // ClassCastException.
      return new PaymentTypeSelectBottomsheetBinding((LinearLayout) rootView, rvList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
