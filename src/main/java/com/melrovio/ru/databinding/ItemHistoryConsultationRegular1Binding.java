/*
 * Keeps typed references to the views of the item_history_consultation_regular_1 layout: a
 * RelativeLayout root holding a ProgressButton, a RatingBar, a nested RelativeLayout, an ImageView
 * and six TextViews. Both inflate overloads build the view tree and pass it to bind, and bind can
 * also wrap a tree that already exists. bind looks up each child by id in a fixed order and builds
 * the binding only when all ten are present. Otherwise it throws a NullPointerException naming the
 * first absent id. All fields are final, so a binding stays tied to the one tree it was built
 * from.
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
import com.melrovio.ru.base.views.ProgressButton;

public final class ItemHistoryConsultationRegular1Binding implements ViewBinding {
  /**
   * The view handed to bind, cast to RelativeLayout; it is private and reached only through
   * getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Looked up by R.id.pbAction; a view with that id but of another class makes bind throw
   * ClassCastException when the result is assigned.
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
  public final TextView tvConsultationCost;

  @NonNull
  public final TextView tvConsultationDate;

  @NonNull
  public final TextView tvSubcategoryName;

  @NonNull
  public final TextView tvType;

  /**
   * Private, so every instance comes from bind after all ten child lookups have been checked for
   * null.
   */
  private ItemHistoryConsultationRegular1Binding(@NonNull RelativeLayout rootView,
      @NonNull ProgressButton pbAction, @NonNull RatingBar rbRating,
      @NonNull RelativeLayout rlContainer1, @NonNull ImageView sdvAvatar,
      @NonNull TextView tvConsultantName, @NonNull TextView tvConsultantTitle,
      @NonNull TextView tvConsultationCost, @NonNull TextView tvConsultationDate,
      @NonNull TextView tvSubcategoryName, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.pbAction = pbAction;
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
  public static ItemHistoryConsultationRegular1Binding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no parent-specific layout params and stays detached.
    return inflate(inflater, null, false);
  }

  /**
   * The parent is given to the inflater only to produce matching layout params, and attaching is
   * always left to the inflater's caller. Attachment happens through addView afterwards, so
   * attachToParent set to true requires a non-null parent.
   */
  @NonNull
  public static ItemHistoryConsultationRegular1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_history_consultation_regular_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each step stores the id before its lookup. When a lookup returns null and the labeled block is
   * left early, id still names exactly the view that was absent.
   */
  @NonNull
  public static ItemHistoryConsultationRegular1Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.pbAction;
      ProgressButton pbAction = ViewBindings.findChildViewById(rootView, id);
      if (pbAction == null) {
        break missingId;
      }

      // Example: pbAction is found but rbRating is absent, so id stays R.id.rbRating and the
      // remaining lookups are skipped.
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

      // Reached only after all ten lookups succeed; the cast assumes the layout root itself is a
      // RelativeLayout.
      return new ItemHistoryConsultationRegular1Binding((RelativeLayout) rootView, pbAction, rbRating,
          rlContainer1, sdvAvatar, tvConsultantName, tvConsultantTitle, tvConsultationCost,
          tvConsultationDate, tvSubcategoryName, tvType);
    }
    // Converts the numeric id into its package:type/entry resource name so the exception message
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
