/*
 * Inflates a ConstraintLayout-rooted layout and binds seven required child views: a LinearLayout,
 * five TextViews and one view typed only as View. Both inflate overloads delegate to bind, which
 * looks up the children one by one in a fixed order and constructs the holder only when all seven
 * are found. Any absence ends the lookup early with a NullPointerException naming the first
 * missing id, so a holder never carries a null field.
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

public final class ItemStreamBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llHeaderContainer;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvFollowersCount;

  @NonNull
  public final TextView tvScheduledTime;

  @NonNull
  public final TextView tvSpeakerInfo;

  @NonNull
  public final TextView tvStreamHeader;

  @NonNull
  public final View viewStarRating;

  /**
   * Reachable only from bind, after every lookup has returned non-null, which is what makes the
   * NonNull annotations on the fields hold.
   */
  private ItemStreamBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llHeaderContainer, @NonNull TextView tvComment,
      @NonNull TextView tvFollowersCount, @NonNull TextView tvScheduledTime,
      @NonNull TextView tvSpeakerInfo, @NonNull TextView tvStreamHeader,
      @NonNull View viewStarRating) {
    this.rootView = rootView;
    this.llHeaderContainer = llHeaderContainer;
    this.tvComment = tvComment;
    this.tvFollowersCount = tvFollowersCount;
    this.tvScheduledTime = tvScheduledTime;
    this.tvSpeakerInfo = tvSpeakerInfo;
    this.tvStreamHeader = tvStreamHeader;
    this.viewStarRating = viewStarRating;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStreamBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root unattached; callers add it to a container
    // themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStreamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching through the inflater would return parent instead of the new root, so attaching is
    // done by addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_stream, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStreamBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookup order decides which id is reported: if tvComment and tvSpeakerInfo are both
      // missing, the check here passes, the next one fails, and the message names tvComment.
      LinearLayout llHeaderContainer = ViewBindings.findChildViewById(rootView, R.id.llHeaderContainer);
      if (llHeaderContainer == null) {
        id = R.id.llHeaderContainer;
        break missingId;
      }

      TextView tvComment = ViewBindings.findChildViewById(rootView, R.id.tvComment);
      if (tvComment == null) {
        id = R.id.tvComment;
        break missingId;
      }

      TextView tvFollowersCount = ViewBindings.findChildViewById(rootView, R.id.tvFollowersCount);
      if (tvFollowersCount == null) {
        id = R.id.tvFollowersCount;
        break missingId;
      }

      TextView tvScheduledTime = ViewBindings.findChildViewById(rootView, R.id.tvScheduledTime);
      if (tvScheduledTime == null) {
        id = R.id.tvScheduledTime;
        break missingId;
      }

      TextView tvSpeakerInfo = ViewBindings.findChildViewById(rootView, R.id.tvSpeakerInfo);
      if (tvSpeakerInfo == null) {
        id = R.id.tvSpeakerInfo;
        break missingId;
      }

      TextView tvStreamHeader = ViewBindings.findChildViewById(rootView, R.id.tvStreamHeader);
      if (tvStreamHeader == null) {
        id = R.id.tvStreamHeader;
        break missingId;
      }

      // Typed as View, so whatever widget carries this id is accepted without a cast to a narrower
      // class.
      View viewStarRating = ViewBindings.findChildViewById(rootView, R.id.viewStarRating);
      if (viewStarRating == null) {
        id = R.id.viewStarRating;
        break missingId;
      }

      // Throws ClassCastException when the bound root is not a ConstraintLayout.
      return new ItemStreamBinding((ConstraintLayout) rootView, llHeaderContainer, tvComment,
          tvFollowersCount, tvScheduledTime, tvSpeakerInfo, tvStreamHeader, viewStarRating);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
