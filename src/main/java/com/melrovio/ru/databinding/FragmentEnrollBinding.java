/*
 * Binds the fragment_enroll layout: a RelativeLayout root and seven required child views,
 * including a card, two ProgressButton instances, a RecyclerView and three TextViews. The inflate
 * overloads produce the view tree and delegate to bind, which fills the final fields only after
 * every lookup succeeds. The fields are final and set once in the private constructor, so a
 * binding keeps pointing at the same views for its whole life.
 */
package com.melrovio.ru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.melrovio.ru.R;
import com.melrovio.ru.base.views.ProgressButton;

public final class FragmentEnrollBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialCardView mcvSelectDate;

  @NonNull
  public final ProgressButton pbAction;

  /**
   * pbAction and pbSelectDateTime share the ProgressButton type and are told apart only by their
   * ids. Swapping the R.id values in bind would swap which field gets which button.
   */
  @NonNull
  public final ProgressButton pbSelectDateTime;

  @NonNull
  public final RecyclerView rvSubjects;

  @NonNull
  public final TextView tvDateTimeValue;

  @NonNull
  public final TextView tvSubjectTitle;

  @NonNull
  public final TextView tvTitleDate;

  private FragmentEnrollBinding(@NonNull final RelativeLayout rootView,
      @NonNull final MaterialCardView mcvSelectDate, @NonNull final ProgressButton pbAction,
      @NonNull final ProgressButton pbSelectDateTime, @NonNull final RecyclerView rvSubjects,
      @NonNull final TextView tvDateTimeValue, @NonNull final TextView tvSubjectTitle,
      @NonNull final TextView tvTitleDate) {
    this.rootView = rootView;
    this.mcvSelectDate = mcvSelectDate;
    this.pbAction = pbAction;
    this.pbSelectDateTime = pbSelectDateTime;
    this.rvSubjects = rvSubjects;
    this.tvDateTimeValue = tvDateTimeValue;
    this.tvSubjectTitle = tvSubjectTitle;
    this.tvTitleDate = tvTitleDate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEnrollBinding inflate(@NonNull final LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the addView branch is skipped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEnrollBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The third argument to the platform inflate is fixed at false. When attaching is asked for,
    // the addView call after inflation does it.
    final View root = inflater.inflate(R.layout.fragment_enroll, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEnrollBinding bind(@NonNull final View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Seven lookups in field order, each writing id before searching. If rvSubjects is missing,
    // the break leaves id equal to R.id.rvSubjects, the error names it, and the last three views
    // are never looked up.
    missingId: {
      id = R.id.mcvSelectDate;
      MaterialCardView mcvSelectDate = ViewBindings.findChildViewById(rootView, id);
      if (mcvSelectDate == null) {
        break missingId;
      }

      id = R.id.pbAction;
      ProgressButton pbAction = ViewBindings.findChildViewById(rootView, id);
      if (pbAction == null) {
        break missingId;
      }

      id = R.id.pbSelectDateTime;
      ProgressButton pbSelectDateTime = ViewBindings.findChildViewById(rootView, id);
      if (pbSelectDateTime == null) {
        break missingId;
      }

      id = R.id.rvSubjects;
      RecyclerView rvSubjects = ViewBindings.findChildViewById(rootView, id);
      if (rvSubjects == null) {
        break missingId;
      }

      id = R.id.tvDateTimeValue;
      TextView tvDateTimeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTimeValue == null) {
        break missingId;
      }

      id = R.id.tvSubjectTitle;
      TextView tvSubjectTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubjectTitle == null) {
        break missingId;
      }

      id = R.id.tvTitleDate;
      TextView tvTitleDate = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleDate == null) {
        break missingId;
      }

      return new FragmentEnrollBinding((RelativeLayout) rootView, mcvSelectDate, pbAction,
          pbSelectDateTime, rvSubjects, tvDateTimeValue, tvSubjectTitle, tvTitleDate);
    }
    // Builds the message from the resource name of the failing id. The throw means bind never
    // returns null.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
