/*
 * Shows a list of themes as chips inside one row of a delegate-based list adapter. The holder
 * carries the themes, and on each bind the delegate inflates the row binding and rebuilds one
 * styled Chip per theme inside the binding's root.
 */
package com.melrovio.ru.features.profileConsultant.adapter

import com.google.android.material.chip.Chip
import com.google.android.material.shape.ShapeAppearanceModel
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.melrovio.ru.R
import com.melrovio.ru.base.adapters.BaseRowHolder
import com.melrovio.ru.base.adapters.baseAdapterDelegate
import com.melrovio.ru.databinding.ItemProfileThemesBinding
import com.melrovio.ru.utils.dpToPixSize

class ItemProfileThemesHolder(val themes: List<ItemProfileTheme>) : BaseRowHolder()

fun adapterProfileThemesDelegate(): AdapterDelegate<List<BaseRowHolder>> = baseAdapterDelegate<ItemProfileThemesHolder, ItemProfileThemesBinding>(
    { layoutInflater, root -> ItemProfileThemesBinding.inflate(layoutInflater, root, false) }
) {
    bind {
        // Rows are recycled, so the chips from a previously bound item are removed first;
        // otherwise chips would pile up on every bind.
        binding.root.removeAllViews()
        item.themes.forEach {
            val chip = Chip(context)
            chip.text = it.name
            chip.setTextAppearance(R.style.ChipTextAppearance)  // Применение стиля
            // The 10 dp corner size is converted to pixels because ShapeAppearanceModel takes
            // sizes in pixels.
            chip.shapeAppearanceModel = ShapeAppearanceModel.builder().setAllCornerSizes(context.dpToPixSize(10f).toFloat()).build()
            binding.root.addView(chip)
        }
    }
}
