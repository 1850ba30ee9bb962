/*
 * Binds the profile edit layout to typed references for its 32 child views and its RelativeLayout
 * root. Callers either inflate the layout through one of the two inflate methods or pass an
 * already inflated view to bind. Both paths end in bind, which looks up every child by id and only
 * then calls the private constructor. A binding object therefore exists only when every listed
 * view was found, and its fields are fixed once it is built. If any view is absent, bind throws
 * instead of returning a partial binding.
 */
package com.melrovio.ru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrovio.ru.R;
import com.melrovio.ru.base.views.ProgressButton;
import com.melrovio.ru.features.profile.edit.views.AvatarView;
import com.melrovio.ru.features.profile.edit.views.RegularView;

/**
 * Holds one final reference per looked-up view and adds no behaviour of its own, so any state the
 * views carry lives in the view hierarchy, not in this object.
 */
public final class FragmentProfileEditBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which returns it typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public view field is filled from the id of the same name in bind. The constructor is
   * private and called only after every lookup returned non-null, so these references are never
   * null on a built instance.
   */
  @NonNull
  public final RegularView cAboutMe;

  /**
   * This is the only AvatarView field; the other seventeen c-prefixed fields are RegularView. The
   * lookup result in bind is assigned to this declared type, so the class used in the layout must
   * match it.
   */
  @NonNull
  public final AvatarView cAvatar;

  @NonNull
  public final RegularView cBic;

  @NonNull
  public final RegularView cBirthday;

  @NonNull
  public final RegularView cCitizenship;

  @NonNull
  public final RegularView cFirstName;

  @NonNull
  public final RegularView cINN;

  @NonNull
  public final RegularView cLastName;

  @NonNull
  public final RegularView cLegalForm;

  @NonNull
  public final RegularView cMiddleName;

  @NonNull
  public final RegularView cPassportBy;

  @NonNull
  public final RegularView cPassportDepCode;

  @NonNull
  public final RegularView cPassportGotDt;

  @NonNull
  public final RegularView cPassportNumber;

  @NonNull
  public final RegularView cPhone;

  @NonNull
  public final RegularView cRegistrationAddress;

  @NonNull
  public final RegularView cSNILS;

  @NonNull
  public final RegularView cSettlementAccount;

  @NonNull
  public final CheckBox cbCheck1;

  @NonNull
  public final CheckBox cbCheck2;

  @NonNull
  public final CheckBox cbCheck3;

  @NonNull
  public final LinearLayout llActions;

  @NonNull
  public final LinearLayout llCheck1;

  @NonNull
  public final LinearLayout llCheck2;

  @NonNull
  public final LinearLayout llCheck3;

  @NonNull
  public final ProgressButton pbActionSave;

  @NonNull
  public final ProgressButton pbActionToConsultant;

  @NonNull
  public final ProgressButton pbRemoveUser;

  @NonNull
  public final TextView tvInfoSettlementAccount;

  @NonNull
  public final TextView tvLinkOffer;

  @NonNull
  public final TextView tvTitleAboutMe;

  @NonNull
  public final TextView tvTitleDocs;

  /**
   * Private, so the only way to get an instance is bind, either called directly or through
   * inflate. The parameters follow field order, and the call in bind must pass them in exactly
   * this order. Many of them share the RegularView type, so swapping two would still compile yet
   * attach each field to the other view.
   */
  private FragmentProfileEditBinding(@NonNull RelativeLayout rootView, @NonNull RegularView cAboutMe,
      @NonNull AvatarView cAvatar, @NonNull RegularView cBic, @NonNull RegularView cBirthday,
      @NonNull RegularView cCitizenship, @NonNull RegularView cFirstName,
      @NonNull RegularView cINN, @NonNull RegularView cLastName, @NonNull RegularView cLegalForm,
      @NonNull RegularView cMiddleName, @NonNull RegularView cPassportBy,
      @NonNull RegularView cPassportDepCode, @NonNull RegularView cPassportGotDt,
      @NonNull RegularView cPassportNumber, @NonNull RegularView cPhone,
      @NonNull RegularView cRegistrationAddress, @NonNull RegularView cSNILS,
      @NonNull RegularView cSettlementAccount, @NonNull CheckBox cbCheck1, @NonNull CheckBox cbCheck2,
      @NonNull CheckBox cbCheck3, @NonNull LinearLayout llActions, @NonNull LinearLayout llCheck1,
      @NonNull LinearLayout llCheck2, @NonNull LinearLayout llCheck3,
      @NonNull ProgressButton pbActionSave, @NonNull ProgressButton pbActionToConsultant,
      @NonNull ProgressButton pbRemoveUser, @NonNull TextView tvInfoSettlementAccount,
      @NonNull TextView tvLinkOffer, @NonNull TextView tvTitleAboutMe,
      @NonNull TextView tvTitleDocs) {
    this.rootView = rootView;
    this.cAboutMe = cAboutMe;
    this.cAvatar = cAvatar;
    this.cBic = cBic;
    this.cBirthday = cBirthday;
    this.cCitizenship = cCitizenship;
    this.cFirstName = cFirstName;
    this.cINN = cINN;
    this.cLastName = cLastName;
    this.cLegalForm = cLegalForm;
    this.cMiddleName = cMiddleName;
    this.cPassportBy = cPassportBy;
    this.cPassportDepCode = cPassportDepCode;
    this.cPassportGotDt = cPassportGotDt;
    this.cPassportNumber = cPassportNumber;
    this.cPhone = cPhone;
    this.cRegistrationAddress = cRegistrationAddress;
    this.cSNILS = cSNILS;
    this.cSettlementAccount = cSettlementAccount;
    this.cbCheck1 = cbCheck1;
    this.cbCheck2 = cbCheck2;
    this.cbCheck3 = cbCheck3;
    this.llActions = llActions;
    this.llCheck1 = llCheck1;
    this.llCheck2 = llCheck2;
    this.llCheck3 = llCheck3;
    this.pbActionSave = pbActionSave;
    this.pbActionToConsultant = pbActionToConsultant;
    this.pbRemoveUser = pbRemoveUser;
    this.tvInfoSettlementAccount = tvInfoSettlementAccount;
    this.tvLinkOffer = tvLinkOffer;
    this.tvTitleAboutMe = tvTitleAboutMe;
    this.tvTitleDocs = tvTitleDocs;
  }

  /**
   * Returns the same object that was passed to bind, already cast to RelativeLayout there.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root's layout attributes are not turned into
   * LayoutParams for any container. Use the three-argument form when a parent's layout params are
   * needed.
   */
  @NonNull
  public static FragmentProfileEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout attributes can become LayoutParams for it.
    // attachToRoot is always false here, so the returned view is the layout's own root, and any
    // attaching is done by the explicit addView below.
    View root = inflater.inflate(R.layout.fragment_profile_edit, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the optional addView, so if a child view is missing the exception comes
    // after the root is already inside the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentProfileEditBinding bind(@NonNull View rootView) {
    // Set to each id just before its lookup, so that after a failed lookup breaks out of the block
    // it still holds the id to name in the error.
    int id;
    // The labeled block lets any failed lookup jump straight to the error code after it. The
    // return at the end of the block is reached only when all 32 lookups succeed.
    missingId: {
      id = R.id.cAboutMe;
      // findChildViewById searches the child views of rootView, not rootView itself, and returns
      // null when none has the id; the result is cast to the declared local type. Lookups run in
      // field order and stop at the first miss, so later views go unchecked.
      RegularView cAboutMe = ViewBindings.findChildViewById(rootView, id);
      if (cAboutMe == null) {
        break missingId;
      }

      id = R.id.cAvatar;
      // If the view with this id is of another class, the implicit cast to AvatarView throws a
      // ClassCastException rather than yielding null, and the missing-view path is not taken.
      AvatarView cAvatar = ViewBindings.findChildViewById(rootView, id);
      if (cAvatar == null) {
        break missingId;
      }

      id = R.id.cBic;
      RegularView cBic = ViewBindings.findChildViewById(rootView, id);
      if (cBic == null) {
        break missingId;
      }

      id = R.id.cBirthday;
      RegularView cBirthday = ViewBindings.findChildViewById(rootView, id);
      if (cBirthday == null) {
        break missingId;
      }

      id = R.id.cCitizenship;
      RegularView cCitizenship = ViewBindings.findChildViewById(rootView, id);
      if (cCitizenship == null) {
        break missingId;
      }

      id = R.id.cFirstName;
      RegularView cFirstName = ViewBindings.findChildViewById(rootView, id);
      if (cFirstName == null) {
        break missingId;
      }

      id = R.id.cINN;
      RegularView cINN = ViewBindings.findChildViewById(rootView, id);
      if (cINN == null) {
        break missingId;
      }

      id = R.id.cLastName;
      RegularView cLastName = ViewBindings.findChildViewById(rootView, id);
      if (cLastName == null) {
        break missingId;
      }

      id = R.id.cLegalForm;
      RegularView cLegalForm = ViewBindings.findChildViewById(rootView, id);
      if (cLegalForm == null) {
        break missingId;
      }

      id = R.id.cMiddleName;
      RegularView cMiddleName = ViewBindings.findChildViewById(rootView, id);
      if (cMiddleName == null) {
        break missingId;
      }

      id = R.id.cPassportBy;
      RegularView cPassportBy = ViewBindings.findChildViewById(rootView, id);
      if (cPassportBy == null) {
        break missingId;
      }

      id = R.id.cPassportDepCode;
      RegularView cPassportDepCode = ViewBindings.findChildViewById(rootView, id);
      if (cPassportDepCode == null) {
        break missingId;
      }

      id = R.id.cPassportGotDt;
      RegularView cPassportGotDt = ViewBindings.findChildViewById(rootView, id);
      if (cPassportGotDt == null) {
        break missingId;
      }

      id = R.id.cPassportNumber;
      RegularView cPassportNumber = ViewBindings.findChildViewById(rootView, id);
      if (cPassportNumber == null) {
        break missingId;
      }

      id = R.id.cPhone;
      RegularView cPhone = ViewBindings.findChildViewById(rootView, id);
      if (cPhone == null) {
        break missingId;
      }

      id = R.id.cRegistrationAddress;
      RegularView cRegistrationAddress = ViewBindings.findChildViewById(rootView, id);
      if (cRegistrationAddress == null) {
        break missingId;
      }

      id = R.id.cSNILS;
      RegularView cSNILS = ViewBindings.findChildViewById(rootView, id);
      if (cSNILS == null) {
        break missingId;
      }

      id = R.id.cSettlementAccount;
      RegularView cSettlementAccount = ViewBindings.findChildViewById(rootView, id);
      if (cSettlementAccount == null) {
        break missingId;
      }

      id = R.id.cbCheck1;
      CheckBox cbCheck1 = ViewBindings.findChildViewById(rootView, id);
      if (cbCheck1 == null) {
        break missingId;
      }

      id = R.id.cbCheck2;
      CheckBox cbCheck2 = ViewBindings.findChildViewById(rootView, id);
      if (cbCheck2 == null) {
        break missingId;
      }

      id = R.id.cbCheck3;
      CheckBox cbCheck3 = ViewBindings.findChildViewById(rootView, id);
      if (cbCheck3 == null) {
        break missingId;
      }

      id = R.id.llActions;
      LinearLayout llActions = ViewBindings.findChildViewById(rootView, id);
      if (llActions == null) {
        break missingId;
      }

      id = R.id.llCheck1;
      LinearLayout llCheck1 = ViewBindings.findChildViewById(rootView, id);
      if (llCheck1 == null) {
        break missingId;
      }

      id = R.id.llCheck2;
      LinearLayout llCheck2 = ViewBindings.findChildViewById(rootView, id);
      if (llCheck2 == null) {
        break missingId;
      }

      id = R.id.llCheck3;
      LinearLayout llCheck3 = ViewBindings.findChildViewById(rootView, id);
      if (llCheck3 == null) {
        break missingId;
      }

      id = R.id.pbActionSave;
      ProgressButton pbActionSave = ViewBindings.findChildViewById(rootView, id);
      if (pbActionSave == null) {
        break missingId;
      }

      id = R.id.pbActionToConsultant;
      ProgressButton pbActionToConsultant = ViewBindings.findChildViewById(rootView, id);
      if (pbActionToConsultant == null) {
        break missingId;
      }

      id = R.id.pbRemoveUser;
      ProgressButton pbRemoveUser = ViewBindings.findChildViewById(rootView, id);
      if (pbRemoveUser == null) {
        break missingId;
      }

      id = R.id.tvInfoSettlementAccount;
      TextView tvInfoSettlementAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoSettlementAccount == null) {
        break missingId;
      }

      id = R.id.tvLinkOffer;
      TextView tvLinkOffer = ViewBindings.findChildViewById(rootView, id);
      if (tvLinkOffer == null) {
        break missingId;
      }

      id = R.id.tvTitleAboutMe;
      TextView tvTitleAboutMe = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleAboutMe == null) {
        break missingId;
      }

      id = R.id.tvTitleDocs;
      TextView tvTitleDocs = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleDocs == null) {
        break missingId;
      }

      // The cast assumes bind was given this layout's root. Any other view type throws a
      // ClassCastException here, but only after all 32 lookups have passed.
      return new FragmentProfileEditBinding((RelativeLayout) rootView, cAboutMe, cAvatar, cBic,
          cBirthday, cCitizenship, cFirstName, cINN, cLastName, cLegalForm, cMiddleName,
          cPassportBy, cPassportDepCode, cPassportGotDt, cPassportNumber, cPhone,
          cRegistrationAddress, cSNILS, cSettlementAccount, cbCheck1, cbCheck2, cbCheck3, llActions,
          llCheck1, llCheck2, llCheck3, pbActionSave, pbActionToConsultant, pbRemoveUser,
          tvInfoSettlementAccount, tvLinkOffer, tvTitleAboutMe, tvTitleDocs);
    }
    // Reached only through a break. getResourceName turns the saved int id into a readable name.
    // For example, if only cBic were absent, the cAboutMe and cAvatar lookups pass, id is left as
    // R.id.cBic, and the message ends with a name of the form package:id/cBic.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports just the first missing view in lookup order, not all of them, as a
    // NullPointerException carrying that view's resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
