/*
 * Exposes the views of the fragment_auth_enter_sms layout as typed final fields and offers static
 * factories that inflate or bind that layout through the androidx data-binding runtime. The
 * overloads without a component pass DataBindingUtil.getDefaultComponent() to their
 * component-taking counterparts, which hand the layout id to ViewDataBinding.inflateInternal,
 * while bind resolves an already inflated view the same way. The class is abstract, so the
 * concrete instance comes from the runtime for that layout and fills the five view fields through
 * the protected constructor.
 */
package com.melrovio.ru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melrovio.ru.R;
import com.melrovio.ru.base.views.ProgressButton;
import com.melrovio.ru.base.views.SmsCodeInputView;

public abstract class FragmentAuthEnterSmsBinding extends ViewDataBinding {
  @NonNull
  public final SmsCodeInputView cSMSCode;

  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final ProgressButton pbGetSMS;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final TextView tvSubtitle;

  /**
   * The view arguments arrive already looked up by the subclass; the binding component, root and
   * local field count go unchanged to ViewDataBinding.
   */
  protected FragmentAuthEnterSmsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SmsCodeInputView cSMSCode, LinearLayout llMain, ProgressButton pbGetSMS, TextView tvHeader,
      TextView tvSubtitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cSMSCode = cSMSCode;
    this.llMain = llMain;
    this.pbGetSMS = pbGetSMS;
    this.tvHeader = tvHeader;
    this.tvSubtitle = tvSubtitle;
  }

  @NonNull
  public static FragmentAuthEnterSmsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null, in which case the layout is inflated without parent layout params and
    // attachToRoot has no effect on the result.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAuthEnterSmsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAuthEnterSmsBinding>inflateInternal(inflater, R.layout.fragment_auth_enter_sms, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAuthEnterSmsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent, so the caller must add the root view to a hierarchy
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAuthEnterSmsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the inflated view has no parent and no layout params taken from
    // one.
    return ViewDataBinding.<FragmentAuthEnterSmsBinding>inflateInternal(inflater, R.layout.fragment_auth_enter_sms, null, false, component);
  }

  public static FragmentAuthEnterSmsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAuthEnterSmsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the runtime mapping this layout id to a binding of this type, so view
    // must be the root of a fragment_auth_enter_sms inflation.
    return (FragmentAuthEnterSmsBinding)bind(component, view, R.layout.fragment_auth_enter_sms);
  }
}
