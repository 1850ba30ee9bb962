/*
 * Holds typed references to the fragment_onboarding layout: a ConstraintLayout root plus fourteen
 * required children. Among them are three ConstraintLayout groups, three images, three titles and
 * three subtitles named for id, info and phone, along with an action ProgressButton and a divider.
 * inflate builds the layout without attaching it, attaches it by hand when asked, and passes the
 * root to bind. bind looks up each child by id in a fixed order and either returns a binding
 * holding all of them or throws, naming the first one missing.
 */
package com.melrovio.ru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrovio.ru.R;
import com.melrovio.ru.base.views.ProgressButton;

public final class FragmentOnboardingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Public fields are final and assigned once, and none can be null after a successful bind.
   */
  @NonNull
  public final ConstraintLayout clId;

  @NonNull
  public final ConstraintLayout clInfo;

  @NonNull
  public final ConstraintLayout clPhone;

  @NonNull
  public final ImageView ivId;

  @NonNull
  public final ImageView ivInfo;

  @NonNull
  public final ImageView ivPhone;

  @NonNull
  public final ProgressButton pbAction;

  @NonNull
  public final TextView tvSubtitleId;

  @NonNull
  public final TextView tvSubtitleInfo;

  @NonNull
  public final TextView tvSubtitlePhone;

  @NonNull
  public final TextView tvTitleId;

  @NonNull
  public final TextView tvTitleInfo;

  @NonNull
  public final TextView tvTitlePhone;

  @NonNull
  public final View vDivider;

  /**
   * Argument order must match the call at the end of bind, since several neighbours share a type
   * and a swap would still compile.
   */
  private FragmentOnboardingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clId, @NonNull ConstraintLayout clInfo,
      @NonNull ConstraintLayout clPhone, @NonNull ImageView ivId, @NonNull ImageView ivInfo,
      @NonNull ImageView ivPhone, @NonNull ProgressButton pbAction, @NonNull TextView tvSubtitleId,
      @NonNull TextView tvSubtitleInfo, @NonNull TextView tvSubtitlePhone,
      @NonNull TextView tvTitleId, @NonNull TextView tvTitleInfo, @NonNull TextView tvTitlePhone,
      @NonNull View vDivider) {
    this.rootView = rootView;
    this.clId = clId;
    this.clInfo = clInfo;
    this.clPhone = clPhone;
    this.ivId = ivId;
    this.ivInfo = ivInfo;
    this.ivPhone = ivPhone;
    this.pbAction = pbAction;
    this.tvSubtitleId = tvSubtitleId;
    this.tvSubtitleInfo = tvSubtitleInfo;
    this.tvSubtitlePhone = tvSubtitlePhone;
    this.tvTitleId = tvTitleId;
    this.tvTitleInfo = tvTitleInfo;
    this.tvTitlePhone = tvTitlePhone;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps the root detached; the addView below then needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_onboarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboardingBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets each failed lookup break out with id set to the missing view; only a
    // full run reaches the return.
    missingId: {
      // Lookups search the views below rootView, so these views need not be its direct children.
      id = R.id.clId;
      ConstraintLayout clId = ViewBindings.findChildViewById(rootView, id);
      if (clId == null) {
        break missingId;
      }

      id = R.id.clInfo;
      ConstraintLayout clInfo = ViewBindings.findChildViewById(rootView, id);
      if (clInfo == null) {
        break missingId;
      }

      id = R.id.clPhone;
      ConstraintLayout clPhone = ViewBindings.findChildViewById(rootView, id);
      if (clPhone == null) {
        break missingId;
      }

      id = R.id.ivId;
      ImageView ivId = ViewBindings.findChildViewById(rootView, id);
      if (ivId == null) {
        break missingId;
      }

      id = R.id.ivInfo;
      ImageView ivInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivInfo == null) {
        break missingId;
      }

      id = R.id.ivPhone;
      ImageView ivPhone = ViewBindings.findChildViewById(rootView, id);
      if (ivPhone == null) {
        break missingId;
      }

      id = R.id.pbAction;
      ProgressButton pbAction = ViewBindings.findChildViewById(rootView, id);
      if (pbAction == null) {
        break missingId;
      }

      id = R.id.tvSubtitleId;
      TextView tvSubtitleId = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitleId == null) {
        break missingId;
      }

      id = R.id.tvSubtitleInfo;
      TextView tvSubtitleInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitleInfo == null) {
        break missingId;
      }

      id = R.id.tvSubtitlePhone;
      TextView tvSubtitlePhone = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitlePhone == null) {
        break missingId;
      }

      id = R.id.tvTitleId;
      TextView tvTitleId = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleId == null) {
        break missingId;
      }

      id = R.id.tvTitleInfo;
      TextView tvTitleInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleInfo == null) {
        break missingId;
      }

      id = R.id.tvTitlePhone;
      TextView tvTitlePhone = ViewBindings.findChildViewById(rootView, id);
      if (tvTitlePhone == null) {
        break missingId;
      }

      id = R.id.vDivider;
      // vDivider is typed as a plain View, so a view of any type with this id is accepted.
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      // The root cast assumes the layout's top view is a ConstraintLayout.
      return new FragmentOnboardingBinding((ConstraintLayout) rootView, clId, clInfo, clPhone, ivId,
          ivInfo, ivPhone, pbAction, tvSubtitleId, tvSubtitleInfo, tvSubtitlePhone, tvTitleId,
          tvTitleInfo, tvTitlePhone, vDivider);
    }
    // getResourceName turns the integer id into a readable name, so a layout lacking tvTitlePhone
    // fails with that name after the message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
