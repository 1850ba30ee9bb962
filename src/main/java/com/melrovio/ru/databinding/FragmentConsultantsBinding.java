/*
 * Declares the data-binding base for the consultants layout: two directly referenced views, a
 * bindable ConsultantsViewModel slot and static factories. Every factory ends in ViewDataBinding's
 * inflateInternal or bind with the consultants layout id, and the library returns the concrete
 * subclass for that layout. The non-deprecated overloads only add DataBindingUtil's default
 * component.
 */
package com.melrovio.ru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melrovio.ru.R;
import com.melrovio.ru.features.consultants.ConsultantsViewModel;

public abstract class FragmentConsultantsBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvDescription;

  /**
   * Written by the subclass's setViewModel and read back by getViewModel; null until a view model
   * is set.
   */
  @Bindable
  protected ConsultantsViewModel mViewModel;

  protected FragmentConsultantsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvList, TextView tvDescription) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvList = rvList;
    this.tvDescription = tvDescription;
  }

  /**
   * The concrete subclass stores the model, marks the binding dirty and schedules a rebind.
   */
  public abstract void setViewModel(@Nullable ConsultantsViewModel viewModel);

  @Nullable
  public ConsultantsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentConsultantsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentConsultantsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast relies on the library mapping R.layout.fragment_consultants to a
    // FragmentConsultantsBinding subclass.
    return ViewDataBinding.<FragmentConsultantsBinding>inflateInternal(inflater, R.layout.fragment_consultants, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentConsultantsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentConsultantsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent to supply layout params.
    return ViewDataBinding.<FragmentConsultantsBinding>inflateInternal(inflater, R.layout.fragment_consultants, null, false, component);
  }

  @NonNull
  public static FragmentConsultantsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentConsultantsBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view, unlike the inflate overloads, which create the view tree.
    return (FragmentConsultantsBinding)bind(component, view, R.layout.fragment_consultants);
  }
}
