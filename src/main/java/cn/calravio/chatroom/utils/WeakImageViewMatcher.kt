/*
 * Matches a weak reference whose view has been collected or is this exact view by identity, so a
 * cleared reference yields true.
 */
package cn.calravio.chatroom.utils

import com.opensource.svgaplayer.SVGAImageView

import java.lang.ref.WeakReference

/**
 * 匹配已被回收或指向给定视图的弱引用
 */
internal class WeakImageViewMatcher(
    private val giftSVGAImageView: SVGAImageView
) : (WeakReference<SVGAImageView>) -> Boolean {
    override fun invoke(ref: WeakReference<SVGAImageView>): Boolean = ref.get()?.let { it === giftSVGAImageView } ?: true
}
