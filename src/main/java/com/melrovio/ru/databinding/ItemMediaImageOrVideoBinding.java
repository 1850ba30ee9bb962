/*
 * Binds a SquareLayout cell holding a view with id checkbox, an ImageView thumbnail and a
 * TextView, all looked up by id. The inflate overloads inflate the layout and then call bind. bind
 * checks the three children in order and throws on the first one missing.
 */
package com.melrovio.ru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrovio.ru.R;
import com.melrovio.ru.features.chat.personal.adapter.SquareLayout;

public final class ItemMediaImageOrVideoBinding implements ViewBinding {
  @NonNull
  private final SquareLayout rootView;

  /**
   * Typed as a plain View, so the binding exposes only View methods for it, whatever class the
   * layout declares.
   */
  @NonNull
  public final View checkbox;

  @NonNull
  public final ImageView ivThumbnail;

  @NonNull
  public final TextView tvVideoLength;

  private ItemMediaImageOrVideoBinding(@NonNull SquareLayout rootView, @NonNull View checkbox,
      @NonNull ImageView ivThumbnail, @NonNull TextView tvVideoLength) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.ivThumbnail = ivThumbnail;
    this.tvVideoLength = tvVideoLength;
  }

  @Override
  @NonNull
  public SquareLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMediaImageOrVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMediaImageOrVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent without attaching, so the root gets layout parameters from the
    // parent. A true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_media_image_or_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMediaImageOrVideoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.checkbox;
      View checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.ivThumbnail;
      ImageView ivThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (ivThumbnail == null) {
        break missingId;
      }

      id = R.id.tvVideoLength;
      TextView tvVideoLength = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoLength == null) {
        break missingId;
      }

      // The root is cast to SquareLayout, so binding a view whose root is another type throws
      // ClassCastException.
      return new ItemMediaImageOrVideoBinding((SquareLayout) rootView, checkbox, ivThumbnail,
          tvVideoLength);
    }
    // Reached only through a break, with id naming the first lookup that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
