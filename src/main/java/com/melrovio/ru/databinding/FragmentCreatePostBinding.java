/*
 * Binds the fragment_create_post layout. The inflate overloads turn the layout into a view tree,
 * and bind looks up five required child views by id and stores them in final fields next to the
 * LinearLayout root. Both inflate overloads end in bind, and the constructor is private and called
 * only there, so every instance comes from bind and holds non-null views. If a view is missing,
 * bind throws instead of returning a partial binding.
 */
package com.melrovio.ru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrovio.ru.R;
import com.melrovio.ru.base.views.CustomIconButton;
import com.melrovio.ru.base.views.ProgressButton;
import com.melrovio.ru.features.profile.edit.views.RegularView;

public final class FragmentCreatePostBinding implements ViewBinding {
  /**
   * Root of the tree, exposed through getRoot; bind requires the supplied view to be a
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomIconButton cibAddPhoto;

  @NonNull
  public final ProgressButton pbAction;

  @NonNull
  public final RegularView rvDescription;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final RegularView rvTitle;

  private FragmentCreatePostBinding(@NonNull final LinearLayout rootView,
      @NonNull final CustomIconButton cibAddPhoto, @NonNull final ProgressButton pbAction,
      @NonNull final RegularView rvDescription, @NonNull final RecyclerView rvList,
      @NonNull final RegularView rvTitle) {
    this.rootView = rootView;
    this.cibAddPhoto = cibAddPhoto;
    this.pbAction = pbAction;
    this.rvDescription = rvDescription;
    this.rvList = rvList;
    this.rvTitle = rvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreatePostBinding inflate(@NonNull final LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreatePostBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // When a parent is given, it supplies layout params for the root. Attaching is left to the
    // explicit addView below, so it happens only when attachToParent is true.
    final View root = inflater.inflate(R.layout.fragment_create_post, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreatePostBinding bind(@NonNull final View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each lookup stores its id in id before checking, so a break leaves the id of the first
    // absent view. For example, with cibAddPhoto present and pbAction absent, the message names
    // pbAction and the last three lookups never run.
    missingId: {
      id = R.id.cibAddPhoto;
      CustomIconButton cibAddPhoto = ViewBindings.findChildViewById(rootView, id);
      if (cibAddPhoto == null) {
        break missingId;
      }

      id = R.id.pbAction;
      ProgressButton pbAction = ViewBindings.findChildViewById(rootView, id);
      if (pbAction == null) {
        break missingId;
      }

      id = R.id.rvDescription;
      RegularView rvDescription = ViewBindings.findChildViewById(rootView, id);
      if (rvDescription == null) {
        break missingId;
      }

      id = R.id.rvList;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.rvTitle;
      RegularView rvTitle = ViewBindings.findChildViewById(rootView, id);
      if (rvTitle == null) {
        break missingId;
      }

      return new FragmentCreatePostBinding((LinearLayout) rootView, cibAddPhoto, pbAction,
          rvDescription, rvList, rvTitle);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
