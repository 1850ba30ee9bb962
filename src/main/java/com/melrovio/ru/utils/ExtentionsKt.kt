/*
 * Kotlin extension helpers for Android screens and view models: wrappers that pick an
 * API-level-specific call, dp-to-pixel conversion, clipboard, vibration and keyboard access
 * through system services, span building on text, money formatting, view visibility, and resource
 * lookups that go through a BaseViewModel's application. Most helpers stand alone. A few build on
 * others here: replaceAnnotation uses replaceAnnotationsWithSpans, setClickableSpans uses
 * setDefaultRangedSpan, and getBitmap uses getDrawableCompat. The one piece of shared state is the
 * lazily built defaultNumberFormat, whose fraction settings every formatMoney call rewrites before
 * formatting.
 */
package com.melrovio.ru.utils

import android.app.Activity
import android.app.Application
import android.content.ClipData
import android.content.ClipboardManager
import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager
import android.provider.MediaStore
import android.text.Annotation
import android.text.Html
import android.text.InputFilter
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import com.melrovio.ru.App
import com.melrovio.ru.base.BaseViewModel
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlin.math.ceil

/**
 * On API 33 and up the typed overload checks the stored value against T's class. Older versions
 * use the untyped call, whose result is cast to T by inference. The reified T is what makes
 * T::class.java available at runtime.
 */
inline fun <reified T : Parcelable> Bundle.getParcelableCompat(key: String): T? =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        getParcelable(key, T::class.java)
    } else {
        @Suppress("DEPRECATION")
        getParcelable(key)
    }

inline fun <reified T : Parcelable> Intent.getParcelableExtraCompat(key: String): T? =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        getParcelableExtra(key, T::class.java)
    } else {
        @Suppress("DEPRECATION")
        getParcelableExtra(key)
    }

fun getApplicationString(@StringRes stringRes: Int) = App.get().resources.getString(stringRes)

/**
 * Scales by display density and always rounds up, so any fractional pixel becomes a whole one,
 * e.g. 10 dp at density 2.625 gives 26.25 and returns 27.
 */
fun Context.dpToPixSize(value: Float): Int {
    val scale = resources.displayMetrics.density
    return ceil(value * scale).toInt()
}

/**
 * Stores the text as an unlabeled plain-text clip. The toast appears only when a message is given,
 * so passing null copies silently.
 */
fun Context.copyToClipboard(text: String, toast: String?) {
    val clipboard =
        getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
    // Creates a new text clip to put on the clipboard
    val clip = ClipData.newPlainText(null, text)
    // Set the clipboard's primary clip.
    clipboard!!.setPrimaryClip(clip)
    if (toast != null) {
        Toast.makeText(this, toast, Toast.LENGTH_SHORT).show()
    }
}

/**
 * On API 31 and up the default vibrator comes from VibratorManager; below that the legacy service
 * lookup may yield null, so both vibrate calls are null-safe. Either path vibrates once for 50 ms,
 * using the default amplitude where VibrationEffect exists.
 */
fun Context.vibrateShort() {
    val vibrator =
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            getSystemService(Context.VIBRATOR_SERVICE) as Vibrator?
        } else {
            val vibratorManager =
                getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager
            vibratorManager.defaultVibrator
        }
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        vibrator?.vibrate(
            VibrationEffect.createOneShot(
                50,
                VibrationEffect.DEFAULT_AMPLITUDE
            )
        )
    } else {
        //deprecated in API 26
        vibrator?.vibrate(50)
    }
}

/**
 * Calendar.getInstance uses the device's default time zone and locale, so fields read from the
 * result reflect local time.
 */
fun Date.toCalendar() = Calendar.getInstance().also { it.time = this }
/**
 * Calendar.DAY_OF_MONTH is already 1-based, so this returns the calendar day as is, for
 * example 15 on the 15th.
 */
fun Calendar.getDayOfMonth() = get(Calendar.DAY_OF_MONTH)

