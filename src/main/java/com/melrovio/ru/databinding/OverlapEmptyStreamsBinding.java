/*
 * Binds the overlap_empty_streams layout and exposes its one required ProgressButton; inflate
 * attaches the layout's content into a required parent, then bind searches that parent for the
 * pbAction view and either wraps both or throws naming the missing ID.
 */
package com.melrovio.ru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrovio.ru.R;
import com.melrovio.ru.base.views.ProgressButton;

public final class OverlapEmptyStreamsBinding implements ViewBinding {
  private final View rootView;

  public final ProgressButton pbAction;

  private OverlapEmptyStreamsBinding(View rootView, ProgressButton pbAction) {
    this.rootView = rootView;
    this.pbAction = pbAction;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static OverlapEmptyStreamsBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.overlap_empty_streams, parent);
    return bind(parent);
  }

  public static OverlapEmptyStreamsBinding bind(View rootView) {
    int id;
    // The labeled block lets each failed lookup break out to one shared error path, with id still
    // holding the resource ID that was not found.
    missingId: {
      id = R.id.pbAction;
      ProgressButton pbAction = ViewBindings.findChildViewById(rootView, id);
      if (pbAction == null) {
        break missingId;
      }

      return new OverlapEmptyStreamsBinding(rootView, pbAction);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
