/*
 * Keeps typed references to the views of the item_history_consultation_regular_3 layout: a
 * RelativeLayout root holding a CustomStartConsultationView, a RatingBar, a nested RelativeLayout,
 * an ImageView and six TextViews. Callers get a binding either by inflating through one of the two
 * inflate overloads or by passing an existing tree to bind, and both routes end in bind. bind
 * checks the ten children one by one. It returns a binding only if every lookup succeeds, and
 * otherwise throws a NullPointerException naming the first id that was not found.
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
import com.melrovio.ru.features.profileConsultant.views.CustomStartConsultationView;

public final class ItemHistoryConsultationRegular3Binding implements ViewBinding {
  /**
   * The same object that was passed to bind, stored after the RelativeLayout cast and exposed only
   * through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed CustomStartConsultationView, so the view carrying R.id.pbAction in this layout must be
   * that class or a subclass, or assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CustomStartConsultationView pbAction;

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
   * Reached only from bind, which guarantees that every argument is non-null by the time it is
   * called.
   */
  private ItemHistoryConsultationRegular3Binding(@NonNull RelativeLayout rootView,
      @NonNull CustomStartConsultationView pbAction, @NonNull RatingBar rbRating,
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
  public static ItemHistoryConsultationRegular3Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, leaving the root free of parent-supplied
    // layout params.
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches by itself, and parent is used only to derive layout params. The
   * explicit addView that follows means attachToParent set to true is valid only with a non-null
   * parent.
   */
  @NonNull
  public static ItemHistoryConsultationRegular3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_history_consultation_regular_3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHistoryConsultationRegular3Binding bind(@NonNull View rootView) {
    // Lookups run in a fixed order, and id is updated just before each one. A break from the
    // labeled block therefore leaves id equal to the first id whose view is absent.
    int id;
    missingId: {
      id = R.id.pbAction;
      CustomStartConsultationView pbAction = ViewBindings.findChildViewById(rootView, id);
      if (pbAction == null) {
        break missingId;
      }

      // Example: if pbAction resolves but no view has R.id.rbRating, control jumps past the return
      // with id set to R.id.rbRating.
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

      // All ten children were found; the root must also be a RelativeLayout for this cast to
      // succeed.
      return new ItemHistoryConsultationRegular3Binding((RelativeLayout) rootView, pbAction, rbRating,
          rlContainer1, sdvAvatar, tvConsultantName, tvConsultantTitle, tvConsultationCost,
          tvConsultationDate, tvSubcategoryName, tvType);
    }
    // Resolves the numeric id into its full resource name so the thrown message identifies the
    // absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
