/*
 * Binds the views of the fragment_cabinet layout, whose root is a MotionLayout, into final fields
 * for typed access. inflate always inflates detached, adds the root to the parent itself when
 * asked, then calls bind; bind looks up each required descendant by id in field order and
 * constructs the binding only when all are found. The first id with no matching view is turned
 * into its resource name and thrown as a NullPointerException, so removing or renaming one of
 * these ids in the layout fails at bind time rather than at first use. mlMotion is the root itself
 * rather than a looked-up child.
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

public final class FragmentCabinetBinding implements ViewBinding {
  /**
   * The same object as mlMotion; getRoot returns it typed as MotionLayout.
   */
  @NonNull
  private final MotionLayout rootView;

  @NonNull
  public final Guideline gToolbarConstraint;

  @NonNull
  public final ImageButton ibBack;

  @NonNull
  public final ImageButton ibDebugMenu;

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
  public final MotionLayout mlMotion;

  @NonNull
  public final ProgressButton pbToChatPersonal;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvConsultationsCount;

  @NonNull
  public final TextView tvConsultationsCountNew;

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
   * Private, so instances come only from bind, which passes a view for every argument after each
   * lookup succeeded.
   */
  private FragmentCabinetBinding(@NonNull MotionLayout rootView,
      @NonNull Guideline gToolbarConstraint, @NonNull ImageButton ibBack,
      @NonNull ImageButton ibDebugMenu, @NonNull ImageButton ibNotification,
      @NonNull ImageView ivAvatar, @NonNull LinearLayout layoutConsultations,
      @NonNull LinearLayout layoutConsultationsNew, @NonNull LinearLayout layoutRating,
      @NonNull MotionLayout mlMotion, @NonNull ProgressButton pbToChatPersonal,
      @NonNull RecyclerView rvList, @NonNull TextView tvConsultationsCount,
      @NonNull TextView tvConsultationsCountNew, @NonNull TextView tvFullName1,
      @NonNull TextView tvFullName2, @NonNull TextView tvRating, @NonNull TextView tvStatus1,
      @NonNull TextView tvStatus2, @NonNull View vStatusCircle,
      @NonNull View vWorkaroundBackground) {
    this.rootView = rootView;
    this.gToolbarConstraint = gToolbarConstraint;
    this.ibBack = ibBack;
    this.ibDebugMenu = ibDebugMenu;
    this.ibNotification = ibNotification;
    this.ivAvatar = ivAvatar;
    this.layoutConsultations = layoutConsultations;
    this.layoutConsultationsNew = layoutConsultationsNew;
    this.layoutRating = layoutRating;
    this.mlMotion = mlMotion;
    this.pbToChatPersonal = pbToChatPersonal;
    this.rvList = rvList;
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
  public static FragmentCabinetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller must place getRoot() in a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCabinetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here because an attaching inflate returns the parent instead of
    // the layout root, and bind needs the layout root; parent still supplies layout params for the
    // root when it is non-null.
    View root = inflater.inflate(R.layout.fragment_cabinet, parent, false);
    if (attachToParent) {
      // Precondition: attachToParent true requires a non-null parent, otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCabinetBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each successful lookup falls through to the next; break jumps past the return to the code
    // after the block with id still holding the id that was not found.
    missingId: {
      id = R.id.gToolbarConstraint;
      // findChildViewById searches the views below rootView, not rootView itself, and the
      // assignment casts to Guideline, so a view of another class throws ClassCastException
      // instead of reaching the null check.
      Guideline gToolbarConstraint = ViewBindings.findChildViewById(rootView, id);
      if (gToolbarConstraint == null) {
        break missingId;
      }

      id = R.id.ibBack;
      ImageButton ibBack = ViewBindings.findChildViewById(rootView, id);
      if (ibBack == null) {
        break missingId;
      }

      id = R.id.ibDebugMenu;
      ImageButton ibDebugMenu = ViewBindings.findChildViewById(rootView, id);
      if (ibDebugMenu == null) {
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

      // No lookup: the root is cast and reused as mlMotion, so a root that is not a MotionLayout
      // throws ClassCastException here rather than the missing-view exception.
      MotionLayout mlMotion = (MotionLayout) rootView;

      id = R.id.pbToChatPersonal;
      ProgressButton pbToChatPersonal = ViewBindings.findChildViewById(rootView, id);
      if (pbToChatPersonal == null) {
        break missingId;
      }

      id = R.id.rvList;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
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

      // rootView is cast again for the private rootView field and is the same object as mlMotion.
      return new FragmentCabinetBinding((MotionLayout) rootView, gToolbarConstraint, ibBack,
          ibDebugMenu, ibNotification, ivAvatar, layoutConsultations, layoutConsultationsNew,
          layoutRating, mlMotion, pbToChatPersonal, rvList, tvConsultationsCount,
          tvConsultationsCountNew, tvFullName1, tvFullName2, tvRating, tvStatus1, tvStatus2,
          vStatusCircle, vWorkaroundBackground);
    }
    // getResourceName returns the full package:type/entry form, for example
    // com.melrovio.ru:id/rvList when the list is the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an unchecked NullPointerException, so callers of bind and inflate declare nothing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
