package cn.calravio.chatroom.vm

/**
 * ## 获取礼物合成请求完成
 * @param model ChatViewModel2
 */
internal class ChatViewModel2GetGiftSynthesisComplete(
    private val model: ChatViewModel2
) {
    /**
     * ## 获取礼物合成请求完成
     * @return Unit
     * - 获取礼物合成请求完成
     */
    suspend operator fun invoke() {
        // A fresh Any() never equals the previous value, so every completion registers as a
        // change.
        model.getGiftSynthesisComplete.value = Any()
    }
}
