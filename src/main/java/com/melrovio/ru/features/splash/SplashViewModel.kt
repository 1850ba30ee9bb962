/*
 * Decides where the app goes at startup and hides the toolbar and bottom bar while doing so. init
 * checks for a stored token. If it is absent, navigation goes to the auth tab. If it is present,
 * the user profile is loaded and the user type and id are stored on App. The push token is then
 * registered, and toMain opens the main activity whether that registration succeeds or fails. A
 * 403 on the profile request leads to logout no sooner than 4 s after the request began; other
 * profile errors go to handlerError. Navigation data from handleIntentData, when present, replaces
 * the default tab list chosen in toMain.
 */
package com.melrovio.ru.features.splash

import android.app.Application
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import com.melrovio.data.local.ISharePrefs
import com.melrovio.domain.iRepositories.entity.UserModelFull
import com.melrovio.domain.interactors.contract.IProfileInteractor
import com.melrovio.domain.interactors.contract.ISplashInteractor
import com.melrovio.ru.App
import com.melrovio.ru.R
import com.melrovio.ru.base.BaseViewModel
import com.melrovio.ru.base.navigation.DataNavigation
import com.melrovio.ru.base.navigation.MenuOfBottomTab
import com.melrovio.ru.base.navigation.NavigationBuilder
import com.melrovio.ru.base.toolbar.ToolbarBuilder
import com.melrovio.ru.utils.SingleLiveEvent
import com.melrovio.ru.utils.getString
import io.reactivex.Observable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import retrofit2.HttpException
import java.net.HttpURLConnection

class SplashViewModel(
    private val application: Application,
    private val splashInteractor: ISplashInteractor,
    private val profileInteractor: IProfileInteractor,
    val sharePrefs: ISharePrefs
) : BaseViewModel(application) {

    private var dataNavigation: DataNavigation? = null

    init {
        // blockingFirst waits on the calling thread until the prefs observable emits its first
        // value.
        if (sharePrefs.contains(ISharePrefs.Keys.WB_TOKEN).blockingFirst())
            getInfoUser()
        else
            toAuth()

        stateToolbar.value = ToolbarBuilder.newBuilder()
            .isShown(false)
            .build()
        stateBottomBar.value = NavigationBuilder.newBuilder()
            .isShown(false)
            .build()
    }

    fun handleIntentData(bundle: Bundle?) {
        Log.d("Navigation", "handleIntentData() bundle = $bundle")
        // From API 33 the typed getParcelable overload is used. Older versions read an untyped
        // Parcelable and cast it safely, so a value of another type gives null.
        dataNavigation = if (Build.VERSION.SDK_INT >= 33) {
            bundle?.getParcelable("DATA_NAVIGATION", DataNavigation::class.java)
        } else {
            bundle?.getParcelable<Parcelable>("DATA_NAVIGATION") as? DataNavigation
        }
        Log.d("Navigation", "handleIntentData() dataNavigation = $dataNavigation")
    }

    private fun getInfoUser() {
        val query: Observable<UserModelFull> = profileInteractor.getInfoUser()
        doQuery(
            query,
            ExceptionStrategy.ErrorScreen,
            isRequestProgress = false,
            resultSuccess = {
                App.get().userType = it.state
                App.get().userWbpId = it.wbpId
                setPushToken()
            },
            resultError = { e, s ->
                if (e is HttpException && e.code() == HttpURLConnection.HTTP_FORBIDDEN) {
                    // log out no earlier than 4 s after the query started
                    viewModelScope.launch(Dispatchers.Main) {
                        // Example: if the request started 1500 ms ago, the delay is 2500 ms. If it
                        // started 5000 ms ago, -1000 is raised to 0 and logout runs at once.
                        // queryStartTime is set by the onLoading callback.
                        delay((4000 - (System.currentTimeMillis() - queryStartTime)).coerceAtLeast(0))
                        logout()
                    }
                } else handlerError(e, s)
            },
            onLoading = { queryStartTime = System.currentTimeMillis() }
        )
    }

    private fun setPushToken() {
        val query = splashInteractor.setPushToken()
        // A push-token failure is reported as a snackbar and still continues to the main screen,
        // so startup never stops here.
        doQuery(
            query,
            ExceptionStrategy.ErrorSnackBar,
            isRequestProgress = false,
            resultSuccess = {
                toMain()
            },
            resultError = { e, s ->
                handlerError(e, s)
                toMain()
            }
        )
    }

    private fun setAppVersion() {
        val query = splashInteractor.setAppVersion("69".toString(), "69".toString())
        doQuery(
            query,
            ExceptionStrategy.ErrorSnackBar,
            isRequestProgress = false,
            resultSuccess = {}
        )
    }

    /**
     * Called by the fragment when the store link cannot be opened. It shows an error naming the
     * app and then continues to main so startup does not stall.
     */
    fun errorTransferToPlayMarket() {
        showSnackError("Не удалось перейти в магазин приложений. Перейдите вручную в магазин приложений Play Market и обновите ${getString(R.string.app_name)}")
        toMain()
    }

    /**
     * When an update exists, the update alert is shown. When there is none, or the request fails,
     * navigation goes to main.
     */
    private fun checkUpdate(version: Int) {
        val query = splashInteractor.checkAppUpdate(version.toString())
        doQuery(
            query,
            ExceptionStrategy.ErrorScreen,
            isRequestProgress = false,
            resultSuccess = {
                if (it.hasUpdate) {
                    showUpdateAlert(it.hasForceUpdate, it.whatsNew)
                } else {
                    toMain()
                }
            },
            resultError = { _, _ -> toMain() }
        )
    }

    private val _toPlayMarket = SingleLiveEvent<Unit>()
    /**
     * Observed by the fragment to open the store page.
     */
    val toPlayMarket: LiveData<Unit> = _toPlayMarket

    private fun showUpdateAlert(hasForceUpdates: Boolean, whatsNew: String?) {
    }

    /**
     * Example: with no intent data and a consultant user type, the consultant tab list is used;
     * any other type gets the simple-user list.
     */
    private fun toMain() {
        val dataNavigation = dataNavigation ?: DataNavigation(
            if (App.get().userType.isConsultant())
                DataNavigation.getConsultantNavigationList()
            else
                DataNavigation.getSimpleUserNavigationList()
        )

        stateBase.value = BaseViewModel.StateBase.ToMainActivity(dataNavigation)
    }

    private fun toAuth() {
        // The auth route is a list holding only AUTH, with AUTH also passed as the second
        // argument.
        stateBase.value = BaseViewModel.StateBase.ToMainActivity(DataNavigation(listOf(MenuOfBottomTab.AUTH), MenuOfBottomTab.AUTH))
    }

    /**
     * Set when the profile request starts loading; read by the 403 handler to work out the
     * remaining wait.
     */
    private var queryStartTime = 0L
}
