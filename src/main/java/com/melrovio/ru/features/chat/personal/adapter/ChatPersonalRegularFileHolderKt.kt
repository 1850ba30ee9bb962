/*
 * Builds the list delegate that inflates the regular-file chat row and fills it from a
 * ChatPersonalRegularFileHolder. On each bind, the bubble container is aligned and tinted by
 * whether the message is the user's own. The row click is then switched to the holder's selection
 * callback, and the file URL is loaded into the image view through Glide.
 */
package com.melrovio.ru.features.chat.personal.adapter

import android.view.Gravity
import android.widget.FrameLayout
import com.bumptech.glide.load.model.GlideUrl
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.melrovio.data.network.GlideApp
import com.melrovio.ru.R
import com.melrovio.ru.base.adapters.BaseRowHolder
import com.melrovio.ru.databinding.ItemChatPersonalRegularFileBinding
import com.melrovio.ru.utils.getColorStateListCompat

fun adapterChatPersonalRegularFileDelegate() =
    adapterDelegateViewBinding<ChatPersonalRegularFileHolder, BaseRowHolder, ItemChatPersonalRegularFileBinding>(
        viewBinding = { layoutInflater, root ->
            ItemChatPersonalRegularFileBinding.inflate(layoutInflater, root, false)
        }
    ) {
        fun ItemChatPersonalRegularFileBinding.bindImage() {
            val params: FrameLayout.LayoutParams
            with(fl) {
                // The cast throws if the container's parent is not a FrameLayout, since only those
                // params carry gravity.
                params = layoutParams as FrameLayout.LayoutParams
                with(params) {
                    gravity = if (item.isMine) {
                        Gravity.END
                    } else {
                        Gravity.START
                    }
                }
            }

            // Setting the params again makes the view lay itself out anew so the changed gravity
            // applies.
            fl.layoutParams = params
            fl.backgroundTintList = root.context.getColorStateListCompat(
                if (item.isMine) R.color.chat_bubble_mine
                else R.color.chat_bubble_not_mine
            )

            root.setOnClickListener {
                item.toSelect.invoke()
            }

            // Glide replaces any earlier request on this recycled image view, so a reused row
            // shows the new file.
            GlideApp.with(root)
                .load(GlideUrl(item.fileUrl))
                .into(sivChatImage)
        }

        // Default row click; replaced by the file selection listener once bound
        binding.root.setOnClickListener {
            item.onClick?.invoke(item)
        }

        bind {
            binding.bindImage()
        }
    }
