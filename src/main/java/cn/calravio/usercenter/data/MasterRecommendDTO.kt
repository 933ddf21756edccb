/*
 * Wraps one list of MasterRecommendInfoBean entries, and the list itself may be null.
 */
package cn.calravio.usercenter.data

data class MasterRecommendDTO(
    val recommendedList: List<MasterRecommendInfoBean>?
)
