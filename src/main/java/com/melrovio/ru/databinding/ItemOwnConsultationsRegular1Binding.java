/*
 * Binds item_own_consultations_regular_1, a RelativeLayout root holding seven views: a RatingBar,
 * a nested RelativeLayout, an ImageView and four TextViews. The inflate overloads build the tree
 * and pass it to bind. bind finds each view by id in field order and creates the binding only if
 * all seven exist; otherwise it reports the first missing id in a NullPointerException.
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

public final class ItemOwnConsultationsRegular1Binding implements ViewBinding {
  /**
   * The root view; getRoot is its only accessor.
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
  public final TextView tvConsultationCost;

  @NonNull
  public final TextView tvConsultationDate;

  @NonNull
  public final TextView tvSubcategoryName;

  @NonNull
  public final TextView tvUserName;

  /**
   * bind is the sole caller, so every argument arrives non-null.
   */
  private ItemOwnConsultationsRegular1Binding(@NonNull RelativeLayout rootView,
      @NonNull RatingBar rbRating, @NonNull RelativeLayout rlContainer1,
      @NonNull ImageView sdvAvatar, @NonNull TextView tvConsultationCost,
      @NonNull TextView tvConsultationDate, @NonNull TextView tvSubcategoryName,
      @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.rbRating = rbRating;
    this.rlContainer1 = rlContainer1;
    this.sdvAvatar = sdvAvatar;
    this.tvConsultationCost = tvConsultationCost;
    this.tvConsultationDate = tvConsultationDate;
    this.tvSubcategoryName = tvSubcategoryName;
    this.tvUserName = tvUserName;
  }

  /**
   * Always returns the root captured in bind.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent and no attachment; layout_ attributes on the root then have no container to
   * resolve against.
   */
  @NonNull
  public static ItemOwnConsultationsRegular1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOwnConsultationsRegular1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root instead of parent, which bind needs;
    // parent, if given, still shapes the root's layout params.
    View root = inflater.inflate(R.layout.item_own_consultations_regular_1, parent, false);
    // A true attachToParent needs a non-null parent for addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView is expected to be the RelativeLayout root; any other class causes ClassCastException
   * at the final cast.
   */
  @NonNull
  public static ItemOwnConsultationsRegular1Binding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // On any null lookup, break skips to the throw with id left at that view. For instance, if
    // tvConsultationDate is missing, tvSubcategoryName and tvUserName are never looked up.
    missingId: {
      id = R.id.rbRating;
      RatingBar rbRating = ViewBindings.findChildViewById(rootView, id);
      if (rbRating == null) {
        break missingId;
      }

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

      id = R.id.tvUserName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      return new ItemOwnConsultationsRegular1Binding((RelativeLayout) rootView, rbRating,
          rlContainer1, sdvAvatar, tvConsultationCost, tvConsultationDate, tvSubcategoryName,
          tvUserName);
    }
    // The resource name replaces the raw integer in the message so the missing view can be
    // identified.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
