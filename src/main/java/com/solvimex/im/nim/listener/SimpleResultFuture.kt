/*
 * Single-shot future that links a producer, who reports into the callback from getCallback, and a
 * consumer, who registers with setCallback, in either order. The recording callback stores the
 * result and forwards it once a consumer is set, while setCallback replays a result stored
 * earlier. Both sides lock the future itself.
 */
package com.solvimex.im.nim.listener

/**
 * 简单的ResultFuture，不支持多次回调
 *
 */
open class SimpleResultFuture<T> : ResultFuture<T> {
    /**
     * Result tag 1 means success, 2 a failure code and 3 an exception; null until the first result
     * arrives.
     */
    @Volatile
    private var callbackResult: Pair<Int, Any>? = null

    @Synchronized
    private fun setResult(type: Int, data: Any) {
        // A second result of any kind is rejected with IllegalStateException.
        if (callbackResult != null) {
            throw IllegalStateException("callback 多次回调")
        }
        callbackResult = type to data
    }

    @Volatile
    private var innerCallback: RequestCallback<T> = object : RequestCallback<T> {
        override fun onException(exception: Throwable) {
            synchronized(this@SimpleResultFuture) {
                setResult(3, exception)
                val cb = innerCallback
                // Forwards only if setCallback has replaced the recording callback; otherwise the
                // stored result waits for replay.
                if (cb !== this) cb.onException(exception)
            }
        }

        override fun onFailed(code: Int) {
            synchronized(this@SimpleResultFuture) {
                setResult(2, code)
                val cb = innerCallback
                if (cb !== this) cb.onFailed(code)
            }
        }

        override fun onSuccess(param: T) {
            synchronized(this@SimpleResultFuture) {
                setResult(1, param as Any)
                val cb = innerCallback
                if (cb !== this) cb.onSuccess(param)
            }
        }
    }

    /**
     * Fetch this before setCallback; afterwards it returns the consumer's callback, which records
     * nothing.
     */
    @Synchronized
    fun getCallback(): RequestCallback<T> {
        return innerCallback
    }

    /**
     * True only after a success; failures and exceptions count as unfinished.
     */
    fun isFinishRequest():Boolean{
        val realLoadResult = callbackResult
        return  realLoadResult != null && realLoadResult.first == 1

    }

    /**
     * Replaces the recording callback; results later sent to the recording callback are stored
     * and forwarded to the new callback.
     */
    @Synchronized
    override fun setCallback(callback: RequestCallback<T>) {
        this.innerCallback = callback
        val realLoadResult = callbackResult
        if (realLoadResult != null) {
            when (realLoadResult.first) {

                1 -> callback.onSuccess(realLoadResult.second as T)
                2 -> callback.onFailed(realLoadResult.second as Int)
                3 -> callback.onException(realLoadResult.second as Throwable)
            }
        }
    }
}
