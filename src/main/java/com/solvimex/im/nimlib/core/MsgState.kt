/*
 * Maps integer message state codes to enum entries; fromInt returns MSG_STATE_SENDING for any
 * unmatched code, for example 0 or 5.
 */
package com.solvimex.im.nimlib.core

/**
 * 消息状态
 */
enum class MsgState(val state: Int, val des: String) {
    MSG_STATE_SENDING(1,  "发送中"),
    MSG_STATE_SENT(2,  "已发送"),
    MSG_STATE_SEND_FAILURE(3, "发送失败"),
    MSG_STATE_RECEIVE(4, "收到消息");

    companion object{
        fun fromInt(inputValue: Int): MsgState {
            return values().find { it.state == inputValue } ?: MSG_STATE_SENDING
        }
    }
}
