/*
 * Callbacks for a webp animation's start, failure and end; the end callback may receive a null
 * drawable.
 */
package cn.calravio.common.image

import com.bumptech.glide.integration.webp.decoder.WebpDrawable

/**
 * 限定次数播放的 webp 动画回调
 */
interface WebpAnimatorListener {
    fun onAnimatorStart()

    fun onAnimatorFail()

    fun onAnimatorEnd(resource: WebpDrawable?)
}
