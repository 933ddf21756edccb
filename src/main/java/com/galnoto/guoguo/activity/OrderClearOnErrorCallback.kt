/*
 * On any ApiException, clears the floating order state by passing null to
 * OrderFloatingManager.setFindBuddyRequirementsInfo; the exception is not inspected.
 */
package com.galnoto.guoguo.activity

import cn.calravio.common.net.exception.ApiException
import com.galnoto.guoguo.findbuddy.floating.OrderFloatingManager

internal object OrderClearOnErrorCallback : Function1<ApiException, Unit> {
    override operator fun invoke(it: ApiException) {
        OrderFloatingManager.setFindBuddyRequirementsInfo(null)
    }
}
