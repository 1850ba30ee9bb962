/*
 * Adapter delegate that inflates the footer row; whole-row clicks go to the row's base onClick,
 * while the action button, set up on each bind, calls toAdding.
 */
@file:JvmName("AddSubjectFooter1HolderKt")

package com.melrovio.ru.features.subjectList.adapter

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.melrovio.ru.R
import com.melrovio.ru.base.adapters.BaseRowHolder
import com.melrovio.ru.databinding.ItemAddSubjectFooter1Binding

fun adapterAddSubjectFooter1Delegate(): AdapterDelegate<List<BaseRowHolder>> =
    adapterDelegateViewBinding<AddSubjectFooter1Holder, BaseRowHolder, ItemAddSubjectFooter1Binding>(
        { layoutInflater, root ->
            ItemAddSubjectFooter1Binding.inflate(layoutInflater, root, false)
        }
    ) {
        binding.root.setOnClickListener {
            // Safe call: a row without onClick ignores root clicks; item is read at click time, so
            // it follows rebinding.
            item.onClick?.invoke(item)
        }

        bind {
            binding.cibAction.apply {
                initUI("Тематика консультаций", R.drawable.ic_plus_add)
                setOnClickListener { item.toAdding.invoke() }
            }
        }
    }
