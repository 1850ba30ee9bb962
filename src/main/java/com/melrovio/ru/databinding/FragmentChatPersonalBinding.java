/*
 * Binds the personal chat screen layout: a title container, a message input row with a send frame,
 * ProgressButton and ProgressImageButton actions, a ProgressBar, a SurfaceView and the message
 * RecyclerView, all under a ConstraintLayout root. Both inflate overloads funnel into bind, which
 * resolves thirteen child ids in a fixed order and either returns a fully populated binding or
 * throws for the first missing id. Adding a view to this binding means adding its field, its
 * constructor argument and its lookup in bind together, in matching order.
 */
package com.melrovio.ru.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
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
import com.melrovio.ru.base.views.ProgressButton;
import com.melrovio.ru.base.views.ProgressImageButton;

public final class FragmentChatPersonalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clTitleContainer;

  @NonNull
  public final TextInputEditText etMessage;

  @NonNull
  public final FrameLayout flSendMessage;

  /**
   * Typed as plain View, so the lookup accepts whatever view class the layout uses for this id,
   * and callers only get View methods on it.
   */
  @NonNull
  public final View ivMessage;

  @NonNull
  public final ProgressButton pbAction;

  @NonNull
  public final ProgressImageButton pbAttach;

  @NonNull
  public final ProgressImageButton pbChangeSubcategory;

  @NonNull
  public final ProgressButton pbCloseDialog;

  @NonNull
  public final ProgressBar pbMessage;

  @NonNull
  public final ProgressButton pbRequestAgain;

  @NonNull
  public final SurfaceView protectionSurface;

  @NonNull
  public final LinearLayout rlSendMessage;

  @NonNull
  public final RecyclerView rvList;

  /**
   * Takes the root plus the thirteen children in the same order bind finds them; only bind calls
   * it.
   */
  private FragmentChatPersonalBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTitleContainer, @NonNull TextInputEditText etMessage,
      @NonNull FrameLayout flSendMessage, @NonNull View ivMessage,
      @NonNull ProgressButton pbAction, @NonNull ProgressImageButton pbAttach,
      @NonNull ProgressImageButton pbChangeSubcategory, @NonNull ProgressButton pbCloseDialog,
      @NonNull ProgressBar pbMessage, @NonNull ProgressButton pbRequestAgain,
      @NonNull SurfaceView protectionSurface, @NonNull LinearLayout rlSendMessage,
      @NonNull RecyclerView rvList) {
    this.rootView = rootView;
    this.clTitleContainer = clTitleContainer;
    this.etMessage = etMessage;
    this.flSendMessage = flSendMessage;
    this.ivMessage = ivMessage;
    this.pbAction = pbAction;
    this.pbAttach = pbAttach;
    this.pbChangeSubcategory = pbChangeSubcategory;
    this.pbCloseDialog = pbCloseDialog;
    this.pbMessage = pbMessage;
    this.pbRequestAgain = pbRequestAgain;
    this.protectionSurface = protectionSurface;
    this.rlSendMessage = rlSendMessage;
    this.rvList = rvList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChatPersonalBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the root has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChatPersonalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so parent only provides layout params; attaching, if asked for,
    // happens through addView below.
    View root = inflater.inflate(R.layout.fragment_chat_personal, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChatPersonalBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup assigns id before searching, so the code after this block can name the exact
    // missing view. The lookup is generic, so a view that exists but has a different class than
    // its local variable throws ClassCastException instead of being reported as missing.
    missingId: {
      id = R.id.clTitleContainer;
      ConstraintLayout clTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (clTitleContainer == null) {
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

      id = R.id.pbAction;
      ProgressButton pbAction = ViewBindings.findChildViewById(rootView, id);
      if (pbAction == null) {
        break missingId;
      }

      id = R.id.pbAttach;
      ProgressImageButton pbAttach = ViewBindings.findChildViewById(rootView, id);
      if (pbAttach == null) {
        break missingId;
      }

      id = R.id.pbChangeSubcategory;
      ProgressImageButton pbChangeSubcategory = ViewBindings.findChildViewById(rootView, id);
      if (pbChangeSubcategory == null) {
        break missingId;
      }

      id = R.id.pbCloseDialog;
      ProgressButton pbCloseDialog = ViewBindings.findChildViewById(rootView, id);
      if (pbCloseDialog == null) {
        break missingId;
      }

      id = R.id.pbMessage;
      ProgressBar pbMessage = ViewBindings.findChildViewById(rootView, id);
      if (pbMessage == null) {
        break missingId;
      }

      id = R.id.pbRequestAgain;
      ProgressButton pbRequestAgain = ViewBindings.findChildViewById(rootView, id);
      if (pbRequestAgain == null) {
        break missingId;
      }

      id = R.id.protectionSurface;
      SurfaceView protectionSurface = ViewBindings.findChildViewById(rootView, id);
      if (protectionSurface == null) {
        break missingId;
      }

      id = R.id.rlSendMessage;
      LinearLayout rlSendMessage = ViewBindings.findChildViewById(rootView, id);
      if (rlSendMessage == null) {
        break missingId;
      }

      id = R.id.rvList;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout.
      return new FragmentChatPersonalBinding((ConstraintLayout) rootView, clTitleContainer,
          etMessage, flSendMessage, ivMessage, pbAction, pbAttach, pbChangeSubcategory,
          pbCloseDialog, pbMessage, pbRequestAgain, protectionSurface, rlSendMessage, rvList);
    }
    // Reached only through a break; for example, if pbMessage is absent, the eight earlier lookups
    // succeed, id holds R.id.pbMessage and its resource name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
