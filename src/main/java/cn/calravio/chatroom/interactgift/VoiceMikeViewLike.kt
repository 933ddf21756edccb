/*
 * Exposes the two gift image views and the seat effect container a mike seat view provides.
 */
package cn.calravio.chatroom.interactgift

import android.widget.FrameLayout
import android.widget.ImageView

/**
 * 麦位视图需要提供的最小能力。
 */
interface VoiceMikeViewLike {
    fun giftEmote(): ImageView
    fun giftEmote1(): ImageView
    fun getSeatEffectContainer(): FrameLayout
}
