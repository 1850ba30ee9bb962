/*
 * Binds layout item_subcategory_placeholder, a ConstraintLayout with two ShimmerView blocks and a
 * divider. inflate creates the tree and hands its root to bind. bind locates shimmerViewArrow,
 * shimmerViewTitle and vDivider in that order, fails with a NullPointerException naming the first
 * one absent, and otherwise returns a binding whose fields point into that tree.
 */
package com.melrovio.ru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrovio.ru.R;
import com.melrovio.ru.base.views.ShimmerView;

public final class ItemSubcategoryPlaceholderBinding implements ViewBinding {
  /**
   * The cast in bind requires the layout root to be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShimmerView shimmerViewArrow;

  @NonNull
  public final ShimmerView shimmerViewTitle;

  /**
   * A plain View, so the layout may use any view class for this id.
   */
  @NonNull
  public final View vDivider;

  /**
   * Only bind constructs instances, after all three lookups have returned non-null.
   */
  private ItemSubcategoryPlaceholderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShimmerView shimmerViewArrow, @NonNull ShimmerView shimmerViewTitle,
      @NonNull View vDivider) {
    this.rootView = rootView;
    this.shimmerViewArrow = shimmerViewArrow;
    this.shimmerViewTitle = shimmerViewTitle;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubcategoryPlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubcategoryPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params, and attachToRoot false makes the call return the
    // layout root.
    View root = inflater.inflate(R.layout.item_subcategory_placeholder, parent, false);
    // attachToParent true with a null parent throws from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubcategoryPlaceholderBinding bind(@NonNull View rootView) {
    // Always set before its lookup, so after a break it names the missing child.
    int id;
    // The first failed lookup breaks out. A view that has the id but is not a ShimmerView fails
    // with a ClassCastException at the assignment instead.
    missingId: {
      id = R.id.shimmerViewArrow;
      ShimmerView shimmerViewArrow = ViewBindings.findChildViewById(rootView, id);
      if (shimmerViewArrow == null) {
        break missingId;
      }

      id = R.id.shimmerViewTitle;
      ShimmerView shimmerViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (shimmerViewTitle == null) {
        break missingId;
      }

      id = R.id.vDivider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      return new ItemSubcategoryPlaceholderBinding((ConstraintLayout) rootView, shimmerViewArrow,
          shimmerViewTitle, vDivider);
    }
    // Builds a readable resource name for the message, for example one ending in
    // id/shimmerViewTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
