/*
 * Binds the fragment_profile layout, a NestedScrollView root containing header, guest, features,
 * footer and footer-actions views, to final typed fields. The inflate overloads delegate to bind,
 * which resolves the five children in a fixed order and builds the holder only when all are found.
 * The scroll view field is the root itself rather than a looked-up child.
 */
package com.melrovio.ru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrovio.ru.R;
import com.melrovio.ru.features.profile.preview.views.FeaturesView;
import com.melrovio.ru.features.profile.preview.views.FooterActionsView;
import com.melrovio.ru.features.profile.preview.views.FooterView;
import com.melrovio.ru.features.profile.preview.views.GuestView;
import com.melrovio.ru.features.profile.preview.views.HeaderView;

public final class FragmentProfileBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final FeaturesView cFeatures;

  @NonNull
  public final FooterView cFooter;

  @NonNull
  public final FooterActionsView cFooterActions;

  @NonNull
  public final GuestView cGuest;

  @NonNull
  public final HeaderView cHeader;

  /**
   * Refers to the same instance as rootView and getRoot(), so the two are interchangeable.
   */
  @NonNull
  public final NestedScrollView scrollView;

  private FragmentProfileBinding(@NonNull NestedScrollView rootView, @NonNull FeaturesView cFeatures,
      @NonNull FooterView cFooter, @NonNull FooterActionsView cFooterActions,
      @NonNull GuestView cGuest, @NonNull HeaderView cHeader, @NonNull NestedScrollView scrollView) {
    this.rootView = rootView;
    this.cFeatures = cFeatures;
    this.cFooter = cFooter;
    this.cFooterActions = cFooterActions;
    this.cGuest = cGuest;
    this.cHeader = cHeader;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build layout params; attaching happens below and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run cFeatures, cFooter, cFooterActions, cGuest, cHeader; the first null jumps out
    // with id still set to that view's id, so only one missing view is reported even if several
    // are absent.
    missingId: {
      id = R.id.cFeatures;
      FeaturesView cFeatures = ViewBindings.findChildViewById(rootView, id);
      if (cFeatures == null) {
        break missingId;
      }

      id = R.id.cFooter;
      FooterView cFooter = ViewBindings.findChildViewById(rootView, id);
      if (cFooter == null) {
        break missingId;
      }

      id = R.id.cFooterActions;
      FooterActionsView cFooterActions = ViewBindings.findChildViewById(rootView, id);
      if (cFooterActions == null) {
        break missingId;
      }

      id = R.id.cGuest;
      GuestView cGuest = ViewBindings.findChildViewById(rootView, id);
      if (cGuest == null) {
        break missingId;
      }

      id = R.id.cHeader;
      HeaderView cHeader = ViewBindings.findChildViewById(rootView, id);
      if (cHeader == null) {
        break missingId;
      }

      // Requires the root to be a NestedScrollView; any other root type throws ClassCastException
      // here, after all five children were found.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      return new FragmentProfileBinding((NestedScrollView) rootView, cFeatures, cFooter,
          cFooterActions, cGuest, cHeader, scrollView);
    }
    // getResourceName turns the numeric id into its package:id/name form, so a missing header
    // yields a message ending in id/cHeader.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
