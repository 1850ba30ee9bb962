/*
 * Binds the fragment_favorite_view_pager layout: a LinearLayout root holding a TabLayout and a
 * ViewPager2, both required. inflate builds the tree and bind resolves the two views by id, so a
 * binding always carries both.
 */
package com.melrovio.ru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.melrovio.ru.R;

public final class FragmentFavoriteViewPagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout tbLayout;

  @NonNull
  public final ViewPager2 vpPager;

  private FragmentFavoriteViewPagerBinding(@NonNull final LinearLayout rootView,
      @NonNull final TabLayout tbLayout, @NonNull final ViewPager2 vpPager) {
    this.rootView = rootView;
    this.tbLayout = tbLayout;
    this.vpPager = vpPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFavoriteViewPagerBinding inflate(@NonNull final LayoutInflater inflater) {
    // Uses no parent, so the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFavoriteViewPagerBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflating against parent with attachToRoot false gives the root the parent's layout params.
    // Attachment is deferred to the addView branch.
    final View root = inflater.inflate(R.layout.fragment_favorite_view_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFavoriteViewPagerBinding bind(@NonNull final View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // tbLayout is resolved first. If it is absent, the block ends with id set to R.id.tbLayout and
    // vpPager is never searched.
    missingId: {
      id = R.id.tbLayout;
      TabLayout tbLayout = ViewBindings.findChildViewById(rootView, id);
      if (tbLayout == null) {
        break missingId;
      }

      id = R.id.vpPager;
      ViewPager2 vpPager = ViewBindings.findChildViewById(rootView, id);
      if (vpPager == null) {
        break missingId;
      }

      return new FragmentFavoriteViewPagerBinding((LinearLayout) rootView, tbLayout, vpPager);
    }
    // Converts the id left by the break into its resource name for the error text.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
