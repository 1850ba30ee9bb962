/*
 * Backs the profile screen in two modes, plain editing and consultant registration, chosen by a
 * boolean read from the navigation bundle in initWithBundle. On the first onResume the full user
 * is fetched through the interactor into data. The mode then decides which sections and buttons
 * are visible, and the user is pushed to the view; later resumes only push data again. Field
 * setters, the legal form picker and photo results replace data with immutable copies, and save
 * sends the current data back. The view reads state only through the read-only LiveData properties
 * at the end, each backed by a private mutable one.
 */
package com.melrovio.ru.features.profile.edit

import android.app.Application
import android.content.ContentResolver
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.melrovio.domain.iRepositories.entity.LegalType
import com.melrovio.domain.iRepositories.entity.UserModelFull
import com.melrovio.domain.iRepositories.entity.UserType
import com.melrovio.domain.interactors.contract.IProfileInteractor
import com.melrovio.ru.R
import com.melrovio.ru.base.BaseViewModel
import com.melrovio.ru.base.PermissionFragment
import com.melrovio.ru.base.dialog.AlertDialogBuilder
import com.melrovio.ru.base.dialog.ItemSelect
import com.melrovio.ru.base.navigation.CustomBundle
import com.melrovio.ru.base.navigation.KeyBundle
import com.melrovio.ru.base.navigation.NavigationBuilder
import com.melrovio.ru.base.navigation.ScreenTransitionNew
import com.melrovio.ru.base.toolbar.ToolbarBuilder
import com.melrovio.ru.base.views.ProgressButton
import com.melrovio.ru.utils.createImageUri
import com.melrovio.ru.utils.getString
import com.melrovio.ru.utils.SingleLiveEvent

import java.util.Date

