/*
 * After a successful send, calls the activity's showDanmuNumBer and ignores the DeductRecord,
 * which may be null.
 */
package cn.calravio.chatroom.activity

import cn.calravio.common.core.data.DeductRecord

internal class GameRoomActivityOnSendSuccessRecordCallback(
    private val activity: GameRoomActivity
) : Function1<DeductRecord?, Unit> {
    override fun invoke(result: DeductRecord?) {
        activity.showDanmuNumBer()
    }

}
