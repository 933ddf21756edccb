package cn.calravio.chatroom.vm

/**
 * Suspend callable with no parameters and no effects; invoking it only returns Unit.
 */
class GiftAuctiolistNoopSuspend {
    suspend operator fun invoke() = Unit
}
