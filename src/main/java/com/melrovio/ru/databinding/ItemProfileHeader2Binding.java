/*
 * Inflates item_profile_header_2 or binds an existing copy into an object with its RelativeLayout
 * root, the ImageView sdvAvatar and the TextView tvPhone. The inflate overloads funnel into bind,
 * so callers get either a binding with both children found or an exception. No partial binding is
 * returned.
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

public final class ItemProfileHeader2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView sdvAvatar;

  @NonNull
  public final TextView tvPhone;

  private ItemProfileHeader2Binding(@NonNull RelativeLayout rootView, @NonNull ImageView sdvAvatar,
      @NonNull TextView tvPhone) {
    this.rootView = rootView;
    this.sdvAvatar = sdvAvatar;
    this.tvPhone = tvPhone;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProfileHeader2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProfileHeader2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the inflater returns the layout root itself. If the inflater attached, it
    // would return the parent, and bind would receive the container instead of this layout's root.
    View root = inflater.inflate(R.layout.item_profile_header_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProfileHeader2Binding bind(@NonNull View rootView) {
    int id;
    // sdvAvatar is looked up before tvPhone, so when both are absent the exception names
    // sdvAvatar.
    missingId: {
      id = R.id.sdvAvatar;
      ImageView sdvAvatar = ViewBindings.findChildViewById(rootView, id);
      if (sdvAvatar == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      return new ItemProfileHeader2Binding((RelativeLayout) rootView, sdvAvatar, tvPhone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
