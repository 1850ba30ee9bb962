/*
 * Inflates item_profile_themes, whose root is a ChipGroup, and wraps it. The binding exposes no
 * child fields, only the root through getRoot, so any children must be reached through that
 * ChipGroup.
 */
package com.melrovio.ru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.chip.ChipGroup;
import com.melrovio.ru.R;

public final class ItemProfileThemesBinding implements ViewBinding {
  @NonNull
  private final ChipGroup rootView;

  private ItemProfileThemesBinding(@NonNull ChipGroup rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ChipGroup getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProfileThemesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProfileThemesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation followed by an optional addView keeps the ChipGroup as the value that
    // bind receives.
    View root = inflater.inflate(R.layout.item_profile_themes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProfileThemesBinding bind(@NonNull View rootView) {
    // A null root is rejected with an exception naming rootView; a root that is not a ChipGroup
    // fails at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemProfileThemesBinding((ChipGroup) rootView);
  }
}
