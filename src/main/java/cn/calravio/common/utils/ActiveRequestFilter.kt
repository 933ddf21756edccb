/*
 * Predicate over a pending view and callback pair that decides on the view alone; the callback
 * reference is never read.
 */
package cn.calravio.common.utils

import android.content.Context
import com.opensource.svgaplayer.SVGAImageView
import java.lang.ref.WeakReference

/**
 * Matches requests whose view is gone or belongs to [context].
 */
internal class ActiveRequestFilter(
    private val context: Context
) : (Pair<WeakReference<SVGAImageView>, WeakReference<SVGALoaderCallback>>) -> Boolean {
    override fun invoke(pair: Pair<WeakReference<SVGAImageView>, WeakReference<SVGALoaderCallback>>): Boolean {
        val (weakView, _) = pair
        val view = weakView.get()
        // A cleared reference counts as a match, so pairs whose view was garbage-collected are
        // selected too.
        return view == null || view.context == context
    }
}
