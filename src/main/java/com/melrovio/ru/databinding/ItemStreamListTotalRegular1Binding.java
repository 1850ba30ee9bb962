/*
 * Binds the card layout item_stream_list_total_regular_1 to typed references. inflate builds the
 * view tree from that layout and passes its root to bind. bind looks up eleven required children
 * by id and hands them, with the root, to the private constructor. A binding holds only final
 * references, so it stays tied to the one view tree it was made from, and getRoot gives back that
 * tree's MaterialCardView root.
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

import com.google.android.material.card.MaterialCardView;
import com.melrovio.ru.R;
import com.melrovio.ru.base.views.ProgressButton;

public final class ItemStreamListTotalRegular1Binding implements ViewBinding {
  /**
   * Private and reached through getRoot. Its type is fixed by the cast in bind, so a layout whose
   * root is not a MaterialCardView fails there with a ClassCastException.
   */
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Each public field is set once in the constructor and is never null once bind has returned.
   */
  @NonNull
  public final ProgressButton pbAction;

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
  public final TextView tvConsultationDate;

  @NonNull
  public final TextView tvDescriptionTitle;

  @NonNull
  public final TextView tvDescriptionValue;

  @NonNull
  public final TextView tvSubcategoryName;

  @NonNull
  public final TextView tvTag;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ItemStreamListTotalRegular1Binding(@NonNull MaterialCardView rootView,
      @NonNull ProgressButton pbAction, @NonNull RatingBar rbRating,
      @NonNull RelativeLayout rlContainer1, @NonNull ImageView sdvAvatar,
      @NonNull TextView tvConsultantName, @NonNull TextView tvConsultantTitle,
      @NonNull TextView tvConsultationDate, @NonNull TextView tvDescriptionTitle,
      @NonNull TextView tvDescriptionValue, @NonNull TextView tvSubcategoryName,
      @NonNull TextView tvTag) {
    this.rootView = rootView;
    this.pbAction = pbAction;
    this.rbRating = rbRating;
    this.rlContainer1 = rlContainer1;
    this.sdvAvatar = sdvAvatar;
    this.tvConsultantName = tvConsultantName;
    this.tvConsultantTitle = tvConsultantTitle;
    this.tvConsultationDate = tvConsultationDate;
    this.tvDescriptionTitle = tvDescriptionTitle;
    this.tvDescriptionValue = tvDescriptionValue;
    this.tvSubcategoryName = tvSubcategoryName;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStreamListTotalRegular1Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a parent and is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStreamListTotalRegular1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. attachToRoot
    // is false, so the call returns the layout's own root rather than the parent, and attaching is
    // done separately below.
    View root = inflater.inflate(R.layout.item_stream_list_total_regular_1, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStreamListTotalRegular1Binding bind(@NonNull View rootView) {
    // Each step sets this before it searches, so after a break it still holds the id of the view
    // that was not found.
    int id;
    // Labeled block: any failed lookup breaks to the error path below and skips the return. Views
    // are checked in this fixed order, so if pbAction and tvTag are both missing, only pbAction is
    // reported.
    missingId: {
      id = R.id.pbAction;
      // findChildViewById returns null when no view under rootView has this id. A view that has
      // the id but a different class fails with a ClassCastException at this assignment instead.
      ProgressButton pbAction = ViewBindings.findChildViewById(rootView, id);
      if (pbAction == null) {
        break missingId;
      }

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

      id = R.id.tvConsultationDate;
      TextView tvConsultationDate = ViewBindings.findChildViewById(rootView, id);
      if (tvConsultationDate == null) {
        break missingId;
      }

      id = R.id.tvDescriptionTitle;
      TextView tvDescriptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDescriptionTitle == null) {
        break missingId;
      }

      id = R.id.tvDescriptionValue;
      TextView tvDescriptionValue = ViewBindings.findChildViewById(rootView, id);
      if (tvDescriptionValue == null) {
        break missingId;
      }

      id = R.id.tvSubcategoryName;
      TextView tvSubcategoryName = ViewBindings.findChildViewById(rootView, id);
      if (tvSubcategoryName == null) {
        break missingId;
      }

      id = R.id.tvTag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      // Reached only when all eleven lookups found a view.
      return new ItemStreamListTotalRegular1Binding((MaterialCardView) rootView, pbAction, rbRating,
          rlContainer1, sdvAvatar, tvConsultantName, tvConsultantTitle, tvConsultationDate,
          tvDescriptionTitle, tvDescriptionValue, tvSubcategoryName, tvTag);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so a missing tvTag
    // gives a message ending in id/tvTag.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
