package com.melrovio.ru.activities

import android.os.Bundle

import com.melrovio.ru.R
import com.melrovio.ru.base.navigation.DataNavigation
import com.melrovio.ru.features.splash.SplashFragment
import com.melrovio.ru.utils.getParcelableExtraCompat

/**
 * Launcher: shows the splash, which routes to auth or to MainActivity. Pushes hand their
 * target tabs in as "DATA_NAVIGATION".
 */
class StartActivity : InitialActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (savedInstanceState == null) {
            val dataNavigation = intent?.getParcelableExtraCompat<DataNavigation>("DATA_NAVIGATION")
            supportFragmentManager.beginTransaction()
                .add(R.id.fcvContainer, SplashFragment.newInstance(dataNavigation))
                .commit()
        }
    }

    override fun getLayoutRes(): Int = R.layout.activity_start
}
