/*
 * Host callback invoked when the casual game menu is clicked.
 */
package cn.calravio.chatroom.dialog

interface CasualGameMenuHost {
    fun onCasualGameMenuClick()
}
