/*
 * Binds the fragment_create_feedback_past layout, rooted in a ScrollView, to four children: a
 * LinearLayout, a ProgressButton, a TextInputLayout and a ViewPager2. inflate builds the tree from
 * the layout and hands it to bind. bind finds each child by id, stores them via the private
 * constructor, or throws a NullPointerException naming the first id it could not find.
 */
package com.melrovio.ru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.textfield.TextInputLayout;
import com.melrovio.ru.R;
import com.melrovio.ru.base.views.ProgressButton;

public final class FragmentCreateFeedbackPastBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout llHeader;

  @NonNull
  public final ProgressButton pbCreate;

  @NonNull
  public final TextInputLayout tilComment;

  /**
   * Only located here; bind sets no adapter, so the pager shows nothing until the caller gives it
   * one.
   */
  @NonNull
  public final ViewPager2 viewPager;

  private FragmentCreateFeedbackPastBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout llHeader, @NonNull ProgressButton pbCreate,
      @NonNull TextInputLayout tilComment, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.llHeader = llHeader;
    this.pbCreate = pbCreate;
    this.tilComment = tilComment;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreateFeedbackPastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreateFeedbackPastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflater returns the ScrollView root. A requested attach is done
    // with addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_create_feedback_past, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreateFeedbackPastBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id so the error can name it.
    int id;
    // Children are checked in field order, llHeader first and viewPager last, and the first miss
    // ends the search.
    missingId: {
      id = R.id.llHeader;
      LinearLayout llHeader = ViewBindings.findChildViewById(rootView, id);
      if (llHeader == null) {
        break missingId;
      }

      id = R.id.pbCreate;
      ProgressButton pbCreate = ViewBindings.findChildViewById(rootView, id);
      if (pbCreate == null) {
        break missingId;
      }

      id = R.id.tilComment;
      TextInputLayout tilComment = ViewBindings.findChildViewById(rootView, id);
      if (tilComment == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Built only after all four lookups pass. The ScrollView cast throws ClassCastException if
      // the root has another type.
      return new FragmentCreateFeedbackPastBinding((ScrollView) rootView, llHeader, pbCreate,
          tilComment, viewPager);
    }
    // Example: if llHeader and pbCreate exist but tilComment does not, id is R.id.tilComment here,
    // and viewPager is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
