/*
 * Holds typed references to a video container and a microphone-off icon inside a broadcaster
 * stream view, found by ID under a root view. inflate adds the layout's views to the given parent
 * and binds that parent, while bind can also wrap a view tree that already exists; a missing child
 * ID ends in a NullPointerException naming the resource.
 */
package com.melrovio.ru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrovio.ru.R;

public final class ViewPlotTypeStreamBroadcasterBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final FrameLayout flVideo;

  @NonNull
  public final ImageView ivMicOff;

  private ViewPlotTypeStreamBroadcasterBinding(@NonNull View rootView,
      @NonNull FrameLayout flVideo, @NonNull ImageView ivMicOff) {
    this.rootView = rootView;
    this.flVideo = flVideo;
    this.ivMicOff = ivMicOff;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPlotTypeStreamBroadcasterBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated content to parent, so the IDs are searched
    // under parent and parent becomes the root.
    inflater.inflate(R.layout.view_plot_type_stream_broadcaster, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewPlotTypeStreamBroadcasterBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before the null check, so a break leaves id naming the first
    // view not found; flVideo is checked before ivMicOff.
    missingId: {
      id = R.id.flVideo;
      FrameLayout flVideo = ViewBindings.findChildViewById(rootView, id);
      if (flVideo == null) {
        break missingId;
      }

      id = R.id.ivMicOff;
      ImageView ivMicOff = ViewBindings.findChildViewById(rootView, id);
      if (ivMicOff == null) {
        break missingId;
      }

      return new ViewPlotTypeStreamBroadcasterBinding(rootView, flVideo, ivMicOff);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
