/*
 * Binds the fragment_create_feedback layout, rooted in a ScrollView, to five children: two
 * ProgressButtons, two BaseRatingBar widgets from the willy ratingbar library and a
 * TextInputLayout. inflate builds the tree and passes it to bind. bind looks each child up by id
 * and either stores them through the private constructor or throws a NullPointerException naming
 * the first absent id.
 */
package com.melrovio.ru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.melrovio.ru.R;
import com.melrovio.ru.base.views.ProgressButton;
import com.willy.ratingbar.BaseRatingBar;

public final class FragmentCreateFeedbackBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ProgressButton pbConsultationAbsence;

  @NonNull
  public final ProgressButton pbCreate;

  @NonNull
  public final BaseRatingBar rbQuantityCall;

  @NonNull
  public final BaseRatingBar rbQuantityConsultation;

  @NonNull
  public final TextInputLayout tilComment;

  /**
   * Only bind calls this, so every argument is already known to be non-null.
   */
  private FragmentCreateFeedbackBinding(@NonNull ScrollView rootView,
      @NonNull ProgressButton pbConsultationAbsence, @NonNull ProgressButton pbCreate,
      @NonNull BaseRatingBar rbQuantityCall, @NonNull BaseRatingBar rbQuantityConsultation,
      @NonNull TextInputLayout tilComment) {
    this.rootView = rootView;
    this.pbConsultationAbsence = pbConsultationAbsence;
    this.pbCreate = pbCreate;
    this.rbQuantityCall = rbQuantityCall;
    this.rbQuantityConsultation = rbQuantityConsultation;
    this.tilComment = tilComment;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreateFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against the parent for layout params without attaching, then adds the root itself
   * only when attachToParent is true. A null parent in that case throws at addView.
   */
  @NonNull
  public static FragmentCreateFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_create_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order, pbConsultationAbsence first and tilComment last. Only the first
   * missing id reaches the error.
   */
  @NonNull
  public static FragmentCreateFeedbackBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.pbConsultationAbsence;
      ProgressButton pbConsultationAbsence = ViewBindings.findChildViewById(rootView, id);
      if (pbConsultationAbsence == null) {
        break missingId;
      }

      id = R.id.pbCreate;
      ProgressButton pbCreate = ViewBindings.findChildViewById(rootView, id);
      if (pbCreate == null) {
        break missingId;
      }

      id = R.id.rbQuantityCall;
      BaseRatingBar rbQuantityCall = ViewBindings.findChildViewById(rootView, id);
      if (rbQuantityCall == null) {
        break missingId;
      }

      id = R.id.rbQuantityConsultation;
      BaseRatingBar rbQuantityConsultation = ViewBindings.findChildViewById(rootView, id);
      if (rbQuantityConsultation == null) {
        break missingId;
      }

      id = R.id.tilComment;
      TextInputLayout tilComment = ViewBindings.findChildViewById(rootView, id);
      if (tilComment == null) {
        break missingId;
      }

      // The ScrollView cast comes last, so a wrong root type is reported only when all five
      // children exist.
      return new FragmentCreateFeedbackBinding((ScrollView) rootView, pbConsultationAbsence,
          pbCreate, rbQuantityCall, rbQuantityConsultation, tilComment);
    }
    // Example: if both ProgressButtons are found but rbQuantityCall is not, id is
    // R.id.rbQuantityCall here, and rbQuantityConsultation and tilComment are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
