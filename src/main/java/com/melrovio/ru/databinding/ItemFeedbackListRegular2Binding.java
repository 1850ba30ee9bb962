/*
 * Gives typed access to the item_feedback_list_regular_2 layout, a MaterialCardView root holding
 * an ImageView and five TextViews. inflate creates the tree and passes its root to bind, which
 * looks up the six children by id. bind builds the binding only when all six are found; otherwise
 * it throws with the name of the first one missing. The instance only holds references and sets no
 * content.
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

public final class ItemFeedbackListRegular2Binding implements ViewBinding {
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

  private ItemFeedbackListRegular2Binding(@NonNull MaterialCardView rootView,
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
  public static ItemFeedbackListRegular2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeedbackListRegular2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed so the card receives layout params that fit that container, while attaching
    // is left to addView. If attachToParent is true and parent is null, addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_feedback_list_regular_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeedbackListRegular2Binding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be reported by name.
    int id;
    // The six lookups run in field order, sdvAvatar first. Each assigns id before searching, so a
    // break leaves id pointing at the view that was not found, for example R.id.tvName when only
    // the name view is missing.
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

      // All six children were found at this point. The cast requires the layout root to be a
      // MaterialCardView; otherwise ClassCastException follows.
      return new ItemFeedbackListRegular2Binding((MaterialCardView) rootView, sdvAvatar, tvComment,
          tvCreateDate, tvName, tvNotRating, tvSubcategory);
    }
    // getResourceName maps the int id back to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
