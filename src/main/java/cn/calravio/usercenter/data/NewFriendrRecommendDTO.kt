/*
 * Plain class, not a data class, so it gets no generated equals, hashCode or copy.
 */
package cn.calravio.usercenter.data

import cn.calravio.common.core.data.UserInfo

class NewFriendrRecommendDTO(
    val userList: List<UserInfo>?
)
