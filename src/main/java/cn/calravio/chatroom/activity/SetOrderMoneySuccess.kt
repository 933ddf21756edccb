package cn.calravio.chatroom.activity

import cn.calravio.common.utils.ToastUtils

/** 设置金额 成功 */
val SetOrderMoneySuccess = { result: Any? ->
    ToastUtils.show("设置成功")
}
