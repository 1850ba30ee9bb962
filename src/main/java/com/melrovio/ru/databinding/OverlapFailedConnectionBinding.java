/*
 * Binds the overlap_failed_connection layout, exposing a ProgressButton and a TextView; inflate
 * attaches the layout's content into a required parent, and bind looks up both children inside
 * that parent, building the binding only when both are found.
 */
package com.melrovio.ru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrovio.ru.R;
import com.melrovio.ru.base.views.ProgressButton;

public final class OverlapFailedConnectionBinding implements ViewBinding {
  private final View rootView;

  public final ProgressButton pbAction;

  public final TextView tvMessage;

  private OverlapFailedConnectionBinding(View rootView, ProgressButton pbAction,
      TextView tvMessage) {
    this.rootView = rootView;
    this.pbAction = pbAction;
    this.tvMessage = tvMessage;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static OverlapFailedConnectionBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.overlap_failed_connection, parent);
    return bind(parent);
  }

  public static OverlapFailedConnectionBinding bind(View rootView) {
    int id;
    // Lookups run in order, pbAction then tvMessage, and id is reassigned before each, so if both
    // are absent the error names pbAction, since the first failed search breaks out before
    // tvMessage is tried.
    missingId: {
      id = R.id.pbAction;
      ProgressButton pbAction = ViewBindings.findChildViewById(rootView, id);
      if (pbAction == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      return new OverlapFailedConnectionBinding(rootView, pbAction, tvMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
