/*
 * Base view model that screens extend. It turns work into one-shot LiveData commands for the host
 * screen, such as snacks, dialogs, navigation and finishing, and it keeps overlay, toolbar and
 * bottom-bar state. Requests run through the doQuery overloads: they subscribe on io, deliver on
 * the main thread, drive the overlay and send failures to handlerError, and a 401 starts logout.
 * The last strategy-taking query is kept in currentQuery so that error overlays can retry it.
 * Calls go through the agora worker and the call interactor: timers poll incoming calls and
 * real-time status every 5 seconds, initIncomingCall decides which prompt to show, and leaving a
 * call leads to feedback depending on consultation type and ownership. A static map ties Koin
 * scope ids to their view models, so registerScope must run before onCleared for the scope to be
 * deleted.
 */
package com.melrovio.ru.base

import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.SurfaceView
import androidx.annotation.Keep
import androidx.annotation.StringRes
import androidx.core.content.FileProvider
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentResultListener
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.android.material.timepicker.MaterialTimePicker
import com.melrovio.data.local.ISharePrefs
import com.melrovio.domain.iRepositories.INotificationRepository
import com.melrovio.domain.iRepositories.INotificationSettingsRepository
import com.melrovio.domain.iRepositories.entity.CallInfoModel
import com.melrovio.domain.iRepositories.entity.CallModel
import com.melrovio.domain.iRepositories.entity.ItemCalendarModel
import com.melrovio.domain.iRepositories.entity.ItemMessageModel
import com.melrovio.domain.iRepositories.entity.MessageType
import com.melrovio.domain.iRepositories.entity.StateNotification
import com.melrovio.domain.iRepositories.entity.TypeConsultation
import com.melrovio.domain.interactors.contract.IAuthInteractor
import com.melrovio.domain.interactors.contract.ICallInteractor
import com.melrovio.domain.interactors.contract.IChatsInteractor
import com.melrovio.domain.interactors.contract.IConsultantInteractor
import com.melrovio.domain.interactors.contract.IConsultationsInteractor
import com.melrovio.domain.interactors.contract.IRtStatusInteractor
import com.melrovio.domain.interactors.contract.ISplashInteractor
import com.melrovio.domain.utils.agora.AgoraCallback
import com.melrovio.domain.utils.agora.BaseTypeCall
import com.melrovio.domain.utils.agora.IAgoraWorker
import com.melrovio.domain.utils.agora.InfoCall
import com.melrovio.domain.utils.agora.TypeRegular
import com.melrovio.domain.utils.agora.TypeStreamAudience
import com.melrovio.domain.utils.agora.TypeStreamBroadcaster
import com.melrovio.domain.utils.chat.Actions
import com.melrovio.ru.App
import com.melrovio.ru.R
import com.melrovio.ru.base.bundle.StateBundle
import com.melrovio.ru.base.dialog.AlertDialogBuilder
import com.melrovio.ru.base.navigation.CustomBundle
import com.melrovio.ru.base.navigation.DataNavigation
import com.melrovio.ru.base.navigation.KeyBundle
import com.melrovio.ru.base.navigation.NavigationBuilder
import com.melrovio.ru.base.navigation.ScreenTransition
import com.melrovio.ru.base.navigation.ScreenTransitionNew
import com.melrovio.ru.base.overlap.OverlapView
import com.melrovio.ru.base.overlap.OverlapViewData
import com.melrovio.ru.base.toolbar.ToolbarBuilder
import com.melrovio.ru.base.views.ProgressButton
import com.melrovio.ru.features.catalog.entity.PushType
import com.melrovio.ru.features.catalog.entity.PushTypeCallData
import com.melrovio.ru.features.catalog.entity.PushTypeDeeplinkData
import com.melrovio.ru.features.createConsultation.entity.DataCreateConsultation
import com.melrovio.ru.features.createConsultation.entity.IsContinuation
import com.melrovio.ru.features.createConsultation.entity.IsNotContinuation
import com.melrovio.ru.features.createConsultation.entity.PrivateCreateConsultation
import com.melrovio.ru.features.main.entity.TypeDeepLink
import com.melrovio.ru.utils.DebugMenuManager
import com.melrovio.ru.utils.SingleLiveEvent
import com.melrovio.ru.utils.getString
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Action
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.io.IOException
import java.net.ConnectException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.Calendar
import java.util.concurrent.TimeUnit
import javax.net.ssl.SSLException
import javax.net.ssl.SSLHandshakeException
import javax.net.ssl.SSLProtocolException
import kotlin.random.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okio.Source
import okio.buffer
import okio.sink
import okio.source
import org.json.JSONObject
import org.koin.android.ext.android.getKoin
import org.koin.java.KoinJavaComponent
import retrofit2.HttpException

/**
 * Also implements the StateBundle and FragmentResultListener hooks with empty defaults, so a
 * subclass overrides only initWithBundle or onFragmentResult when it needs them.
 */
open class BaseViewModel(application: Application) : AndroidViewModel(application), StateBundle, FragmentResultListener {

    /**
     * Screen-level commands are sent as events; several can be posted back to back, as
     * actionsByChat does with SetNewMessages followed by ShowSnackOk.
     */
    val stateBase = SingleLiveEvent<StateBase>()
    val stateIncomingCall = SingleLiveEvent<StateIncomingCall>()
    val setAnalyticEvent = SingleLiveEvent<AnalyticEvent>()
    val stateSoundIncomingCall = SingleLiveEvent<StateSoundIncomingCall>()
    /**
     * This is plain MutableLiveData, unlike the event fields, so the last overlay (progress,
     * content or an error screen) is kept and handed to any observer that subscribes later.
     */
    val overlapViewState = MutableLiveData<OverlapViewData>()
    val navigateToScreen = SingleLiveEvent<ScreenTransition>()
    /**
     * The emitted Int has no meaning in this class; navigateUp() posts a random number only to
     * produce an emission.
     */
    val navigateUp = SingleLiveEvent<Int>()
    val copyTextToClipboard = SingleLiveEvent<CopyToClipboardClass>()
    val vibrateShort = SingleLiveEvent<Void>()
    /**
     * Toolbar and bottom-bar builders are also plain LiveData, so a recreated view gets the last
     * configuration again on observing.
     */
    val stateToolbar = MutableLiveData<ToolbarBuilder>()
    val stateBottomBar = MutableLiveData<NavigationBuilder>()

    /**
     * Resolved from Koin eagerly at construction, unlike the lazy dependencies below, so its flags
     * can be read from the first call onward.
     */
    val debugMenuManager: DebugMenuManager = KoinJavaComponent.getKoin().get()

    /**
     * Holds every subscription made through doQuery and is cleared in onCleared, so no query
     * callback reaches this view model after it is gone.
     */
    protected val compositeDisposable = CompositeDisposable()


    /*DI*/

