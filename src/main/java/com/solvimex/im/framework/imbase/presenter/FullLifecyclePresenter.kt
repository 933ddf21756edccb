/*
 * Presenter base that turns every lifecycle event of the attached owner into one
 * handleViewLifecycle call, which by default dispatches to empty per-event hooks.
 * LifecyclePresenter.attachTo registers the observer from provideLifecycleObserver. That observer
 * removes itself only after ON_DESTROY has been dispatched, so onDestroy still runs.
 */
package com.solvimex.im.framework.imbase.presenter

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 *  包含所有 LifecycleEvent 监听
 */
open class FullLifecyclePresenter<V> : LifecyclePresenter<V>() {

  /**
   * Overriding this replaces the per-event dispatch, so subclasses that skip super get no onCreate
   * to onDestroy calls. Any other event, such as ON_ANY, only has its name printed to stdout.
   */
  open fun handleViewLifecycle(event: Lifecycle.Event) {
    when (event) {
      Lifecycle.Event.ON_CREATE -> onCreate()
      Lifecycle.Event.ON_START -> onStart()
      Lifecycle.Event.ON_RESUME -> onResume()
      Lifecycle.Event.ON_PAUSE -> onPause()
      Lifecycle.Event.ON_STOP -> onStop()
      Lifecycle.Event.ON_DESTROY -> onDestroy()
      else -> println(event.name)
    }
  }

  @Deprecated(
    "handle create lifecycle on handleViewLifecycle",
    ReplaceWith("handleViewLifecycle")
  )
  open fun onCreate() {}

  @Deprecated(
    "handle create lifecycle on handleViewLifecycle",
    ReplaceWith("handleViewLifecycle")
  )
  open fun onStart() {}

  @Deprecated(
    "handle create lifecycle on handleViewLifecycle",
    ReplaceWith("handleViewLifecycle")
  )
  open fun onResume() {}

  @Deprecated(
    "handle create lifecycle on handleViewLifecycle",
    ReplaceWith("handleViewLifecycle")
  )
  open fun onPause() {}

  @Deprecated(
    "handle create lifecycle on handleViewLifecycle",
    ReplaceWith("handleViewLifecycle")
  )
  open fun onStop() {}

  @Deprecated(
    "handle create lifecycle on handleViewLifecycle",
    ReplaceWith("handleViewLifecycle")
  )
  open fun onDestroy() {}

  /**
   * Marked final so subclasses cannot put the base observer back. Unlike that observer, this one
   * only removes itself: it calls neither detach nor onCleared, so viewport keeps its reference
   * after ON_DESTROY.
   */
  final override fun provideLifecycleObserver(lifecycleOwner: LifecycleOwner): LifecycleObserver {
    return object : LifecycleEventObserver {
      override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        handleViewLifecycle(event)
        // Removal comes after dispatch, so handleViewLifecycle still receives ON_DESTROY.
        if (event == Lifecycle.Event.ON_DESTROY) {
          source.lifecycle.removeObserver(this)
        }
      }
    }
  }
}
