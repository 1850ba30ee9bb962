/*
 * Inflates item_profile_header_1 or binds an existing copy, exposing its CardView root and the
 * single ProgressButton pbAction. Inflation goes through bind, so a returned binding always holds
 * a non-null pbAction, and the error thrown when it is absent names its id.
 */
package com.melrovio.ru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrovio.ru.R;
import com.melrovio.ru.base.views.ProgressButton;

public final class ItemProfileHeader1Binding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ProgressButton pbAction;

  private ItemProfileHeader1Binding(@NonNull CardView rootView, @NonNull ProgressButton pbAction) {
    this.rootView = rootView;
    this.pbAction = pbAction;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProfileHeader1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProfileHeader1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only provides layout params. Attaching afterwards via addView
    // requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_profile_header_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProfileHeader1Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.pbAction;
      // The search covers the root's descendants, not the root itself, so a root carrying the
      // pbAction id does not satisfy this lookup.
      ProgressButton pbAction = ViewBindings.findChildViewById(rootView, id);
      if (pbAction == null) {
        break missingId;
      }

      return new ItemProfileHeader1Binding((CardView) rootView, pbAction);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
