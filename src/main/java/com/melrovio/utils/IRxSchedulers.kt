package com.melrovio.utils

import io.reactivex.Scheduler

/**
 * Abstracts the schedulers so callers can substitute them, for example in tests.
 */
interface IRxSchedulers {

    fun getIOScheduler(): Scheduler

    fun getComputationScheduler(): Scheduler

    fun getMainThreadScheduler(): Scheduler

}
