package cn.calravio.chatroom.activity

import cn.calravio.common.utils.ToastUtils

/** 逆向操作下单步骤 成功 */
val OrderStepRollBackSuccess = { result: Any ->
    ToastUtils.show("操作成功")
}
