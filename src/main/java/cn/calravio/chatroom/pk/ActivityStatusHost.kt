/*
 * Lifecycle callbacks for resume, pause and destroy, each receiving the LifecycleOwner.
 */
package cn.calravio.chatroom.pk

import androidx.lifecycle.LifecycleOwner

interface ActivityStatusHost {
    fun onResume(owner: LifecycleOwner)
    fun onPause(owner: LifecycleOwner)
    fun onDestroy(owner: LifecycleOwner)
}