/**
 * Copies the text into a SpannableString and visits every Annotation span over its full length.
 * Each non-null span returned by the callback is set over exactly that annotation's range.
 * Returning an empty array leaves the annotation untouched, and the Annotation spans themselves
 * stay in the result.
 */
fun CharSequence.replaceAnnotationsWithSpans(annotationToSpans: (Annotation) -> Array<out Any?>) =
    SpannableString(this).apply {
        getSpans(0, this@replaceAnnotationsWithSpans.length, Annotation::class.java)
            .forEach { annotation -> annotationToSpans.invoke(annotation).forEach { it?.let { span -> setSpan(span, getSpanStart(annotation), getSpanEnd(annotation), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) } } }
    }

/**
 * Only annotations whose key and value both match receive the given span objects; all others get
 * an empty array and are skipped.
 */
fun CharSequence.replaceAnnotation(key: String, value: String, vararg spans: Any) =
    replaceAnnotationsWithSpans { if (it.key == key && it.value == value) spans else emptyArray() }

fun Context.getColorCompat(@ColorRes id: Int) = ContextCompat.getColor(this, id)
fun Context.getColorStateListCompat(@ColorRes id: Int) = ContextCompat.getColorStateList(this, id)
fun Context.getDrawableCompat(@DrawableRes id: Int) = AppCompatResources.getDrawable(this, id)

/**
 * Returns the adapter position of the view the helper would snap to, or NO_POSITION when the
 * RecyclerView has no layout manager or no snap view exists, e.g. while the list is empty.
 */
fun SnapHelper.getSnapPosition(recyclerView: RecyclerView): Int {
    val layoutManager = recyclerView.layoutManager ?: return RecyclerView.NO_POSITION
    val snapView = findSnapView(layoutManager) ?: return RecyclerView.NO_POSITION
    return layoutManager.getPosition(snapView)
}

fun TextView.setTextFromHtml(bodyData: String) {
    text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
        Html.fromHtml(bodyData, 0)
    else
        @Suppress("DEPRECATION")
        Html.fromHtml(bodyData)
}

/**
 * Keeps at most one filter per concrete class and puts the new one last. For example, adding
 * LengthFilter(10) to [LengthFilter(5), AllCaps] gives [AllCaps, LengthFilter(10)].
 */
fun TextView.addFilter(filter: InputFilter) {
    filters = if (filters.isNullOrEmpty()) {
        arrayOf(filter)
    } else {
        with(filters.toMutableList()) {
            removeAll { it::class.java == filter::class.java }
            add(filter)
            toTypedArray()
        }
    }
}

/**
 * Each span covers the first occurrence of its targetText. LinkMovementMethod is needed so that
 * taps reach the clickable spans.
 */
fun TextView.setClickableSpans(sourceText: String, vararg spans: CustomClickableSpan) {
    val ss = SpannableString(sourceText)
    spans.forEach {
        ss.setDefaultRangedSpan(it, sourceText, it.targetText)
    }
    text = ss
    movementMethod = LinkMovementMethod.getInstance()
}

/**
 * The new Bundle is stored back into arguments, so values later put into it persist with the
 * fragment.
 */
fun Fragment.getArgumentsOrCreate() = arguments ?: Bundle().also { arguments = it }

/**
 * textForSpan must occur in sourceText; otherwise indexOf returns -1 and setSpan rejects the
 * negative start. Only the first occurrence is spanned.
 */
fun SpannableString.setDefaultRangedSpan(span: Any, sourceText: String, textForSpan: String) {
    setSpan(
        span,
        sourceText.indexOf(textForSpan),
        sourceText.indexOf(textForSpan) + textForSpan.length,
        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
    )
}

private val remDf = DecimalFormat("#")
private val difMeasure = DecimalFormat("#")

