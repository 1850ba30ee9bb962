package com.melrovio.ru.activities

import android.animation.ObjectAnimator
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.animation.AnticipateInterpolator
import androidx.core.animation.doOnEnd
import androidx.core.content.ContextCompat
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import com.melrovio.ru.R

/**
 * Базовая Активность для Начального экрана (Splash), которая обрабатывает
 * установку Android SplashScreen API (для Android 13+) или использует
 * стандартную логику отрисовки.
 */
abstract class InitialActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        // ВАЖНО: Установите Splash Screen ПЕРВЫМ, до super.onCreate()
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) { // API 33: Tiramisu
            setTheme(R.style.AppTheme)
        } else {
            // Установка системного Splash Screen API
            val splash = this.installSplashScreen()
            splash.setOnExitAnimationListener { provider ->
                // Анимация исчезновения
                val fadeOut = ObjectAnimator.ofFloat(provider.view, View.ALPHA, 1f, 0f)
                // The anticipate interpolator first moves slightly backwards, then fades the
                // splash view out over 300 ms.
                fadeOut.interpolator = AnticipateInterpolator()
                fadeOut.duration = 300L
                // The splash view is removed only after the fade ends; removing it earlier would
                // cut the animation short.
                fadeOut.doOnEnd { provider.remove() }
                fadeOut.start()
            }
        }
        
        super.onCreate(savedInstanceState)

        // Дополнительная настройка
        this.window.navigationBarColor = ContextCompat.getColor(this, R.color.colorPrimary)
    }
}
