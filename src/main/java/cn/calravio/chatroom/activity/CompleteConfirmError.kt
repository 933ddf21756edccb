package cn.calravio.chatroom.activity

import cn.calravio.common.net.exception.ApiException
import cn.calravio.common.utils.ToastUtils

/** 完成订单下单确认 失败 */
val CompleteConfirmError = { e: ApiException ->
    ToastUtils.show(e.errorMessage)
}
