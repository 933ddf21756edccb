/*
 * Binds a presenter to a view of type V and, when that view is a LifecycleOwner, to its lifecycle.
 * attachTo stores the view and registers the observer from provideLifecycleObserver. The default
 * observer calls detach on ON_DESTROY, which unregisters it, calls onCleared and clears viewport.
 */
package com.solvimex.im.framework.imbase.presenter

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent

abstract class LifecyclePresenter<V> {

  /**
   * Kept together with observedOwner so that a second attachTo can remove the earlier observer
   * from its own owner before adding a new one.
   */
  private var lifecycleObserver: LifecycleObserver? = null
  private var observedOwner: LifecycleOwner? = null
  var viewport: V? = null

  fun attachTo(view: V) {
    this@LifecyclePresenter.viewport = view
    // A view that is not a LifecycleOwner is still stored but gets no observer, so detach must
    // then be called by hand.
    val lifecycle = (view as? LifecycleOwner)?.lifecycle
    if (lifecycle != null) {
      lifecycleObserver?.let { observedOwner?.lifecycle?.removeObserver(it) }
      val observer = provideLifecycleObserver(view as LifecycleOwner)
      lifecycleObserver = observer
      observedOwner = view as LifecycleOwner
      lifecycle.addObserver(observer)
    }
  }

  open fun provideLifecycleObserver(lifecycleOwner: LifecycleOwner): LifecycleObserver =
    object : LifecycleObserver {
      @OnLifecycleEvent(value = Lifecycle.Event.ON_DESTROY)
      fun onDestory() {
        detach(lifecycleOwner, this)
      }
    }

  open fun onCleared() {}

  /**
   * 解绑
   */
  fun detach(
    lifecycleOwner: LifecycleOwner?,
    observer: LifecycleObserver?
  ) {
    observer?.let { lifecycleOwner?.lifecycle?.removeObserver(it) }
    onCleared()
    this@LifecyclePresenter.viewport = null
  }
  /**
   * True from attachTo until detach clears viewport.
   */
  val isViewBound: Boolean
    get() = viewport != null
}
