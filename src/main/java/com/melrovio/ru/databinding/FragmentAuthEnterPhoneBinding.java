/*
 * Declares the view fields of the fragment_auth_enter_phone layout for the data binding library,
 * among them EditText etPhone, ProgressButton pbAction and the ScrollView scrollViewAuth, each set
 * once in the constructor. The class is abstract. Its static inflate and bind methods ask
 * ViewDataBinding to create the binding for this layout id and return it typed as this class.
 * Overloads without a component argument pass DataBindingUtil.getDefaultComponent(), and the
 * deprecated overloads take the component explicitly.
 */
package com.melrovio.ru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melrovio.ru.R;
import com.melrovio.ru.base.views.ProgressButton;

public abstract class FragmentAuthEnterPhoneBinding extends ViewDataBinding {
  @NonNull
  public final EditText etPhone;

  @NonNull
  public final FrameLayout flButton;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ImageView ivCountryBall;

  @NonNull
  public final LinearLayout llCountryCode;

  @NonNull
  public final LinearLayout llPhoneNumber;

  @NonNull
  public final ProgressButton pbAction;

  @NonNull
  public final ScrollView scrollViewAuth;

  @NonNull
  public final TextView tvCountryCode2;

  @NonNull
  public final TextView tvCountryName;

  @NonNull
  public final TextView tvPersonalNumber;

  @NonNull
  public final TextView tvTermsOfUse;

  @NonNull
  public final View vDivider;

  /**
   * Subclasses pass the views they located plus the count of observable local fields the
   * superclass should track.
   */
  protected FragmentAuthEnterPhoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etPhone, FrameLayout flButton, ImageView ivClear, ImageView ivCountryBall,
      LinearLayout llCountryCode, LinearLayout llPhoneNumber, ProgressButton pbAction,
      ScrollView scrollViewAuth, TextView tvCountryCode2, TextView tvCountryName,
      TextView tvPersonalNumber, TextView tvTermsOfUse, View vDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etPhone = etPhone;
    this.flButton = flButton;
    this.ivClear = ivClear;
    this.ivCountryBall = ivCountryBall;
    this.llCountryCode = llCountryCode;
    this.llPhoneNumber = llPhoneNumber;
    this.pbAction = pbAction;
    this.scrollViewAuth = scrollViewAuth;
    this.tvCountryCode2 = tvCountryCode2;
    this.tvCountryName = tvCountryName;
    this.tvPersonalNumber = tvPersonalNumber;
    this.tvTermsOfUse = tvTermsOfUse;
    this.vDivider = vDivider;
  }

  @NonNull
  public static FragmentAuthEnterPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component, then delegates to the deprecated overload that does
    // the work.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAuthEnterPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout, attaching it to root when attachToRoot is true, then
    // binds the result.
    return ViewDataBinding.<FragmentAuthEnterPhoneBinding>inflateInternal(inflater, R.layout.fragment_auth_enter_phone, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAuthEnterPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAuthEnterPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the root stays detached.
    return ViewDataBinding.<FragmentAuthEnterPhoneBinding>inflateInternal(inflater, R.layout.fragment_auth_enter_phone, null, false, component);
  }

  @NonNull
  public static FragmentAuthEnterPhoneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAuthEnterPhoneBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind returns a general binding for the layout; the cast requires that the
    // binding created for this layout id extends this class.
    return (FragmentAuthEnterPhoneBinding)ViewDataBinding.bind(component, view, R.layout.fragment_auth_enter_phone);
  }
}
