/*
 * Property delegate that creates a view binding on the first read and caches it until the
 * fragment's view lifecycle is destroyed. The first getValue builds the binding and registers this
 * holder on viewLifecycleOwner. onDestroyView then drops the cached binding, so the first read
 * after a new view is created builds a fresh one.
 */
package com.melrovio.ru.utils

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * Holds a fragment view binding and clears it when the view lifecycle is destroyed.
 * For DialogFragment the root view itself is bound.
 * */

class FragmentViewBindingHolder<T : ViewBinding>(
    private val creator: (View) -> T
) : ReadOnlyProperty<Fragment, T>, LifecycleObserver {

    private var binding: T? = null

    override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
        val view = if (thisRef is DialogFragment) {
            thisRef.requireView()
        } else {
            // For non-dialog fragments, the binding is built from the root's first child, which
            // requires the root to be a ViewGroup. requireView throws if the fragment has no view
            // yet or its view is already destroyed.
            thisRef.requireView().let {
                (it as ViewGroup).getChildAt(0)
            }
        }

        return binding ?: creator(view).also {
            binding = it
            val lifeCycleOwner = thisRef.viewLifecycleOwner
            lifeCycleOwner.lifecycle.addObserver(this)
        }
    }

    @Suppress("unused")
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroyView() {
        // Clearing the reference lets the old view hierarchy be released while the fragment
        // instance stays alive.
        binding = null
    }
}
