package cn.calravio.chatroom.activity

import cn.calravio.common.net.exception.ApiException
import cn.calravio.common.utils.ToastUtils

/** 设置金额 失败 */
val SetOrderMoneyError = { e: ApiException ->
    ToastUtils.show(e.errorMessage)
}
