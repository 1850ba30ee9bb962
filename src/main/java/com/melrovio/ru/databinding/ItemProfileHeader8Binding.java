/*
 * Inflates item_profile_header_8 or binds an existing copy, exposing its LinearLayout root with
 * three LinearLayout groups and six TextViews. The inflate overloads delegate to bind, which
 * resolves the nine children one by one under the root. bind either returns a binding holding all
 * nine or throws a NullPointerException naming the first id not found. Because each reference is
 * final and taken from one view tree, a binding stays tied to that tree for its lifetime.
 */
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

public final class ItemProfileHeader8Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llConsultations;

  @NonNull
  public final LinearLayout llRatings;

  @NonNull
  public final LinearLayout llSubjects;

  @NonNull
  public final TextView tvConsultCount;

  @NonNull
  public final TextView tvConsultTitle;

  @NonNull
  public final TextView tvRatingCount;

  @NonNull
  public final TextView tvRatingSum;

  @NonNull
  public final TextView tvSubjectCount;

  @NonNull
  public final TextView tvSubjectTitle;

  /**
   * The constructor is private so that instances come only from bind, after every child has been
   * checked non-null.
   */
  private ItemProfileHeader8Binding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llConsultations, @NonNull LinearLayout llRatings,
      @NonNull LinearLayout llSubjects, @NonNull TextView tvConsultCount,
      @NonNull TextView tvConsultTitle, @NonNull TextView tvRatingCount,
      @NonNull TextView tvRatingSum, @NonNull TextView tvSubjectCount,
      @NonNull TextView tvSubjectTitle) {
    this.rootView = rootView;
    this.llConsultations = llConsultations;
    this.llRatings = llRatings;
    this.llSubjects = llSubjects;
    this.tvConsultCount = tvConsultCount;
    this.tvConsultTitle = tvConsultTitle;
    this.tvRatingCount = tvRatingCount;
    this.tvRatingSum = tvRatingSum;
    this.tvSubjectCount = tvSubjectCount;
    this.tvSubjectTitle = tvSubjectTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProfileHeader8Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProfileHeader8Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the parent's LayoutParams type be
    // applied to the root. addView then attaches when asked, and a null parent with attachToParent
    // true throws there.
    View root = inflater.inflate(R.layout.item_profile_header_8, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProfileHeader8Binding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order llConsultations, llRatings, llSubjects, then the six TextViews as
    // listed, and id is overwritten before each search. For a layout missing both llRatings and
    // tvRatingSum, the error names llRatings, because the block is left at the second lookup.
    missingId: {
      id = R.id.llConsultations;
      LinearLayout llConsultations = ViewBindings.findChildViewById(rootView, id);
      if (llConsultations == null) {
        break missingId;
      }

      id = R.id.llRatings;
      LinearLayout llRatings = ViewBindings.findChildViewById(rootView, id);
      if (llRatings == null) {
        break missingId;
      }

      id = R.id.llSubjects;
      LinearLayout llSubjects = ViewBindings.findChildViewById(rootView, id);
      if (llSubjects == null) {
        break missingId;
      }

      id = R.id.tvConsultCount;
      TextView tvConsultCount = ViewBindings.findChildViewById(rootView, id);
      if (tvConsultCount == null) {
        break missingId;
      }

      id = R.id.tvConsultTitle;
      TextView tvConsultTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvConsultTitle == null) {
        break missingId;
      }

      id = R.id.tvRatingCount;
      TextView tvRatingCount = ViewBindings.findChildViewById(rootView, id);
      if (tvRatingCount == null) {
        break missingId;
      }

      id = R.id.tvRatingSum;
      TextView tvRatingSum = ViewBindings.findChildViewById(rootView, id);
      if (tvRatingSum == null) {
        break missingId;
      }

      id = R.id.tvSubjectCount;
      TextView tvSubjectCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSubjectCount == null) {
        break missingId;
      }

      id = R.id.tvSubjectTitle;
      TextView tvSubjectTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubjectTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout; another root type throws ClassCastException, but only
      // after all nine lookups have succeeded.
      return new ItemProfileHeader8Binding((LinearLayout) rootView, llConsultations, llRatings,
          llSubjects, tvConsultCount, tvConsultTitle, tvRatingCount, tvRatingSum, tvSubjectCount,
          tvSubjectTitle);
    }
    // getResourceName throws Resources.NotFoundException if the id has no name in these resources.
    // Otherwise its result is appended to the fixed message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
