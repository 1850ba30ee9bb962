/*
 * Keeps values in a concurrent in-memory map and exposes reads and writes as RxJava sources. The
 * map changes only when a returned source is subscribed, while get checks the key at call time.
 */
package com.melrovio.cache.manager.rx

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single
import java.util.concurrent.ConcurrentHashMap

class RxMemoryCache<K, V> : IRxCache<K, V> {

    private val mCacheMap: MutableMap<K, V> = ConcurrentHashMap()

    @Synchronized
    override fun get(key: K): Maybe<V> = if (mCacheMap.containsKey(key)) {
        // The key is read again on subscription, so a removal in between yields an empty Maybe.
        Maybe.fromCallable { mCacheMap[key] }
    } else {
        Maybe.empty()
    }

    @Synchronized
    override fun put(key: K, value: V): Single<V> =
        Single.fromCallable { mCacheMap.put(key, value); value }

    @Synchronized
    override fun clear(key: K): Completable =
        Completable.fromAction { mCacheMap.remove(key) }

    @Synchronized
    override fun clearAll(): Completable =
        Completable.fromAction { mCacheMap.clear() }
}
