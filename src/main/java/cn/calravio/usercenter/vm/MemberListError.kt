package cn.calravio.usercenter.vm

import cn.calravio.common.net.exception.ApiException

/** 回调错误 */
internal fun notifyMemberListError(error: (ApiException) -> Unit, e: ApiException) = error(e)
