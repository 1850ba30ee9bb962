/*
 * Binds the fragment_profile_consultant layout, whose root is a MotionLayout, to final fields for
 * toolbar buttons, avatar, name and status texts, statistics blocks, a list and a chat
 * ProgressButton. Callers get an instance only through inflate or bind, and both inflate overloads
 * end in bind. bind looks up twenty-two children by id in field order, then either passes them all
 * to the private constructor or throws, naming the first one missing. The root also fills the
 * mlMotion field, so that field needs no lookup.
 */
package com.melrovio.ru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrovio.ru.R;
import com.melrovio.ru.base.views.ProgressButton;

public final class FragmentProfileConsultantBinding implements ViewBinding {
  /**
   * Held privately and exposed through getRoot(); it is the same object stored in mlMotion.
   */
  @NonNull
  private final MotionLayout rootView;

  /**
   * A Guideline is a layout-only helper, yet bind still requires it, so removing it from the
   * layout makes every bind call throw.
   */
  @NonNull
  public final Guideline gToolbarConstraint;

  @NonNull
  public final ImageButton ibBack;

  @NonNull
  public final ImageButton ibFavorite;

  @NonNull
  public final ImageButton ibNotification;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final LinearLayout layoutConsultations;

  @NonNull
  public final LinearLayout layoutConsultationsNew;

  @NonNull
  public final LinearLayout layoutRating;

  @NonNull
  public final LinearLayout llStatistics;

  @NonNull
  public final LinearLayout llStatus;

  /**
   * Never looked up by id: bind assigns the root itself here, so mlMotion == getRoot() always
   * holds.
   */
  @NonNull
  public final MotionLayout mlMotion;

  @NonNull
  public final ProgressButton pbToChatPersonal;

  @NonNull
  public final RecyclerView rvList;

  /**
   * This and vWorkaroundBackground are typed as plain View, so callers must cast to use anything
   * beyond View's own API.
   */
  @NonNull
  public final View trueWorkaroundBackground;

  @NonNull
  public final TextView tvConsultationsCount;

  @NonNull
  public final TextView tvConsultationsCountNew;

  /**
   * tvFullName1/tvFullName2 and tvStatus1/tvStatus2 are separate TextView instances; updating one
   * of a pair does not change the other.
   */
  @NonNull
  public final TextView tvFullName1;

  @NonNull
  public final TextView tvFullName2;

  @NonNull
  public final TextView tvRating;

  @NonNull
  public final TextView tvStatus1;

  @NonNull
  public final TextView tvStatus2;

  @NonNull
  public final View vStatusCircle;

  @NonNull
  public final View vWorkaroundBackground;

  /**
   * Private and assignment-only, so every instance comes from bind with all references already
   * checked non-null; argument order must match the call in bind, since several parameters share a
   * type.
   */
  private FragmentProfileConsultantBinding(@NonNull MotionLayout rootView,
      @NonNull Guideline gToolbarConstraint, @NonNull ImageButton ibBack,
      @NonNull ImageButton ibFavorite, @NonNull ImageButton ibNotification,
      @NonNull ImageView ivAvatar, @NonNull LinearLayout layoutConsultations,
      @NonNull LinearLayout layoutConsultationsNew, @NonNull LinearLayout layoutRating,
      @NonNull LinearLayout llStatistics, @NonNull LinearLayout llStatus,
      @NonNull MotionLayout mlMotion, @NonNull ProgressButton pbToChatPersonal,
      @NonNull RecyclerView rvList, @NonNull View trueWorkaroundBackground,
      @NonNull TextView tvConsultationsCount, @NonNull TextView tvConsultationsCountNew,
      @NonNull TextView tvFullName1, @NonNull TextView tvFullName2, @NonNull TextView tvRating,
      @NonNull TextView tvStatus1, @NonNull TextView tvStatus2, @NonNull View vStatusCircle,
      @NonNull View vWorkaroundBackground) {
    this.rootView = rootView;
    this.gToolbarConstraint = gToolbarConstraint;
    this.ibBack = ibBack;
    this.ibFavorite = ibFavorite;
    this.ibNotification = ibNotification;
    this.ivAvatar = ivAvatar;
    this.layoutConsultations = layoutConsultations;
    this.layoutConsultationsNew = layoutConsultationsNew;
    this.layoutRating = layoutRating;
    this.llStatistics = llStatistics;
    this.llStatus = llStatus;
    this.mlMotion = mlMotion;
    this.pbToChatPersonal = pbToChatPersonal;
    this.rvList = rvList;
    this.trueWorkaroundBackground = trueWorkaroundBackground;
    this.tvConsultationsCount = tvConsultationsCount;
    this.tvConsultationsCountNew = tvConsultationsCountNew;
    this.tvFullName1 = tvFullName1;
    this.tvFullName2 = tvFullName2;
    this.tvRating = tvRating;
    this.tvStatus1 = tvStatus1;
    this.tvStatus2 = tvStatus2;
    this.vStatusCircle = vStatusCircle;
    this.vWorkaroundBackground = vWorkaroundBackground;
  }

