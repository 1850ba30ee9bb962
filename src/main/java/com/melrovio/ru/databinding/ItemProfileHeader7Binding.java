/*
 * Inflates item_profile_header_7 or binds an existing copy, exposing its LinearLayout root and the
 * TextView tvAboutMe. bind is the single path that builds the binding, so the one child is always
 * present in a returned instance.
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

public final class ItemProfileHeader7Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAboutMe;

  private ItemProfileHeader7Binding(@NonNull LinearLayout rootView, @NonNull TextView tvAboutMe) {
    this.rootView = rootView;
    this.tvAboutMe = tvAboutMe;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProfileHeader7Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProfileHeader7Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached and added by addView afterwards, which keeps bind working on
    // the inflated root rather than on the container.
    View root = inflater.inflate(R.layout.item_profile_header_7, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProfileHeader7Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvAboutMe;
      TextView tvAboutMe = ViewBindings.findChildViewById(rootView, id);
      if (tvAboutMe == null) {
        break missingId;
      }

      return new ItemProfileHeader7Binding((LinearLayout) rootView, tvAboutMe);
    }
    // This line is reached only through a break. id still holds R.id.tvAboutMe, so the message
    // ends with that id's resolved name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
