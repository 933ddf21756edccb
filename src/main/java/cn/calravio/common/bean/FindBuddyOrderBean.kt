/*
 * Holds one find-buddy order event; its checks match the action string against fixed values or
 * compare elapsed time with order.createAt in milliseconds.
 */
package cn.calravio.common.bean

import java.io.Serializable
import java.util.ArrayList

/**
 * Publish expiry treats duration as seconds: duration 60 on an order created 70 s ago gives 60000
 * − 70000 < 0, so the message counts as expired.
 */
data class FindBuddyOrderBean(
    var action: String? = "",
    val count: Int? = 0,
    var duration: Int? = 0,
    var order: FindBuddyOrder? = null,
    var isRush: Boolean = false,
    var isClick: Boolean = false,
    val boss: Boss? = null,
    var avatar: ArrayList<String>? = null
)  : Serializable {

    /**订单已取消*/
    fun isActionCancelled(): Boolean = "cancelled" == action
    /**订单已自动取消*/
    fun isActionCancelledAuto(): Boolean = "cancelled_auto" == action
    /**订单已完成*/
    fun isActionCompleted(): Boolean = "completed" == action
    /**订单在发布*/
    fun isActionInPublish(): Boolean = "inPublish" == action
    /**订单被抢单*/
    fun isActionQiangDan(): Boolean = "qiangDan" == action
    /**订单被选中或者匹配*/
    fun isActionSelected(): Boolean = "selected" == action
    // 过期消息
    fun isExpiredPublishMsg(): Boolean = if (isActionInPublish()) ((duration ?: 0) * 1000 - (System.currentTimeMillis() - (order?.createAt ?: 0L))) < 0 else false

    /**
     * Expired once more than ten minutes (600000 ms) have passed since creation; a null order
     * counts createAt as 0.
     */
    fun isExpiredhMsg(): Boolean = (System.currentTimeMillis() - (order?.createAt ?: 0L)) > 10*60*1000
}
