/*
 * Subscribes a Maybe on one scheduler and, if an observe scheduler is given, hands its result to
 * downstream on that one.
 */
@file:JvmName("MaybeKt")

package com.solvimex.im.framework.imbase.reactivex

import io.reactivex.Maybe
import io.reactivex.Scheduler

fun <T> Maybe<T>.schedule(subscribe: Scheduler, observe: Scheduler? = null): Maybe<T> {
    var result: Maybe<T> = this@schedule.subscribeOn(subscribe)
    if (observe != null) {
        result = result.observeOn(observe) ?: result
    }
    return result
}
