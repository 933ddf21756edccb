package cn.calravio.chatroom.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 相亲相关
 * @property flow 相亲的流程
 * @property reward 相亲奖励
 * @property relationshipReward 配对成功奖励
 */
@Parcelize
data class XiangQin(
    var flow: XiangQinFlow? = null,
    var reward: List<XiangQinReward>? = null,
    var relationshipReward: List<Reward>? = null
) : Parcelable
