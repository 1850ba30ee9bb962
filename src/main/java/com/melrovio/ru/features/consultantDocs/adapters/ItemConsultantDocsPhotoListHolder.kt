/*
 * Shows a subject's documents as a nested photo list. Each bind fills an inner adapter with one
 * photo row per document and sends the clicked photo's document name to onSelect.
 */
package com.melrovio.ru.features.consultantDocs.adapters

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.melrovio.domain.iRepositories.entity.ConsultantSubjectModel
import com.melrovio.ru.base.adapters.BaseRowHolder
import com.melrovio.ru.base.adapters.BaseRowHolderAdapter
import com.melrovio.ru.base.adapters.baseAdapterDelegate
import com.melrovio.ru.databinding.ItemConsultantDocsPhotoListBinding

class ItemConsultantDocsPhotoListHolder(
    val data: ConsultantSubjectModel,
    val onSelect: (String) -> Unit
) : BaseRowHolder()

fun adapterConsultantDocsPhotoListDelegate(): AdapterDelegate<List<BaseRowHolder>> =
    baseAdapterDelegate<ItemConsultantDocsPhotoListHolder, ItemConsultantDocsPhotoListBinding>(
        viewBinding = { layoutInflater, root -> ItemConsultantDocsPhotoListBinding.inflate(layoutInflater, root, false) },
        block = {
            bind {
                // A new inner adapter on each bind stops recycled rows from showing the previous
                // item's photos.
                val adapter = BaseRowHolderAdapter(adapterConsultantDocsPhotoDelegate())
                binding.rvList.adapter = adapter
                // Rows display the url but report the name; an empty docs list leaves the inner
                // list blank.
                adapter.update(item.data.docs.map { doc ->
                    ItemConsultantDocsPhotoHolder(doc.url) { item.onSelect(doc.name) }
                })
            }
        }
    )
