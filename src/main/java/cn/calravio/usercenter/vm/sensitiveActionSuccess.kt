/*
 * Passes the sensitive action entity unchanged to the given success callback, synchronously.
 */
package cn.calravio.usercenter.vm

import cn.calravio.usercenter.data.SensitiveActionEntity

internal fun sensitiveActionSuccess(entity: SensitiveActionEntity, success: (SensitiveActionEntity) -> Unit) {
    success.invoke(entity)
}
