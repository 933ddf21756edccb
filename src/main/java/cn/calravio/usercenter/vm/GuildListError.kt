package cn.calravio.usercenter.vm

import cn.calravio.common.net.exception.ApiException

/** 回调错误（不使用异常对象） */
internal fun notifyGuildListError(error: () -> Unit, e: ApiException) = error()
