/*
 * Lists message delivery states with integer codes and labels.
 */
package cn.ixtelix.uki.nimlib.core

enum class MsgState(val state: Int, val des: String) {
    MSG_STATE_SENDING(1, "发送中"),
    MSG_STATE_SENT(2, "已发送"),
    MSG_STATE_SEND_FAILURE(3, "发送失败"),
    MSG_STATE_RECEIVE(4, "收到消息"),
    ;

    /**
     * Unlike ChatType.fromInt, this lookup has no fallback: fromInt(4) gives MSG_STATE_RECEIVE,
     * but fromInt(0) throws.
     */
    companion object {
        // 无匹配值时抛出 NoSuchElementException
        fun fromInt(value: Int): MsgState = MsgState.values().first { it.state == value }
    }
}
