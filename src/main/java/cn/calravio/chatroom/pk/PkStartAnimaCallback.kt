/*
 * Records when the PK start animation begins and, once it ends, asks the helper for the next PK
 * animation no sooner than 1000 ms after that start. On a load or play error it clears the overlay
 * and the animating flag instead.
 */
package cn.calravio.chatroom.pk

import cn.calravio.common.utils.SimpleSVGALoaderCallback

import kotlin.jvm.internal.Ref

class PkStartAnimaCallback(
    private val start: Ref.LongRef,
    private val helper: VoiceRoomMikeUiHelper
) : SimpleSVGALoaderCallback() {
    override fun onAnimationStart() {
        super.onAnimationStart()
        start.element = System.currentTimeMillis()
    }

    override fun onAnimationEnd() {
        // A play of 300 ms leaves 700 ms to wait; a play of 1200 ms gives -200, so the next check
        // runs at once.
        val delay = 1000 - (System.currentTimeMillis() - start.element)
        if (delay > 0) {
            helper.ivVoicePkAnim.postDelayed({
                helper.checkNextPKAnimation(false)
            }, delay)
        } else {
            helper.checkNextPKAnimation(false)
        }
    }

    override fun onError(cause: Throwable) {
        super.onError(cause)
        helper.setOverlay(false, "003")
        helper.isAnimating = false
    }
}
