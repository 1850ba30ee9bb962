/*
 * Inflates the item_profile_feedback_item_regular_2 layout, or wraps an existing copy of it, into
 * an object holding typed references to its MaterialCardView root and six child views. Both
 * inflate overloads end in bind, the only place an instance is built, so every binding holds all
 * six references non-null. bind looks each child up by id under the root and throws at the first
 * one that is absent.
 */
package com.melrovio.ru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.melrovio.ru.R;

public final class ItemProfileFeedbackItemRegular2Binding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView sdvAvatar;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvCreateDate;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNotRating;

  @NonNull
  public final TextView tvSubcategory;

  private ItemProfileFeedbackItemRegular2Binding(@NonNull MaterialCardView rootView,
      @NonNull ImageView sdvAvatar, @NonNull TextView tvComment, @NonNull TextView tvCreateDate,
      @NonNull TextView tvName, @NonNull TextView tvNotRating, @NonNull TextView tvSubcategory) {
    this.rootView = rootView;
    this.sdvAvatar = sdvAvatar;
    this.tvComment = tvComment;
    this.tvCreateDate = tvCreateDate;
    this.tvName = tvName;
    this.tvNotRating = tvNotRating;
    this.tvSubcategory = tvSubcategory;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProfileFeedbackItemRegular2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProfileFeedbackItemRegular2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it returns the layout root rather than the parent, and bind
    // receives the right view. A given parent still supplies layout params. Attaching is done by
    // addView, which throws NullPointerException when attachToParent is true but parent is null.
    View root = inflater.inflate(R.layout.item_profile_feedback_item_regular_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProfileFeedbackItemRegular2Binding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it holds the first absent view. Lookups run
    // from sdvAvatar to tvSubcategory in field order.
    missingId: {
      id = R.id.sdvAvatar;
      ImageView sdvAvatar = ViewBindings.findChildViewById(rootView, id);
      if (sdvAvatar == null) {
        break missingId;
      }

      id = R.id.tvComment;
      TextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tvCreateDate;
      TextView tvCreateDate = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateDate == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvNotRating;
      TextView tvNotRating = ViewBindings.findChildViewById(rootView, id);
      if (tvNotRating == null) {
        break missingId;
      }

      id = R.id.tvSubcategory;
      TextView tvSubcategory = ViewBindings.findChildViewById(rootView, id);
      if (tvSubcategory == null) {
        break missingId;
      }

      // The root must be a MaterialCardView; a root of another type throws ClassCastException
      // here.
      return new ItemProfileFeedbackItemRegular2Binding((MaterialCardView) rootView, sdvAvatar,
          tvComment, tvCreateDate, tvName, tvNotRating, tvSubcategory);
    }
    // The numeric id is turned into its resource name for the message. For example, a layout
    // lacking only tvName passes three lookups and then fails naming tvName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
