/*
 * Glide target that builds the gift line of a chat message into messageText once the gift image
 * arrives. For users not marked mysterious, it first lets VoiceMsgUiHelper.handleFlagIcon append
 * flag icons and continues in its callback. Mysterious users skip that step. Both paths end in
 * adapter.appendGiftInfo with the same SpanUtils builder and scaled bitmap.
 */
package cn.calravio.chatroom.adapter

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.TextView

import cn.calravio.chatroom.entity.MessageMultipleEntity

import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.SpanUtils
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

/**
 * 礼物图片加载完成后拼接礼物消息；非神秘人先处理标识图标。
 */
class GiftMessageTarget(
    private val item: MessageMultipleEntity,
    private val messageText: TextView,
    private val adapter: ChartRoomMessageAdapter,
    private val position: Int,
) : CustomTarget<Bitmap>() {
    /**
     * No placeholder or cleanup is applied when Glide clears this target.
     */
    override fun onLoadCleared(placeholder: Drawable?) = Unit

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        val sp = SpanUtils.with(messageText)
        // 22 dp; at a screen density of 3.0 this gives 66 px.
        val size = SizeUtils.dp2px(22f)
        // Scaled to a square of SizeUtils.dp2px(22f) with filtering, so every gift icon takes the same
        // space whatever its source size.
        val bitmap = Bitmap.createScaledBitmap(resource, size, size, true)
        // A null roomUserInfo or a null flag counts as not mysterious, so those users go through
        // handleFlagIcon.
        val isMysterious = item.roomUserInfo?.mysteriousPerson == true
        if (!isMysterious) {
            VoiceMsgUiHelper.handleFlagIcon(sp, item) {
                adapter.appendGiftInfo(sp, item, messageText, position, bitmap)
            }
        } else {
            adapter.appendGiftInfo(sp, item, messageText, position, bitmap)
        }
    }
}
