/*
 * Binds the SMS code input view, whose layout is inflated into a parent supplied by the caller;
 * that parent then acts as the root. inflate fills parent and passes it to bind. bind finds an
 * EditText and a LinearLayout among its children and throws, naming the first one not found, if
 * either is absent.
 */
package com.melrovio.ru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrovio.ru.R;

public final class SmsCodeViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final EditText etSmsCodeInput;

  @NonNull
  public final LinearLayout llSmsCodeContainer;

  private SmsCodeViewBinding(@NonNull View rootView, @NonNull EditText etSmsCodeInput,
      @NonNull LinearLayout llSmsCodeContainer) {
    this.rootView = rootView;
    this.etSmsCodeInput = etSmsCodeInput;
    this.llSmsCodeContainer = llSmsCodeContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SmsCodeViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent cannot be null: it receives the inflated views and is the root passed to bind.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.sms_code_view, parent);
    // bind receives parent, so getRoot returns the caller's ViewGroup rather than a view taken
    // from the layout itself.
    return bind(parent);
  }

  @NonNull
  public static SmsCodeViewBinding bind(@NonNull View rootView) {
    int id;
    // etSmsCodeInput is checked before llSmsCodeContainer. The first null exits the block with id
    // set to that view's ID.
    missingId: {
      id = R.id.etSmsCodeInput;
      EditText etSmsCodeInput = ViewBindings.findChildViewById(rootView, id);
      if (etSmsCodeInput == null) {
        break missingId;
      }

      id = R.id.llSmsCodeContainer;
      LinearLayout llSmsCodeContainer = ViewBindings.findChildViewById(rootView, id);
      if (llSmsCodeContainer == null) {
        break missingId;
      }

      return new SmsCodeViewBinding(rootView, etSmsCodeInput, llSmsCodeContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
