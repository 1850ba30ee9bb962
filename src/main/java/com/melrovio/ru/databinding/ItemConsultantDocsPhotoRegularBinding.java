/*
 * Wraps the item_consultant_docs_photo_regular layout so callers get typed views without their own
 * lookups. inflate builds the tree and hands its root to bind, which finds the one required child
 * and stores it with the root in final fields. getRoot returns the card, and sdvPhoto returns the
 * image inside it.
 */
package com.melrovio.ru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.melrovio.ru.R;

public final class ItemConsultantDocsPhotoRegularBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView sdvPhoto;

  private ItemConsultantDocsPhotoRegularBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView sdvPhoto) {
    this.rootView = rootView;
    this.sdvPhoto = sdvPhoto;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemConsultantDocsPhotoRegularBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConsultantDocsPhotoRegularBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build the root's layout params from it.
    // Attaching is done by hand below, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_consultant_docs_photo_regular, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConsultantDocsPhotoRegularBinding bind(@NonNull View rootView) {
    int id;
    // A missing child records its id and breaks out of the labelled block, so control skips the
    // constructor and reaches the throw.
    missingId: {
      ImageView sdvPhoto = ViewBindings.findChildViewById(rootView, R.id.sdvPhoto);
      if (sdvPhoto == null) {
        id = R.id.sdvPhoto;
        break missingId;
      }

      // The cast needs the layout's root to be a MaterialCardView. Any other root type fails here
      // with a ClassCastException.
      return new ItemConsultantDocsPhotoRegularBinding((MaterialCardView) rootView, sdvPhoto);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
