/*
 * Binds the fragment_about_app layout, whose LinearLayout root holds a TextView exposed as
 * tvVersionApp. Without a parent the view is left detached. With a parent it is inflated against
 * it and added only when attachToParent is true. bind throws, naming the id, when that TextView is
 * absent.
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

public final class FragmentAboutAppBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvVersionApp;

  private FragmentAboutAppBinding(@NonNull LinearLayout rootView, @NonNull TextView tvVersionApp) {
    this.rootView = rootView;
    this.tvVersionApp = tvVersionApp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAboutAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAboutAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the parent's layout parameters apply to the root while
    // keeping the returned view the layout root, not the parent.
    View root = inflater.inflate(R.layout.fragment_about_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAboutAppBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // The single required lookup; if it fails, id still holds this value for the error message
      // below.
      id = R.id.tvVersionApp;
      TextView tvVersionApp = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionApp == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout.
      return new FragmentAboutAppBinding((LinearLayout) rootView, tvVersionApp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
