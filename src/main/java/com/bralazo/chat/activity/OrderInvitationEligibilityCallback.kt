/*
 * Passes true to onResolved only when dashen exists and isOpen() is true; a null DTO or null
 * dashen gives false.
 */
package com.bralazo.chat.activity

import cn.calravio.common.core.data.DaShenBeanDTO

/**
 * 大神资格查询成功回调：返回大神模式是否开启。
 */
internal class OrderInvitationEligibilityCallback(
    private val onResolved: (Boolean) -> Unit,
) : (DaShenBeanDTO?) -> Unit {
    override fun invoke(data: DaShenBeanDTO?) {
        onResolved(data?.dashen?.isOpen() == true)
    }
}
