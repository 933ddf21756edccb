/*
 * Wraps a nullable list of LiteGame entries; null differs from empty.
 */
package cn.calravio.usercenter.data

data class GameModeListBean(
    val list: List<LiteGame>?
)
