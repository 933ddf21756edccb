/*
 * Per-tick callback for the first-recharge countdown: refreshes a shared remaining-seconds counter
 * and shows the ticked time on the activity's label.
 */
package com.galnoto.guoguo.activity

import cn.calravio.common.utils.MmkvHelper
import cn.calravio.common.utils.TimeUtils
import cn.calravio.common.utils.UserUtils

import kotlin.jvm.internal.Ref

class FirstRechargeTimeTick(
    private val currentTime: Ref.IntRef,
    private val activity: MainActivity
) : (Int) -> Unit {
    override fun invoke(it: Int) {
        // Both times become whole seconds before subtracting, e.g. 90,000 ms stored and 30,000 ms
        // now gives 60.
        currentTime.element =
            (MmkvHelper.getLong("params_sp_first_recharge_today_show_time${UserUtils.userInfo.uid}") / 1000 - System.currentTimeMillis() / 1000).toInt()
        // The label uses the tick argument, not currentTime.
        val formatTime = it * 1000L
        activity.binding?.tvFirstRechargeTime?.text = TimeUtils.transformToDataTime5(formatTime)
    }
}
