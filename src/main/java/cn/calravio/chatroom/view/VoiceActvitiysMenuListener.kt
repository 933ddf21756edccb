/*
 * Declares six callbacks that an implementer supplies for voice room activity menu actions.
 */
package cn.calravio.chatroom.view

/**
 * 语音房活动菜单回调。
 */
interface VoiceActvitiysMenuListener {
    fun openShot()
    fun closeShot()
    fun onClMicList()
    fun onShowFirstFullOfCourtesy()
    fun onRobRedEnvelope()
    fun onMessageExpand()
}
