/*
 * Subscribes a Single on the given scheduler and, when an observe scheduler is passed, delivers
 * its value or error there.
 */
@file:JvmName("SingleKt")

package com.solvimex.im.framework.imbase.reactivex

import io.reactivex.Scheduler
import io.reactivex.Single

fun <T> Single<T>.schedule(subscribe: Scheduler, observe: Scheduler? = null): Single<T> {
    var result: Single<T> = this@schedule.subscribeOn(subscribe)
    if (observe != null) {
        result = result.observeOn(observe) ?: result
    }
    return result
}
