/*
 * Holds one consultant's data for a grid row and binds it into that row's views. The holder
 * carries the model, a drawable resource for the like button and two click callbacks. The
 * delegate's bind block reads these to set the name, the like button, the status badge and the
 * average rating.
 */
package com.melrovio.ru.features.consultants.adapter

import android.view.View
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.melrovio.domain.iRepositories.entity.ConsultantModel
import com.melrovio.domain.iRepositories.entity.UserState
import com.melrovio.ru.base.adapters.BaseRowHolder
import com.melrovio.ru.base.adapters.baseAdapterDelegate
import com.melrovio.ru.base.adapters.convertOnClickAction
import com.melrovio.ru.databinding.ItemConsultantGridRegular4Binding

/**
 * The row click goes to BaseRowHolder through convertOnClickAction, while the like click stays a
 * separate callback.
 */
class ItemConsultantGridRegular4Holder(
    val data: ConsultantModel,
    val resourceLike: Int,
    val onClickLike: () -> Unit,
    onClick: (holder: ItemConsultantGridRegular4Holder) -> Unit
) : BaseRowHolder(
    onClick = convertOnClickAction(onClick)
) {
}

fun adapterItemConsultantGridRegular4Delegate(): AdapterDelegate<List<BaseRowHolder>> {
    return baseAdapterDelegate<ItemConsultantGridRegular4Holder, ItemConsultantGridRegular4Binding>(
        { layoutInflater, root -> ItemConsultantGridRegular4Binding.inflate(layoutInflater, root, false) }
    ) {
        bind {
            with(item) {
                binding.tvFullName.text = data.fullName
                with(binding.ibLike) {
                    background = this@baseAdapterDelegate.getDrawable(resourceLike)
                    setOnClickListener { onClickLike.invoke() }
                }
                with(binding.tvStatus) {
                    // NONE hides the badge; any other state shows its title and background.
                    if (data.status == UserState.NONE) visibility = View.GONE
                    else {
                        visibility = View.VISIBLE
                        text = data.status.title
                        background = this@baseAdapterDelegate.getDrawable(data.status.background)
                    }
                }
                // The average is ratingSum / ratingCount, so 14 over 4 gives 3.5. A zero count
                // yields 0 rather than dividing by zero.
                val rating = if (data.ratingCount == 0) 0f else data.ratingSum.toFloat() / data.ratingCount
                binding.rbRating.rating = rating
                binding.tvRatingCount.text = data.ratingCount.toString()
            }
        }
    }
}
