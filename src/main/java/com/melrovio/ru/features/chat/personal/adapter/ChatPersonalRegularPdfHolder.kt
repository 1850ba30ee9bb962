/*
 * Builds the two list adapter delegates for PDF rows in a personal chat, one for the user's own
 * messages and one for other people's. Each inflates its own view binding, claims only items of
 * its holder type, and sets a row click that calls onClick when the view is created. Binding then
 * swaps that click for toSelect and fills in the PDF name and message text.
 */
package com.melrovio.ru.features.chat.personal.adapter

import android.view.LayoutInflater
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.melrovio.ru.base.adapters.BaseRowHolder
import com.melrovio.ru.databinding.ItemChatPersonalRegularPdfMineBinding
import com.melrovio.ru.databinding.ItemChatPersonalRegularPdfNotMineBinding

/**
 * Handles only ChatPersonalRegularPdfMineHolder rows; inflating with attachToRoot false leaves
 * attaching the view to the RecyclerView.
 */
fun adapterChatPersonalRegularPdfMineDelegate(): AdapterDelegate<List<BaseRowHolder>> =
    adapterDelegateViewBinding<ChatPersonalRegularPdfMineHolder, BaseRowHolder, ItemChatPersonalRegularPdfMineBinding>(
        viewBinding = { layoutInflater, parent ->
            ItemChatPersonalRegularPdfMineBinding.inflate(
                layoutInflater,
                parent,
                false
            )
        },
        on = { item, _, _ -> item is ChatPersonalRegularPdfMineHolder },
        block = {
            binding.root.setOnClickListener {
                // Every bind overwrites this listener, so onClick is reached only before the row's
                // first bind.
                item.onClick?.invoke(item)
            }

            bind {
                // Replaces the generic row click with PDF selection once bound
                binding.root.setOnClickListener {
                    item.toSelect.invoke()
                }

                // Set on every bind so a recycled view never keeps the previous row's name or
                // description.
                binding.tvPdfName.text = item.name
                binding.tvPdfDescription.text = item.message
            }
        },
        layoutInflater = { parent -> LayoutInflater.from(parent.context) }
    )

/**
 * Mirrors the mine delegate for ChatPersonalRegularPdfNotMineHolder, so changes to click or text
 * handling belong in both.
 */
fun adapterChatPersonalRegularPdfNotMineDelegate(): AdapterDelegate<List<BaseRowHolder>> =
    adapterDelegateViewBinding<ChatPersonalRegularPdfNotMineHolder, BaseRowHolder, ItemChatPersonalRegularPdfNotMineBinding>(
        viewBinding = { layoutInflater, parent ->
            ItemChatPersonalRegularPdfNotMineBinding.inflate(
                layoutInflater,
                parent,
                false
            )
        },
        on = { item, _, _ -> item is ChatPersonalRegularPdfNotMineHolder },
        block = {
            binding.root.setOnClickListener {
                item.onClick?.invoke(item)
            }

            bind {
                // Replaces the generic row click with PDF selection once bound
                binding.root.setOnClickListener {
                    item.toSelect.invoke()
                }

                // Like the mine row, both texts are reassigned on each bind for recycled views.
                binding.tvPdfName.text = item.name
                binding.tvPdfDescription.text = item.message
            }
        },
        layoutInflater = { parent -> LayoutInflater.from(parent.context) }
    )
