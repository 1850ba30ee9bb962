/*
 * Builds the list delegate for ProfileHeader8Holder rows: only that type matches, and each bind
 * copies the six strings into text views and ties three sections to the row's callbacks.
 */
package com.melrovio.ru.features.profile.adapter

import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.melrovio.ru.base.adapters.BaseRowHolder
import com.melrovio.ru.databinding.ItemProfileHeader8Binding

@Suppress("FunctionName")
fun adapterProfileHeader8Delegate() = adapterDelegateViewBinding<ProfileHeader8Holder, BaseRowHolder, ItemProfileHeader8Binding>(
    { inflater, viewGroup -> ItemProfileHeader8Binding.inflate(inflater, viewGroup, false) },
    { item, _, _ -> item is ProfileHeader8Holder }
) {

    bind {

        with(item){
            binding.tvRatingSum.text = ratingSum
            binding.tvRatingCount.text = ratingCount
            binding.tvConsultCount.text = consultCount
            binding.tvSubjectCount.text = subjectCount
            binding.tvSubjectTitle.text = subjectTitle
            binding.tvConsultTitle.text = consultTitle


            // Set on every bind so that a recycled view calls the current row's lambdas, not those
            // of a row bound earlier.
            binding.llSubjects.setOnClickListener {
                toSubjects()
            }
            binding.llRatings.setOnClickListener {
                toRatings()
            }
            binding.llConsultations.setOnClickListener {
                toConsultations()
            }
        }
    }

    // Set once at creation; item is read when tapped, and a null onClick leaves the tap without
    // effect.
    binding.root.setOnClickListener {
        item.onClick?.invoke(item)
    }

}
