/*
 * Binds a total-plot view whose only required child is a FrameLayout container. inflate attaches
 * the layout's content into the supplied parent and binds that parent, so the root is the caller's
 * own view; bind alone works on any tree holding the container ID and throws NullPointerException
 * naming the ID when it is absent.
 */
package com.melrovio.ru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrovio.ru.R;

public final class ViewTotalPlotBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final FrameLayout flContainer;

  private ViewTotalPlotBinding(@NonNull View rootView, @NonNull FrameLayout flContainer) {
    this.rootView = rootView;
    this.flContainer = flContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTotalPlotBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent up front, naming it in the exception, before any inflation happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_total_plot, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewTotalPlotBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.flContainer;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      return new ViewTotalPlotBinding(rootView, flContainer);
    }
    // Reached only through the break; getResourceName turns the numeric ID into its resource name
    // so the message names flContainer rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
