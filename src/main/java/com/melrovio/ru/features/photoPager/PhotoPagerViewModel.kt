/*
 * Prepares the photo pager from a Bundle holding a list of URLs and a selected index. initUI maps
 * each URL to an ItemPhotoPagerItemHolder, posts the start index as the scroll target and sets the
 * counter title. Later, setIndexCurrentPhoto redraws only the title. Both title paths read the
 * stored list, so initWithBundle must run first.
 */
package com.melrovio.ru.features.photoPager

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.melrovio.ru.base.BaseViewModel
import com.melrovio.ru.base.adapters.BaseRowHolder
import com.melrovio.ru.base.navigation.NavigationBuilder
import com.melrovio.ru.base.toolbar.ToolbarBuilder
import com.melrovio.ru.features.photoPager.adapters.ItemPhotoPagerItemHolder

private const val PHOTO_PAGER_DATA = "PHOTO_PAGER_DATA"
private const val PHOTO_PAGER_INDEX_SELECTED = "PHOTO_PAGER_INDEX_SELECTED"
class PhotoPagerViewModel(application: Application) : BaseViewModel(application) {

    /**
     * The list is assigned in initWithBundle; setTitle reads its size, so calling it earlier
     * throws.
     */
    private lateinit var list: List<String>

    private val _items = MutableLiveData<List<BaseRowHolder>>()
    val items: LiveData<List<BaseRowHolder>> = _items

    private val _toScrollPosition = MutableLiveData<Int>()
    val toScrollPosition: LiveData<Int> = _toScrollPosition

    override fun initWithBundle(value: Bundle) {
        // The !! throws if the Bundle lacks the PHOTO_PAGER_DATA list.
        list = value.getStringArrayList(PHOTO_PAGER_DATA)!!
        // getInt returns 0 when the key is absent, so the pager then starts at the first photo.
        val indexSelectedPhoto = value.getInt(PHOTO_PAGER_INDEX_SELECTED)
        initUI(list, indexSelectedPhoto)
        stateBottomBar.value = NavigationBuilder.newBuilder()
            .isShown(true)
            .build()
    }

    fun setIndexCurrentPhoto(index: Int) {
        setTitle(index)
    }

    private fun initUI(list: List<String>, indexSelectedPhoto: Int) {
        // This yields one row per URL, in the same order, so a pager position equals a list index.
        _items.value = list.map {
            ItemPhotoPagerItemHolder(urlPhoto = it)
        }

        _toScrollPosition.value = indexSelectedPhoto

        setTitle(indexSelectedPhoto)
    }

    private fun setTitle(indexSelectedPhoto: Int) {
        stateToolbar.value = ToolbarBuilder
            .newBuilder()
            .isShown(true)
            .setTitle("${indexSelectedPhoto + 1} из ${list.size}")
            .build()
    }
}
