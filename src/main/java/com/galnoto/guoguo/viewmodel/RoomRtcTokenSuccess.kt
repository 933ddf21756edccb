/*
 * Passes a received RoomToken directly to the supplied callback through a suspend invoke operator.
 */
package com.galnoto.guoguo.viewmodel

import cn.calravio.chatroom.entity.RoomToken

internal class RoomRtcTokenSuccess(
    private val success: (RoomToken) -> Unit
) {
    suspend operator fun invoke(data: RoomToken) =
        success.invoke(data)
}
