/*
 * Wraps the splash layout, whose root LinearLayout is the only view it holds. No child is looked
 * up, so bind only checks the argument for null and casts it.
 */
package com.melrovio.ru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melrovio.ru.R;

public final class FragmentSplashBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private FragmentSplashBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSplashBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not enforced at runtime, so this explicit check turns a null
    // argument into a NullPointerException with the message rootView before the cast is reached.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any non-null view that is not a LinearLayout fails here with a ClassCastException.
    return new FragmentSplashBinding((LinearLayout) rootView);
  }
}
