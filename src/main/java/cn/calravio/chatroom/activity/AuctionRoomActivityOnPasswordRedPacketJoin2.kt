package cn.calravio.chatroom.activity

/**
 * Every phrase is forwarded to the activity's showPasswordPacketPhrase, which is bound when this
 * object is built.
 */
internal class AuctionRoomActivityOnPasswordRedPacketJoin2(
    private val activity: AuctionRoomActivity,
) : (String) -> Unit by activity::showPasswordPacketPhrase
