/*
 * Gives typed access to the single list inside a profile footer layout. inflate adds the layout to
 * the supplied parent and binds against that parent, so the parent becomes the root and rvList is
 * found beneath it. bind alone can also wrap a hierarchy that is already inflated.
 */
package com.melrovio.ru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrovio.ru.R;

public final class PreviewProfileFooterViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView rvList;

  private PreviewProfileFooterViewBinding(@NonNull View rootView, @NonNull RecyclerView rvList) {
    this.rootView = rootView;
    this.rvList = rvList;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PreviewProfileFooterViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the new views to parent, which is why bind receives parent
    // rather than a separate root.
    inflater.inflate(R.layout.preview_profile_footer_view, parent);
    return bind(parent);
  }

  @NonNull
  public static PreviewProfileFooterViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.rvList;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      return new PreviewProfileFooterViewBinding(rootView, rvList);
    }
    // getResourceName turns the numeric id into its resource name so the exception message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
