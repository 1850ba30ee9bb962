/*
 * Binds the fragment_create_consultation_init layout to typed references. inflate builds the view
 * tree from that layout, bind looks up eighteen child views by id under the root, and the private
 * constructor stores them in public final fields. Both inflate overloads end in bind, so a layout
 * lacking any listed id fails at once with a NullPointerException that names it, rather than
 * leaving a null field. getRoot hands back the top FrameLayout for the caller to attach or return.
 */
package com.melrovio.ru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.melrovio.ru.R;
import com.melrovio.ru.base.views.ProgressButton;
import com.melrovio.ru.base.views.ProgressImageButton;

public final class FragmentCreateConsultationInitBinding implements ViewBinding {
  /**
   * Top of the inflated tree, cast to FrameLayout in bind. It is kept private and reached only
   * through getRoot, as ViewBinding requires.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Every public field is non-null once an instance exists, because bind throws before
   * construction if any lookup comes back empty. Callers need no null checks.
   */
  @NonNull
  public final ImageView ivBankCart;

  @NonNull
  public final MaterialCardView mcvSelectDate;

  @NonNull
  public final MaterialCardView mcvSelectPay;

  @NonNull
  public final MaterialCardView mcvSelectTime;

  @NonNull
  public final ProgressButton pbAction;

  @NonNull
  public final ProgressButton pbSelectDateTime;

  @NonNull
  public final ProgressImageButton pbSelectPaymentType;

  @NonNull
  public final RadioButton rbGroup;

  @NonNull
  public final RadioGroup rgType;

  @NonNull
  public final TextView tvCommentFree;

  @NonNull
  public final TextView tvPayValue;

  @NonNull
  public final TextView tvSubcategoryName;

  @NonNull
  public final TextView tvSubjectCost;

  @NonNull
  public final TextView tvTimeDateValue;

  @NonNull
  public final TextView tvTitleDate;

  @NonNull
  public final TextView tvTitlePay;

  @NonNull
  public final TextView tvTitleTimeDate;

  @NonNull
  public final TextView tvTitleType;

