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
import com.melrovio.ru.base.views.CustomIconButton;

/**
 * Binds R.layout.item_add_subject_footer_1: the CustomIconButton cibAction in a FrameLayout.
 */
public final class ItemAddSubjectFooter1Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CustomIconButton cibAction;

  private ItemAddSubjectFooter1Binding(@NonNull FrameLayout rootView,
      @NonNull CustomIconButton cibAction) {
    this.rootView = rootView;
    this.cibAction = cibAction;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddSubjectFooter1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddSubjectFooter1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_add_subject_footer_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddSubjectFooter1Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cibAction;
      CustomIconButton cibAction = ViewBindings.findChildViewById(rootView, id);
      if (cibAction == null) {
        break missingId;
      }

      return new ItemAddSubjectFooter1Binding((FrameLayout) rootView, cibAction);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
