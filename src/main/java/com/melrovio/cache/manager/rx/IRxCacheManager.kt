/*
 * Declares reactive cache access with Any keys, one value type and optional age limits.
 */
package com.melrovio.cache.manager.rx

import io.reactivex.Completable
import io.reactivex.Maybe

interface IRxCacheManager<T> {
    fun get(key: Any, clazz: Class<T>): Maybe<T>?
    fun get(key: Any, clazz: Class<T>, maxTimeInCacheBeforeExpiry: Long): Maybe<T>?
    fun put(key: Any, value: T): Completable?
    fun remove(key: Any): Completable?
    fun removeAll(): Completable?
}
