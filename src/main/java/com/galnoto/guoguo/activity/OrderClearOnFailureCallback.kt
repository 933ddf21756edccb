/*
 * Has the same effect as OrderClearOnErrorCallback: any ApiException leads to
 * setFindBuddyRequirementsInfo(null), and the exception's contents are not read.
 */
package com.galnoto.guoguo.activity

import cn.calravio.common.net.exception.ApiException
import com.galnoto.guoguo.findbuddy.floating.OrderFloatingManager

internal object OrderClearOnFailureCallback : Function1<ApiException, Unit> {
    override operator fun invoke(it: ApiException) {
        OrderFloatingManager.setFindBuddyRequirementsInfo(null)
    }
}
