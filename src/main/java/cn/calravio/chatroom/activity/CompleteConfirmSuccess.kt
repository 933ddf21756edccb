package cn.calravio.chatroom.activity

/** 完成订单下单确认 成功 */
val CompleteConfirmSuccess = { result: Any ->

}
