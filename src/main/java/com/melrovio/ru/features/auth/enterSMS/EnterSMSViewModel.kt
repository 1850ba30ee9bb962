/*
 * Drives the SMS-code step of phone login: initWithBundle must run first, because it fills the
 * lateinit login payload and phone number, sets up the toolbar and hidden bottom bar, and starts
 * the resend countdown. setSMSCode sends the code once it has six characters. It maps the reply to
 * states for the code input and the progress button, or to snack errors. requestSMSCode asks for a
 * new code, replaces the payload and restarts the countdown. The UI observes the LiveData fields,
 * and each countdown subscription is added to compositeDisposable.
 */
package com.melrovio.ru.features.auth.enterSMS

import android.app.Application
import android.os.Build
import android.os.Bundle
import android.os.Parcelable

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.melrovio.domain.iRepositories.entity.LoginByPhoneV3Model
import com.melrovio.domain.interactors.contract.IAuthInteractor
import com.melrovio.ru.App
import com.melrovio.ru.R
import com.melrovio.ru.base.BaseViewModel
import com.melrovio.ru.base.BaseViewModel.AnalyticEvent.AUTHORIZATION_FAILED
import com.melrovio.ru.base.BaseViewModel.AnalyticEvent.AUTHORIZATION_SUCCESS
import com.melrovio.ru.base.BaseViewModel.ExceptionStrategy
import com.melrovio.ru.base.BaseViewModel.ExceptionStrategy.ErrorScreen
import com.melrovio.ru.base.BaseViewModel.ExceptionStrategy.ErrorSnackBar
import com.melrovio.ru.base.BaseViewModel.StateBase.ShowSnackError
import com.melrovio.ru.base.BaseViewModel.StateBase.ToInitialActivity
import com.melrovio.ru.base.navigation.NavigationBuilder
import com.melrovio.ru.base.toolbar.ToolbarBuilder
import com.melrovio.ru.base.views.ProgressButton
import com.melrovio.ru.base.views.SmsCodeInputView
import com.melrovio.ru.base.views.SmsCodeInputView.State.DISABLED
import com.melrovio.ru.base.views.SmsCodeInputView.State.ERROR
import com.melrovio.ru.base.views.SmsCodeInputView.State.USUAL
import com.melrovio.ru.features.auth.enterSMS.EnterSMSViewModel.State.ALLOW_GET_SMS
import com.melrovio.ru.features.auth.enterSMS.EnterSMSViewModel.State.NOW_TIMER
import com.melrovio.ru.utils.SingleLiveEvent
import com.melrovio.ru.utils.getString

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import java.net.HttpURLConnection
import java.util.concurrent.TimeUnit

import retrofit2.HttpException

