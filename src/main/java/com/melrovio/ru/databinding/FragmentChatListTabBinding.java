/*
 * Binds the chat-list tab layout to typed fields: a ConstraintLayout root holding a loading
 * indicator, an empty-state block with title and body text, and a RecyclerView. Both inflate
 * overloads end in bind, which looks up every required child id and either builds the binding or
 * throws, naming the first id it could not find.
 */
package com.melrovio.ru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.melrovio.ru.R;

public final class FragmentChatListTabBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircularProgressIndicator cpiChatLoading;

  @NonNull
  public final LinearLayout emptyStateView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvBody;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind after every view has been found; all fields are
   * final and are set once here.
   */
  private FragmentChatListTabBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircularProgressIndicator cpiChatLoading, @NonNull LinearLayout emptyStateView,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvBody, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cpiChatLoading = cpiChatLoading;
    this.emptyStateView = emptyStateView;
    this.recyclerView = recyclerView;
    this.tvBody = tvBody;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChatListTabBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChatListTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attaching even when attachToParent is true, so parent only supplies layout
    // params; the attaching itself is done by addView below.
    View root = inflater.inflate(R.layout.fragment_chat_list_tab, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChatListTabBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break out of this block leaves id holding
    // the missing view's id; lookups run in field order and the first absent one is the one
    // reported.
    missingId: {
      id = R.id.cpiChatLoading;
      CircularProgressIndicator cpiChatLoading = ViewBindings.findChildViewById(rootView, id);
      if (cpiChatLoading == null) {
        break missingId;
      }

      id = R.id.emptyStateView;
      LinearLayout emptyStateView = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvBody;
      TextView tvBody = ViewBindings.findChildViewById(rootView, id);
      if (tvBody == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the view passed to bind is not a
      // ConstraintLayout.
      return new FragmentChatListTabBinding((ConstraintLayout) rootView, cpiChatLoading,
          emptyStateView, recyclerView, tvBody, tvTitle);
    }
    // Builds the error from the resource name of the missing id, for example
    // "com.melrovio.ru:id/tvTitle".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
