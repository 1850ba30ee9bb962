/*
 * Binds the update-required layout: a ConstraintLayout root with an ImageView, a ProgressButton
 * and two TextViews. The inflate methods feed into bind, which resolves the four children by id in
 * order. bind builds the binding only when all four are present; otherwise it throws with the
 * resource name of the first missing id.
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

public final class FragmentUpdateRequiredBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivConfeti;

  @NonNull
  public final ProgressButton pbUpdate;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final TextView tvSubtitle;

  /**
   * tvHeader and tvSubtitle share the TextView type, so swapping them in the constructor call in
   * bind would still compile yet bind each field to the other view.
   */
  private FragmentUpdateRequiredBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivConfeti, @NonNull ProgressButton pbUpdate,
      @NonNull TextView tvHeader, @NonNull TextView tvSubtitle) {
    this.rootView = rootView;
    this.ivConfeti = ivConfeti;
    this.pbUpdate = pbUpdate;
    this.tvHeader = tvHeader;
    this.tvSubtitle = tvSubtitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUpdateRequiredBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUpdateRequiredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so the method returns the layout root itself. Attaching happens
    // only through the explicit addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_update_required, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding comes after attaching, so a failed lookup throws with the root already inside
    // parent.
    return bind(root);
  }

  @NonNull
  public static FragmentUpdateRequiredBinding bind(@NonNull View rootView) {
    int id;
    // id carries the current lookup's id out of the block on break, so the error path knows which
    // view was missing.
    missingId: {
      // The order here is ivConfeti, pbUpdate, tvHeader, tvSubtitle. The first null in that order
      // stops the search and decides which id is reported.
      id = R.id.ivConfeti;
      ImageView ivConfeti = ViewBindings.findChildViewById(rootView, id);
      if (ivConfeti == null) {
        break missingId;
      }

      id = R.id.pbUpdate;
      ProgressButton pbUpdate = ViewBindings.findChildViewById(rootView, id);
      if (pbUpdate == null) {
        break missingId;
      }

      id = R.id.tvHeader;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      // The cast requires rootView to be a ConstraintLayout, matching the root type returned by
      // getRoot.
      return new FragmentUpdateRequiredBinding((ConstraintLayout) rootView, ivConfeti, pbUpdate,
          tvHeader, tvSubtitle);
    }
    // Example: if pbUpdate is missing, the ivConfeti lookup passes, id stays R.id.pbUpdate, the
    // two TextViews are never looked up, and the message names pbUpdate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