class EnterSMSViewModel(application: Application, private val authInteractor: IAuthInteractor)
    : BaseViewModel(application) {

    /**
     * Supplies the sticker sent with the code and the ttl that sets the countdown length, and is
     * replaced after each successful resend.
     */
    private lateinit var data: LoginByPhoneV3Model
    private lateinit var phoneNumber: String

    private val _setLengthCode = MutableLiveData<Int>()
    val setLengthCode: LiveData<Int>
        get() = _setLengthCode

    private val _setTextTimer = SingleLiveEvent<String>()
    val setTextTimer: LiveData<String>
        get() = _setTextTimer

    private val _setStateSMSCode = SingleLiveEvent<SmsCodeInputView.State>()
    val setStateSMSCode: LiveData<SmsCodeInputView.State>
        get() = _setStateSMSCode

    /**
     * Becomes NOW_TIMER on every countdown tick and ALLOW_GET_SMS when the countdown ends, and the
     * result handlers read it to decide whether to re-enable the button.
     */
    private val _setStateUI = SingleLiveEvent<State>()
    val setStateUI: LiveData<State>
        get() = _setStateUI

    private val _stateAction = SingleLiveEvent<ProgressButton.State?>()
    val stateAction: LiveData<ProgressButton.State?>
        get() = _stateAction

    override fun initWithBundle(value: Bundle) {
        // From TIRAMISU on, the typed getParcelable is used; older versions cast the untyped
        // result. The !! throws if the entry is missing or of another type.
        @Suppress("DEPRECATION")
        data = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            value.getParcelable(getString(R.string.auth_data_to_login), LoginByPhoneV3Model::class.java)
        } else {
            value.getParcelable<Parcelable>(getString(R.string.auth_data_to_login)) as? LoginByPhoneV3Model
        })!!

        // Falls back to an empty string, which is later used both for the toolbar title and for
        // resend requests.
        phoneNumber = value.getString(getString(R.string.auth_data_phone_number), "")

        _setLengthCode.value = LENGHT_CODE
        _setStateSMSCode.value = USUAL

        // The title shows the number with dashes turned into spaces, so "12-34" becomes "12 34".
        stateToolbar.value = ToolbarBuilder.newBuilder()
                .setTitle(phoneNumber.replace("-", " "))
                .hasNavigationIcon(true)
                .hasShadow(false)
                .isShown(true)
                .build()
        stateBottomBar.value = NavigationBuilder.newBuilder().isShown(false).build()

        // Must follow the assignment of data, since initTimer reads data.payload.ttl.
        initTimer()
    }

    private val LENGHT_CODE = 6

    fun setSMSCode(value: String) {
        // Only a full six-character code triggers a request; any other length just clears an error
        // state back to USUAL.
        if (value.length == LENGHT_CODE) {
            doQuery(
                query = authInteractor.authV3(sticker = data.payload!!.sticker, code = value),
                exceptionStrategy = ErrorScreen,
                false,
                onLoading = {
                    _setStateSMSCode.value = DISABLED
                    _stateAction.value = ProgressButton.State.Progress
                },
                resultSuccess = {
                    if (it.error != null) {
                        // The input is reset to USUAL first so the branches below only need to
                        // override it for a wrong code.
                        _setStateSMSCode.value = USUAL
                        // Before the first countdown tick the value is still null, so the button
                        // is enabled in that window as well.
                        if (_setStateUI.value != NOW_TIMER) _stateAction.value = ProgressButton.State.Enable
                        // 6 - wrong code, 10 - user is blocked
                        when (it.result) {
                            6 -> {
                                _setStateSMSCode.value = ERROR
                                stateBase.value = ShowSnackError("Неверный код", "Код ошибки 6")
                            }

                            10 -> initOverlapUserIsBlocked()

                            else -> {
                                // Any result other than 6 or 10 shows the server's error text as
                                // is.
                                stateBase.value = ShowSnackError(it.error.toString())
                            }
                        }
                    } else {
                        // On success the app-wide flag is set, success analytics is logged and the
                        // screen moves to the initial activity.
                        App.get().isJustNowLoggedIn = true
                        setAnalyticEvent.value = AUTHORIZATION_SUCCESS
                        stateBase.value = ToInitialActivity
                    }
                },
                resultError = { error: Throwable, exceptionStrategy: ExceptionStrategy ->
                    if (error is HttpException && error.code() == HttpURLConnection.HTTP_BAD_REQUEST) {
                        setAnalyticEvent.value = AUTHORIZATION_FAILED
                        _setStateSMSCode.value = ERROR
                    } else {
                        _setStateSMSCode.value = USUAL
                        handlerError(error, exceptionStrategy)
                    }

                    if (_setStateUI.value != NOW_TIMER) _stateAction.value = ProgressButton.State.Enable
                })
        } else {
            _setStateSMSCode.value = USUAL
        }
    }

    fun requestSMSCode() {
        // onFinish re-enables the button whatever the outcome, while failures are reported as a
        // snack bar.
        doQuery(
            query = authInteractor.loginByPhoneV3(phoneNumber),
            exceptionStrategy = ErrorSnackBar,
            false,
            onLoading = {
                _stateAction.value = ProgressButton.State.Progress
            },
            onFinish = {
                _stateAction.value = ProgressButton.State.Enable
            },
            resultSuccess = {
                if (it.error != null) {
                    // An error reply shows a snack and leaves the screen rather than staying on
                    // it.
                    stateBase.value = ShowSnackError(it.error!!)
                    navigateUp()
                } else {
                    // Later setSMSCode calls send the new sticker, and the countdown restarts from
                    // the new ttl.
                    data = it
                    initTimer()
                }
            })
    }

    enum class State {
        NOW_TIMER,
        ALLOW_GET_SMS
    }

    private fun initTimer() {
        // Each unit of ttl is one tick of the second-based interval below.
        val timerPeriod = data.payload!!.ttl
        // take(ttl) with map ttl − i − 1 counts down. For ttl 90 the first value, 89, arrives
        // after one second and the last is 0, so the countdown ends after 90 seconds.
        Observable.interval(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .take(timerPeriod.toLong())
                .map { i -> timerPeriod - i - 1 }
                .subscribe(object : Observer<Long> {
                    override fun onSubscribe(disposable: Disposable) {
                        compositeDisposable.add(disposable)
                    }

                    override fun onNext(time: Long) {
                        _setStateUI.value = NOW_TIMER
                        // At zero the label drops the time part.
                        if (time < 1)
                            _setTextTimer.value = "Получить код повторно"
                        else {
                            // Single-digit seconds are padded by hand: 7 gives "0:07".
                            if (time < 10) {
                                _setTextTimer.value = "Получить код повторно: 0:0$time"
                            } else {
                                // Minutes and zero-padded seconds: 75 gives "1:15" and 62 gives
                                // "1:02".
                                val second = (time % 60).toInt()
                                _setTextTimer.value = "Получить код повторно: " + (time / 60) + ":" + if (second < 10) "0$second" else "$second"
                            }
                        }
                    }

                    override fun onError(e: Throwable) {}

                    // After the last tick the resend state is published and the button is enabled.
                    override fun onComplete() {
                        _setStateUI.value = ALLOW_GET_SMS
                        _stateAction.value = ProgressButton.State.Enable
                    }
                })
    }
}
