/*
 * Builds the list-adapter delegate that inflates and fills the view for
 * WebinarListTotalRegular1Holder rows. The on predicate claims only items of that class. The setup
 * block wires the row click once when the view is created. After that, bind fills the texts,
 * rating and avatar click from the current item each time a row is bound.
 */
@file:JvmName("WebinarListTotalRegular1HolderKt")

package com.melrovio.ru.features.webinars.listTotal.adapter

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.melrovio.ru.base.adapters.BaseRowHolder
import com.melrovio.ru.databinding.ItemWebinarListTotalRegular1Binding

fun adapterWebinarListTotalRegular1Delegate(): AdapterDelegate<List<BaseRowHolder>> =
    adapterDelegateViewBinding<WebinarListTotalRegular1Holder, BaseRowHolder, ItemWebinarListTotalRegular1Binding>(
        viewBinding = { layoutInflater, root -> ItemWebinarListTotalRegular1Binding.inflate(layoutInflater, root, false) },
        on = { item, _, _ -> item is WebinarListTotalRegular1Holder }
    ) {
        // The listener is set once per view but reads item when clicked, so it always acts on the
        // row currently bound.
        binding.root.setOnClickListener {
            item.onClick?.invoke(item)
        }
        bind {
            with(binding) {
                tvConsultationCost.setText(
                    item.consult.cost
                )
                tvConsultationDate.text =
                    item.consult.date

                tvMembersCount.text = "Количество участников ${item.consult.membersCount} из ${item.consult.membersLimit}"

                sdvAvatar.setOnClickListener {
                    item.toProfileConsultant.invoke()
                }

                tvSubcategoryName.setText(
                    item.consult.title
                )

                tvConsultantName.setText(
                    item.consult.consultant?.fullName ?: "Пользователь"
                )
                // The rating falls back to 0 when feedback or answerQuality is null.
                rbRating.setRating(
                    item.consult.feedback?.answerQuality?.toFloat() ?: 0f
                )

                tvDescriptionValue.setText(
                    item.consult.description
                )
            }
        }
    }
