package com.melrovio.ru.features.profile.edit

import android.app.DatePickerDialog
import android.os.Bundle
import android.text.InputType
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import com.melrovio.data.utils.DateFormats
import com.melrovio.domain.iRepositories.entity.LegalType
import com.melrovio.ru.R
import com.melrovio.ru.base.BaseFragment
import com.melrovio.ru.base.dialog.BaseSelectFormDialog
import com.melrovio.ru.base.dialog.ItemSelect
import com.melrovio.ru.databinding.FragmentProfileEditBinding
import com.melrovio.ru.di.ScopeInfo
import com.melrovio.ru.features.profile.edit.views.RegularView
import com.melrovio.ru.utils.viewBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.Calendar
import java.util.Date

/**
 * Profile editing and, with EDIT_PROFILE_IS_REGISTRATION_CONSULTANT, the consultant registration
 * form; the view model holds the data and the fragment mirrors it into the fields.
 */
class EditProfileFragment : BaseFragment<EditProfileViewModel>(R.layout.fragment_profile_edit, ScopeInfo.Profile) {

    private val vb: FragmentProfileEditBinding by viewBinding(FragmentProfileEditBinding::bind)
    override val vm by viewModel<EditProfileViewModel>()

    private val toCamera = registerForActivityResult(ActivityResultContracts.TakePicture()) {
        if (it) vm.updateAvatar()
    }
    private val toGallery = registerForActivityResult(ActivityResultContracts.GetContent()) {
        if (it != null) {
            vm.setUri(it)
            vm.updateAvatar()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        registerPermissions()
    }

    override fun resIdsRequestKey(): List<Int> = listOf(
        R.string.key_select_photo,
        R.string.become_consultant_data_select_legal_form_request_key
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        vb.cAvatar.toAdd = { SelectPhotoDialog.openDialog(this) }
        vb.cAvatar.toPreview = { vm.toPhotoPager() }

        vb.cLastName.initText("Фамилия") { vm.setLastName(it) }
        vb.cFirstName.initText("Имя") { vm.setFirstName(it) }
        vb.cMiddleName.initText("Отчество") { vm.setMiddleName(it) }
        vb.cAboutMe.initText("О себе", InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE, 5) { vm.setAboutMe(it) }
        vb.cPassportNumber.initText("Серия и номер паспорта", InputType.TYPE_CLASS_NUMBER) { vm.setPassportNumber(it) }
        vb.cPassportBy.initText("Кем выдан") { vm.setPassportBy(it) }
        vb.cPassportDepCode.initText("Код подразделения") { vm.setPassportDepCode(it) }
        vb.cRegistrationAddress.initText("Адрес регистрации") { vm.setRegistrationAddress(it) }
        vb.cINN.initText("ИНН", InputType.TYPE_CLASS_NUMBER) { vm.setInn(it) }
        vb.cSNILS.initText("СНИЛС", InputType.TYPE_CLASS_NUMBER) { vm.setSnils(it) }
        vb.cBic.initText("БИК", InputType.TYPE_CLASS_NUMBER) { vm.setBic(it) }
        vb.cSettlementAccount.initText("Расчётный счёт", InputType.TYPE_CLASS_NUMBER) { vm.setSettlementAccount(it) }

        vb.cPhone.initUI(label = "Телефон")
        vb.cPhone.setEnabledEditText(false)
        vb.cCitizenship.initUI(label = "Гражданство")
        vb.cCitizenship.setEnabledEditText(false)

        vb.cBirthday.initUI(label = "Дата рождения")
        vb.cBirthday.setEnabledEditText(false)
        vb.cPassportGotDt.initUI(label = "Дата выдачи")
        vb.cPassportGotDt.setEnabledEditText(false)

        vb.cLegalForm.initUI(label = "Правовая форма")
        vb.cLegalForm.setEnabledEditText(false)

        vb.cbCheck1.setOnCheckedChangeListener { _, checked -> vm.stateCheck1(checked) }
        vb.cbCheck2.setOnCheckedChangeListener { _, checked -> vm.stateCheck2(checked) }
        vb.cbCheck3.setOnCheckedChangeListener { _, checked -> vm.stateCheck3(checked) }
        vb.tvLinkOffer.text = vm.initOfferSpannable()
        vb.tvLinkOffer.movementMethod = LinkMovementMethod.getInstance()

        vb.pbActionSave.setOnClickListener { vm.save() }
        vb.pbActionToConsultant.setOnClickListener { vm.toRegistrationConsultant() }
        vb.pbRemoveUser.setOnClickListener { vm.alertBeforeRemoveUser() }
    }

    override fun initCustomObservers() {
        vm.setDataToUI.observe(viewLifecycleOwner) { data ->
            vb.cLastName.setTextOnly(data.lastName)
            vb.cFirstName.setTextOnly(data.firstName)
            vb.cMiddleName.setTextOnly(data.middleName)
            vb.cPhone.setTextOnly(data.phone)
            vb.cBirthday.setTextOnly(DateFormats.format_dd_MM_yyyy.format(data.birthday))
            vb.cBirthday.setClickListener { selectDate(data.birthday) { vm.setBirthday(it) } }
            vb.cAboutMe.setTextOnly(data.aboutMe)
            vb.cCitizenship.setTextOnly(data.citizenship.value)
            vb.cPassportNumber.setTextOnly(data.passportNumber)
            vb.cPassportGotDt.setTextOnly(DateFormats.format_dd_MM_yyyy.format(data.passportGotDt))
            vb.cPassportGotDt.setClickListener { selectDate(data.passportGotDt) { vm.setPassportGotDt(it) } }
            vb.cPassportBy.setTextOnly(data.passportBy)
            vb.cPassportDepCode.setTextOnly(data.passportDepCode)
            vb.cRegistrationAddress.setTextOnly(data.registrationAddress)
            vb.cINN.setTextOnly(data.inn)
            vb.cSNILS.setTextOnly(data.snils)
            vb.cBic.setTextOnly(data.bic)
            vb.cSettlementAccount.setTextOnly(data.settlementAccount)
            vb.cLegalForm.setTextOnly(data.legalForm.text)
            vb.cLegalForm.setClickListener {
                BaseSelectFormDialog.openDialog(
                    parent = this,
                    list = LegalType.values().map { ItemSelect(it.text, it == data.legalForm) },
                    requestKey = getString(R.string.become_consultant_data_select_legal_form_request_key),
                    stringKey = getString(R.string.become_consultant_data_select_legal_form_selected_data),
                    title = "Правовая форма"
                )
            }
        }
        vm.setBirthday.observe(viewLifecycleOwner) {
            vb.cBirthday.setTextOnly(DateFormats.format_dd_MM_yyyy.format(it))
        }
        vm.setPassportGotDt.observe(viewLifecycleOwner) {
            vb.cPassportGotDt.setTextOnly(DateFormats.format_dd_MM_yyyy.format(it))
        }
        vm.setAvatar.observe(viewLifecycleOwner) { vb.cAvatar.setAvatarUrl(it) }
        vm.setStateActionSave.observe(viewLifecycleOwner) { vb.pbActionSave.state = it }
        vm.setVisibleAvatar.observe(viewLifecycleOwner) { vb.cAvatar.isVisible = it }
        vm.setVisibleDocs.observe(viewLifecycleOwner) {
            vb.tvTitleDocs.isVisible = it
            vb.cCitizenship.isVisible = it
            vb.cPassportNumber.isVisible = it
            vb.cPassportGotDt.isVisible = it
            vb.cPassportBy.isVisible = it
            vb.cPassportDepCode.isVisible = it
            vb.cRegistrationAddress.isVisible = it
            vb.cINN.isVisible = it
            vb.cSNILS.isVisible = it
            vb.cBic.isVisible = it
            vb.cSettlementAccount.isVisible = it
            vb.tvInfoSettlementAccount.isVisible = it
        }
        vm.setVisibleChecks.observe(viewLifecycleOwner) {
            vb.llCheck1.isVisible = it
            vb.llCheck2.isVisible = it
            vb.llCheck3.isVisible = it
            vb.tvLinkOffer.isVisible = it
        }
        vm.setVisibleAboutMe.observe(viewLifecycleOwner) {
            vb.tvTitleAboutMe.isVisible = it
            vb.cAboutMe.isVisible = it
        }
        vm.setVisibleBecomeConsultant.observe(viewLifecycleOwner) { vb.pbActionToConsultant.isVisible = it }
        vm.setVisibleLegalForm.observe(viewLifecycleOwner) { vb.cLegalForm.isVisible = it }
        vm.setVisibleActionSave.observe(viewLifecycleOwner) { vb.pbActionSave.isVisible = it }
        vm.setVisibleActionRemoveUser.observe(viewLifecycleOwner) { vb.pbRemoveUser.isVisible = it }
        vm.toCamera.observe(viewLifecycleOwner) { toCamera.launch(it) }
        vm.toGallery.observe(viewLifecycleOwner) { toGallery.launch("image/*") }
    }

    private fun RegularView.initText(
        label: String,
        inputType: Int = InputType.TYPE_CLASS_TEXT,
        maxLines: Int = 1,
        onChange: (String) -> Unit
    ) {
        initUI(label = label, inputType = inputType, maxLines = maxLines)
        toChangeText(onChange)
    }

    private fun selectDate(value: Date, onSelect: (Date) -> Unit) {
        val calendar = Calendar.getInstance().apply { time = value }
        DatePickerDialog(
            requireContext(),
            { _, year, month, dayOfMonth ->
                onSelect(Calendar.getInstance().apply { set(year, month, dayOfMonth) }.time)
            },
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DAY_OF_MONTH)
        ).show()
    }
}
