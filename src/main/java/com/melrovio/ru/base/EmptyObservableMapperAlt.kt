/*
 * Ignores its argument and returns an Observable that completes at once, emitting nothing.
 */
package com.melrovio.ru.base

import io.reactivex.Observable

private object EmptyObservableMapperAlt : (Any?) -> Observable<Any?> {
    override fun invoke(p1: Any?) = Observable.empty<Any?>()
}
