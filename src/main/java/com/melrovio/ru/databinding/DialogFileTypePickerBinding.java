/*
 * Gives typed access to the views of the dialog_file_type_picker layout, replacing id lookups with
 * final fields. Both inflate overloads end in bind, which can also be called on a root inflated
 * elsewhere. bind searches for eight child views in a fixed order and builds an instance only when
 * all of them are found. The first absent id stops the search and throws an exception naming it.
 * The root itself must be a ConstraintLayout, because bind casts it.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrovio.ru.R;

public final class DialogFileTypePickerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivArrowPdf;

  @NonNull
  public final ImageView ivArrowPhotoOrVideo;

  @NonNull
  public final ImageView ivPdf;

  @NonNull
  public final ImageView ivPhotoOrVideo;

  @NonNull
  public final LinearLayout llPdf;

  @NonNull
  public final LinearLayout llPhotoOrVideo;

  @NonNull
  public final TextView tvTitlePdf;

  @NonNull
  public final TextView tvTitlePhotoOrVideo;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private DialogFileTypePickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivArrowPdf, @NonNull ImageView ivArrowPhotoOrVideo,
      @NonNull ImageView ivPdf, @NonNull ImageView ivPhotoOrVideo, @NonNull LinearLayout llPdf,
      @NonNull LinearLayout llPhotoOrVideo, @NonNull TextView tvTitlePdf,
      @NonNull TextView tvTitlePhotoOrVideo) {
    this.rootView = rootView;
    this.ivArrowPdf = ivArrowPdf;
    this.ivArrowPhotoOrVideo = ivArrowPhotoOrVideo;
    this.ivPdf = ivPdf;
    this.ivPhotoOrVideo = ivPhotoOrVideo;
    this.llPdf = llPdf;
    this.llPhotoOrVideo = llPhotoOrVideo;
    this.tvTitlePdf = tvTitlePdf;
    this.tvTitlePhotoOrVideo = tvTitlePhotoOrVideo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFileTypePickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the returned root stays detached and its XML layout parameters are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFileTypePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the call returns the layout's own root rather than the
    // parent; attaching is done by hand below. With attachToParent true and parent null, addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_file_type_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFileTypePickerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Every break jumps past the constructor to the error path, with id still holding the id whose
    // lookup failed.
    missingId: {
      id = R.id.ivArrowPdf;
      ImageView ivArrowPdf = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowPdf == null) {
        break missingId;
      }

      id = R.id.ivArrowPhotoOrVideo;
      ImageView ivArrowPhotoOrVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowPhotoOrVideo == null) {
        break missingId;
      }

      id = R.id.ivPdf;
      ImageView ivPdf = ViewBindings.findChildViewById(rootView, id);
      if (ivPdf == null) {
        break missingId;
      }

      id = R.id.ivPhotoOrVideo;
      ImageView ivPhotoOrVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivPhotoOrVideo == null) {
        break missingId;
      }

      id = R.id.llPdf;
      LinearLayout llPdf = ViewBindings.findChildViewById(rootView, id);
      if (llPdf == null) {
        break missingId;
      }

      id = R.id.llPhotoOrVideo;
      LinearLayout llPhotoOrVideo = ViewBindings.findChildViewById(rootView, id);
      if (llPhotoOrVideo == null) {
        break missingId;
      }

      id = R.id.tvTitlePdf;
      TextView tvTitlePdf = ViewBindings.findChildViewById(rootView, id);
      if (tvTitlePdf == null) {
        break missingId;
      }

      id = R.id.tvTitlePhotoOrVideo;
      TextView tvTitlePhotoOrVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvTitlePhotoOrVideo == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; the cast fails with ClassCastException if
      // the root is not a ConstraintLayout.
      return new DialogFileTypePickerBinding((ConstraintLayout) rootView, ivArrowPdf,
          ivArrowPhotoOrVideo, ivPdf, ivPhotoOrVideo, llPdf, llPhotoOrVideo, tvTitlePdf,
          tvTitlePhotoOrVideo);
    }
    // Turns the numeric id into its full resource name so the message says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
