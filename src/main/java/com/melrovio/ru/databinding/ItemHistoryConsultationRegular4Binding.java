/*
 * Keeps typed references to the views of the item_history_consultation_regular_4 layout: a
 * RelativeLayout root holding a CustomStartConsultationView, a RatingBar, a nested RelativeLayout,
 * an ImageView and six TextViews. Both inflate overloads inflate the layout and then call bind,
 * which also accepts a tree created elsewhere. bind resolves each of the ten children by id in a
 * set order. If any one is missing, it stops at the first gap and throws a NullPointerException
 * with that id's resource name, so no binding with a null field is ever returned.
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

public final class ItemHistoryConsultationRegular4Binding implements ViewBinding {
  /**
   * The root as handed to bind, narrowed to RelativeLayout; private, with getRoot as its only
   * accessor.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Held as CustomStartConsultationView; if the view with R.id.pbAction is some other class,
   * assigning the lookup result in bind throws ClassCastException.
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
   * Private, leaving bind as the single place that creates instances, and bind does so only once
   * all ten lookups are non-null.
   */
  private ItemHistoryConsultationRegular4Binding(@NonNull RelativeLayout rootView,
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
  public static ItemHistoryConsultationRegular4Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  /**
   * The inflater's attach flag is fixed to false, so parent serves only to build suitable layout
   * params. Adding the root is done here through addView, which means attachToParent true needs
   * parent to be non-null.
   */
  @NonNull
  public static ItemHistoryConsultationRegular4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_history_consultation_regular_4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHistoryConsultationRegular4Binding bind(@NonNull View rootView) {
    // Because id is set right before each lookup, leaving the labeled block early keeps the id of
    // the view that could not be found.
    int id;
    missingId: {
      id = R.id.pbAction;
      CustomStartConsultationView pbAction = ViewBindings.findChildViewById(rootView, id);
      if (pbAction == null) {
        break missingId;
      }

      // Example: pbAction present and rbRating missing means id is R.id.rbRating when the block is
      // left, and none of the later children are looked up.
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

      // Runs only if no lookup failed; the cast requires the layout's root view to be a
      // RelativeLayout.
      return new ItemHistoryConsultationRegular4Binding((RelativeLayout) rootView, pbAction, rbRating,
          rlContainer1, sdvAvatar, tvConsultantName, tvConsultantTitle, tvConsultationCost,
          tvConsultationDate, tvSubcategoryName, tvType);
    }
    // Maps the numeric id to its full resource name so the exception message shows which view was
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
