/*
 * Binds a layout whose root view is itself the RecyclerView of payment types, so no child lookup
 * is needed. inflate creates that view and bind wraps it.
 */
package com.melrovio.ru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.melrovio.ru.R;

public final class SelectPaymentTypeBottomSheetBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView rvList;

  private SelectPaymentTypeBottomSheetBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView rvList) {
    this.rootView = rootView;
    this.rvList = rvList;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectPaymentTypeBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectPaymentTypeBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.select_payment_type_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectPaymentTypeBottomSheetBinding bind(@NonNull View rootView) {
    // With no children to look up, a null root is the only failure checked here, apart from the
    // cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // rvList and rootView are the same object. The cast throws ClassCastException if the inflated
    // root is not a RecyclerView.
    RecyclerView rvList = (RecyclerView) rootView;

    return new SelectPaymentTypeBottomSheetBinding((RecyclerView) rootView, rvList);
  }
}
