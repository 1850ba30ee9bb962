package com.melrovio.ru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrovio.ru.R;

/**
 * Binds R.layout.item_chat_personal_system_message_alert: a LinearLayout with tvSystemMessage.
 */
public final class ItemChatPersonalSystemMessageAlertBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvSystemMessage;

  private ItemChatPersonalSystemMessageAlertBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvSystemMessage) {
    this.rootView = rootView;
    this.tvSystemMessage = tvSystemMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatPersonalSystemMessageAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatPersonalSystemMessageAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_chat_personal_system_message_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatPersonalSystemMessageAlertBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvSystemMessage;
      TextView tvSystemMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvSystemMessage == null) {
        break missingId;
      }

      return new ItemChatPersonalSystemMessageAlertBinding((LinearLayout) rootView,
          tvSystemMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
