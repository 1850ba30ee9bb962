/*
 * Inflates a LinearLayout-rooted layout with two required TextViews, bound to tvFlag and tvName,
 * and hands them out as public final fields. bind performs both lookups in that order and builds
 * the holder only when both succeed; otherwise it throws with the resource name of the first id it
 * could not find.
 */
package com.melrovio.ru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrovio.ru.R;

public final class ItemSelectingCountryDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvFlag;

  @NonNull
  public final TextView tvName;

  private ItemSelectingCountryDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvFlag, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.tvFlag = tvFlag;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectingCountryDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root without a parent, so it is not attached and its own layout parameters are
    // not resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectingCountryDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_selecting_country_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectingCountryDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      TextView tvFlag = ViewBindings.findChildViewById(rootView, R.id.tvFlag);
      if (tvFlag == null) {
        id = R.id.tvFlag;
        break missingId;
      }

      // Example: a tree holding tvName but not tvFlag never reaches this lookup, and the message
      // names tvFlag.
      TextView tvName = ViewBindings.findChildViewById(rootView, R.id.tvName);
      if (tvName == null) {
        id = R.id.tvName;
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new ItemSelectingCountryDialogBinding((LinearLayout) rootView, tvFlag, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
