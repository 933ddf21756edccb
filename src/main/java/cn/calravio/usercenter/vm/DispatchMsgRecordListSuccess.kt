/*
 * Hands the DispathMsgRecordDTO unchanged to the given success callback, synchronously.
 */
package cn.calravio.usercenter.vm

import cn.calravio.common.core.data.DispathMsgRecordDTO

internal fun dispatchMsgRecordListSuccess(dto: DispathMsgRecordDTO, success: (DispathMsgRecordDTO) -> Unit) {
    success(dto)
}
