/*
 * Optional reset and mode change hooks for a mike layout, both empty by default.
 */
package cn.calravio.chatroom.pk

interface MikeModeLifecycle {

    fun reset() {}

    fun onChangeMedole() {}
}
