/*
 * Forwards the number it is invoked with to the activity's setGuizuNum.
 */
package cn.calravio.chatroom.activity

class GuiZhuListDialogAction (private val activity: DistributionOrdersRoomActivity) : (Int) -> Unit {
    override fun invoke(num: Int) {
        activity.setGuizuNum(num)
    }
}
