/*
 * Binds a search layout whose root is itself a TextInputLayout, exposing that root a second time
 * as textInputLayoutSearch. inflate creates the view detached, adds it to parent only on request,
 * then hands it to bind.
 */
package com.melrovio.ru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.melrovio.ru.R;

public final class ViewSearchBinding implements ViewBinding {
  @NonNull
  private final TextInputLayout rootView;

  @NonNull
  public final TextInputLayout textInputLayoutSearch;

  private ViewSearchBinding(@NonNull TextInputLayout rootView,
      @NonNull TextInputLayout textInputLayoutSearch) {
    this.rootView = rootView;
    this.textInputLayoutSearch = textInputLayoutSearch;
  }

  @Override
  @NonNull
  public TextInputLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with attachToParent false, so the view gets no parent layout params and
    // is never added anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the inflated view, not parent, is returned; when
    // attachToParent is true a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.view_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSearchBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root and the search field are the same object; the cast throws ClassCastException if
    // bind is given any other view type.
    TextInputLayout textInputLayoutSearch = (TextInputLayout) rootView;

    return new ViewSearchBinding((TextInputLayout) rootView, textInputLayoutSearch);
  }
}
