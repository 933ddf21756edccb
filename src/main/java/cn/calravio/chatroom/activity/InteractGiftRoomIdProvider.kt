/*
 * Supplier that asks JobUtils.getRoomId for the room id on every call.
 */
package cn.calravio.chatroom.activity

import cn.calravio.common.utils.JobUtils

class InteractGiftRoomIdProvider : () -> String? {
    override fun invoke(): String? {
        return JobUtils.getRoomId()
    }
}
