/*
 * Declares a reactive keyed cache whose operations return deferred RxJava sources.
 */
package com.melrovio.cache.manager.rx

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single

interface IRxCache<K, V> {
    fun get(key: K): Maybe<V>?
    fun put(key: K, value: V): Single<V>?
    fun clear(key: K): Completable
    fun clearAll(): Completable
}
