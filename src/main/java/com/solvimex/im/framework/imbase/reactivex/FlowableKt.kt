/*
 * Runs a Flowable's subscription on the given scheduler; when an observe scheduler is passed, its
 * items reach downstream there instead.
 */
@file:JvmName("FlowableKt")

package com.solvimex.im.framework.imbase.reactivex

import io.reactivex.Flowable
import io.reactivex.Scheduler

fun <T> Flowable<T>.schedule(subscribe: Scheduler, observe: Scheduler? = null): Flowable<T> {
    var result: Flowable<T> = this@schedule.subscribeOn(subscribe)
    if (observe != null) {
        result = result.observeOn(observe) ?: result
    }
    return result
}
