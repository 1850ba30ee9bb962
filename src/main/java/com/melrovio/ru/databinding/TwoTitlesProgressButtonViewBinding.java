/*
 * Binds the two-title progress button view: a FrameLayout root holding a MaterialButton and two
 * TextViews for the left and right titles. inflate builds the tree and bind resolves the three
 * children by ID. bind can also wrap a tree inflated elsewhere, as long as it has those IDs and a
 * FrameLayout root.
 */
package com.melrovio.ru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.melrovio.ru.R;

public final class TwoTitlesProgressButtonViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final TextView tvLeftTitle;

  @NonNull
  public final TextView tvRightTitle;

  private TwoTitlesProgressButtonViewBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton button, @NonNull TextView tvLeftTitle,
      @NonNull TextView tvRightTitle) {
    this.rootView = rootView;
    this.button = button;
    this.tvLeftTitle = tvLeftTitle;
    this.tvRightTitle = tvRightTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TwoTitlesProgressButtonViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TwoTitlesProgressButtonViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This call never attaches directly. When attachToParent is true, the root is added by
    // addView, so parent must not be null in that case.
    View root = inflater.inflate(R.layout.two_titles_progress_button_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TwoTitlesProgressButtonViewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order button, tvLeftTitle, tvRightTitle. The exception reports the first
    // of these for which findChildViewById returns null.
    missingId: {
      id = R.id.button;
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.tvLeftTitle;
      TextView tvLeftTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftTitle == null) {
        break missingId;
      }

      id = R.id.tvRightTitle;
      TextView tvRightTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRightTitle == null) {
        break missingId;
      }

      // The cast fails with ClassCastException unless the layout root is a FrameLayout, even when
      // all three children exist.
      return new TwoTitlesProgressButtonViewBinding((FrameLayout) rootView, button, tvLeftTitle,
          tvRightTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
