/*
 * When the owner is destroyed, stops and detaches the animation on a weakly held view, then
 * unregisters itself so cleanup runs once.
 */
package cn.calravio.common.utils

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.opensource.svgaplayer.SVGAImageView
import java.lang.ref.WeakReference

/**
 * A [DefaultLifecycleObserver] that cleans up SVGA resources when its
 * [LifecycleOwner] is destroyed.
 */
class LoadLifecycleObserver(
    private val weakImageView: WeakReference<SVGAImageView>
) : DefaultLifecycleObserver {

    override fun onDestroy(owner: LifecycleOwner) {
        // If the view was already collected, only the unregistering step runs.
        weakImageView.get()?.apply {
            stopAnimation()
            setVideoItem(null)
            callback = null
        }
        owner.lifecycle.removeObserver(this)
    }
}
