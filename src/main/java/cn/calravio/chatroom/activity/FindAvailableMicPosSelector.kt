/*
 * Selector that returns a seat's raw position string, unparsed and possibly null.
 */
package cn.calravio.chatroom.activity

import cn.calravio.chatroom.entity.MikePosDetail

/**
 * [GameRoomActivity.findAvailableMicForSudJoin] 中取麦位序号。
 */
object FindAvailableMicPosSelector : (MikePosDetail) -> String? {
    override fun invoke(it: MikePosDetail): String? {
        return it.mikePos
    }
}
