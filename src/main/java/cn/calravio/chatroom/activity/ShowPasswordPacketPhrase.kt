/*
 * Wraps the activity as a String callback, so the activity shows the phrase passed in unchanged.
 */
package cn.calravio.chatroom.activity

/** 转交给 [DistributionOrdersRoomActivityV2.showPasswordPacketPhrase] 展示口令短语。 */
internal class ShowPasswordPacketPhrase(private val activity: DistributionOrdersRoomActivityV2) : (String) -> Unit {
    override fun invoke(p1: String) {
        activity.showPasswordPacketPhrase(p1)
    }
}
