/*
 * Wraps a function that builds a view binding from a View in a FragmentViewBindingHolder.
 */
package com.melrovio.ru.utils

import android.view.View

import androidx.viewbinding.ViewBinding

fun <T : ViewBinding> viewBinding(creator: (View) -> T): FragmentViewBindingHolder<T> {
    return FragmentViewBindingHolder(creator)
}
