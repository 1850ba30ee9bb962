/*
 * Binds the item_consultant_regular layout, which shows a consultant's avatar, name, rating,
 * consultation count and a status view under a ConstraintLayout root. inflate creates the view
 * tree and passes its root to bind. bind requires all five children before creating the holder,
 * keeps them in final fields, and otherwise throws naming the first id not found. Unlike the grid
 * variants, no container field aliases the root, which is reachable only through getRoot.
 */
package com.melrovio.ru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.melrovio.ru.R;

public final class ItemConsultantRegularBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView sivConsultantAvatar;

  @NonNull
  public final TextView tvConsultantName;

  @NonNull
  public final TextView tvConsultantRating;

  @NonNull
  public final TextView tvConsultationCount;

  /**
   * This is typed as plain View, so any view class carrying this id satisfies the lookup.
   */
  @NonNull
  public final View vConsultantStatus;

  private ItemConsultantRegularBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView sivConsultantAvatar, @NonNull TextView tvConsultantName,
      @NonNull TextView tvConsultantRating, @NonNull TextView tvConsultationCount,
      @NonNull View vConsultantStatus) {
    this.rootView = rootView;
    this.sivConsultantAvatar = sivConsultantAvatar;
    this.tvConsultantName = tvConsultantName;
    this.tvConsultantRating = tvConsultantRating;
    this.tvConsultationCount = tvConsultationCount;
    this.vConsultantStatus = vConsultantStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemConsultantRegularBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConsultantRegularBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here. The addView below performs the attach, and it needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_consultant_regular, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConsultantRegularBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first null. A layout lacking both sivConsultantAvatar and
    // vConsultantStatus reports sivConsultantAvatar.
    missingId: {
      // The target type comes from the variable, so the view with this id must be a
      // ShapeableImageView or a ClassCastException follows.
      ShapeableImageView sivConsultantAvatar = ViewBindings.findChildViewById(rootView, R.id.sivConsultantAvatar);
      if (sivConsultantAvatar == null) {
        id = R.id.sivConsultantAvatar;
        break missingId;
      }

      TextView tvConsultantName = ViewBindings.findChildViewById(rootView, R.id.tvConsultantName);
      if (tvConsultantName == null) {
        id = R.id.tvConsultantName;
        break missingId;
      }

      TextView tvConsultantRating = ViewBindings.findChildViewById(rootView, R.id.tvConsultantRating);
      if (tvConsultantRating == null) {
        id = R.id.tvConsultantRating;
        break missingId;
      }

      TextView tvConsultationCount = ViewBindings.findChildViewById(rootView, R.id.tvConsultationCount);
      if (tvConsultationCount == null) {
        id = R.id.tvConsultationCount;
        break missingId;
      }

      View vConsultantStatus = ViewBindings.findChildViewById(rootView, R.id.vConsultantStatus);
      if (vConsultantStatus == null) {
        id = R.id.vConsultantStatus;
        break missingId;
      }

      // The root is cast only here, after all lookups succeed, so a wrong root type surfaces as a
      // ClassCastException rather than a missing-view error.
      return new ItemConsultantRegularBinding((ConstraintLayout) rootView, sivConsultantAvatar,
          tvConsultantName, tvConsultantRating, tvConsultationCount, vConsultantStatus);
    }
    // This runs only on the break path. id holds the missing child's resource id, which is
    // resolved to its name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
