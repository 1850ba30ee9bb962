/*
 * Binds a bottom-sheet layout whose LinearLayout root holds three RelativeLayout rows, three
 * checkboxes, a RecyclerView, two text views and a progress button. inflate builds either a
 * detached hierarchy or one sized for a given parent, optionally adds it to that parent, then
 * calls bind. bind searches for the ten child views in declaration order and stops at the first
 * missing one, throwing with its name. Only after all ten are found does it cast the root to
 * LinearLayout.
 */
package com.melrovio.ru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrovio.ru.R;
import com.melrovio.ru.base.views.ProgressButton;

public final class SelectDateBottomSheetBinding implements ViewBinding {
  /**
   * Typed as LinearLayout, so getRoot hands callers that type without a cast; the cast in bind is
   * what guarantees it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbRepeat;

  @NonNull
  public final CheckBox cbSelectToday;

  @NonNull
  public final CheckBox cbSelectTomorrow;

  @NonNull
  public final ProgressButton pbAction;

  @NonNull
  public final RelativeLayout rlSelectConcreteDate;

  @NonNull
  public final RelativeLayout rlSelectToday;

  @NonNull
  public final RelativeLayout rlSelectTomorrow;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvTitleToday;

  @NonNull
  public final TextView tvTitleTomorrow;

  /**
   * Private, so instances exist only after bind has found all ten views.
   */
  private SelectDateBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbRepeat, @NonNull CheckBox cbSelectToday,
      @NonNull CheckBox cbSelectTomorrow, @NonNull ProgressButton pbAction,
      @NonNull RelativeLayout rlSelectConcreteDate, @NonNull RelativeLayout rlSelectToday,
      @NonNull RelativeLayout rlSelectTomorrow, @NonNull RecyclerView rvList,
      @NonNull TextView tvTitleToday, @NonNull TextView tvTitleTomorrow) {
    this.rootView = rootView;
    this.cbRepeat = cbRepeat;
    this.cbSelectToday = cbSelectToday;
    this.cbSelectTomorrow = cbSelectTomorrow;
    this.pbAction = pbAction;
    this.rlSelectConcreteDate = rlSelectConcreteDate;
    this.rlSelectToday = rlSelectToday;
    this.rlSelectTomorrow = rlSelectTomorrow;
    this.rvList = rvList;
    this.tvTitleToday = tvTitleToday;
    this.tvTitleTomorrow = tvTitleTomorrow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectDateBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, giving a hierarchy that is not yet part of any
    // view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectDateBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; a non-null parent only supplies layout parameters for the
    // root, and the optional attach is done below with addView.
    View root = inflater.inflate(R.layout.select_date_bottom_sheet, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectDateBottomSheetBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // For example, if cbRepeat and cbSelectToday are found but cbSelectTomorrow is not, id still
    // holds R.id.cbSelectTomorrow when the break jumps out. The seven remaining lookups are then
    // skipped.
    missingId: {
      id = R.id.cbRepeat;
      CheckBox cbRepeat = ViewBindings.findChildViewById(rootView, id);
      if (cbRepeat == null) {
        break missingId;
      }

      id = R.id.cbSelectToday;
      CheckBox cbSelectToday = ViewBindings.findChildViewById(rootView, id);
      if (cbSelectToday == null) {
        break missingId;
      }

      id = R.id.cbSelectTomorrow;
      CheckBox cbSelectTomorrow = ViewBindings.findChildViewById(rootView, id);
      if (cbSelectTomorrow == null) {
        break missingId;
      }

      id = R.id.pbAction;
      // The generic lookup casts to ProgressButton on assignment, so a view of another class under
      // this id throws ClassCastException instead of reaching the null check.
      ProgressButton pbAction = ViewBindings.findChildViewById(rootView, id);
      if (pbAction == null) {
        break missingId;
      }

      id = R.id.rlSelectConcreteDate;
      RelativeLayout rlSelectConcreteDate = ViewBindings.findChildViewById(rootView, id);
      if (rlSelectConcreteDate == null) {
        break missingId;
      }

      id = R.id.rlSelectToday;
      RelativeLayout rlSelectToday = ViewBindings.findChildViewById(rootView, id);
      if (rlSelectToday == null) {
        break missingId;
      }

      id = R.id.rlSelectTomorrow;
      RelativeLayout rlSelectTomorrow = ViewBindings.findChildViewById(rootView, id);
      if (rlSelectTomorrow == null) {
        break missingId;
      }

      id = R.id.rvList;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tvTitleToday;
      TextView tvTitleToday = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleToday == null) {
        break missingId;
      }

      id = R.id.tvTitleTomorrow;
      TextView tvTitleTomorrow = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleTomorrow == null) {
        break missingId;
      }

      // The cast is the last check: a root passed to bind that is not a LinearLayout fails here
      // with ClassCastException, but only after every child lookup has passed.
      return new SelectDateBottomSheetBinding((LinearLayout) rootView, cbRepeat, cbSelectToday,
          cbSelectTomorrow, pbAction, rlSelectConcreteDate, rlSelectToday, rlSelectTomorrow, rvList,
          tvTitleToday, tvTitleTomorrow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
