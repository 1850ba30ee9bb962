package com.melrovio.ru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrovio.ru.R;

/**
 * Binds R.layout.item_webinar_list_total_regular_1: consultant, rating and details of one webinar.
 */
public final class ItemWebinarListTotalRegular1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RatingBar rbRating;

  @NonNull
  public final ImageView sdvAvatar;

  @NonNull
  public final TextView tvConsultantName;

  @NonNull
  public final TextView tvConsultationCost;

  @NonNull
  public final TextView tvConsultationDate;

  @NonNull
  public final TextView tvDescriptionValue;

  @NonNull
  public final TextView tvMembersCount;

  @NonNull
  public final TextView tvSubcategoryName;

  private ItemWebinarListTotalRegular1Binding(@NonNull LinearLayout rootView,
      @NonNull RatingBar rbRating, @NonNull ImageView sdvAvatar, @NonNull TextView tvConsultantName,
      @NonNull TextView tvConsultationCost, @NonNull TextView tvConsultationDate,
      @NonNull TextView tvDescriptionValue, @NonNull TextView tvMembersCount,
      @NonNull TextView tvSubcategoryName) {
    this.rootView = rootView;
    this.rbRating = rbRating;
    this.sdvAvatar = sdvAvatar;
    this.tvConsultantName = tvConsultantName;
    this.tvConsultationCost = tvConsultationCost;
    this.tvConsultationDate = tvConsultationDate;
    this.tvDescriptionValue = tvDescriptionValue;
    this.tvMembersCount = tvMembersCount;
    this.tvSubcategoryName = tvSubcategoryName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWebinarListTotalRegular1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWebinarListTotalRegular1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_webinar_list_total_regular_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWebinarListTotalRegular1Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rbRating;
      RatingBar rbRating = ViewBindings.findChildViewById(rootView, id);
      if (rbRating == null) {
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

      id = R.id.tvDescriptionValue;
      TextView tvDescriptionValue = ViewBindings.findChildViewById(rootView, id);
      if (tvDescriptionValue == null) {
        break missingId;
      }

      id = R.id.tvMembersCount;
      TextView tvMembersCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMembersCount == null) {
        break missingId;
      }

      id = R.id.tvSubcategoryName;
      TextView tvSubcategoryName = ViewBindings.findChildViewById(rootView, id);
      if (tvSubcategoryName == null) {
        break missingId;
      }

      return new ItemWebinarListTotalRegular1Binding((LinearLayout) rootView, rbRating, sdvAvatar,
          tvConsultantName, tvConsultationCost, tvConsultationDate, tvDescriptionValue,
          tvMembersCount, tvSubcategoryName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
