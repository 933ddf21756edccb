/*
 * Holds fixed string tags: one for home and one for the room activity.
 */
package cn.calravio.common.core.data

object KeeBeatSource {

    val HOME = "home"
    val ROOM = "ChatRoomActivity"
}
