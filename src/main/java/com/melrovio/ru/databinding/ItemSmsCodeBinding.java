/*
 * Inflates a ConstraintLayout-rooted layout and binds a required TextView plus a second required
 * view held only as a plain View. Both inflate overloads end in bind, which looks up the text view
 * and then the status view and builds the holder only when both exist.
 */
package com.melrovio.ru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrovio.ru.R;

public final class ItemSmsCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvSmsCodeItem;

  @NonNull
  public final View vSmsCodeStatus;

  private ItemSmsCodeBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvSmsCodeItem,
      @NonNull View vSmsCodeStatus) {
    this.rootView = rootView;
    this.tvSmsCodeItem = tvSmsCodeItem;
    this.vSmsCodeStatus = vSmsCodeStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSmsCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSmsCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout parameters here; attaching is done below so that bind gets
    // the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.item_sms_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSmsCodeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      TextView tvSmsCodeItem = ViewBindings.findChildViewById(rootView, R.id.tvSmsCodeItem);
      if (tvSmsCodeItem == null) {
        id = R.id.tvSmsCodeItem;
        break missingId;
      }

      // Typed as View, so any widget class under this id is accepted; only a missing id fails.
      View vSmsCodeStatus = ViewBindings.findChildViewById(rootView, R.id.vSmsCodeStatus);
      if (vSmsCodeStatus == null) {
        id = R.id.vSmsCodeStatus;
        break missingId;
      }

      // The root passed to bind must be a ConstraintLayout, or the cast throws ClassCastException.
      return new ItemSmsCodeBinding((ConstraintLayout) rootView, tvSmsCodeItem, vSmsCodeStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
