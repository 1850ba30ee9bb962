/*
 * Gives typed access to the views of the item_consultant_grid_regular_1 layout: a rating bar, an
 * avatar image and three text views inside a ConstraintLayout. Either inflate overload creates the
 * tree and passes its root to bind. bind checks each required child in turn and builds an instance
 * only when every one exists. Otherwise it throws, naming the first missing id. All fields are
 * final and set once in the private constructor.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrovio.ru.R;

public final class ItemConsultantGridRegular1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object as rootView, exposed under the container name the layout gives it.
   */
  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final RatingBar rbRating;

  @NonNull
  public final ImageView sdvAvatar;

  @NonNull
  public final TextView tvFullName;

  @NonNull
  public final TextView tvRatingCount;

  @NonNull
  public final TextView tvStatus;

  private ItemConsultantGridRegular1Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContainer, @NonNull RatingBar rbRating,
      @NonNull ImageView sdvAvatar, @NonNull TextView tvFullName, @NonNull TextView tvRatingCount,
      @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.clContainer = clContainer;
    this.rbRating = rbRating;
    this.sdvAvatar = sdvAvatar;
    this.tvFullName = tvFullName;
    this.tvRatingCount = tvRatingCount;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemConsultantGridRegular1Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // detached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConsultantGridRegular1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed to the inflater. When attachToParent is true, the root is added with
    // addView instead, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_consultant_grid_regular_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConsultantGridRegular1Binding bind(@NonNull View rootView) {
    // clContainer is not looked up as a child. It is the root itself cast, so a root that is not a
    // ConstraintLayout fails here with a ClassCastException.
    ConstraintLayout clContainer = (ConstraintLayout) rootView;

    int id;
    // Lookups run in a fixed order, and the first null ends the block. If both rbRating and
    // tvStatus are absent, the message names rbRating only.
    missingId: {
      RatingBar rbRating = ViewBindings.findChildViewById(rootView, R.id.rbRating);
      if (rbRating == null) {
        id = R.id.rbRating;
        break missingId;
      }

      ImageView sdvAvatar = ViewBindings.findChildViewById(rootView, R.id.sdvAvatar);
      if (sdvAvatar == null) {
        id = R.id.sdvAvatar;
        break missingId;
      }

      TextView tvFullName = ViewBindings.findChildViewById(rootView, R.id.tvFullName);
      if (tvFullName == null) {
        id = R.id.tvFullName;
        break missingId;
      }

      TextView tvRatingCount = ViewBindings.findChildViewById(rootView, R.id.tvRatingCount);
      if (tvRatingCount == null) {
        id = R.id.tvRatingCount;
        break missingId;
      }

      TextView tvStatus = ViewBindings.findChildViewById(rootView, R.id.tvStatus);
      if (tvStatus == null) {
        id = R.id.tvStatus;
        break missingId;
      }

      return new ItemConsultantGridRegular1Binding((ConstraintLayout) rootView, clContainer, rbRating,
          sdvAvatar, tvFullName, tvRatingCount, tvStatus);
    }
    // This is reached only through a break, with id holding the missing view's resource id. That
    // id is turned into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
