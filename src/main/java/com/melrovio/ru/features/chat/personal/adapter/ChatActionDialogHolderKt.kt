/*
 * Builds the adapter delegate that inflates an action row and binds a ChatActionDialogHolder to
 * it. Each bind resets the icon, title, chevron visibility and click listener from the current
 * item, so a recycled row never keeps an earlier item's state.
 */
@file:JvmName("ChatActionDialogHolderKt")

package com.melrovio.ru.features.chat.personal.adapter

import android.view.View
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.melrovio.ru.base.adapters.BaseRowHolder
import com.melrovio.ru.base.adapters.baseAdapterDelegate
import com.melrovio.ru.databinding.ItemChatActionBinding

fun adapterChatActionDialogHolderDelegate(): AdapterDelegate<List<BaseRowHolder>> =
        baseAdapterDelegate<ChatActionDialogHolder, ItemChatActionBinding>(
                viewBinding = { layoutInflater, root -> ItemChatActionBinding.inflate(layoutInflater, root, false) }
        ) {
                bind() {
                        binding.ivIcon.setImageResource(item.icResource)
                        binding.tvName.text = item.title
                        // GONE rather than INVISIBLE, so a row without a chevron gives up that
                        // space.
                        binding.ivChevron.visibility = if (item.hasChevron) View.VISIBLE else View.GONE
                        // Replaces the default row click listener with the item's own action
                        binding.root.setOnClickListener { item.action.invoke() }
                }
        }
