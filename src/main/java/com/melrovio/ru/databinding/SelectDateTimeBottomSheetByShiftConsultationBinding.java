/*
 * Binds the views of the shift-consultation date/time bottom sheet layout to typed fields: two
 * ProgressButtons, two RecyclerViews and a TextView, all under a LinearLayout root. Callers either
 * inflate the layout through one of the two inflate overloads, both of which end in bind, or call
 * bind on a view tree inflated elsewhere. bind resolves every child once and throws if any is
 * absent, so a returned instance holds all five views.
 */
package com.melrovio.ru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrovio.ru.R;
import com.melrovio.ru.base.views.ProgressButton;

public final class SelectDateTimeBottomSheetByShiftConsultationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressButton pbActionCancel;

  @NonNull
  public final ProgressButton pbActionShift;

  @NonNull
  public final RecyclerView rvDate;

  @NonNull
  public final RecyclerView rvTimeBegin;

  @NonNull
  public final TextView tvTimeEnd;

  /**
   * Only bind creates instances, so every field is set from a successful lookup in the same
   * inflated tree.
   */
  private SelectDateTimeBottomSheetByShiftConsultationBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressButton pbActionCancel, @NonNull ProgressButton pbActionShift,
      @NonNull RecyclerView rvDate, @NonNull RecyclerView rvTimeBegin,
      @NonNull TextView tvTimeEnd) {
    this.rootView = rootView;
    this.pbActionCancel = pbActionCancel;
    this.pbActionShift = pbActionShift;
    this.rvDate = rvDate;
    this.rvTimeBegin = rvTimeBegin;
    this.tvTimeEnd = tvTimeEnd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectDateTimeBottomSheetByShiftConsultationBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so layout_ attributes on the layout's root do not
    // become LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectDateTimeBottomSheetByShiftConsultationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so LayoutParams can be built for the root, but always passes false for
    // attaching. Attaching happens below only when asked, and in that case parent must be
    // non-null.
    View root = inflater.inflate(R.layout.select_date_time_bottom_sheet_by_shift_consultation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectDateTimeBottomSheetByShiftConsultationBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path. id keeps the last
    // ID tried, so the message names the first missing view in lookup order. For example, if
    // pbActionCancel is present but pbActionShift is absent, pbActionShift is reported.
    missingId: {
      id = R.id.pbActionCancel;
      ProgressButton pbActionCancel = ViewBindings.findChildViewById(rootView, id);
      if (pbActionCancel == null) {
        break missingId;
      }

      id = R.id.pbActionShift;
      ProgressButton pbActionShift = ViewBindings.findChildViewById(rootView, id);
      if (pbActionShift == null) {
        break missingId;
      }

      id = R.id.rvDate;
      RecyclerView rvDate = ViewBindings.findChildViewById(rootView, id);
      if (rvDate == null) {
        break missingId;
      }

      id = R.id.rvTimeBegin;
      RecyclerView rvTimeBegin = ViewBindings.findChildViewById(rootView, id);
      if (rvTimeBegin == null) {
        break missingId;
      }

      id = R.id.tvTimeEnd;
      TextView tvTimeEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeEnd == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout.
      return new SelectDateTimeBottomSheetByShiftConsultationBinding((LinearLayout) rootView,
          pbActionCancel, pbActionShift, rvDate, rvTimeBegin, tvTimeEnd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
