package cn.calravio.chatroom.activity

import cn.calravio.common.net.exception.ApiException
import cn.calravio.common.utils.ToastUtils

/** 完成选定主播 失败 */
val CompleteSelectingAnchorError = { e: ApiException ->
    ToastUtils.show(e.errorMessage)
}
