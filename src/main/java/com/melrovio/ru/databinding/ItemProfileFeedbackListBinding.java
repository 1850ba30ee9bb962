/*
 * Inflates item_profile_feedback_list, whose root is itself a RecyclerView, and wraps it so
 * callers reach the list through rvList. bind performs no child lookup, because rvList and the
 * root are the same object.
 */
package com.melrovio.ru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.melrovio.ru.R;

public final class ItemProfileFeedbackListBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView rvList;

  private ItemProfileFeedbackListBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView rvList) {
    this.rootView = rootView;
    this.rvList = rvList;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProfileFeedbackListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProfileFeedbackListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView rather than by the inflater, so the value handed to bind is the
    // inflated root, which bind then casts.
    View root = inflater.inflate(R.layout.item_profile_feedback_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProfileFeedbackListBinding bind(@NonNull View rootView) {
    // Null is rejected explicitly with a NullPointerException naming rootView. A root that is not
    // a RecyclerView fails at the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    RecyclerView rvList = (RecyclerView) rootView;

    return new ItemProfileFeedbackListBinding((RecyclerView) rootView, rvList);
  }
}
