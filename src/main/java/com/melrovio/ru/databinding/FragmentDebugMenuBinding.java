/*
 * Binds the fragment_debug_menu layout: a FrameLayout root with two required children, a
 * LinearLayout and a MaterialButton. The inflate overloads build the tree and pass it to bind,
 * which returns a binding only when both children are found.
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

import com.google.android.material.button.MaterialButton;
import com.melrovio.ru.R;

public final class FragmentDebugMenuBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final MaterialButton mbShowLogs;

  private FragmentDebugMenuBinding(@NonNull final FrameLayout rootView,
      @NonNull final LinearLayout llContainer, @NonNull final MaterialButton mbShowLogs) {
    this.rootView = rootView;
    this.llContainer = llContainer;
    this.mbShowLogs = mbShowLogs;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDebugMenuBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDebugMenuBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflates without attaching, so attachment happens only through the addView call below when
    // attachToParent is true.
    final View root = inflater.inflate(R.layout.fragment_debug_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDebugMenuBinding bind(@NonNull final View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // llContainer is checked first, so if both children are absent the exception names
    // llContainer. mbShowLogs is looked up only after llContainer has been found.
    missingId: {
      id = R.id.llContainer;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.mbShowLogs;
      MaterialButton mbShowLogs = ViewBindings.findChildViewById(rootView, id);
      if (mbShowLogs == null) {
        break missingId;
      }

      // The cast assumes a FrameLayout root; a view of another type throws ClassCastException
      // here.
      return new FragmentDebugMenuBinding((FrameLayout) rootView, llContainer, mbShowLogs);
    }
    // Reached only through a break, with id holding the first missing view's id.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
