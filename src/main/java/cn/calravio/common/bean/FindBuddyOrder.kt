/*
 * Holds one serializable order that other users answer by joining its qiangDan list, and works out
 * the current user's part in it. Each check that compares against the current user reads the uid
 * from UserUtils.getUserInfo() when called. The status checks compare fixed status strings, and
 * the success and label methods combine those with the selected uid.
 */
package cn.calravio.common.bean

import cn.calravio.common.utils.TimeUtils
import cn.calravio.common.utils.UserUtils
import java.io.Serializable

data class FindBuddyOrder(
    var uid: String? = "",
    var candidate: List<String>? = null,
    var orderId: String? = "",
    var bindOrderId: String? = "",
    var skillType: Int? = 0,
    var orderNum: Int? = 0,
    var skillName: String? = "",
    var demand: OrderDemandOption? = null,
    var demandstatus: String? = null,
    var createAt: Long? = 0L,
    var updateAt: Long? = 0L,
    var qiangDan: List<QiangDanBuddy>? = null,
    var status: String? = null,
    val selectedUid: String? = null
) : Serializable {

    fun getSelfQiangDanBuddyInfo() =
        qiangDan?.find { it.buddy?.uid == UserUtils.getUserInfo().uid }

    fun getSelfPrice() = if (inQiangDanQueue()) {
        // Uses the current user's first matching queue entry and joins skill price and unit, such
        // as 30 and its unit.
        getSelfQiangDanBuddyInfo().let { "${it?.skill?.price}${it?.skill?.priceUnit}" }
    } else {
        null
    }

    // Older than 10 minutes, measured from createAt or, when it is missing, from updateAt
    fun isExpiredOrderMsg(): Boolean =
        createAt?.let { TimeUtils.isMinuteAgo(it, 10) }
            ?: TimeUtils.isMinuteAgo(updateAt ?: 0L, 10)

    /**
     * Falls back to 0 when demand or its orderType is null.
     */
    fun getOrderType() = demand?.orderType ?: 0

    fun getOrderStatusText() = when {
        // Pairs a label with a hex colour; in-progress is tested before success, so it wins.
        inPublish() && inQiangDanQueue() -> "抢单中" to "#FFA052"
        isSuccessed() -> "抢单成功" to "#0DB954"
        else -> "已结束" to "#FF525B"
    }

    /**
     * An order in "inPay" also counts as published.
     */
    fun inPublish() = status == "inPublish" || status == "inPay"

    fun inPay() = status == "inPay"

    fun isSelfOrder() = UserUtils.getUserInfo().uid == uid

    fun isSuccessed() = status == "completed" && selectedUid == UserUtils.getUserInfo().uid

    fun isBySelectedBuudy() = selectedUid == UserUtils.getUserInfo().uid

    /**
     * A null qiangDan list yields false.
     */
    fun inQiangDanQueue() = qiangDan?.any { it.buddy?.uid == UserUtils.getUserInfo().uid } ?: false
}
