/*
 * On a sold result, sets room status to 0 and refreshes the buttons; the result value is ignored.
 */
package cn.calravio.chatroom.activity

internal class AuctionSoldDone(private val activity: AuctionRoomActivity) : (Any) -> Unit {
    override fun invoke(result: Any) { activity.roomStatus = 0; activity.updateButtonStatus() }
}
