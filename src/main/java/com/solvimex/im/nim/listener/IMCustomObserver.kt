/*
 * Observer base; its event, custom-action and error hooks do nothing unless overridden.
 */
package com.solvimex.im.nim.listener

/**
 * 自定义事件的观察者，可自定义类型集合
 *
 */
abstract class IMCustomObserver<T, P>: IMObserver<T> {

    override fun onEvent(event: T) {

    }

    open fun onCustomEvent(action: String, event: List<P>) {

    }

    open fun onError(event: T, exception: Exception) {

    }
}
