/*
 * Exposes the nine views of the fragment_add_schedule layout as final fields: two
 * MaterialCardViews, three ProgressButtons and four TextViews. The inflate overloads inflate the
 * layout, optionally add it to a parent, and hand the root to bind. bind resolves each id in turn
 * and builds the instance only if all nine are present. Otherwise it throws an exception with the
 * name of the first missing id. The root is cast to RelativeLayout, so the layout's top-level
 * element must be one.
 */
package com.melrovio.ru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.melrovio.ru.R;
import com.melrovio.ru.base.views.ProgressButton;

public final class FragmentAddScheduleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialCardView mcvSelectDate;

  @NonNull
  public final MaterialCardView mcvSelectTime;

  @NonNull
  public final ProgressButton pbAction;

  @NonNull
  public final ProgressButton pbSelectDate;

  @NonNull
  public final ProgressButton pbSelectTime;

  @NonNull
  public final TextView tvDateValue;

  @NonNull
  public final TextView tvTimeValue;

  @NonNull
  public final TextView tvTitleDate;

  @NonNull
  public final TextView tvTitleTime;

  /**
   * Private; bind supplies every argument after its null checks, in the same order as the field
   * declarations.
   */
  private FragmentAddScheduleBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialCardView mcvSelectDate, @NonNull MaterialCardView mcvSelectTime,
      @NonNull ProgressButton pbAction, @NonNull ProgressButton pbSelectDate,
      @NonNull ProgressButton pbSelectTime, @NonNull TextView tvDateValue,
      @NonNull TextView tvTimeValue, @NonNull TextView tvTitleDate, @NonNull TextView tvTitleTime) {
    this.rootView = rootView;
    this.mcvSelectDate = mcvSelectDate;
    this.mcvSelectTime = mcvSelectTime;
    this.pbAction = pbAction;
    this.pbSelectDate = pbSelectDate;
    this.pbSelectTime = pbSelectTime;
    this.tvDateValue = tvDateValue;
    this.tvTimeValue = tvTimeValue;
    this.tvTitleDate = tvTitleDate;
    this.tvTitleTime = tvTitleTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root; a true attachToParent then
    // adds it to parent, which must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_add_schedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddScheduleBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Breaking out of this block skips the return and leads to the exception below; id then holds
    // the last id tried.
    missingId: {
      id = R.id.mcvSelectDate;
      MaterialCardView mcvSelectDate = ViewBindings.findChildViewById(rootView, id);
      if (mcvSelectDate == null) {
        break missingId;
      }

      id = R.id.mcvSelectTime;
      MaterialCardView mcvSelectTime = ViewBindings.findChildViewById(rootView, id);
      if (mcvSelectTime == null) {
        break missingId;
      }

      id = R.id.pbAction;
      ProgressButton pbAction = ViewBindings.findChildViewById(rootView, id);
      if (pbAction == null) {
        break missingId;
      }

      id = R.id.pbSelectDate;
      ProgressButton pbSelectDate = ViewBindings.findChildViewById(rootView, id);
      if (pbSelectDate == null) {
        break missingId;
      }

      id = R.id.pbSelectTime;
      ProgressButton pbSelectTime = ViewBindings.findChildViewById(rootView, id);
      if (pbSelectTime == null) {
        break missingId;
      }

      id = R.id.tvDateValue;
      TextView tvDateValue = ViewBindings.findChildViewById(rootView, id);
      if (tvDateValue == null) {
        break missingId;
      }

      id = R.id.tvTimeValue;
      TextView tvTimeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeValue == null) {
        break missingId;
      }

      id = R.id.tvTitleDate;
      TextView tvTitleDate = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleDate == null) {
        break missingId;
      }

      id = R.id.tvTitleTime;
      TextView tvTitleTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleTime == null) {
        break missingId;
      }

      // All nine lookups have passed; a root that is not a RelativeLayout makes this cast throw
      // ClassCastException.
      return new FragmentAddScheduleBinding((RelativeLayout) rootView, mcvSelectDate, mcvSelectTime,
          pbAction, pbSelectDate, pbSelectTime, tvDateValue, tvTimeValue, tvTitleDate, tvTitleTime);
    }
    // getResourceName converts the numeric id to a name of the form package:id/tvTitleTime for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
