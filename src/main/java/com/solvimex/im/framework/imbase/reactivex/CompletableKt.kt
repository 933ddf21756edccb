/*
 * Runs a Completable's subscription on the given scheduler and, when a second scheduler is passed,
 * delivers completion there.
 */
@file:JvmName("CompletableKt")

package com.solvimex.im.framework.imbase.reactivex

import io.reactivex.Completable
import io.reactivex.Scheduler

fun Completable.schedule(subscribe: Scheduler, observe: Scheduler? = null): Completable {
    var result: Completable = this@schedule.subscribeOn(subscribe)
    if (observe != null) {
        result = result.observeOn(observe) ?: result
    }
    return result
}
