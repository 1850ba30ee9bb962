/*
 * Shows a user's photos in a pager, starting from the photo list and selected index read from a
 * bundle, and keeps the toolbar title as "position of total". The view reports the visible page
 * through setIndexCurrentPhoto. Set-as-main and remove both act on that index through the
 * interactor and, on success, reorder or shrink the local list and rebuild the rows and scroll
 * position. initWithBundle must run before any other method, because the list is lateinit.
 */
package com.melrovio.ru.features.profile.photos

import android.annotation.SuppressLint
import android.app.Application
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.melrovio.domain.iRepositories.entity.ItemPhoto
import com.melrovio.domain.interactors.contract.IProfileInteractor
import com.melrovio.ru.base.BaseViewModel
import com.melrovio.ru.base.adapters.BaseRowHolder
import com.melrovio.ru.base.navigation.NavigationBuilder
import com.melrovio.ru.base.toolbar.ToolbarBuilder
import com.melrovio.ru.features.photoPager.adapters.ItemPhotoPagerItemHolder

class PhotoPagerViewModel(application: Application, private val interactor: IProfileInteractor) :
    BaseViewModel(application) {

    /**
     * Index of the photo on screen; both setIndexCurrentPhoto and initUI update it, so the server
     * calls target the visible photo.
     */
    private var currentIndex: Int = 0
    private lateinit var list: ArrayList<ItemPhoto>

    private val _items = MutableLiveData<List<BaseRowHolder>>()
    val items: LiveData<List<BaseRowHolder>> = _items

    private val _toScrollPosition = MutableLiveData<Int>()
    val toScrollPosition: LiveData<Int> = _toScrollPosition

    public override fun initWithBundle(value: Bundle) {
        list = value.getParcelableArrayList<ItemPhoto>("PHOTO_PAGER_DATA")!!
        val index = value.getInt("PHOTO_PAGER_INDEX_SELECTED")
        initUI(list, index)
        stateBottomBar.value = NavigationBuilder.newBuilder().isShown(true).build()
    }

    fun setIndexCurrentPhoto(index: Int) {
        currentIndex = index
        setTitle(index)
    }
    @SuppressLint("CheckResult")
    fun toSetAsMain() {
        // On success the photo moves to the front and the pager jumps to it, e.g. [A, B, C] with
        // index 2 becomes [C, A, B] shown at 0.
        doQuery(interactor.setAsMainPhoto(list[currentIndex].id),
            exceptionStrategy = BaseViewModel.ExceptionStrategy.ErrorSnackBar, isRequestProgress = true, resultSuccess = {
                val item = list[currentIndex]
                list.removeAt(currentIndex)
                list.add(0, item)
                initUI(list, 0)
            })
    }
    @SuppressLint("CheckResult")
    fun toRemovePhoto() {
        // Removing the last photo finishes the screen; otherwise the previous photo is shown, and
        // maxOf keeps index 0 at 0, e.g. removing index 0 of [A, B] shows B at 0.
        doQuery(interactor.removePhoto(list[currentIndex].id),
            exceptionStrategy = BaseViewModel.ExceptionStrategy.ErrorSnackBar, isRequestProgress = true, resultSuccess = {
                list.removeAt(currentIndex)
                if (list.isEmpty()) stateBase.value = BaseViewModel.StateBase.ToFinish
                else initUI(list, maxOf(0, (currentIndex - 1)))
            })
    }

    /**
     * Also resets currentIndex, so later actions act on the photo that is scrolled to.
     */
    private fun initUI(list: List<ItemPhoto>, selectedIndex: Int) {
        _items.value = list.map { ItemPhotoPagerItemHolder(it.imageUrl) }
        _toScrollPosition.value = selectedIndex
        currentIndex = selectedIndex
        setTitle(selectedIndex)
    }

    /**
     * Index is zero-based, so index 2 of five photos reads "3 из 5".
     */
    private fun setTitle(index: Int) {
        stateToolbar.value = ToolbarBuilder.newBuilder()
            .isShown(true)
            .setTitle("${index + 1} из ${list.size}")
            .build()
    }
}
