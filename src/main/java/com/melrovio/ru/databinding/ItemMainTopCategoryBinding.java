/*
 * Binds a LinearLayout row holding an ImageView and a TextView, both found by id. The inflate
 * overloads inflate the layout and pass the root to bind. bind looks up each child in order and
 * throws if one is missing, so a returned binding always has both views.
 */
package com.melrovio.ru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrovio.ru.R;

public final class ItemMainTopCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivMainCategory;

  @NonNull
  public final TextView tvMainCategory;

  private ItemMainTopCategoryBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivMainCategory, @NonNull TextView tvMainCategory) {
    this.rootView = rootView;
    this.ivMainCategory = ivMainCategory;
    this.tvMainCategory = tvMainCategory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainTopCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainTopCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the root take layout parameters from the parent without being
    // attached. The optional addView then attaches it, which throws if parent is null.
    View root = inflater.inflate(R.layout.item_main_top_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainTopCategoryBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // Lookups run in order, so if both children are absent the exception names ivMainCategory,
      // the first one checked.
      id = R.id.ivMainCategory;
      ImageView ivMainCategory = ViewBindings.findChildViewById(rootView, id);
      if (ivMainCategory == null) {
        break missingId;
      }

      id = R.id.tvMainCategory;
      TextView tvMainCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvMainCategory == null) {
        break missingId;
      }

      return new ItemMainTopCategoryBinding((LinearLayout) rootView, ivMainCategory,
          tvMainCategory);
    }
    // getResourceName turns the numeric id into a readable package:type/name string for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
