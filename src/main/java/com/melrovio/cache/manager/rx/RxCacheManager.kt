/*
 * Wraps a file persister in RxJava sources, so each load, save or removal runs only when
 * subscribed. Reads pass the age limit straight to the persister.
 */
package com.melrovio.cache.manager.rx

import com.melrovio.cache.persister.file.InFileSerializablePersister
import io.reactivex.Completable
import io.reactivex.Maybe
import java.io.Serializable

class RxCacheManager<T : Serializable>(private val persister: InFileSerializablePersister<T>) :
    IRxCacheManager<T> {

    /**
     * Delegates with a limit of zero; how zero is treated is up to the persister.
     */
    override fun get(key: Any, clazz: Class<T>) = get(key, clazz, 0)

    /**
     * Maybe.fromCallable completes empty when the persister returns null, and emits the value
     * otherwise.
     */
    override fun get(key: Any, clazz: Class<T>, maxTimeInCacheBeforeExpiry: Long): Maybe<T> =
        Maybe.fromCallable { persister.loadDataFromCache(key, maxTimeInCacheBeforeExpiry) }

    override fun put(key: Any, value: T): Completable =
        Completable.fromAction { persister.saveDataToCache(key, value) }

    override fun remove(key: Any): Completable =
        Completable.fromAction { persister.removeDataFromCache(key) }

    override fun removeAll(): Completable = Completable.fromAction(persister::removeAllDataFromCache)
}
