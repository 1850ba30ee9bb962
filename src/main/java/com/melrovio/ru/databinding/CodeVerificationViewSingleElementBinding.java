/*
 * Binds a FrameLayout-rooted layout holding an ImageView and a TextView. inflate creates the view
 * tree without attaching it, optionally adds it to parent, and passes the root to bind, which
 * requires ivDot and then tvCode beneath that root before casting the root to FrameLayout.
 */
package com.melrovio.ru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrovio.ru.R;

public final class CodeVerificationViewSingleElementBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivDot;

  @NonNull
  public final TextView tvCode;

  private CodeVerificationViewSingleElementBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivDot, @NonNull TextView tvCode) {
    this.rootView = rootView;
    this.ivDot = ivDot;
    this.tvCode = tvCode;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and attachToParent false, so the null parent is never
   * dereferenced on this path and the caller attaches getRoot() itself.
   */
  @NonNull
  public static CodeVerificationViewSingleElementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CodeVerificationViewSingleElementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.code_verification_view_single_element, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CodeVerificationViewSingleElementBinding bind(@NonNull View rootView) {
    // id holds the lookup in progress so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.ivDot;
      ImageView ivDot = ViewBindings.findChildViewById(rootView, id);
      if (ivDot == null) {
        break missingId;
      }

      id = R.id.tvCode;
      TextView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      // Both lookups search below rootView rather than rootView itself, and the cast requires the
      // root to be a FrameLayout, otherwise ClassCastException is thrown.
      return new CodeVerificationViewSingleElementBinding((FrameLayout) rootView, ivDot, tvCode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
