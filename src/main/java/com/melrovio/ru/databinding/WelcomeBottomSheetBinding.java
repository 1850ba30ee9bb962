/*
 * Binds a welcome bottom sheet laid out under a LinearLayout root that holds a ProgressButton for
 * continuing. inflate builds the view detached, optionally adds it to parent, and passes it to
 * bind, which finds the button by ID and casts the root. A missing button ends in a
 * NullPointerException naming its resource.
 */
package com.melrovio.ru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrovio.ru.R;
import com.melrovio.ru.base.views.ProgressButton;

public final class WelcomeBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressButton pbContinue;

  private WelcomeBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressButton pbContinue) {
    this.rootView = rootView;
    this.pbContinue = pbContinue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WelcomeBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WelcomeBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater derive layout params without attaching; the explicit
    // addView keeps the returned root as the inflated LinearLayout rather than parent.
    View root = inflater.inflate(R.layout.welcome_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WelcomeBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.pbContinue;
      ProgressButton pbContinue = ViewBindings.findChildViewById(rootView, id);
      if (pbContinue == null) {
        break missingId;
      }

      // The cast expects the layout's LinearLayout root; any other view type throws
      // ClassCastException here, only after the button was found.
      return new WelcomeBottomSheetBinding((LinearLayout) rootView, pbContinue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
