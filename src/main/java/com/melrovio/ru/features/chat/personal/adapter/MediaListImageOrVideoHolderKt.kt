/*
 * Binds a media list row that can be selected, shows a video-length label only for videos, and
 * loads a thumbnail from the media's uri with Glide.
 */
package com.melrovio.ru.features.chat.personal.adapter

import androidx.core.view.isVisible
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.melrovio.data.network.GlideApp
import com.melrovio.ru.base.adapters.BaseRowHolder
import com.melrovio.ru.base.adapters.baseAdapterDelegate
import com.melrovio.ru.databinding.ItemMediaImageOrVideoBinding

fun adapterMediaListImageOrVideoDelegate(): AdapterDelegate<List<BaseRowHolder>> = baseAdapterDelegate<MediaListImageOrVideoHolder, ItemMediaImageOrVideoBinding>(
    { layoutInflater, viewGroup ->
        ItemMediaImageOrVideoBinding.inflate(layoutInflater, viewGroup, false)
    }
) {
    bind {
        // Reset from item state on each bind, because recycled row views may still show another
        // item's selection.
        binding.checkbox.setBackgroundResource(item.getCheckboxBackgroundRes())
        binding.checkbox.setOnClickListener {
            // The new state is applied only if the listener accepts it
            val newValue = !item.checked
            if (item.checkedChange.invoke(newValue)) item.checked = newValue
            // Runs even when the callback rejects the change, which simply re-applies the
            // unchanged background.
            binding.checkbox.setBackgroundResource(item.getCheckboxBackgroundRes())
        }
        binding.tvVideoLength.isVisible = item.media.isVideo()

        // Decodes at half the target size, center-crops it, and caches both the source and the
        // result on disk.
        GlideApp.with(binding.root)
            .load(item.media.uri)
            .sizeMultiplier(0.5f)
            .centerCrop()
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .into(binding.ivThumbnail)
    }
}
