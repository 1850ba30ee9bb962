/*
 * Base fragment that wraps two Activity Result launchers: a system photo picker that returns up to
 * five images or videos, and a runtime permission request. A subclass calls registerPermissions()
 * early in its lifecycle, then requestPermissions() with a callback and a list. The result is
 * mapped back to enum entries, split into granted and denied lists for the callback, and followed
 * by complete(). checkMediaPermissionLevel reads the current grants and runs exactly one of four
 * branches. Both launchers are unregistered in onDestroy.
 */
package com.melrovio.ru.base

import android.Manifest
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

open class PermissionFragment : Fragment() {

    /**
     * Stays null until registerPermissions() runs, and requestPermissions() throws while it is
     * null.
     */
    private var register: ActivityResultLauncher<Array<String>>? = null
    private var callback: RequestPermissions? = null
    private var listPermissions: List<PermissionType> = listOf()
    /**
     * Holds the caller waiting for a picker result and is cleared after each result, so a later
     * result cannot reach an old caller.
     */
    private var uriCallback: ((List<Uri>) -> Unit)? = null

    /**
     * Registered during field initialization, so registration happens before the fragment is
     * created, as the result API requires; the contract caps the selection at five items.
     */
    private val pickMedia = registerForActivityResult(
        ActivityResultContracts.PickMultipleVisualMedia(5),
    ) { list ->
        uriCallback?.invoke(list)
        uriCallback = null
    }

    override fun onDestroy() {
        super.onDestroy()
        register?.unregister()
        pickMedia.unregister()
    }

    /**
     * Only the latest callback is kept, so calling again before a result arrives replaces the
     * earlier one.
     */
    protected fun pickMedia(callback: ((List<Uri>)-> Unit)) {
        uriCallback = callback
        pickMedia.launch(
            PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageAndVideo)
        )
    }

    /**
     * The branches are tried in order. On API 34 with only READ_MEDIA_VISUAL_USER_SELECTED
     * granted, the first test fails and partialApi34 runs. If the app holds READ_EXTERNAL_STORAGE
     * at any API level and no newer grant matches, fullOldApi runs.
     */
    protected fun checkMediaPermissionLevel(
        fullApi33: () -> Unit,
        partialApi34: () -> Unit,
        fullOldApi: () -> Unit,
        denied: () -> Unit,
    ) {
        // The context is null when the fragment is detached, and that case is reported as denied.
        val ctx = context
        if (ctx == null) {
            denied()
            return
        }

        when {
            android.os.Build.VERSION.SDK_INT >= 33 &&
                    ((ContextCompat.checkSelfPermission(
                        ctx,
                        PermissionType.READ_MEDIA_IMAGES.value
                    ) == PackageManager.PERMISSION_GRANTED)
                            || (ContextCompat.checkSelfPermission(
                        ctx,
                        PermissionType.READ_MEDIA_VIDEO.value
                    ) == PackageManager.PERMISSION_GRANTED)) -> fullApi33()

            android.os.Build.VERSION.SDK_INT >= 34 &&
                    ContextCompat.checkSelfPermission(
                        ctx,
                        PermissionType.READ_MEDIA_VISUAL_USER_SELECTED.value
                    ) == PackageManager.PERMISSION_GRANTED -> partialApi34()

            ContextCompat.checkSelfPermission(
                ctx,
                PermissionType.READ_EXTERNAL_STORAGE.value
            ) == PackageManager.PERMISSION_GRANTED -> fullOldApi()

            else -> denied()
        }
    }

    /**
     * Must run before the fragment is started; the exception text in requestPermissions() points
     * to onCreate().
     */
    protected fun registerPermissions() {
        register = registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { it ->
            val success = arrayListOf<PermissionType>()
            val fail = arrayListOf<PermissionType>()

            for (p in it.entries) {
                // Maps each permission string in the result back to its enum entry; the !! throws
                // if a string matches no entry.
                val key = PermissionType.values().find { it.value == p.key }!!

                when {
                    p.value -> success.add(key)
                    else -> fail.add(key)
                }
            }

            // Requested permissions granted in the result are added to the success list if still missing
            listPermissions.forEach { permission ->
                val value = it.entries.find { it.key == permission.value }
                if (
                    success.contains(permission).not()
                    && value != null
                    && value.value
                ) {
                    success.add(permission)
                }
            }

            // Each list callback fires only when its list is non-empty, but complete() always
            // follows, even when the result map is empty.
            if (success.isNotEmpty()) {
                callback?.successGetPermissions(success)
            }

            if (fail.isNotEmpty()) {
                callback?.failGetPermissions(fail)
            }

            callback?.complete()
        }
    }

    protected fun requestPermissions(
        callback: RequestPermissions,
        list: List<PermissionType>,
    ) {
        // Callback and list are stored before launching, so a second request made before the first
        // result replaces both.
        this.callback = callback
        this.listPermissions = list
        val r = this.register
            ?: throw RuntimeException("Необходимо вызвать registerPermissions() в методе onCreate() частного фрагмента")
        r.launch(list.map { it.value }.toTypedArray())
    }

    /**
     * All three hooks default to no-ops, so a caller overrides only the ones it needs.
     */
    abstract class RequestPermissions {
        open fun successGetPermissions(list: List<PermissionType>) {}
        open fun failGetPermissions(list: List<PermissionType>) {}
        open fun complete() {}
    }

    /**
     * value is the Android permission string that is matched against result keys; textDenied is a
     * user-facing hint that this file never reads.
     */
    enum class PermissionType(val value: String, val textDenied: String) {
        CAMERA(
            value = Manifest.permission.CAMERA,
            textDenied = "Перейдите в разрешения и активируйте доступ к камере"
        ),
        RECORD_AUDIO(
            value = Manifest.permission.RECORD_AUDIO,
            textDenied = "Перейдите в разрешения и активируйте доступ к микрофону"
        ),
        WRITE_EXTERNAL_STORAGE(
            value = Manifest.permission.WRITE_EXTERNAL_STORAGE,
            textDenied = "Перейдите в разрешения и активируйте доступ к памяти телефона"
        ),
        POST_NOTIFICATIONS(
            value = Manifest.permission.POST_NOTIFICATIONS,
            textDenied = "Перейдите в разрешения и активируйте доступ к уведомлениям"
        ),
        READ_MEDIA_IMAGES(
            value = "android.permission.READ_MEDIA_IMAGES",
            textDenied = "Перейдите в разрешения и активируйте доступ к изображениям"
        ),
        READ_MEDIA_VIDEO(
            value = "android.permission.READ_MEDIA_VIDEO",
            textDenied = "Перейдите в разрешения и активируйте доступ к видео"
        ),
        READ_MEDIA_VISUAL_USER_SELECTED(
            value = "android.permission.READ_MEDIA_VISUAL_USER_SELECTED",
            textDenied = "Перейдите в разрешения и активируйте доступ к уведомлениям"
        ),
        READ_EXTERNAL_STORAGE(
            value = "android.permission.READ_EXTERNAL_STORAGE",
            textDenied = "Перейдите в разрешения и активируйте доступ к уведомлениям"
        )
    }
}
