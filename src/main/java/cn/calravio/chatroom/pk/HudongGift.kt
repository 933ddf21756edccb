/*
 * Receives an interactive gift snapshot, possibly null, and removes a user's gifts by uid.
 */
package cn.calravio.chatroom.pk

import cn.calravio.chatroom.entity.HuDongGift

interface HudongGift {

    fun onReceiveHuDongGiftSnapshot(data: HuDongGift?)
    fun onremoveUserGift(uid: String)
}
