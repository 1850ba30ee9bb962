/*
 * Binds a bottom-sheet layout whose root is a LinearLayout holding two text views. The
 * one-argument inflate creates a detached hierarchy, while the three-argument form takes a parent
 * for layout parameters and can add the root to it. Both end in bind, which finds the two
 * children, casts the root to LinearLayout and returns the holder, or throws naming the first
 * missing id.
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

public final class SelectActionAvatarBottomsheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView toGallery;

  @NonNull
  public final TextView toMakePicture;

  private SelectActionAvatarBottomsheetBinding(@NonNull LinearLayout rootView,
      @NonNull TextView toGallery, @NonNull TextView toMakePicture) {
    this.rootView = rootView;
    this.toGallery = toGallery;
    this.toMakePicture = toMakePicture;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectActionAvatarBottomsheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectActionAvatarBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so parent only supplies layout parameters. Attaching happens
    // below instead, which lets bind receive the new root rather than parent.
    View root = inflater.inflate(R.layout.select_action_avatar_bottomsheet, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true; otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectActionAvatarBottomsheetBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.toGallery;
      TextView toGallery = ViewBindings.findChildViewById(rootView, id);
      if (toGallery == null) {
        break missingId;
      }

      id = R.id.toMakePicture;
      TextView toMakePicture = ViewBindings.findChildViewById(rootView, id);
      if (toMakePicture == null) {
        break missingId;
      }

      // The cast runs only after both children are found, so a root that is not a LinearLayout
      // fails here with ClassCastException.
      return new SelectActionAvatarBottomsheetBinding((LinearLayout) rootView, toGallery,
          toMakePicture);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
