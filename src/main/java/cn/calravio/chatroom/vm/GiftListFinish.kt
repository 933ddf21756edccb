package cn.calravio.chatroom.vm

/**
 * 单事件类：在 ViewModel 的流程中被调用执行
 */
internal class GiftListFinish {
    /**
     * Does nothing, so finishing this request changes no state.
     */
    suspend operator fun invoke() {
    }
}
