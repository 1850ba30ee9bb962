/*
 * Turns consultant subjects from the navigation bundle into list rows and opens a photo pager when
 * a photo is tapped. initWithBundle builds the rows into items, then sets the toolbar and bottom
 * bar states; a tapped photo's name becomes its index among that subject's documents.
 */
package com.melrovio.ru.features.consultantDocs

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.melrovio.domain.iRepositories.entity.ConsultantSubjectModel
import com.melrovio.ru.R
import com.melrovio.ru.base.BaseViewModel
import com.melrovio.ru.base.adapters.BaseRowHolder
import com.melrovio.ru.base.adapters.ItemBaseTitleHolder
import com.melrovio.ru.base.navigation.CustomBundle
import com.melrovio.ru.base.navigation.KeyBundle
import com.melrovio.ru.base.navigation.NavigationBuilder
import com.melrovio.ru.base.navigation.ScreenTransitionNew
import com.melrovio.ru.base.toolbar.ToolbarBuilder
import com.melrovio.ru.features.consultantDocs.adapters.ItemConsultantDocsPhotoListHolder

class ConsultantDocsViewModel(application: Application) : BaseViewModel(application) {

    private val _items = MutableLiveData<List<BaseRowHolder>>()
    val items: LiveData<List<BaseRowHolder>> get() = _items

    override fun initWithBundle(value: Bundle) {
        // The bundle must hold this list; a missing entry throws.
        initUI(value.getParcelableArrayList<ConsultantSubjectModel>("CONSULTANT_DOCS_SUBJECTS")!!)
        stateToolbar.value = ToolbarBuilder
            .newBuilder()
            .isShown(true)
            .setTitle("Сертификаты и дипломы")
            .build()
        stateBottomBar.value = NavigationBuilder.newBuilder().isShown(true).build()
    }

    private fun initUI(listSource: List<ConsultantSubjectModel>) {
        val list = mutableListOf<BaseRowHolder>()

        // Subjects with no documents are skipped, so each kept subject adds exactly two rows: a
        // title, then its photo list.
        listSource.filter { it.docs.isNotEmpty() }.forEach { item ->

            list.add(ItemBaseTitleHolder(item.subcategory.name))

            list.add(ItemConsultantDocsPhotoListHolder(item) { photoName ->
                toPhotoPager(item, photoName)
            })
        }

        _items.value = list
    }

    private fun toPhotoPager(item: ConsultantSubjectModel, photoSelected: String) {

        val transition = ScreenTransitionNew(
                R.id.ToPhotoPager, listOf(
            CustomBundle(KeyBundle.PHOTO_PAGER_DATA, item.docs.map { it.url }),
            CustomBundle(KeyBundle.PHOTO_PAGER_INDEX_SELECTED, item.docs.map { it.name }.indexOf(photoSelected))
        )
        )

        navigateTo(transition)
    }

}
