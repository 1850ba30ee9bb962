/*
 * Wraps the overlap_empty_notification layout without exposing any child views; inflate adds the
 * layout's content to a required parent container and bind wraps that container as the binding's
 * root view.
 */
package com.melrovio.ru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.melrovio.ru.R;

public final class OverlapEmptyNotificationBinding implements ViewBinding {
  private final View rootView;

  private OverlapEmptyNotificationBinding(View rootView) {
    this.rootView = rootView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static OverlapEmptyNotificationBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.overlap_empty_notification, parent);
    return bind(parent);
  }

  /**
   * With no required children to find, binding reduces to rejecting null and storing the given
   * view as the root.
   */
  public static OverlapEmptyNotificationBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new OverlapEmptyNotificationBinding(rootView);
  }
}
