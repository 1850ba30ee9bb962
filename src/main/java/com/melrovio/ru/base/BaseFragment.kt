/*
 * Serves as the base for the app's screens. It wraps each inflated layout in a FrameLayout root so
 * overlay views can be stacked above the content. It turns the view model's LiveData streams into
 * UI work such as notifications, dialogs, navigation, toolbar and bottom bar setup, badges and
 * outgoing intents, and passes lifecycle events to the view model. The order matters: onCreate
 * hands over the arguments, registers the speech launcher, fragment-result listeners and the back
 * callback. onViewCreated starts the base observers before the subclass observers and
 * vm.onViewCreated. onResume starts timers and call callbacks, and onPause stops the timers. The
 * container, blockBackPressing and badgeDrawable fields carry state between these steps.
 */
package com.melrovio.ru.base

import android.app.Activity.RESULT_OK
import android.content.ActivityNotFoundException
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.speech.RecognizerIntent
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.Space
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.CallSuper
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.core.view.get
import androidx.fragment.app.Fragment
import androidx.fragment.app.clearFragmentResultListener
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.LiveData
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.Navigation.findNavController
import androidx.navigation.Navigator
import com.google.android.material.badge.BadgeDrawable
import com.google.android.material.badge.BadgeUtils
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.timepicker.MaterialTimePicker
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.melrovio.domain.utils.agora.ReasonCancelCall
import com.melrovio.ru.App
import com.melrovio.ru.R
import com.melrovio.ru.activities.BaseActivity
import com.melrovio.ru.activities.MainActivity
import com.melrovio.ru.activities.MainSharedViewModel
import com.melrovio.ru.base.BaseViewModel.StateBase
import com.melrovio.ru.base.BaseViewModel.TypeOpenFile
import com.melrovio.ru.base.dialog.AlertDialogBuilder
import com.melrovio.ru.base.fragmentResultListener.FragmentResultListener
import com.melrovio.ru.base.navigation.NavigationBuilder
import com.melrovio.ru.base.overlap.OverlapContainer
import com.melrovio.ru.base.overlap.OverlapView
import com.melrovio.ru.base.toolbar.ToolbarBuilder
import com.melrovio.ru.di.ScopeInfo
import com.melrovio.ru.features.cabinet.CabinetFragment
import com.melrovio.ru.features.call.start.CallStartFragment
import com.melrovio.ru.features.call.start.CallStartViewModel
import com.melrovio.ru.features.feedback.createDialog.CreateDialogFeedbackFragment
import com.melrovio.ru.features.feedback.createPast.CreatePastFeedbackFragment
import com.melrovio.ru.features.incomingCall.IncomingCallFragment
import com.melrovio.ru.features.incomingCall.IncomingCallViewModel
import com.melrovio.ru.features.updateRequired.SoftUpdateDialog
import com.melrovio.ru.utils.DebugMenuManager
import com.melrovio.ru.utils.DebugMenuManager.DebugOptions
import com.melrovio.ru.utils.InAppNotificationManager
import com.melrovio.ru.utils.copyToClipboard
import com.melrovio.ru.utils.dpToPixSize
import com.melrovio.ru.utils.hideSoftInput
import com.melrovio.ru.utils.putScopeInfo
import com.melrovio.ru.utils.vibrateShort
import java.util.Locale
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel

/**
 * Subclasses supply vm and initCustomObservers. resId is the layout resource that onCreateView
 * inflates inside the root FrameLayout.
 */
