/*
 * Binds the item_work_day_regular_3 layout, a MaterialCardView root holding tvTitle. inflate
 * creates the card and passes it to bind, which resolves tvTitle by ID and refuses to build a
 * holder without it.
 */
package com.melrovio.ru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.melrovio.ru.R;

public final class ItemWorkDayRegular3Binding implements ViewBinding {
  /**
   * Holds the card returned by getRoot. The cast in bind rejects any root that is not a
   * MaterialCardView with ClassCastException.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView tvTitle;

  private ItemWorkDayRegular3Binding(@NonNull MaterialCardView rootView,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWorkDayRegular3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWorkDayRegular3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps root pointing at the card. Attaching is left to addView, and a
    // true flag with a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.item_work_day_regular_3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWorkDayRegular3Binding bind(@NonNull View rootView) {
    // id keeps the view being looked up so a missing one can be reported by name.
    int id;
    // id is set before the lookup, so when tvTitle is absent the break leaves id holding
    // R.id.tvTitle for the message below.
    missingId: {
      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemWorkDayRegular3Binding((MaterialCardView) rootView, tvTitle);
    }
    // Turns the missing ID into a readable resource name before throwing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
