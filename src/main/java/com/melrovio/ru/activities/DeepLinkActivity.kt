/*
 * Screen for opening the app from a link, which adds a splash fragment only when the launching
 * intent carries a data URI.
 */
package com.melrovio.ru.activities

import android.net.Uri
import android.os.Bundle

import com.melrovio.ru.R
import com.melrovio.ru.features.splash.SplashFragment

class DeepLinkActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Сплэш показывается только если активити открыта по ссылке
        val uri: Uri? = intent?.data
        if(uri!=null){
            // fcvContainer comes from the activity_deep_link layout, which BaseActivity.onCreate
            // inflates, so super.onCreate must run first.
            supportFragmentManager.beginTransaction()
                .add(R.id.fcvContainer, SplashFragment.newInstance(null))
                .commit()
        }


    }

    override fun getLayoutRes(): Int = R.layout.activity_deep_link
}
