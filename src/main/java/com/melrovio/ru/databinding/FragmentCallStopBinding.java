/*
 * Binds the fragment_call_stop layout, a LinearLayout root holding a ProgressButton and a title
 * TextView, into final fields. inflate inflates detached, attaches through addView only when
 * asked, then bind looks up pbCancel before tvTitle and throws a NullPointerException naming the
 * first id it cannot find.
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
import com.melrovio.ru.base.views.ProgressButton;

public final class FragmentCallStopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressButton pbCancel;

  @NonNull
  public final TextView tvTitle;

  private FragmentCallStopBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressButton pbCancel, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.pbCancel = pbCancel;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCallStopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCallStopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value the layout root rather than the parent; attachment, if
    // requested, is the addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_call_stop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCallStopBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // On a break, id still holds the id of the view whose lookup returned null.
    missingId: {
      id = R.id.pbCancel;
      ProgressButton pbCancel = ViewBindings.findChildViewById(rootView, id);
      if (pbCancel == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout, otherwise this cast throws ClassCastException.
      return new FragmentCallStopBinding((LinearLayout) rootView, pbCancel, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
