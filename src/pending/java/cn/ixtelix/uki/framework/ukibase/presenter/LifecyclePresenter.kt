/*
 * Base presenter that holds a view reference and, when that view is a LifecycleOwner, observes its
 * lifecycle so the reference is dropped on destroy. attachTo installs the observer supplied by
 * provideLifecycleObserver, and the default observer calls detach on ON_DESTROY.
 */
package cn.ixtelix.uki.framework.ukibase.presenter

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent

/**
 *
 * @note: 通过绑定观察者的生命周期资源，避免内存泄露
 **/
abstract class LifecyclePresenter<V> {

    open fun provideLifecycleObserver(lifecycleOwner: LifecycleOwner): LifecycleObserver {
        return object : LifecycleObserver {
            @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
            fun onDestory() {
                // Here this is the anonymous observer itself, so detach removes exactly the
                // observer that fired.
                detach(lifecycleOwner, this)
            }
        }
    }

    var viewport: V? = null
    private var lifecycleObserver: LifecycleObserver? = null
    private var observedOwner: LifecycleOwner? = null

    val isViewBound: Boolean
        get() = viewport != null

    open fun onCleared() {
    }

    fun attachTo(view: V) {
        viewport = view
        // A view that is not a LifecycleOwner is still stored, but it is never detached
        // automatically.
        val lifecycleOwner = if (view is LifecycleOwner) view else null
        if (lifecycleOwner != null) {
            val lifecycle = lifecycleOwner.lifecycle
            // Removes the previous observer from the lifecycle it was added to, so attaching the same view again
            // does not register a second observer.
            lifecycleObserver?.let {
                (observedOwner?.lifecycle ?: lifecycle).removeObserver(it)
            }
            observedOwner = lifecycleOwner
            lifecycleObserver = provideLifecycleObserver(lifecycleOwner)
            lifecycle.addObserver(lifecycleObserver!!)
        }
    }

    fun detach(lifecycleOwner: LifecycleOwner?, observer: LifecycleObserver?) {
        if (observer != null && lifecycleOwner != null) {
            lifecycleOwner.lifecycle?.removeObserver(observer)
        }
        // onCleared runs before viewport is cleared; the stored observer and owner fields are left
        // unchanged.
        onCleared()
        viewport = null
    }
}
