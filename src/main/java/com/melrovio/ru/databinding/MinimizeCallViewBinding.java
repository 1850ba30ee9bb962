/*
 * Binds the minimize_call_view layout into a parent supplied by the caller instead of creating a
 * standalone root. inflate adds the layout's views straight into parent and then binds parent, so
 * parent becomes the holder's root. All five children, a FrameLayout, three image views and a
 * title, are looked up inside it. There is no inflate overload without a parent.
 */
package com.melrovio.ru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrovio.ru.R;

public final class MinimizeCallViewBinding implements ViewBinding {
  /**
   * Typed as plain View because it is the parent or view passed in, not a view the layout creates.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final FrameLayout flRemoteVideo;

  @NonNull
  public final ImageView ivCalling;

  @NonNull
  public final ImageView ivConsultationContinuation;

  @NonNull
  public final ImageView ivRemoteMic;

  @NonNull
  public final TextView tvTitle;

  private MinimizeCallViewBinding(@NonNull View rootView, @NonNull FrameLayout flRemoteVideo,
      @NonNull ImageView ivCalling, @NonNull ImageView ivConsultationContinuation,
      @NonNull ImageView ivRemoteMic, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.flRemoteVideo = flRemoteVideo;
    this.ivCalling = ivCalling;
    this.ivConsultationContinuation = ivConsultationContinuation;
    this.ivRemoteMic = ivRemoteMic;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MinimizeCallViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit check makes a null parent fail before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent, so the layout's views are added to parent, and
    // parent is what bind then searches.
    inflater.inflate(R.layout.minimize_call_view, parent);
    return bind(parent);
  }

  @NonNull
  public static MinimizeCallViewBinding bind(@NonNull View rootView) {
    // id keeps the view being looked up so a missing one can be reported by name.
    int id;
    // The five lookups run in field order, and the first missing one ends the block with id set to
    // it. For example, a missing ivRemoteMic means tvTitle is never searched.
    missingId: {
      id = R.id.flRemoteVideo;
      FrameLayout flRemoteVideo = ViewBindings.findChildViewById(rootView, id);
      if (flRemoteVideo == null) {
        break missingId;
      }

      id = R.id.ivCalling;
      ImageView ivCalling = ViewBindings.findChildViewById(rootView, id);
      if (ivCalling == null) {
        break missingId;
      }

      id = R.id.ivConsultationContinuation;
      ImageView ivConsultationContinuation = ViewBindings.findChildViewById(rootView, id);
      if (ivConsultationContinuation == null) {
        break missingId;
      }

      id = R.id.ivRemoteMic;
      ImageView ivRemoteMic = ViewBindings.findChildViewById(rootView, id);
      if (ivRemoteMic == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new MinimizeCallViewBinding(rootView, flRemoteVideo, ivCalling,
          ivConsultationContinuation, ivRemoteMic, tvTitle);
    }
    // Turns the ID of the first missing view into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
