/*
 * Predicate that matches SVGA view references that are already cleared or whose view belongs to
 * the given activity.
 */
package cn.calravio.chatroom.utils

import androidx.appcompat.app.AppCompatActivity
import com.opensource.svgaplayer.SVGAImageView
import java.lang.ref.WeakReference

// 已被回收或属于指定 Activity 的视图引用均匹配
class ActivityWeakRefFilter(
    private val activity: AppCompatActivity,
) : (WeakReference<SVGAImageView?>) -> Boolean {
    override fun invoke(weakRef: WeakReference<SVGAImageView?>): Boolean {
        val view = weakRef.get()
        // A cleared reference also matches, so one filter pass drops both dead entries and this
        // activity's views.
        return view == null || view.context == activity
    }
}
