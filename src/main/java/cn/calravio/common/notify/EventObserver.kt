/*
 * Wraps another observer, forwarding each value to it and printing, rather than propagating, any
 * exception that observer throws.
 */
package cn.calravio.common.notify

import androidx.lifecycle.Observer

/**
 * livedata事件观察者类
 */
class EventObserver<T>(private val livedata: EventLiveData<T>, private val observer: Observer<in T>) :
    Observer<T> {

    override fun onChanged(t: T) {
        try {
            observer.onChanged(t)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
