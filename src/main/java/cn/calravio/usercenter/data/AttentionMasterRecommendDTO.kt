/*
 * Wraps a nullable followList of MasterRecommendInfoBean entries, which has no default, so callers
 * must pass it.
 */
package cn.calravio.usercenter.data

data class AttentionMasterRecommendDTO(
    val followList: List<MasterRecommendInfoBean>?
)
