/*
 * Binds layout item_subject_like_regular_1, a RelativeLayout holding an ImageButton with id
 * ivImage and a title TextView. inflate builds the tree and passes the root to bind. bind finds
 * both children in order and throws a NullPointerException naming the first one missing; otherwise
 * it returns a binding with final references.
 */
package com.melrovio.ru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrovio.ru.R;

public final class ItemSubjectLikeRegular1Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as an ImageButton, so the view with this id must be an ImageButton, or the assignment
   * in bind throws a ClassCastException.
   */
  @NonNull
  public final ImageButton ivImage;

  @NonNull
  public final TextView tvTitle;

  private ItemSubjectLikeRegular1Binding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton ivImage, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubjectLikeRegular1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubjectLikeRegular1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the RelativeLayout root, and a non-null parent is required when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_subject_like_regular_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubjectLikeRegular1Binding bind(@NonNull View rootView) {
    // Set before each lookup, so the error path reports the child that was missing.
    int id;
    // If ivImage is absent, the tvTitle lookup never runs and only ivImage is reported.
    missingId: {
      id = R.id.ivImage;
      ImageButton ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemSubjectLikeRegular1Binding((RelativeLayout) rootView, ivImage, tvTitle);
    }
    // Turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