/**
 * Divides without a MathContext, so the divisor must give a terminating quotient or divide throws
 * ArithmeticException. Example: 1234567 with divisor 1000000 gives 1.234567, then "1.23".
 */
fun Long.microsToString(divisor: BigDecimal): String =
    BigDecimal(this)
        .divide(divisor)
        .setScale(2, RoundingMode.HALF_EVEN)
        .toString()

private val defaultLocale = Locale("en", "EN")
/**
 * A currency formatter with its symbol blanked, so it yields only grouped digits. It is built once
 * and reused by every formatMoney call.
 */
private val defaultNumberFormat by lazy {
    (NumberFormat.getCurrencyInstance(defaultLocale)).apply {
        maximumFractionDigits = 0
        (this as? DecimalFormat)?.apply {
            decimalFormatSymbols = decimalFormatSymbols.apply { currencySymbol = "" }
        }
    }
}

/**
 * Amounts in pennies are divided by 100 exactly. The shared formatter then receives 0 or 2
 * fraction digits and rounds with its default half-even mode. Example: 123456 pennies without
 * fraction is 1234.56 and formats as "1,235"; with withCurrency and symbol "X" the result is
 * "1,235 X".
 */
fun BigDecimal.formatMoney(
    isInPenny: Boolean = true,
    withCurrency: Boolean = false,
    withFraction: Boolean = false,
    symbol: String
): String {
    var sum = this
    if (isInPenny) sum = sum.divide(BigDecimal(100))
    val result = StringBuilder(defaultNumberFormat.apply {
        with(if (withFraction) 2 else 0) {
            minimumFractionDigits = this
            maximumFractionDigits = this
        }
    }.format(sum))
    if (withCurrency) result.append(" $symbol")
    return result.toString()
}

/**
 * Changes only a lowercase first character, title-casing it in the device locale; the rest of the
 * string is kept as is.
 */
fun String.capitalizeFirstChar() = replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() }

/**
 * Keeps one element per key: the last one seen, placed where that key first appeared, because
 * re-putting a key into a LinkedHashMap keeps its insertion order. Example: [a1, b1, a2] by letter
 * gives [a2, b1].
 */
fun <T, K> Iterable<T>.distinctByLast(selector: (T) -> K): List<T> {
    val map = LinkedHashMap<K, T>()
    for (e in this) map.put(selector(e), e)
    return map.values.toList()
}

/**
 * Inserts a MediaStore row for a JPEG, appending ".jpg" to the name. It returns the Uri to write
 * the image into, or null if the insert yields no row.
 */
fun ContentResolver.createImageUri(displayName: String): Uri? {
    val values = ContentValues().apply {
        put(MediaStore.Images.Media.DISPLAY_NAME, "$displayName.jpg")
        put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
    }
    return this.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
}

/**
 * Takes the first item of clipData when present and falls back to data otherwise.
 */
fun Intent.getMediaUri(): Uri? =
    this.clipData?.getItemAt(0)?.uri // первый uri из clipData
        ?: this.data // иначе data

fun View.setVisibleOrGone(value: Boolean) {
    this.visibility = if (value) VISIBLE else GONE
}

/**
 * INVISIBLE counts as not visible here; only VISIBLE returns true.
 */
fun View.isVisibleOrGone() = this.visibility == VISIBLE

/**
 * body runs only when the view is shown, and after it has been made VISIBLE.
 */
fun <V : View> V.isVisibleAndDoWorkOrGone(condition: Boolean, body: V.() -> Unit) {
    if (condition) {
        this.visibility = VISIBLE
        body()
    } else {
        this.visibility = GONE
    }
}

fun View.changeVisibility(show: Boolean) {
    visibility = if (show) VISIBLE else GONE
}

fun View.showSoftInput() {
    val inputManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
    inputManager?.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
}

fun View.toggleSoftInput() {
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.showSoftInput(this, InputMethodManager.SHOW_FORCED)
    imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, InputMethodManager.HIDE_IMPLICIT_ONLY)
}

