/*
 * Binds the new_item_profile_regular_1 layout, whose only view is a RecyclerView root. rvList is
 * that same root, so bind just checks and casts the view it receives.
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

public final class NewItemProfileRegular1Binding implements ViewBinding {
  /**
   * The same object as rvList, returned by getRoot.
   */
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView rvList;

  private NewItemProfileRegular1Binding(@NonNull RecyclerView rootView,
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
  public static NewItemProfileRegular1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewItemProfileRegular1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies only layout params here. Attaching happens through addView, when requested.
    View root = inflater.inflate(R.layout.new_item_profile_regular_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewItemProfileRegular1Binding bind(@NonNull View rootView) {
    // An explicit null check, since no child lookup would otherwise reject a null view.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a RecyclerView.
    RecyclerView rvList = (RecyclerView) rootView;

    return new NewItemProfileRegular1Binding((RecyclerView) rootView, rvList);
  }
}
