/*
 * Gives typed access to the fragment_main layout, whose root is a NestedScrollView holding six
 * custom section views. Both inflate overloads create the tree and pass its root to bind, which
 * looks up the six sections by id in field order and throws naming the first one absent. The
 * scrollView field is not looked up: it is the root itself, so scrollView and getRoot() return the
 * same object.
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
import com.melrovio.ru.features.main.views.MainBannersView;
import com.melrovio.ru.features.main.views.MainFAQsView;
import com.melrovio.ru.features.main.views.MainFunctionalView;
import com.melrovio.ru.features.main.views.MainTopCategoriesView;
import com.melrovio.ru.features.main.views.MainTopConsultantsView;
import com.melrovio.ru.features.main.views.MainTrendsView;

public final class FragmentMainBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MainBannersView cMainBanners;

  @NonNull
  public final MainFAQsView cMainFAQs;

  @NonNull
  public final MainFunctionalView cMainFunctional;

  @NonNull
  public final MainTopCategoriesView cMainTopCategories;

  @NonNull
  public final MainTopConsultantsView cMainTopConsultants;

  @NonNull
  public final MainTrendsView cMainTrends;

  /**
   * Same instance as rootView; bind sets it from a cast of the root, not from a child lookup.
   */
  @NonNull
  public final NestedScrollView scrollView;

  private FragmentMainBinding(@NonNull NestedScrollView rootView,
      @NonNull MainBannersView cMainBanners, @NonNull MainFAQsView cMainFAQs,
      @NonNull MainFunctionalView cMainFunctional,
      @NonNull MainTopCategoriesView cMainTopCategories,
      @NonNull MainTopConsultantsView cMainTopConsultants, @NonNull MainTrendsView cMainTrends,
      @NonNull NestedScrollView scrollView) {
    this.rootView = rootView;
    this.cMainBanners = cMainBanners;
    this.cMainFAQs = cMainFAQs;
    this.cMainFunctional = cMainFunctional;
    this.cMainTopCategories = cMainTopCategories;
    this.cMainTopConsultants = cMainTopConsultants;
    this.cMainTrends = cMainTrends;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is not attached and the layout_* attributes on it have no
    // parent to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout's root, which bind casts. Adding it
    // to parent happens afterwards and needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // ViewBindings.findChildViewById searches below rootView, so these ids must belong to
      // descendants of the scroll view, not to the root.
      id = R.id.cMainBanners;
      MainBannersView cMainBanners = ViewBindings.findChildViewById(rootView, id);
      if (cMainBanners == null) {
        break missingId;
      }

      id = R.id.cMainFAQs;
      MainFAQsView cMainFAQs = ViewBindings.findChildViewById(rootView, id);
      if (cMainFAQs == null) {
        break missingId;
      }

      id = R.id.cMainFunctional;
      MainFunctionalView cMainFunctional = ViewBindings.findChildViewById(rootView, id);
      if (cMainFunctional == null) {
        break missingId;
      }

      id = R.id.cMainTopCategories;
      MainTopCategoriesView cMainTopCategories = ViewBindings.findChildViewById(rootView, id);
      if (cMainTopCategories == null) {
        break missingId;
      }

      id = R.id.cMainTopConsultants;
      MainTopConsultantsView cMainTopConsultants = ViewBindings.findChildViewById(rootView, id);
      if (cMainTopConsultants == null) {
        break missingId;
      }

      id = R.id.cMainTrends;
      MainTrendsView cMainTrends = ViewBindings.findChildViewById(rootView, id);
      if (cMainTrends == null) {
        break missingId;
      }

      // The root doubles as the scrollView field, so no id lookup is needed. The cast throws
      // ClassCastException if the root is not a NestedScrollView, before any binding is created.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      return new FragmentMainBinding((NestedScrollView) rootView, cMainBanners, cMainFAQs,
          cMainFunctional, cMainTopCategories, cMainTopConsultants, cMainTrends, scrollView);
    }
    // Reached only by a break, so id names the first section that was missing. For example, if
    // cMainBanners is present but cMainFAQs is not, the message names cMainFAQs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
