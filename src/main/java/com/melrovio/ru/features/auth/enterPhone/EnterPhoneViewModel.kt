/*
 * Runs the phone-entry step of login. Setup shows the toolbar and hides the bottom bar. setPhone
 * turns the action button on once the typed number is as long as the selected country's raw mask.
 * loginByPhone sends the number with its country code through doQuery, tying the button to loading
 * and finish. It then either reports an error or opens the SMS screen. setPhone must run before
 * loginByPhone, since the lateinit phone field throws if it is read unset.
 */
package com.melrovio.ru.features.auth.enterPhone

import android.app.Application
import android.util.Log
import androidx.core.os.bundleOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.melrovio.domain.interactors.contract.IAuthInteractor
import com.melrovio.ru.R
import com.melrovio.ru.base.BaseViewModel
import com.melrovio.ru.base.navigation.NavigationBuilder
import com.melrovio.ru.base.toolbar.ToolbarBuilder
import com.melrovio.ru.base.views.ProgressButton
import com.melrovio.ru.features.auth.model.Country
import com.melrovio.ru.utils.SingleLiveEvent
import com.melrovio.ru.utils.getString

class EnterPhoneViewModel(
    application: Application,
    private val authInteractor: IAuthInteractor,
) : BaseViewModel(application) {

    //------------------------------ value ------------------------------x
    private val _errorHappen: SingleLiveEvent<Void> = SingleLiveEvent()
    /**
     * Drives the ProgressButton: Disable until the number is long enough, Progress while the
     * request runs, Enable after it finishes.
     */
    private val _stateAction: SingleLiveEvent<ProgressButton.State> = SingleLiveEvent()
    /**
     * Starts at RUSSIA, so the non-null reads in setPhone and loginByPhone have a value unless
     * something else sets null.
     */
    val _country = MutableLiveData(Country.RUSSIA)

    //------------------------------ Live Data ------------------------------x
    val errorHappen: LiveData<Void> = _errorHappen
    val stateAction: LiveData<ProgressButton.State> = _stateAction
    val country: LiveData<Country> = _country

    //------------------------------ field ------------------------------x
    private lateinit var phone: String

//------------------------------ init ------------------------------x

    init {
        // No number has been typed yet, so the button starts disabled.
        _stateAction.value = ProgressButton.State.Disable
        stateToolbar.value= ToolbarBuilder
            .newBuilder()
            .setTitle("Номер телефона")
            .isShown(true)
            .hasNavigationIcon(true)
            .hasDebugMenu(true)
            .setRoundedCorners(true)
            .build()
        stateBottomBar.value=NavigationBuilder
            .newBuilder()
            .isShown(false)
            .build()
    }
//------------------------------ on event ------------------------------x

    fun setPhone(value: String) {
        // The selected country's mask defines when a number counts as complete.
        val country = _country.value!!

        // Assigning here is what makes the lateinit field readable in loginByPhone.
        this.phone = value

        // Only lengths are compared. With a 10-character rawMask, a 9-character value disables the
        // button, and 10 or more enables it.
        if (value.length < country.rawMask.length) {
            _stateAction.value = ProgressButton.State.Disable
        } else {
            _stateAction.value = ProgressButton.State.Enable
        }
    }

    //------------------------------ work ------------------------------x

    fun loginByPhone() {
        val countryCode = country.value!!.code
        // This local shadows the field and is the string both sent and forwarded. For example,
        // code +7 and 9001234567 give "+7 9001234567".
        val phone = "$countryCode $phone"

        val observable = authInteractor.loginByPhoneV3(phone)
        val exceptionStrategy: ExceptionStrategy = ExceptionStrategy.ErrorSnackBar

        doQuery(
            observable,
            exceptionStrategy,
            false,
            resultSuccess = {

                if (it.error != null) {
                    // An error inside a successful response fires errorHappen, just as a request
                    // failure does.
                    _errorHappen.call()
                    // When result equals 9, a fixed message replaces the server's error text.
                    // Otherwise it.error is shown.
                    stateBase.value= StateBase.ShowSnackError(
                        if (it.result==9) "Невозможно отправить уведомление на устройство. " +
                                "Отсутствуют активные сессии" else it.error!!
                    )
                } else {
                    // The SMS screen gets the whole response and the prefixed phone, under keys
                    // read from string resources.
                    navigateTo(
                        R.id.ToEnterSMSFragment, bundleOf(
                            getString(R.string.auth_data_to_login) to it,
                            getString(R.string.auth_data_phone_number) to phone
                        )
                    )
                }
            },
            resultError = { it, strategy ->
                _errorHappen.call()
                handlerError(it, strategy)
            },
            onLoading = {
                _stateAction.value = ProgressButton.State.Progress
            },
            onFinish = {
                _stateAction.value = ProgressButton.State.Enable
            },
        )

    }

    //------------------------------ life viewmodel cycle ------------------------------x

    override fun onCleared() {
        super.onCleared()
        Log.d("ViewModelLifecycle", "EnterPhoneViewModel::onCleared()")
    }

    //------------------------------ navigation ------------------------------x
    fun goToWeb() {
        // Opens the user agreement screen with a fixed document address under the WEB_URL key.
        navigateTo(
            R.id.ToUserAgreement,
            bundleOf("WEB_URL" to "https://consultations-app.example/consultations/app-page/user_agreement_29_11_2023.pdf")
        )
    }

    fun navigateToChooseCountry() {
        // Passes only the current country's icon resource, which is null when no country is set.
        navigateTo(
            R.id.ToChooseCountryFragment, bundleOf(
                getString(R.string.enter_phone_selected_country) to _country.value?.iconResource
            )
        )
    }

}
