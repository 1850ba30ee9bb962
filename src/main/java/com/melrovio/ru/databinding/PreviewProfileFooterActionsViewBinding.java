/*
 * Exposes the two progress buttons of a profile footer layout as fields. inflate puts the layout's
 * views straight into the given parent and passes that parent to bind. bind looks each button up
 * by id and either builds the holder or throws naming the first absent id, so getRoot returns that
 * same parent.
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

public final class PreviewProfileFooterActionsViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ProgressButton pbEditProfile;

  @NonNull
  public final ProgressButton pbLogout;

  private PreviewProfileFooterActionsViewBinding(@NonNull View rootView,
      @NonNull ProgressButton pbEditProfile, @NonNull ProgressButton pbLogout) {
    this.rootView = rootView;
    this.pbEditProfile = pbEditProfile;
    this.pbLogout = pbLogout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PreviewProfileFooterActionsViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not enforced at runtime, so a null parent is rejected here before any inflation
    // happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.preview_profile_footer_actions_view, parent);
    return bind(parent);
  }

  @NonNull
  public static PreviewProfileFooterActionsViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.pbEditProfile;
      ProgressButton pbEditProfile = ViewBindings.findChildViewById(rootView, id);
      if (pbEditProfile == null) {
        break missingId;
      }

      // Lookups run in field order, so if both buttons are missing the error names pbEditProfile.
      // If only this one is missing, id holds R.id.pbLogout for the message.
      id = R.id.pbLogout;
      ProgressButton pbLogout = ViewBindings.findChildViewById(rootView, id);
      if (pbLogout == null) {
        break missingId;
      }

      return new PreviewProfileFooterActionsViewBinding(rootView, pbEditProfile, pbLogout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
