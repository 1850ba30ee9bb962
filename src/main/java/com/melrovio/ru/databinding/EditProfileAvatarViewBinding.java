/*
 * Binds the two views of the edit_profile_avatar_view layout, a ProgressButton and an ImageView.
 * The layout is inflated straight into a caller-supplied parent, which then serves as the
 * binding's root. The parent is therefore required. bind on it fails with an exception naming the
 * first of the two ids it cannot find.
 */
package com.melrovio.ru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrovio.ru.R;
import com.melrovio.ru.base.views.ProgressButton;

public final class EditProfileAvatarViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ProgressButton pbAction;

  @NonNull
  public final ImageView sdvAvatar;

  private EditProfileAvatarViewBinding(@NonNull View rootView, @NonNull ProgressButton pbAction,
      @NonNull ImageView sdvAvatar) {
    this.rootView = rootView;
    this.pbAction = pbAction;
    this.sdvAvatar = sdvAvatar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static EditProfileAvatarViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked explicitly despite the annotation, since without a parent there is nothing to
    // inflate into or to bind against.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent, this two-argument form attaches the inflated content to parent, so
    // bind runs on parent itself rather than on the return value.
    inflater.inflate(R.layout.edit_profile_avatar_view, parent);
    return bind(parent);
  }

  @NonNull
  public static EditProfileAvatarViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.pbAction;
      ProgressButton pbAction = ViewBindings.findChildViewById(rootView, id);
      if (pbAction == null) {
        break missingId;
      }

      id = R.id.sdvAvatar;
      ImageView sdvAvatar = ViewBindings.findChildViewById(rootView, id);
      if (sdvAvatar == null) {
        break missingId;
      }

      return new EditProfileAvatarViewBinding(rootView, pbAction, sdvAvatar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
