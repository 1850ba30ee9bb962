package com.melrovio.utils

import io.reactivex.Scheduler

/**
 * Supplies RxJava schedulers for I/O work, computation and the main thread.
 */
interface IRxSchedulers {

    val ioScheduler: Scheduler

    val computationScheduler: Scheduler

    val mainThreadScheduler: Scheduler

}
