/*
 * Runs a screen that creates or edits a consultant's subject. It reads the subject and its flags
 * from the fragment arguments, checks the price the user types, and keeps a list of attached
 * document photos. Each photo is one PhotoModel state in listPhoto, and every change rebuilds that
 * list and calls updateAdapter. updateAdapter maps the states to rows, works out the button state
 * and the docs-required flag, and after a save reports success and navigates. Saving first creates
 * or updates the subject, then uploads each pending local photo against the returned id.
 * initWithBundle must run first, because data is lateinit.
 */
package com.melrovio.ru.features.subjectList.createSubject

import android.app.Application
import android.content.ContentResolver
import android.net.Uri
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.melrovio.domain.iRepositories.entity.AddSubjectModel
import com.melrovio.domain.iRepositories.entity.ConsultantSubjectModel
import com.melrovio.domain.iRepositories.entity.Photo
import com.melrovio.domain.iRepositories.entity.SubjectState
import com.melrovio.domain.iRepositories.entity.UpdateSubjectModel
import com.melrovio.domain.interactors.contract.ISubjectsInteractor
import com.melrovio.ru.R
import com.melrovio.ru.base.BaseViewModel
import com.melrovio.ru.base.PermissionFragment
import com.melrovio.ru.base.adapters.BaseRowHolder
import com.melrovio.ru.base.navigation.NavigationBuilder
import com.melrovio.ru.base.toolbar.ToolbarBuilder
import com.melrovio.ru.base.views.ProgressButton
import com.melrovio.ru.features.profile.edit.SelectPhotoDialog
import com.melrovio.ru.features.subjectList.adapter.PhotoRegular1Holder
import com.melrovio.ru.features.subjectList.adapter.PhotoRegular2Holder
import com.melrovio.ru.features.subjectList.adapter.PhotoRegular3Holder
import com.melrovio.ru.features.subjectList.adapter.PhotoRegular4Holder
import com.melrovio.ru.features.subjectList.adapter.PhotoRegular5Holder
import com.melrovio.ru.features.subjectList.adapter.PhotoRegular6Holder
import com.melrovio.ru.utils.SingleLiveEvent
import com.melrovio.ru.utils.createImageUri
import com.melrovio.ru.utils.getString

