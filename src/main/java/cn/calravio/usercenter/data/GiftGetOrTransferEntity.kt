/*
 * One gift record with user, amounts, detail items, status and times; only detail has no default,
 * so callers must pass it.
 */
package cn.calravio.usercenter.data

import androidx.annotation.Keep
import java.io.Serializable

/**
 * Keep stops shrinkers from removing or renaming it.
 */
@Keep
data class GiftGetOrTransferEntity(
    val recordId: String? = "",
    val uid: String? = "",
    val name: String? = "",
    val avatar: String? = "",
    val num: Int? = 0,
    val diamonds: Int? = 0,
    val detail: List<GiftDetailItem>?,
    val status: String? = "",
    val expireTime: Long? = 0L,
    val day: String? = "",
    val createTime: Long? = 0L
): Serializable
