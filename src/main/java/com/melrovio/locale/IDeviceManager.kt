/*
 * Device name returned directly, device id as an Rx Single, and push tokens as an Observable
 * stream.
 */
package com.melrovio.locale

import io.reactivex.Observable
import io.reactivex.Single

interface IDeviceManager {
    fun getDeviceName(): String

    fun getDeviceId(saveMethod: Boolean = false): Single<String>

    fun getPushToken(): Observable<String>
}
