/*
 * Returns true for a request pair whose view reference has been cleared or points to this filter's
 * view, so one predicate selects both stale and matching entries.
 */
package cn.calravio.common.utils

import com.opensource.svgaplayer.SVGAImageView
import java.lang.ref.WeakReference

/**
 * 过滤活跃请求的 Lambda。
 * 匹配与当前 SVGAImageView 关联或引用已失效的请求。
 */
internal class SvgaActiveRequestFilter(private val imageView: SVGAImageView) :
    (Pair<WeakReference<SVGAImageView>, WeakReference<SVGALoaderCallback>>) -> Boolean {

    override fun invoke(request: Pair<WeakReference<SVGAImageView>, WeakReference<SVGALoaderCallback>>): Boolean {

        return request.first.get() == null || request.first.get() == imageView
    }
}
