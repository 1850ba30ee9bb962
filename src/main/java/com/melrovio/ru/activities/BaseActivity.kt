/*
 * Base activity that wraps each screen's layout in a shared coordinator, sets up the optional
 * bottom navigation and toolbar from builder objects, and offers lock-screen, ringtone, snackbar
 * and navigation helpers. onCreate inflates activity_base and then the subclass layout from
 * getLayoutRes into clCoordinator, which the snackbar and background code later rely on.
 * initBottomNavigation and initToolbar store their builders so that restoreStateBars can apply
 * them again, or fall back to hidden bars. The companion builds task-clearing intents and
 * PendingIntents toward MainActivity or StartActivity that carry a DataNavigation under the
 * DATA_NAVIGATION extra.
 */
package com.melrovio.ru.activities

import android.animation.ObjectAnimator
import android.animation.StateListAnimator
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.MediaPlayer
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.ColorRes
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.res.ResourcesCompat

import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.melrovio.domain.iRepositories.entity.CallModel
import com.melrovio.ru.R
import com.melrovio.ru.base.navigation.DataNavigation
import com.melrovio.ru.base.navigation.NavigationBuilder
import com.melrovio.ru.base.toolbar.ToolbarBuilder
import com.melrovio.ru.features.catalog.entity.PushType
import com.melrovio.ru.utils.dpToPixSize
import com.melrovio.ru.utils.getColorCompat
import com.melrovio.ru.utils.getColorStateListCompat

abstract class BaseActivity : AppCompatActivity() {


    /**
     * These nullable views stay null unless assigned elsewhere, and every use goes through a safe
     * call, so bar setup does nothing for a view that is still null.
     */
    protected var bottomNavigationView: BottomNavigationView? = null
    private lateinit var clCoordinator: CoordinatorLayout
    protected var appBar : AppBarLayout? = null
    protected var toolbar : Toolbar? = null
    /**
     * Taken from the navigation builder in initBottomNavigation; this class only stores it.
     */
    protected var bottomNavigationReselectedListener: (() -> Unit)? = null
    private lateinit var toolbarBuilder: ToolbarBuilder
    private lateinit var navigationBuilder: NavigationBuilder
    private var mediaPlayer: MediaPlayer? = null
    /**
     * The last debug callback passed to initToolbar, kept so that restoreStateBars can pass the
     * same action back in.
     */
    private var debugActionClick: () -> Unit = {}