    private val sharePrefs: ISharePrefs by lazy { KoinJavaComponent.getKoin().get<ISharePrefs>() }
    /**
     * Each of these dependencies is resolved from the global Koin container on first use, not at
     * construction.
     */
    private val callInteractor: ICallInteractor by lazy { KoinJavaComponent.getKoin().get<ICallInteractor>() }
    /**
     * Null when the ENABLE_CALL_FEATURE debug flag is off at first access, and the value then
     * stays fixed for this instance. The call methods below dereference it with !!, so they
     * require the flag to be on; navigateToCall checks the flag before touching it. It is open so
     * a subclass can supply its own worker.
     */
    internal open val agoraWorker: IAgoraWorker? by lazy {
        if (debugMenuManager.getFlag(DebugMenuManager.DebugOptions.ENABLE_CALL_FEATURE))
            KoinJavaComponent.getKoin().get<IAgoraWorker>()
        else
            null
    }
    private val consultantInteractor: IConsultantInteractor by lazy { KoinJavaComponent.getKoin().get<IConsultantInteractor>() }
    private val chatInteractor: IChatsInteractor by lazy { KoinJavaComponent.getKoin().get<IChatsInteractor>() }
    private val consultationInteractor: IConsultationsInteractor by lazy { KoinJavaComponent.getKoin().get<IConsultationsInteractor>() }
    private val repoNotification: INotificationRepository by lazy { KoinJavaComponent.getKoin().get<INotificationRepository>() }
    private val rtStatusInteractor: IRtStatusInteractor by lazy { KoinJavaComponent.getKoin().get<IRtStatusInteractor>() }
    private val repoNotificationSettings: INotificationSettingsRepository by lazy { KoinJavaComponent.getKoin().get<INotificationSettingsRepository>() }
    private val splashInteractor: ISplashInteractor by lazy { KoinJavaComponent.getKoin().get<ISplashInteractor>() }
    private val authInteractor: IAuthInteractor by lazy { KoinJavaComponent.getKoin().get<IAuthInteractor>() }

    /*DI*/

    /*Call*/
    private val timerGetIncomingCall = CompositeDisposable()
    /**
     * Both polling timers live in their own containers, so stopTimerIncomingCall and
     * stopTimerRtStatus clear only their timer and leave the queries in compositeDisposable
     * running.
     */
    private val timerSetRtStatus = CompositeDisposable()
    /*Call*/
    private var scopeId: String? = null
    /**
     * The last chain built by a strategy-taking doQuery overload, already wrapped with its overlay
     * and callback handling. doQuery(ProgressButton?) subscribes it, and the retry buttons on
     * error overlays subscribe it again, so a retry repeats the most recent such query.
     */
    private var currentQuery: Observable<Any>? = null
    /*Chat*/

    var actionsByChat: Actions =  object : Actions() {

        // Most message types only raise the new-messages marker, and only when the message's wbpId
        // differs from currentWbpId. MESSAGE and FILE also post a snack with the text,
        // CONSULTATION_REQUEST_EXPIRED raises the marker without the wbpId check, and NONE is
        // ignored. The handler is a var so a screen can swap it; the listener in
        // tryToConnectSocketChat reads it for each message, so a swap also applies to a live
        // connection.
        override fun onResult(message: ItemMessageModel) {
            when (message.type) {
                MessageType.MESSAGE -> {
                    if (message.wbpId != message.currentWbpId) {
                        stateBase.value = StateBase.SetNewMessages(true)
                        // Posted right after SetNewMessages, so the observer receives both as
                        // separate events.
                        stateBase.value = StateBase.ShowSnackOk(message.text, "Новое сообщение")
                    }
                }
                MessageType.NONE -> {}
                MessageType.FILE -> {
                    if (message.wbpId != message.currentWbpId) {
                        stateBase.value = StateBase.SetNewMessages(true)
                        stateBase.value = StateBase.ShowSnackOk(message.text, "Новый файл")
                    }
                }
                MessageType.CONSULTATION_REQUEST -> {
                    if (message.wbpId != message.currentWbpId) {
                        stateBase.value = StateBase.SetNewMessages(true)
                    }
                }

                MessageType.CONSULTATION_REQUEST_ACCEPTED -> {
                    if (message.wbpId != message.currentWbpId) {
                        stateBase.value = StateBase.SetNewMessages(true)
                    }
                }

                MessageType.CONSULTATION_REQUEST_PAY -> {
                    if (message.wbpId != message.currentWbpId) {
                        stateBase.value = StateBase.SetNewMessages(true)
                    }
                }

                MessageType.CONSULTATION_REQUEST_REJECTED -> {
                    if (message.wbpId != message.currentWbpId) {
                        stateBase.value = StateBase.SetNewMessages(true)
                    }
                }

                MessageType.CONSULTATION_REQUEST_EXPIRED -> {
                    // The only type here that raises the marker without comparing wbpId with
                    // currentWbpId.
                    stateBase.value = StateBase.SetNewMessages(true)
                }

                MessageType.CONSULTATION_REQUEST_PAY_EXPIRED -> {
                    if (message.wbpId != message.currentWbpId) {
                        stateBase.value = StateBase.SetNewMessages(true)
                    }
                }

                MessageType.CONSULTATION_CANCEL -> {
                    if (message.wbpId != message.currentWbpId) {
                        stateBase.value = StateBase.SetNewMessages(true)
                    }
                }

                MessageType.NEW_DISTRIBUTED_DIALOG -> {
                    if (message.wbpId != message.currentWbpId) {
                        stateBase.value = StateBase.SetNewMessages(true)
                    }
                }

                MessageType.DIALOG_SUBJECT_CHANGED -> {
                    if (message.wbpId != message.currentWbpId) {
                        stateBase.value = StateBase.SetNewMessages(true)
                    }
                }

                else -> {
                    if (message.wbpId != message.currentWbpId) {
                        stateBase.value = StateBase.SetNewMessages(true)
                    }

                }
            }
        }

    }

    /*Chat*/

    companion object {
        /**
         * Shared by all instances: it maps a Koin scope id to the view models currently registered
         * under it, so the scope is deleted only when the last of them is cleared.
         */
        private val scopeIdsMap = mutableMapOf<String, Set<BaseViewModel>>()
    }

    /**
     * Order matters here. This instance is first removed from scopeIdsMap, and the Koin scope is
     * deleted only if no view model remains under the id; unregisterScope drops an emptied entry,
     * so the lookup then returns null. Without an earlier registerScope call nothing is deleted.
     */
    override fun onCleared() {
        scopeId?.let { scopeId ->
            unregisterScope(scopeId)
            val scopes = scopeIdsMap[scopeId]
            if (scopes.isNullOrEmpty()) {
                getApplication<Application>().getKoin().deleteScope(scopeId)
            }
        }
        // Disposes all doQuery subscriptions. The polling timers are held in their own containers
        // and are cleared only by stopTimerIncomingCall and stopTimerRtStatus.
        compositeDisposable.clear()
        super.onCleared()
    }

    @Keep
    open fun onPause() {
    }

