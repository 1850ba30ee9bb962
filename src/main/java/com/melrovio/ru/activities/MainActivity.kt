/*
 * Hosts the app's bottom-tab navigation and a minimized-call overlay. The tab menu and one
 * navigation graph per tab are built from a DataNavigation extra in the launching intent, and the
 * start tab is applied after resume. A shared view model is observed to show or hide the chat and
 * notification badges. Incoming calls open a separate activity, while the minimized-call view is
 * driven by an AgoraCallback built here that maps participant state onto the overlay and forwards
 * expand, cancel, continuation and token actions to lambdas supplied by the caller.
 */
package com.melrovio.ru.activities

import android.app.NotificationManager
import android.os.Build
import android.os.Bundle
import android.view.SurfaceView
import android.view.View
import android.widget.FrameLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LiveData
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.setupActionBarWithNavController

import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.melrovio.domain.iRepositories.entity.CallModel
import com.melrovio.domain.iRepositories.entity.CustomMessage
import com.melrovio.domain.utils.agora.AgoraCallback
import com.melrovio.domain.utils.agora.PlotByUserBuilder
import com.melrovio.domain.utils.agora.ReasonCancelCall
import com.melrovio.domain.utils.agora.StateCall
import com.melrovio.domain.utils.agora.StateContinuationConsultation
import com.melrovio.domain.utils.agora.TypeCell
import com.melrovio.ru.App
import com.melrovio.ru.R
import com.melrovio.ru.base.navigation.DataNavigation
import com.melrovio.ru.base.views.IncomingCallView
import com.melrovio.ru.base.views.MinimizeCallView
import com.melrovio.ru.features.catalog.entity.PushType
import com.melrovio.ru.utils.getColorCompat
import com.melrovio.ru.utils.setupWithNavController

import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel

class MainActivity : BaseActivity() {
    /**
     * If this fragment is not found, onCreate returns early, before lock-screen setup, the action
     * bar and navigation.
     */
    private var host: NavHostFragment? = null

    private var cIncomingCall: IncomingCallView? = null

    private var cMinimizeCall: MinimizeCallView? = null

    /**
     * LiveData of the active tab's controller, filled by setupUINavigation; onSupportNavigateUp
     * returns false while it has no value.
     */
    private var currentNavController: LiveData<NavController>? = null

    private var clContainer: ConstraintLayout? = null

    override fun getLayoutRes(): Int = R.layout.activity_main

    private var flBadge: FrameLayout? = null
    private var lastBadgeState: Boolean = false
    /**
     * Resolved in onCreate before any observer or onResume uses it.
     */
    private lateinit var sharedViewModel: MainSharedViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When launched from a push, its notification is dismissed by id; the extra stays in the
        // intent so getPushDataFromIntent can still read it.
        val dataPush = intent?.extras?.getParcelable<PushType>("DATA_FROM_PUSH")
        dataPush?.let {
            val notificationManager =
                getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.cancel(it.notificationId)
        }
        // Resolved through the activity's Koin scope and viewModelStore, so the same instance
        // survives configuration changes.
        sharedViewModel = resolveViewModel(
            MainSharedViewModel::class,
            viewModelStore,
            extras = defaultViewModelCreationExtras,
            scope = getKoinScope()
        )
        sharedViewModel.hasNewMessages.observe(this) {
            changeBadgeChat(it)
        }
        sharedViewModel.hasNewNotifications.observe(this) {
            changeBadgeNotifications(it)
        }
        initStatusBar()
        appBar = findViewById(R.id.appBar)
        toolbar = findViewById(R.id.toolbar)
        clContainer = findViewById(R.id.clContainer)
        cIncomingCall = findViewById(R.id.cIncomingCall)
        cMinimizeCall = findViewById(R.id.cMinimizeCall)
        host = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment? ?: return

