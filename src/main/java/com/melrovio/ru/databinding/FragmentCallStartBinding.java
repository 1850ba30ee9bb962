/*
 * Holds the thirteen views of the fragment_call_start layout that screen code reaches by id,
 * including the TotalPlotView, plus the ConstraintLayout root. Construction runs inflate, then
 * bind, then the private constructor: inflate inflates without attaching and optionally adds the
 * root to the parent, and bind resolves each id in field order, stopping at the first one it
 * cannot find. A missing view produces a NullPointerException carrying that id's resource name, so
 * no instance exists with a null field.
 */
package com.melrovio.ru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrovio.ru.R;
import com.melrovio.ru.features.call.start.views.TotalPlotView;

public final class FragmentCallStartBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TotalPlotView cPlotView;

  @NonNull
  public final EditText etMessage;

  @NonNull
  public final FrameLayout flSendMessage;

  @NonNull
  public final ImageButton ibCamera;

  @NonNull
  public final ImageButton ibComplete;

  @NonNull
  public final ImageButton ibMic;

  @NonNull
  public final ImageButton ibSendMessage;

  @NonNull
  public final ImageView ivRemoteMic;

  @NonNull
  public final LinearLayout llActionsCall;

  @NonNull
  public final RelativeLayout rlContainerChat;

  @NonNull
  public final RecyclerView rvMessages;

  @NonNull
  public final TextView tvFullName;

  @NonNull
  public final TextView tvStatus;

  /**
   * Only bind calls this, and only after every lookup returned a view.
   */
  private FragmentCallStartBinding(@NonNull ConstraintLayout rootView,
      @NonNull TotalPlotView cPlotView, @NonNull EditText etMessage,
      @NonNull FrameLayout flSendMessage, @NonNull ImageButton ibCamera,
      @NonNull ImageButton ibComplete, @NonNull ImageButton ibMic,
      @NonNull ImageButton ibSendMessage, @NonNull ImageView ivRemoteMic,
      @NonNull LinearLayout llActionsCall, @NonNull RelativeLayout rlContainerChat,
      @NonNull RecyclerView rvMessages, @NonNull TextView tvFullName, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.cPlotView = cPlotView;
    this.etMessage = etMessage;
    this.flSendMessage = flSendMessage;
    this.ibCamera = ibCamera;
    this.ibComplete = ibComplete;
    this.ibMic = ibMic;
    this.ibSendMessage = ibSendMessage;
    this.ivRemoteMic = ivRemoteMic;
    this.llActionsCall = llActionsCall;
    this.rlContainerChat = rlContainerChat;
    this.rvMessages = rvMessages;
    this.tvFullName = tvFullName;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout the layout was inflated with; after the single-argument inflate
    // it has no parent until the caller adds it.
    return rootView;
  }

  @NonNull
  public static FragmentCallStartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCallStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false even when attaching, because an attaching inflate returns the parent instead of the
    // layout root and bind must receive the layout root; parent still supplies the root's layout
    // params.
    View root = inflater.inflate(R.layout.fragment_call_start, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent fails here with NullPointerException, so callers
      // asking for attachment must pass a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCallStartBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // id is reassigned before each lookup so that, after a break, it names the view that was not
    // found.
    missingId: {
      id = R.id.cPlotView;
      // The lookup searches below rootView, and assigning to TotalPlotView casts the result, so a
      // view of another class under this id throws ClassCastException rather than reaching the
      // null check.
      TotalPlotView cPlotView = ViewBindings.findChildViewById(rootView, id);
      if (cPlotView == null) {
        break missingId;
      }

      id = R.id.etMessage;
      EditText etMessage = ViewBindings.findChildViewById(rootView, id);
      if (etMessage == null) {
        break missingId;
      }

      id = R.id.flSendMessage;
      FrameLayout flSendMessage = ViewBindings.findChildViewById(rootView, id);
      if (flSendMessage == null) {
        break missingId;
      }

      id = R.id.ibCamera;
      ImageButton ibCamera = ViewBindings.findChildViewById(rootView, id);
      if (ibCamera == null) {
        break missingId;
      }

      id = R.id.ibComplete;
      ImageButton ibComplete = ViewBindings.findChildViewById(rootView, id);
      if (ibComplete == null) {
        break missingId;
      }

      id = R.id.ibMic;
      ImageButton ibMic = ViewBindings.findChildViewById(rootView, id);
      if (ibMic == null) {
        break missingId;
      }

      id = R.id.ibSendMessage;
      ImageButton ibSendMessage = ViewBindings.findChildViewById(rootView, id);
      if (ibSendMessage == null) {
        break missingId;
      }

      id = R.id.ivRemoteMic;
      ImageView ivRemoteMic = ViewBindings.findChildViewById(rootView, id);
      if (ivRemoteMic == null) {
        break missingId;
      }

      id = R.id.llActionsCall;
      LinearLayout llActionsCall = ViewBindings.findChildViewById(rootView, id);
      if (llActionsCall == null) {
        break missingId;
      }

      id = R.id.rlContainerChat;
      RelativeLayout rlContainerChat = ViewBindings.findChildViewById(rootView, id);
      if (rlContainerChat == null) {
        break missingId;
      }

      id = R.id.rvMessages;
      RecyclerView rvMessages = ViewBindings.findChildViewById(rootView, id);
      if (rvMessages == null) {
        break missingId;
      }

      id = R.id.tvFullName;
      TextView tvFullName = ViewBindings.findChildViewById(rootView, id);
      if (tvFullName == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout only here, so a root of another type throws
      // ClassCastException after all thirteen children were found.
      return new FragmentCallStartBinding((ConstraintLayout) rootView, cPlotView, etMessage,
          flSendMessage, ibCamera, ibComplete, ibMic, ibSendMessage, ivRemoteMic, llActionsCall,
          rlContainerChat, rvMessages, tvFullName, tvStatus);
    }
    // Resource name of the first missing id in package:type/entry form, such as
    // com.melrovio.ru:id/tvStatus when only the status text is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
