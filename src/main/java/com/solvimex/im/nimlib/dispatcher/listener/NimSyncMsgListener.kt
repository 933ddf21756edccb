package com.solvimex.im.nimlib.dispatcher.listener

/**
 * 拉消息回调监听器
 */
interface NimSyncMsgListener {

    /**
     * 拉消息成功通知
     */
    fun syncMessageSuccess()

    /**
     * 拉消息请求失败通知
     * @param code    错误码
     * @param msg     错误信息
     */
    fun syncMessageFail(code: Int, msg: String)

}
