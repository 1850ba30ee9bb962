/*
 * Keeps typed references to the views of the item_history_consultation_regular_2 layout: a
 * RelativeLayout root holding a RatingBar, a nested RelativeLayout, an ImageView and six
 * TextViews, with no pbAction view. The inflate overloads build the tree and hand it to bind,
 * which can also wrap a tree inflated elsewhere. bind resolves the nine children in order and
 * throws a NullPointerException carrying the resource name of the first one it cannot find.
 * Because of that check, a binding is never returned with a null field.
 */
package com.melrovio.ru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrovio.ru.R;

public final class ItemHistoryConsultationRegular2Binding implements ViewBinding {
  /**
   * Private; callers reach the root only through getRoot, which returns this same instance each
   * time.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RatingBar rbRating;

  @NonNull
  public final RelativeLayout rlContainer1;

  @NonNull
  public final ImageView sdvAvatar;

  @NonNull
  public final TextView tvConsultantName;

  @NonNull
  public final TextView tvConsultantTitle;

  @NonNull
  public final TextView tvConsultationCost;

  @NonNull
  public final TextView tvConsultationDate;

  @NonNull
  public final TextView tvSubcategoryName;

  @NonNull
  public final TextView tvType;

  /**
   * Only bind calls this, after confirming that none of the nine child lookups returned null.
   */
  private ItemHistoryConsultationRegular2Binding(@NonNull RelativeLayout rootView,
      @NonNull RatingBar rbRating, @NonNull RelativeLayout rlContainer1,
      @NonNull ImageView sdvAvatar, @NonNull TextView tvConsultantName,
      @NonNull TextView tvConsultantTitle, @NonNull TextView tvConsultationCost,
      @NonNull TextView tvConsultationDate, @NonNull TextView tvSubcategoryName,
      @NonNull TextView tvType) {
    this.rootView = rootView;
    this.rbRating = rbRating;
    this.rlContainer1 = rlContainer1;
    this.sdvAvatar = sdvAvatar;
    this.tvConsultantName = tvConsultantName;
    this.tvConsultantTitle = tvConsultantTitle;
    this.tvConsultationCost = tvConsultationCost;
    this.tvConsultationDate = tvConsultationDate;
    this.tvSubcategoryName = tvSubcategoryName;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHistoryConsultationRegular2Binding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attachment, so the root carries no parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, so parent only shapes the layout params. Because
   * addView is called explicitly, attachToParent set to true needs a non-null parent.
   */
  @NonNull
  public static ItemHistoryConsultationRegular2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_history_consultation_regular_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHistoryConsultationRegular2Binding bind(@NonNull View rootView) {
    // id is assigned before each lookup so that, after a break out of the labeled block, it still
    // holds the id that was not found.
    int id;
    missingId: {
      id = R.id.rbRating;
      RatingBar rbRating = ViewBindings.findChildViewById(rootView, id);
      if (rbRating == null) {
        break missingId;
      }

      // Example: rbRating is found but rlContainer1 is absent, so the checks stop here, the
      // exception names rlContainer1, and the later views are never searched.
      id = R.id.rlContainer1;
      RelativeLayout rlContainer1 = ViewBindings.findChildViewById(rootView, id);
      if (rlContainer1 == null) {
        break missingId;
      }

      id = R.id.sdvAvatar;
      ImageView sdvAvatar = ViewBindings.findChildViewById(rootView, id);
      if (sdvAvatar == null) {
        break missingId;
      }

      id = R.id.tvConsultantName;
      TextView tvConsultantName = ViewBindings.findChildViewById(rootView, id);
      if (tvConsultantName == null) {
        break missingId;
      }

      id = R.id.tvConsultantTitle;
      TextView tvConsultantTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvConsultantTitle == null) {
        break missingId;
      }

      id = R.id.tvConsultationCost;
      TextView tvConsultationCost = ViewBindings.findChildViewById(rootView, id);
      if (tvConsultationCost == null) {
        break missingId;
      }

      id = R.id.tvConsultationDate;
      TextView tvConsultationDate = ViewBindings.findChildViewById(rootView, id);
      if (tvConsultationDate == null) {
        break missingId;
      }

      id = R.id.tvSubcategoryName;
      TextView tvSubcategoryName = ViewBindings.findChildViewById(rootView, id);
      if (tvSubcategoryName == null) {
        break missingId;
      }

      id = R.id.tvType;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; rootView must itself be a RelativeLayout or the
      // cast throws ClassCastException.
      return new ItemHistoryConsultationRegular2Binding((RelativeLayout) rootView, rbRating,
          rlContainer1, sdvAvatar, tvConsultantName, tvConsultantTitle, tvConsultationCost,
          tvConsultationDate, tvSubcategoryName, tvType);
    }
    // The numeric id is turned into its full resource name so the message points to the missing
    // view in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
