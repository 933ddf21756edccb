/*
 * Mutable order record; popupMessageId, declared in the body, is left out of the data class's
 * equals, hashCode and copy.
 */
package cn.calravio.common.core.data

data class SendOrder(
    var id: String = "",
    var ttl: String? = "",
    var roomId: String? = "6",
    var requirement: Requirement? = null,
    var updateRemainingTime: Int = 15,
    var isClick: Boolean = false,
    var isRush: Boolean = false,
    var rushBuddyNum: Int = 0,
) {
    var popupMessageId: String = ""
}
