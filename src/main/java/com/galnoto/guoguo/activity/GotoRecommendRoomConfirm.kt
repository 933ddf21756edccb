/*
 * Confirm action of the recommend dialog; joins the room named in the bean.
 */
package com.galnoto.guoguo.activity

import com.galnoto.guoguo.entity.RandomHomeAlertBean

class GotoRecommendRoomConfirm(
    private val activity: MainActivity,
    private val bean: RandomHomeAlertBean
) : () -> Unit {
    override fun invoke() {
        // A null room or id passes an empty string.
        val roomId = bean.room?.roomId.orEmpty()
        activity.joinRoom(roomId)
    }
}
