package cn.calravio.chatroom.activity

/**
 * Callback object that leaves the room through the activity's exitRoom.
 */
class ExitRoomAction(val activity: DistributionOrdersRoomActivityV2): ()-> Unit {
    override fun invoke() {
        activity.exitRoom()
    }
}
