/*
 * Implements a suspend function type so it can be passed directly as a success handler, storing
 * the list in redPacketList.
 */
package cn.calravio.chatroom.vm

import cn.calravio.chatroom.entity.RedPacketGet

internal class ChatViewModelAuctionRedPacketListSuccess(
    private val viewModel: ChatViewModelAuction): suspend (RedPacketGet) -> Unit{
    override suspend fun invoke(get: RedPacketGet) {
        //红包列表成功回调
        viewModel.redPacketList.value = get
    }
}
