/*
 * Used as a plain () -> Unit, it releases animatorSet through GiftAnimationUtils2.releaseAnimator
 * and then reports the seat's uid, its index and the gift duration to onEnd.
 */
package cn.calravio.chatroom.utils

import android.animation.AnimatorSet

import cn.calravio.chatroom.entity.GiftsMessage
import cn.calravio.chatroom.entity.MikeMultipleEntity

class GiftErrorAction(
    private val animatorSet: AnimatorSet,
    private val onEnd: (uid: String?, index: Int, duration: Long?) -> Unit,
    private val mikeMultipleEntity: MikeMultipleEntity,
    private val index: Int,
    private val giftMessage: GiftsMessage
): Function0<Unit>{
    override fun invoke() {
        GiftAnimationUtils2.releaseAnimator(animatorSet)
        // Missing content or gift passes null.
        onEnd(mikeMultipleEntity.content?.uid, index, giftMessage.gift?.duration)
    }
}
