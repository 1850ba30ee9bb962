/*
 * Copies the scope list from the fragment's arguments into this bundle under the key_scopes
 * string; if there are no arguments, it stores null.
 */
package com.melrovio.ru.utils

import android.os.Bundle

import androidx.fragment.app.Fragment

import com.melrovio.ru.R

fun Bundle.putScopeInfo(fragment: Fragment) {
    val key = fragment.resources.getString(R.string.key_scopes)
    putParcelableArrayList(key, fragment.arguments?.getParcelableArrayList(key))
}
