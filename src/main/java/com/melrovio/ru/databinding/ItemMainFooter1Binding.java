/*
 * Binds a layout whose root is a FrameLayout holding one ProgressButton, and gives typed access to
 * both. Callers either inflate the layout, which inflates and then binds, or bind a view that is
 * already inflated. Both paths end in bind, which looks the button up by id and throws at once if
 * it is absent.
 */
package com.melrovio.ru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrovio.ru.R;
import com.melrovio.ru.base.views.ProgressButton;

public final class ItemMainFooter1Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressButton pbAction;

  private ItemMainFooter1Binding(@NonNull FrameLayout rootView, @NonNull ProgressButton pbAction) {
    this.rootView = rootView;
    this.pbAction = pbAction;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainFooter1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainFooter1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout parameters from it. Attaching is done
    // separately below, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_main_footer_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainFooter1Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.pbAction;
      ProgressButton pbAction = ViewBindings.findChildViewById(rootView, id);
      if (pbAction == null) {
        break missingId;
      }

      // The cast assumes the root is a FrameLayout; any other root type throws ClassCastException
      // here.
      return new ItemMainFooter1Binding((FrameLayout) rootView, pbAction);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
