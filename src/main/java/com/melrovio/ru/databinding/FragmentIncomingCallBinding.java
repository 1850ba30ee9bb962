/*
 * Gives typed access to the eight child views of the fragment_incoming_call layout, rooted at a
 * ConstraintLayout: two FrameLayouts, two ImageButtons, an ImageView, a LinearLayout and two
 * TextViews. Both inflate overloads create the view tree and pass the root to bind. bind looks
 * each child up by id in the same order as the fields and constructs the binding only if all are
 * present. A missing view ends the lookup at once and is reported by its resource name in a
 * NullPointerException.
 */
package com.melrovio.ru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrovio.ru.R;

public final class FragmentIncomingCallBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it as the ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flFirstButton;

  @NonNull
  public final FrameLayout flSecondButton;

  @NonNull
  public final ImageButton ibCallOff;

  @NonNull
  public final ImageButton ibCallOn;

  @NonNull
  public final ImageView ivBackgroundAvatar;

  @NonNull
  public final LinearLayout llButtons;

  @NonNull
  public final TextView tvFullName;

  @NonNull
  public final TextView tvStatus;

  /**
   * Private so that only bind creates instances, after every lookup has returned non-null.
   */
  private FragmentIncomingCallBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flFirstButton, @NonNull FrameLayout flSecondButton,
      @NonNull ImageButton ibCallOff, @NonNull ImageButton ibCallOn,
      @NonNull ImageView ivBackgroundAvatar, @NonNull LinearLayout llButtons,
      @NonNull TextView tvFullName, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.flFirstButton = flFirstButton;
    this.flSecondButton = flSecondButton;
    this.ibCallOff = ibCallOff;
    this.ibCallOn = ibCallOn;
    this.ivBackgroundAvatar = ivBackgroundAvatar;
    this.llButtons = llButtons;
    this.tvFullName = tvFullName;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIncomingCallBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is not attached and its layout_* attributes are not resolved
    // against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIncomingCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root that bind expects, not the
    // parent; attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_incoming_call, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIncomingCallBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.flFirstButton;
      FrameLayout flFirstButton = ViewBindings.findChildViewById(rootView, id);
      if (flFirstButton == null) {
        break missingId;
      }

      id = R.id.flSecondButton;
      FrameLayout flSecondButton = ViewBindings.findChildViewById(rootView, id);
      if (flSecondButton == null) {
        break missingId;
      }

      // Lookups stop at the first absent id. For example, with both FrameLayouts present but
      // ibCallOff absent, id holds R.id.ibCallOff and the views from ibCallOn onward are never
      // searched.
      id = R.id.ibCallOff;
      ImageButton ibCallOff = ViewBindings.findChildViewById(rootView, id);
      if (ibCallOff == null) {
        break missingId;
      }

      id = R.id.ibCallOn;
      ImageButton ibCallOn = ViewBindings.findChildViewById(rootView, id);
      if (ibCallOn == null) {
        break missingId;
      }

      id = R.id.ivBackgroundAvatar;
      ImageView ivBackgroundAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivBackgroundAvatar == null) {
        break missingId;
      }

      id = R.id.llButtons;
      LinearLayout llButtons = ViewBindings.findChildViewById(rootView, id);
      if (llButtons == null) {
        break missingId;
      }

      id = R.id.tvFullName;
      TextView tvFullName = ViewBindings.findChildViewById(rootView, id);
      if (tvFullName == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout and throws ClassCastException
      // otherwise.
      return new FragmentIncomingCallBinding((ConstraintLayout) rootView, flFirstButton,
          flSecondButton, ibCallOff, ibCallOn, ivBackgroundAvatar, llButtons, tvFullName, tvStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
