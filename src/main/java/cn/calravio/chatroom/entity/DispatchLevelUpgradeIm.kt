/*
 * Gson-mapped level-upgrade message whose rewardLabels builds labels through each reward's
 * displayLabel, which hasDisplayContent then checks alongside the tier name and icon.
 */
package cn.calravio.chatroom.entity

import com.google.gson.annotations.SerializedName

/**
 * IM 派发等级升级消息的 JSON 结构。
 */
data class DispatchLevelUpgradeIm(
    @SerializedName("title") val title: String? = null,
    @SerializedName("tierId") val tierId: String? = null,
    @SerializedName("tierName") val tierName: String? = null,
    @SerializedName("tierIcon") val tierIcon: String? = null,
    @SerializedName("rewards") val rewards: List<DispatchLevelRewardIm>? = null,
) {
    fun hasDisplayContent(): Boolean =
        !tierName.isNullOrBlank() || !tierIcon.isNullOrBlank() || rewardLabels().isNotEmpty()

    /** 取前 [MAX_REWARD_COUNT] 条奖励的展示文案，去除空值与重复项 */
    fun rewardLabels(): List<String> {
        // Nulls are dropped and duplicates removed only after taking eight, so eight rewards
        // sharing one label give one entry.
        return (rewards ?: emptyList())
            .take(MAX_REWARD_COUNT)
            .mapNotNull { it.displayLabel() }
            .distinct()
    }

    private companion object {
        const val MAX_REWARD_COUNT = 8
    }
}
