/*
 * Declares setCallback, through which a result reaches a RequestCallback.
 */
package com.solvimex.im.nim.listener

interface ResultFuture<out T> {

    fun setCallback(callback: RequestCallback<@UnsafeVariance T>)
}
