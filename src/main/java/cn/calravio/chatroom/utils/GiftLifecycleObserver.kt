/*
 * When its activity is destroyed, this observer releases that activity's gift animations and then
 * drops its own registration.
 */
package cn.calravio.chatroom.utils

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

/**
 * Activity 销毁时清理礼物动画并移除自身
 */
class GiftLifecycleObserver(
    private val activity: AppCompatActivity
) : LifecycleObserver {

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        // Cleanup runs first, and the activity's entry in lifecycleObservers is removed only after
        // it.
        GiftAnimationUtils.cleanupForActivity(activity)
        GiftAnimationUtils.lifecycleObservers.remove(activity)
    }
}