class CreateSubjectViewModel(application: Application,
                             private val subjectsInteractor: ISubjectsInteractor) : BaseViewModel(application) {

    /**
     * Set only in initWithBundle; every method that reads it throws if called before then.
     */
    private lateinit var data: ConsultantSubjectModel
    /**
     * Chooses addSubject or updateSubject in saveSubject and picks the wording of the success
     * message.
     */
    private var isCreate = false
    private var navigationId: Int? = null
    /**
     * Created just before the camera is opened; addUriFromCamera later reads the captured image
     * from it.
     */
    private var tempMediaUri: Uri? = null
    /**
     * The price as a whole number; 0 means free. It changes only through setPrice and hasFree, not
     * from the value shown at init.
     */
    private var price = 0
    /**
     * The only record of photo rows. Callbacks replace it with a new ArrayList built from the
     * current one, so each later callback maps over the latest states.
     */
    private var listPhoto = arrayListOf<PhotoModel>()
    /**
     * Set only when saveSubject succeeds; savePhotos reads it, so uploads can start only after a
     * successful save.
     */
    private lateinit var subjectId: String

    private val _setPrice = MutableLiveData<String>()
    val setPrice: LiveData<String> = _setPrice

    private val _setFree = MutableLiveData<Boolean>()
    val setFree: LiveData<Boolean> = _setFree

    private val _hasDocsRequire = MutableLiveData<Boolean>()
    val hasDocsRequire: LiveData<Boolean> = _hasDocsRequire

    private val _setStateAction = MutableLiveData<ProgressButton.State>()
    val setStateAction: LiveData<ProgressButton.State> = _setStateAction

    private val _setFooter = MutableLiveData<String>()
    val setFooter: LiveData<String> = _setFooter

    private val _items = MutableLiveData<List<BaseRowHolder>>()
    val items: LiveData<List<BaseRowHolder>> = _items

    /**
     * One-shot event carrying the Uri the camera app should write the picture to.
     */
    private val _toCamera = SingleLiveEvent<Uri>()
    val toCamera: LiveData<Uri> = _toCamera

    private val _toGallery = SingleLiveEvent<Unit>()
    val toGallery: LiveData<Unit> = _toGallery

    override fun initWithBundle(value: Bundle) {
        // The !! throws if the arguments carry no subject under this key.
        data = value.getParcelable<ConsultantSubjectModel>(getString(R.string.info_subject_data_sub_category))!!
        isCreate = value.getBoolean(getString(R.string.info_subject_is_create))
        // Bundle.getInt returns 0 when the key is absent.
        navigationId = value.getInt(getString(R.string.info_subject_navigate_success_action))

        stateToolbar.value = ToolbarBuilder.newBuilder()
            .setTitle(data.subcategory.name)
            .hasNavigationIcon(true)
            .build()

        stateBottomBar.value = NavigationBuilder.newBuilder().isShown(false).build()

        // Only the field text gets the stored cost; price itself stays 0 until the UI calls
        // setPrice.
        _setPrice.value = data.cost.toString()
        _setFooter.value = "Минимальная сумма - ${subjectsInteractor.getMinCost()} ₽"
        // updateAdapter below replaces this: with price 0 and no pending uploads it sets Enable.
        _setStateAction.value = ProgressButton.State.Disable

        listPhoto.clear()
        // Each existing document starts as a server row in progress, keyed by its name, until
        // loadPhotos swaps it for the full document.
        listPhoto.addAll(data.docs.map { PhotoModel.PhotoFromServerProgress(it.name) })
        updateAdapter()
        // Makes no network call; the documents are already in data.docs.
        loadPhotos()
    }

    override fun onFragmentResult(requestKey: String, result: Bundle) {
        // The photo type arrives as an enum ordinal; an ordinal outside the enum's range throws.
        when(SelectPhotoDialog.Type.values()[result.getInt(getString(R.string.key_select_photo_type))]) {
            SelectPhotoDialog.Type.MAKE_A_PICTURE -> {
                stateBase.value = StateBase.RequestPermissions(object : PermissionFragment.RequestPermissions() {
                    override fun successGetPermissions(list: List<PermissionFragment.PermissionType>) {
                        // The camera opens only when both permissions are granted; if only one is
                        // granted nothing happens and no error is shown.
                        if (list.contains(PermissionFragment.PermissionType.CAMERA)
                            && list.contains(PermissionFragment.PermissionType.WRITE_EXTERNAL_STORAGE)
                        ) {
                            tempMediaUri = createTempMediaUri(getApplication<Application>().contentResolver)
                            _toCamera.value = tempMediaUri!!
                        }
                    }

                    // Shows a separate snack error for each denied permission.
                    override fun failGetPermissions(list: List<PermissionFragment.PermissionType>) {
                        if (list.contains(PermissionFragment.PermissionType.CAMERA))
                            showErrorForPermissionType(PermissionFragment.PermissionType.CAMERA)
                        if (list.contains(PermissionFragment.PermissionType.WRITE_EXTERNAL_STORAGE))
                            showErrorForPermissionType(PermissionFragment.PermissionType.WRITE_EXTERNAL_STORAGE)
                    }
                }, listOf(PermissionFragment.PermissionType.WRITE_EXTERNAL_STORAGE, PermissionFragment.PermissionType.CAMERA))
            }
            SelectPhotoDialog.Type.GALLERY -> {
                stateBase.value = StateBase.RequestPermissions(object : PermissionFragment.RequestPermissions() {
                    override fun successGetPermissions(list: List<PermissionFragment.PermissionType>) {
                        _toGallery.call()
                    }

                    override fun failGetPermissions(list: List<PermissionFragment.PermissionType>) {
                        // Only storage was requested, so its error is the only one shown.
                        showErrorForPermissionType(PermissionFragment.PermissionType.WRITE_EXTERNAL_STORAGE)
                    }
                }, listOf(PermissionFragment.PermissionType.WRITE_EXTERNAL_STORAGE))
            }
            else -> {
            }
        }
    }

    /**
     * A null uri, as from a cancelled pick, adds nothing, but the rows are still rebuilt.
     */
    fun addUriFromGallery(uri: Uri?) {
        uri?.also {
            // available() is read as the size in bytes against 5 × 1,000,000 = 5,000,000. For
            // example, 5,000,001 is rejected with a snack error. The !! throws if the stream
            // cannot be opened.
            if (getApplication<Application>().contentResolver.openInputStream(uri)?.available()!! > LIMIT_SIZE_IN_MB * 1000000)
                showSnackError("Размер фотографии должен быть не больше ${LIMIT_SIZE_IN_MB}МБ")
            else listPhoto.add(PhotoModel.PhotoFromLocalRegular(uri))
        }
        updateAdapter()
    }

    /**
     * Applies the same size check to the image the camera wrote to tempMediaUri.
     */
    fun addUriFromCamera() {
        tempMediaUri?.also { uri ->
            if (getApplication<Application>().contentResolver.openInputStream(uri)?.available()!! > LIMIT_SIZE_IN_MB * 1000000)
                showSnackError("Размер фотографии должен быть не больше ${LIMIT_SIZE_IN_MB}МБ")
            else listPhoto.add(PhotoModel.PhotoFromLocalRegular(uri))
        }
        updateAdapter()
    }

    fun saveSubject() {
        // On update, the state sent becomes DOCS_REQUIRE when no photos are attached and the
        // subcategory requires documents; otherwise the current state is kept. For example,
        // docsRequire true with an empty list gives DOCS_REQUIRE. While the request runs,
        // onLoading puts the button into Progress.
        doQuery((if (isCreate)
            subjectsInteractor.addSubject(AddSubjectModel(data.category.id, data.subcategory.id, price))
        else subjectsInteractor.updateSubject(
                UpdateSubjectModel(
                        price,
                        if (listPhoto.isEmpty() && data.subcategory.docsRequire) SubjectState.DOCS_REQUIRE else data.state
                ), data.id
        )),
            ExceptionStrategy.ErrorSnackBar,
            false,
            resultSuccess = {
                subjectId = it.id
                listPhoto = listPhoto.map {
                    // Every local photo is marked as uploading before savePhotos starts, so
                    // updateAdapter keeps the button in Progress. If there are no local photos,
                    // updateAdapter(true) reports success and navigates at once.
                    if (it is PhotoModel.PhotoFromLocalRegular)
                        PhotoModel.PhotoFromLocalProgress(it.uri)
                    else it
                }.toCollection(ArrayList())
                updateAdapter(isFinishAfterMainAction = true)
                savePhotos(isFinishAfterMainAction = true)
            },
            resultError = { throwable, exceptionStrategy ->
                handlerError(throwable, exceptionStrategy)
                listPhoto = listPhoto.map {
                    // On failure, uploading rows go back to plain local rows, so they can be
                    // removed or saved again.
                    if (it is PhotoModel.PhotoFromLocalProgress)
                        PhotoModel.PhotoFromLocalRegular(it.uri)
                    else it
                }.toCollection(ArrayList())
                updateAdapter()
            },
            onLoading = {
                _setStateAction.value = ProgressButton.State.Progress
            }
        )
    }

    /**
     * true forces the price to 0 and shows "0"; false keeps the current price and shows it again.
     */
    fun hasFree(value: Boolean) {
        if (value) price = 0;
        _setPrice.value = price.toString()
    }

    fun setPrice(value: String) {
        // An empty field or 0 means free: the button is enabled and the free switch turned on.
        // Input that is not a number within the Int range disables the button and is ignored.
        if (value.isNotEmpty() && value.toIntOrNull() == null) {
            // For example, "12a", or "3000000000", which is beyond the Int range, leaves price
            // unchanged.
            _setStateAction.value = ProgressButton.State.Disable
            return
        }
        if (value.isEmpty() || value.toInt() == 0) {
            price = 0
            _setStateAction.value = ProgressButton.State.Enable
            _setFree.value = true
        } else {
            // With a minimum cost of 500, "300" disables the button and "500" enables it.
            price = value.toInt()
            _setStateAction.value =
                    if (price >= subjectsInteractor.getMinCost())
                        ProgressButton.State.Enable
                    else ProgressButton.State.Disable
            _setFree.value = false
        }
    }

    /**
     * Starts one addPhoto call for every row in the uploading state, all launched together. Each
     * result is matched back to its row by uri. subjectId must already be set.
     */
    private fun savePhotos(isFinishAfterMainAction: Boolean) {
        listPhoto
            .filterIsInstance(PhotoModel.PhotoFromLocalProgress::class.java)
            .forEach { progress ->
                doQuery(subjectsInteractor
                    .addPhoto(progress.uri, subjectId),
                        ExceptionStrategy.ErrorSnackBar,
                        false,
                        resultSuccess = { photo ->
                            listPhoto = listPhoto.map {
                                // Every uploading row with this uri becomes a server row built
                                // from the returned Photo.
                                if (it is PhotoModel.PhotoFromLocalProgress && (it.uri == progress.uri))
                                    PhotoModel.PhotoFromServerRegular(photo)
                                else it
                            }.toCollection(ArrayList())
                            updateAdapter(isFinishAfterMainAction)
                        },
                        resultError = { throwable, exceptionStrategy ->
                            handlerError(throwable, exceptionStrategy)
                            listPhoto = listPhoto.map {
                                if (it is PhotoModel.PhotoFromLocalProgress && (it.uri == progress.uri))
                                    // A failed upload becomes an error row that offers retry and
                                    // remove.
                                    PhotoModel.PhotoFromLocalErrorLoad(it.uri)
                                else it
                            }.toCollection(ArrayList())
                            updateAdapter()
                        }
                    )
            }
    }

    private fun showErrorForPermissionType(type: PermissionFragment.PermissionType) {
        stateBase.value = StateBase.ShowSnackError(type.textDenied)
    }

    /**
     * Replaces each server row still in progress with the document of the same name from
     * data.docs; rows with no matching name stay as they are.
     */
    private fun loadPhotos() {
        data.docs
            .forEach { doc ->
                listPhoto = listPhoto.map {
                    if (it is PhotoModel.PhotoFromServerProgress && it.id == doc.name)
                        PhotoModel.PhotoFromServerRegular(doc)
                    else it
                }.toCollection(ArrayList())
                // Rebuilds the rows once for each document.
                updateAdapter()
            }
    }

    /**
     * When isFinishAfterMainAction is false, as after a retry from an error row, success is never
     * reported and there is no navigation.
     */
    private fun updateAdapter(isFinishAfterMainAction: Boolean = false) {
        // Chooses one holder type per state, and wires its remove and retry callbacks to edit
        // listPhoto and rebuild the rows.
        _items.value = listPhoto.map {
            when (it) {
                is PhotoModel.PhotoFromLocalRegular -> PhotoRegular1Holder(
                    uri = it.uri,
                    toRemove = { uri ->
                        listPhoto =
                                listPhoto
                                    .filterNot { it is PhotoModel.PhotoFromLocalRegular && it.uri == uri }
                                    .toCollection(ArrayList())
                        updateAdapter()
                    }
                )
                is PhotoModel.PhotoFromLocalProgress -> PhotoRegular2Holder(uri = it.uri)
                is PhotoModel.PhotoFromLocalErrorLoad -> PhotoRegular3Holder(
                    uri = it.uri,
                    toRepeat = { uri ->
                        val itemUri = it.uri
                        listPhoto = listPhoto.map {
                            // The row turns back into an uploading row. savePhotos then sends
                            // every row currently in the uploading state, not just this one.
                            if (it is PhotoModel.PhotoFromLocalErrorLoad && it.uri == itemUri)
                                PhotoModel.PhotoFromLocalProgress(uri)
                            else it
                        }.toCollection(ArrayList())
                        updateAdapter()
                        savePhotos(isFinishAfterMainAction = false)
                    },
                    toRemove = { uri ->
                        listPhoto = listPhoto.filterNot {
                            // Drops only error rows with this uri; plain local rows with the same
                            // uri stay.
                            it is PhotoModel.PhotoFromLocalErrorLoad && it.uri == uri
                        }.toCollection(ArrayList())
                        updateAdapter()
                    }
                )
                is PhotoModel.PhotoFromServerRegular -> PhotoRegular4Holder(
                    urlPhoto = it.doc.url,
                    photoId = it.doc.name,
                    toRemove = { id -> removePhotoFromServer(id) }
                )
                is PhotoModel.PhotoFromServerProgress -> PhotoRegular5Holder(
                )
                is PhotoModel.PhotoFromServerErrorLoad -> PhotoRegular6Holder(
                    photoId = it.id,
                    toRepeat = { id ->
                        listPhoto = listPhoto.map {
                            // The row goes back to in progress, and loadPhotos restores it only if
                            // a document with this name is still in data.docs.
                            if (it is PhotoModel.PhotoFromServerErrorLoad && it.id == id)
                                PhotoModel.PhotoFromServerProgress(id)
                            else it
                        }.toCollection(ArrayList())
                        updateAdapter()
                        loadPhotos()
                    },
                    toRemove = { id ->
                        listPhoto = listPhoto
                            .filter { !(it is PhotoModel.PhotoFromServerErrorLoad && it.id == id) }
                            .toCollection(ArrayList())
                        updateAdapter()
                    }
                )
            }
        }
        // Any pending upload gives Progress. Otherwise a price of 0 or at least the minimum gives
        // Enable; with a minimum of 500, a price of 200 gives Disable.
        if (listPhoto.none { it is PhotoModel.PhotoFromLocalProgress }) {
            if (price != 0 && price < subjectsInteractor.getMinCost()) {
                _setStateAction.value = ProgressButton.State.Disable
            } else {
                _setStateAction.value = ProgressButton.State.Enable
            }
        } else {
            _setStateAction.value = ProgressButton.State.Progress
        }
        // The docs-required hint shows only while the subcategory requires documents and no photo
        // rows exist.
        _hasDocsRequire.value = data.subcategory.docsRequire  && listPhoto.isEmpty()
        // Success is reported and navigation happens only once the last local upload has finished
        // and none has failed,
        // so each upload callback calls updateAdapter with the flag and only the final one
        // triggers this.
        if (isFinishAfterMainAction && listPhoto.none { it is PhotoModel.PhotoFromLocalProgress }
            && listPhoto.none { it is PhotoModel.PhotoFromLocalErrorLoad }) {
            // The message wording depends on whether the subject was created or changed.
            showSnackOk("Тематика консультаций успешно ${if(isCreate) "создана" else "изменена" }")
            navigationId?.also{navigateTo(it)}
        }
    }

    /**
     * Removes a saved document from the subject identified by data.id. While the request runs the
     * row is in progress; on success that row is dropped, and on failure it becomes an error row
     * with retry.
     */
    private fun removePhotoFromServer(photoId: String) {
        doQuery(subjectsInteractor
            .removePhoto(data.id, photoId),
                ExceptionStrategy.ErrorSnackBar,
                false,
                resultSuccess = {
                    listPhoto = listPhoto.filterNot { it is PhotoModel.PhotoFromServerProgress && it.id == photoId}.toCollection(ArrayList())
                    updateAdapter()
                },
                resultError = { error, exceptionStrategy ->
                    handlerError(error, exceptionStrategy)
                    listPhoto = listPhoto.map {
                        if(it is PhotoModel.PhotoFromServerProgress && it.id == photoId)
                            PhotoModel.PhotoFromServerErrorLoad(photoId)
                        else it
                    }.toCollection(ArrayList())

                    updateAdapter()
                },
                onLoading = {
                    listPhoto = listPhoto.map {
                        // Regular rows are matched by document name and error rows by id, which
                        // both hold the same photo identifier.
                        if((it is PhotoModel.PhotoFromServerErrorLoad && it.id == photoId)
                            || (it is PhotoModel.PhotoFromServerRegular && it.doc.name == photoId))
                            PhotoModel.PhotoFromServerProgress(photoId)
                        else it
                    }.toCollection(ArrayList())

                    updateAdapter()
                }
            )
    }

    /**
     * A timestamp in the name keeps each capture distinct; the !! throws if no Uri could be
     * created.
     */
    private fun createTempMediaUri(resolver: ContentResolver): Uri =
            resolver.createImageUri("Документ_${System.currentTimeMillis()}")!!

    companion object {
        /**
         * Used as 5 × 1,000,000 bytes in the size checks.
         */
        private const val LIMIT_SIZE_IN_MB = 5L
    }


    /**
     * Each row is local (keyed by Uri) or from the server (keyed by document name). Each is in one
     * of three states: regular, in progress or failed.
     */
    sealed class PhotoModel {
        class PhotoFromLocalProgress(val uri: Uri) : PhotoModel()
        class PhotoFromLocalRegular(val uri: Uri) : PhotoModel()
        class PhotoFromLocalErrorLoad(val uri: Uri) : PhotoModel()
        class PhotoFromServerRegular(val doc: Photo) : PhotoModel()
        class PhotoFromServerProgress(val id: String) : PhotoModel()
        class PhotoFromServerErrorLoad(val id: String) : PhotoModel()
    }
}
