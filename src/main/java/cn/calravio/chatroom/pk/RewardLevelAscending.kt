/*
 * Orders rewards by rewardLevel, lowest first, using the natural ordering of the level values.
 */
package cn.calravio.chatroom.pk

import cn.calravio.chatroom.entity.XiangQinReward
import kotlin.comparisons.compareValues

internal class RewardLevelAscending<T> : Comparator<XiangQinReward> {
    override fun compare(a: XiangQinReward, b: XiangQinReward) =
        compareValues(a.rewardLevel, b.rewardLevel)
}
