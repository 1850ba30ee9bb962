package com.melrovio.ru.base.bundle

import android.os.Bundle

// для инициализации переменных экрана из бандла
interface StateBundle {
    /**
     * Called with the screen's arguments bundle so the implementer can fill its fields from it.
     */
    fun initWithBundle(value: Bundle)
}
