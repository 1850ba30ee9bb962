/*
 * Binds the sub-categories layout: a ConstraintLayout root with a progress indicator, a
 * FrameLayout, an ImageView, a LinearLayout and a TextView. Both inflate methods end in bind,
 * which resolves the five children by id in a fixed order and only then calls the private
 * constructor, so a built binding holds no null view. A failed lookup ends the search and throws a
 * NullPointerException carrying the resource name of that id.
 */
package com.melrovio.ru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.melrovio.ru.R;

public final class FragmentSubCategoriesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircularProgressIndicator cpiChatLoading;

  @NonNull
  public final FrameLayout flRecyclerContainer;

  @NonNull
  public final ImageView ivInfo;

  @NonNull
  public final LinearLayout llInfo;

  @NonNull
  public final TextView tvSubtitleInfo;

  /**
   * Private, so instances come only from bind after all five lookups succeed. The constructor just
   * stores the references it is given.
   */
  private FragmentSubCategoriesBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircularProgressIndicator cpiChatLoading,
      @NonNull FrameLayout flRecyclerContainer, @NonNull ImageView ivInfo,
      @NonNull LinearLayout llInfo, @NonNull TextView tvSubtitleInfo) {
    this.rootView = rootView;
    this.cpiChatLoading = cpiChatLoading;
    this.flRecyclerContainer = flRecyclerContainer;
    this.ivInfo = ivInfo;
    this.llInfo = llInfo;
    this.tvSubtitleInfo = tvSubtitleInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSubCategoriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSubCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflated view is the layout root. The parent, if given,
    // only supplies layout parameters until the explicit addView below.
    View root = inflater.inflate(R.layout.fragment_sub_categories, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing child leaves the root already attached to parent
    // when the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static FragmentSubCategoriesBinding bind(@NonNull View rootView) {
    int id;
    // Before each lookup, id is set to that lookup's id, so after a break it names exactly the
    // view that was not found.
    missingId: {
      id = R.id.cpiChatLoading;
      // cpiChatLoading is checked first. A null here skips the remaining four lookups and goes
      // straight to the error.
      CircularProgressIndicator cpiChatLoading = ViewBindings.findChildViewById(rootView, id);
      if (cpiChatLoading == null) {
        break missingId;
      }

      id = R.id.flRecyclerContainer;
      FrameLayout flRecyclerContainer = ViewBindings.findChildViewById(rootView, id);
      if (flRecyclerContainer == null) {
        break missingId;
      }

      id = R.id.ivInfo;
      ImageView ivInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivInfo == null) {
        break missingId;
      }

      id = R.id.llInfo;
      LinearLayout llInfo = ViewBindings.findChildViewById(rootView, id);
      if (llInfo == null) {
        break missingId;
      }

      id = R.id.tvSubtitleInfo;
      TextView tvSubtitleInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitleInfo == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a ConstraintLayout. Otherwise a
      // ClassCastException is thrown even though every child was found.
      return new FragmentSubCategoriesBinding((ConstraintLayout) rootView, cpiChatLoading,
          flRecyclerContainer, ivInfo, llInfo, tvSubtitleInfo);
    }
    // Example: if only tvSubtitleInfo is missing, the first four lookups succeed, id ends as
    // R.id.tvSubtitleInfo, and the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
