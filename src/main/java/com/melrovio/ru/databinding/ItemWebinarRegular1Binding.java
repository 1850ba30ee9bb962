package com.melrovio.ru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrovio.ru.R;

/**
 * Binds R.layout.item_webinar_regular_1: one of the consultant's webinars with the remove button.
 */
public final class ItemWebinarRegular1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton ibRemove;

  @NonNull
  public final TextView tvCost;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvMembersLimit;

  @NonNull
  public final TextView tvTitle;

  private ItemWebinarRegular1Binding(@NonNull LinearLayout rootView, @NonNull ImageButton ibRemove,
      @NonNull TextView tvCost, @NonNull TextView tvDate, @NonNull TextView tvDescription,
      @NonNull TextView tvMembersLimit, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ibRemove = ibRemove;
    this.tvCost = tvCost;
    this.tvDate = tvDate;
    this.tvDescription = tvDescription;
    this.tvMembersLimit = tvMembersLimit;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWebinarRegular1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWebinarRegular1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_webinar_regular_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWebinarRegular1Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ibRemove;
      ImageButton ibRemove = ViewBindings.findChildViewById(rootView, id);
      if (ibRemove == null) {
        break missingId;
      }

      id = R.id.tvCost;
      TextView tvCost = ViewBindings.findChildViewById(rootView, id);
      if (tvCost == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvMembersLimit;
      TextView tvMembersLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvMembersLimit == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemWebinarRegular1Binding((LinearLayout) rootView, ibRemove, tvCost, tvDate,
          tvDescription, tvMembersLimit, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
