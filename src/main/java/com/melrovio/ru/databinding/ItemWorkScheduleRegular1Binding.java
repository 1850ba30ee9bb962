/*
 * Binds the item_work_schedule_regular_1 layout: a MaterialCardView root holding a remove button
 * plus title and subtitle text views. The inflate overloads create the card and hand it to bind.
 * bind resolves the three children by ID in turn and only then builds the holder, so each public
 * field is set once and is never null.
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

public final class ItemWorkScheduleRegular1Binding implements ViewBinding {
  /**
   * Cast from the view given to bind. A root that is not a MaterialCardView throws
   * ClassCastException before any holder exists.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageButton ibRemove;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  private ItemWorkScheduleRegular1Binding(@NonNull MaterialCardView rootView,
      @NonNull ImageButton ibRemove, @NonNull TextView tvSubTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ibRemove = ibRemove;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWorkScheduleRegular1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWorkScheduleRegular1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached lets addView decide attachment and keeps root pointing at the card. A
    // true flag with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.item_work_schedule_regular_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWorkScheduleRegular1Binding bind(@NonNull View rootView) {
    // id keeps the view being looked up so a missing one can be reported by name.
    int id;
    // Checks run in the order ibRemove, tvSubTitle, tvTitle. If ibRemove and tvTitle are both
    // missing, the break happens at ibRemove, so only that ID is reported.
    missingId: {
      id = R.id.ibRemove;
      ImageButton ibRemove = ViewBindings.findChildViewById(rootView, id);
      if (ibRemove == null) {
        break missingId;
      }

      id = R.id.tvSubTitle;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemWorkScheduleRegular1Binding((MaterialCardView) rootView, ibRemove, tvSubTitle,
          tvTitle);
    }
    // Resolves the last assigned ID, the first missing view, to its resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
