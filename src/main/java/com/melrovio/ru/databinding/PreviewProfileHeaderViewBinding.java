/*
 * Holds typed references to the twenty views of a profile header layout: two cards, five linear
 * sections, one image and twelve text views. inflate adds the layout into a required parent and
 * passes that parent to bind, so the parent is the root. bind looks the views up one after another
 * in declaration order. The first absent id aborts the whole binding with an exception naming it,
 * so a caller never receives a partly filled holder.
 */
package com.melrovio.ru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.melrovio.ru.R;

public final class PreviewProfileHeaderViewBinding implements ViewBinding {
  /**
   * The parent given to inflate, or the view given to bind; every field below refers to a view
   * found beneath it.
   */
  @NonNull
  private final View rootView;

  /**
   * Declared as the plain CardView type, while mcvBecomeConsultant uses the Material subclass;
   * each lookup casts to whatever type its field declares.
   */
  @NonNull
  public final CardView cvRequestConsultant;

  @NonNull
  public final LinearLayout llAboutMe;

  @NonNull
  public final LinearLayout llConsultations;

  @NonNull
  public final LinearLayout llInfoConsultant;

  @NonNull
  public final LinearLayout llRatings;

  @NonNull
  public final LinearLayout llSubjects;

  @NonNull
  public final MaterialCardView mcvBecomeConsultant;

  /**
   * Typed as a plain ImageView, so only ImageView methods are reachable through this field,
   * whatever subclass the layout uses.
   */
  @NonNull
  public final ImageView sdvAvatar;

  @NonNull
  public final TextView tvAboutMe;

  @NonNull
  public final TextView tvBecomeConsultant;

  @NonNull
  public final TextView tvBecomeConsultantTitle;

  @NonNull
  public final TextView tvConsultCount;

  @NonNull
  public final TextView tvConsultTitle;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvPhoneTitle;

  @NonNull
  public final TextView tvRatingCount;

  @NonNull
  public final TextView tvRatingSum;

  @NonNull
  public final TextView tvSubjectCount;

  @NonNull
  public final TextView tvSubjectTitle;

  /**
   * Private, so instances come only from bind after every lookup has succeeded; the arguments
   * follow the field order.
   */
  private PreviewProfileHeaderViewBinding(@NonNull View rootView,
      @NonNull CardView cvRequestConsultant, @NonNull LinearLayout llAboutMe,
      @NonNull LinearLayout llConsultations, @NonNull LinearLayout llInfoConsultant,
      @NonNull LinearLayout llRatings, @NonNull LinearLayout llSubjects,
      @NonNull MaterialCardView mcvBecomeConsultant, @NonNull ImageView sdvAvatar,
      @NonNull TextView tvAboutMe, @NonNull TextView tvBecomeConsultant,
      @NonNull TextView tvBecomeConsultantTitle, @NonNull TextView tvConsultCount,
      @NonNull TextView tvConsultTitle, @NonNull TextView tvName, @NonNull TextView tvPhone,
      @NonNull TextView tvPhoneTitle, @NonNull TextView tvRatingCount,
      @NonNull TextView tvRatingSum, @NonNull TextView tvSubjectCount,
      @NonNull TextView tvSubjectTitle) {
    this.rootView = rootView;
    this.cvRequestConsultant = cvRequestConsultant;
    this.llAboutMe = llAboutMe;
    this.llConsultations = llConsultations;
    this.llInfoConsultant = llInfoConsultant;
    this.llRatings = llRatings;
    this.llSubjects = llSubjects;
    this.mcvBecomeConsultant = mcvBecomeConsultant;
    this.sdvAvatar = sdvAvatar;
    this.tvAboutMe = tvAboutMe;
    this.tvBecomeConsultant = tvBecomeConsultant;
    this.tvBecomeConsultantTitle = tvBecomeConsultantTitle;
    this.tvConsultCount = tvConsultCount;
    this.tvConsultTitle = tvConsultTitle;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
    this.tvPhoneTitle = tvPhoneTitle;
    this.tvRatingCount = tvRatingCount;
    this.tvRatingSum = tvRatingSum;
    this.tvSubjectCount = tvSubjectCount;
    this.tvSubjectTitle = tvSubjectTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PreviewProfileHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The views are attached to parent here, which is why bind receives parent and not a separate
    // inflated root.
    inflater.inflate(R.layout.preview_profile_header_view, parent);
    return bind(parent);
  }

