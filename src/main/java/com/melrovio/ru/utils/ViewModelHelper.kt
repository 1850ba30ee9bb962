/*
 * Tracks Koin scopes so their ids can live in a fragment's arguments. Scope pairs a scope name
 * with an id and can be parcelled. getOrCreateScopeInfo reuses the id stored for a name, or makes
 * a random UUID if none is stored, and has Koin open or return a scope with that id.
 */
package com.melrovio.ru.utils

import android.os.Parcel
import android.os.Parcelable

import androidx.fragment.app.Fragment

import java.util.UUID

import org.koin.android.ext.android.getKoin
import org.koin.core.qualifier.named

class ViewModelHelper {

    companion object {
        private fun getOrCreateScopeInfo(fragment: Fragment, scopeName: String, scopes: List<Scope>): Scope {
            val scope = scopes
                .firstOrNull { it.name == scopeName }
            // With an empty list, a fresh UUID is made and a new Scope is returned, which the
            // caller must keep so the same id is found next time.
            val id = scope?.id ?: UUID.randomUUID().toString()
            fragment
                .getKoin()
                .getOrCreateScope(id, named(scopeName))
            return scope ?: Scope(scopeName, id)
        }

    }

    data class Scope(val name: String, val id: String) : Parcelable {
        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(name)
            parcel.writeString(id)
        }

        companion object CREATOR : Parcelable.Creator<Scope> {
            /**
             * The fields are read in the order writeToParcel wrote them, name then id; !! throws
             * if either one is null.
             */
            override fun createFromParcel(parcel: Parcel) = Scope(parcel.readString()!!, parcel.readString()!!)
            override fun newArray(size: Int) = arrayOfNulls<Scope>(size)
        }
    }
}
