/*
 * Opens the app's Room database for Koin. The scope supplies the Android Context that
 * databaseBuilder needs, and the string argument names the database file.
 */
package com.melrovio.ru.di

import androidx.room.Room

import com.melrovio.data.local.db.WildberriesDb

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object WildberriesDbProvider : Function2<Scope, ParametersHolder, WildberriesDb> {
    override fun invoke(scope: Scope, it: ParametersHolder): WildberriesDb {
        // If the stored schema version has no migration path, Room drops and recreates every
        // table, so local data is lost on such an upgrade instead of the app failing.
        return Room
            .databaseBuilder(
                scope.get(),
                WildberriesDb::class.java,
                "wildberries-db"
            )
            .fallbackToDestructiveMigration()
            .build()
    }
}
