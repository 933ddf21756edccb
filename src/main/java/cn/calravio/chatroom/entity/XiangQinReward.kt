/*
 * Parcelable record that pairs a min and max Long with an integer rewardLevel.
 */
package cn.calravio.chatroom.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class XiangQinReward(
    val min: Long, val max: Long, val rewardLevel: Int
) : Parcelable
