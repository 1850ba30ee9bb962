/*
 * Wraps an inflated item_notification_regular_3 layout, holding its RelativeLayout root and eleven
 * child views found by id so callers can fill them without repeated lookups. Either inflate
 * overload builds the view tree and passes it to bind. bind can also be called directly on a tree
 * inflated elsewhere. It looks up each required child in a fixed order and only then calls the
 * private constructor. A missing child makes bind throw instead of returning a partly filled
 * binding, so every public field is non-null once an instance exists.
 */
package com.melrovio.ru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrovio.ru.R;

public final class ItemNotificationRegular3Binding implements ViewBinding {
  /**
   * Root of the inflated tree, readable only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayout llHeader;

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
  public final TextView tvFeedbackClientName;

  @NonNull
  public final TextView tvFeedbackName;

  @NonNull
  public final TextView tvSubcategoryName;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so bind is the only route to an instance and each argument has already passed its
   * null check there.
   */
  private ItemNotificationRegular3Binding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivIcon, @NonNull LinearLayout llHeader, @NonNull RatingBar rbRating,
      @NonNull RelativeLayout rlContainer1, @NonNull ImageView sdvAvatar,
      @NonNull TextView tvConsultationCost, @NonNull TextView tvConsultationDate,
      @NonNull TextView tvFeedbackClientName, @NonNull TextView tvFeedbackName,
      @NonNull TextView tvSubcategoryName, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.llHeader = llHeader;
    this.rbRating = rbRating;
    this.rlContainer1 = rlContainer1;
    this.sdvAvatar = sdvAvatar;
    this.tvConsultationCost = tvConsultationCost;
    this.tvConsultationDate = tvConsultationDate;
    this.tvFeedbackClientName = tvFeedbackClientName;
    this.tvFeedbackName = tvFeedbackName;
    this.tvSubcategoryName = tvSubcategoryName;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the same root view on every call: the view a caller places in its hierarchy, while the
   * public fields give direct access to its children.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes have no container to resolve against, so callers
   * that need them should use the three-argument form.
   */
  @NonNull
  public static ItemNotificationRegular3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNotificationRegular3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout's own root rather than parent, so bind receives the
    // view it expects; parent is still used to build the root's layout params.
    View root = inflater.inflate(R.layout.item_notification_regular_3, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNotificationRegular3Binding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // A break leaves this block with id still holding the view that was not found, skipping the
    // return and reaching the throw. Lookups run in field order, so if both rbRating and tvTitle
    // were absent the message would name rbRating.
    missingId: {
      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.llHeader;
      LinearLayout llHeader = ViewBindings.findChildViewById(rootView, id);
      if (llHeader == null) {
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

      id = R.id.tvFeedbackClientName;
      TextView tvFeedbackClientName = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedbackClientName == null) {
        break missingId;
      }

      id = R.id.tvFeedbackName;
      TextView tvFeedbackName = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedbackName == null) {
        break missingId;
      }

      id = R.id.tvSubcategoryName;
      TextView tvSubcategoryName = ViewBindings.findChildViewById(rootView, id);
      if (tvSubcategoryName == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires rootView itself to be a RelativeLayout; any other root class throws
      // ClassCastException here even though every child was found.
      return new ItemNotificationRegular3Binding((RelativeLayout) rootView, ivIcon, llHeader,
          rbRating, rlContainer1, sdvAvatar, tvConsultationCost, tvConsultationDate,
          tvFeedbackClientName, tvFeedbackName, tvSubcategoryName, tvTitle);
    }
    // getResourceName turns the numeric id into its full package:id/name form so the error names
    // the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