    open fun hideIncomingCall(){}
    open fun showIncomingCall(data: CallModel, toConnect: () -> Unit){}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_base)
        clCoordinator = findViewById(R.id.clCoordinator)
        // Inflating with clCoordinator as the root attaches the subclass layout inside it, and
        // getLayoutRes is called here before the subclass's own onCreate code runs.
        LayoutInflater.from(this).inflate(getLayoutRes(), clCoordinator)
    }

    protected fun restoreStateBars(){

        // The builders are missing only if no init call has stored them yet; defaults built with
        // isShown(false) hide both bars instead of failing on the lateinit fields.
        if(!::navigationBuilder.isInitialized){navigationBuilder = NavigationBuilder.newBuilder().isShown(false).build()}
        if(!::toolbarBuilder.isInitialized){toolbarBuilder = ToolbarBuilder.newBuilder().isShown(false).build()}

        initBottomNavigation(navigationBuilder)
        // Applies the stored builders again; each init call stores its builder once more, so the
        // saved state does not change.
        initToolbar(toolbarBuilder, debugActionClick)

    }

    fun activeOnLockScreen(){
        // From API 27 the activity-level calls are used, and the window flags below are added on
        // every version as well.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1){
            setShowWhenLocked(true)
            setTurnScreenOn(true)
        }
        window.addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
                or WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                or WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON)
    }

    /**
     * Reverses activeOnLockScreen by clearing the same three flags and, on API 27 and later, the
     * activity-level settings.
     */
    fun unActiveOnLockScreen(){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1){
            setShowWhenLocked(false)
            setTurnScreenOn(false)
        }
        window.clearFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
                or WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                or WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON)
    }

    fun setStateSoundIncomingCall(isEnable: Boolean) {
        if (isEnable) {
            // The player is created only when needed and set to loop; MediaPlayer.create can
            // return null, and then the isPlaying check below is not false, so start is skipped.
            if (mediaPlayer == null) {
                val incomingCall: Uri =
                    Uri.parse("android.resource://" + this.packageName + "/" + R.raw.voizout)
                mediaPlayer = MediaPlayer.create(this, incomingCall)?.apply {
                    isLooping = true
                }
            }
            // Repeated enable calls do not restart playback that is already running.
            if (mediaPlayer?.isPlaying == false) {
                mediaPlayer?.start()
            }
        } else {
            // Releasing the player and setting it to null means the next enable builds a new
            // player from the raw resource.
            mediaPlayer?.release()
            mediaPlayer = null
        }
    }

    abstract fun getLayoutRes(): Int

    fun toMainActivity(dataNavigation: DataNavigation){
        startActivity(getIntentMain(this, dataNavigation))
        // Zero transitions turn off the switch animation; the clear-task flags from getIntentMain
        // replace the current task, including this activity.
        overridePendingTransition(0, 0)
    }

    fun toInitialActivity(){
        startActivity(getIntentInitial(this))
        overridePendingTransition(0, 0)
    }

    fun triggerRestart() {

        // Starts StartActivity in a new task from the application context, finishes this activity,
        // and then ends the process, so the next screen runs in a fresh process.
        val intent = Intent(applicationContext, StartActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        applicationContext.startActivity(intent)
        finish()
        Runtime.getRuntime().exit(0)
    }

    companion object{
        const val DATA_FROM_PUSH = "DATA_FROM_PUSH"
        private const val TOOLBAR_CUSTOM_VIEW = "TOOLBAR_CUSTOM_VIEW"

        fun getIntentMain(context: Context, dataNavigation: DataNavigation):Intent{
            return Intent(context, MainActivity::class.java).apply {
                Log.d("Navigation", "getIntentMain() dataNavigation = $dataNavigation")
                // The same literal DATA_NAVIGATION key is used by all three builders here, and the
                // receiving screen has to read that key.
                this.putExtra("DATA_NAVIGATION", dataNavigation)
                flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            }
        }

        fun getIntentInitial(context: Context): Intent {
            return Intent(context, StartActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            }
        }

        fun getIntentMainFromPush(context: Context, pushType: PushType, requestCode:Int,
                                  dataNavigation: DataNavigation):PendingIntent{
            val  intent = Intent(context, MainActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                putExtra(DATA_FROM_PUSH, pushType)
                putExtra("DATA_NAVIGATION", dataNavigation)
            }
            // FLAG_CANCEL_CURRENT cancels a matching PendingIntent with this requestCode so that
            // the new extras take effect, and IMMUTABLE stops the receiver from changing the
            // intent; different requestCodes keep separate pushes apart.
            return PendingIntent.getActivity(context, requestCode, intent,
                    PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        }

        fun getIntentTargetScreen(context: Context, requestCode:Int, dataNavigation:DataNavigation
        ):PendingIntent {
                // Targets StartActivity rather than MainActivity; FLAG_UPDATE_CURRENT keeps a
                // matching PendingIntent and replaces its extras with this DataNavigation.
                return PendingIntent.getActivity(
                        context, requestCode,
                    Intent(context, StartActivity::class.java).apply {
                        flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                        putExtra("DATA_NAVIGATION", dataNavigation)
                    },
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        }
    }

    /**
     * Отображает Snackbar
     * @param colorId резурс цвета
     */
    fun showSnackBar(msg: String, @ColorRes colorId: Int) {
        // Snackbar.make attaches to the nearest CoordinatorLayout, here clCoordinator itself,
        // which is why the layout params cast below holds.
        var snackbar =
            Snackbar.make(clCoordinator, msg, Snackbar.LENGTH_LONG)
        var view = snackbar.view
        view.setBackgroundColor(getColorCompat(colorId))
        val textView = view.findViewById<TextView>(R.id.snackbar_text)
        // Allows up to five lines; the size is 16dp converted with dpToPixSize and applied as raw
        // pixels.
        textView.maxLines = 5
        textView.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            dpToPixSize(16F).toFloat()
        )
        textView.typeface = ResourcesCompat.getFont(this, R.font.roboto_regular)
        textView.setTextColor(getColorCompat(R.color.wbWhite))
        val params = view.layoutParams as CoordinatorLayout.LayoutParams
        // Top gravity with zero side margins shows the bar at full width at the top, and the fade
        // animation replaces the default slide from the bottom.
        params.gravity = Gravity.TOP
        params.setMarginEnd(0)
        params.setMarginStart(0)
        view.layoutParams = params
        snackbar.animationMode = BaseTransientBottomBar.ANIMATION_MODE_FADE
        snackbar.show()
    }


    /**
     * Инициализирует BottomNavigation
     */
    fun initBottomNavigation(builder: NavigationBuilder){
        this.navigationBuilder = builder
        // A shown bar maps to VISIBLE and a hidden one to GONE, so a hidden bar takes no layout
        // space.
        bottomNavigationView?.visibility = if(builder.isShown) View.VISIBLE else View.GONE
        bottomNavigationReselectedListener = builder.reselectedListener
    }

    /**
     * Инициализация Toolbar
     */
    fun initToolbar(builder: ToolbarBuilder, debugMenuNavigation: () -> Unit) {
        this.toolbarBuilder = builder
        builder.let{
            // The icon is hidden only when hasNavigationIcon is explicitly false; null and true
            // both set navigationIconId along with a back-press handler.
            if(it.hasNavigationIcon != null && it.hasNavigationIcon == false){hideNavigationIcon()}
            else setNavigationIcon(it.navigationIconId)
            stateDebugMenu(it.hasDebugMenu, debugMenuNavigation)
            stateExitCross(it.hasExitCross)
            stateToolbar(it.isShown)
            stateToolbarColor(it.toolbarColorResource)
            stateShadowOfToolbar(it.hasShadow)
            stateCustomViewOfToolbar(it.customView)
            // Runs after stateToolbarColor and sets the appBar background in both branches, so the
            // colour from toolbarColorResource is replaced here.
            setRoundedCorners(it.isRoundedCorners)
            setCustomIcon(it.customIcon)
            // A null title leaves the current title as it is, while a null subtitle on the next
            // line clears the subtitle.
            it.title?.let {title -> setTitleToolbar(title) }
            setToolbarSubtitle(it.subtitle)
        }
    }

    private fun setToolbarSubtitle(subtitle: String?){
        supportActionBar?.subtitle = subtitle
    }

    private fun stateShadowOfToolbar(hasShadow : Boolean){
        if (hasShadow) setElevationAppBar(4f) else setElevationAppBar(0f)
    }

    private fun stateDebugMenu(isVisible: Boolean, debugMenuNavigation: () -> Unit){
        debugActionClick = debugMenuNavigation
        toolbar?.findViewById<ImageView>(R.id.ivDebugMenu)?.let{
            it.setOnClickListener { view -> onDebugMenuClick(view) }
            it.visibility = View.GONE
        }
    }

    private fun onDebugMenuClick(view: View) {
        try{
            // Exceptions thrown by the debug callback are recorded to Crashlytics instead of
            // crashing the activity.
            debugActionClick()
        }catch (e: Exception){
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    private fun stateExitCross(isVisible: Boolean){
        toolbar?.findViewById<ImageView>(R.id.ivCrossExit)?.let{
            // The cross acts like back and goes through the dispatcher, so registered back
            // callbacks still run.
            it.setOnClickListener { onBackPressedDispatcher.onBackPressed() }
            it.visibility = if(isVisible) View.VISIBLE else View.GONE
        }
    }

    private fun stateToolbarColor(toolbarColor: Int){
        appBar?.let{
            it.setBackgroundResource(toolbarColor)
        }

    }

    private fun setElevationAppBar(elevation: Float){
        appBar?.let{
            val anim = StateListAnimator()
            // An empty state set matches every state, so this replaces AppBarLayout's own
            // elevation animator and keeps the elevation at the given value.
            anim.addState(intArrayOf(), ObjectAnimator.ofFloat(it, "elevation", elevation))
            it.stateListAnimator = anim
        }
    }

    /**
     * Добавляет вью в тулбар с тегом, по которому её потом можно найти и удалить
     */
    private fun addViewToToolbar(customView: View){
        customView.tag = TOOLBAR_CUSTOM_VIEW
        toolbar?.addView(customView)
    }

    private fun stateCustomViewOfToolbar(customView: Any? = null){
        // A null removes the tagged view, an Int is inflated as a layout without attaching, a View
        // is added unless the toolbar already holds it, and any other type throws.
        when{
            customView == null -> toolbar?.removeView(toolbar?.findViewWithTag<View>(
                TOOLBAR_CUSTOM_VIEW))
            customView is Int -> {
                addViewToToolbar(LayoutInflater.from(this).inflate(customView, toolbar, false))
            }
            customView is View -> {
                if (customView.parent !== toolbar) addViewToToolbar(customView)
            }
            else -> {throw RuntimeException("Требуется для setCustomView указывать либо resId, либо view")}
        }
    }

    private fun setRoundedCorners(isRoundedCorners: Boolean){
        if(isRoundedCorners){
            appBar?.setBackgroundResource(R.drawable.background_r16_row_bottom)
            clCoordinator.setBackgroundResource(R.color.page_primary_default)
        }else{
            clCoordinator.setBackgroundResource(android.R.color.white)
            appBar?.setBackgroundResource(R.color.row_primary_default)
        }
    }

    private fun setCustomIcon(customIcon: ToolbarBuilder.CustomIcon?){
        toolbar?.let{
            it.findViewById<ImageView>(R.id.ivCustomIcon)?.let{ customIconImageView ->
                if(customIcon == null) customIconImageView.visibility = View.GONE else{
                    customIconImageView.apply{
                        visibility = View.VISIBLE
                        setImageResource(customIcon.iconRes)
                        imageTintList = context.getColorStateListCompat(customIcon.iconTint)
                        setOnClickListener { customIcon.onClick.invoke() }
                    }
                }
            }
        }
    }

    private fun stateToolbar(isVisible: Boolean){
        if(isVisible){
            // The AppBarLayout visibility and the support action bar are switched together so they
            // stay in step.
            appBar?.visibility = View.VISIBLE
            supportActionBar?.show()
        }else{
            appBar?.visibility = View.GONE
            supportActionBar?.hide()
        }

    }

    private fun setTitleToolbar(title: String?){
        if (title == null){
            supportActionBar?.apply{
                setDisplayShowTitleEnabled(false)
            }
        }else{
            setToolbarTitle(title)
        }
    }

    private fun setToolbarTitle(title: String){
        supportActionBar?.apply{
            setDisplayShowTitleEnabled(true)
            setTitle(title)
        }
    }

    private fun hideNavigationIcon(){
        toolbar?.navigationIcon =null
    }

    private fun setNavigationIcon(iconId: Int){
        toolbar?.setNavigationIcon(iconId)
        // The tint is set after setNavigationIcon because it applies to the drawable that call
        // just loaded.
        toolbar?.navigationIcon?.setTint(applicationContext.getColorCompat(R.color.icon_neutral_default))
        toolbar?.setNavigationOnClickListener{
            onBackPressedDispatcher.onBackPressed()
        }
    }

    private fun setToolbarStyle(toolbarStyle: ToolbarBuilder.ToolbarStyle){
        toolbar?.setBackgroundColor(getColorCompat(toolbarStyle.backgroundColor))
        toolbar?.setTitleTextColor(getColorCompat(toolbarStyle.textColor))
    }
}
