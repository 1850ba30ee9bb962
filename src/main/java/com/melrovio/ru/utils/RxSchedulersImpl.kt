/*
 * Supplies RxJava schedulers: the Android main thread for delivering results, the shared io pool
 * for blocking work, and the computation pool for CPU work, looked up on each access.
 */
package com.melrovio.ru.utils

import com.melrovio.utils.IRxSchedulers

import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class RxSchedulersImpl : IRxSchedulers {
    override val mainThreadScheduler: Scheduler
        get() = AndroidSchedulers.mainThread()
    override val ioScheduler: Scheduler
        get() = Schedulers.io()

    override val computationScheduler: Scheduler
        get() = Schedulers.computation()
}
