package cn.calravio.chatroom.activity

class CollectExitRoomAction(val activity: DistributionOrdersRoomActivityV2): ()-> Unit{
    override fun invoke() {
        activity.isCollectExitRoom = true
        // A null roomId is sent as an empty string.
        activity.chatViewModel.collectRoom(mutableMapOf("roomId" to (activity.roomId ?: "")))
    }
}
