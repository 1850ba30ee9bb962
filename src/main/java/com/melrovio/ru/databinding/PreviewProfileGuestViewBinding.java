/*
 * Binds the single action button of a guest profile layout. inflate requires a parent, adds the
 * layout's views into it and binds to that parent, so getRoot returns the caller's own container.
 * bind throws with the resource name of pbAction when the button is not found.
 */
package com.melrovio.ru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrovio.ru.R;
import com.melrovio.ru.base.views.ProgressButton;

public final class PreviewProfileGuestViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ProgressButton pbAction;

  private PreviewProfileGuestViewBinding(@NonNull View rootView,
      @NonNull ProgressButton pbAction) {
    this.rootView = rootView;
    this.pbAction = pbAction;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PreviewProfileGuestViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Because the views are attached to parent here, a second call adds a second copy of the
    // layout's views to the same container.
    inflater.inflate(R.layout.preview_profile_guest_view, parent);
    return bind(parent);
  }

  @NonNull
  public static PreviewProfileGuestViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.pbAction;
      ProgressButton pbAction = ViewBindings.findChildViewById(rootView, id);
      if (pbAction == null) {
        break missingId;
      }

      return new PreviewProfileGuestViewBinding(rootView, pbAction);
    }
    // Reached only through the single break above, so id is always R.id.pbAction here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
