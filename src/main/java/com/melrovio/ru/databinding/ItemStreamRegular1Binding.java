/*
 * Binds layout item_stream_regular_1, a MaterialCardView with a remove button and three text
 * views. inflate creates the tree and forwards the root to bind. bind finds ibRemove, tvDate,
 * tvDescription and tvTitle in that order and throws if any one is absent.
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

public final class ItemStreamRegular1Binding implements ViewBinding {
  /**
   * The root card. bind casts the layout root to MaterialCardView, so a different root type fails
   * with a ClassCastException.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageButton ibRemove;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, with all four children already found.
   */
  private ItemStreamRegular1Binding(@NonNull MaterialCardView rootView,
      @NonNull ImageButton ibRemove, @NonNull TextView tvDate, @NonNull TextView tvDescription,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ibRemove = ibRemove;
    this.tvDate = tvDate;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStreamRegular1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStreamRegular1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot false returns the layout's root rather than the parent. The parent
    // still shapes the root's layout params.
    View root = inflater.inflate(R.layout.item_stream_regular_1, parent, false);
    // attachToParent true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStreamRegular1Binding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it names the child that was not found.
    int id;
    // The first null lookup breaks here and skips the return. With tvDate and tvTitle both
    // missing, only tvDate is reported.
    missingId: {
      id = R.id.ibRemove;
      ImageButton ibRemove = ViewBindings.findChildViewById(rootView, id);
      if (ibRemove == null) {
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

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemStreamRegular1Binding((MaterialCardView) rootView, ibRemove, tvDate,
          tvDescription, tvTitle);
    }
    // Converts the id to its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
