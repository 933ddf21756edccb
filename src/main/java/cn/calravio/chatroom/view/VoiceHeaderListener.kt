package cn.calravio.chatroom.view

/**
 * closeGuildGame has an empty default, so implementers may skip it.
 */
interface VoiceHeaderListener {

    /**
     * 展示房间详情
     */
    fun showRoomDetail()

    /**
     * 展示 pe 房间
     */
    fun showPeRoom()

    /**
     * 关闭
     */
    fun closeGuildGame() {}

}
