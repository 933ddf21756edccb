package cn.calravio.chatroom.vm

import cn.calravio.common.net.exception.ApiException

internal class RedPacketListError(): suspend (ApiException) -> Unit{
    /**
     * On failure redPacketList is left untouched, so observers keep the previous list.
     */
    override suspend fun invoke(e: ApiException) {
        //红包列表失败回调

    }
}