    @Keep
    open fun onResume() {
    }

    @Keep
    open fun onViewCreated() {
    }

    /*Chat*/

    fun tryToConnectSocketChat() {
        // Runs on the IO dispatcher. It first tries the channel, then connects with a listener
        // that forwards each message to whatever actionsByChat holds at that moment.
        viewModelScope.launch(Dispatchers.IO) {
            chatInteractor.tryConnectToChannel()
            chatInteractor.connectToChannel(object : Actions() {
                override fun onResult(message: ItemMessageModel) {
                    actionsByChat.onResult(message)
                }
            })
        }
    }

    /*Chat*/

    fun checkNewNotifications() {
        // Requests only notifications in the NEW state and posts their count as
        // SetNewNotification; a failure brings up the full-screen error overlay.
        doQuery(repoNotification.getUserNotifications(state = StateNotification.NEW), ExceptionStrategy.ErrorScreen, resultSuccess = { notification ->
            stateBase.value = StateBase.SetNewNotification(notification.size)
        })
    }

    fun fetchInfoConsultation() {

        // Needs an active call whose type carries a consultation with an id, since each !! throws
        // otherwise. On success the fetched consultation info becomes the worker's member info;
        // errors show a snack.
        doQuery(consultationInteractor.getInfo(agoraWorker!!.getInfoCall()?.typeCall?._consultation?.id!!), ExceptionStrategy.ErrorSnackBar, resultSuccess = { data ->
            agoraWorker!!.setMembersInfo(data)
        })

    }

    fun openLinkInBrowser(context: Context, url: String) {
        val changedUrl = url.replace("https", "https-custom")
        val browserIntent = Intent(Intent.ACTION_VIEW)
        browserIntent.data = Uri.parse(changedUrl)
        browserIntent.setDataAndType(Uri.parse(changedUrl), "text/html")
        browserIntent.addCategory(Intent.CATEGORY_BROWSABLE)
        // NEW_TASK lets the intent start from a Context that is not an Activity; CLEAR_TASK clears
        // that task first.
        browserIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        browserIntent.data = Uri.parse(url.replace("https-custom", "https"))
        context.startActivity(browserIntent)
    }

