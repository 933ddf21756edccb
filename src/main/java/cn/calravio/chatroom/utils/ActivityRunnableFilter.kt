/*
 * Predicate for the given activity: true only for ContextAwareRunnable tasks whose context equals
 * it.
 */
package cn.calravio.chatroom.utils

import androidx.appcompat.app.AppCompatActivity

// 筛选出绑定到指定 Activity 的任务
class ActivityRunnableFilter(  private val activity: AppCompatActivity) : (Runnable) -> Boolean {
    override fun invoke(runnable: Runnable): Boolean {
        return (runnable as? GiftAnimationUtils.ContextAwareRunnable)?.context == activity
    }
}
