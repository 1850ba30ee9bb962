/*
 * Binds the item_detail_composition_item layout, a lone TextView that serves as both root and
 * tvOption, so creating the binding needs no id lookup.
 */
package com.melrovio.ru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melrovio.ru.R;

public final class ItemDetailCompositionItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvOption;

  private ItemDetailCompositionItemBinding(@NonNull TextView rootView, @NonNull TextView tvOption) {
    this.rootView = rootView;
    this.tvOption = tvOption;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDetailCompositionItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form leaves the root detached and without container layout params; the
    // caller adds getRoot where needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDetailCompositionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_detail_composition_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDetailCompositionItemBinding bind(@NonNull View rootView) {
    // A null view is rejected here with the message rootView before it is cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Casting fails with ClassCastException if the view is not a TextView.
    TextView tvOption = (TextView) rootView;

    return new ItemDetailCompositionItemBinding((TextView) rootView, tvOption);
  }
}
