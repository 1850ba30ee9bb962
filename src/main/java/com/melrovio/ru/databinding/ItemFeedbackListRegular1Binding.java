/*
 * Holds typed references to the four TextViews of the item_feedback_list_regular_1 layout under
 * its ConstraintLayout root. Both inflate overloads end in bind, which resolves tvComment,
 * tvConsultantRating, tvCreateDate and tvSubcategory in that order. It hands them to the private
 * constructor, so every public field is set once and is never null on a returned binding.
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

import com.melrovio.ru.R;

public final class ItemFeedbackListRegular1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvConsultantRating;

  @NonNull
  public final TextView tvCreateDate;

  @NonNull
  public final TextView tvSubcategory;

  private ItemFeedbackListRegular1Binding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvComment, @NonNull TextView tvConsultantRating,
      @NonNull TextView tvCreateDate, @NonNull TextView tvSubcategory) {
    this.rootView = rootView;
    this.tvComment = tvComment;
    this.tvConsultantRating = tvConsultantRating;
    this.tvCreateDate = tvCreateDate;
    this.tvSubcategory = tvSubcategory;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeedbackListRegular1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeedbackListRegular1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach even when attachToParent is true, so the root is added
    // exactly once, by addView. That path needs a non-null parent.
    View root = inflater.inflate(R.layout.item_feedback_list_regular_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeedbackListRegular1Binding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be reported by name.
    int id;
    // Any null result breaks to the throw below. For example, a layout without tvCreateDate stops
    // at the third lookup with id = R.id.tvCreateDate, and tvSubcategory is never searched.
    missingId: {
      id = R.id.tvComment;
      TextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tvConsultantRating;
      TextView tvConsultantRating = ViewBindings.findChildViewById(rootView, id);
      if (tvConsultantRating == null) {
        break missingId;
      }

      id = R.id.tvCreateDate;
      TextView tvCreateDate = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateDate == null) {
        break missingId;
      }

      id = R.id.tvSubcategory;
      TextView tvSubcategory = ViewBindings.findChildViewById(rootView, id);
      if (tvSubcategory == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new ItemFeedbackListRegular1Binding((ConstraintLayout) rootView, tvComment,
          tvConsultantRating, tvCreateDate, tvSubcategory);
    }
    // id still holds the failed lookup, and its resource name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
