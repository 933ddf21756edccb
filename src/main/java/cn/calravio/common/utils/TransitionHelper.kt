/*
 * Reuses one fade-plus-bounds TransitionSet per container and passes it to TransitionManager to
 * animate the container's next layout change.
 */
package cn.calravio.common.utils

import android.view.ViewGroup
import androidx.transition.ChangeBounds
import androidx.transition.Fade
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import java.util.WeakHashMap

/**
 * Transition 动画辅助类。
 * 管理 ViewGroup 切换的过渡动画，避免重复创建。
 *
 */
object TransitionHelper {

    /**
     * Weak keys let entries drop once a container is unreferenced elsewhere.
     */
    private val transitionCache = WeakHashMap<ViewGroup, TransitionSet>()

    /**
     * 开始延迟过渡动画，缓存优化。
     * @param container 目标 ViewGroup
     * @param duration 动画时长
     */
    @JvmStatic
    fun beginTransition(container: ViewGroup?, duration: Long = 300L) {
        if (container == null) return

        // The duration applies only when the set is first built; a later call with another
        // duration reuses the cached value until clear removes it.
        val transitionSet = transitionCache.getOrPut(container) {
            TransitionSet().apply {
                this.duration = duration

                addTransition(Fade())  // 渐隐，平滑切换。
                addTransition(ChangeBounds())  // 边界变化。
            }
        }
        TransitionManager.beginDelayedTransition(container, transitionSet)
    }

    /**
     * 清除缓存，释放内存。
     */
    @JvmStatic
    fun clear(container: ViewGroup?) {
        container?.let { transitionCache.remove(it) }
    }
}
