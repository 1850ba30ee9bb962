/*
 * Maps any input value to an Observable that completes without emitting items.
 */
package com.melrovio.ru.base

import io.reactivex.Observable

private object EmptyObservableMapper : (Any?) -> Observable<Any?> {
    override fun invoke(p1: Any?) = Observable.empty<Any?>()
}
