/*
 * Presenter variant that forwards every lifecycle event of the bound view to per-event hook
 * methods. Its observer, installed by the base attachTo, routes each event through
 * handleViewLifecycle. Subclasses can override that method to handle events directly instead of
 * using the deprecated hooks.
 */
package cn.ixtelix.uki.framework.ukibase.presenter

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner

open class FullLifecyclePresenter<V> : LifecyclePresenter<V>() {

    @Deprecated("handle create lifecycle on handleViewLifecycle", ReplaceWith("handleViewLifecycle"))
    open fun onCreate() {
    }

    @Deprecated("handle create lifecycle on handleViewLifecycle", ReplaceWith("handleViewLifecycle"))
    open fun onDestroy() {
    }

    @Deprecated("handle create lifecycle on handleViewLifecycle", ReplaceWith("handleViewLifecycle"))
    open fun onPause() {
    }

    @Deprecated("handle create lifecycle on handleViewLifecycle", ReplaceWith("handleViewLifecycle"))
    open fun onResume() {
    }

    @Deprecated("handle create lifecycle on handleViewLifecycle", ReplaceWith("handleViewLifecycle"))
    open fun onStart() {
    }

    @Deprecated("handle create lifecycle on handleViewLifecycle", ReplaceWith("handleViewLifecycle"))
    open fun onStop() {
    }

    /**
     * Each standard event maps to the matching hook; ON_ANY is not dispatched here, and only its
     * name is printed.
     */
    open fun handleViewLifecycle(event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_CREATE -> {
                onCreate()
            }
            Lifecycle.Event.ON_START -> {
                onStart()
            }
            Lifecycle.Event.ON_RESUME -> {
                onResume()
            }
            Lifecycle.Event.ON_PAUSE -> {
                onPause()
            }
            Lifecycle.Event.ON_STOP -> {
                onStop()
            }
            Lifecycle.Event.ON_DESTROY -> {
                onDestroy()
            }
            else -> {
                println(event.name)
            }
        }
    }

    /**
     * Final, so subclasses change behaviour through handleViewLifecycle and cannot replace the
     * observer.
     */
    final override fun provideLifecycleObserver(lifecycleOwner: LifecycleOwner): LifecycleObserver {
        return object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                handleViewLifecycle(event)
                // After ON_DESTROY the observer removes itself. Unlike the base observer, it does
                // not call detach, so this path does not run onCleared or clear viewport.
                if (event == Lifecycle.Event.ON_DESTROY) {
                    source.lifecycle.removeObserver(this)
                }
            }
        }
    }

}
