package cn.calravio.chatroom.activity

import cn.calravio.common.net.exception.ApiException
import cn.calravio.common.utils.ToastUtils

/** 逆向操作下单步骤 失败 */
val OrderStepRollBackError = { e: ApiException ->
    ToastUtils.show(e.errorMessage)
}
