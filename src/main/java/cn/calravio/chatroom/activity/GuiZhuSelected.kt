/*
 * Callback that stores the selected number in the activity's guizuNum field.
 */
package cn.calravio.chatroom.activity

class GuiZhuSelected(val activity: DistributionOrdersRoomActivityV2): (Int)->Unit {
    override fun invoke(num: Int) {
        activity.guizuNum = num
    }

}
