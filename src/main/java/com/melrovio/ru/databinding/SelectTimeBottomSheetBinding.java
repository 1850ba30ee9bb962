/*
 * Binds the time-range bottom sheet: a LinearLayout root containing a ProgressButton and two
 * RecyclerViews for begin and end times. Both inflate overloads build the view tree and pass it to
 * bind. bind resolves the three children in order and fails on the first one that is absent.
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

public final class SelectTimeBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressButton pbAction;

  @NonNull
  public final RecyclerView rvTimeBegin;

  @NonNull
  public final RecyclerView rvTimeEnd;

  /**
   * Private so that instances come only from bind, after every child has been found.
   */
  private SelectTimeBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressButton pbAction, @NonNull RecyclerView rvTimeBegin,
      @NonNull RecyclerView rvTimeEnd) {
    this.rootView = rootView;
    this.pbAction = pbAction;
    this.rvTimeBegin = rvTimeBegin;
    this.rvTimeEnd = rvTimeEnd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectTimeBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectTimeBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag passed here is false even when attachToParent is true. The parent is used
    // only to build LayoutParams, and addView below does the attaching.
    View root = inflater.inflate(R.layout.select_time_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectTimeBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    // Given a root with pbAction and rvTimeBegin but no rvTimeEnd, the third check breaks out with
    // id equal to R.id.rvTimeEnd, and that name goes into the exception.
    missingId: {
      id = R.id.pbAction;
      ProgressButton pbAction = ViewBindings.findChildViewById(rootView, id);
      if (pbAction == null) {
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

      return new SelectTimeBottomSheetBinding((LinearLayout) rootView, pbAction, rvTimeBegin,
          rvTimeEnd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
