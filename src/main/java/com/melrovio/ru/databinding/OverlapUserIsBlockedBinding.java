/*
 * Binds the overlap_user_is_blocked layout, whose root is a LinearLayout holding a required
 * ProgressButton; inflate creates a new root, optionally adds it to a parent, and bind checks for
 * pbAction before wrapping root and button together.
 */
package com.melrovio.ru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrovio.ru.R;
import com.melrovio.ru.base.views.ProgressButton;

public final class OverlapUserIsBlockedBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ProgressButton pbAction;

  private OverlapUserIsBlockedBinding(LinearLayout rootView, ProgressButton pbAction) {
    this.rootView = rootView;
    this.pbAction = pbAction;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static OverlapUserIsBlockedBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static OverlapUserIsBlockedBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false still lets a non-null parent supply layout parameters,
    // while the explicit addView below decides attachment; with attachToParent false the parent
    // may be null, as the one-argument inflate passes.
    View root = inflater.inflate(R.layout.overlap_user_is_blocked, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static OverlapUserIsBlockedBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.pbAction;
      ProgressButton pbAction = ViewBindings.findChildViewById(rootView, id);
      if (pbAction == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given view is not a LinearLayout.
      return new OverlapUserIsBlockedBinding((LinearLayout) rootView, pbAction);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
