/*
 * Passes the chosen number unchanged to the activity's setGuizuNum.
 */
package cn.calravio.chatroom.activity

internal class AuctionRoomActivityGuiZhuSelect(
    private val activity: AuctionRoomActivity,
) : (Int) -> Unit {
    override fun invoke(choice: Int) {
        activity.setGuizuNum(choice)
    }
}
