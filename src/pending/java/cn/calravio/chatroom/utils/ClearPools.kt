/*
 * Drains GiftAnimationUtils2's two pools, cancelling each ObjectAnimator and stopping and clearing
 * each SVGAImageView it takes out.
 */
package cn.calravio.chatroom.utils

import android.animation.ObjectAnimator

import com.opensource.svgaplayer.SVGAImageView

suspend fun clearPools() {
    var animator = GiftAnimationUtils2.animatorPool.acquire() as? ObjectAnimator
    // A null acquire, or an entry of another type, ends the loop.
    while (animator != null) {
        animator.cancel()
        animator = GiftAnimationUtils2.animatorPool.acquire() as? ObjectAnimator
    }
    var imageView = GiftAnimationUtils2.sPoolView.acquire() as? SVGAImageView
    while (imageView != null) {
        imageView.stopAnimation(true)
        imageView.clear()
        imageView = GiftAnimationUtils2.sPoolView.acquire() as? SVGAImageView
    }
}
