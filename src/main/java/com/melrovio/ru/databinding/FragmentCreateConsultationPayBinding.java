/*
 * Binds the fragment_create_consultation_pay layout, whose root is a ScrollView, to fourteen typed
 * children: four EditTexts, an ImageButton, four ImageViews, a ProgressButton, three TextViews and
 * a plain View. Both inflate overloads end in bind. bind finds each child by id and either builds
 * the holder or throws a NullPointerException naming the first id not found. getRoot returns the
 * ScrollView.
 */
package com.melrovio.ru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrovio.ru.R;
import com.melrovio.ru.base.views.ProgressButton;

public final class FragmentCreateConsultationPayBinding implements ViewBinding {
  /**
   * Held privately and exposed through getRoot. bind casts it to ScrollView, so a differently
   * typed root fails there.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final EditText etCSV;

  @NonNull
  public final EditText etExpireMonth;

  @NonNull
  public final EditText etExpireYear;

  @NonNull
  public final EditText etNumberCard;

  @NonNull
  public final ImageButton ibScannerCard;

  @NonNull
  public final ImageView ivMaestro;

  @NonNull
  public final ImageView ivMasterCard;

  @NonNull
  public final ImageView ivMir;

  @NonNull
  public final ImageView ivVisa;

  @NonNull
  public final ProgressButton pbAction;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotalPriceTitle;

  @NonNull
  public final TextView tvTotalPriceValue;

  /**
   * Typed only as View, so any widget carrying this id satisfies bind; no narrowing cast can fail
   * for it.
   */
  @NonNull
  public final View vSeparator;

  /**
   * Reachable only from bind, after every reference has been checked for null. It stores them
   * unchanged.
   */
  private FragmentCreateConsultationPayBinding(@NonNull ScrollView rootView, @NonNull EditText etCSV,
      @NonNull EditText etExpireMonth, @NonNull EditText etExpireYear,
      @NonNull EditText etNumberCard, @NonNull ImageButton ibScannerCard,
      @NonNull ImageView ivMaestro, @NonNull ImageView ivMasterCard, @NonNull ImageView ivMir,
      @NonNull ImageView ivVisa, @NonNull ProgressButton pbAction, @NonNull TextView tvTitle,
      @NonNull TextView tvTotalPriceTitle, @NonNull TextView tvTotalPriceValue,
      @NonNull View vSeparator) {
    this.rootView = rootView;
    this.etCSV = etCSV;
    this.etExpireMonth = etExpireMonth;
    this.etExpireYear = etExpireYear;
    this.etNumberCard = etNumberCard;
    this.ibScannerCard = ibScannerCard;
    this.ivMaestro = ivMaestro;
    this.ivMasterCard = ivMasterCard;
    this.ivMir = ivMir;
    this.ivVisa = ivVisa;
    this.pbAction = pbAction;
    this.tvTitle = tvTitle;
    this.tvTotalPriceTitle = tvTotalPriceTitle;
    this.tvTotalPriceValue = tvTotalPriceValue;
    this.vSeparator = vSeparator;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach. The caller decides where the ScrollView goes.
   */
  @NonNull
  public static FragmentCreateConsultationPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreateConsultationPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the inflater returns the layout root and never the parent.
    // The parent only shapes the layout params.
    View root = inflater.inflate(R.layout.fragment_create_consultation_pay, parent, false);
    // With attachToParent true the parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks children in field order and stops at the first one missing. Adding a view to the layout
   * without a matching lookup here leaves it unbound, while removing a listed id makes every bind
   * fail.
   */
  @NonNull
  public static FragmentCreateConsultationPayBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      // Assigned before the lookup, so a break from the next check leaves this id for the error
      // message.
      id = R.id.etCSV;
      EditText etCSV = ViewBindings.findChildViewById(rootView, id);
      if (etCSV == null) {
        break missingId;
      }

      id = R.id.etExpireMonth;
      EditText etExpireMonth = ViewBindings.findChildViewById(rootView, id);
      if (etExpireMonth == null) {
        break missingId;
      }

      id = R.id.etExpireYear;
      EditText etExpireYear = ViewBindings.findChildViewById(rootView, id);
      if (etExpireYear == null) {
        break missingId;
      }

      id = R.id.etNumberCard;
      EditText etNumberCard = ViewBindings.findChildViewById(rootView, id);
      if (etNumberCard == null) {
        break missingId;
      }

      id = R.id.ibScannerCard;
      ImageButton ibScannerCard = ViewBindings.findChildViewById(rootView, id);
      if (ibScannerCard == null) {
        break missingId;
      }

      id = R.id.ivMaestro;
      ImageView ivMaestro = ViewBindings.findChildViewById(rootView, id);
      if (ivMaestro == null) {
        break missingId;
      }

      id = R.id.ivMasterCard;
      ImageView ivMasterCard = ViewBindings.findChildViewById(rootView, id);
      if (ivMasterCard == null) {
        break missingId;
      }

      id = R.id.ivMir;
      ImageView ivMir = ViewBindings.findChildViewById(rootView, id);
      if (ivMir == null) {
        break missingId;
      }

      id = R.id.ivVisa;
      ImageView ivVisa = ViewBindings.findChildViewById(rootView, id);
      if (ivVisa == null) {
        break missingId;
      }

      id = R.id.pbAction;
      ProgressButton pbAction = ViewBindings.findChildViewById(rootView, id);
      if (pbAction == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTotalPriceTitle;
      TextView tvTotalPriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPriceTitle == null) {
        break missingId;
      }

      id = R.id.tvTotalPriceValue;
      TextView tvTotalPriceValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPriceValue == null) {
        break missingId;
      }

      id = R.id.vSeparator;
      View vSeparator = ViewBindings.findChildViewById(rootView, id);
      if (vSeparator == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded. The ScrollView cast throws
      // ClassCastException if the root has another type.
      return new FragmentCreateConsultationPayBinding((ScrollView) rootView, etCSV, etExpireMonth,
          etExpireYear, etNumberCard, ibScannerCard, ivMaestro, ivMasterCard, ivMir, ivVisa,
          pbAction, tvTitle, tvTotalPriceTitle, tvTotalPriceValue, vSeparator);
    }
    // Example: if the four EditTexts are found but ibScannerCard is not, id is R.id.ibScannerCard
    // at the break, and the lookups from ivMaestro onward never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
