/*
 * Binds the fragment_finance_detail layout, whose root is a ScrollView, to six required children:
 * an ImageView, a ProgressButton and four TextViews. The inflate overloads build the tree and hand
 * it to bind, which resolves the children by id in field order. Bind constructs the binding only
 * when all six are present; otherwise it throws with the name of the first missing id.
 */
package com.melrovio.ru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrovio.ru.R;
import com.melrovio.ru.base.views.ProgressButton;

public final class FragmentFinanceDetailBinding implements ViewBinding {
  /**
   * Root of the layout, typed as ScrollView for getRoot. Bind's cast throws ClassCastException if
   * the supplied root is another kind of view.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ProgressButton pbPreviewReceipt;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvSum;

  @NonNull
  public final TextView tvTitle;

  private FragmentFinanceDetailBinding(@NonNull final ScrollView rootView,
      @NonNull final ImageView ivIcon, @NonNull final ProgressButton pbPreviewReceipt,
      @NonNull final TextView tvComment, @NonNull final TextView tvDate,
      @NonNull final TextView tvSum, @NonNull final TextView tvTitle) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.pbPreviewReceipt = pbPreviewReceipt;
    this.tvComment = tvComment;
    this.tvDate = tvDate;
    this.tvSum = tvSum;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFinanceDetailBinding inflate(@NonNull final LayoutInflater inflater) {
    // Null parent with attachToParent false, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFinanceDetailBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The parent, if any, only provides layout params here; addView below does the attaching.
    final View root = inflater.inflate(R.layout.fragment_finance_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFinanceDetailBinding bind(@NonNull final View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each lookup sets id first, so a break carries the first absent view. If ivIcon and
    // pbPreviewReceipt exist but tvComment does not, the exception names tvComment, and tvDate,
    // tvSum and tvTitle are not searched.
    missingId: {
      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.pbPreviewReceipt;
      ProgressButton pbPreviewReceipt = ViewBindings.findChildViewById(rootView, id);
      if (pbPreviewReceipt == null) {
        break missingId;
      }

      id = R.id.tvComment;
      TextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvSum;
      TextView tvSum = ViewBindings.findChildViewById(rootView, id);
      if (tvSum == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new FragmentFinanceDetailBinding((ScrollView) rootView, ivIcon, pbPreviewReceipt,
          tvComment, tvDate, tvSum, tvTitle);
    }
    // Turns the leftover id into its resource name; reached only through one of the six breaks.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
