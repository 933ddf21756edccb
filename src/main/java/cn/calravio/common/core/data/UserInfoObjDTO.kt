/*
 * Pairs a nullable UserInfo with a nullable DecorateInfo; neither has a default.
 */
package cn.calravio.common.core.data

data class UserInfoObjDTO(
    val userInfo: UserInfo?,
    val decorate: DecorateInfo?
)
