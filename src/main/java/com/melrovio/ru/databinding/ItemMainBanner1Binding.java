/*
 * Binds the item_main_banner_1 layout: a LinearLayout root holding a ProgressButton and a banner
 * ImageView. inflate builds the tree and forwards it to bind, which finds both children or throws,
 * so a constructed binding holds two non-null views.
 */
package com.melrovio.ru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrovio.ru.R;
import com.melrovio.ru.base.views.ProgressButton;

public final class ItemMainBanner1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressButton pbAction;

  @NonNull
  public final ImageView sdvBanner;

  private ItemMainBanner1Binding(@NonNull LinearLayout rootView, @NonNull ProgressButton pbAction,
      @NonNull ImageView sdvBanner) {
    this.rootView = rootView;
    this.pbAction = pbAction;
    this.sdvBanner = sdvBanner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainBanner1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainBanner1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the returned view is the inflated root; a true attachToParent
    // then adds it to parent, which must not be null.
    View root = inflater.inflate(R.layout.item_main_banner_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainBanner1Binding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // A break leaves id at the child that was not found and skips the return.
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

      // The root cast throws ClassCastException if the layout root is not a LinearLayout.
      return new ItemMainBanner1Binding((LinearLayout) rootView, pbAction, sdvBanner);
    }
    // If pbAction is present but sdvBanner is not, id is R.id.sdvBanner and the message names it;
    // a missing pbAction stops before sdvBanner is checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
