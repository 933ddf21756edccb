/*
 * Serializable title and content pair; isShowAction is false unless given.
 */
package cn.calravio.common.core.data

import java.io.Serializable

data class UserInfoItem(
    val title: String,
    val content: String,
    val isShowAction: Boolean = false
) : Serializable
