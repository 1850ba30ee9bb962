/*
 * Binds a FrameLayout-rooted layout containing an AlwaysVisibleKeyboardEditText and a
 * LinearLayout. The inflate overloads inflate the layout detached from parent, add it to parent
 * only when attachToParent is true, and hand the root to bind, which locates etCode and then
 * rootDots and casts the root to FrameLayout.
 */
package com.melrovio.ru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrovio.ru.R;
import com.melrovio.ru.base.views.AlwaysVisibleKeyboardEditText;

public final class CodeVerificationViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AlwaysVisibleKeyboardEditText etCode;

  @NonNull
  public final LinearLayout rootDots;

  private CodeVerificationViewBinding(@NonNull FrameLayout rootView,
      @NonNull AlwaysVisibleKeyboardEditText etCode, @NonNull LinearLayout rootDots) {
    this.rootView = rootView;
    this.etCode = etCode;
    this.rootDots = rootDots;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CodeVerificationViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Calling this with attachToParent true and a null parent reaches parent.addView and throws
   * NullPointerException after the inflation has already happened.
   */
  @NonNull
  public static CodeVerificationViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.code_verification_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CodeVerificationViewBinding bind(@NonNull View rootView) {
    // id holds the lookup in progress so a missing view can be named in the error.
    int id;
    // The labeled block lets any failed lookup jump to the shared error path; for example, a
    // missing rootDots leaves id at R.id.rootDots, which getResourceName then turns into the full
    // resource name in the message.
    missingId: {
      id = R.id.etCode;
      AlwaysVisibleKeyboardEditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.rootDots;
      LinearLayout rootDots = ViewBindings.findChildViewById(rootView, id);
      if (rootDots == null) {
        break missingId;
      }

      return new CodeVerificationViewBinding((FrameLayout) rootView, etCode, rootDots);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
