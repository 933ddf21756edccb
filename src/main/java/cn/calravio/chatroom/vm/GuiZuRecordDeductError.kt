/*
 * Forwards a failed deduction's exception to the caller, then shows a toast for two specific
 * codes.
 */
package cn.calravio.chatroom.vm

import cn.calravio.common.net.exception.ApiException
import cn.calravio.common.utils.ToastUtils

suspend fun  guiZuRecordDeductError(e: ApiException,error: (ApiException) -> Unit) {
    error(e)
    // Only codes 37003 and 37004 show a centered toast here; other codes show none.
    if (e.code == 37004 || e.code == 37003) {
        ToastUtils.showCenter(e.errorMessage)
    }
}
