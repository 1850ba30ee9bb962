/*
 * A switch row model holding its initial state, a change callback and an enabled-state stream.
 */
package com.melrovio.ru.base.adapters

import androidx.lifecycle.LiveData

class ItemBaseSwitchHolder(
    val isChecked: Boolean,
    val doOnCheckedChange: (Boolean) -> (Unit),
    val switchState: LiveData<Boolean>
) : BaseRowHolder() {
}
