/*
 * Binds the new_item_profile_regular_4 layout, whose sole view is a TextView. That view serves as
 * both the root and tvTitle, so bind needs no ID lookups.
 */
package com.melrovio.ru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melrovio.ru.R;

public final class NewItemProfileRegular4Binding implements ViewBinding {
  /**
   * Shares its instance with tvTitle and is returned by getRoot.
   */
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvTitle;

  private NewItemProfileRegular4Binding(@NonNull TextView rootView, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static NewItemProfileRegular4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewItemProfileRegular4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Kept detached during inflation; addView attaches it afterwards when attachToParent is true.
    View root = inflater.inflate(R.layout.new_item_profile_regular_4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewItemProfileRegular4Binding bind(@NonNull View rootView) {
    // A null view is rejected here, since no child search would catch it.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout root is not a TextView.
    TextView tvTitle = (TextView) rootView;

    return new NewItemProfileRegular4Binding((TextView) rootView, tvTitle);
  }
}
