/*
 * Joins the room named by the map's roomId value through the host BaseActivity; a null map, or a
 * host of another type, joins nothing.
 */
package com.galnoto.guoguo.fragment

import cn.calravio.common.base.BaseActivity

/**
 * 随机派单房：有房间号时进房，没有时不做任何事。
 */
internal class RandomDispatchRoomCallback(private val fragment: GameFragmentV2) : (Map<String, Any>?) -> Unit {
    override fun invoke(map: Map<String, Any>?) {
        val roomId = map?.get("roomId")?.toString().orEmpty()
        if (roomId.isEmpty()) return
        (fragment.activity as? BaseActivity<*>)?.joinRoom(roomId)
    }
}
