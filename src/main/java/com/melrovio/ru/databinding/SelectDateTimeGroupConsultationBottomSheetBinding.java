/*
 * Holds typed references to the group-consultation date/time bottom sheet: a ProgressButton and a
 * RecyclerView inside a LinearLayout root. Both inflate overloads end in bind. bind looks up each
 * child by ID and either returns a complete binding or throws an exception that names the missing
 * view.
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

public final class SelectDateTimeGroupConsultationBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressButton pbAction;

  @NonNull
  public final RecyclerView rvList;

  private SelectDateTimeGroupConsultationBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressButton pbAction, @NonNull RecyclerView rvList) {
    this.rootView = rootView;
    this.pbAction = pbAction;
    this.rvList = rvList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectDateTimeGroupConsultationBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectDateTimeGroupConsultationBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching even when attachToParent is true, so the parent only supplies
    // LayoutParams. addView then does the attaching, and it would throw on a null parent.
    View root = inflater.inflate(R.layout.select_date_time_group_consultation_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectDateTimeGroupConsultationBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    // If pbAction is missing, id still equals R.id.pbAction when the block is left, so that is the
    // name reported. rvList is checked only after pbAction is found.
    missingId: {
      id = R.id.pbAction;
      ProgressButton pbAction = ViewBindings.findChildViewById(rootView, id);
      if (pbAction == null) {
        break missingId;
      }

      id = R.id.rvList;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      // Casting rootView requires the layout root to be a LinearLayout.
      return new SelectDateTimeGroupConsultationBottomSheetBinding((LinearLayout) rootView,
          pbAction, rvList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
