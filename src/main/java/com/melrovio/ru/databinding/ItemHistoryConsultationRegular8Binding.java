/*
 * Wraps the item_history_consultation_regular_8 layout with the same ten child views as its
 * siblings, except that pbAction is a ProgressButton. inflate creates the view tree from the
 * layout and passes it to bind; bind looks up each child, and either builds the binding through
 * the private constructor or throws naming the first missing view. Every public field is therefore
 * non-null once an instance exists.
 */
package com.melrovio.ru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrovio.ru.R;
import com.melrovio.ru.base.views.ProgressButton;

public final class ItemHistoryConsultationRegular8Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as ProgressButton, so callers use it without casting; bind fails with ClassCastException
   * if the view under this id is of another type.
   */
  @NonNull
  public final ProgressButton pbAction;

  @NonNull
  public final RelativeLayout rlContainer1;

  @NonNull
  public final ImageView sdvAvatar;

  @NonNull
  public final TextView tvConsultantName;

  @NonNull
  public final TextView tvConsultantTitle;

  @NonNull
  public final TextView tvConsultationCost;

  @NonNull
  public final TextView tvConsultationDate;

  @NonNull
  public final TextView tvMembersCount;

  @NonNull
  public final TextView tvSubcategoryName;

  @NonNull
  public final TextView tvType;

  /**
   * Private: instances come only from bind, and the final fields are assigned once here.
   */
  private ItemHistoryConsultationRegular8Binding(@NonNull RelativeLayout rootView,
      @NonNull ProgressButton pbAction, @NonNull RelativeLayout rlContainer1,
      @NonNull ImageView sdvAvatar, @NonNull TextView tvConsultantName,
      @NonNull TextView tvConsultantTitle, @NonNull TextView tvConsultationCost,
      @NonNull TextView tvConsultationDate, @NonNull TextView tvMembersCount,
      @NonNull TextView tvSubcategoryName, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.pbAction = pbAction;
    this.rlContainer1 = rlContainer1;
    this.sdvAvatar = sdvAvatar;
    this.tvConsultantName = tvConsultantName;
    this.tvConsultantTitle = tvConsultantTitle;
    this.tvConsultationCost = tvConsultationCost;
    this.tvConsultationDate = tvConsultationDate;
    this.tvMembersCount = tvMembersCount;
    this.tvSubcategoryName = tvSubcategoryName;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHistoryConsultationRegular8Binding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflated root gets no parent-based layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHistoryConsultationRegular8Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater never attaches; parent, if given, only supplies layout params,
    // and this returns the inflated root.
    View root = inflater.inflate(R.layout.item_history_consultation_regular_8, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent makes this throw NullPointerException, so a parent
      // must be given whenever attaching.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHistoryConsultationRegular8Binding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // id always holds the most recent lookup, so after a break it names the view that was missing.
    missingId: {
      id = R.id.pbAction;
      ProgressButton pbAction = ViewBindings.findChildViewById(rootView, id);
      if (pbAction == null) {
        break missingId;
      }

      id = R.id.rlContainer1;
      RelativeLayout rlContainer1 = ViewBindings.findChildViewById(rootView, id);
      if (rlContainer1 == null) {
        break missingId;
      }

      id = R.id.sdvAvatar;
      ImageView sdvAvatar = ViewBindings.findChildViewById(rootView, id);
      if (sdvAvatar == null) {
        break missingId;
      }

      id = R.id.tvConsultantName;
      TextView tvConsultantName = ViewBindings.findChildViewById(rootView, id);
      if (tvConsultantName == null) {
        break missingId;
      }

      id = R.id.tvConsultantTitle;
      TextView tvConsultantTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvConsultantTitle == null) {
        break missingId;
      }

      id = R.id.tvConsultationCost;
      TextView tvConsultationCost = ViewBindings.findChildViewById(rootView, id);
      if (tvConsultationCost == null) {
        break missingId;
      }

      id = R.id.tvConsultationDate;
      TextView tvConsultationDate = ViewBindings.findChildViewById(rootView, id);
      if (tvConsultationDate == null) {
        break missingId;
      }

      id = R.id.tvMembersCount;
      TextView tvMembersCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMembersCount == null) {
        break missingId;
      }

      id = R.id.tvSubcategoryName;
      TextView tvSubcategoryName = ViewBindings.findChildViewById(rootView, id);
      if (tvSubcategoryName == null) {
        break missingId;
      }

      id = R.id.tvType;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // All ten lookups succeeded; the root must be a RelativeLayout or this cast throws
      // ClassCastException.
      return new ItemHistoryConsultationRegular8Binding((RelativeLayout) rootView, pbAction,
          rlContainer1, sdvAvatar, tvConsultantName, tvConsultantTitle, tvConsultationCost,
          tvConsultationDate, tvMembersCount, tvSubcategoryName, tvType);
    }
    // getResourceName turns the int id into a readable name; e.g. a layout lacking only tvType
    // gets through nine checks and then reports a name ending in id/tvType.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
