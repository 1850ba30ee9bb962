/*
 * Declares the data binding class for the fragment_main_categories layout, with typed fields for
 * two included header layouts, two RecyclerViews, a TabLayout, and a placeholder with its text.
 * The static inflate and bind methods do not create the views themselves; they hand the layout id
 * to ViewDataBinding, which produces the concrete instance. The overloads without a component fall
 * back to DataBindingUtil.getDefaultComponent().
 */
package com.melrovio.ru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.melrovio.ru.R;

public abstract class FragmentMainCategoriesBinding extends ViewDataBinding {
  /**
   * Included layouts are exposed as their own ViewHeaderBinding, so their views are reached
   * through this nested binding.
   */
  @NonNull
  public final ViewHeaderBinding includeLayout;

  @NonNull
  public final ViewHeaderBinding includeLayoutStreams;

  @NonNull
  public final LinearLayout llNoStreamsPlaceholder;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final RecyclerView rvListStreams;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvNoStreamsText;

  /**
   * Protected because the class is abstract, so the instance that inflate or bind returns is a
   * subclass; _localFieldCount is passed to ViewDataBinding unchanged.
   */
  protected FragmentMainCategoriesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewHeaderBinding includeLayout, ViewHeaderBinding includeLayoutStreams,
      LinearLayout llNoStreamsPlaceholder, RecyclerView rvList, RecyclerView rvListStreams,
      TabLayout tabLayout, TextView tvNoStreamsText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeLayout = includeLayout;
    this.includeLayoutStreams = includeLayoutStreams;
    this.llNoStreamsPlaceholder = llNoStreamsPlaceholder;
    this.rvList = rvList;
    this.rvListStreams = rvListStreams;
    this.tabLayout = tabLayout;
    this.tvNoStreamsText = tvNoStreamsText;
  }

  @NonNull
  public static FragmentMainCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMainCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_main_categories and returns its binding,
    // attaching to root only when attachToRoot is true.
    return ViewDataBinding.<FragmentMainCategoriesBinding>inflateInternal(inflater, R.layout.fragment_main_categories, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMainCategoriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMainCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no root and false, so the inflated view is not attached to any container.
    return ViewDataBinding.<FragmentMainCategoriesBinding>inflateInternal(inflater, R.layout.fragment_main_categories, null, false, component);
  }

  @NonNull
  public static FragmentMainCategoriesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMainCategoriesBinding bind(@NonNull View view, @Nullable Object component) {
    // The static ViewDataBinding.bind resolves the binding for this layout id from an existing
    // view, and the cast narrows its result to this type.
    return (FragmentMainCategoriesBinding)bind(component, view, R.layout.fragment_main_categories);
  }
}
