/*
 * Binds a picker layout made of a RadioGroup root with three RadioButtons named rb360, rb480 and
 * rb720. bind finds the buttons by ID and reuses the root as rgGroup, so getRoot and rgGroup
 * return the same RadioGroup. Both inflate paths finish in bind.
 */
package com.melrovio.ru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrovio.ru.R;

public final class SelectQuantityVideoBottomSheetBinding implements ViewBinding {
  @NonNull
  private final RadioGroup rootView;

  @NonNull
  public final RadioButton rb360;

  @NonNull
  public final RadioButton rb480;

  @NonNull
  public final RadioButton rb720;

  @NonNull
  public final RadioGroup rgGroup;

  private SelectQuantityVideoBottomSheetBinding(@NonNull RadioGroup rootView,
      @NonNull RadioButton rb360, @NonNull RadioButton rb480, @NonNull RadioButton rb720,
      @NonNull RadioGroup rgGroup) {
    this.rootView = rootView;
    this.rb360 = rb360;
    this.rb480 = rb480;
    this.rb720 = rb720;
    this.rgGroup = rgGroup;
  }

  @Override
  @NonNull
  public RadioGroup getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectQuantityVideoBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectQuantityVideoBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached first. Attaching through addView afterwards requires parent
    // to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.select_quantity_video_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectQuantityVideoBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    // Buttons are checked in the order rb360, rb480, rb720. The first null ends the block, leaving
    // id set to that button's ID.
    missingId: {
      id = R.id.rb360;
      RadioButton rb360 = ViewBindings.findChildViewById(rootView, id);
      if (rb360 == null) {
        break missingId;
      }

      id = R.id.rb480;
      RadioButton rb480 = ViewBindings.findChildViewById(rootView, id);
      if (rb480 == null) {
        break missingId;
      }

      id = R.id.rb720;
      RadioButton rb720 = ViewBindings.findChildViewById(rootView, id);
      if (rb720 == null) {
        break missingId;
      }

      // rgGroup needs no lookup because it is the root itself. This cast and the one below throw
      // ClassCastException if the root is not a RadioGroup.
      RadioGroup rgGroup = (RadioGroup) rootView;

      return new SelectQuantityVideoBottomSheetBinding((RadioGroup) rootView, rb360, rb480, rb720,
          rgGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