class EditProfileViewModel(
    application: Application,
    private val interactor: IProfileInteractor
) : BaseViewModel(application) {

    /**
     * Selects registration mode. It is read once in initWithBundle and checked again in onResume
     * and save.
     */
    private var isRegistrationConsultant = false
    /**
     * Working copy of the user, set by the first successful load and replaced by copy on each
     * edit. Setters and other readers must run only after that load, or the lateinit access
     * throws.
     */
    private lateinit var data: UserModelFull

    /**
     * States of the three registration checkboxes. Save is enabled only while all three are true
     * (see checkActiveAction).
     */
    private var isCheck1 = false
    private var isCheck2 = false
    private var isCheck3 = false

    /**
     * Image target shared between the camera flow and updateAvatar. It is set when a camera URI is
     * created or through setUri, then read by updateAvatar.
     */
    private var tempMediaUri: Uri? = null

    override fun initWithBundle(value: Bundle) {
        stateBottomBar.value = NavigationBuilder.newBuilder()
            .isShown(false)
            .build()
        // A missing key reads as false, which selects plain editing mode.
        isRegistrationConsultant = value.getBoolean("EDIT_PROFILE_IS_REGISTRATION_CONSULTANT")
    }

    override fun onResume() {
        super.onResume()
        // The user is loaded from the server until the first successful load. Later resumes keep
        // data and show it again, so edits made through the setters survive a pause and resume.
        if (::data.isInitialized) {
            _setDataToUI.value = data
            return
        }
        doQuery(
            query = interactor.getInfoUser(),
            exceptionStrategy = ExceptionStrategy.ErrorScreen,
            true,
            resultSuccess = {
                data = it

                if (isRegistrationConsultant) {
                    stateToolbar.value = ToolbarBuilder.newBuilder()
                        .setTitle("Регистрация консультанта")
                        .build()
                    _setVisibleAvatar.value = false
                    _setVisibleChecks.value = true
                    checkActiveAction()
                    _setVisibleBecomeConsultant.value = false
                    _setVisibleLegalForm.value = true
                    _setVisibleActionSave.value = true
                    _setVisibleAboutMe.value = false
                    _setVisibleActionRemoveUser.value = false
                    // The documents section shows for any legal form except SIMPLE, the same rule
                    // applied when a legal form is picked.
                    _setVisibleDocs.value = it.legalForm != LegalType.SIMPLE
                } else {
                    stateToolbar.value = ToolbarBuilder.newBuilder()
                        .setTitle("Редактирование профиля")
                        .build()
                    _setVisibleAvatar.value = true
                    _setVisibleChecks.value = false
                    // In edit mode the save button does not depend on the checkboxes.
                    _setStateActionSave.value = ProgressButton.State.Enable
                    _setVisibleBecomeConsultant.value = it.state == UserType.SIMPLE
                    _setVisibleLegalForm.value = it.state != UserType.SIMPLE
                    // Users in any state other than CONSULTANT or SIMPLE get no save button.
                    _setVisibleActionSave.value = it.state == UserType.CONSULTANT ||
                            it.state == UserType.SIMPLE
                    _setVisibleAboutMe.value = true
                    _setVisibleActionRemoveUser.value = true
                    _setVisibleDocs.value = (it.state != UserType.SIMPLE && it.legalForm != LegalType.SIMPLE)

                    // The avatar is emitted only in edit mode, since registration mode hides it.
                    loadAvatar()
                }

                _setDataToUI.value = data
            }
        )
    }

    override fun onFragmentResult(requestKey: String, result: Bundle) {
        if (requestKey == getString(R.string.key_select_photo)) {
            // The dialog returns the chosen type as its ordinal, and the int indexes
            // SelectPhotoDialog.Type.values(). Reordering that enum changes which branch runs.
            when (SelectPhotoDialog.Type.values()[result.getInt(getString(R.string.key_select_photo_type))]) {
                SelectPhotoDialog.Type.GALLERY -> {
                    stateBase.value = StateBase.RequestPermissions(
                        object : PermissionFragment.RequestPermissions() {
                            override fun successGetPermissions(permissions: List<PermissionFragment.PermissionType>) {
                                _toGallery.call()
                            }

                            override fun failGetPermissions(permissions: List<PermissionFragment.PermissionType>) {
                                showErrorForPermissionType(PermissionFragment.PermissionType.WRITE_EXTERNAL_STORAGE)
                            }
                        }, listOf(PermissionFragment.PermissionType.WRITE_EXTERNAL_STORAGE)
                    )
                }
                SelectPhotoDialog.Type.MAKE_A_PICTURE -> {
                    stateBase.value = StateBase.RequestPermissions(
                        object : PermissionFragment.RequestPermissions() {
                            override fun successGetPermissions(permissions: List<PermissionFragment.PermissionType>) {
                                // The camera path continues only when both permissions are in the
                                // granted list; otherwise nothing happens here.
                                if (permissions.contains(PermissionFragment.PermissionType.CAMERA) &&
                                    permissions.contains(PermissionFragment.PermissionType.WRITE_EXTERNAL_STORAGE)
                                ) {
                                    // The URI is stored before the view is sent to the camera, so
                                    // updateAvatar can upload the file at that URI afterwards.
                                    tempMediaUri = getApplication<Application>()
                                        .contentResolver
                                        .createTempMediaUri()
                                    _toCamera.value = tempMediaUri!!
                                }
                            }

                            override fun failGetPermissions(permissions: List<PermissionFragment.PermissionType>) {
                                // Each denied permission gets its own snackbar, so denying both
                                // sets stateBase twice in turn.
                                if (permissions.contains(PermissionFragment.PermissionType.CAMERA)) {
                                    showErrorForPermissionType(PermissionFragment.PermissionType.CAMERA)
                                }
                                if (permissions.contains(PermissionFragment.PermissionType.WRITE_EXTERNAL_STORAGE)) {
                                    showErrorForPermissionType(PermissionFragment.PermissionType.WRITE_EXTERNAL_STORAGE)
                                }
                            }
                        },
                        listOf(
                            PermissionFragment.PermissionType.WRITE_EXTERNAL_STORAGE,
                            PermissionFragment.PermissionType.CAMERA
                        )
                    )
                }
                else -> {

                }
            }
        } else if (requestKey == getString(R.string.become_consultant_data_select_legal_form_request_key)) {
            val select = result.getParcelable<ItemSelect>(getString(R.string.become_consultant_data_select_legal_form_selected_data))!!
            // The picker returns the display title, so the legal type is found by comparing that
            // title with each LegalType text.
            val selected = LegalType.values().firstOrNull { it.text == select.title }!!
            // The copy is stored and pushed to the view in one step.
            data = data.copy(legalForm = selected).also { _setDataToUI.value = it }
            _setVisibleDocs.value = (selected != LegalType.SIMPLE)

            // Picking SIMPLE also shows a notice that individuals may hold only free consultations
            // and must register as self-employed or as an entrepreneur to earn.
            if (selected == LegalType.SIMPLE) {
                stateBase.value = StateBase.ShowAlertDialog(
                    AlertDialogBuilder
                        .newBuilder()
                        .setMessage("Физические лица могут проводить только бесплатные консультации. Для получение прибыли на площадке WB Consultation зарегистрируйтесь как «Самозанятый» или «Индивидуальный предприниматель» удобным для вас способом.")
                        .setPositiveButtonText("Ок")
                        .setPositiveButtonClickListener { dismiss() }
                        .build()
                )
            }
        }
    }


    private val _toCamera = SingleLiveEvent<Uri>()
    private val _toGallery = SingleLiveEvent<Unit>()
    val toCamera: LiveData<Uri> get() = _toCamera
    val toGallery: LiveData<Unit> get() = _toGallery
    /**
     * Does nothing when the user has no photos; otherwise it opens the pager with the photos in
     * reverse order.
     */
    fun toPhotoPager() {
        if (data.photos.isNotEmpty()) {
            navigateTo(
                ScreenTransitionNew(
                    screenId = R.id.ToPhotoPagerFragment,
                    data = listOf(CustomBundle(KeyBundle.PHOTO_PAGER_DATA, data.photos.reversed().toMutableList()))
                )
            )
        }
    }

    /**
     * Builds the consent text shown in registration mode. The span start 26 is the length of the
     * prefix before the clickable part, so it must change whenever the text changes.
     */
    fun initOfferSpannable(): SpannableString {
        return SpannableString("Я ознакомлен и согласен с условиями оферты").apply {
            // Only the trailing "условиями оферты" part opens the offer document
            setSpan(object : ClickableSpan() {
                override fun onClick(v: View) {
                    stateBase.value = StateBase.OpenPdfByUrl("https://app-stage.example/consultations/app-page/TermsOfConditions.pdf")
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    // Keeps the link colour from the base style but drops the underline.
                    ds.isUnderlineText = false
                }
            }, 26, this.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

    /**
     * Each checkbox setter recomputes the save button state immediately.
     */
    fun stateCheck1(value: Boolean) {
        isCheck1 = value
        checkActiveAction()
    }

    fun stateCheck2(value: Boolean) {
        isCheck2 = value
        checkActiveAction()
    }

    fun stateCheck3(value: Boolean) {
        isCheck3 = value
        checkActiveAction()
    }

    /**
     * Calling it with no argument clears the pending image.
     */
    fun setUri(uri: Uri? = null) {
        tempMediaUri = uri
    }

    /**
     * Uploads the image at tempMediaUri, which must first be set by the camera flow or setUri. On
     * success loadAvatar emits data.mainAvatarUrl again.
     */
    fun updateAvatar() {
        doQuery(
            query = interactor.updateAvatar(tempMediaUri!!),
            exceptionStrategy = ExceptionStrategy.ErrorSnackBar,
            true,
            resultSuccess = {
                loadAvatar()
            }
        )
    }

    /**
     * Asks for confirmation. Only the positive button runs removeUser, which logs the user out
     * after a successful removal.
     */
    fun alertBeforeRemoveUser() {
        stateBase.value = StateBase.ShowAlertDialog(
            AlertDialogBuilder
                .newBuilder()
                .setMessage("Вы уверены, что хотите удалить профиль и связанные с ним данные?")
                .setNegativeButtonText("Отмена")
                .setNegativeButtonClickListener { dismiss() }
                .setPositiveButtonText("Удалить")
                .setPositiveButtonClickListener { removeUser() }
                .build()
        )
    }

    /**
     * The date setters also emit the new value so the view can show it. The text setters below
     * only update data and emit nothing.
     */
    fun setBirthday(value: Date) {
        data = data.copy(birthday = value)
        _setBirthday.value = value
    }
    fun setLastName(value: String) {
        data = data.copy(lastName = value)
    }
    fun setFirstName(value: String) {
        data = data.copy(firstName = value)
    }
    fun setMiddleName(value: String) {
        data = data.copy(middleName = value)
    }
    fun setAboutMe(value: String) {
        data = data.copy(aboutMe = value)
    }
    fun setSettlementAccount(value: String) {
        data = data.copy(settlementAccount = value)
    }
    fun setBic(value: String) {
        data = data.copy(bic = value)
    }
    fun setPassportBy(value: String) {
        data = data.copy(passportBy = value)
    }
    fun setPassportNumber(value: String) {
        data = data.copy(passportNumber = value)
    }
    fun setPassportDepCode(value: String) {
        data = data.copy(passportDepCode = value)
    }
    fun setSnils(value: String) {
        data = data.copy(snils = value)
    }
    fun setInn(value: String) {
        data = data.copy(inn = value)
    }
    fun setRegistrationAddress(value: String) {
        data = data.copy(registrationAddress = value)
    }
    fun setPassportGotDt(value: Date) {
        data = data.copy(passportGotDt = value)
        _setPassportGotDt.value = value
    }

    /**
     * Opens this same screen in registration mode. It passes the current data, including unsaved
     * edits, together with the registration flag.
     */
    fun toRegistrationConsultant() {
        navigateTo(
            ScreenTransitionNew(
                screenId = R.id.ToEditProfileFragment,
                data = listOf(
                    CustomBundle(
                        key = KeyBundle.EDIT_PROFILE_DATA,
                        value = data
                    ),
                    CustomBundle(
                        key = KeyBundle.EDIT_PROFILE_IS_REGISTRATION_CONSULTANT,
                        value = true
                    )
                )
            )
        )
    }

    /**
     * In registration mode the state is set to CONSULTANT on data itself before sending, so the
     * change stays in data even if the request fails.
     */
    fun save() {
        if (isRegistrationConsultant) {
            data = data.copy(state = UserType.CONSULTANT)
        }

        // The button shows progress while the request runs and is enabled again in onFinish. On
        // success a mode-specific message is shown and the screen finishes.
        doQuery(
            query = interactor.saveInfoUser(data),
            exceptionStrategy = ExceptionStrategy.ErrorSnackBar,
            false,
            onLoading = { _setStateActionSave.value = ProgressButton.State.Progress },
            resultSuccess = {
                if (isRegistrationConsultant) {
                    showSnackOk("Заявка на регистрацию как консультант успешно отправлена")
                } else {
                    showSnackOk("Данные успешно сохранены")
                }
                stateBase.value = StateBase.ToFinish
            },
            onFinish = { _setStateActionSave.value = ProgressButton.State.Enable }
        )
    }

    /**
     * Runs on the first registration-mode load and after each checkbox change. With any box
     * unchecked, as at the start, save becomes Disable.
     */
    private fun checkActiveAction() {
        _setStateActionSave.value = if (isCheck1 && isCheck2 && isCheck3) {
            ProgressButton.State.Enable
        } else {
            ProgressButton.State.Disable
        }
    }

    private fun removeUser() {
        doQuery(
            query = interactor.removeUser(),
            exceptionStrategy = ExceptionStrategy.ErrorSnackBar,
            true,
            resultSuccess = { logout() }
        )
    }

    /**
     * Shows the denial text carried by the permission type.
     */
    private fun showErrorForPermissionType(permissionType: PermissionFragment.PermissionType) {
        stateBase.value = StateBase.ShowSnackError(permissionType.textDenied)
    }

    private fun loadAvatar() {
        _setAvatar.value = data.mainAvatarUrl
    }

    private fun ContentResolver.createTempMediaUri(): Uri {
        // The current time in milliseconds makes the file name differ between captures.
        return createImageUri("Документ_${System.currentTimeMillis()}")!!
    }

    /**
     * Private mutable sources; the view observes the read-only properties declared below.
     */
    private val _setStateActionSave = MutableLiveData<ProgressButton.State>()
    private val _setAvatar = MutableLiveData<String>()
    private val _setVisibleAvatar = MutableLiveData<Boolean>()
    private val _setVisibleDocs = MutableLiveData<Boolean>()
    private val _setVisibleChecks = MutableLiveData<Boolean>()
    private val _setVisibleAboutMe = MutableLiveData<Boolean>()
    private val _setState = MutableLiveData<UserType>()
    private val _setVisibleBecomeConsultant = MutableLiveData<Boolean>()
    private val _setVisibleActionSave = MutableLiveData<Boolean>()
    private val _setVisibleActionRemoveUser = MutableLiveData<Boolean>()
    private val _setBirthday = MutableLiveData<Date>()
    private val _setDataToUI = MutableLiveData<UserModelFull>()
    private val _setPassportGotDt = MutableLiveData<Date>()
    private val _setVisibleLegalForm = MutableLiveData<Boolean>()

    val setStateActionSave: LiveData<ProgressButton.State> get() = _setStateActionSave
    val setAvatar: LiveData<String> get() = _setAvatar
    val setVisibleAvatar: LiveData<Boolean> get() = _setVisibleAvatar
    val setVisibleDocs: LiveData<Boolean> get() = _setVisibleDocs
    val setVisibleChecks: LiveData<Boolean> get() = _setVisibleChecks
    val setVisibleAboutMe: LiveData<Boolean> get() = _setVisibleAboutMe
    val setState: LiveData<UserType> get() = _setState
    val setVisibleBecomeConsultant: LiveData<Boolean> get() = _setVisibleBecomeConsultant
    val setVisibleActionSave: LiveData<Boolean> get() = _setVisibleActionSave
    val setVisibleActionRemoveUser: LiveData<Boolean> get() = _setVisibleActionRemoveUser
    val setBirthday: LiveData<Date> get() = _setBirthday
    val setDataToUI: LiveData<UserModelFull> get() = _setDataToUI
    val setPassportGotDt: LiveData<Date> get() = _setPassportGotDt
    val setVisibleLegalForm: LiveData<Boolean> get() = _setVisibleLegalForm
}
