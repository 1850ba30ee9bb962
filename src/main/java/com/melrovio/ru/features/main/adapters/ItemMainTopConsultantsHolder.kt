/*
 * Defines a main-screen row that carries a list of consultants plus profile and like callbacks,
 * and the delegate that shows that list as a nested three-column grid. On each bind the delegate
 * builds a new inner adapter from two consultant cell delegates, attaches it, and maps each
 * consultant to a cell holder. Owners get a Regular3 cell that only opens the profile, and others
 * get a Regular4 cell that also handles likes. Cell taps call back into the row's functions.
 */
package com.melrovio.ru.features.main.adapters

import androidx.recyclerview.widget.GridLayoutManager
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.melrovio.domain.iRepositories.entity.ConsultantModel
import com.melrovio.ru.R
import com.melrovio.ru.base.adapters.BaseRowHolder
import com.melrovio.ru.base.adapters.BaseRowHolderAdapter
import com.melrovio.ru.databinding.ItemMainTopConsultantsBinding
import com.melrovio.ru.features.consultants.adapter.ItemConsultantGridRegular3Holder
import com.melrovio.ru.features.consultants.adapter.ItemConsultantGridRegular4Holder
import com.melrovio.ru.features.consultants.adapter.adapterItemConsultantGridRegular3Delegate
import com.melrovio.ru.features.consultants.adapter.adapterItemConsultantGridRegular4Delegate

class ItemMainTopConsultantsHolder(
    val list: List<ConsultantModel>,
    val toProfileConsultant: (ConsultantModel) -> Unit,
    val onClickLike: (ConsultantModel) -> Unit
) : BaseRowHolder()

fun adapterMainTopConsultantsDelegate() =
    adapterDelegateViewBinding<ItemMainTopConsultantsHolder, BaseRowHolder, ItemMainTopConsultantsBinding>(
        { layoutInflater, root ->
            ItemMainTopConsultantsBinding.inflate(
                layoutInflater,
                root,
                false
            )
        }
    ) {

        binding.root.setOnClickListener {
            item.onClick?.invoke(item)
        }

        bind {

            // Callbacks keep the item that was bound, not the one bound later
            val topConsultants = item

            // Adapter and layout manager are rebuilt on every bind, so a recycled row starts with
            // no cells from its previous item.
            val adapter = BaseRowHolderAdapter(
                *arrayOf(
                    adapterItemConsultantGridRegular3Delegate(),
                    adapterItemConsultantGridRegular4Delegate()
                )
            )

            binding.rvList.layoutManager = GridLayoutManager(binding.root.context, 3)
            binding.rvList.setHasFixedSize(true)

            binding.rvList.adapter = adapter

            adapter.update(
                topConsultants.list.map {
                    // Order follows the list; for example, one owner then two others gives one
                    // Regular3 cell and two Regular4 cells.
                    if (it.isOwner) {
                        ItemConsultantGridRegular3Holder(
                            data = it,
                            onClick = { _ ->
                                topConsultants.toProfileConsultant(it)
                            }
                        )
                    } else {
                        // The heart drawable is fixed here from like: ic_heart_3 when true,
                        // ic_heart_4 when false.
                        ItemConsultantGridRegular4Holder(
                            data = it,
                            onClickLike = {
                                topConsultants.onClickLike(it)
                            },
                            onClick = { _ ->
                                topConsultants.toProfileConsultant(it)
                            },
                            resourceLike = if (it.like) R.drawable.ic_heart_3 else R.drawable.ic_heart_4
                        )
                    }
                }
            )

        }

    }
