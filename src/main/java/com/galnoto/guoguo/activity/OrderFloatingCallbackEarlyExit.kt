/*
 * Gives the same result as OrderFloatingCallback, but checks for a null bean first and returns
 * early.
 */
package com.galnoto.guoguo.activity

import cn.calravio.common.bean.FindBuddyOrderBean
import com.galnoto.guoguo.findbuddy.floating.OrderFloatingManager

internal object OrderFloatingCallbackEarlyExit : Function1<FindBuddyOrderBean?, Unit> {
    override operator fun invoke(bean: FindBuddyOrderBean?) {
        // A null bean clears the floating info at once, so the code below can read bean without
        // safe calls.
        if (bean == null) {
            OrderFloatingManager.setFindBuddyRequirementsInfo(null)
            return
        }
        // Either inPublish() or inQiangDanQueue() returning true is enough, while a null order
        // gives false for both checks.
        val isPublished =
            bean.order?.inPublish() ?: false || bean.order?.inQiangDanQueue() ?: false
        if (isPublished.not()) {
            OrderFloatingManager.setFindBuddyRequirementsInfo(null)
            return
        }
        OrderFloatingManager.setFindBuddyRequirementsInfo(bean)
    }
}