abstract class BaseFragment<T : BaseViewModel>(
    val resId: Int,
    val scopeName: ScopeInfo? = null
) : PermissionFragment(), FragmentResultListener {

    /**
     * Must be usable by onCreate, because vm is read there as soon as arguments are present and is
     * captured by the back callback.
     */
    protected abstract val vm: T
    /**
     * Returns string resource ids used as request keys on childFragmentManager in onViewCreated.
     * The default empty list registers nothing.
     */
    override fun resIdsRequestKeyForViewPager(): List<Int> = emptyList()
    /**
     * Set to true only while a USER_NOT_EMPLOYEE overlay is shown, and reset to false on every
     * overlay state, so back presses are swallowed just for that overlay.
     */
    private var blockBackPressing: Boolean = false
    /**
     * Created in onCreate and added to the dispatcher in onViewCreated. It is removed when
     * StateBase.ToFinish arrives so the next back press skips vm.handleOnBackPressed.
     */
    private lateinit var onBackPressedCallback: OnBackPressedCallback
    /**
     * Called in onViewCreated after the base observers and before vm.onViewCreated, so subclass
     * LiveData observers exist before the view model reacts to view creation.
     */
    abstract fun initCustomObservers()
    /**
     * String resource ids whose strings become request keys for the fragment-result listeners
     * registered in onCreate. The default empty list registers none.
     */
    override fun resIdsRequestKey(): List<Int> = emptyList()
    /**
     * Resolved lazily through Koin on first use, which happens only when a snack event is
     * observed.
     */
    private val notificationManager: InAppNotificationManager by inject<InAppNotificationManager>()

    /**
     * Scoped to the host activity, so every fragment in that activity gets the same instance. It
     * is resolved lazily on first access.
     */
    private val _sharedMainViewModel: MainSharedViewModel by activityViewModel()

    /**
     * Any exception thrown while the delegate resolves yields null instead, so callers go through
     * ?. and skip their work.
     */
    protected fun getSharedMainViewModel(): MainSharedViewModel? {
        return try {
            _sharedMainViewModel
        } catch (e: Exception) {
            null
        }
    }

    /**
     * The root FrameLayout built in onCreateView. Overlay views are added to it and removed from
     * it by tag in the overlay observer.
     */
    private var container: FrameLayout? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // initWithBundle runs only when arguments were set; inside the block requireArguments
        // cannot throw.
        arguments?.let {
            vm.initWithBundle(requireArguments())
        }

        // Registered in onCreate, because activity-result launchers have to be registered before
        // the fragment reaches the started state.
        recognizeSpeechResultLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode == RESULT_OK) {
                    // A null result Intent or a missing extra becomes an empty list through
                    // orEmpty.
                    val res: List<String> = result.data?.getStringArrayListExtra(
                        RecognizerIntent.EXTRA_RESULTS
                    ).orEmpty()
                    // The first recognition candidate is the best one and is used, e.g. ["hello",
                    // "hallo"] gives "hello"; an empty or missing result list gives an
                    // empty string.
                    val recognizedSpeech = res.firstOrNull().orEmpty()
                    // Runs only for RESULT_OK, so a cancelled recognition never reaches
                    // onRecognizeSpeechResult.
                    onRecognizeSpeechResult(recognizedSpeech)
                }
            }

        // For each key, any earlier listener is cleared first and a fresh one is registered.
        // Results arrive at vm.onFragmentResult with the key string.
        resIdsRequestKey().forEach { requestKey ->
            clearFragmentResultListener(getString(requestKey))
            setFragmentResultListener(getString(requestKey)) { requestKey, result ->
                vm.onFragmentResult(requestKey, result)
            }
        }

        // The callback stays enabled even while blockBackPressing is true, so a blocked back press
        // is consumed and does nothing rather than falling through to the activity.
        onBackPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (!blockBackPressing) vm.handleOnBackPressed()
            }
        }
    }

    /**
     * Null until onCreate registers it, so promptSpeechInput does nothing before that point
     * because of ?.launch.
     */
    private var recognizeSpeechResultLauncher: ActivityResultLauncher<Intent>? = null


    /**
     * Returns a new FrameLayout rather than the layout itself, so overlays added later with
     * MATCH_PARENT params cover the whole screen content.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = FrameLayout(requireContext()).apply {
        // Stored so the overlay observer can find the root again. It is the same view that this
        // method returns.
        this@BaseFragment.container = this
        // Passing the parent with attachToRoot false gives the inflated view its layout params
        // without attaching it; addView then makes it the root's first child.
        addView(inflater.inflate(resId, container, false))
    }


    /**
     * Subclasses must call super, otherwise no base observers, child result listeners or back
     * callback are set up.
     */
    @CallSuper
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Closes any soft keyboard still open from the previous screen.
        view.hideSoftInput()
        // Base observers are attached before initCustomObservers and before vm.onViewCreated, so
        // events posted during vm.onViewCreated already have observers.
        initBaseObservers()
        initCustomObservers()
        vm.onViewCreated()
        // Called on every view creation, including after returning from the back stack.
        vm.tryToConnectSocketChat()

        // Results sent by child fragments, for example ViewPager pages, go to
        // childFragmentManager. These listeners are tied to viewLifecycleOwner, so they go away
        // with the view and are registered again on the next onViewCreated.
        resIdsRequestKeyForViewPager().forEach { requestKey ->
            childFragmentManager.clearFragmentResultListener(getString(requestKey))
            childFragmentManager.setFragmentResultListener(
                getString(requestKey),
                viewLifecycleOwner
            ) { key, result -> vm.onFragmentResult(key, result) }
        }

        // Bound to viewLifecycleOwner, so the dispatcher drops the callback when the view is
        // destroyed, and the same object is added again for each new view.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, onBackPressedCallback)
    }

    override fun onResume() {
        super.onResume()
        vm.onResume()
        // The incoming-call timer runs only with the call feature flag on, and never on the
        // incoming-call screen itself.
        if (vm !is IncomingCallViewModel && vm.debugMenuManager.getFlag(DebugMenuManager.DebugOptions.ENABLE_CALL_FEATURE)){
            vm.startTimerIncomingCall()
        }
        // 🔹 Если включён флаг в DebugMenu -> при наличии неоценённых обращений переходим к их оценке
        if (
            vm.debugMenuManager.getFlag(DebugMenuManager.DebugOptions.USE_OLD_STYLE_FEEDBACK_REQUEST)
            && this !is CreatePastFeedbackFragment
            && this !is CreateDialogFeedbackFragment
            && this !is CallStartFragment                                                   // Старт звонка
            && this !is IncomingCallFragment                                               // входящий звонок
        ) {

            // A null shared view model skips the check. Otherwise the lambda navigates to the
            // past-feedback screen when checkUnratedDialogs invokes it.
            getSharedMainViewModel()?.checkUnratedDialogs {
                navigateTo(R.id.ToPastFeedbackFragment)
            }
        }
        // Started on every resume and stopped in onPause, so the timer runs only while this screen
        // is in the foreground.
        vm.startTimerRtStatus()
        vm.checkNewNotifications()
        // Установка колбэков для свернутого звонка
        if (activity is MainActivity && vm !is CallStartViewModel && vm.debugMenuManager.getFlag(DebugMenuManager.DebugOptions.ENABLE_CALL_FEATURE)) {
            // The callbacks are registered only inside MainActivity, outside the call-start
            // screen, and with the call feature flag on. Each lambda forwards to this fragment's
            // view model.
            val minimizeCallCallback = (activity as MainActivity).initAgoraCallbackForMinimizeCall(
                toExpand = {
                    vm.navigateToCall(
                        isFromMinimizeCall = true // закрываем текущий экран
                    )
                },
                toCancel = { reasonClose ->
                    if (reasonClose == ReasonCancelCall.AGORA_TOKEN_EXPIRED) {
                        // Only AGORA_TOKEN_EXPIRED leads to the feedback screen; any other reason
                        // for closing does nothing here.
                        vm.navigateToLeaveFeedback(
                            data = null
                        )
                    }
                },
                toCheckPossibleContinuationConsultation = { vm.toCheckPossibleContinuationConsultation() },
                toConsultationContinuation = { vm.toConsultationContinuation() },
                updateAgoraToken = { vm.doUpdateAgoraToken() },
                toAttachSurfaceView = { surfaceView, uid ->
                    vm.toAttachSurfaceView(surfaceView, uid)
                }
            )
            // Handing the callback to the view model links the minimized call to whichever screen
            // resumed most recently.
            vm.setAgoraCallbackMinimizeCall(minimizeCallCallback)
        }
    }

    /**
     * Undoes onResume. stopTimerIncomingCall runs even when onResume skipped starting that timer.
     */
    override fun onPause() {
        super.onPause()
        vm.onPause()
        vm.stopTimerIncomingCall()
        vm.stopTimerRtStatus()
    }


    /**
     * Наблюдение на LiveData который расширением [observe] ставили на [viewLifecycleOwner]
     */
    protected fun <T> LiveData<T>.observe(observer: (T) -> Unit) {
        // Binding to viewLifecycleOwner stops delivery when the view is destroyed. Calling this
        // before onCreateView has returned a view throws, because the fragment has no view
        // lifecycle owner yet.
        observe(viewLifecycleOwner) {
            observer(it)
        }
    }

    /**
     * Both this function and the extension above compile to observe(LiveData, Function1) on the
     * JVM, so a different JVM name is needed to avoid a signature clash.
     */
    @JvmName("observeLiveData")
    protected fun <T> observe(liveData: LiveData<T>, observer: (T) -> Unit) = liveData.observe(observer)

    /**
     Здесь идет обсервинг переменных [BaseViewModel] и реализмзация в [Fragment].
     */
    private fun initBaseObservers() {
        // Dispatches every StateBase event to a matching UI action. Activity casts assume the host
        // is a BaseActivity.
        vm.stateBase.observe { event ->
            when (event) {
                is StateBase.ToMainActivity -> (activity as BaseActivity).toMainActivity(event.dataNavigation)
                is StateBase.ToFinish -> {
                    // The callback is removed first so that the dispatcher's onBackPressed reaches
                    // the remaining callbacks or the activity's default behaviour instead of
                    // looping back into vm.handleOnBackPressed.
                    onBackPressedCallback.remove()
                    activity?.onBackPressedDispatcher?.onBackPressed()
                }
                is StateBase.ShowSnackOk -> activity?.let {
                    // Skipped when the fragment has no activity, as are the two branches below.
                    notificationManager.showNotification(
                        it,
                        event.title,
                        event.message,
                        InAppNotificationManager.InAppNotificationType.Success
                    )
                }
                is StateBase.ShowSnackError -> activity?.let {
                    notificationManager.showNotification(
                        it,
                        event.title,
                        event.message,
                        InAppNotificationManager.InAppNotificationType.Error
                    )
                }
                is StateBase.ShowSnackWarning -> activity?.let {
                    notificationManager.showNotification(
                        it,
                        event.title,
                        event.message,
                        InAppNotificationManager.InAppNotificationType.Warning
                    )
                }
                is StateBase.ShowAlertDialog -> showAlertDialog(event.dialogData)
                is StateBase.ShowTimePicker -> showTimePicker(event.materialTimePicker)
                is StateBase.ShareText -> shareText(event.message)
                is StateBase.SetFragmentResult -> {
                    // The key is a string resource id. The result goes to the parent fragment
                    // manager, where listeners registered through resIdsRequestKey by another
                    // fragment can receive it.
                    setFragmentResult(getString(event.key), event.bundle)
                }
                is StateBase.OpenUrl -> openUrl(event.url)
                is StateBase.OpenPdfByUrl -> openPdfByUrl(event.url)
                is StateBase.RequestPermissions -> this@BaseFragment.requestPermissions(
                    event.callback,
                    event.list
                )
                is StateBase.OpenFile -> openFile(event.filePath, event.typeAction)
                is StateBase.SetNewNotification -> {
                    // For consultants the badge is drawn on the ibNotification button, and only
                    // inside CabinetFragment. For other users the count goes to MainActivity's
                    // bottom navigation badge.
                    if (App.get().userType.isConsultant()) {
                        if (this is CabinetFragment) {
                            view?.findViewById<ImageButton>(R.id.ibNotification)?.let { button ->
                                try {
                                    // The drawable is created once and reused, so detach removes
                                    // the same instance that attach added earlier.
                                    if (badgeDrawable == null) {
                                        badgeDrawable = BadgeDrawable.create(requireContext())
                                    }
                                    badgeDrawable?.let {
                                        // A count above zero attaches the badge; zero or a
                                        // negative count detaches it. For example, 3 shows it and
                                        // 0 hides it.
                                        if (event.count > 0) {
                                            BadgeUtils.attachBadgeDrawable(it, button)
                                        } else {
                                            BadgeUtils.detachBadgeDrawable(it, button)
                                        }
                                    }
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                    // Badge failures are reported to Crashlytics instead of
                                    // crashing the screen.
                                    FirebaseCrashlytics.getInstance().recordException(e)
                                }
                            }
                        }
                    } else if (activity is MainActivity) {
                        (activity as MainActivity).changeBadgeNotifications(event.count > 0)
                    }
                }

                is StateBase.FinishApp -> activity?.finishAndRemoveTask()
                is StateBase.SetNewMessages -> {
                    // Ignored when the host is not MainActivity.
                    if (activity is MainActivity) (activity as MainActivity).changeBadgeChat(
                        event.value
                    )
                }
                is StateBase.ToInitialActivity -> toInitialActivity()
                // Matched without is because RestartApplication is a single object rather than a
                // class with data.
                StateBase.RestartApplication -> restartApplication()
            }
        }

        // Casts the host to BaseActivity to show or hide the incoming-call UI.
        vm.stateIncomingCall.observe {
            when (it) {
                is BaseViewModel.StateIncomingCall.Show -> {
                    (activity as BaseActivity).showIncomingCall(it.data, it.toConnect)
                }
                is BaseViewModel.StateIncomingCall.Hide -> {
                    (activity as BaseActivity).hideIncomingCall()
                }
            }
        }


        // Every new state first removes any existing overlay, both from the root and from a tagged
        // OverlapContainer, so at most one overlay is present at a time.
        vm.overlapViewState.observe { overlapState ->
            container?.run { removeView(findViewWithTag("OverlapView")) }
            // findViewWithTag also checks descendants, so the OverlapContainer can sit anywhere
            // inside the inflated layout.
            container?.findViewWithTag<ViewGroup>("OverlapContainer")?.run {
                removeView(
                    findViewWithTag(
                        "OverlapView"
                    )
                )
            }
            // Reset before the early return, so SHOW_CONTENT always leaves back presses enabled.
            blockBackPressing = false
            // SHOW_CONTENT only clears overlays and adds nothing.
            if (overlapState.value == OverlapView.Type.SHOW_CONTENT) return@observe
            val overlapView = OverlapView(requireContext())
            // USER_NOT_EMPLOYEE also hides the toolbar's navigation icon and shadow and blocks the
            // back button.
            if (overlapState.value == OverlapView.Type.USER_NOT_EMPLOYEE) {
                vm.stateToolbar.value =
                    ToolbarBuilder.newBuilder().hasNavigationIcon(false).hasShadow(false)
                        .isShown(
                            true
                        ).build()
                overlapView.isFillViewport = true
                blockBackPressing = true
            }
            // Centered and matching the parent, so the overlay covers whatever it is added to.
            val layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            ).apply {
                gravity = Gravity.CENTER
            }
            val overlapContainer = container?.findViewWithTag<ViewGroup>("OverlapContainer")
            // This local shadows the field; this.container below still means the root FrameLayout.
            val container = overlapContainer as? OverlapContainer
            // The overlay goes into the tagged container when its isAlwaysUseContainer is true, or
            // when the type is none of FAILED_SERVER, FAILED_CONNECTION, PROGRESS or
            // USER_NOT_EMPLOYEE. Otherwise it goes on the root. For example, PROGRESS with
            // isAlwaysUseContainer false covers the whole root. If no tagged view exists, the root
            // is used either way.
            if (container?.isAlwaysUseContainer == true
                || !(overlapState.value == OverlapView.Type.FAILED_SERVER || overlapState.value == OverlapView.Type.FAILED_CONNECTION
                        || overlapState.value == OverlapView.Type.PROGRESS
                        || overlapState.value == OverlapView.Type.USER_NOT_EMPLOYEE)
            ) {
                (overlapContainer ?: this.container)?.addView(overlapView, layoutParams)
            } else this.container?.addView(overlapView, layoutParams)
            // Custom actions are assigned before setType, so they are already present when the
            // type is applied.
            overlapState.doCustomActions?.let { overlapView.doCustomActions = it }
            overlapView.setType(overlapState.value)
        }

        vm.setAnalyticEvent.observe {
            setAnalyticEvent(it)
        }

        vm.stateToolbar.observe {
            initToolbar(it)
        }

        vm.stateBottomBar.observe {
            initNavigationBar(it)
        }

        // A null screen is ignored. Otherwise the screen's bundle is copied into the navigation
        // bundle.
        vm.navigateToScreen.observe { screen ->
            screen?.let { navigateTo(it.screenId) { b -> it.bundle?.let(b::putAll) } }
        }

        // Goes up through navigateUp below, which logs rather than throws on
        // IllegalArgumentException.
        vm.navigateUp.observe {
            navigateUp()
        }

        // Forwards the on or off sound state to the host BaseActivity.
        vm.stateSoundIncomingCall.observe {
            when (it) {
                BaseViewModel.StateSoundIncomingCall.Off -> {
                    (activity as BaseActivity).setStateSoundIncomingCall(false)
                }
                BaseViewModel.StateSoundIncomingCall.On -> {
                    (activity as BaseActivity).setStateSoundIncomingCall(true)
                }
            }
        }

        vm.copyTextToClipboard.observe {
            // requireActivity throws if the event arrives while the fragment is detached.
            requireActivity().copyToClipboard(it.message, it.toast)
        }

        vm.vibrateShort.observe {
            requireContext().vibrateShort()
        }

        vm.showSoftUpdate.observe {
            // A new dialog is shown for each event, without a tag.
            SoftUpdateDialog().show(parentFragmentManager, null)
        }
    }

    /**
     * Created lazily by the SetNewNotification branch and kept for the fragment's lifetime.
     */
    private var badgeDrawable: BadgeDrawable? = null

    /** Функция инициализации Toolbar с конфигами которые там указаны */
    private fun initToolbar(stateToolbar: ToolbarBuilder) {
        // The lambda opens the debug menu when the activity invokes it. Without a BaseActivity
        // host, nothing is set up.
        if (activity is BaseActivity) (activity as BaseActivity).initToolbar(stateToolbar) {
            navigateTo(R.id.ToDebugMenu)
        }
    }

    /** Функция инициализации Navigation Bar с конфигами которые там указаны */
    private fun initNavigationBar(navigationBuilder: NavigationBuilder) {
        // Ignored when the host is not a BaseActivity.
        if (activity is BaseActivity) (activity as BaseActivity).initBottomNavigation(
            navigationBuilder
        )
    }

    /** Функция формирования [NavOptions] с анимацией переключения экранов при включённом
     * [DebugOptions.ENABLE_ANIMATION]
     */
    private fun getNavOptions(navController: NavController, screenId: Int): NavOptions {
        // Animations come from the debug flag, while single-top and pop-up settings come from the
        // action itself.
        val builder = NavOptions.Builder()
        // The action's own popUpTo stays, so an action with no destination can still pop.
        navController.currentDestination?.getAction(screenId)?.navOptions?.let {
            // Passing non-null NavOptions to navigate replaces the action's own options, so these
            // values are copied over. When screenId is a destination id rather than an action on
            // the current destination, getAction returns null and only the animations apply.
            builder.setLaunchSingleTop(it.shouldLaunchSingleTop())
                .setPopUpTo(it.popUpToId, it.isPopUpToInclusive(), it.shouldPopUpToSaveState())
        }
        // If reading the flag throws, the builder simply has no animations.
        try {
            if (vm.debugMenuManager.getFlag(DebugOptions.ENABLE_ANIMATION)) {
                builder.setEnterAnim(R.anim.slide_in_right)
                builder.setExitAnim(R.anim.slide_out_left)
                builder.setPopEnterAnim(R.anim.slide_in_left).setPopExitAnim(R.anim.slide_out_right)
            }
        } catch (e: Exception) {
        }
        return builder.build()
    }

    /** Функция навигации на нужный экран, коллбек [initBundle] - помещение данных в bundle*/
    protected fun navigateTo(
        screenId: Int,
        navigatorExtras: Navigator.Extras? = null,
        initBundle: ((Bundle) -> Unit)? = null
    ) {
        // initBundle fills the bundle first, and putScopeInfo writes after it.
        val bundle: Bundle = Bundle().also { b -> initBundle?.invoke(b) }
        bundle.putScopeInfo(this)
        // The controller is looked up from this fragment's view, so this works only while the view
        // exists.
        val navController = findNavController(requireView())
        try {
            // When navigator extras are given, the bundle built above is sent together with them.
            navigatorExtras?.let {
                navController.navigate(
                    screenId,
                    bundle,
                    getNavOptions(navController, screenId),
                    it
                )
            } ?: navController.navigate(
                screenId,
                bundle,
                getNavOptions(navController, screenId)
            )
        } catch (e: Exception) {
            // navigate throws, for example, when the action is not reachable from the current
            // destination; that is logged instead of crashing the app.
            Log.e("TAG", e.toString())
        }
    }

    /** Функция перемещения на экран назад*/
    protected fun navigateUp() {
        val navController = findNavController(requireView())
        try {
            // Only IllegalArgumentException is caught here; other exceptions still propagate.
            navController.navigateUp()
        } catch (e: IllegalArgumentException) {
            Log.e("TAG", e.toString())
        }

    }

    private fun toInitialActivity() {
        (activity as BaseActivity).toInitialActivity()
    }

    private fun restartApplication() {
        (activity as BaseActivity).triggerRestart()
    }

    /** Функция показа [Snackbar]-а с цветом [colorId]*/
    private fun showSnackBar(msg: String, colorId: Int) {
        (activity as BaseActivity).showSnackBar(msg, colorId)
    }

    /** Функция показа [AlertDialog] по данным из [AlertDialogBuilder]. */
    private fun showAlertDialog(dialogBuilder: AlertDialogBuilder) {
        // Title and message are taken as given. The buttons are added only when their text is
        // non-null.
        val builder = MaterialAlertDialogBuilder(requireContext())
        builder.setTitle(dialogBuilder.title)
        builder.setMessage(dialogBuilder.message)
        // The default style uses the two-button layout. It is replaced by a full-width layout when
        // only one button exists.
        var setButtonBackground: (AlertDialog) -> Unit = {
            setupButtonParams(it, dialogBuilder.twoLinesButtons)
        }
        dialogBuilder.positiveButtonText?.let { buttonText ->
            builder.setPositiveButton(buttonText) { dialog, _ ->
                dialogBuilder.positiveButtonClickListener?.invoke(dialog)
                // The user's listener runs first. cancel then dismisses the dialog, so
                // onDismissListener runs after it as well.
                dialog.cancel()
            }
            // Set full width for positive button if it is the only one
            if (dialogBuilder.negativeButtonText == null) setButtonBackground = {
                setButtonFullWidth(it, DialogInterface.BUTTON_POSITIVE)
            }
        }
        dialogBuilder.negativeButtonText?.let { buttonText ->
            builder.setNegativeButton(buttonText) { dialog, _ ->
                dialogBuilder.negativeButtonClickListener?.invoke(dialog)
                dialog.cancel()
            }
            // Set full width for negative button if it is the only one
            if (dialogBuilder.positiveButtonText == null) setButtonBackground = {
                setButtonFullWidth(it, DialogInterface.BUTTON_NEGATIVE)
            }
        }

        // The wrapper lets a null listener pass. It fires on every dismissal, including the button
        // clicks.
        builder.setOnDismissListener { dialogBuilder.onDismissListener?.invoke(it) }

        builder.create().apply {
            // Touching outside does not close the dialog; the back key still can.
            setCanceledOnTouchOutside(false)
            show()
            // Buttons and template views are changed only after show(), when the dialog's layout
            // has been installed and getButton can find them.
            setButtonBackground(this)
            updatePaddingAndSpacing(this)
        }
    }

    private fun updatePaddingAndSpacing(dialog: AlertDialog) {
        // 24dp becomes the padding and 8dp the spacer height, both in pixels.
        val defaultPaddingPx = dialog.context.dpToPixSize(24f)
        val spacerHeightPx = dialog.context.dpToPixSize(8f)

        // --- Паддинг вокруг заголовка ---
        dialog.window?.findViewById<LinearLayout?>(R.id.title_template)?.apply {
            val left = defaultPaddingPx
            val top = defaultPaddingPx
            val right = defaultPaddingPx
            val bottom = 0
            // The bottom padding stays 0 so that the 8dp spacer below controls the gap under the
            // title.
            setPadding(left, top, right, bottom)
        }

        // --- Паддинг вокруг кнопок ---
        dialog.window?.findViewById<ScrollView?>(R.id.buttonPanel)?.get(0)
            ?.let { vgCont ->
                val left = defaultPaddingPx
                val top = defaultPaddingPx
                val right = defaultPaddingPx
                val bottom = defaultPaddingPx
                // This is the first child of buttonPanel, which holds the buttons, padded 24dp on
                // every side.
                vgCont.setPadding(left, top, right, bottom)
            }

        // --- Отступ между текстом и кнопками ---
        dialog.window?.findViewById<Space?>(R.id.titleDividerNoCustom)?.apply {
            val params = layoutParams
            // Sets the gap between the text and the buttons to 8dp.
            params.height = spacerHeightPx
            layoutParams = params
        }

        // --- Spacer между кнопками ---
        dialog.window?.findViewById<ScrollView?>(R.id.buttonPanel)?.findViewById<Space?>(R.id.spacer)?.apply {
            // With the spacer gone, the buttons' own margins define the space between them.
            visibility = View.GONE
        }
    }

    /** Функция установки Стиля для [AlertDiaolog], двух кнопок в разных строчках или в одной
     *
     * */
    private fun setupButtonParams(alertDialog: AlertDialog, isTwoLines: Boolean) {
        val positiveButton = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE)
        val negativeButton = alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE)

        // The positive button's parent is taken as the row holding both buttons.
        val buttonsContainer = positiveButton.parent as LinearLayout

        val margin = alertDialog.context.dpToPixSize(4f)
        // With a weight sum of 2 and a weight of 1 on each button, each button gets half of the
        // space.
        buttonsContainer.weightSum = 2f

        // twoLinesButtons chooses stacked buttons over side-by-side ones.
        if (isTwoLines) {
            setupTwoLinesButtonLayout(positiveButton, negativeButton, buttonsContainer, margin)
        } else {
            setupHorizontalButtonLayout(positiveButton, negativeButton, buttonsContainer, margin)
        }
    }

    /** Функция установки Стиля для [AlertDiaolog], двух кнопок в разных строчках */
    private fun setupTwoLinesButtonLayout(
        positiveButton: Button,
        negativeButton: Button,
        buttonsContainer: LinearLayout,
        margin: Int
    ) {
        // Vertical layout with height 0 and weight 1 splits the height evenly. The 4dp margins go
        // above the positive button and below the negative one.
        buttonsContainer.orientation = LinearLayout.VERTICAL

        val positiveButtonLayoutParams =
            LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                0
            ).apply {
                setMargins(0, margin, 0, 0)
                weight = 1f
            }


        val negativeButtonLayoutParams =
            LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                0
            ).apply {
                setMargins(0, 0, 0, margin)
                weight = 1f
            }

        positiveButton.layoutParams = positiveButtonLayoutParams
        negativeButton.layoutParams = negativeButtonLayoutParams
    }

    /** Функция установки Стиля для [AlertDiaolog], двух кнопок в одной строчке */
    private fun setupHorizontalButtonLayout(
        positiveButton: Button,
        negativeButton: Button,
        buttonsContainer: LinearLayout,
        margin: Int
    ) {
        // Width 0 with weight 1 shares the width left after margins. For example, with a 300px row
        // and 4dp equal to 8px, the two 8px margins leave 284px, so each button is 142px wide.
        buttonsContainer.orientation = LinearLayout.HORIZONTAL

        val positiveButtonLayoutParams =
            LinearLayout.LayoutParams(
                0,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                setMargins(margin, 0, 0, 0)
                weight = 1f
            }


        val negativeButtonLayoutParams =
            LinearLayout.LayoutParams(
                0,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                setMargins(0, 0, margin, 0)
                weight = 1f
            }

        positiveButton.layoutParams = positiveButtonLayoutParams
        negativeButton.layoutParams = negativeButtonLayoutParams
    }

    /** Функcия для [AlertDialog], которая устанавливает одну кнопку на полную ширину */
    private fun setButtonFullWidth(alertDialog: AlertDialog, whichButton: Int) {
        // Fresh params with MATCH_PARENT width and no weight let the single button fill the row.
        val button = alertDialog.getButton(whichButton)

        val layoutParams: LinearLayout.LayoutParams =
            LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )

        button.layoutParams = layoutParams
    }

    /** Фунция запуска [MaterialTimePicker].
     * */
    private fun showTimePicker(timePicker: MaterialTimePicker) =
        timePicker.show(childFragmentManager, "time_picker")


    /** Функция onClick для отправки конкретного текста в сторонние приложения, в контекст "Поделиться" В нашем случае пусть
     *  будет параметр [text]
     * */
    private fun shareText(text: String) {
        val intent = Intent(Intent.ACTION_SEND)
        // Plain text with no package set lets any app that accepts ACTION_SEND handle it. No
        // chooser is built.
        intent.type = "text/plain"
        intent.putExtra(Intent.EXTRA_TEXT, text)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        intent.setPackage(null)
        startActivity(intent)
    }

    /**
     * Start voice recognition Intent
     */
    protected fun promptSpeechInput() {
        try {
            val intent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
            intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
            // The language extra is filled from the device's default locale.
            intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault())
            intent.putExtra(RecognizerIntent.EXTRA_PROMPT, "Require mic")
            // Only a missing recognizer activity is caught below; a null launcher does nothing.
            recognizeSpeechResultLauncher?.launch(intent)
        } catch (a: ActivityNotFoundException) {
            try {
                // Without a recognizer, the store page is opened through the market: scheme. If no
                // store app handles that, the https page is opened instead.
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=com.google.android.googlequicksearchbox")
                    )
                )
            } catch (anfe: ActivityNotFoundException) {
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=com.google.android.googlequicksearchbox")
                    )
                )
            }
        }
    }

    /**
     * Handle retrieved speech recognition results
     *
     * @param result result text
     */
    protected open fun onRecognizeSpeechResult(result: String) = Unit

    /**
     * For logging analytic events.
     *
     * @param event BeseViewModel.AnalyticEvent
     */
    private fun setAnalyticEvent(event: BaseViewModel.AnalyticEvent) {
        // Skipped when the fragment has no context. event.action becomes the parameter key and
        // event.label its value under the event name event.value. For example, action "screen" and
        // label "home" log {screen=home}.
        context?.let {
            val params = bundleOf()
            params.putString(event.action, event.label)
            FirebaseAnalytics.getInstance(requireContext()).logEvent(event.value, params)
        }
    }

    /** Открытие URL через браузер
     * */
    private fun openUrl(url: String) {
        // Any app that handles ACTION_VIEW for the URI opens it.
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse(url)

        startActivity(intent)
    }

    /**
     * The PDF is offered through a chooser with the "application/pdf" type.
     */
    private fun openPdfByUrl(url: String) {
        val viewIntent = Intent("android.intent.action.VIEW")
        try {
            viewIntent.setDataAndType(Uri.parse(url), "application/pdf")
            val intent = Intent.createChooser(viewIntent, "Открыть pdf-файл")
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            try {
                // The same intent is reused. Setting data clears the PDF type, so it becomes a
                // plain view of the store URI, with https as the second try.
                viewIntent.data = Uri.parse("market://details?id=com.adobe.reader")
                startActivity(viewIntent)
            } catch (e: ActivityNotFoundException) {
                viewIntent.data = Uri.parse("https://play.google.com/store/apps/details?id=com.adobe.reader")
                startActivity(viewIntent)
            } finally {
                // The finally block shows the missing-viewer snackbar after whichever store
                // attempt runs.
                showSnackBar(
                    "Отсутствует программа для открытия pdf-файлов. Скачайте и установите её",
                    R.color.alert_danger
                )
            }
        }
    }

    private fun openFile(filePath: Uri, typeAction: TypeOpenFile) {
        try {
            val viewIntent = Intent(Intent.ACTION_VIEW)
            viewIntent.setDataAndType(filePath, typeAction.type)
            // The read grant lets the chosen viewer open the content URI.
            viewIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION
            startActivity(viewIntent)
        } catch (e: ActivityNotFoundException) {
            val intent = Intent(Intent.ACTION_VIEW)
            // The store link joins the base_url_google_play string, "?id=" and the defaultViewer
            // string of the file type. For example, base X and viewer Y give X?id=Y.
            intent.data = Uri.parse(getString(R.string.base_url_google_play) + "?id=" + getString(typeAction.defaultViewer))
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(intent)
        }
    }
}
