package com.bralazo.chat.listenter

/**
 * 聊天输入区回调（录音按钮）。
 */
interface ChatInputHandler {
    fun onInputAreaClick()

    /**
     * 1 录音开始，2 录音结束，3 取消，4 时间太短，5 录音失败，6 手指移出可取消区域。
     */
    fun onRecordStatusChanged(status: Int)

    fun onRecordSuccess(path: String, time: Int)
}
