/*
 * Holds the ConstraintLayout root of item_notification_regular_4 and seven child views found by
 * id, so callers can set them without searching the tree again. Both inflate overloads create the
 * tree and hand it to bind. bind checks each child in turn and builds the instance only once all
 * are present; otherwise it throws, so no binding exists with a null field.
 */
package com.melrovio.ru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrovio.ru.R;

public final class ItemNotificationRegular4Binding implements ViewBinding {
  /**
   * Outermost view of the inflated layout; the public fields point at its descendants.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llHeaderContainer;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvConsultantName;

  @NonNull
  public final TextView tvRatingCount;

  @NonNull
  public final TextView tvReceivedDate;

  @NonNull
  public final TextView tvSubjectTitle;

  @NonNull
  public final View viewStarRating;

  /**
   * Only bind calls this, after confirming every argument is non-null.
   */
  private ItemNotificationRegular4Binding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llHeaderContainer, @NonNull TextView tvComment,
      @NonNull TextView tvConsultantName, @NonNull TextView tvRatingCount,
      @NonNull TextView tvReceivedDate, @NonNull TextView tvSubjectTitle,
      @NonNull View viewStarRating) {
    this.rootView = rootView;
    this.llHeaderContainer = llHeaderContainer;
    this.tvComment = tvComment;
    this.tvConsultantName = tvConsultantName;
    this.tvRatingCount = tvRatingCount;
    this.tvReceivedDate = tvReceivedDate;
    this.tvSubjectTitle = tvSubjectTitle;
    this.viewStarRating = viewStarRating;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut that inflates without a parent and without attaching.
   */
  @NonNull
  public static ItemNotificationRegular4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNotificationRegular4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag makes inflate return the layout root, not parent; attaching, when requested,
    // happens separately on the next lines.
    View root = inflater.inflate(R.layout.item_notification_regular_4, parent, false);
    // Needs a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be this layout's ConstraintLayout root, or the cast at the return fails with
   * ClassCastException.
   */
  @NonNull
  public static ItemNotificationRegular4Binding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Breaking out keeps id at the first view that could not be found; for example, a layout
    // lacking tvComment stops here before tvConsultantName is even looked up.
    missingId: {
      id = R.id.llHeaderContainer;
      LinearLayout llHeaderContainer = ViewBindings.findChildViewById(rootView, id);
      if (llHeaderContainer == null) {
        break missingId;
      }

      id = R.id.tvComment;
      TextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tvConsultantName;
      TextView tvConsultantName = ViewBindings.findChildViewById(rootView, id);
      if (tvConsultantName == null) {
        break missingId;
      }

      id = R.id.tvRatingCount;
      TextView tvRatingCount = ViewBindings.findChildViewById(rootView, id);
      if (tvRatingCount == null) {
        break missingId;
      }

      id = R.id.tvReceivedDate;
      TextView tvReceivedDate = ViewBindings.findChildViewById(rootView, id);
      if (tvReceivedDate == null) {
        break missingId;
      }

      id = R.id.tvSubjectTitle;
      TextView tvSubjectTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubjectTitle == null) {
        break missingId;
      }

      // Declared as plain View, so a view of any class with this id is accepted; the typed lookups
      // above would instead fail with ClassCastException if their id pointed at a view of the
      // wrong class.
      id = R.id.viewStarRating;
      View viewStarRating = ViewBindings.findChildViewById(rootView, id);
      if (viewStarRating == null) {
        break missingId;
      }

      return new ItemNotificationRegular4Binding((ConstraintLayout) rootView, llHeaderContainer,
          tvComment, tvConsultantName, tvRatingCount, tvReceivedDate, tvSubjectTitle,
          viewStarRating);
    }
    // Runs only after a break; the resource name gives a readable id in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
