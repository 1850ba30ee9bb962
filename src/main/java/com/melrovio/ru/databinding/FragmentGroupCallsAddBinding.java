/*
 * Gives typed access to the fifteen child views of the fragment_group_calls_add layout, whose root
 * is a RelativeLayout. Both inflate overloads build the view tree from that layout and pass its
 * root to bind. bind looks up each child by id in a fixed order and then calls the private
 * constructor, or throws naming the first id it could not find. All fields are final and set once,
 * so a binding stays tied to the single view tree it was built from.
 */
package com.melrovio.ru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.melrovio.ru.R;
import com.melrovio.ru.base.views.ProgressButton;
import com.melrovio.ru.features.profile.edit.views.RegularView;

public final class FragmentGroupCallsAddBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public view field is non-null once constructed, because bind only reaches the constructor
   * after every lookup has returned a view.
   */
  @NonNull
  public final TextInputEditText cDescription;

  @NonNull
  public final RegularView cTypeCall;

  @NonNull
  public final LinearLayout llFooterContainer;

  @NonNull
  public final MaterialCardView mcvSelectDate;

  @NonNull
  public final ProgressButton pbAction;

  @NonNull
  public final ProgressButton pbSelectDateTime;

  @NonNull
  public final RegularView rvPrice;

  @NonNull
  public final RecyclerView rvSubjects;

  @NonNull
  public final CheckBox sFree;

  @NonNull
  public final SeekBar sbMembersCount;

  @NonNull
  public final TextView tvDateTimeValue;

  @NonNull
  public final TextView tvFooter;

  @NonNull
  public final TextView tvMembersCountTitle;

  @NonNull
  public final TextView tvSubjectTitle;

  @NonNull
  public final TextView tvTitleDate;

  /**
   * Private so that instances come only from bind, after all lookups have succeeded.
   */
  private FragmentGroupCallsAddBinding(@NonNull RelativeLayout rootView,
      @NonNull TextInputEditText cDescription, @NonNull RegularView cTypeCall,
      @NonNull LinearLayout llFooterContainer, @NonNull MaterialCardView mcvSelectDate,
      @NonNull ProgressButton pbAction, @NonNull ProgressButton pbSelectDateTime,
      @NonNull RegularView rvPrice, @NonNull RecyclerView rvSubjects, @NonNull CheckBox sFree,
      @NonNull SeekBar sbMembersCount, @NonNull TextView tvDateTimeValue, @NonNull TextView tvFooter,
      @NonNull TextView tvMembersCountTitle, @NonNull TextView tvSubjectTitle,
      @NonNull TextView tvTitleDate) {
    this.rootView = rootView;
    this.cDescription = cDescription;
    this.cTypeCall = cTypeCall;
    this.llFooterContainer = llFooterContainer;
    this.mcvSelectDate = mcvSelectDate;
    this.pbAction = pbAction;
    this.pbSelectDateTime = pbSelectDateTime;
    this.rvPrice = rvPrice;
    this.rvSubjects = rvSubjects;
    this.sFree = sFree;
    this.sbMembersCount = sbMembersCount;
    this.tvDateTimeValue = tvDateTimeValue;
    this.tvFooter = tvFooter;
    this.tvMembersCountTitle = tvMembersCountTitle;
    this.tvSubjectTitle = tvSubjectTitle;
    this.tvTitleDate = tvTitleDate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // This is the same RelativeLayout that bind received; when inflate attached it, it is the
    // child that was added to the parent.
    return rootView;
  }

  @NonNull
  public static FragmentGroupCallsAddBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root's layout_* attributes have no parent to resolve against
    // and the root is not attached; the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGroupCallsAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the inflater return the layout's own root rather
    // than the parent, which is what bind needs; the parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.fragment_group_calls_add, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    // Binding runs after attaching, so if a view is missing, the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentGroupCallsAddBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // id is reassigned before every lookup so that after a break it names exactly the view that
      // failed. For example, if cDescription and cTypeCall are found but llFooterContainer is not,
      // the message names llFooterContainer and the later ids are never searched.
      id = R.id.cDescription;
      TextInputEditText cDescription = ViewBindings.findChildViewById(rootView, id);
      if (cDescription == null) {
        break missingId;
      }

      id = R.id.cTypeCall;
      RegularView cTypeCall = ViewBindings.findChildViewById(rootView, id);
      if (cTypeCall == null) {
        break missingId;
      }

      id = R.id.llFooterContainer;
      LinearLayout llFooterContainer = ViewBindings.findChildViewById(rootView, id);
      if (llFooterContainer == null) {
        break missingId;
      }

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

      id = R.id.rvPrice;
      RegularView rvPrice = ViewBindings.findChildViewById(rootView, id);
      if (rvPrice == null) {
        break missingId;
      }

      id = R.id.rvSubjects;
      RecyclerView rvSubjects = ViewBindings.findChildViewById(rootView, id);
      if (rvSubjects == null) {
        break missingId;
      }

      id = R.id.sFree;
      CheckBox sFree = ViewBindings.findChildViewById(rootView, id);
      if (sFree == null) {
        break missingId;
      }

      id = R.id.sbMembersCount;
      SeekBar sbMembersCount = ViewBindings.findChildViewById(rootView, id);
      if (sbMembersCount == null) {
        break missingId;
      }

      id = R.id.tvDateTimeValue;
      TextView tvDateTimeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTimeValue == null) {
        break missingId;
      }

      id = R.id.tvFooter;
      TextView tvFooter = ViewBindings.findChildViewById(rootView, id);
      if (tvFooter == null) {
        break missingId;
      }

      id = R.id.tvMembersCountTitle;
      TextView tvMembersCountTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMembersCountTitle == null) {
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

      // The cast throws ClassCastException if the root is not a RelativeLayout; it is only reached
      // after all fifteen lookups pass.
      return new FragmentGroupCallsAddBinding((RelativeLayout) rootView, cDescription, cTypeCall,
          llFooterContainer, mcvSelectDate, pbAction, pbSelectDateTime, rvPrice, rvSubjects, sFree,
          sbMembersCount, tvDateTimeValue, tvFooter, tvMembersCountTitle, tvSubjectTitle,
          tvTitleDate);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message reads
    // like the id in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    // No binding is returned in this case; the caller gets an unchecked exception carrying that
    // name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
