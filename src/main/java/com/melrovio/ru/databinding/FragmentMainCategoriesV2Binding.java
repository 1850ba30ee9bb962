/*
 * Holds typed references to the four required child views of the fragment_main_categories_v2
 * layout, whose root is a ConstraintLayout. Callers either inflate the layout through inflate,
 * which always goes on to bind, or pass an existing root to bind directly. bind looks up each view
 * by id and fails on the first one missing.
 */
package com.melrovio.ru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrovio.ru.R;

public final class FragmentMainCategoriesV2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivInfo;

  @NonNull
  public final LinearLayout llInfo;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvSubtitleInfo;

  private FragmentMainCategoriesV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivInfo, @NonNull LinearLayout llInfo, @NonNull RecyclerView rvList,
      @NonNull TextView tvSubtitleInfo) {
    this.rootView = rootView;
    this.ivInfo = ivInfo;
    this.llInfo = llInfo;
    this.rvList = rvList;
    this.tvSubtitleInfo = tvSubtitleInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainCategoriesV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainCategoriesV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so that parent only supplies layout params; the root is
    // added by hand below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_main_categories_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainCategoriesV2Binding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before the null check, so breaking out leaves the id of the first
    // missing view for the error message.
    missingId: {
      id = R.id.ivInfo;
      ImageView ivInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivInfo == null) {
        break missingId;
      }

      id = R.id.llInfo;
      LinearLayout llInfo = ViewBindings.findChildViewById(rootView, id);
      if (llInfo == null) {
        break missingId;
      }

      id = R.id.rvList;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tvSubtitleInfo;
      TextView tvSubtitleInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitleInfo == null) {
        break missingId;
      }

      // The cast assumes the root view itself is a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new FragmentMainCategoriesV2Binding((ConstraintLayout) rootView, ivInfo, llInfo,
          rvList, tvSubtitleInfo);
    }
    // Turns the numeric id into its resource name, so a missing rvList is reported by that name
    // rather than by a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
