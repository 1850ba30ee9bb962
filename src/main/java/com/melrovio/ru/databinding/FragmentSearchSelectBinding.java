/*
 * Binds the search-select layout: a LinearLayout root with a RecyclerView and a SearchBarView. The
 * inflate methods build the view tree and pass it to bind. bind finds both children by id and
 * creates the binding, or throws naming the first id it could not find.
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
import com.melrovio.ru.base.input.SearchBarView;

public final class FragmentSearchSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final SearchBarView sbvSearch;

  private FragmentSearchSelectBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvList, @NonNull SearchBarView sbvSearch) {
    this.rootView = rootView;
    this.rvList = rvList;
    this.sbvSearch = sbvSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout parameters here. Attaching is done separately by
    // addView when requested, so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.fragment_search_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchSelectBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // rvList is looked up first, so if both views are missing the error names rvList and
      // sbvSearch is never searched for.
      id = R.id.rvList;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.sbvSearch;
      SearchBarView sbvSearch = ViewBindings.findChildViewById(rootView, id);
      if (sbvSearch == null) {
        break missingId;
      }

      // The cast requires rootView to be a LinearLayout, so bind must be given this layout's root
      // rather than one of its children.
      return new FragmentSearchSelectBinding((LinearLayout) rootView, rvList, sbvSearch);
    }
    // Reached only through a break, with id still holding the failed lookup's id, which
    // getResourceName turns into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
