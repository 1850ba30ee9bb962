/*
 * Binds the support-contacts layout, a LinearLayout root with one required TextView, tvEmail. Both
 * inflate overloads go through bind, which returns the binding or throws, naming the missing id.
 */
package com.melrovio.ru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrovio.ru.R;

public final class FragmentContactsSupportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvEmail;

  private FragmentContactsSupportBinding(@NonNull LinearLayout rootView, @NonNull TextView tvEmail) {
    this.rootView = rootView;
    this.tvEmail = tvEmail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContactsSupportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContactsSupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only gives layout params; addView below attaches and needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_contacts_support, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContactsSupportBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The single required child; if it is not found, control jumps to the exception below.
      id = R.id.tvEmail;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound root is not a LinearLayout.
      return new FragmentContactsSupportBinding((LinearLayout) rootView, tvEmail);
    }
    // With one lookup, the reported id can only be R.id.tvEmail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
