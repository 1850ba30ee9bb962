/*
 * Holds typed references to the views of the item_consultation_status_title_scheduled layout: a
 * ConstraintLayout root, two TextViews and a plain View. Both inflate overloads build the tree and
 * pass its root to bind. bind finds each child by id, then either builds the binding or throws an
 * exception naming the first view it could not find.
 */
package com.melrovio.ru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrovio.ru.R;

public final class ItemConsultationStatusTitleScheduledBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final View view;

  private ItemConsultationStatusTitleScheduledBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView textView2, @NonNull TextView tvHeader, @NonNull View view) {
    this.rootView = rootView;
    this.textView2 = textView2;
    this.tvHeader = tvHeader;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemConsultationStatusTitleScheduledBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConsultationStatusTitleScheduledBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so parent only supplies layout params. The addView call below
    // does the attaching, and it needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_consultation_status_title_scheduled, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConsultationStatusTitleScheduledBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be reported by name.
    int id;
    // Lookups run in field order and stop at the first null. If tvHeader and view were both
    // absent, only tvHeader would be named.
    missingId: {
      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.tvHeader;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      return new ItemConsultationStatusTitleScheduledBinding((ConstraintLayout) rootView, textView2,
          tvHeader, view);
    }
    // Reached only through a break. getResourceName turns the stored int id into a readable
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
