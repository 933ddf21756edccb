/*
 * Cancelling the coroutine during the delay skips both the dialog and the recorded time.
 */
package com.galnoto.guoguo.activity

import cn.calravio.common.utils.MmkvHelper
import cn.calravio.common.utils.UserUtils
import kotlinx.coroutines.delay

/**
 * 延时后展示签到对话框，并按用户 uid 记录本次展示时间。
 */
internal suspend fun MainActivity.showSignInAfterDelay(delayMillis: Long) {
    delay(delayMillis)
    showSignInTipsDialog()
    // The key is per uid, so each account keeps its own time.
    MmkvHelper.put(
        "params_sp_sign_in_show_time_" + UserUtils.getUserInfo().uid,
        System.currentTimeMillis()
    )
}