  @NonNull
  public static PreviewProfileHeaderViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step stores the id before searching, so a break at any point leaves id naming the view
    // just tried. For example, if the first six views exist but mcvBecomeConsultant does not, the
    // message names mcvBecomeConsultant and the remaining thirteen lookups never run.
    missingId: {
      id = R.id.cvRequestConsultant;
      // findChildViewById is generic, so its result is cast to CardView on assignment. A view of
      // another type under this id raises ClassCastException rather than reaching the null check.
      CardView cvRequestConsultant = ViewBindings.findChildViewById(rootView, id);
      if (cvRequestConsultant == null) {
        break missingId;
      }

      id = R.id.llAboutMe;
      LinearLayout llAboutMe = ViewBindings.findChildViewById(rootView, id);
      if (llAboutMe == null) {
        break missingId;
      }

      id = R.id.llConsultations;
      LinearLayout llConsultations = ViewBindings.findChildViewById(rootView, id);
      if (llConsultations == null) {
        break missingId;
      }

      id = R.id.llInfoConsultant;
      LinearLayout llInfoConsultant = ViewBindings.findChildViewById(rootView, id);
      if (llInfoConsultant == null) {
        break missingId;
      }

      id = R.id.llRatings;
      LinearLayout llRatings = ViewBindings.findChildViewById(rootView, id);
      if (llRatings == null) {
        break missingId;
      }

      id = R.id.llSubjects;
      LinearLayout llSubjects = ViewBindings.findChildViewById(rootView, id);
      if (llSubjects == null) {
        break missingId;
      }

      id = R.id.mcvBecomeConsultant;
      // The field is MaterialCardView, so a plain CardView under this id fails the cast on
      // assignment even though it is found.
      MaterialCardView mcvBecomeConsultant = ViewBindings.findChildViewById(rootView, id);
      if (mcvBecomeConsultant == null) {
        break missingId;
      }

      id = R.id.sdvAvatar;
      ImageView sdvAvatar = ViewBindings.findChildViewById(rootView, id);
      if (sdvAvatar == null) {
        break missingId;
      }

      id = R.id.tvAboutMe;
      TextView tvAboutMe = ViewBindings.findChildViewById(rootView, id);
      if (tvAboutMe == null) {
        break missingId;
      }

      id = R.id.tvBecomeConsultant;
      TextView tvBecomeConsultant = ViewBindings.findChildViewById(rootView, id);
      if (tvBecomeConsultant == null) {
        break missingId;
      }

      id = R.id.tvBecomeConsultantTitle;
      TextView tvBecomeConsultantTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBecomeConsultantTitle == null) {
        break missingId;
      }

      id = R.id.tvConsultCount;
      TextView tvConsultCount = ViewBindings.findChildViewById(rootView, id);
      if (tvConsultCount == null) {
        break missingId;
      }

      id = R.id.tvConsultTitle;
      TextView tvConsultTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvConsultTitle == null) {
        break missingId;
      }

      // Order only affects which id is reported: a layout missing both tvName and tvPhone reports
      // tvName, because it is tried first.
      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tvPhoneTitle;
      TextView tvPhoneTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneTitle == null) {
        break missingId;
      }

      id = R.id.tvRatingCount;
      TextView tvRatingCount = ViewBindings.findChildViewById(rootView, id);
      if (tvRatingCount == null) {
        break missingId;
      }

      id = R.id.tvRatingSum;
      TextView tvRatingSum = ViewBindings.findChildViewById(rootView, id);
      if (tvRatingSum == null) {
        break missingId;
      }

      id = R.id.tvSubjectCount;
      TextView tvSubjectCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSubjectCount == null) {
        break missingId;
      }

      id = R.id.tvSubjectTitle;
      TextView tvSubjectTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubjectTitle == null) {
        break missingId;
      }

      // Reached only when all twenty lookups returned a view, so every @NonNull field is filled.
      return new PreviewProfileHeaderViewBinding(rootView, cvRequestConsultant, llAboutMe,
          llConsultations, llInfoConsultant, llRatings, llSubjects, mcvBecomeConsultant, sdvAvatar,
          tvAboutMe, tvBecomeConsultant, tvBecomeConsultantTitle, tvConsultCount, tvConsultTitle,
          tvName, tvPhone, tvPhoneTitle, tvRatingCount, tvRatingSum, tvSubjectCount,
          tvSubjectTitle);
    }
    // Turns the stored id into a package:type/name string for the message, for example the full
    // resource name of tvSubjectTitle when that was the last view tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
