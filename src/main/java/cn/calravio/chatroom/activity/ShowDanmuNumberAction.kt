/*
 * Success callback: for a non-null record it calls showDanmuNumBer on the activity's input layout;
 * null does nothing.
 */
package cn.calravio.chatroom.activity

import cn.calravio.common.core.data.DeductRecord

internal class ShowDanmuNumberAction(private val activity: ChatRoomActivity) : Function1<DeductRecord?, Unit> {
    override fun invoke(success: DeductRecord?) {
        if (success != null) {
            activity.inputLayout?.showDanmuNumBer()
        }
    }
}
