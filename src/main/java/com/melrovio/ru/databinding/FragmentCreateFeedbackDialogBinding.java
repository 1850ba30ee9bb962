/*
 * Binds the fragment_create_feedback_dialog layout to six references, one of which is the
 * ScrollView root itself, exposed again under its own public field. Both inflate overloads end in
 * bind. bind finds the other five children by id and throws a NullPointerException naming the
 * first missing one. getRoot and svDialogFeedback return the same ScrollView.
 */
package com.melrovio.ru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.melrovio.ru.R;
import com.melrovio.ru.base.views.ProgressButton;
import com.willy.ratingbar.BaseRatingBar;

public final class FragmentCreateFeedbackDialogBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ProgressButton pbCreate;

  @NonNull
  public final BaseRatingBar rbQuantityConsultation;

  /**
   * Same object as rootView. bind takes it from the root by cast instead of searching children,
   * which gives public field access to the root while rootView stays behind getRoot.
   */
  @NonNull
  public final ScrollView svDialogFeedback;

  @NonNull
  public final TextInputLayout tilComment;

  @NonNull
  public final TextView tvOperator;

  @NonNull
  public final TextView tvSubject;

  /**
   * Receives the root twice, once as rootView and once as svDialogFeedback. Both are the identical
   * instance bind passes in.
   */
  private FragmentCreateFeedbackDialogBinding(@NonNull ScrollView rootView,
      @NonNull ProgressButton pbCreate, @NonNull BaseRatingBar rbQuantityConsultation,
      @NonNull ScrollView svDialogFeedback, @NonNull TextInputLayout tilComment,
      @NonNull TextView tvOperator, @NonNull TextView tvSubject) {
    this.rootView = rootView;
    this.pbCreate = pbCreate;
    this.rbQuantityConsultation = rbQuantityConsultation;
    this.svDialogFeedback = svDialogFeedback;
    this.tilComment = tilComment;
    this.tvOperator = tvOperator;
    this.tvSubject = tvSubject;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreateFeedbackDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params during inflation. Attaching happens by hand, and a null
   * parent with attachToParent true throws at addView.
   */
  @NonNull
  public static FragmentCreateFeedbackDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_create_feedback_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreateFeedbackDialogBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.pbCreate;
      ProgressButton pbCreate = ViewBindings.findChildViewById(rootView, id);
      if (pbCreate == null) {
        break missingId;
      }

      id = R.id.rbQuantityConsultation;
      BaseRatingBar rbQuantityConsultation = ViewBindings.findChildViewById(rootView, id);
      if (rbQuantityConsultation == null) {
        break missingId;
      }

      // The root is used directly rather than looked up, so this step cannot break out. If the
      // root is not a ScrollView, the cast throws ClassCastException here, before the tilComment,
      // tvOperator and tvSubject lookups run.
      ScrollView svDialogFeedback = (ScrollView) rootView;

      id = R.id.tilComment;
      TextInputLayout tilComment = ViewBindings.findChildViewById(rootView, id);
      if (tilComment == null) {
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

      return new FragmentCreateFeedbackDialogBinding((ScrollView) rootView, pbCreate,
          rbQuantityConsultation, svDialogFeedback, tilComment, tvOperator, tvSubject);
    }
    // Example: with pbCreate and rbQuantityConsultation found but tvOperator absent, id holds
    // R.id.tvOperator here, and tvSubject is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
