/*
 * Provides deprecated shortcuts that pair fixed schedulers for Single. The schedule* extensions
 * call Single.schedule from SingleKt in the same package with computation, io or the Android
 * main-thread scheduler. The transformer factories return SingleTransformer objects that apply the
 * same subscribeOn-then-observeOn chain through compose. The ERROR deprecation level stops Kotlin
 * code from compiling against them.
 */
@file:JvmName("SinglesKt")

package com.solvimex.im.framework.imbase.reactivex

import io.reactivex.Single
import io.reactivex.SingleTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

@Deprecated(
    message = "Use 'Single.schedule(scheduler)' function instead", replaceWith = ReplaceWith(
        "this.schedule(scheduler)"
    )
)
fun <R> Single<R>.scheduleCompute(): Single<R> {
    return this.schedule(Schedulers.computation())
}

@Deprecated(
    message = "Use 'Single.schedule(scheduler)' function instead", replaceWith = ReplaceWith(
        "this.schedule(scheduler)"
    )
)
/**
 * Only the subscription scheduler is set, so the success value or error arrives on the io thread
 * that produced it.
 */
fun <R> Single<R>.scheduleIO(): Single<R> {
    return this.schedule(Schedulers.io())
}

@Deprecated(
    message = "Use 'Single.schedule(scheduler)' function instead", replaceWith = ReplaceWith(
        "this.schedule(scheduler, scheduler)"
    )
)
fun <R> Single<R>.scheduleMainFromCompute(): Single<R> {
    return this.schedule(Schedulers.computation(), AndroidSchedulers.mainThread())
}

@Deprecated(
    message = "Use 'Single.schedule(scheduler)' function instead", replaceWith = ReplaceWith(
        "this.schedule(scheduler, scheduler)"
    )
)
/**
 * The io thread does the work, then the single success value or error is delivered on the Android
 * main thread.
 */
fun <R> Single<R>.scheduleMainFromIO(): Single<R> {
    return this.schedule(Schedulers.io(), AndroidSchedulers.mainThread())
}

@Deprecated(
    message = "Should not use Transformer while schedule",
    level = DeprecationLevel.ERROR
)
fun <T> singleTransToMainFromIO(): SingleTransformer<T, T> {
    return SingleTransformer<T, T> {
        it.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
}

@Deprecated(
    message = "Should not use Transformer while schedule",
    level = DeprecationLevel.ERROR
)
fun <T> singleTransformCompute2Main(): SingleTransformer<T, T> {
    return SingleTransformer<T, T> {
        it.subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
    }
}

@Deprecated(
    message = "Should not use Transformer while schedule",
    level = DeprecationLevel.ERROR
)
/**
 * Moves the result from io to computation threads; nothing in this chain switches to the main
 * thread.
 */
fun <T> singleTransformIO2Compute(): SingleTransformer<T, T> {
    return SingleTransformer<T, T> {
        it.subscribeOn(Schedulers.io())
            .observeOn(Schedulers.computation())
    }
}
