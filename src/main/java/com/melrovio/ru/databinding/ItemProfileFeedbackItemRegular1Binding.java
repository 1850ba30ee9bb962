/*
 * Binds item_profile_feedback_item_regular_1, a MaterialCardView root holding a RatingBar, an
 * ImageView sdvAvatar and four TextViews: tvComment, tvCreateDate, tvName and tvSubcategory.
 * inflate produces the card and passes it to bind, which looks up the six children in order. bind
 * hands them to the private constructor, which stores each in a public final field. A binding
 * therefore exists only when all six views were found, and callers read or fill the views through
 * these fields.
 */
package com.melrovio.ru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.melrovio.ru.R;

public final class ItemProfileFeedbackItemRegular1Binding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final RatingBar rbRating;

  @NonNull
  public final ImageView sdvAvatar;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvCreateDate;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSubcategory;

  private ItemProfileFeedbackItemRegular1Binding(@NonNull MaterialCardView rootView,
      @NonNull RatingBar rbRating, @NonNull ImageView sdvAvatar, @NonNull TextView tvComment,
      @NonNull TextView tvCreateDate, @NonNull TextView tvName, @NonNull TextView tvSubcategory) {
    this.rootView = rootView;
    this.rbRating = rbRating;
    this.sdvAvatar = sdvAvatar;
    this.tvComment = tvComment;
    this.tvCreateDate = tvCreateDate;
    this.tvName = tvName;
    this.tvSubcategory = tvSubcategory;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProfileFeedbackItemRegular1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProfileFeedbackItemRegular1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation; the card stays unattached until the
    // optional addView, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_profile_feedback_item_regular_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProfileFeedbackItemRegular1Binding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // Six lookups share one id variable, and whichever is running when a null is met leaves its
      // id there. For example, a missing tvName after four successes leaves R.id.tvName and skips
      // tvSubcategory.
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

      id = R.id.tvSubcategory;
      TextView tvSubcategory = ViewBindings.findChildViewById(rootView, id);
      if (tvSubcategory == null) {
        break missingId;
      }

      return new ItemProfileFeedbackItemRegular1Binding((MaterialCardView) rootView, rbRating,
          sdvAvatar, tvComment, tvCreateDate, tvName, tvSubcategory);
    }
    // Reached only by a break; the resource name replaces the bare integer so the failure message
    // reads as an id name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
