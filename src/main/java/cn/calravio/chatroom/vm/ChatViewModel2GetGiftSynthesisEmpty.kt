package cn.calravio.chatroom.vm

/**
 * ## 获取礼物合成请求空回调
 */
internal class ChatViewModel2GetGiftSynthesisEmpty {
    /**
     * ## 获取礼物合成请求空回调
     * @return Unit
     * - 不做任何处理
     */
    suspend operator fun invoke() {

    }
}
