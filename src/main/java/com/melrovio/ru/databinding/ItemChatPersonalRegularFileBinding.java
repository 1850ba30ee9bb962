package com.melrovio.ru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.melrovio.ru.R;

/**
 * Binds R.layout.item_chat_personal_regular_file: the image bubble fl, whose FrameLayout params the
 * row sets, holding sivChatImage.
 */
public final class ItemChatPersonalRegularFileBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout fl;

  @NonNull
  public final ShapeableImageView sivChatImage;

  private ItemChatPersonalRegularFileBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout fl,
      @NonNull ShapeableImageView sivChatImage) {
    this.rootView = rootView;
    this.fl = fl;
    this.sivChatImage = sivChatImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatPersonalRegularFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatPersonalRegularFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_chat_personal_regular_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatPersonalRegularFileBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fl;
      FrameLayout fl = ViewBindings.findChildViewById(rootView, id);
      if (fl == null) {
        break missingId;
      }

      id = R.id.sivChatImage;
      ShapeableImageView sivChatImage = ViewBindings.findChildViewById(rootView, id);
      if (sivChatImage == null) {
        break missingId;
      }

      return new ItemChatPersonalRegularFileBinding((FrameLayout) rootView, fl, sivChatImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
