/*
 * Wraps a broadcaster stream view that exposes no child views, so binding only keeps the root.
 */
package com.melrovio.ru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.melrovio.ru.R;

public final class ViewPlotTypeStreamBroadcasterEmptyBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private ViewPlotTypeStreamBroadcasterEmptyBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPlotTypeStreamBroadcasterEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Content is attached straight to parent, and parent is what gets stored as the root.
    inflater.inflate(R.layout.view_plot_type_stream_broadcaster_empty, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewPlotTypeStreamBroadcasterEmptyBinding bind(@NonNull View rootView) {
    // With no child lookups, the only failure bind can raise is a null root, reported as
    // "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewPlotTypeStreamBroadcasterEmptyBinding(rootView);
  }
}
