/*
 * Holds typed references to a LinearLayout root with a TabLayout and a ViewPager2, the two
 * required views of the fragment_own_consultations_view_pager layout. inflate builds the layout
 * and passes the root to bind, which looks up both children by id and throws if either is missing.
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

public final class FragmentOwnConsultationsViewPagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout tbLayout;

  @NonNull
  public final ViewPager2 vpPager;

  private FragmentOwnConsultationsViewPagerBinding(@NonNull LinearLayout rootView,
      @NonNull TabLayout tbLayout, @NonNull ViewPager2 vpPager) {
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
  public static FragmentOwnConsultationsViewPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOwnConsultationsViewPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached; the next step adds it to parent only when attachToParent is
    // true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_own_consultations_view_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOwnConsultationsViewPagerBinding bind(@NonNull View rootView) {
    int id;
    // tbLayout is checked before vpPager, so when both are absent the error names tbLayout.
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

      // The cast requires the layout's top view to be a LinearLayout.
      return new FragmentOwnConsultationsViewPagerBinding((LinearLayout) rootView, tbLayout,
          vpPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with the resource name, not the numeric id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
