/*
 * Wraps a plain guild info success callback as a suspend handler that forwards the data unchanged.
 */
package cn.calravio.usercenter.vm

import cn.calravio.usercenter.data.MyGuildInfoDTO

internal fun myGuildSuccess(success: (MyGuildInfoDTO) -> Unit): suspend (MyGuildInfoDTO) -> Unit = { data ->
    success.invoke(data)
}
