/*
 * Turns any lookup failure into onResolved(false), so callers handle a single boolean outcome.
 */
package com.bralazo.chat.activity

import cn.calravio.common.net.exception.ApiException

internal class OrderInvitationEligibilityErrorCallback(
    private val onResolved: (Boolean) -> Unit,
) : (ApiException) -> Unit {
    override fun invoke(throwable: ApiException) {
        // 查询失败按未开启处理
        onResolved(false)
    }
}