        activeOnLockScreen()
        setSupportActionBar(toolbar)
        // Only on a fresh start; after recreation onRestoreInstanceState builds navigation
        // instead, so it is not built twice.
        if (savedInstanceState == null) {
            setupUINavigation()
        }
        initBadge()
    }

    override fun onResume() {
        // Refreshes the unread-message flag on every resume, which feeds the chat badge observer.
        sharedViewModel.checkNewMessages()
        super.onResume()
    }

    override fun onPostResume() {
        super.onPostResume()
        // Applies the start tab once, then clears it so later resumes keep the tab the user chose.
        selectedTabExtraId?.let {
            bottomNavigationView?.selectedItemId = it
            selectedTabExtraId = null
        }
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        setupUINavigation()
        restoreStateBars()
    }

    override fun onStop() {
        super.onStop()
        // Pairs with activeOnLockScreen from onCreate.
        unActiveOnLockScreen()
    }

    override fun showIncomingCall(data: CallModel, toConnect: () -> Unit) {
        // Always hands the call to IncomingCallActivity through an in-app intent.
        val intent = IncomingCallActivity.getInAppIntent(this, data, 1)
        startActivity(intent)
    }

    override fun hideIncomingCall() {
    }

    /**
     * Returns a callback that keeps cMinimizeCall in sync with call state. getCurrentState is the
     * entry point: it shows the overlay, wires its actions, then applies the participant list
     * through changeStatePlot.
     */
    fun initAgoraCallbackForMinimizeCall(
        toExpand: () -> Unit,
        toCancel: (ReasonCancelCall) -> Unit,
        toCheckPossibleContinuationConsultation: () -> Unit,
        toConsultationContinuation: () -> Unit,
        updateAgoraToken: () -> Unit,
        toAttachSurfaceView: (view: SurfaceView, userId: Int) -> Unit
    ): AgoraCallback {
        return object : AgoraCallback() {
            override fun changeStatePlot(listPlot: List<PlotByUserBuilder>) {
                if (listPlot.isEmpty()) return
                // Speaker choice: the first pinned or broadcasting cell, otherwise the first
                // participant who is not the owner. For [owner, A(pin), B] it is A; for [owner, B]
                // it is B; for [owner] alone there is none and the overlay is left as is.
                val speaker = listPlot.find {
                    it.typeCell is TypeCell.Pin || it.typeCell is TypeCell.StreamBroadcaster
                } ?: run { listPlot.find { !it.isOwnerUser } }
                speaker?.let { userSpeaker ->
                    cMinimizeCall?.toAttachSurfaceView = {
                        toAttachSurfaceView(it, userSpeaker.userId ?: 0)
                    }
                    userSpeaker.stateVideo.let {
                        cMinimizeCall?.setRemoteVideo(it)
                    }
                    userSpeaker.stateAudio.let {
                        cMinimizeCall?.setStateRemoteAudio(it)
                    }
                    // The chosen speaker's stateCall is expected to be set; the !! throws
                    // otherwise.
                    userSpeaker.stateCall!!.let { state ->
                        when (state) {
                            is StateCall.Joining -> {
                                cMinimizeCall?.setStateIconCalling(false)
                                cMinimizeCall?.setTitle("")
                            }

                            is StateCall.Calling -> {
                                cMinimizeCall?.setStateIconCalling(true)
                                cMinimizeCall?.setTitle("Набираем")
                            }

                            is StateCall.Active -> {
                                cMinimizeCall?.setStateIconCalling(false)
                                cMinimizeCall?.setTitle("")
                            }

                            is StateCall.Cancel -> {
                                // The overlay is hidden before the cancel reason is passed on.
                                cMinimizeCall?.visibility = View.GONE
                                toCancel(state.reason)
                            }
                        }
                    }
                }
                // The owner's continuation state is handled whether or not a speaker was found:
                // CHECK asks the caller to check availability, ON and OFF toggle the continuation
                // action, and other values are ignored.
                listPlot.find { it.isOwnerUser }?.let { myUser ->
                    myUser.stateContinuationConsultation.let { state ->
                        when (state) {
                            StateContinuationConsultation.CHECK -> {
                                toCheckPossibleContinuationConsultation()
                            }

                            StateContinuationConsultation.ON -> {
                                cMinimizeCall?.setVisibleActionConsultationContinuation(true)
                            }

                            StateContinuationConsultation.OFF -> {
                                cMinimizeCall?.setVisibleActionConsultationContinuation(false)
                            }

                            else -> {}
                        }
                    }
                }
            }

            override fun updateAgoraToken() {
                updateAgoraToken.invoke()
            }

            override fun getCurrentState(
                listPlot: List<PlotByUserBuilder>,
                messages: List<CustomMessage>,
                memberCount: Int
            ) {
                // Tapping the overlay expands the call and hides the overlay.
                cMinimizeCall?.visibility = View.VISIBLE
                cMinimizeCall?.setOnClickListener {
                    toExpand()
                    cMinimizeCall?.visibility = View.GONE
                }
                cMinimizeCall?.toConsultationContinuation = {
                    toConsultationContinuation()
                }
                changeStatePlot(listPlot)
            }
        }
    }

    fun getPushDataFromIntent(): PushType? {
        // Reads the push data once: the extra is removed, so a second call returns null.
        val dataPush = intent?.extras?.getParcelable<PushType>("DATA_FROM_PUSH")
        intent?.removeExtra("DATA_FROM_PUSH")
        return dataPush
    }

    override fun onSupportNavigateUp(): Boolean {
        // Navigates up within the active tab's own back stack.
        return currentNavController?.value?.navigateUp() ?: false
    }

    private fun setupUINavigation() {
        bottomNavigationView = findViewById(R.id.bnvBottomView)
        // Clearing first keeps a rebuild after restore from duplicating menu items.
        bottomNavigationView?.menu?.clear()
        val navigationData =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // API 33 and later use the typed getter. The !! requires the intent to carry
                // DATA_NAVIGATION; without it, this throws.
                intent.getParcelableExtra(DATA_NAVIGATION, DataNavigation::class.java)
            } else {
                @Suppress("DEPRECATION") intent.getParcelableExtra<DataNavigation>(DATA_NAVIGATION)
            }!!

        val navGraphIds = mutableListOf<Int>()
        val menuContainer = bottomNavigationView?.menu!!

            // Each entry adds its graph id and a menu item whose id is extraId, so menu order
            // matches navGraphIds indexes.
            navigationData.menus.forEach { item ->
                navGraphIds.add(item.navId)
                menuContainer
                    .add(0, item.extraId, 0, item.menuName)
                    .setIcon(item.icon)
            }

            // Comparing by identity with the first element gives 0 for any non-empty list, so the
            // first tab starts selected; an empty menus list throws at menus[0].
            val initialIndex = navigationData.menus.indexOfFirst { it === navigationData.menus[0] }

            val controller = bottomNavigationView
                ?.setupWithNavController(
                    navGraphIds = navGraphIds,
                    fragmentManager = supportFragmentManager,
                    containerId = R.id.nav_host_fragment,
                    intent = intent,
                    indexSelected = initialIndex
                ) {
                    // Forwards to bottomNavigationReselectedListener when one is set.
                    bottomNavigationReselectedListener?.invoke()
                }

            // The action bar is rebound each time the active tab's controller changes.
            controller?.observe(this) { navController ->
                setupActionBarWithNavController(navController)
            }

            // The configured start destination overrides the initial index once onPostResume runs.
            selectedTabExtraId = navigationData.startDestination.extraId
            currentNavController = controller
    }

    /**
     * Pending tab id set by setupUINavigation and consumed in onPostResume.
     */
    private var selectedTabExtraId: Int? = null

    private fun initStatusBar() {
        window?.statusBarColor = getColorCompat(R.color.page_bg_primary)
    }

    private fun initBadge() {
    }

    fun changeBadgeChat(newMessage: Boolean) {
        lastBadgeState = newMessage
        try {
            // The badge targets the menu item with id navigation_chat. Any exception while finding
            // the view or badge is recorded to Crashlytics, and the badge is left unchanged.
            val chatTabBadge = findViewById<BottomNavigationView>(R.id.bnvBottomView)
                .getOrCreateBadge(R.id.navigation_chat)
            chatTabBadge.isVisible = newMessage
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    fun changeBadgeNotifications(hasUnread: Boolean) {
        try {
            // Consultants never get a notifications badge.
            if (!App.get().userType.isConsultant()) {
                val badge = findViewById<BottomNavigationView>(R.id.bnvBottomView)
                    .getOrCreateBadge(R.id.navigation_user_notifications)
                badge.isVisible = hasUnread
            }
        } catch (e: Exception) {
            e.printStackTrace()
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    fun changeBadgeProfile(total: Int) {
    }

    fun navigateToTab(tab: BottomTabs) {
    }

    /**
     * Maps each tab to its navigation graph resource id.
     */
    enum class BottomTabs(val id: Int) {
        CATALOG(R.navigation.navigation_catalog),
        CHAT(R.navigation.navigation_chat),
    }

    companion object {
        /**
         * Intent extra key under which the launching intent must carry DataNavigation.
         */
        const val DATA_NAVIGATION = "DATA_NAVIGATION"
    }
}
