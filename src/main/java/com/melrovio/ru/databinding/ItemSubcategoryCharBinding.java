/*
 * Wraps layout item_subcategory_char, whose root is itself a TextView with no children to look up.
 * inflate passes the inflated root to bind, and bind only checks it for null and casts it.
 */
package com.melrovio.ru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melrovio.ru.R;

public final class ItemSubcategoryCharBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ItemSubcategoryCharBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubcategoryCharBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubcategoryCharBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the TextView root itself, and a non-null parent is needed when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_subcategory_char, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubcategoryCharBinding bind(@NonNull View rootView) {
    // With no child lookups, this is the only check bind makes. The cast below throws a
    // ClassCastException if the root is not a TextView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemSubcategoryCharBinding((TextView) rootView);
  }
}
