/*
 * Holds the incoming-call screen's state. It turns the ringing sound on at creation, hides the
 * toolbar and bottom bar, and turns the sound off when declined or cleared. Call data arrives
 * through one of two getDataFromPush overloads. A CallModel is wrapped at once, while a
 * PushTypeCallId starts a fetch through callInteractor whose success fills data and the
 * caller-name and avatar LiveData. Both overloads cancel the matching notification first.
 * toMainActivity reads data, so it relies on one of these having assigned it.
 */
package com.melrovio.ru.features.incomingCall

import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.melrovio.data.utils.GenerateUrlImage
import com.melrovio.domain.iRepositories.entity.CallModel
import com.melrovio.domain.iRepositories.entity.TypeConsultation
import com.melrovio.domain.iRepositories.entity.UserType
import com.melrovio.domain.interactors.contract.ICallInteractor
import com.melrovio.ru.App
import com.melrovio.ru.activities.BaseActivity
import com.melrovio.ru.base.BaseViewModel
import com.melrovio.ru.base.navigation.DataNavigation
import com.melrovio.ru.base.navigation.NavigationBuilder
import com.melrovio.ru.base.toolbar.ToolbarBuilder
import com.melrovio.ru.features.catalog.entity.PushType
import com.melrovio.ru.features.catalog.entity.PushTypeCallData
import com.melrovio.ru.features.catalog.entity.PushTypeCallId

class IncomingCallViewModel(
    application: Application,
    val callInteractor: ICallInteractor
) : BaseViewModel(application) {

    /**
     * Touches only inherited state, which the superclass constructor has already set. The private
     * LiveData below are initialized afterwards, in declaration order.
     */
    init {
        stateSoundIncomingCall.value = StateSoundIncomingCall.On
        stateToolbar.value = ToolbarBuilder.newBuilder().isShown(false).build()
        stateBottomBar.value = NavigationBuilder.newBuilder().isShown(false).build()
    }

    private val _setUserUrlAvatar: MutableLiveData<String> = MutableLiveData()
    val setUserUrlAvatar: LiveData<String> get() = _setUserUrlAvatar

    private val _setUserFullName: MutableLiveData<String> = MutableLiveData()
    val setUserFullName: LiveData<String> get() = _setUserFullName

    /**
     * Set by either overload; for the id path, only after the query succeeds. Reading it earlier
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var data: PushTypeCallData
    /**
     * Kept in a field so the asynchronous success callback can build PushTypeCallData with the id
     * that came from the push.
     */
    private var notificationId: Int = 0

    /**
     * Stops the ringing when the view model is destroyed, even if the user never pressed decline.
     */
    override fun onCleared() {
        super.onCleared()
        stateSoundIncomingCall.value = StateSoundIncomingCall.Off
    }

    fun toCancelCall() {
        stateSoundIncomingCall.value = StateSoundIncomingCall.Off
        stateBase.value = StateBase.FinishApp
    }

    /**
     * Builds an intent for the main activity from the stored push data and sends it. The
     * navigation list is chosen by whether the current user is a consultant.
     */
    fun toMainActivity() {
        BaseActivity.getIntentMainFromPush(
            getApplication(),
            data as PushType,
            1,
            DataNavigation(
                if (App.get().userType.isConsultant()) {
                    DataNavigation.getConsultantNavigationList()
                } else {
                    DataNavigation.getSimpleUserNavigationList()
                }
            )
        ).send()
    }

    /**
     * Only data is assigned here, so setUserFullName and setUserUrlAvatar emit nothing on this
     * path.
     */
    fun getDataFromPush(model: CallModel) {
        // TODO: пока что id нотфикации будет прикрепляться как 1
        notificationId = 1
        cancelNotification(notificationId)

        data =
            PushTypeCallData(
                data = model,
                _notificationId = notificationId
            )
    }

    fun getDataFromPush(model: PushTypeCallId) {
        // Here the id comes from the push itself, so the matching notification is cancelled; data
        // is set once the call info has loaded.
        notificationId = model.notificationId
        cancelNotification(notificationId)
        Log.d("IncomingCall", "getDataFromPush(model: PushTypeCallId)")
        getCallInfo(model.callId)
    }

    private fun getCallInfo(callId: String) {
        // Failures go to the error screen and a progress indicator is requested. On success, data
        // is replaced before the UI values are chosen.
        doQuery(
            query = callInteractor.getCall(callId),
            exceptionStrategy = ExceptionStrategy.ErrorScreen,
            isRequestProgress = true,
            resultSuccess = {
                data = PushTypeCallData(
                    data = it,
                    _notificationId = notificationId
                )

                when (it.consultation.type) {
                    TypeConsultation.PRIVATE -> {
                        // For example, a SIMPLE user sees "Оператор" plus the consultant's name.
                        // Any other user sees the client, so client id 42 gives "ID: 42".
                        if (it.userState == UserType.SIMPLE) {
                            _setUserUrlAvatar.value = GenerateUrlImage.getPhoto(it.consultant.id)
                            _setUserFullName.value = "Оператор ${it.consultant.fullName}"
                        } else {
                            _setUserUrlAvatar.value = GenerateUrlImage.getPhoto(it.client.id)
                            _setUserFullName.value = "ID: ${it.client.id}"
                        }
                    }
                    TypeConsultation.GROUP -> {
                        // Only the subcategory name is shown; no avatar is emitted for group
                        // calls.
                        _setUserFullName.value = it.consultation.subcategory.name
                    }
                    else -> {
                        // data has already been assigned, but the screen is closed with no name
                        // shown.
                        stateBase.value = StateBase.ToFinish
                    }
                }
            }
        )
    }

    private fun cancelNotification(notificationId: Int) {
        val nMgr = getApplication<Application>().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // NotificationManager.cancel does nothing if no notification with this id is showing.
        nMgr.cancel(notificationId)
    }
}
