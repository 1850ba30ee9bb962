/*
 * Binds the item_consultation_status_title_requested layout: two text views plus two plain views
 * for accept and decline inside a ConstraintLayout. Both inflate methods build the views and hand
 * the root to bind. bind requires all four children before constructing the holder with final
 * fields. If any child is missing, it throws a NullPointerException naming the earliest missing
 * id.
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

public final class ItemConsultationStatusTitleRequestedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView tvHeader;

  /**
   * These are held as plain View, so the accept and decline children may be of any view class.
   */
  @NonNull
  public final View viewAccept;

  @NonNull
  public final View viewDecline;

  private ItemConsultationStatusTitleRequestedBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView textView2, @NonNull TextView tvHeader, @NonNull View viewAccept,
      @NonNull View viewDecline) {
    this.rootView = rootView;
    this.textView2 = textView2;
    this.tvHeader = tvHeader;
    this.viewAccept = viewAccept;
    this.viewDecline = viewDecline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemConsultationStatusTitleRequestedBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a container, so the root stays detached and has no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConsultationStatusTitleRequestedBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. When attachToParent is true the code adds the root itself below,
    // which needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_consultation_status_title_requested, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConsultationStatusTitleRequestedBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run textView2, tvHeader, viewAccept, viewDecline, and each one's id is recorded on
    // failure before breaking out. A layout missing viewAccept and viewDecline therefore reports
    // viewAccept.
    missingId: {
      TextView textView2 = ViewBindings.findChildViewById(rootView, R.id.textView2);
      if (textView2 == null) {
        id = R.id.textView2;
        break missingId;
      }

      TextView tvHeader = ViewBindings.findChildViewById(rootView, R.id.tvHeader);
      if (tvHeader == null) {
        id = R.id.tvHeader;
        break missingId;
      }

      View viewAccept = ViewBindings.findChildViewById(rootView, R.id.viewAccept);
      if (viewAccept == null) {
        id = R.id.viewAccept;
        break missingId;
      }

      View viewDecline = ViewBindings.findChildViewById(rootView, R.id.viewDecline);
      if (viewDecline == null) {
        id = R.id.viewDecline;
        break missingId;
      }

      // The root cast is checked only after all four children are found. A root other than
      // ConstraintLayout then fails with a ClassCastException.
      return new ItemConsultationStatusTitleRequestedBinding((ConstraintLayout) rootView, textView2,
          tvHeader, viewAccept, viewDecline);
    }
    // On the break path, id is resolved to its resource name so the exception text identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
