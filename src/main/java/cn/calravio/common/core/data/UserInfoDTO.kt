/*
 * Wraps a nullable list of UserInfo entries, which stays null unless supplied.
 */
package cn.calravio.common.core.data

import java.util.ArrayList

data class UserInfoDTO(
    val usersInfo: ArrayList<UserInfo>? = null,
)
