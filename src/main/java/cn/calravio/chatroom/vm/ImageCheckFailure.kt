package cn.calravio.chatroom.vm

import cn.calravio.common.net.exception.ApiException

/** 图片检测失败：回调 error */
internal fun imageCheckFailure(
    e: ApiException,
    error: (ApiException) -> Unit,
) = error(e)
