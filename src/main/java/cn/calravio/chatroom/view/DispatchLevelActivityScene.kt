/*
 * Chooses which icon field resolveTarget reads: room or personal.
 */
package cn.calravio.chatroom.view

internal enum class DispatchLevelActivityScene {
    ROOM,
    PERSONAL
}
