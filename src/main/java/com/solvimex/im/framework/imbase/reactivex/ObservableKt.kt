/*
 * Subscribes an Observable on the given scheduler; with a non-null observe scheduler items reach
 * downstream there, otherwise on the emitting thread.
 */
@file:JvmName("ObservableKt")

package com.solvimex.im.framework.imbase.reactivex

import io.reactivex.Observable
import io.reactivex.Scheduler

fun <T> Observable<T>.schedule(subscribe: Scheduler, observe: Scheduler? = null): Observable<T> {
    var result: Observable<T> = this@schedule.subscribeOn(subscribe)
    if (observe != null) {
        result = result.observeOn(observe) ?: result
    }
    return result
}
