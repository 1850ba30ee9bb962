/*
 * Binds the fragment_create_subject layout, whose root is a RelativeLayout, to seven required
 * child views held in final fields. Either inflate overload builds the tree and hands it to bind.
 * Bind checks the views one at a time in a fixed order and builds the object only when all seven
 * are found, so no instance ever holds a null view.
 */
package com.melrovio.ru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrovio.ru.R;
import com.melrovio.ru.base.views.CustomIconButton;
import com.melrovio.ru.base.views.ProgressButton;
import com.melrovio.ru.features.profile.edit.views.RegularView;

public final class FragmentCreateSubjectBinding implements ViewBinding {
  /**
   * Returned by getRoot. Bind casts the given view to RelativeLayout after all lookups succeed, so
   * binding a root of another type throws ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomIconButton cibChangePhoto;

  @NonNull
  public final ProgressButton pbAction;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final RegularView rvPrice;

  @NonNull
  public final CheckBox sFree;

  @NonNull
  public final TextView tvDocsRequire;

  @NonNull
  public final TextView tvFooter;

  private FragmentCreateSubjectBinding(@NonNull final RelativeLayout rootView,
      @NonNull final CustomIconButton cibChangePhoto, @NonNull final ProgressButton pbAction,
      @NonNull final RecyclerView rvList, @NonNull final RegularView rvPrice,
      @NonNull final CheckBox sFree, @NonNull final TextView tvDocsRequire,
      @NonNull final TextView tvFooter) {
    this.rootView = rootView;
    this.cibChangePhoto = cibChangePhoto;
    this.pbAction = pbAction;
    this.rvList = rvList;
    this.rvPrice = rvPrice;
    this.sFree = sFree;
    this.tvDocsRequire = tvDocsRequire;
    this.tvFooter = tvFooter;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreateSubjectBinding inflate(@NonNull final LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, leaving the root detached and without
    // a parent's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreateSubjectBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // attachToRoot is always false here: the parent only shapes the root's layout params, and
    // addView below does the attaching. That step relies on parent being given whenever
    // attachToParent is true.
    final View root = inflater.inflate(R.layout.fragment_create_subject, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreateSubjectBinding bind(@NonNull final View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The first lookup that comes back null ends the block with id still set to that view. If only
    // tvFooter is absent, all six earlier views are found first and the message names tvFooter.
    missingId: {
      id = R.id.cibChangePhoto;
      CustomIconButton cibChangePhoto = ViewBindings.findChildViewById(rootView, id);
      if (cibChangePhoto == null) {
        break missingId;
      }

      id = R.id.pbAction;
      ProgressButton pbAction = ViewBindings.findChildViewById(rootView, id);
      if (pbAction == null) {
        break missingId;
      }

      id = R.id.rvList;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.rvPrice;
      RegularView rvPrice = ViewBindings.findChildViewById(rootView, id);
      if (rvPrice == null) {
        break missingId;
      }

      id = R.id.sFree;
      CheckBox sFree = ViewBindings.findChildViewById(rootView, id);
      if (sFree == null) {
        break missingId;
      }

      id = R.id.tvDocsRequire;
      TextView tvDocsRequire = ViewBindings.findChildViewById(rootView, id);
      if (tvDocsRequire == null) {
        break missingId;
      }

      id = R.id.tvFooter;
      TextView tvFooter = ViewBindings.findChildViewById(rootView, id);
      if (tvFooter == null) {
        break missingId;
      }

      return new FragmentCreateSubjectBinding((RelativeLayout) rootView, cibChangePhoto, pbAction,
          rvList, rvPrice, sFree, tvDocsRequire, tvFooter);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message. The
    // failure surfaces as an unchecked NullPointerException.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
