/*
 * Binds two ImageViews and a TextView from a layout inflated directly into a caller-supplied
 * parent, which becomes the binding's root. inflate attaches the content to parent and then calls
 * bind on parent; bind fetches the views in the order ivMinus, ivPlus, tvAmount and throws on the
 * first missing one.
 */
package com.melrovio.ru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrovio.ru.R;

public final class BasketInputAmountViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivMinus;

  @NonNull
  public final ImageView ivPlus;

  @NonNull
  public final TextView tvAmount;

  /**
   * Only bind calls this private constructor, after every lookup has returned a non-null view, so
   * the public fields are never null once a binding exists.
   */
  private BasketInputAmountViewBinding(@NonNull View rootView, @NonNull ImageView ivMinus,
      @NonNull ImageView ivPlus, @NonNull TextView tvAmount) {
    this.rootView = rootView;
    this.ivMinus = ivMinus;
    this.ivPlus = ivPlus;
    this.tvAmount = tvAmount;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BasketInputAmountViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.basket_input_amount_view, parent);
    return bind(parent);
  }

  @NonNull
  public static BasketInputAmountViewBinding bind(@NonNull View rootView) {
    // id holds the lookup in progress so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.ivMinus;
      ImageView ivMinus = ViewBindings.findChildViewById(rootView, id);
      if (ivMinus == null) {
        break missingId;
      }

      id = R.id.ivPlus;
      ImageView ivPlus = ViewBindings.findChildViewById(rootView, id);
      if (ivPlus == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      return new BasketInputAmountViewBinding(rootView, ivMinus, ivPlus, tvAmount);
    }
    // Because lookups run in order, if both ivPlus and tvAmount are absent the error names ivPlus,
    // the id held when the block was left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
