package com.melrovio.ru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melrovio.ru.R;

/**
 * Data-binding base for view_header, a title over a body text; the generated subclass implements
 * the setters and writes both texts.
 */
public abstract class ViewHeaderBinding extends ViewDataBinding {
  @Bindable
  protected String mTitle;

  @Bindable
  protected String mBody;

  protected ViewHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  public abstract void setBody(@Nullable String body);

  @Nullable
  public String getBody() {
    return mBody;
  }

  @NonNull
  public static ViewHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewHeaderBinding>inflateInternal(inflater, R.layout.view_header, root, attachToRoot, component);
  }

  @NonNull
  public static ViewHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewHeaderBinding>inflateInternal(inflater, R.layout.view_header, null, false, component);
  }

  @NonNull
  public static ViewHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewHeaderBinding)bind(component, view, R.layout.view_header);
  }
}
