/*
 * Delegation adapter whose whole item list is replaced through update, after which every row
 * rebinds.
 */
package com.melrovio.ru.base.adapters

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter

open class BaseListDelegationAdapter<T : Any> : ListDelegationAdapter<List<T>> {

    constructor() : super()
    constructor(delegatesManager: AdapterDelegatesManager<List<T>>) : super(delegatesManager)
    constructor(vararg delegates: AdapterDelegate<List<T>>?) : super(*delegates)

    fun update(items: List<T>) {

        // Swaps the list reference without diffing, so notifyDataSetChanged rebinds every visible
        // row, even unchanged ones.
        this.items = items
        notifyDataSetChanged()
    }
}
