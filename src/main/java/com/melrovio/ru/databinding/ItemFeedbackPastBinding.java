package com.melrovio.ru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrovio.ru.R;
import com.willy.ratingbar.BaseRatingBar;

/**
 * Binds R.layout.item_feedback_past: subject, operator and the BaseRatingBar
 * rbQuantityConsultation.
 */
public final class ItemFeedbackPastBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BaseRatingBar rbQuantityConsultation;

  @NonNull
  public final TextView tvOperator;

  @NonNull
  public final TextView tvSubject;

  private ItemFeedbackPastBinding(@NonNull LinearLayout rootView,
      @NonNull BaseRatingBar rbQuantityConsultation, @NonNull TextView tvOperator,
      @NonNull TextView tvSubject) {
    this.rootView = rootView;
    this.rbQuantityConsultation = rbQuantityConsultation;
    this.tvOperator = tvOperator;
    this.tvSubject = tvSubject;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeedbackPastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeedbackPastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_feedback_past, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeedbackPastBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rbQuantityConsultation;
      BaseRatingBar rbQuantityConsultation = ViewBindings.findChildViewById(rootView, id);
      if (rbQuantityConsultation == null) {
        break missingId;
      }

      id = R.id.tvOperator;
      TextView tvOperator = ViewBindings.findChildViewById(rootView, id);
      if (tvOperator == null) {
        break missingId;
      }

      id = R.id.tvSubject;
      TextView tvSubject = ViewBindings.findChildViewById(rootView, id);
      if (tvSubject == null) {
        break missingId;
      }

      return new ItemFeedbackPastBinding((LinearLayout) rootView, rbQuantityConsultation,
          tvOperator, tvSubject);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
