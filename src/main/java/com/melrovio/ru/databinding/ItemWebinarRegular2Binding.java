/*
 * Holds typed references to the views of the item_webinar_regular_2 layout: a MaterialCardView
 * root, one remove button and five text views. Both inflate overloads end in bind. bind finds each
 * child by ID and builds the holder only when all six are present, so a returned holder never has
 * a null field.
 */
package com.melrovio.ru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.melrovio.ru.R;

public final class ItemWebinarRegular2Binding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot. bind casts the view it is given to MaterialCardView,
   * so a layout with another root type fails there with ClassCastException.
   */
  @NonNull
  private final MaterialCardView rootView;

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

  private ItemWebinarRegular2Binding(@NonNull MaterialCardView rootView,
      @NonNull ImageButton ibRemove, @NonNull TextView tvCost, @NonNull TextView tvDate,
      @NonNull TextView tvDescription, @NonNull TextView tvMembersLimit,
      @NonNull TextView tvTitle) {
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
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWebinarRegular2Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout params from the XML are not applied and the view stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWebinarRegular2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached even when attachToParent is true, and parent is passed only
    // so the root gets matching layout params. The separate addView then attaches it, so the
    // returned root stays the card and not the parent.
    View root = inflater.inflate(R.layout.item_webinar_regular_2, parent, false);
    // A true flag with a null parent fails at addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWebinarRegular2Binding bind(@NonNull View rootView) {
    // id keeps the view being looked up so a missing one can be reported by name.
    int id;
    // Lookups run in field order and stop at the first miss. For example, if tvDate is absent, the
    // break leaves id at R.id.tvDate and tvDescription onward is never searched.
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

      return new ItemWebinarRegular2Binding((MaterialCardView) rootView, ibRemove, tvCost, tvDate,
          tvDescription, tvMembersLimit, tvTitle);
    }
    // Reached only after a break. The ID is turned into its resource name, in package:id/name
    // form, so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
