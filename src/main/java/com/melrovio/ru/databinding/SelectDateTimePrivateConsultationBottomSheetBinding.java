/*
 * Exposes the private-consultation date/time bottom sheet as one ProgressButton and three
 * RecyclerViews for date, start time and end time, under a LinearLayout root. inflate produces the
 * view tree and hands it to bind. bind finds the four children in a fixed order and builds the
 * binding only when all are present. getRoot returns the same LinearLayout that was passed to
 * bind.
 */
package com.melrovio.ru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrovio.ru.R;
import com.melrovio.ru.base.views.ProgressButton;

public final class SelectDateTimePrivateConsultationBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressButton pbAction;

  @NonNull
  public final RecyclerView rvDate;

  @NonNull
  public final RecyclerView rvTimeBegin;

  @NonNull
  public final RecyclerView rvTimeEnd;

  private SelectDateTimePrivateConsultationBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressButton pbAction, @NonNull RecyclerView rvDate,
      @NonNull RecyclerView rvTimeBegin, @NonNull RecyclerView rvTimeEnd) {
    this.rootView = rootView;
    this.pbAction = pbAction;
    this.rvDate = rvDate;
    this.rvTimeBegin = rvTimeBegin;
    this.rvTimeEnd = rvTimeEnd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectDateTimePrivateConsultationBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is inflated detached and without
    // LayoutParams derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectDateTimePrivateConsultationBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true and parent is null, the call fails at addView with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.select_date_time_private_consultation_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectDateTimePrivateConsultationBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order pbAction, rvDate, rvTimeBegin, rvTimeEnd. If both time lists are
    // absent, only rvTimeBegin is reported, because the first null breaks out before id is
    // advanced.
    missingId: {
      id = R.id.pbAction;
      ProgressButton pbAction = ViewBindings.findChildViewById(rootView, id);
      if (pbAction == null) {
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

      id = R.id.rvTimeEnd;
      RecyclerView rvTimeEnd = ViewBindings.findChildViewById(rootView, id);
      if (rvTimeEnd == null) {
        break missingId;
      }

      return new SelectDateTimePrivateConsultationBottomSheetBinding((LinearLayout) rootView,
          pbAction, rvDate, rvTimeBegin, rvTimeEnd);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
