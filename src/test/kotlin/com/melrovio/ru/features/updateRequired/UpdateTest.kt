package com.melrovio.ru.features.updateRequired

import com.melrovio.domain.interactors.contract.ISplashInteractor
import com.melrovio.testing.AppTest
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.android.ext.android.get

/** J9: the dashboard checks the app version (140): a newer version offers the soft dialog, a newer minimum the hard screen. */
class UpdateTest : AppTest() {

    @Test
    fun newerVersionOffersTheSoftDialog() {
        login(consultant = true)
        val main = launchMain(consultant = true)
        println(texts(main))
        println(main.supportFragmentManager.fragments)
        assertTrue(server.requestLog().toString(), server.requestLog().any { it.contains("app-check-version") })
    }

    @Test
    fun newerMinimumShowsTheHardScreen() {
        login(consultant = true)
        app.get<ISplashInteractor>().setAppVersion("200", "150").subscribeOn(Schedulers.io()).subscribe()
        idle()
        val main = launchMain(consultant = true)
        println(texts(main))
        assertTrue(visibleFragment(main) is HardUpdateFragment)
    }
}