  @Override
  @NonNull
  public MotionLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileConsultantBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent with false returns a detached root with no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileConsultantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params suited to parent;
    // attachToParent then decides separately whether it is added.
    View root = inflater.inflate(R.layout.fragment_profile_consultant, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileConsultantBinding bind(@NonNull View rootView) {
    // id always holds the id of the view being looked up, which is what the error path below
    // reports.
    int id;
    // Leaving this labeled block early with break skips the constructor and falls through to the
    // exception; the only normal exit is the return at its end.
    missingId: {
      // Checks run in this fixed order and stop at the first null: if both ivAvatar and rvList
      // were absent, only ivAvatar would be reported.
      id = R.id.gToolbarConstraint;
      Guideline gToolbarConstraint = ViewBindings.findChildViewById(rootView, id);
      if (gToolbarConstraint == null) {
        break missingId;
      }

      id = R.id.ibBack;
      ImageButton ibBack = ViewBindings.findChildViewById(rootView, id);
      if (ibBack == null) {
        break missingId;
      }

      id = R.id.ibFavorite;
      ImageButton ibFavorite = ViewBindings.findChildViewById(rootView, id);
      if (ibFavorite == null) {
        break missingId;
      }

      id = R.id.ibNotification;
      ImageButton ibNotification = ViewBindings.findChildViewById(rootView, id);
      if (ibNotification == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.layoutConsultations;
      LinearLayout layoutConsultations = ViewBindings.findChildViewById(rootView, id);
      if (layoutConsultations == null) {
        break missingId;
      }

      id = R.id.layoutConsultationsNew;
      LinearLayout layoutConsultationsNew = ViewBindings.findChildViewById(rootView, id);
      if (layoutConsultationsNew == null) {
        break missingId;
      }

      id = R.id.layoutRating;
      LinearLayout layoutRating = ViewBindings.findChildViewById(rootView, id);
      if (layoutRating == null) {
        break missingId;
      }

      id = R.id.llStatistics;
      LinearLayout llStatistics = ViewBindings.findChildViewById(rootView, id);
      if (llStatistics == null) {
        break missingId;
      }

      id = R.id.llStatus;
      LinearLayout llStatus = ViewBindings.findChildViewById(rootView, id);
      if (llStatus == null) {
        break missingId;
      }

      // The root is cast rather than searched for; a non-MotionLayout root throws
      // ClassCastException here, but only after the ten lookups above succeed.
      MotionLayout mlMotion = (MotionLayout) rootView;

      id = R.id.pbToChatPersonal;
      // The lookup's result is cast to ProgressButton on assignment, so a view with this id but
      // another type fails with ClassCastException instead of the missing-view error.
      ProgressButton pbToChatPersonal = ViewBindings.findChildViewById(rootView, id);
      if (pbToChatPersonal == null) {
        break missingId;
      }

      id = R.id.rvList;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.trueWorkaroundBackground;
      View trueWorkaroundBackground = ViewBindings.findChildViewById(rootView, id);
      if (trueWorkaroundBackground == null) {
        break missingId;
      }

      id = R.id.tvConsultationsCount;
      TextView tvConsultationsCount = ViewBindings.findChildViewById(rootView, id);
      if (tvConsultationsCount == null) {
        break missingId;
      }

      id = R.id.tvConsultationsCountNew;
      TextView tvConsultationsCountNew = ViewBindings.findChildViewById(rootView, id);
      if (tvConsultationsCountNew == null) {
        break missingId;
      }

      id = R.id.tvFullName1;
      TextView tvFullName1 = ViewBindings.findChildViewById(rootView, id);
      if (tvFullName1 == null) {
        break missingId;
      }

      id = R.id.tvFullName2;
      TextView tvFullName2 = ViewBindings.findChildViewById(rootView, id);
      if (tvFullName2 == null) {
        break missingId;
      }

      id = R.id.tvRating;
      TextView tvRating = ViewBindings.findChildViewById(rootView, id);
      if (tvRating == null) {
        break missingId;
      }

      id = R.id.tvStatus1;
      TextView tvStatus1 = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus1 == null) {
        break missingId;
      }

      id = R.id.tvStatus2;
      TextView tvStatus2 = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus2 == null) {
        break missingId;
      }

      id = R.id.vStatusCircle;
      View vStatusCircle = ViewBindings.findChildViewById(rootView, id);
      if (vStatusCircle == null) {
        break missingId;
      }

      id = R.id.vWorkaroundBackground;
      View vWorkaroundBackground = ViewBindings.findChildViewById(rootView, id);
      if (vWorkaroundBackground == null) {
        break missingId;
      }

      // The same rootView is passed twice, once as the private root and once as mlMotion.
      return new FragmentProfileConsultantBinding((MotionLayout) rootView, gToolbarConstraint,
          ibBack, ibFavorite, ibNotification, ivAvatar, layoutConsultations, layoutConsultationsNew,
          layoutRating, llStatistics, llStatus, mlMotion, pbToChatPersonal, rvList,
          trueWorkaroundBackground, tvConsultationsCount, tvConsultationsCountNew, tvFullName1,
          tvFullName2, tvRating, tvStatus1, tvStatus2, vStatusCircle, vWorkaroundBackground);
    }
    // getResourceName resolves the numeric id to its package:id/name form, so a missing tvRating
    // gives a message ending in id/tvRating; an id unknown to these resources would make
    // getResourceName itself throw Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
