package cn.calravio.chatroom.activity

import cn.calravio.common.net.exception.ApiException
import cn.calravio.common.utils.ToastUtils

/** 完成试音 失败 */
val CompleteAuditionError = { e: ApiException ->
    ToastUtils.show(e.errorMessage)
}
