package com.melrovio.ru.features.subjectList.createSubject

import android.os.Bundle
import android.text.InputType
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import com.melrovio.ru.R
import com.melrovio.ru.base.BaseFragment
import com.melrovio.ru.base.adapters.BaseRowHolderAdapter
import com.melrovio.ru.databinding.FragmentCreateSubjectBinding
import com.melrovio.ru.di.ScopeInfo
import com.melrovio.ru.features.profile.edit.SelectPhotoDialog
import com.melrovio.ru.features.subjectList.adapter.adapterPhotoRegular1Delegate
import com.melrovio.ru.features.subjectList.adapter.adapterPhotoRegular2Delegate
import com.melrovio.ru.features.subjectList.adapter.adapterPhotoRegular3Delegate
import com.melrovio.ru.features.subjectList.adapter.adapterPhotoRegular4Delegate
import com.melrovio.ru.features.subjectList.adapter.adapterPhotoRegular5Delegate
import com.melrovio.ru.features.subjectList.adapter.adapterPhotoRegular6Delegate
import com.melrovio.ru.utils.viewBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Creates or edits a consultant's subject: price (or free) and document photos; the view model
 * holds the form state and the fragment mirrors it into the views.
 */
class CreateSubjectFragment : BaseFragment<CreateSubjectViewModel>(R.layout.fragment_create_subject, ScopeInfo.Profile) {

    private val vb: FragmentCreateSubjectBinding by viewBinding(FragmentCreateSubjectBinding::bind)
    override val vm by viewModel<CreateSubjectViewModel>()

    private lateinit var adapter: BaseRowHolderAdapter

    private val toCamera = registerForActivityResult(ActivityResultContracts.TakePicture()) {
        vm.addUriFromCamera()
    }
    private val toGallery = registerForActivityResult(ActivityResultContracts.GetContent()) {
        vm.addUriFromGallery(it)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        registerPermissions()

        adapter = BaseRowHolderAdapter(
            adapterPhotoRegular1Delegate(),
            adapterPhotoRegular2Delegate(),
            adapterPhotoRegular3Delegate(),
            adapterPhotoRegular4Delegate(),
            adapterPhotoRegular5Delegate(),
            adapterPhotoRegular6Delegate()
        )
    }

    override fun resIdsRequestKey(): List<Int> = listOf(R.string.key_select_photo)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        vb.rvList.adapter = adapter

        vb.cibChangePhoto.initUI("Добавить фото", R.drawable.ic_plus_add)
        vb.cibChangePhoto.setOnClickListener { SelectPhotoDialog.openDialog(this) }

        vb.rvPrice.let {
            it.initUI(
                label = "Цена консультации, ₽",
                inputType = InputType.TYPE_CLASS_NUMBER,
                maxLines = 7,
                inputLength = 6
            )
            it.toChangeText { text ->
                vm.setPrice(text)
            }
        }

        vb.sFree.setOnCheckedChangeListener { _, checked ->
            vm.hasFree(checked)
        }

        vb.pbAction.setOnClickListener {
            vm.saveSubject()
        }
    }

    override fun initCustomObservers() {
        vm.items.observe(viewLifecycleOwner) { adapter.update(it) }
        vm.setPrice.observe(viewLifecycleOwner) { vb.rvPrice.setTextOnly(it) }
        vm.setFree.observe(viewLifecycleOwner) { vb.sFree.isChecked = it }
        vm.hasDocsRequire.observe(viewLifecycleOwner) { vb.tvDocsRequire.isVisible = it }
        vm.setStateAction.observe(viewLifecycleOwner) { vb.pbAction.state = it }
        vm.setFooter.observe(viewLifecycleOwner) { vb.tvFooter.text = it }
        vm.toCamera.observe(viewLifecycleOwner) { toCamera.launch(it) }
        vm.toGallery.observe(viewLifecycleOwner) { toGallery.launch("image/*") }
    }
}
