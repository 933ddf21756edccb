/*
 * Declares the view, room state, and the room entry, detail fetch, recovery and re-enter flag
 * operations an implementer must provide.
 */
package cn.calravio.chatroom.recoverhelper

import android.view.View

internal interface ChatRoomRecoverDelegate {
    val rootView: View?
    val currRoomId: String?
    val onEverEnteredRoom: Boolean
    fun enterRoom(reEnter: Boolean)
    fun fetchPosDetail(type: String)
    fun doRecoverInternal(reason: String)
    fun setNeedHardReenter(value: Boolean)
    fun setReEnterFloat(value: Boolean)
}
