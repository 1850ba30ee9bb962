/*
 * Stores app settings in an encrypted preferences file whose key lives in the Android keystore,
 * and wraps each read and write in a cold Observable built with fromCallable, so nothing touches
 * storage until someone subscribes. Overloads that take a typed key pass its internalName on to
 * the string-key versions. Writes use commit, so each emits whether the write succeeded, and a
 * null editor counts as false. commitNonBlocking subscribes once by itself on the io pool and
 * hands back the same chain, while Editor lets several changes share one commit.
 */
package com.melrovio.ru.utils

import android.content.Context
import android.content.SharedPreferences

import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKeys

import com.melrovio.data.local.ISharePrefs
import com.melrovio.utils.IRxSchedulers

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class SharePrefs(context: Context, private val rxSchedulers: IRxSchedulers) :
    ISharePrefs {

    /**
     * getOrCreate makes an AES256-GCM key in the Android keystore on first use and returns its
     * alias, so later runs reuse the same key and can read data written earlier.
     */
    private val masterKeyAlias: String =
        MasterKeys.getOrCreate(
            MasterKeys.AES256_GCM_SPEC
        )
    /**
     * Key names use AES256-SIV, which encrypts the same name the same way each time, so a lookup
     * finds the stored entry; values use AES256-GCM. The file is opened in the constructor, so
     * keystore and disk work happen on whichever thread builds this object.
     */
    override val encryptedInstance: SharedPreferences =
        EncryptedSharedPreferences.create(
            "encrypted_prefs",
            masterKeyAlias,
            context,
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
        )
    /**
     * Every method below goes through this alias, so instance and encryptedInstance always read
     * and write the same encrypted data.
     */
    override val instance: SharedPreferences =
        encryptedInstance
    private val compositeDisposable = CompositeDisposable()

    /**
     * The empty handlers run the transaction once and drop any result or error. If the transaction
     * is cold, like the ones built here, a caller who also subscribes to the returned Observable
     * runs it a second time.
     */
    override fun commitNonBlocking(transaction: Observable<Boolean>): Observable<Boolean> {
        val observableOn = transaction.subscribeOn(Schedulers.io())
            .observeOn(rxSchedulers.mainThreadScheduler)
        compositeDisposable.add(
            observableOn.subscribe({}, {})
        )
        return observableOn
    }

    override fun removeKey(key: ISharePrefs.Keys): Observable<Boolean> {
        return removeKey(key.internalName)
    }

    override fun removeKey(key: String): Observable<Boolean> {
        return Observable.fromCallable {
            // commit writes synchronously and returns whether the change reached disk. The elvis
            // turns a missing editor into a failed write.
            instance.edit()?.remove(key)?.commit() ?: false
        }
    }

    override fun putBoolean(key: ISharePrefs.Keys, value: Boolean): Observable<Boolean> {
        return Observable.fromCallable {
            instance
                .edit()
                ?.putBoolean(key.internalName, value)
                ?.commit() ?: false
        }
    }

    override fun getBoolean(key: ISharePrefs.Keys, defaultValue: Boolean): Observable<Boolean> {
        return Observable.fromCallable { instance.getBoolean(key.internalName, defaultValue) }
    }

    override fun putInt(key: ISharePrefs.Keys, value: Int): Observable<Boolean> {
        return Observable.fromCallable {
            instance
                .edit()
                ?.putInt(key.internalName, value)
                ?.commit() ?: false
        }
    }

    override fun getInt(key: ISharePrefs.Keys): Observable<Int> {
        // A missing key and a stored 0 both give 0 here, and getLong below works the same way.
        return Observable.fromCallable { instance.getInt(key.internalName, 0) }
    }

    override fun putLong(key: ISharePrefs.Keys, value: Long): Observable<Boolean> {
        return Observable.fromCallable {
            instance
                .edit()
                ?.putLong(key.internalName, value)
                ?.commit() ?: false
        }
    }

    override fun getLong(key: ISharePrefs.Keys): Observable<Long> {
        return Observable.fromCallable { instance.getLong(key.internalName, 0L) }
    }

    override fun putString(key: ISharePrefs.Keys, value: String): Observable<Boolean> {
        return putString(key.internalName, value)
    }

    override fun putString(key: String, value: String): Observable<Boolean> {
        return Observable.fromCallable {
            instance
                .edit()
                ?.putString(key, value)
                ?.commit() ?: false
        }
    }

    override fun getString(key: ISharePrefs.Keys): Observable<String> {
        return getString(key.internalName)
    }

    override fun getString(key: String): Observable<String> {
        // An absent key gives "", so callers can't tell it apart from a stored empty string.
        return Observable.fromCallable { instance.getString(key, "") ?: "" }
    }

    override fun contains(key: ISharePrefs.Keys): Observable<Boolean> {
        return contains(key.internalName)
    }

    override fun contains(key: String): Observable<Boolean> {
        return Observable.fromCallable { instance.contains(key) }
    }

    /**
     * Changes made through the returned Editor only persist once the Observable from its commit is
     * subscribed.
     */
    override fun edit(): ISharePrefs.IEditor? = instance.edit()?.let { Editor(it) }

    class Editor(private val editor: SharedPreferences.Editor) : ISharePrefs.IEditor {
        override fun putString(key: ISharePrefs.Keys, value: String): ISharePrefs.IEditor {
            editor.putString(key.internalName, value)
            return this
        }

        override fun removeKey(key: ISharePrefs.Keys): ISharePrefs.IEditor {
            editor.remove(key.internalName)
            return this
        }

        override fun commit(): Observable<Boolean> {
            // Each subscription calls commit again, and any exception from commit reaches the
            // subscriber's error path.
            return Observable.fromCallable(editor::commit)
        }
    }
}
