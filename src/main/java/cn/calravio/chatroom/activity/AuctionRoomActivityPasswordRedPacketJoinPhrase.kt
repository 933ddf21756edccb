/*
 * Forwards each phrase string to the activity's showPasswordPacketPhrase through interface
 * delegation.
 */
package cn.calravio.chatroom.activity

internal class AuctionRoomActivityPasswordRedPacketJoinPhrase(
    private val activity: AuctionRoomActivity,
) : (String) -> Unit by activity::showPasswordPacketPhrase
