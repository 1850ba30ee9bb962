/*
 * Binds a search bar's text input and its right-hand image button. inflate adds the layout into a
 * required parent and binds against that parent. bind checks etInput first and ivRightButton
 * second and throws with the name of the first one not found, so a holder exists only when both
 * views are present.
 */
package com.melrovio.ru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrovio.ru.R;

public final class SearchBarViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Typed as EditText, so a view of another class under this id fails the cast in bind instead of
   * being stored.
   */
  @NonNull
  public final EditText etInput;

  @NonNull
  public final ImageView ivRightButton;

  private SearchBarViewBinding(@NonNull View rootView, @NonNull EditText etInput,
      @NonNull ImageView ivRightButton) {
    this.rootView = rootView;
    this.etInput = etInput;
    this.ivRightButton = ivRightButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchBarViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The views go straight into parent, so getRoot later returns the caller's container rather
    // than a view created by this class.
    inflater.inflate(R.layout.search_bar_view, parent);
    return bind(parent);
  }

  @NonNull
  public static SearchBarViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.etInput;
      EditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.ivRightButton;
      ImageView ivRightButton = ViewBindings.findChildViewById(rootView, id);
      if (ivRightButton == null) {
        break missingId;
      }

      return new SearchBarViewBinding(rootView, etInput, ivRightButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
