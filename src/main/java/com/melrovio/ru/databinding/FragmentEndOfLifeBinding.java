/*
 * Binds the fragment_end_of_life layout: a ConstraintLayout root holding an ImageView and two
 * TextViews, all required. inflate creates the tree, and bind resolves the three children by id
 * into final fields. If one is absent, bind throws with its name instead of returning a partial
 * binding.
 */
package com.melrovio.ru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrovio.ru.R;

public final class FragmentEndOfLifeBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot with its ConstraintLayout type so callers need no
   * cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvTitle;

  private FragmentEndOfLifeBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final ImageView ivLogo, @NonNull final TextView tvDescription,
      @NonNull final TextView tvTitle) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEndOfLifeBinding inflate(@NonNull final LayoutInflater inflater) {
    // Same as the three-argument inflate with a null parent, which works because attachToParent is
    // false and addView is skipped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEndOfLifeBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    final View root = inflater.inflate(R.layout.fragment_end_of_life, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEndOfLifeBinding bind(@NonNull final View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in the order ivLogo, tvDescription, tvTitle. With ivLogo present and
    // tvDescription absent, the block ends with id set to tvDescription and tvTitle is not
    // searched.
    missingId: {
      id = R.id.ivLogo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new FragmentEndOfLifeBinding((ConstraintLayout) rootView, ivLogo, tvDescription,
          tvTitle);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
