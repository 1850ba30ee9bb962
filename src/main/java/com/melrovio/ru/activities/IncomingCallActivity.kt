/*
 * Shows an incoming-call screen that can appear over the lock screen and hosts a one-graph bottom
 * navigation whose current controller drives the action bar. It is started either through a
 * PendingIntent built from push data or through a plain in-app Intent; both store their payload
 * under the same extra key, and each getter reads that extra and then removes it, so the payload
 * can be read once. The lock-screen mode turned on in onCreate is turned off again in onDestroy.
 * When the debug call flag is off, the activity finishes right after setup.
 */
package com.melrovio.ru.activities

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.widget.Toast
import androidx.lifecycle.LiveData
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.setupActionBarWithNavController
import com.melrovio.domain.iRepositories.entity.CallModel
import com.melrovio.ru.R
import com.melrovio.ru.features.catalog.entity.PushTypeCallId
import com.melrovio.ru.utils.DebugMenuManager
import com.melrovio.ru.utils.getColorCompat
import com.melrovio.ru.utils.setupWithNavController
import org.koin.android.ext.android.getKoin

/**
 * Активити для входящего звонка
 */
class IncomingCallActivity : BaseActivity() {
	override fun getLayoutRes() = R.layout.activity_incoming_call
	/**
	 * Resolved lazily from the root Koin scope on first use, which is the flag check at the end of
	 * onCreate.
	 */
	private val debugMenuManager: DebugMenuManager by lazy { getKoin().scopeRegistry.rootScope.get<DebugMenuManager>() }
	private var host: NavHostFragment? = null

	private var currentNavController: LiveData<NavController>? = null
	
	override fun onCreate(bundle: Bundle?) {
		super.onCreate(bundle)
		
		initStatusBar()
		appBar = findViewById(R.id.appBar)
		toolbar = findViewById(R.id.toolbar)
		
		// Without the nav host fragment onCreate returns here, so lock-screen mode, the toolbar,
		// navigation setup and the flag check are all skipped.
		host = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment? ?: return
		activeOnLockScreen()

		Log.d("IncomingCallActivity", "onCreate()")
		
		setSupportActionBar(toolbar)
		// Only on a fresh start; after recreation onRestoreInstanceState performs this setup
		// instead.
		if (bundle == null) setupUINavigation()
		// Without this flag the activity shows a toast and closes right after setup.
		if (!debugMenuManager.getFlag(DebugMenuManager.DebugOptions.ENABLE_CALL_FEATURE)) {
			Toast.makeText(applicationContext, "Call feature disabled", Toast.LENGTH_SHORT).show()
			finish()
		}
	}

	override fun onRestoreInstanceState(savedInstanceState: Bundle) {
		super.onRestoreInstanceState(savedInstanceState)
		
		setupUINavigation()
	}
	override fun onDestroy() {
		super.onDestroy()

		setStateSoundIncomingCall(false)
		unActiveOnLockScreen()
	}

	/**
	 * Returns false until navigation setup has published a controller.
	 */
	override fun onSupportNavigateUp(): Boolean =
		currentNavController?.value?.navigateUp() ?: false

	override fun hideIncomingCall() {
		finishAndRemoveTask()
	}

	fun getPushDataFromIntent(): PushTypeCallId? {
		val bundle = intent?.extras
		// The extra is removed after reading, so a second call returns null.
		val pushData: PushTypeCallId? = bundle?.getParcelable(DATA_FROM_PUSH)
		intent?.removeExtra(DATA_FROM_PUSH)
		return pushData
	}

	fun getCallModelFromIntent(): CallModel? {
		val bundle = intent?.extras
		// Shares the key with getPushDataFromIntent, so calling either getter clears the extra for
		// both.
		val pushData: CallModel? = bundle?.getParcelable(DATA_FROM_PUSH)
		intent?.removeExtra(DATA_FROM_PUSH)
		return pushData
	}

	private fun setupUINavigation() {
		bottomNavigationView = findViewById(R.id.bnvBottomView)

		val links = listOf(
			R.navigation.navigation_incoming_call)

		// With a single graph in the list, the bottom view manages one destination; the returned
		// LiveData holds the current NavController.
		currentNavController = bottomNavigationView?.setupWithNavController(
			navGraphIds = links,
			fragmentManager = supportFragmentManager,
			containerId = R.id.nav_host_fragment,
			intent = intent,
			0,
			reselectedListener = {
				bottomNavigationReselectedListener?.invoke()
			}
		)?.apply {
			// Each new controller is bound to the action bar for titles and the up button.
			observe(this@IncomingCallActivity) { navController ->
				setupActionBarWithNavController(navController)
			}
		}
	}

	private fun initStatusBar() {
		window?.run {
			statusBarColor = getColorCompat(R.color.colorPrimary)
			navigationBarColor = getColorCompat(R.color.system_primary)
		}
	}

	companion object {
		private const val DATA_FROM_PUSH = "DATA_FROM_PUSH"

		fun getIntent(context: Context, pushType: PushTypeCallId, requestCode: Int): PendingIntent {
			val fullScreenIntent = Intent(context, IncomingCallActivity::class.java)
			// NEW_TASK with CLEAR_TASK starts the screen in a task cleared of earlier activities.
			fullScreenIntent.flags = (Intent.FLAG_ACTIVITY_NEW_TASK
			or Intent.FLAG_ACTIVITY_CLEAR_TASK)
			fullScreenIntent.putExtra(
				DATA_FROM_PUSH,
				pushType
			)
			// FLAG_CANCEL_CURRENT cancels an existing matching PendingIntent with this request
			// code, so the new extra is delivered; FLAG_IMMUTABLE stops the sender from altering
			// the intent.
			return PendingIntent.getActivity(context, requestCode, fullScreenIntent,
				PendingIntent.FLAG_CANCEL_CURRENT or
						PendingIntent.FLAG_IMMUTABLE
						)
		}
		/**
		 * Has no task flags, so the screen opens on top of the caller's task.
		 */
		fun getInAppIntent(context: Context, callModel: CallModel, requestCode: Int): Intent {
			val fullScreenIntent = Intent(context, IncomingCallActivity::class.java)
			fullScreenIntent.putExtra(
				DATA_FROM_PUSH,
				callModel
			)
			return fullScreenIntent
		}
	}
}
