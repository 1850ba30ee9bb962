/*
 * Binds the overlap_empty_chats layout, which has no named child views; inflate attaches the
 * layout's content to a required parent and hands that parent to bind, and it becomes the root
 * that getRoot returns.
 */
package com.melrovio.ru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.melrovio.ru.R;

public final class OverlapEmptyChatsBinding implements ViewBinding {
  private final View rootView;

  private OverlapEmptyChatsBinding(View rootView) {
    this.rootView = rootView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static OverlapEmptyChatsBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.overlap_empty_chats, parent);
    return bind(parent);
  }

  /**
   * Only checks for null; no child lookup happens, so a view from any layout is accepted here.
   */
  public static OverlapEmptyChatsBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new OverlapEmptyChatsBinding(rootView);
  }
}
