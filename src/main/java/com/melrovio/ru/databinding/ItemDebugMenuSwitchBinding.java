/*
 * Binds the item_debug_menu_switch layout, whose FrameLayout root holds a MaterialSwitch and two
 * TextViews, to typed fields. Inflation and binding are separate, so the public bind can also wrap
 * a view inflated elsewhere. bind either returns a binding with every field set or throws, so no
 * field is null after construction.
 */
package com.melrovio.ru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.materialswitch.MaterialSwitch;
import com.melrovio.ru.R;

public final class ItemDebugMenuSwitchBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialSwitch msDebugMenuSwitch;

  @NonNull
  public final TextView summary;

  @NonNull
  public final TextView title;

  private ItemDebugMenuSwitchBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialSwitch msDebugMenuSwitch, @NonNull TextView summary,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.msDebugMenuSwitch = msDebugMenuSwitch;
    this.summary = summary;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDebugMenuSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDebugMenuSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_debug_menu_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDebugMenuSwitchBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out with id still set to the missing view. For example, a layout
    // without summary leaves id equal to R.id.summary and skips the title lookup.
    missingId: {
      id = R.id.msDebugMenuSwitch;
      MaterialSwitch msDebugMenuSwitch = ViewBindings.findChildViewById(rootView, id);
      if (msDebugMenuSwitch == null) {
        break missingId;
      }

      id = R.id.summary;
      TextView summary = ViewBindings.findChildViewById(rootView, id);
      if (summary == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a FrameLayout; any other root type throws
      // ClassCastException.
      return new ItemDebugMenuSwitchBinding((FrameLayout) rootView, msDebugMenuSwitch, summary,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
