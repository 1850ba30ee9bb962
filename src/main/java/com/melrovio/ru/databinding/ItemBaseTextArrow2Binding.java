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

/**
 * Binds R.layout.item_base_text_arrow_2: tvCategory above tvSubcategory.
 */
public final class ItemBaseTextArrow2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvSubcategory;

  private ItemBaseTextArrow2Binding(@NonNull LinearLayout rootView, @NonNull TextView tvCategory,
      @NonNull TextView tvSubcategory) {
    this.rootView = rootView;
    this.tvCategory = tvCategory;
    this.tvSubcategory = tvSubcategory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBaseTextArrow2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBaseTextArrow2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_base_text_arrow_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBaseTextArrow2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvCategory;
      TextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.tvSubcategory;
      TextView tvSubcategory = ViewBindings.findChildViewById(rootView, id);
      if (tvSubcategory == null) {
        break missingId;
      }

      return new ItemBaseTextArrow2Binding((LinearLayout) rootView, tvCategory, tvSubcategory);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
