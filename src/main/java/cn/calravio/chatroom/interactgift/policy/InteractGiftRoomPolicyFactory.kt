/*
 * Chooses a policy from the UserUtils room flags. The isDistribuOrdersRoom check runs first, so it
 * wins if the auction flag is also set.
 */
package cn.calravio.chatroom.interactgift.policy

import cn.calravio.common.utils.UserUtils

/**
 * 按房型收口互动礼物相关策略差异。
 */
object InteractGiftRoomPolicyFactory {
    fun create(): InteractGiftRoomPolicy {
        return when {
            UserUtils.isDistribuOrdersRoom() -> DistribuOrdersInteractGiftRoomPolicy()
            UserUtils.isAuctionRoom -> AuctionInteractGiftRoomPolicy()
            else -> DefaultInteractGiftRoomPolicy()
        }
    }
}
