package com.melrovio.ru.features.updateRequired

import com.melrovio.domain.interactors.contract.ISplashInteractor
import com.melrovio.testing.AppTest
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.android.ext.android.get

/** The consultant's dashboard checks the app version (140): a newer version offers the soft dialog once, a newer
 *  minimum shows the hard screen. */
class UpdateTest : AppTest() {

    @Test
    fun newerVersionOffersTheSoftDialog() {
        login(consultant = true)
        app.get<ISplashInteractor>().setAppVersion("150", "100").subscribeOn(Schedulers.io()).subscribe()
        idle()
        val main = launchMain(consultant = true)
        assertTrue(server.requestLog().contains("GET consultations/api/v1/app-check-version?version=140&device_type=android"))
        assertFalse(visibleFragment(main) is HardUpdateFragment)
        assertTrue(app.isUpdateAlreadyRequested)
        assertTrue(visibleFragment(main)!!.parentFragmentManager.fragments.any { it is SoftUpdateDialog })
    }

    @Test
    fun newerMinimumShowsTheHardScreen() {
        login(consultant = true)
        app.get<ISplashInteractor>().setAppVersion("200", "150").subscribeOn(Schedulers.io()).subscribe()
        idle()
        val main = launchMain(consultant = true)
        assertTrue(visibleFragment(main) is HardUpdateFragment)
    }
}
