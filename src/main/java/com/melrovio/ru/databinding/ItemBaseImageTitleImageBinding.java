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

/**
 * Binds R.layout.item_base_image_title_image: tvTitle between ivImageLeft and ivImageRight.
 */
public final class ItemBaseImageTitleImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivImageLeft;

  @NonNull
  public final ImageView ivImageRight;

  @NonNull
  public final TextView tvTitle;

  private ItemBaseImageTitleImageBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivImageLeft, @NonNull ImageView ivImageRight, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivImageLeft = ivImageLeft;
    this.ivImageRight = ivImageRight;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBaseImageTitleImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBaseImageTitleImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_base_image_title_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBaseImageTitleImageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivImageLeft;
      ImageView ivImageLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivImageLeft == null) {
        break missingId;
      }

      id = R.id.ivImageRight;
      ImageView ivImageRight = ViewBindings.findChildViewById(rootView, id);
      if (ivImageRight == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemBaseImageTitleImageBinding((LinearLayout) rootView, ivImageLeft, ivImageRight,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
