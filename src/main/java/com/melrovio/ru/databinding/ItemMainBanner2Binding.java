/*
 * Binds item_main_banner_2, a LinearLayout root with a ProgressButton, a banner image, and title
 * and message texts. Instances come only from bind, reached directly or through inflate; bind
 * checks the four children in order and throws on the first absent one, otherwise all four fields
 * are non-null.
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
import com.melrovio.ru.base.views.ProgressButton;

public final class ItemMainBanner2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressButton pbAction;

  @NonNull
  public final ImageView sdvBanner;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTitle;

  private ItemMainBanner2Binding(@NonNull LinearLayout rootView, @NonNull ProgressButton pbAction,
      @NonNull ImageView sdvBanner, @NonNull TextView tvMessage, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.pbAction = pbAction;
    this.sdvBanner = sdvBanner;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainBanner2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainBanner2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so parent only provides layout params and the
    // inflated root is what bind receives.
    View root = inflater.inflate(R.layout.item_main_banner_2, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true; null here throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainBanner2Binding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // Leaving by break skips the return with id still set to the lookup that came back null.
    missingId: {
      id = R.id.pbAction;
      ProgressButton pbAction = ViewBindings.findChildViewById(rootView, id);
      if (pbAction == null) {
        break missingId;
      }

      id = R.id.sdvBanner;
      ImageView sdvBanner = ViewBindings.findChildViewById(rootView, id);
      if (sdvBanner == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all four lookups; the cast throws ClassCastException if the layout root
      // is not a LinearLayout.
      return new ItemMainBanner2Binding((LinearLayout) rootView, pbAction, sdvBanner, tvMessage,
          tvTitle);
    }
    // E.g. with pbAction and sdvBanner found but tvMessage absent, id is R.id.tvMessage and
    // tvTitle is never looked up; the message carries tvMessage's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
