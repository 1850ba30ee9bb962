/*
 * Binds item_photo_regular_6, a RelativeLayout root holding a close ImageButton, a
 * MaterialCardView container, a ProgressButton and an error TextView, with no photo view of its
 * own. inflate builds the tree and passes it to bind, which resolves the four children in order.
 * bind either constructs the binding with all of them or throws naming the first absent id. The
 * fields are final and assigned once, so a binding never exposes a partial set.
 */
package com.melrovio.ru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.melrovio.ru.R;
import com.melrovio.ru.base.views.ProgressButton;

public final class ItemPhotoRegular6Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton ibClose;

  @NonNull
  public final MaterialCardView mcvContainer;

  @NonNull
  public final ProgressButton pbAction;

  @NonNull
  public final TextView tvError;

  private ItemPhotoRegular6Binding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton ibClose, @NonNull MaterialCardView mcvContainer,
      @NonNull ProgressButton pbAction, @NonNull TextView tvError) {
    this.rootView = rootView;
    this.ibClose = ibClose;
    this.mcvContainer = mcvContainer;
    this.pbAction = pbAction;
    this.tvError = tvError;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPhotoRegular6Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPhotoRegular6Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is not attached to parent at this point, so the inflater returns the RelativeLayout
    // itself for bind. Had it attached, it would have returned parent instead.
    View root = inflater.inflate(R.layout.item_photo_regular_6, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPhotoRegular6Binding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.ibClose;
      ImageButton ibClose = ViewBindings.findChildViewById(rootView, id);
      if (ibClose == null) {
        break missingId;
      }

      id = R.id.mcvContainer;
      MaterialCardView mcvContainer = ViewBindings.findChildViewById(rootView, id);
      if (mcvContainer == null) {
        break missingId;
      }

      // If mcvContainer was found but pbAction is absent, id stays at R.id.pbAction, the tvError
      // check is skipped, and the exception names pbAction.
      id = R.id.pbAction;
      ProgressButton pbAction = ViewBindings.findChildViewById(rootView, id);
      if (pbAction == null) {
        break missingId;
      }

      id = R.id.tvError;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; the cast requires the root to be a
      // RelativeLayout.
      return new ItemPhotoRegular6Binding((RelativeLayout) rootView, ibClose, mcvContainer,
          pbAction, tvError);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
