package com.melrovio.ru.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrovio.ru.R;

/**
 * Binds R.layout.fragment_view_media: image, PDF and video views stacked in a FrameLayout under the
 * protective SurfaceView.
 */
public final class FragmentViewMediaBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final View pdfView;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final SurfaceView protectionSurface;

  private FragmentViewMediaBinding(@NonNull FrameLayout rootView, @NonNull ImageView imageView,
      @NonNull View pdfView, @NonNull PlayerView playerView,
      @NonNull SurfaceView protectionSurface) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.pdfView = pdfView;
    this.playerView = playerView;
    this.protectionSurface = protectionSurface;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentViewMediaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentViewMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_view_media, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentViewMediaBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.pdfView;
      View pdfView = ViewBindings.findChildViewById(rootView, id);
      if (pdfView == null) {
        break missingId;
      }

      id = R.id.playerView;
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.protectionSurface;
      SurfaceView protectionSurface = ViewBindings.findChildViewById(rootView, id);
      if (protectionSurface == null) {
        break missingId;
      }

      return new FragmentViewMediaBinding((FrameLayout) rootView, imageView, pdfView, playerView,
          protectionSurface);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
