/*
 * Click handler for the room-invitation image. It sends an enter-room invitation to the chat peer
 * only when sending is allowed, the user is in a live room and the last invitation is at least ten
 * seconds old; otherwise it toasts.
 */
package com.bralazo.chat.activity

import android.text.TextUtils
import android.widget.ImageView
import cn.calravio.common.utils.LiveRoomHolder
import cn.calravio.common.utils.ToastUtils

internal class InvitationImageClickCallback(
    private val activity: ChatActivity
) : Function1<ImageView, Unit> {
    override fun invoke(it: ImageView) {
        if (!activity.canSend()) return
        if (TextUtils.isEmpty(LiveRoomHolder.getInstance().roomId)) {
            ToastUtils.show("您不在房间，无法邀请")
            return
        }
        // Window is 10 * 1000 ms: after an invite at t=0, one at t=5000 is rejected, and one at
        // t=10000 passes.
        if (System.currentTimeMillis() - activity.lastEnterRoomInvaterTime < 10 * 1000) {
            ToastUtils.show("您邀请的太频繁了，请稍后再试")
            return
        }
        activity.lastEnterRoomInvaterTime = System.currentTimeMillis()
        activity.msgPresnter?.sendEnterRoomInvitedMessage(activity.conversationId, activity.uid, activity.source)
    }
}
