/*
 * Gives typed access to a TabLayout and a ViewPager2 inside the
 * fragment_history_consultation_view_pager layout, whose root is a LinearLayout. Both inflate
 * overloads create the tree and hand its root to bind. bind finds the two children by id and
 * builds the binding, or throws a NullPointerException naming the first id it could not find.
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

public final class FragmentHistoryConsultationViewPagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout tbLayout;

  @NonNull
  public final ViewPager2 vpPager;

  private FragmentHistoryConsultationViewPagerBinding(@NonNull LinearLayout rootView,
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
  public static FragmentHistoryConsultationViewPagerBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given parent-based layout parameters; the
    // caller must add getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHistoryConsultationViewPagerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_history_consultation_view_pager, parent, false);
    if (attachToParent) {
      // parent must be non-null here; addView on a null parent throws before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHistoryConsultationViewPagerBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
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

      // The root cast throws ClassCastException unless the root is a LinearLayout, and it happens
      // only after both lookups succeed.
      return new FragmentHistoryConsultationViewPagerBinding((LinearLayout) rootView, tbLayout,
          vpPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
