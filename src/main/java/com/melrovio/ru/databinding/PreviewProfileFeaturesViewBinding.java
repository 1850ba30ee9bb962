/*
 * Binds the preview_profile_features_view layout and exposes its required rvList RecyclerView;
 * inflate attaches the layout's content into a required parent, and bind looks for rvList inside
 * that parent, wrapping both or throwing with the missing ID's name.
 */
package com.melrovio.ru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrovio.ru.R;

public final class PreviewProfileFeaturesViewBinding implements ViewBinding {
  private final View rootView;

  public final RecyclerView rvList;

  private PreviewProfileFeaturesViewBinding(View rootView, RecyclerView rvList) {
    this.rootView = rootView;
    this.rvList = rvList;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static PreviewProfileFeaturesViewBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent, this two-argument inflate attaches the content to parent, which is
    // why bind below receives parent rather than a separate view.
    inflater.inflate(R.layout.preview_profile_features_view, parent);
    return bind(parent);
  }

  public static PreviewProfileFeaturesViewBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.rvList;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      return new PreviewProfileFeaturesViewBinding(rootView, rvList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