  /**
   * Private, so instances come only from bind, which has already checked every argument. It just
   * stores the references in parameter order.
   */
  private FragmentCreateConsultationInitBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivBankCart, @NonNull MaterialCardView mcvSelectDate,
      @NonNull MaterialCardView mcvSelectPay, @NonNull MaterialCardView mcvSelectTime,
      @NonNull ProgressButton pbAction, @NonNull ProgressButton pbSelectDateTime,
      @NonNull ProgressImageButton pbSelectPaymentType, @NonNull RadioButton rbGroup,
      @NonNull RadioGroup rgType, @NonNull TextView tvCommentFree, @NonNull TextView tvPayValue,
      @NonNull TextView tvSubcategoryName, @NonNull TextView tvSubjectCost,
      @NonNull TextView tvTimeDateValue, @NonNull TextView tvTitleDate,
      @NonNull TextView tvTitlePay, @NonNull TextView tvTitleTimeDate,
      @NonNull TextView tvTitleType) {
    this.rootView = rootView;
    this.ivBankCart = ivBankCart;
    this.mcvSelectDate = mcvSelectDate;
    this.mcvSelectPay = mcvSelectPay;
    this.mcvSelectTime = mcvSelectTime;
    this.pbAction = pbAction;
    this.pbSelectDateTime = pbSelectDateTime;
    this.pbSelectPaymentType = pbSelectPaymentType;
    this.rbGroup = rbGroup;
    this.rgType = rgType;
    this.tvCommentFree = tvCommentFree;
    this.tvPayValue = tvPayValue;
    this.tvSubcategoryName = tvSubcategoryName;
    this.tvSubjectCost = tvSubjectCost;
    this.tvTimeDateValue = tvTimeDateValue;
    this.tvTitleDate = tvTitleDate;
    this.tvTitlePay = tvTitlePay;
    this.tvTitleTimeDate = tvTitleTimeDate;
    this.tvTitleType = tvTitleType;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating without a parent. The root gets no layout params from a container and
   * stays detached until the caller adds it.
   */
  @NonNull
  public static FragmentCreateConsultationInitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes the parent to the inflater with attach set to false, so the root gets layout params
   * that fit that parent, and adds it by hand only when asked. attachToParent true with a null
   * parent throws a NullPointerException at addView.
   */
  @NonNull
  public static FragmentCreateConsultationInitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_create_consultation_init, parent, false);
    // Adding after inflating keeps the result the root itself. Inflating with attach true would
    // return the parent instead, and bind would then search the parent's children.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on this path too, so freshly inflated trees get the same missing-view checks as
    // trees bound later.
    return bind(root);
  }

  /**
   * Looks up each id among the children of rootView in field order. The lookups stop at the first
   * miss, so only that one id is reported even if several are absent.
   */
  @NonNull
  public static FragmentCreateConsultationInitBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      // id is reassigned before each lookup, so at any break it still holds the id whose lookup
      // failed.
      id = R.id.ivBankCart;
      ImageView ivBankCart = ViewBindings.findChildViewById(rootView, id);
      if (ivBankCart == null) {
        break missingId;
      }

      id = R.id.mcvSelectDate;
      MaterialCardView mcvSelectDate = ViewBindings.findChildViewById(rootView, id);
      if (mcvSelectDate == null) {
        break missingId;
      }

      id = R.id.mcvSelectPay;
      MaterialCardView mcvSelectPay = ViewBindings.findChildViewById(rootView, id);
      if (mcvSelectPay == null) {
        break missingId;
      }

      id = R.id.mcvSelectTime;
      MaterialCardView mcvSelectTime = ViewBindings.findChildViewById(rootView, id);
      if (mcvSelectTime == null) {
        break missingId;
      }

      id = R.id.pbAction;
      ProgressButton pbAction = ViewBindings.findChildViewById(rootView, id);
      if (pbAction == null) {
        break missingId;
      }

      id = R.id.pbSelectDateTime;
      ProgressButton pbSelectDateTime = ViewBindings.findChildViewById(rootView, id);
      if (pbSelectDateTime == null) {
        break missingId;
      }

      id = R.id.pbSelectPaymentType;
      ProgressImageButton pbSelectPaymentType = ViewBindings.findChildViewById(rootView, id);
      if (pbSelectPaymentType == null) {
        break missingId;
      }

      id = R.id.rbGroup;
      RadioButton rbGroup = ViewBindings.findChildViewById(rootView, id);
      if (rbGroup == null) {
        break missingId;
      }

      id = R.id.rgType;
      RadioGroup rgType = ViewBindings.findChildViewById(rootView, id);
      if (rgType == null) {
        break missingId;
      }

      id = R.id.tvCommentFree;
      TextView tvCommentFree = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentFree == null) {
        break missingId;
      }

      id = R.id.tvPayValue;
      TextView tvPayValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPayValue == null) {
        break missingId;
      }

      id = R.id.tvSubcategoryName;
      TextView tvSubcategoryName = ViewBindings.findChildViewById(rootView, id);
      if (tvSubcategoryName == null) {
        break missingId;
      }

      id = R.id.tvSubjectCost;
      TextView tvSubjectCost = ViewBindings.findChildViewById(rootView, id);
      if (tvSubjectCost == null) {
        break missingId;
      }

      id = R.id.tvTimeDateValue;
      TextView tvTimeDateValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeDateValue == null) {
        break missingId;
      }

      id = R.id.tvTitleDate;
      TextView tvTitleDate = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleDate == null) {
        break missingId;
      }

      id = R.id.tvTitlePay;
      TextView tvTitlePay = ViewBindings.findChildViewById(rootView, id);
      if (tvTitlePay == null) {
        break missingId;
      }

      id = R.id.tvTitleTimeDate;
      TextView tvTitleTimeDate = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleTimeDate == null) {
        break missingId;
      }

      id = R.id.tvTitleType;
      TextView tvTitleType = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleType == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a FrameLayout. It runs only after
      // all eighteen lookups have succeeded.
      return new FragmentCreateConsultationInitBinding((FrameLayout) rootView, ivBankCart,
          mcvSelectDate, mcvSelectPay, mcvSelectTime, pbAction, pbSelectDateTime,
          pbSelectPaymentType, rbGroup, rgType, tvCommentFree, tvPayValue, tvSubcategoryName,
          tvSubjectCost, tvTimeDateValue, tvTitleDate, tvTitlePay, tvTitleTimeDate, tvTitleType);
    }
    // Example: with ivBankCart and mcvSelectDate found but mcvSelectPay absent, id holds
    // R.id.mcvSelectPay here. getResourceName then yields a package:id/mcvSelectPay style name for
    // the message, and the lookups after it never run.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as an unchecked NullPointerException, so callers of inflate or bind
    // are not forced to catch it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
