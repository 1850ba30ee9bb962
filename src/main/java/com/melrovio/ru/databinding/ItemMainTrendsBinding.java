/*
 * Binds a GridLayout that holds four sets of views, each made of a LinearLayout, an ImageView and
 * a TextView numbered 1 to 4. inflate builds the layout and hands its root to bind, which finds
 * all twelve children by id before building the binding. A binding is returned only when every
 * child is found, so its public fields are never null. A missing child throws a
 * NullPointerException naming its id.
 */
package com.melrovio.ru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrovio.ru.R;

public final class ItemMainTrendsBinding implements ViewBinding {
  @NonNull
  private final GridLayout rootView;

  /**
   * The fields are public and final, so callers read the views directly; the constructor sets all
   * twelve once.
   */
  @NonNull
  public final LinearLayout llContainer1;

  @NonNull
  public final LinearLayout llContainer2;

  @NonNull
  public final LinearLayout llContainer3;

  @NonNull
  public final LinearLayout llContainer4;

  @NonNull
  public final ImageView sdvImage1;

  @NonNull
  public final ImageView sdvImage2;

  @NonNull
  public final ImageView sdvImage3;

  @NonNull
  public final ImageView sdvImage4;

  @NonNull
  public final TextView tvTitle1;

  @NonNull
  public final TextView tvTitle2;

  @NonNull
  public final TextView tvTitle3;

  @NonNull
  public final TextView tvTitle4;

  private ItemMainTrendsBinding(@NonNull GridLayout rootView,
      @NonNull LinearLayout llContainer1, @NonNull LinearLayout llContainer2,
      @NonNull LinearLayout llContainer3, @NonNull LinearLayout llContainer4,
      @NonNull ImageView sdvImage1, @NonNull ImageView sdvImage2, @NonNull ImageView sdvImage3,
      @NonNull ImageView sdvImage4, @NonNull TextView tvTitle1, @NonNull TextView tvTitle2,
      @NonNull TextView tvTitle3, @NonNull TextView tvTitle4) {
    this.rootView = rootView;
    this.llContainer1 = llContainer1;
    this.llContainer2 = llContainer2;
    this.llContainer3 = llContainer3;
    this.llContainer4 = llContainer4;
    this.sdvImage1 = sdvImage1;
    this.sdvImage2 = sdvImage2;
    this.sdvImage3 = sdvImage3;
    this.sdvImage4 = sdvImage4;
    this.tvTitle1 = tvTitle1;
    this.tvTitle2 = tvTitle2;
    this.tvTitle3 = tvTitle3;
    this.tvTitle4 = tvTitle4;
  }

  @Override
  @NonNull
  public GridLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainTrendsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainTrendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToParent false gives the root layout parameters from the
    // parent without adding it. The addView below does the attaching and needs parent to be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_main_trends, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainTrendsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // The twelve lookups run containers first, then images, then titles, each in order 1 to 4. For
    // example, if llContainer3 and sdvImage1 are both absent, id still holds llContainer3 when the
    // break happens, so only that one is reported.
    missingId: {
      id = R.id.llContainer1;
      // findChildViewById searches the root's descendants and returns null when none has the id.
      // The result is cast to the declared type, so a view of another class with this id fails
      // with ClassCastException.
      LinearLayout llContainer1 = ViewBindings.findChildViewById(rootView, id);
      if (llContainer1 == null) {
        break missingId;
      }

      id = R.id.llContainer2;
      LinearLayout llContainer2 = ViewBindings.findChildViewById(rootView, id);
      if (llContainer2 == null) {
        break missingId;
      }

      id = R.id.llContainer3;
      LinearLayout llContainer3 = ViewBindings.findChildViewById(rootView, id);
      if (llContainer3 == null) {
        break missingId;
      }

      id = R.id.llContainer4;
      LinearLayout llContainer4 = ViewBindings.findChildViewById(rootView, id);
      if (llContainer4 == null) {
        break missingId;
      }

      id = R.id.sdvImage1;
      ImageView sdvImage1 = ViewBindings.findChildViewById(rootView, id);
      if (sdvImage1 == null) {
        break missingId;
      }

      id = R.id.sdvImage2;
      ImageView sdvImage2 = ViewBindings.findChildViewById(rootView, id);
      if (sdvImage2 == null) {
        break missingId;
      }

      id = R.id.sdvImage3;
      ImageView sdvImage3 = ViewBindings.findChildViewById(rootView, id);
      if (sdvImage3 == null) {
        break missingId;
      }

      id = R.id.sdvImage4;
      ImageView sdvImage4 = ViewBindings.findChildViewById(rootView, id);
      if (sdvImage4 == null) {
        break missingId;
      }

      id = R.id.tvTitle1;
      TextView tvTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle1 == null) {
        break missingId;
      }

      id = R.id.tvTitle2;
      TextView tvTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle2 == null) {
        break missingId;
      }

      id = R.id.tvTitle3;
      TextView tvTitle3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle3 == null) {
        break missingId;
      }

      id = R.id.tvTitle4;
      TextView tvTitle4 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle4 == null) {
        break missingId;
      }

      // Reached only after all twelve checks pass; the root must be a GridLayout or the cast
      // throws.
      return new ItemMainTrendsBinding((GridLayout) rootView, llContainer1, llContainer2,
          llContainer3, llContainer4, sdvImage1, sdvImage2, sdvImage3, sdvImage4, tvTitle1,
          tvTitle2, tvTitle3, tvTitle4);
    }
    // id still holds the id whose lookup failed, turned into a package:type/name string for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
