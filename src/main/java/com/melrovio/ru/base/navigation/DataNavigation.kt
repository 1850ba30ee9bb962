/*
 * A Parcelable holder for a list of bottom tabs, a starting tab and a key. writeToParcel stores
 * the tab count, each tab's enum name, the start tab's name and the key. The Creator reads them
 * back in the same order and rebuilds tabs with valueOf. The companion offers preset tab lists for
 * two kinds of user. When a debug flag is set, both presets become a single END_OF_LIFE tab.
 */
package com.melrovio.ru.base.navigation

import android.os.Parcel
import android.os.Parcelable
import com.melrovio.ru.utils.DebugMenuManager
import org.koin.java.KoinJavaComponent

/**
 * When startDestination is omitted it defaults to the first menu, so an empty menus list throws at
 * construction.
 */
class DataNavigation (
    val menus: List<MenuOfBottomTab>,
    val startDestination: MenuOfBottomTab = menus[0],
    val key: String = ""
): Parcelable {

    class Creator : Parcelable.Creator<DataNavigation> {
        override fun createFromParcel(parcel: Parcel): DataNavigation {
            // This must match writeToParcel's order exactly. A null string fails at !!, and a name
            // with no matching enum entry makes valueOf throw.
            val count = parcel.readInt()
            val menus = mutableListOf<MenuOfBottomTab>()
            repeat(count) {
                menus += MenuOfBottomTab.valueOf(parcel.readString()!!)
            }
            val startDestination = MenuOfBottomTab.valueOf(parcel.readString()!!)
            val key = parcel.readString()!!

            return DataNavigation(
                menus, startDestination, key
            )
        }

        override fun newArray(size: Int): Array<DataNavigation?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DataNavigation> = Creator()

        /**
         * This is resolved from Koin's root scope once, when the companion is initialized, so Koin
         * must already be started by then.
         */
        private val debugMenuManager: DebugMenuManager = KoinJavaComponent.getKoin()
                .scopeRegistry.rootScope
                .get(DebugMenuManager::class, null , null)

        private val endOfLifeNavigationList: List<MenuOfBottomTab>
            get() = listOf(MenuOfBottomTab.END_OF_LIFE)

        fun getSimpleUserNavigationList(): List<MenuOfBottomTab> {
            // The flag is read on every call, so a changed debug setting applies to the next list
            // requested.
            return if (debugMenuManager.getFlag(DebugMenuManager.DebugOptions.END_OF_LIFE))
                endOfLifeNavigationList
            else
                listOf(
                    MenuOfBottomTab.CATALOG,
                    MenuOfBottomTab.CHAT,
                    MenuOfBottomTab.NOTIFICATION
                )
        }

        fun getConsultantNavigationList(): List<MenuOfBottomTab> {
            return if (debugMenuManager.getFlag(DebugMenuManager.DebugOptions.END_OF_LIFE))
                endOfLifeNavigationList
            else
                listOf(
                    MenuOfBottomTab.CABINET,
                    MenuOfBottomTab.CHAT
                )
        }
    }

    override fun toString(): String =
        "DataNavigation [menus = $menus, startDestination = $startDestination, key = $key]"


    override fun describeContents(): Int { return 0 }

    /**
     * The flags argument p1 is not used. The key is written even when it is empty, so the reader's
     * !! receives a non-null string.
     */
    override fun writeToParcel(parcel: Parcel, p1: Int) =
        with(parcel) {
            writeInt(menus.size)
            menus.forEach { writeString(it.name) }
            writeString(startDestination.name)
            writeString(key)
        }

}
