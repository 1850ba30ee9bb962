/*
 * Binds a ConstraintLayout row holding a FrameLayout, four TextViews and a plain View, each looked
 * up by id. Both inflate overloads inflate the layout and pass its root to bind. bind checks the
 * six children in a fixed order and builds the binding only when all are found, so none of its
 * public fields is null. Otherwise it throws a NullPointerException naming the first missing id.
 */
package com.melrovio.ru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrovio.ru.R;

public final class ItemNotificationHolderUsualBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flStatusCircle;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvConsultantName;

  @NonNull
  public final TextView tvStatus;

  /**
   * Exposed as a plain View, so callers get only View methods for it.
   */
  @NonNull
  public final View vStatusCircle;

  private ItemNotificationHolderUsualBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flStatusCircle, @NonNull TextView textView, @NonNull TextView tvComment,
      @NonNull TextView tvConsultantName, @NonNull TextView tvStatus, @NonNull View vStatusCircle) {
    this.rootView = rootView;
    this.flStatusCircle = flStatusCircle;
    this.textView = textView;
    this.tvComment = tvComment;
    this.tvConsultantName = tvConsultantName;
    this.tvStatus = tvStatus;
    this.vStatusCircle = vStatusCircle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNotificationHolderUsualBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNotificationHolderUsualBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent without attaching, so the root takes layout parameters from the
    // parent. The following addView attaches it and needs parent to be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_notification_holder_usual, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNotificationHolderUsualBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // The checks run in the order flStatusCircle, textView, tvComment, tvConsultantName,
      // tvStatus, vStatusCircle. If tvStatus and textView were both missing, the message would
      // name textView, since it is checked first.
      id = R.id.flStatusCircle;
      // findChildViewById returns null when no descendant has the id. A view with the id but of
      // another class fails the cast with ClassCastException.
      FrameLayout flStatusCircle = ViewBindings.findChildViewById(rootView, id);
      if (flStatusCircle == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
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

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.vStatusCircle;
      View vStatusCircle = ViewBindings.findChildViewById(rootView, id);
      if (vStatusCircle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws.
      return new ItemNotificationHolderUsualBinding((ConstraintLayout) rootView, flStatusCircle,
          textView, tvComment, tvConsultantName, tvStatus, vStatusCircle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
