/*
 * Callback that ignores its argument and opens the mic-list preside dialog with false.
 */
package cn.calravio.chatroom.activity

class ShowMicListPresideDialogAction(val activity: DistributionOrdersRoomActivityV2) :(Any)->Unit{
    override fun invoke(p1: Any) {
        activity.showMicListPresideDialog(false)
    }
}
