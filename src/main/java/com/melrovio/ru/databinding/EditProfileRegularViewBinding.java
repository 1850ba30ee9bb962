/*
 * Binds the views of the edit_profile_regular_view layout: a TextInputLayout, a TextInputEditText
 * and a view stored as vTemp. The layout is inflated directly into a required parent, and that
 * parent becomes the root returned by getRoot. bind looks up the three ids in order and throws
 * with the resource name of the first missing one.
 */
package com.melrovio.ru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.melrovio.ru.R;

public final class EditProfileRegularViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextInputEditText etText;

  @NonNull
  public final TextInputLayout tipLayout;

  @NonNull
  public final View vTemp;

  /**
   * Only bind calls this, after confirming each view exists.
   */
  private EditProfileRegularViewBinding(@NonNull View rootView,
      @NonNull TextInputEditText etText, @NonNull TextInputLayout tipLayout, @NonNull View vTemp) {
    this.rootView = rootView;
    this.etText = etText;
    this.tipLayout = tipLayout;
    this.vTemp = vTemp;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static EditProfileRegularViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent up front with a NullPointerException whose message is "parent", before
    // any inflation happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The content is attached to parent during inflation, so the views are searched for under
    // parent, which becomes the root.
    inflater.inflate(R.layout.edit_profile_regular_view, parent);
    return bind(parent);
  }

  @NonNull
  public static EditProfileRegularViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.etText;
      TextInputEditText etText = ViewBindings.findChildViewById(rootView, id);
      if (etText == null) {
        break missingId;
      }

      id = R.id.tipLayout;
      TextInputLayout tipLayout = ViewBindings.findChildViewById(rootView, id);
      if (tipLayout == null) {
        break missingId;
      }

      // vTemp is required like the others; a layout without this id makes bind throw.
      id = R.id.vTemp;
      View vTemp = ViewBindings.findChildViewById(rootView, id);
      if (vTemp == null) {
        break missingId;
      }

      return new EditProfileRegularViewBinding(rootView, etText, tipLayout, vTemp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