    fun openAppOrPlayStore(context: Context, packageName: String) {
        val packageManager = context.packageManager

        // getPackageInfo throws NameNotFoundException when the package is not installed, and that
        // exception, not a null value, selects the store fallback below.
        try {
            // get an installed package
            packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES)

            // An installed package with no launcher entry makes getLaunchIntentForPackage return
            // null, and a snack error is shown instead.
            val appIntent = packageManager.getLaunchIntentForPackage(packageName)
            appIntent?.let { intent ->
                context.startActivity(intent)

            } ?: run {

                stateBase.value = StateBase.ShowSnackError("Не удалось открыть приложение Acme")

            }

        } catch (e: PackageManager.NameNotFoundException) {

            // create intent to launch Play Store
            val playIntent = Intent(
                Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=$packageName")
            )

            // Launch Play Store using given intent
            context.startActivity(playIntent)
        }
    }

    /**
     * Hands the view to the worker for the given user's video; this requires the call feature to
     * be on.
     */
    fun toAttachSurfaceView(surfaceView : SurfaceView, userId : Int) {
        agoraWorker!!.toAttachSurfaceView(surfaceView, userId)
    }

    /**
     * With no active call the screen just finishes. Regular and broadcaster calls are ended on the
     * server first and cancelled locally only once the server answers (doOnNext), with a progress
     * overlay shown. An audience member cancels locally without a request, and any other call type
     * does nothing.
     */
    fun endCall() {
        val infoCall = agoraWorker!!.getInfoCall()
        if (infoCall == null) {
            stateBase.value = StateBase.ToFinish
        } else {
            val type = infoCall.typeCall
            if (type is TypeRegular) {
                doQuery(callInteractor.endCall(type.callId).doOnNext {
                    agoraWorker!!.cancelCall()
                }, ExceptionStrategy.ErrorScreen, true)
            } else if (type is TypeStreamAudience) {
                agoraWorker!!.cancelCall()
            } else if (type is TypeStreamBroadcaster) {
                doQuery(callInteractor.endCall(type.callId).doOnNext {
                    agoraWorker!!.cancelCall()
                }, ExceptionStrategy.ErrorScreen, true)
            }
        }
    }

    /**
     * Uses the passed call info or, when that is null, the worker's current call; with neither,
     * the screen finishes with a snack. The consultation data built here describes a new,
     * non-continuation consultation with the same subject, subcategory and consultant.
     */
    fun navigateToLeaveFeedback(data : InfoCall?) {
        val dataInfoCall = data ?: agoraWorker!!.getInfoCall()
        if (dataInfoCall == null) {
            stateBase.value = StateBase.ToFinish
            showSnackError("Звонок завершен")
        } else {
            toCancelConsultation(
                dataInfoCall,
                DataCreateConsultation(
                    dataInfoCall.typeCall._consultation.consultantSubjectId,
                    dataInfoCall.typeCall._consultation.subcategory.name,
                    dataInfoCall.typeCall._consultant.id,
                    PrivateCreateConsultation(IsNotContinuation())
                )
            )

        }
    }

    /**
     * Chooses the exit path from consultation type and ownership. A private owner goes to the
     * feedback screen, while a private guest gets a snack and the screen finishes. Group and
     * stream owners first mark the consultation done on the server, and only on success cancel the
     * call and open feedback; group and stream guests open feedback directly. UNKNOWN does
     * nothing.
     */
    private fun toCancelConsultation(data : InfoCall, dataCreateConsultation: DataCreateConsultation) {
        fun navigateToFeedbackFragment(call: InfoCall, consultation : DataCreateConsultation) {
            // Both values go into one bundle under keys read from string resources, so the
            // feedback screen must read the same keys.
            this.navigateTo(R.id.ToCreateFeedbackFragment, bundleOf(getString(R.string.create_feedback_data) to call, getString(R.string.create_feedback_create_consultation) to consultation))
        }

        fun markConsultationAsDone(call: InfoCall) {
            // Runs with a progress overlay and the error-screen strategy, and the call stays up if
            // the request fails. The feedback data is rebuilt from the call instead of taken from
            // the caller's argument.
            doQuery(consultationInteractor.markConsultationAsDone(call.typeCall._consultation.id), ExceptionStrategy.ErrorScreen, isRequestProgress = true, resultSuccess = {
                agoraWorker!!.cancelCall()
                navigateToFeedbackFragment(call, DataCreateConsultation(
                    call.typeCall._consultation.consultantSubjectId,
                    call.typeCall._consultation.subcategory.name,
                    call.typeCall._consultant.id,
                    PrivateCreateConsultation(IsNotContinuation())))
            })
        }

        when (data.typeCall._consultation.type) {
            TypeConsultation.PRIVATE -> {
                if (data.typeCall._isConsultationOwner) {
                    navigateToFeedbackFragment(data, dataCreateConsultation)
                }
                else {
                    stateBase.value = StateBase.ShowSnackOk("Вы вышли из консультации")
                    stateBase.value = StateBase.ToFinish
                }
            }
            TypeConsultation.GROUP -> {
                if (data.typeCall._isConsultationOwner) {
                    markConsultationAsDone(data)
                }
                else {
                    navigateToFeedbackFragment(data, dataCreateConsultation)
                }
            }
            TypeConsultation.STREAM -> {
                if (data.typeCall._isConsultationOwner) {
                    markConsultationAsDone(data)
                }
                else {
                    navigateToFeedbackFragment(data, dataCreateConsultation)
                }
            }
            TypeConsultation.UNKNOWN -> {}
        }
    }

    /**
     * Acts only for regular calls that still have a matching entry in the locally cached
     * incoming-call list; otherwise nothing happens. It shows a confirm dialog, and confirming
     * keeps the call minimized and opens the continuation screen.
     */
    fun toConsultationContinuation() {
        val dataInfoCall = agoraWorker!!.getInfoCall()
        if (dataInfoCall != null) {
            val type = dataInfoCall.typeCall
            if (type != null) {
                if (type is TypeRegular) {
                    val dataModel = callInteractor.getIncomingCallLocal().find { it.id == type.callId }
                    if (dataModel != null) {
                        stateBase.value = StateBase.ShowAlertDialog(AlertDialogBuilder.newBuilder()
                            .setTitle("Продлить консультацию?")
                            .setMessage("Консультация завершится менее чем через 10 минут")
                            .setPositiveButtonText("Продлить")
                            .setNegativeButtonText("Отмена")
                            .setPositiveButtonClickListener {
                                agoraWorker!!.setShowMinimizeCalling(true)
                                // IsContinuation carries the index of the current consultation's
                                // end time.
                                navigateTo(R.id.ToConsultationContinuation,
                                bundleOf(getString(R.string.create_consultation_subject) to DataCreateConsultation(
                                    dataModel.consultation.consultantSubjectId,
                                    dataModel.consultation.subcategory.name,
                                    dataModel.consultant.id,
                                    PrivateCreateConsultation(IsContinuation(dataModel.consultation.time.timeEnd.index))
                                ))
                            )
                        }
                        .build())
                    }
                }
            }
        }
    }

    /**
     * Acts only for regular and broadcaster calls. If the call is gone from the local list, a
     * snack is shown and the screen finishes. If it is listed and marked as a continuation, a
     * fresh token is requested and passed to the worker; a listed non-continuation call is left as
     * it is.
     */
    fun doUpdateAgoraToken() {
        fun errorWhenUpdateToken(callId: String) {
            val dataModel = callInteractor.getIncomingCallLocal().find { it.id == callId }
            if (dataModel == null) {
                showSnackError("Звонок завершен. Обновление токена неудачно")
                stateBase.value = StateBase.ToFinish
            } else if (dataModel.consultation.isContinuation) {
                doQuery(callInteractor.updateAgoraToken(callId).doOnNext { agoraWorker!!.setNewToken(it) }, ExceptionStrategy.ErrorSnackBar)
            }
        }

        val dataInfoCall = agoraWorker!!.getInfoCall()
        if (dataInfoCall != null) {
            val type = dataInfoCall.typeCall
            if (type != null) {
                if (type is TypeRegular) {
                    errorWhenUpdateToken(type.callId)
                } else if (type is TypeStreamBroadcaster) {
                    errorWhenUpdateToken(type.callId)
                }
            }
        }
    }

    /**
     * Tells the worker whether this consultation can be extended. Only a private consultation that
     * the user owns, in a regular call found in the local list, is checked against the
     * consultant's free intervals; a non-regular type or a missing info call sends nothing, and
     * every other regular case reports false at once.
     */
    fun toCheckPossibleContinuationConsultation() {
        val dataInfoCall = agoraWorker!!.getInfoCall()
        if (dataInfoCall != null) {
            val type = dataInfoCall.typeCall
            if (type != null) {
                if (type is TypeRegular) {
                    (callInteractor.getIncomingCallLocal().find { it.id == type.callId })?.let {
                        if (it.consultation.type == TypeConsultation.PRIVATE && it.isConsultationOwner) {
                            val timeConsultation = it.consultation.time
                            // Takes the first calendar day in list order that is dated after
                            // today's midnight (hour and minute zeroed) and looks for an interval
                            // whose begin and end indices are each one past the consultation's.
                            // For example, a consultation with begin 4 and end 5 needs an interval
                            // from 5 to 6. No such day, or a day with no intervals, gives false.
                            val baseFiltered: (List<ItemCalendarModel>) -> Boolean = baseFiltered@{ calendar ->
                                val todayCalendar: Calendar = Calendar.getInstance()
                                todayCalendar.set(Calendar.HOUR_OF_DAY, 0)
                                todayCalendar.set(Calendar.MINUTE, 0)
                                val todayWithZeroTime = todayCalendar.time
                                calendar.filter { it.date.after(todayWithZeroTime) }.firstOrNull()?.intervals?.let {
                                    if (it.isEmpty()) {
                                        false
                                    } else {
                                        it.any { item ->
                                            item.timeBegin.index == (timeConsultation.timeBegin.index + 1) && item.timeEnd.index == (timeConsultation.timeEnd.index + 1)
                                        }
                                    }
                                } ?: false
                            }
                            // Uses the overload without a strategy, so if the request fails
                            // nothing is shown and the worker receives no answer.
                            doQuery(consultantInteractor.getCalendarFreeIntervals(it.consultant.id), resultSuccess = { calendar ->
                                agoraWorker!!.stateContinuationConsultation(baseFiltered.invoke(calendar))
                            })
                            // Returns here so the false below is not sent before the request
                            // answers.
                            return
                        }
                    }
                    agoraWorker!!.stateContinuationConsultation(false)
                }
            }
        }
    }

    fun startTimerIncomingCall() {
        // Ticks every 5 seconds. Each tick refreshes the local incoming-call list and then
        // re-evaluates it in initIncomingCall. Every call to this method adds another timer, and
        // stopTimerIncomingCall clears all of them.
        timerGetIncomingCall.add(Observable.interval(5, TimeUnit.SECONDS).subscribe {
            // The debug flag skips the tick's work but keeps the timer running.
            if (debugMenuManager.getFlag(DebugMenuManager.DebugOptions.STOP_SPAM_INCOMING_CALL)) return@subscribe
            doQuery(callInteractor.updateIncomingCallLocal(), resultSuccess = { initIncomingCall() })
        })
    }

    fun stopTimerIncomingCall() {
        timerGetIncomingCall.clear()
    }

    fun startTimerRtStatus() {
        // Only consultants report a real-time status; for other users no timer starts.
        if(App.get().userType.isConsultant()) {
            timerSetRtStatus.add(Observable.interval(5, TimeUnit.SECONDS).subscribe {
                if (debugMenuManager.getFlag(DebugMenuManager.DebugOptions.STOP_SPAM_RT_STATUS)) return@subscribe
                doQuery(rtStatusInteractor.setRtStatus())
            })
        }
    }

    fun stopTimerRtStatus() {
        timerSetRtStatus.clear()
    }

    fun setAgoraCallbackMinimizeCall(agoraCallback: AgoraCallback) {
        // Acts only while a call is running and its minimized view is shown. The callback is then
        // attached and the worker is asked for its current state right afterwards.
        if (agoraWorker!!.isCallingNow() && agoraWorker!!.isShowMinimizeCalling()) {
            agoraWorker!!.setAgoraCallback(agoraCallback)
            agoraWorker!!.getCurrentStatePlot()
        }
    }

    /*Call*/

    /*Update*/

    private val _showSoftUpdate: SingleLiveEvent<Void?> = SingleLiveEvent<Void?>()
    /**
     * Read-only view of the soft-update event fired by showUpdateAlert.
     */
    val showSoftUpdate: LiveData<Void?> = _showSoftUpdate

    /*Update*/

    open fun handleOnBackPressed() {
        // The default back action finishes the screen; subclasses override it for other behaviour.
        stateBase.value = StateBase.ToFinish
    }

    override fun initWithBundle(value: Bundle) {
        //override if need
    }

    override fun onFragmentResult(requestKey: String, result: Bundle) {
        // override if need
    }

    /**
     * prefix is appended to the target name in copyFile, type is the MIME type, and defaultViewer
     * is a string resource.
     */
    enum class TypeOpenFile(val prefix : String, val type : String, @StringRes val defaultViewer : Int) {
        PDF_FROM_ASSETS(".pdf", "application/pdf", R.string.package_name_pdf_viewer)
    }

    enum class FileName(val url : String) {
        OFFER("https://consultations-app-stage.example/consultations/app-page/Offer.pdf"),
        TERMS_OF_CONDITIONS("https://consultations-app-stage.example/consultations/app-page/TermsOfConditions.pdf")
    }

    class CopyToClipboardClass(val message : String, val toast : String?)

    /**
     * action and label default to null when an event omits them.
     */
    enum class AnalyticEvent(val value : String, val action : String? = null, val label : String? = null) {
        AUTHORIZATION_FAILED("user", "authorization", "authorization_failed"),
        AUTHORIZATION_SUCCESS("user", "authorization", "authorization_success"),
        USER_DETAILED_OPEN("user", "user_detailed", "user_detailed_open"),
        CALL_FAILED("call", "call_detailed", "call_failed"),
        CALL_SUCCESS("call", "call_detailed", "call_success")
    }

    /**
     * Commands that the hosting screen carries out; for the snack variants, title defaults to an
     * empty string.
     */
    sealed class StateBase {
        class ShowSnackOk(val message : String, val title : String = "") : StateBase()
        class ShowSnackError(val message : String, val title : String = "") : StateBase()
        class ShowSnackWarning(val message: String, val title : String = "") : StateBase()
        class OpenUrl(val url : String) : StateBase()
        class OpenPdfByUrl(val url : String) : StateBase()
        class OpenFile(val filePath : Uri, val typeAction : TypeOpenFile) : StateBase()
        class ShareText(val message : String) : StateBase()
        object ToFinish : StateBase()
        object FinishApp : StateBase()
        object ToInitialActivity : StateBase()
        object RestartApplication : StateBase()
        class ToMainActivity(val dataNavigation : DataNavigation) : StateBase()
        class ShowAlertDialog(val dialogData : AlertDialogBuilder) : StateBase()
        class SetNewMessages(val value : Boolean) : StateBase()
        class SetNewNotification(val count : Int) : StateBase()
        class ShowTimePicker(val materialTimePicker: MaterialTimePicker) : StateBase()
        class RequestPermissions(val callback : PermissionFragment.RequestPermissions, val list : List<PermissionFragment.PermissionType>) : StateBase()
        /**
         * key is an Int here, unlike the String requestKey received in onFragmentResult.
         */
        class SetFragmentResult(val key : Int, val bundle: Bundle) : StateBase()
    }

    sealed class StateSoundIncomingCall {
        object On : StateSoundIncomingCall()
        object Off : StateSoundIncomingCall()
    }

    sealed class StateIncomingCall {
        /**
         * toConnect creates the call on the server and, on success, opens the call screen (built
         * in initIncomingCall).
         */
        class Show(val data: CallModel, val toConnect : () -> Unit) : StateIncomingCall()
        object Hide : StateIncomingCall()
    }

    /**
     * Rebuilds the incoming-call prompt from the local call list. The current call's id comes from
     * the worker. If that call is listed, its members refresh the worker. The prompt is hidden
     * when no other call is listed, or when the current call is listed and a call is running.
     * Example: with list [A, B] and current A, a running call hides the prompt, otherwise B is
     * shown.
     */
    internal fun initIncomingCall() {
        val dataLocal = callInteractor.getIncomingCallLocal()
        val idCurrentCall = getCallIdFromInfoCall(agoraWorker!!.getInfoCall())
        val currentCall = dataLocal.find { it.id == idCurrentCall }
        if (currentCall != null) {
            agoraWorker!!.setMembersInfo(currentCall.members)
        }
        // The first listed call whose id differs from the current one; when no call is current,
        // every id differs and the first entry is chosen.
        val newCall = dataLocal.find { it.id != idCurrentCall }
        if (currentCall != null && (newCall == null || agoraWorker!!.isCallingNow())) {
            stateIncomingCall.value = StateIncomingCall.Hide
            return
        }
        if (newCall == null) {
            stateIncomingCall.value = StateIncomingCall.Hide
            return
        }
        val typeCall = createTypeCall(newCall)
        // toConnect runs only when the user accepts, and typeCall is computed now from the listed
        // call data.
        stateIncomingCall.value = StateIncomingCall.Show(newCall, {
            createCallByCallId(newCall.id) { callInfo ->
                navigateToCall(dataCall = InfoCall(callInfo, typeCall))
            }
        })
    }

    /**
     * Returns the id only for a regular call; any other type, or no call, gives an empty string.
     */
    private fun getCallIdFromInfoCall(infoCall: InfoCall?): String {
        val type = infoCall?.typeCall
        return if (type is TypeRegular) {
            type.callId
        } else {
            ""
        }
    }

    /**
     * Only the owner of a STREAM consultation becomes a broadcaster. Every other combination,
     * stream guests included, becomes TypeRegular, so this method never yields TypeStreamAudience.
     */
    private fun createTypeCall(dataSource : CallModel) : BaseTypeCall = if (dataSource.isConsultationOwner && dataSource.consultation.type == TypeConsultation.STREAM)
            TypeStreamBroadcaster(dataSource.id, dataSource.consultation, dataSource.consultant, dataSource.isConsultationOwner) else TypeRegular(dataSource.id, dataSource.consultation, dataSource.consultant, dataSource.isConsultationOwner)

    /**
     * Copies the asset into the cache and posts its content Uri. Any failure, whether opening the
     * asset, copying it or building the Uri, ends in a snack and no OpenFile event.
     */
    protected fun openFile(nameSource : String, nameTarget : String, typeAction : TypeOpenFile) {
        try {
            copyFile(nameTarget, typeAction, getApplication<Application>().resources.assets.open(nameSource).source()).let {
                stateBase.value = StateBase.OpenFile(it, typeAction)
            }
        } catch (ex : Exception) {
            showSnackError("Не удалось открыть файл")
        }
    }

    @Throws(IOException::class)
    private fun copyFile(
        nameTarget: String,
        typeAction: TypeOpenFile,
        source: Source
    ) : Uri {
        // Files go into the app cache; an existing file with the same name is overwritten, because
        // a File sink from okio truncates by default.
        val destDir = getApplication<Application>().cacheDir
        destDir.mkdirs()
        val destFile = File(destDir, nameTarget + typeAction.prefix)

        // use closes the sink even if writeAll throws, and the IOException then reaches the catch
        // in openFile.
        destFile.sink().buffer().use { sink ->
            sink.writeAll(source)
            sink.flush()
        }

        // The authority is the package name, so a FileProvider must be declared with that
        // authority and a path that covers cacheDir; otherwise getUriForFile throws
        // IllegalArgumentException.
        val fileUri = FileProvider.getUriForFile(
            getApplication(),
            getApplication<Application>().packageName,
            destFile
        )

        return fileUri
    }

    /**
     * doOnHasNoUpdate runs only when the check reports no update. Because resultError is empty, a
     * failed check shows nothing and doOnHasNoUpdate does not run, though a 401 still triggers
     * logout inside doQuery.
     */
    protected fun checkUpdate(doOnHasNoUpdate : () -> Unit) {
        doQuery(splashInteractor.checkAppUpdate("140"), ExceptionStrategy.ErrorSnackBar,
            resultSuccess = { model ->
                if (model.hasUpdate)
                    showUpdateAlert(model.hasForceUpdate, model.whatsNew)
                else
                    doOnHasNoUpdate.invoke()
            },
            resultError = { _, _ -> })
    }

    /**
     * A forced update opens the hard-update screen every time. A soft update fires showSoftUpdate
     * only while App's isUpdateAlreadyRequested is false and then sets that flag, so later checks
     * stay quiet as long as it remains set.
     */
    private fun showUpdateAlert(hasForceUpdates : Boolean, whatsNew : String) {
        when {
            hasForceUpdates -> navigateTo(ScreenTransitionNew(R.id.HardUpdateFragment))
            !hasForceUpdates -> {
                val alreadyRequested = App.get().isUpdateAlreadyRequested
                if(alreadyRequested) return
                App.get().isUpdateAlreadyRequested = true
                _showSoftUpdate.call()
            }
        }
    }

    /**
     * Main query helper. On subscribe it shows progress when isRequestProgress is set and calls
     * onLoading. On each item it restores content when isRequestShowContent is set, then calls
     * resultSuccess and onFinish. On error it first runs the 401 logout check, then resultError
     * (handlerError by default) and onFinish. onFinish runs once per item, so a query that
     * completes without items never calls it.
     */
    protected fun <T> doQuery(
        query: Observable<T>,
        exceptionStrategy: ExceptionStrategy,
        isRequestProgress: Boolean = false,
        isRequestShowContent: Boolean = true,
        resultSuccess: (T) -> Unit = {},
        resultError: (Throwable, ExceptionStrategy) -> Unit = { e, strategy -> handlerError(e, strategy) },
        onLoading: () -> Unit = {},
        onFinish: () -> Unit = {}
    ) {
        currentQuery = query.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                if (isRequestProgress) {
                    overlapViewState.value = OverlapViewData(OverlapView.Type.PROGRESS)
                }
                onLoading.invoke()
            }
            .doOnNext {
                if (isRequestShowContent) {
                    overlapViewState.value = OverlapViewData(OverlapView.Type.SHOW_CONTENT)
                }
                resultSuccess.invoke(it)
                onFinish.invoke()
            }
            .doOnError {
                tryLogout(it)
                if (isRequestShowContent) {
                    overlapViewState.value = OverlapViewData(OverlapView.Type.SHOW_CONTENT)
                }
                resultError.invoke(it, exceptionStrategy)
                onFinish.invoke()
            }
            .flatMap { Observable.just(Any()) }
        // Subscribes the chain just stored in currentQuery into compositeDisposable, so the
        // assignment above must come first. The flatMap maps every item to Any so that a query of
        // any type fits currentQuery.
        doQuery(null)
    }

    /**
     * Completable version of the same flow. Here content is always restored on completion and on
     * error, and the chain is turned into an Observable so it too can sit in currentQuery and be
     * retried.
     */
    protected fun doQuery(
        query: Completable,
        exceptionStrategy: ExceptionStrategy,
        isRequestProgress: Boolean = false,
        resultSuccess: () -> Unit = {},
        resultError: (Throwable, ExceptionStrategy) -> Unit = { e, strategy -> handlerError(e, strategy) },
        onLoading: () -> Unit = {},
        onFinish: () -> Unit = {}
    ) {
        currentQuery = query.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                if (isRequestProgress) {
                    overlapViewState.value = OverlapViewData(OverlapView.Type.PROGRESS)
                }
                onLoading.invoke()
            }
            .doOnComplete {
                overlapViewState.value = OverlapViewData(OverlapView.Type.SHOW_CONTENT)
                resultSuccess.invoke()
                onFinish.invoke()
            }
            .doOnError {
                tryLogout(it)
                overlapViewState.value = OverlapViewData(OverlapView.Type.SHOW_CONTENT)
                resultError.invoke(it, exceptionStrategy)
                onFinish.invoke()
            }
            .toObservable()
        doQuery(null)
    }

    /** The chained form the screens call on their queries: `query.doQuery(strategy, progress, onSuccess = …)`. */
    protected fun <T> Observable<T>.doQuery(
        strategy: ExceptionStrategy,
        isRequestProgress: Boolean,
        onSuccess: (T) -> Unit = {},
        onError: (Throwable, ExceptionStrategy) -> Unit = { e, s -> handlerError(e, s) },
        onStart: () -> Unit = {},
        onComplete: () -> Unit = {}
    ) = this@BaseViewModel.doQuery(this, strategy, isRequestProgress, true, onSuccess, onError, onStart, onComplete)

    /**
     * Lightweight overload for background requests. It shows no overlay, does not touch
     * currentQuery, runs no 401 logout and has no default error handling; errors reach only
     * onError, and the empty error consumer in subscribe keeps them from reaching RxJava's global
     * handler.
     */
    protected fun <T> doQuery(
        query: Observable<T>,
        resultSuccess: (T) -> Unit = {},
        onLoading: () -> Unit = {},
        onFinish: () -> Unit = {},
        onError: (Throwable) -> Unit = {}
    ) {
        compositeDisposable.add(query.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { onLoading.invoke() }
            .doOnNext {
                resultSuccess.invoke(it)
                onFinish.invoke()
            }
            .doOnError {
                onError.invoke(it)
                onFinish.invoke()
            }
            .flatMap { Observable.just(Any()) }
            .subscribe({ }, { }))
    }

    /**
     * Completable version of the lightweight overload; onFinish runs after either outcome.
     */
    protected fun doQuery(
        query: Completable,
        resultSuccess: () -> Unit = {},
        onLoading: () -> Unit = {},
        onFinish: () -> Unit = {},
        onError: (Throwable) -> Unit = {}
    ) {
        compositeDisposable.add(query.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { onLoading.invoke() }
            .doOnComplete {
                resultSuccess.invoke()
                onFinish.invoke()
            }
            .doOnError {
                onError.invoke(it)
                onFinish.invoke()
            }
            .subscribe(Action { }, { }))
    }

    /**
     * Each snack helper has two overloads that post to stateBase; the Int versions resolve the
     * string resource first.
     */
    protected fun showSnackOk(successMessage : String) = run {
        stateBase.value = StateBase.ShowSnackOk(successMessage)
    }

    protected fun showSnackOk(@StringRes successMessage : Int) = run {
        stateBase.value = StateBase.ShowSnackOk(getString(successMessage))
    }

    protected fun showSnackError(errorMessage : String) = run {
        stateBase.value = StateBase.ShowSnackError(errorMessage)
    }

    protected fun showSnackError(@StringRes errorMessage : Int) = run {
        stateBase.value = StateBase.ShowSnackError(getString(errorMessage))
    }

    fun navigateTo(screenId : Int, bundle: Bundle? = null) {
        navigateToScreen.value = ScreenTransition(screenId, bundle)
    }

    protected fun navigateTo(screenData : ScreenTransition) {
        navigateToScreen.value = screenData
    }

    fun navigateUp() {
        // Only the emission matters; a new random value is posted on each call.
        navigateUp.value = Random.nextInt()
    }

    fun navigateTo(screenData : ScreenTransitionNew) {
        // Each CustomBundle becomes a bundle entry keyed by the enum name of its KeyBundle, so the
        // target screen reads keys such as CALL_TITLE. screenId must be non-null.
        val bundle = bundleOf(*screenData.data.map { it.key.name to it.value }.toTypedArray())
        navigateToScreen.value = ScreenTransition(screenData.screenId!!, bundle)
    }

    /**
     * Checks the debug flag before touching agoraWorker, so with the feature off it returns with a
     * warning without dereferencing the null worker. A call already running, when not reopened
     * from the minimized view, also gives a warning. Otherwise it opens the call screen with the
     * title and optional call data and stops incoming-call polling, which is not restarted here.
     */
    fun navigateToCall(title: String = "", isFromMinimizeCall: Boolean = false, dataCall: InfoCall? = null) {
        if (!debugMenuManager.getFlag(DebugMenuManager.DebugOptions.ENABLE_CALL_FEATURE)) {
            stateBase.value = StateBase.ShowSnackWarning("Call feature DISABLED")
            return
        }
        if (agoraWorker!!.isCallingNow() && !isFromMinimizeCall) {
            stateBase.value = StateBase.ShowSnackWarning("У Вас уже есть активная консультация")
        } else {
            val listSend = mutableListOf<CustomBundle>()
            listSend.add(CustomBundle(KeyBundle.CALL_TITLE, title))
            dataCall?.let {
                listSend.add(CustomBundle(KeyBundle.CALL_DATA, dataCall))
            }
            navigateTo(ScreenTransitionNew(R.id.CallStartFragment, listSend))
            stopTimerIncomingCall()
        }
    }

    /**
     * Uses a progress overlay and snack errors; the callback receives the created call info.
     */
    fun createCallByCallId(callId : String, toResultSuccess : (CallInfoModel) -> Unit) {
        doQuery(callInteractor.createCall(callId), ExceptionStrategy.ErrorSnackBar, isRequestProgress = true, resultSuccess = { toResultSuccess.invoke(it) })
    }

    /**
     * Same as createCallByCallId, but without a progress overlay.
     */
    fun createCallByConsultationId(consultationId : String, toResultSuccess : (CallInfoModel) -> Unit) {
        doQuery(consultationInteractor.getTokenByConsultation(consultationId), ExceptionStrategy.ErrorSnackBar, resultSuccess = { toResultSuccess.invoke(it) })
    }

    /**
     * Adds this instance to the set for the id, and the set ignores a second registration of the
     * same instance. Each instance remembers only the last id it registered under.
     */
    fun registerScope(scopeId: String) {
        this.scopeId = scopeId
        scopeIdsMap[scopeId] = scopeIdsMap[scopeId].orEmpty() + this
    }

    /**
     * Maps an error to the UI by exception type and strategy. Connection and SSL failures give a
     * no-connection snack or the failed-connection overlay, timeouts give a server-unavailable
     * snack or the failed-server overlay, and HTTP errors with a body are handled below. Anything
     * else posts a snack with the exception message whatever the strategy.
     */
    fun handlerError(e : Throwable, strategy: ExceptionStrategy) {
        when {
            e is UnknownHostException || e is ConnectException || e is SSLHandshakeException || e is SSLException || e is SSLProtocolException || e is SocketException -> {
                when (strategy) {
                    is ExceptionStrategy.ErrorSnackBar -> {
                        stateBase.value = StateBase.ShowSnackError("Нет соединения")
                    }
                    is ExceptionStrategy.ErrorScreen -> {
                        initOverlapFailedConnection(e.localizedMessage ?: e.stackTraceToString())
                    }
                }
            }
            e is SocketTimeoutException -> {
                when (strategy) {
                    is ExceptionStrategy.ErrorSnackBar -> {
                        stateBase.value = StateBase.ShowSnackError("Сервер временно недоступен")
                    }
                    is ExceptionStrategy.ErrorScreen -> {
                        initOverlapFailedServer()
                    }
                }
            }
            else -> {
                if (e is HttpException && e.response()?.errorBody() != null) {
                    when (strategy) {
                        is ExceptionStrategy.ErrorSnackBar  -> {
                            // For the snack strategy the error body is parsed as JSON. A null or
                            // missing description gives the rate-limit text for 429 and the
                            // server-unavailable text otherwise. A description array is joined, so
                            // ["a","b"] becomes "a, b", and an empty array gives the input-error
                            // text.
                            val additionalMessage = e.response()?.errorBody()?.string()
                            val jsonObjError = JSONObject(additionalMessage!!)
                            val descriptionMessage = if (jsonObjError.isNull("description")) {
                                if (e.code() == 429) {
                                    "Превышен лимит запросов"
                                } else {
                                    "Сервер временно недоступен"
                                }
                            } else {
                                val jsonArray = jsonObjError.getJSONArray("description")
                                val strings = mutableListOf<String>()
                                for (i in 0 until jsonArray.length()) {
                                    strings.add(jsonArray.getString(i))
                                }
                                if (strings.isEmpty()) {
                                    "Ошибка входных данных"
                                } else {
                                    strings.joinToString(", ")
                                }
                            }
                            stateBase.value = StateBase.ShowSnackError(descriptionMessage)
                        }
                        is ExceptionStrategy.ErrorScreen -> {
                            // The error screen chooses by status code: 403 posts the not-employee
                            // snack rather than an overlay, 429 shows the too-many-requests
                            // overlay, and any other code shows the failed-server overlay.
                            if (e.code() == 403) {
                                initOverlapUserNotEmployee()
                            } else if (e.code() == 429) {
                                initOverlapTooManyRequests()
                            } else {
                                initOverlapFailedServer()
                            }
                        }
                    }
                }
                else {
                    // Also reached by an HttpException that has no error body; checkNotNull throws
                    // IllegalStateException when the exception has no message.
                    stateBase.value = StateBase.ShowSnackError(checkNotNull(e.message))
                }
            }
        }
    }

    /**
     * Clears the push token in the background, then logs out on the server behind a progress
     * overlay. Only after that succeeds are the three stored keys removed, zipped together, and
     * the app sent to the initial activity; a failure just restores the content. Both server
     * requests use the lightweight overloads, which never call tryLogout, so a 401 here does not
     * start another logout.
     */
    fun logout() {
        doQuery(repoNotificationSettings.deletePushToken(), onError = { })
        doQuery(authInteractor.logoutV3(), onLoading = {
            overlapViewState.value = OverlapViewData(OverlapView.Type.PROGRESS)
        }, resultSuccess = {
            val token = sharePrefs.removeKey(ISharePrefs.Keys.WB_TOKEN)
            val validationKey = sharePrefs.removeKey(ISharePrefs.Keys.WBX_VALIDATION_KEY)
            val refresh = sharePrefs.removeKey(ISharePrefs.Keys.WBX_REFRESH)
            doQuery(Observable.zip(
                token,
                validationKey,
                refresh
            ) { _, _, _ -> true }, ExceptionStrategy.ErrorScreen, isRequestProgress = true, resultSuccess = {
                stateBase.value = StateBase.ToInitialActivity
            })
        }, onError = {
            overlapViewState.value = OverlapViewData(OverlapView.Type.SHOW_CONTENT)
        })
    }

    /**
     * Null is ignored. A call push creates the call and opens the call screen with a type from
     * createTypeCall, while a deeplink push is matched by substring in navigateByDeepLinkData.
     */
    fun navigateByDeepLink(value : PushType?) {
        if (value != null) {
            when (value) {
                is PushTypeCallData -> {
                    createCallByCallId(value.data.id) { callInfo ->
                        navigateToCall(dataCall = InfoCall(callInfo, createTypeCall(value.data)))
                    }
                }
                is PushTypeDeeplinkData -> {
                    navigateByDeepLinkData(value.data)
                }
            }
        }
    }

    private fun navigateByDeepLinkData(data : String) {
        // Matching is by substring, so the first matching type in this order wins.
        if (data.contains(TypeDeepLink.PROFILE.value)) {
            this.navigateTo(R.id.ToProfileConsultantFragment)
        }
        else if (data.contains(TypeDeepLink.CLOSED_DIALOGS.value)) {
        }
    }

    /**
     * Runs in the strategy overloads' error path before any other handling; a 401 starts logout,
     * and resultError still runs afterwards.
     */
    private fun tryLogout(error : Throwable) {
        if (error is HttpException) {
            if (error.code() == 401) {
                logout()
            }
        }
    }

    /**
     * Subscribes currentQuery into compositeDisposable and does nothing before any strategy query
     * has been built. With a button, the button shows Progress while the query runs and returns to
     * Enable when it ends either way. Each call runs the whole chain again, callbacks and overlay
     * updates included.
     */
    @Keep
    internal fun doQuery(progressButton: ProgressButton?) {
        currentQuery?.let { query ->
            val request = progressButton?.let {
                query.doOnSubscribe { progressButton.state = ProgressButton.State.Progress }
                    .doAfterTerminate { progressButton.state = ProgressButton.State.Enable }
            } ?: query
            compositeDisposable.add(request.subscribe({}, {}))
        }
    }

    /**
     * The overlay's action button runs the last stored query again, using itself as the progress
     * button.
     */
    private fun initOverlapFailedServer() {
        overlapViewState.value = OverlapViewData(OverlapView.Type.FAILED_SERVER) {
            it.findViewById<ProgressButton>(R.id.pbAction).setOnClickListener { progressButton ->
                doQuery(progressButton as ProgressButton)
            }
        }
    }

    private fun initOverlapTooManyRequests() {
        overlapViewState.value = OverlapViewData(OverlapView.Type.TOO_MANY_REQUESTS) {
            it.findViewById<ProgressButton>(R.id.pbAction).setOnClickListener { progressButton ->
                doQuery(progressButton as ProgressButton)
            }
        }
    }

    /**
     * Despite the overlap name, this posts a snack with a title, not an overlay.
     */
    private fun initOverlapUserNotEmployee() {
        stateBase.value = StateBase.ShowSnackError("Мы не обнаружили вас в списке работников Acme, обратитесь по месту оформления", "Не удалось войти")
    }

    /**
     * Here the action button logs out instead of retrying.
     */
    protected fun initOverlapUserIsBlocked() {
        overlapViewState.value = OverlapViewData(OverlapView.Type.USER_IS_BLOCKED) {
            it.findViewById<ProgressButton>(R.id.pbAction).setOnClickListener {
                logout()
            }
        }
    }

    private fun initOverlapFailedConnection(msg : String) {
        overlapViewState.value = OverlapViewData(OverlapView.Type.FAILED_CONNECTION) {
            it.findViewById<ProgressButton>(R.id.pbAction).setOnClickListener { progressButton ->
                doQuery(progressButton as ProgressButton)
            }
        }
    }

    /**
     * Removes this instance from the id's set and drops the entry when none remain, which is what
     * lets onCleared delete the Koin scope.
     */
    private fun unregisterScope(scopeId: String) {
        val scopes = (scopeIdsMap[scopeId] ?: emptySet()) - this
        if (scopes.isEmpty()) {
            scopeIdsMap.remove(scopeId)
        } else {
            scopeIdsMap[scopeId] = scopes
        }
    }

    /**
     * Chooses how handlerError shows a failure: ErrorScreen replaces the content with an overlay,
     * while ErrorSnackBar keeps the content and posts a snack.
     */
    sealed class ExceptionStrategy {
        object ErrorScreen : ExceptionStrategy()
        object ErrorSnackBar : ExceptionStrategy()
    }
}
