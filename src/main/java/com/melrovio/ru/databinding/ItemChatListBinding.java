package com.melrovio.ru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrovio.ru.R;
import com.melrovio.ru.base.views.ProgressButton;

/**
 * Binds R.layout.item_chat_list: one dialog of the chat list with its status and rate button.
 */
public final class ItemChatListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View ffConsultationState;

  @NonNull
  public final FrameLayout flStatusCircle;

  @NonNull
  public final ProgressButton pbRateDialog;

  @NonNull
  public final TextView tvBadgeCount;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvConsultantName;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvSubcategoryName;

  @NonNull
  public final View vStatusCircle;

  private ItemChatListBinding(@NonNull LinearLayout rootView, @NonNull View ffConsultationState,
      @NonNull FrameLayout flStatusCircle, @NonNull ProgressButton pbRateDialog,
      @NonNull TextView tvBadgeCount, @NonNull TextView tvComment,
      @NonNull TextView tvConsultantName, @NonNull TextView tvStatus,
      @NonNull TextView tvSubcategoryName, @NonNull View vStatusCircle) {
    this.rootView = rootView;
    this.ffConsultationState = ffConsultationState;
    this.flStatusCircle = flStatusCircle;
    this.pbRateDialog = pbRateDialog;
    this.tvBadgeCount = tvBadgeCount;
    this.tvComment = tvComment;
    this.tvConsultantName = tvConsultantName;
    this.tvStatus = tvStatus;
    this.tvSubcategoryName = tvSubcategoryName;
    this.vStatusCircle = vStatusCircle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_chat_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ffConsultationState;
      View ffConsultationState = ViewBindings.findChildViewById(rootView, id);
      if (ffConsultationState == null) {
        break missingId;
      }

      id = R.id.flStatusCircle;
      FrameLayout flStatusCircle = ViewBindings.findChildViewById(rootView, id);
      if (flStatusCircle == null) {
        break missingId;
      }

      id = R.id.pbRateDialog;
      ProgressButton pbRateDialog = ViewBindings.findChildViewById(rootView, id);
      if (pbRateDialog == null) {
        break missingId;
      }

      id = R.id.tvBadgeCount;
      TextView tvBadgeCount = ViewBindings.findChildViewById(rootView, id);
      if (tvBadgeCount == null) {
        break missingId;
      }

      id = R.id.tvComment;
      TextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tvConsultantName;
      TextView tvConsultantName = ViewBindings.findChildViewById(rootView, id);
      if (tvConsultantName == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvSubcategoryName;
      TextView tvSubcategoryName = ViewBindings.findChildViewById(rootView, id);
      if (tvSubcategoryName == null) {
        break missingId;
      }

      id = R.id.vStatusCircle;
      View vStatusCircle = ViewBindings.findChildViewById(rootView, id);
      if (vStatusCircle == null) {
        break missingId;
      }

      return new ItemChatListBinding((LinearLayout) rootView, ffConsultationState, flStatusCircle,
          pbRateDialog, tvBadgeCount, tvComment, tvConsultantName, tvStatus, tvSubcategoryName,
          vStatusCircle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
