/*
 * Pairs a nullable list of MasterRecommendInfoBean entries with a nullable list of RoomBean
 * entries.
 */
package cn.calravio.usercenter.data

data class SearchchMasterRecommendDTO(
    val searchList: List<MasterRecommendInfoBean>?,
    val room: List<RoomBean>?
)
