package com.melrovio.testing

import android.app.Activity
import android.content.ContextWrapper
import android.content.Intent
import android.os.Looper
import com.bumptech.glide.Glide
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.melrovio.data.utils.Urls
import com.melrovio.data.local.ISharePrefs
import com.melrovio.domain.iRepositories.IChatsRepository
import com.melrovio.ru.App
import com.melrovio.ru.activities.MainActivity
import com.melrovio.ru.base.navigation.DataNavigation
import com.melrovio.ru.base.navigation.MenuOfBottomTab
import com.melrovio.ru.activities.StartActivity
import com.melrovio.ru.base.CustomFirebaseMessagingService
import com.google.firebase.FirebaseApp
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.AfterClass
import org.junit.Before
import org.junit.BeforeClass
import org.junit.runner.RunWith
import org.koin.android.ext.android.get
import org.koin.android.ext.android.getKoin
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.util.ReflectionHelpers
import stubs.server.StubServer
import java.util.concurrent.SynchronousQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

/**
 * Runs the real App (manifest, Koin modules, activities) against the stub server: Urls point at it before
 * App.onCreate builds Retrofit; Rx background work runs on a watched pool and [idle] drains it and the main looper.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = AppTest.TestApp::class)
abstract class AppTest {

    /** The real App; only what FirebaseInitProvider does on a device (Robolectric starts no providers) comes first. */
    class TestApp : App() {
        override fun onCreate() {
            FakeAndroidKeyStore.install()
            // Crashlytics hands uncaught exceptions on to this one and otherwise ends the JVM
            Thread.setDefaultUncaughtExceptionHandler { t, e -> System.err.println("uncaught in $t: $e") }
            FirebaseApp.initializeApp(this)
            super.onCreate()
        }
    }


    companion object {
        lateinit var server: StubServer

        const val PHONE = "79001234567"
        const val PUSH_TOKEN = "fcm-token-1"

        @JvmStatic @BeforeClass
        fun startServer() {
            server = StubServer().start()
            Urls.DEFAULT_BASE_URL = server.baseUrl()
            Urls.DEFAULT_AUTH_URL = server.authUrl()
            Urls.BASE_URL_SOCKET_CHAT = server.socketUrl()
        }

        @JvmStatic @AfterClass
        fun stopServer() = server.stop()
    }

    val app: App get() = RuntimeEnvironment.getApplication() as App

    /** Rx background work runs here, so [idle] can tell when it is done. */
    private val pool = ThreadPoolExecutor(0, 64, 1, TimeUnit.SECONDS, SynchronousQueue())
    /** Tasks handed to [pool] and not yet finished (its activeCount misses those whose thread has not started yet). */
    private val pending = AtomicInteger()

    @Before
    fun setUpApp() {
        val scheduler = Schedulers.from { task: Runnable ->
            pending.incrementAndGet()
            pool.execute { try { task.run() } finally { pending.decrementAndGet() } }
        }
        RxJavaPlugins.setIoSchedulerHandler { scheduler }
        RxJavaPlugins.setNewThreadSchedulerHandler { scheduler }
        // No Play services or Google network here: FCM hands a token in as on a first start, and the device id is the
        // generated one, as the app itself records once the installation id can't be fetched (blocking reads of it on
        // the main thread would wait forever for the Firebase listener, which runs on that thread)
        Robolectric.buildService(CustomFirebaseMessagingService::class.java).create().get().onNewToken(PUSH_TOKEN)
        app.get<ISharePrefs>().putBoolean(ISharePrefs.Keys.DEVICE_ID_MANUALLY_GENERATED, true).blockingFirst()
    }

    @After
    fun cleanUp() {
        RxJavaPlugins.reset()
        stopKoin()
        server.reset()
        pool.shutdownNow()
        // Glide is a process-wide singleton built with the first test's App; each test gets its own
        Glide.tearDown()
    }

    /** Runs the main looper until it and the Rx background threads have been quiet for a moment. */
    fun idle(timeoutMs: Long = 15_000) {
        val looper = shadowOf(Looper.getMainLooper())
        val end = System.currentTimeMillis() + timeoutMs
        var quiet = 0
        while (quiet < 3 && System.currentTimeMillis() < end) {
            looper.idle()
            if (pending.get() == 0 && looper.isIdle) quiet++ else quiet = 0
            Thread.sleep(5)
        }
    }

    /** Idles until the condition holds (socket messages and other threads of their own). */
    fun waitFor(what: String, timeoutMs: Long = 10_000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            idle(200)
        }
    }

    /** The launcher, as the system starts it. */
    fun start(intent: Intent = Intent(app, StartActivity::class.java)): Activity =
        Robolectric.buildActivity(StartActivity::class.java, intent).setup().get().also { idle() }

    /** Signs the phone in on the stub (as EnterSMS does once the code is right) and stores the tokens where the app keeps them. */
    fun login(phone: String = PHONE, consultant: Boolean = false) {
        if (consultant) server.setUserType(phone, 2)
        val (token, key) = server.session(phone)
        val prefs = app.get<ISharePrefs>()
        prefs.putString(ISharePrefs.Keys.WB_TOKEN, token).blockingFirst()
        prefs.putString(ISharePrefs.Keys.WBX_VALIDATION_KEY, key).blockingFirst()
    }

    /**
     * Behind the end-of-life gate: the launcher with the tabs DataNavigation.getSimpleUserNavigationList /
     * getConsultantNavigationList hold (CATALOG, CHAT, NOTIFICATION; CABINET, CHAT), as a push with a target screen
     * starts it; splash loads the profile and hands them to MainActivity.
     */
    fun launchMain(consultant: Boolean = false, tab: MenuOfBottomTab? = null): MainActivity {
        val menus = if (consultant) listOf(MenuOfBottomTab.CABINET, MenuOfBottomTab.CHAT)
        else listOf(MenuOfBottomTab.CATALOG, MenuOfBottomTab.CHAT, MenuOfBottomTab.NOTIFICATION)
        start(Intent(app, StartActivity::class.java).putExtra("DATA_NAVIGATION", DataNavigation(menus, tab ?: menus[0])))
        // the chat repository is built on an IO coroutine that needs the main looper (device id); MainActivity
        // resolves it on the main thread, so it must be built before MainActivity starts
        waitFor("splash to start MainActivity", 30_000) { shadowOf(app).peekNextStartedActivity() != null && chatsRepositoryBuilt() }
        return followStarted() as MainActivity
    }

    private fun chatsRepositoryBuilt() = app.getKoin().instanceRegistry.instances.values
        .any { it.beanDefinition.primaryType == IChatsRepository::class && it.isCreated() }

    /** Starts the activity the app asked for last (Robolectric records it instead of starting it). */
    fun followStarted(): Activity {
        val intent = shadowOf(app).nextStartedActivity ?: error("no activity started")
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(cls, intent).setup().get().also { idle() }
    }

    /** The innermost resumed fragment with a view. */
    fun visibleFragment(activity: Activity): Fragment? {
        var fragments = (activity as FragmentActivity).supportFragmentManager.fragments
        var found: Fragment? = null
        while (true) {
            val f = fragments.lastOrNull { it.isResumed && it.isVisible } ?: return found
            found = f
            fragments = f.childFragmentManager.fragments
        }
    }

    fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The rows a list on screen shows. */
    fun View.rowViews(list: Int): List<View> {
        val rv = findViewById<RecyclerView>(list)
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 1080, 4000)
        return (0 until rv.childCount).map { rv.getChildAt(it) }
    }

    /** Texts of the activity's windows: its own, its dialogs and panels added with the application context. */
    fun texts(activity: Activity) = windows(activity).flatMap { texts(it) }

    @Suppress("UNCHECKED_CAST")
    fun windows(activity: Activity): List<View> {
        val global = ReflectionHelpers.callStaticMethod<Any>(Class.forName("android.view.WindowManagerGlobal"), "getInstance")
        return ReflectionHelpers.getField<List<View>>(global, "mViews").filter { root ->
            var c = root.context
            while (c !is Activity && c is ContextWrapper) c = c.baseContext
            c === activity || c !is Activity
        }
    }

    fun findText(view: View, text: String): TextView? = when {
        view is TextView && view.isShown && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findText(view.getChildAt(it), text) }
        else -> null
    }

    /** Clicks the view showing this text (or its clickable parent), as a tap does: only when it is enabled. */
    fun click(activity: Activity, text: String) = tap(windows(activity).firstNotNullOfOrNull { findText(it, text) } ?: error("no \"$text\" in ${texts(activity)}"))

    fun click(activity: Activity, id: Int) = tap(activity.findViewById(id))

    private fun tap(view: View) {
        var target = view
        while (!target.isClickable && target.parent is View) target = target.parent as View
        check(target.isShown && target.isEnabled) { "$target is not enabled" }
        target.performClick()
        idle()
    }

    fun type(activity: Activity, id: Int, text: String) {
        activity.findViewById<TextView>(id).text = text
        idle()
    }
}
