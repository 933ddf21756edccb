/*
 * Holds one XiangQinLink record as a Parcelable, so it can pass through Intents or Bundles.
 * Parcelize generates its write and read code.
 */
package cn.calravio.chatroom.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class XiangQinLink(
    var id: String? = null,
    //金额
    var value: Long?,
    var member: List<String>? = null,
    val uidL: List<String>? = null,
    val winSelect: String? = null,
    val select: java.util.HashMap<String, String>? = null,
    val isGrant: Boolean = false,
    val rewardLevel: Int = 0
) : Parcelable
