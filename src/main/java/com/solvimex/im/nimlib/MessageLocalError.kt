/*
 * Local send-message failures, each pairing a negative code from -1 through -6 with a short
 * message, such as a timeout or a changed account.
 */
package com.solvimex.im.nimlib

enum class MessageLocalError(val code: Int, val msg: String) {
    //消息发送超时
    SEND_MSG_TIME_OUT(-1, "send message time out"),

    //IMClient未初始化
    SEND_MSG_SDK_NO_INIT(-2, "im sdk has not init"),

    //没有连接
    SEND_MSG_NO_CONNECT(-3, "no connect"),

    //没有登陆状态
    SEND_MSG_NO_LOGIN_STATE(-4, "no login state"),

    //前置任务结束
    SEND_MSG_PRE_TASK_EXIT(-5, "pre task exit"),

    //发送消息账号已切换
    SEND_MSG_ACCOUNT_CHANGED(-6, "send account changed")
}
