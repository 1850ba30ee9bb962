/*
 * Binds a FrameLayout-rooted layout with a plain View, an ImageButton, a nested FrameLayout, a
 * NestedScrollView and a TextView. inflate builds the tree detached, optionally attaches it to
 * parent, and passes the root to bind. bind looks up five views in order, throwing a
 * NullPointerException named after the first one missing, and fills rlHeader with the root itself
 * rather than with a lookup.
 */
package com.melrovio.ru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrovio.ru.R;

public final class DialogBaseBottomSheetBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View dragHandle;

  @NonNull
  public final ImageButton ibClose;

  /**
   * Refers to the same object as getRoot(), since bind assigns the cast root here; anything done
   * to rlHeader is done to the binding's root.
   */
  @NonNull
  public final FrameLayout rlHeader;

  @NonNull
  public final FrameLayout rootFrameLayout;

  @NonNull
  public final NestedScrollView rootScroll;

  @NonNull
  public final TextView tvTitle;

  private DialogBaseBottomSheetBinding(@NonNull FrameLayout rootView, @NonNull View dragHandle,
      @NonNull ImageButton ibClose, @NonNull FrameLayout rlHeader,
      @NonNull FrameLayout rootFrameLayout, @NonNull NestedScrollView rootScroll,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.dragHandle = dragHandle;
    this.ibClose = ibClose;
    this.rlHeader = rlHeader;
    this.rootFrameLayout = rootFrameLayout;
    this.rootScroll = rootScroll;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBaseBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true with a null parent fails at addView after inflation.
   */
  @NonNull
  public static DialogBaseBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_base_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBaseBottomSheetBinding bind(@NonNull View rootView) {
    // id holds the lookup in progress so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.dragHandle;
      View dragHandle = ViewBindings.findChildViewById(rootView, id);
      if (dragHandle == null) {
        break missingId;
      }

      id = R.id.ibClose;
      ImageButton ibClose = ViewBindings.findChildViewById(rootView, id);
      if (ibClose == null) {
        break missingId;
      }

      // No id lookup is made for rlHeader, so id keeps R.id.ibClose here and cannot name a failure
      // for it; a ClassCastException is raised at this cast if rootView is not a FrameLayout.
      FrameLayout rlHeader = (FrameLayout) rootView;

      id = R.id.rootFrameLayout;
      FrameLayout rootFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootFrameLayout == null) {
        break missingId;
      }

      id = R.id.rootScroll;
      NestedScrollView rootScroll = ViewBindings.findChildViewById(rootView, id);
      if (rootScroll == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All five lookups have succeeded by now, so the second cast of rootView yields the same
      // FrameLayout already stored in rlHeader.
      return new DialogBaseBottomSheetBinding((FrameLayout) rootView, dragHandle, ibClose, rlHeader,
          rootFrameLayout, rootScroll, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
