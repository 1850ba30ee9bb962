package com.melrovio.ru.utils

import android.os.Build
import com.google.android.gms.tasks.Tasks
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.installations.FirebaseInstallations
import com.google.firebase.messaging.FirebaseMessaging
import com.melrovio.data.local.ISharePrefs
import com.melrovio.locale.IDeviceManager
import io.reactivex.Observable
import io.reactivex.Single
import java.util.UUID

/**
 * Collect different information related to the current device
 */
internal class DeviceManager(
    private val sharedPrefs: ISharePrefs
) : IDeviceManager {

    companion object {
        // id - max 20 chars
        private const val MAX_SIZE_DEVICE_ID = 20

    }

    /**
     * Reuses the earlier choice: once the flag says the id was generated locally, Firebase is
     * never asked again, so the id stays stable across launches.
     */
    override fun getDeviceId(saveMethod: Boolean): Single<String> = Single.create { emitter ->

        // remember what method was used
        // if isManuallyGenerated false - FID flow
        // but if true -  manually generated flow
        val manuallyGenerated =
            sharedPrefs.getBoolean(ISharePrefs.Keys.DEVICE_ID_MANUALLY_GENERATED, defaultValue = false)
                .blockingFirst() ?: false

        if (manuallyGenerated) {
            saveGeneratedFlag(saveMethod, true)
            emitter.onSuccess(getGeneratedId())
            return@create
        }

        try {
            // The emitter is completed inside the listener, so the Single only succeeds once the
            // installation token task finishes; every branch calls onSuccess and none calls
            // onError. The listener runs on the task's own thread: callers block on this Single
            // (ChatsRepository.initSocket) while the main thread may wait for them.
            FirebaseInstallations.getInstance().id.addOnCompleteListener({ it.run() }) { task ->
                if (task.isSuccessful) {
                    saveGeneratedFlag(saveMethod, false)
                    // Only the last 20 characters of the installation id are kept, matching the
                    // length limit used for generated ids.
                    emitter.onSuccess(task.result.takeLast(MAX_SIZE_DEVICE_ID))
                } else {
                    saveGeneratedFlag(saveMethod, true)
                    emitter.onSuccess(getGeneratedId())
                }
            }

        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
            saveGeneratedFlag(saveMethod, true)
            emitter.onSuccess(getGeneratedId())
        }

    }


    /**
     * The id is always returned, but the chosen method is persisted only when saveMethod is true.
     */
    private fun saveGeneratedFlag(saveMethod: Boolean, isManuallyGenerated: Boolean) {
        if (saveMethod) {
            sharedPrefs.putBoolean(ISharePrefs.Keys.DEVICE_ID_MANUALLY_GENERATED, isManuallyGenerated).subscribe()
        }
    }

    override fun getDeviceName(): String {
        val manufacturer = Build.MANUFACTURER
        val model = Build.MODEL
        // Avoids repeating the maker when the model already starts with it, compared
        // case-insensitively.
        return if (model.lowercase().startsWith(manufacturer.lowercase())) {
            model.capitalizeFirstChar()
        } else {
            "${manufacturer.capitalizeFirstChar()} $model"
        }
    }

    override fun getPushToken(): Observable<String> {
        return Observable.fromCallable {
            val token = sharedPrefs.getString(ISharePrefs.Keys.PUSH_TOKEN).blockingFirst()
            // A blank stored token triggers a blocking Firebase request; Tasks.await blocks the
            // subscribing thread, so this must not run on the main thread.
            if (token.isBlank()) {
                val task = FirebaseMessaging.getInstance().token
                runCatching { Tasks.await(task) }
                return@fromCallable if (task.isSuccessful) {
                    task.result
                } else {
                    // Failure is reported to Crashlytics and an empty string is emitted instead of
                    // an error.
                    FirebaseCrashlytics.getInstance().recordException(IllegalArgumentException("push token unavailable"))
                    ""
                }
            } else return@fromCallable token
        }
    }


    // returns the stored generated id or generates and stores a new random one
    private fun getGeneratedId(): String {
        // The stored value is trimmed again on read, so a longer stored id still yields at most 20
        // characters.
        val id = if (sharedPrefs.contains(ISharePrefs.Keys.MANUALLY_GENERATED_DEVICE_ID).blockingFirst()) {
            sharedPrefs.getString(ISharePrefs.Keys.MANUALLY_GENERATED_DEVICE_ID).blockingFirst().takeLast(MAX_SIZE_DEVICE_ID)
        } else {
             // A 36-character UUID string keeps its last 20 characters, e.g.
             // "1111-2222-3333-444444444444" style tail; it is saved so later calls return the
             // same id.
             UUID.randomUUID().toString().takeLast(MAX_SIZE_DEVICE_ID)
                .apply {
                    sharedPrefs.putString(ISharePrefs.Keys.MANUALLY_GENERATED_DEVICE_ID, this).subscribe()
                }
        }

        return id
    }
}
