/*
 * Builds the adapter delegate that inflates the profile header row and shows the holder's aboutMe
 * text.
 */
@file:JvmName("ProfileHeader7HolderKt")

package com.melrovio.ru.features.profile.adapter

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.melrovio.ru.base.adapters.BaseRowHolder
import com.melrovio.ru.databinding.ItemProfileHeader7Binding

fun adapterProfileHeader7Delegate(): AdapterDelegate<List<BaseRowHolder>> =
    com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding<ProfileHeader7Holder, BaseRowHolder, ItemProfileHeader7Binding>(
        { layoutInflater, root -> ItemProfileHeader7Binding.inflate(layoutInflater, root, false) }
    ) {
        // Attached once when the view is created; the safe call does nothing when the bound
        // holder's onClick is null.
        binding.root.setOnClickListener {
            item.onClick?.invoke(item)
        }
        bind {
            binding.tvAboutMe.text = item.aboutMe
        }
    }
