package com.melrovio.ru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrovio.ru.R;

/**
 * Binds R.layout.item_base_switch: a LinearLayout with switchOnline.
 */
public final class ItemBaseSwitchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Switch switchOnline;

  private ItemBaseSwitchBinding(@NonNull LinearLayout rootView, @NonNull Switch switchOnline) {
    this.rootView = rootView;
    this.switchOnline = switchOnline;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBaseSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBaseSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_base_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBaseSwitchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.switchOnline;
      Switch switchOnline = ViewBindings.findChildViewById(rootView, id);
      if (switchOnline == null) {
        break missingId;
      }

      return new ItemBaseSwitchBinding((LinearLayout) rootView, switchOnline);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
