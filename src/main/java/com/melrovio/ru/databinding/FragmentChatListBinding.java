/*
 * Binds the fragment_chat_list layout, a ConstraintLayout root with a SurfaceView, a Material
 * TabLayout, a TextInputLayout and a ViewPager2, into final fields. inflate inflates without
 * attaching and adds the root to the parent itself when asked; bind resolves the four ids in order
 * and builds the binding only if every one is found. The first missing id is reported by resource
 * name in a thrown NullPointerException, so a binding that exists never holds a null field.
 */
package com.melrovio.ru.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputLayout;
import com.melrovio.ru.R;

public final class FragmentChatListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SurfaceView protectionSurface;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextInputLayout textInputLayoutSearch;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private; bind is the only caller and passes only views it found.
   */
  private FragmentChatListBinding(@NonNull ConstraintLayout rootView,
      @NonNull SurfaceView protectionSurface, @NonNull TabLayout tabLayout,
      @NonNull TextInputLayout textInputLayoutSearch, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.protectionSurface = protectionSurface;
    this.tabLayout = tabLayout;
    this.textInputLayoutSearch = textInputLayoutSearch;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChatListBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false leave the root detached, with no layout params taken from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChatListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always false so the returned view is the layout root that bind expects; attaching happens
    // through addView, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_chat_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChatListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The lookup searches the views below the root, so an id carried by the root itself is not
      // found here.
      id = R.id.protectionSurface;
      SurfaceView protectionSurface = ViewBindings.findChildViewById(rootView, id);
      if (protectionSurface == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.textInputLayoutSearch;
      TextInputLayout textInputLayoutSearch = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutSearch == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new FragmentChatListBinding((ConstraintLayout) rootView, protectionSurface, tabLayout,
          textInputLayoutSearch, viewPager);
    }
    // id here is the one from the first failed lookup, for example com.melrovio.ru:id/viewPager
    // when only the pager is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
