/*
 * Provides deprecated shortcuts that pair fixed schedulers for Observable. The schedule*
 * extensions delegate to Observable.schedule from ObservableKt in the same package, passing
 * computation, io or the Android main-thread scheduler. The transform* functions build the same
 * subscribeOn-then-observeOn chain as ObservableTransformer instances for use with compose. Their
 * ERROR deprecation level makes Kotlin calls to them fail to compile.
 */
@file:JvmName("ObservablesKt")

package com.solvimex.im.framework.imbase.reactivex

import io.reactivex.Observable
import io.reactivex.ObservableTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

@Deprecated(
    message = "Use 'Observable.schedule(scheduler)' function instead", replaceWith = ReplaceWith(
        "this.schedule(scheduler)"
    )
)
/**
 * Passes no observe scheduler, so downstream receives items on the computation thread that emits
 * them.
 */
fun <R> Observable<R>.scheduleCompute(): Observable<R> {
    return this.schedule(Schedulers.computation())
}

@Deprecated(
    message = "Use 'Observable.schedule(scheduler)' function instead", replaceWith = ReplaceWith(
        "this.schedule(scheduler)"
    )
)
fun <R> Observable<R>.scheduleIO(): Observable<R> {
    return this.schedule(Schedulers.io())
}

@Deprecated(
    message = "Use 'Observable.schedule(scheduler)' function instead", replaceWith = ReplaceWith(
        "this.schedule(scheduler, scheduler)"
    )
)
/**
 * Upstream work runs on computation threads, and items are then delivered to subscribers on the
 * Android main thread.
 */
fun <R> Observable<R>.scheduleMainFromCompute(): Observable<R> {
    return this.schedule(Schedulers.computation(), AndroidSchedulers.mainThread())
}

@Deprecated(
    message = "Use 'Observable.schedule(scheduler)' function instead", replaceWith = ReplaceWith(
        "this.schedule(scheduler, scheduler)"
    )
)
fun <R> Observable<R>.scheduleMainFromIO(): Observable<R> {
    return this.schedule(Schedulers.io(), AndroidSchedulers.mainThread())
}

@Deprecated(
    message = "Should not use Transformer while schedule",
    level = DeprecationLevel.ERROR
)
fun <T> transformCompute2Main(): ObservableTransformer<T, T> {
    return ObservableTransformer<T, T> {
        it.subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
    }
}

@Deprecated(
    message = "Should not use Transformer while schedule",
    level = DeprecationLevel.ERROR
)
/**
 * Unlike the other presets, results stay off the main thread: work starts on io and emissions move
 * to computation threads.
 */
fun <T> transformIO2Compute(): ObservableTransformer<T, T> {
    return ObservableTransformer<T, T> {
        it.subscribeOn(Schedulers.io())
            .observeOn(Schedulers.computation())
    }
}

@Deprecated(
    message = "Should not use Transformer while schedule",
    level = DeprecationLevel.ERROR
)
fun <T> transformIO2Main(): ObservableTransformer<T, T> {
    return ObservableTransformer<T, T> {
        it.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
}
