/*
 * Gives typed access to the seven views of the dialog_media_picker layout through final fields,
 * among them an AdaptiveSquareLayout, a RecyclerView and a TextInputEditText. Both inflate
 * overloads end in bind, which may also be given a root inflated elsewhere. bind checks the ids in
 * the order the fields are declared and returns an instance only when every view is found.
 * Otherwise it throws, naming the first missing id. The root is cast to ConstraintLayout.
 */
package com.melrovio.ru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.melrovio.ru.R;
import com.melrovio.ru.features.chat.personal.adapter.AdaptiveSquareLayout;

public final class DialogMediaPickerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AdaptiveSquareLayout aslLayout;

  @NonNull
  public final TextInputEditText etMessage;

  @NonNull
  public final FrameLayout flSendMessage;

  /**
   * Typed as plain View, so any kind of view carrying this id is accepted, and callers must cast
   * if they need a more specific type.
   */
  @NonNull
  public final View ivMessage;

  @NonNull
  public final ProgressBar pbMessage;

  @NonNull
  public final LinearLayout rlSendMedia;

  @NonNull
  public final RecyclerView rvMedia;

  private DialogMediaPickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AdaptiveSquareLayout aslLayout, @NonNull TextInputEditText etMessage,
      @NonNull FrameLayout flSendMessage, @NonNull View ivMessage, @NonNull ProgressBar pbMessage,
      @NonNull LinearLayout rlSendMedia, @NonNull RecyclerView rvMedia) {
    this.rootView = rootView;
    this.aslLayout = aslLayout;
    this.etMessage = etMessage;
    this.flSendMessage = flSendMessage;
    this.ivMessage = ivMessage;
    this.pbMessage = pbMessage;
    this.rlSendMedia = rlSendMedia;
    this.rvMedia = rvMedia;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMediaPickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached from any parent, leaving attachment to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMediaPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so inflate returns the layout root, which bind expects; attaching happens
    // afterwards, and a null parent with attachToParent true fails in addView.
    View root = inflater.inflate(R.layout.dialog_media_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMediaPickerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block to the error path, leaving id set to the view that
    // was not found.
    missingId: {
      id = R.id.aslLayout;
      AdaptiveSquareLayout aslLayout = ViewBindings.findChildViewById(rootView, id);
      if (aslLayout == null) {
        break missingId;
      }

      id = R.id.etMessage;
      TextInputEditText etMessage = ViewBindings.findChildViewById(rootView, id);
      if (etMessage == null) {
        break missingId;
      }

      id = R.id.flSendMessage;
      FrameLayout flSendMessage = ViewBindings.findChildViewById(rootView, id);
      if (flSendMessage == null) {
        break missingId;
      }

      id = R.id.ivMessage;
      View ivMessage = ViewBindings.findChildViewById(rootView, id);
      if (ivMessage == null) {
        break missingId;
      }

      id = R.id.pbMessage;
      ProgressBar pbMessage = ViewBindings.findChildViewById(rootView, id);
      if (pbMessage == null) {
        break missingId;
      }

      id = R.id.rlSendMedia;
      LinearLayout rlSendMedia = ViewBindings.findChildViewById(rootView, id);
      if (rlSendMedia == null) {
        break missingId;
      }

      id = R.id.rvMedia;
      RecyclerView rvMedia = ViewBindings.findChildViewById(rootView, id);
      if (rvMedia == null) {
        break missingId;
      }

      // Reached only when all seven views were found; the root must actually be a ConstraintLayout
      // or the cast throws.
      return new DialogMediaPickerBinding((ConstraintLayout) rootView, aslLayout, etMessage,
          flSendMessage, ivMessage, pbMessage, rlSendMedia, rvMedia);
    }
    // getResourceName turns the numeric id into a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
