/*
 * Updates the stored user info from the deduction's nested record when it is present, then always
 * calls success.
 */
package cn.calravio.chatroom.vm

import cn.calravio.common.core.data.DeductRecord
import cn.calravio.common.utils.UserUtils

suspend fun guiZuRecordDeductSuccess(record: DeductRecord?,success: (DeductRecord?) -> Unit) {
    record?.record?.let {
        UserUtils.updateUserInfo(it)
    }
    success(record)
}
