/*
 * Builds the list adapter delegate for a debug-menu switch row. It inflates the switch binding,
 * labels the switch with the option's internal name, and sends taps on the whole row to the item's
 * callback.
 */
package com.melrovio.ru.features.debugMenu

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.melrovio.ru.base.adapters.BaseRowHolder
import com.melrovio.ru.base.adapters.baseAdapterDelegate
import com.melrovio.ru.databinding.ItemDebugMenuSwitchBinding

fun adapterDebugMenuSwitchDelegate(): AdapterDelegate<List<BaseRowHolder>> {
    return baseAdapterDelegate<ItemDebugMenuSwitchHolder, ItemDebugMenuSwitchBinding>(
        { layoutInflater, viewGroup ->
            ItemDebugMenuSwitchBinding.inflate(layoutInflater, viewGroup, false)
        }
    ) {
        bind {
            binding.msDebugMenuSwitch.text = item.debugOptions.internalName
            // Replaces the default row click listener with the switch-specific action
            binding.root.setOnClickListener {
                // The callback takes no arguments, and this code never reads or sets the switch's
                // checked state.
                item.onClickItem.invoke()
            }
        }
    }
}
