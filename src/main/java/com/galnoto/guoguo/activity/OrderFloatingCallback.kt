/*
 * Hands an order bean to OrderFloatingManager only while its order is published or queued; in
 * every other case the floating info is cleared with null.
 */
package com.galnoto.guoguo.activity

import cn.calravio.common.bean.FindBuddyOrderBean
import com.galnoto.guoguo.findbuddy.floating.OrderFloatingManager

internal object OrderFloatingCallback : Function1<FindBuddyOrderBean?, Unit> {
    override operator fun invoke(bean: FindBuddyOrderBean?) {
        // Elvis binds tighter than ||, so each side falls back to false on its own. For example,
        // bean = null gives false || false, and the clear branch runs.
        val isPublished =
            bean?.order?.inPublish() ?: false || bean?.order?.inQiangDanQueue() ?: false
        if (isPublished.not()) {
            OrderFloatingManager.setFindBuddyRequirementsInfo(null)
            return
        }
        OrderFloatingManager.setFindBuddyRequirementsInfo(bean)
    }
}
