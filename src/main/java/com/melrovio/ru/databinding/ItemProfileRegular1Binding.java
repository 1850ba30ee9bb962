/*
 * Inflates item_profile_regular_1 or binds an existing copy, exposing its RelativeLayout root, the
 * ImageView sdvImage and the TextView tvTitle. Both inflate methods route through bind, so every
 * binding handed out has both children found. Otherwise a NullPointerException names the missing
 * id.
 */
package com.melrovio.ru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrovio.ru.R;

public final class ItemProfileRegular1Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView sdvImage;

  @NonNull
  public final TextView tvTitle;

  private ItemProfileRegular1Binding(@NonNull RelativeLayout rootView,
      @NonNull ImageView sdvImage, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.sdvImage = sdvImage;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProfileRegular1Binding inflate(@NonNull LayoutInflater inflater) {
    // A shortcut for a detached view with no parent from which to derive layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProfileRegular1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_profile_regular_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProfileRegular1Binding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump to the shared error path below. On success,
    // the return inside the block skips that path entirely.
    missingId: {
      id = R.id.sdvImage;
      ImageView sdvImage = ViewBindings.findChildViewById(rootView, id);
      if (sdvImage == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here.
      return new ItemProfileRegular1Binding((RelativeLayout) rootView, sdvImage, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