/**
 * The parent must be a MotionLayout, or the cast throws. The visibility is written into every
 * constraint set the layout has, so a transition does not bring back the old visibility. Ids
 * without a set are skipped, and each set is applied in turn.
 */
fun View.setVisibilityInsideMotionLayout(visibility: Int) {
    (parent as MotionLayout).apply {
        this.constraintSetIds.forEach { set ->
            val constraintSet = getConstraintSet(set) ?: return@forEach
            constraintSet.setVisibility(this@setVisibilityInsideMotionLayout.id, visibility)
            constraintSet.applyTo(this)
        }
    }
}

fun View.hideSoftInput() {
    val inputMethodManager =
        context.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
    inputMethodManager.hideSoftInputFromWindow(windowToken, 0)
}

/**
 * Unwraps the ContextWrapper chain until it reaches an Activity. It returns null when the chain
 * ends without one, e.g. for an application context.
 */
fun View.getActivity(): Activity? {
    var context: Context? = context
    while (context is ContextWrapper) {
        if (context is Activity) {
            return context
        }
        context = context.baseContext
    }
    return null
}

/**
 * Version of [View.requestApplyInsets] that is safe to call even before the view is attached to
 * the window. This can be called on any view instance or hierarchy.
 */
fun View.requestApplyInsetsWhenAttached() {
    if (isAttachedToWindow) {
        // We're already attached, just request as normal
        requestApplyInsets()
    } else {
        // We're not attached to the hierarchy, add a listener to request when we are
        addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                // The listener removes itself first, so insets are requested only on the first
                // attach.
                v.removeOnAttachStateChangeListener(this)
                v.requestApplyInsets()
            }

            override fun onViewDetachedFromWindow(v: View) = Unit
        })
    }
}

fun BaseViewModel.getDrawableCompat(@DrawableRes id: Int) =
    AppCompatResources.getDrawable(getApplication(), id)

fun BaseViewModel.getColorCompat(@ColorRes id: Int) =
    ContextCompat.getColor(getApplication(), id)

fun BaseViewModel.getString(@StringRes stringRes: Int) = getApplication<Application>().resources.getString(stringRes)
/**
 * value serves as both the plural quantity and the format argument, e.g. 3 selects the matching
 * plural form and fills its placeholder with 3.
 */
fun BaseViewModel.getQuantityString(@StringRes stringRes: Int, value: Int) = getApplication<Application>().resources.getQuantityString(stringRes, value, value)

fun BaseViewModel.getString(@StringRes stringRes: Int, intParam: Int) =
    getApplication<Application>().resources.getString(stringRes, intParam)

fun BaseViewModel.getString(@StringRes stringRes: Int, stringParam: String) =
    getApplication<Application>().resources.getString(stringRes, stringParam)

fun BaseViewModel.getString(@StringRes resId: Int, vararg formatArgs: Any) =
    getApplication<Application>().resources.getString(resId, *formatArgs)

fun BaseViewModel.dpToPixSize(value: Float): Int {
    val scale = getApplication<Application>().resources.displayMetrics.density
    return ceil(value * scale).toInt()
}

/**
 * A BitmapDrawable hands back its own bitmap. Any other drawable is drawn onto a new ARGB_8888
 * bitmap at its intrinsic size, so a drawable without an intrinsic size (-1) makes createBitmap
 * throw.
 */
@Throws(Exception::class)
fun BaseViewModel.getBitmap(@DrawableRes id: Int): Bitmap {
    val drawable: Drawable = getDrawableCompat(id) ?: throw Exception("drawable = null")
    when (drawable) {
        is BitmapDrawable -> return drawable.bitmap
    }
    val bitmap = Bitmap.createBitmap(drawable.intrinsicWidth, drawable.intrinsicHeight, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)
    drawable.setBounds(0, 0, canvas.width, canvas.height)
    drawable.draw(canvas)
    return bitmap
}
