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
 * Binds R.layout.item_chat_personal_regular_pdf_not_mine: the other side's PDF bubble, at the
 * start.
 */
public final class ItemChatPersonalRegularPdfNotMineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvPdfDescription;

  @NonNull
  public final TextView tvPdfName;

  private ItemChatPersonalRegularPdfNotMineBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvPdfDescription, @NonNull TextView tvPdfName) {
    this.rootView = rootView;
    this.tvPdfDescription = tvPdfDescription;
    this.tvPdfName = tvPdfName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatPersonalRegularPdfNotMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatPersonalRegularPdfNotMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_chat_personal_regular_pdf_not_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatPersonalRegularPdfNotMineBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvPdfDescription;
      TextView tvPdfDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvPdfDescription == null) {
        break missingId;
      }

      id = R.id.tvPdfName;
      TextView tvPdfName = ViewBindings.findChildViewById(rootView, id);
      if (tvPdfName == null) {
        break missingId;
      }

      return new ItemChatPersonalRegularPdfNotMineBinding((LinearLayout) rootView, tvPdfDescription,
          tvPdfName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
