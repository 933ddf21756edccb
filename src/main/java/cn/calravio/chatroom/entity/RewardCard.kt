package cn.calravio.chatroom.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

//礼物
@Parcelize
data class RewardCard(
    var rewardId: String? = "",    // 礼物ID
    var categoryId: String? ="",   // 分类id
    var level: String?= "",         // 等级
    var animationUrl: String?= ""    // 动画地址
):Parcelable
