/*
 * Binds the request-new-category layout: a LinearLayout root holding two TextInputEditText fields
 * and one ProgressButton. Both inflate methods inflate the layout and hand the result to bind.
 * bind looks up the three children by id in order and builds the binding only if all are found.
 * Otherwise it throws, naming the first id it could not find.
 */
package com.melrovio.ru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.melrovio.ru.R;
import com.melrovio.ru.base.views.ProgressButton;

public final class FragmentRequestNewCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText etCategoryDescription;

  @NonNull
  public final TextInputEditText etCategoryName;

  @NonNull
  public final ProgressButton pbAction;

  private FragmentRequestNewCategoryBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText etCategoryDescription, @NonNull TextInputEditText etCategoryName,
      @NonNull ProgressButton pbAction) {
    this.rootView = rootView;
    this.etCategoryDescription = etCategoryDescription;
    this.etCategoryName = etCategoryName;
    this.pbAction = pbAction;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRequestNewCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRequestNewCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false, so the returned view is this layout's root. When
    // attachToParent is true, the root is added to parent explicitly, and parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.fragment_request_new_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a failed lookup leaves the root already attached to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentRequestNewCategoryBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id of the lookup in progress, so a break leaves the missing view's id
    // for the error message below.
    missingId: {
      id = R.id.etCategoryDescription;
      TextInputEditText etCategoryDescription = ViewBindings.findChildViewById(rootView, id);
      if (etCategoryDescription == null) {
        break missingId;
      }

      id = R.id.etCategoryName;
      TextInputEditText etCategoryName = ViewBindings.findChildViewById(rootView, id);
      if (etCategoryName == null) {
        break missingId;
      }

      id = R.id.pbAction;
      ProgressButton pbAction = ViewBindings.findChildViewById(rootView, id);
      if (pbAction == null) {
        break missingId;
      }

      // The cast needs rootView to be a LinearLayout, the root type this binding exposes through
      // getRoot.
      return new FragmentRequestNewCategoryBinding((LinearLayout) rootView, etCategoryDescription,
          etCategoryName, pbAction);
    }
    // Example: if only etCategoryName is absent, the etCategoryDescription lookup has already
    // passed, id is R.id.etCategoryName, and the exception names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
