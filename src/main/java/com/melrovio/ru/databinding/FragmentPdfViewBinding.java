/*
 * Binds the fragment_pdf_view layout to typed references: a FrameLayout root holding a plain View
 * and a ProgressBar. Both inflate overloads end in bind, which looks up each child by id and then
 * either builds the holder or throws, naming the first id it could not find.
 */
package com.melrovio.ru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrovio.ru.R;

public final class FragmentPdfViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed only as View, so callers need a cast to reach any subclass API.
   */
  @NonNull
  public final View pdfViewInFragment;

  @NonNull
  public final ProgressBar progressBarPdf;

  private FragmentPdfViewBinding(@NonNull FrameLayout rootView, @NonNull View pdfViewInFragment,
      @NonNull ProgressBar progressBarPdf) {
    this.rootView = rootView;
    this.pdfViewInFragment = pdfViewInFragment;
    this.progressBarPdf = progressBarPdf;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPdfViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPdfViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, so the root gets layout params built from parent
    // while attaching stays under attachToParent.
    View root = inflater.inflate(R.layout.fragment_pdf_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPdfViewBinding bind(@NonNull View rootView) {
    int id;
    // id is set just before each lookup, so after a break it still holds the failed id; a missing
    // progress bar leaves id at R.id.progressBarPdf.
    missingId: {
      id = R.id.pdfViewInFragment;
      View pdfViewInFragment = ViewBindings.findChildViewById(rootView, id);
      if (pdfViewInFragment == null) {
        break missingId;
      }

      id = R.id.progressBarPdf;
      ProgressBar progressBarPdf = ViewBindings.findChildViewById(rootView, id);
      if (progressBarPdf == null) {
        break missingId;
      }

      return new FragmentPdfViewBinding((FrameLayout) rootView, pdfViewInFragment, progressBarPdf);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
