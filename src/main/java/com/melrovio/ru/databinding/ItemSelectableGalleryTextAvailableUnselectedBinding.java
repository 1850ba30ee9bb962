/*
 * Turns a LinearLayout-rooted layout into an object holding its two required TextViews, by
 * inflating the layout resource or by binding a view already inflated elsewhere. The private
 * constructor is reached only from bind, after both lookups succeed, so neither field is ever
 * null. A view tree missing either text view raises NullPointerException rather than yielding a
 * partly bound holder.
 */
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

public final class ItemSelectableGalleryTextAvailableUnselectedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvBottomTitle;

  @NonNull
  public final TextView tvTopTitle;

  private ItemSelectableGalleryTextAvailableUnselectedBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvBottomTitle, @NonNull TextView tvTopTitle) {
    this.rootView = rootView;
    this.tvBottomTitle = tvBottomTitle;
    this.tvTopTitle = tvTopTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectableGalleryTextAvailableUnselectedBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Null parent and no attach: the root comes back detached, for callers that add it themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectableGalleryTextAvailableUnselectedBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching through inflate would make it return the parent, so addView below does it and bind
    // still receives the inflated root.
    View root = inflater.inflate(R.layout.item_selectable_gallery_text_available_unselected, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectableGalleryTextAvailableUnselectedBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      TextView tvBottomTitle = ViewBindings.findChildViewById(rootView, R.id.tvBottomTitle);
      if (tvBottomTitle == null) {
        id = R.id.tvBottomTitle;
        break missingId;
      }

      TextView tvTopTitle = ViewBindings.findChildViewById(rootView, R.id.tvTopTitle);
      if (tvTopTitle == null) {
        id = R.id.tvTopTitle;
        break missingId;
      }

      // The cast requires the view passed to bind to be a LinearLayout; otherwise it throws
      // ClassCastException.
      return new ItemSelectableGalleryTextAvailableUnselectedBinding((LinearLayout) rootView,
          tvBottomTitle, tvTopTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
