/*
 * Sends each set value to observers at most once, for one-shot events that should not replay when
 * an observer subscribes again.
 */
package cn.calravio.common.utils

import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

import java.util.concurrent.atomic.AtomicBoolean

class SingleLiveData<T> : MutableLiveData<T>() {
    private val mPending = AtomicBoolean(false)

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        // Each observer is wrapped so it runs only if it can flip the pending flag from true to
        // false; with several observers, only the first one notified receives the value.
        super.observe(owner) { o ->
            if (mPending.compareAndSet(true, false)) {
                observer.onChanged(o)
            }
        }
    }

    @MainThread
    override fun setValue(value: T?) {
        // The flag is raised before dispatch so that the wrapped observers called by
        // super.setValue see it.
        mPending.set(true)
        super.setValue(value)
    }

    @MainThread
    fun call() {
        // Fires an event with no payload; observers receive null.
        value = null
    }
}
