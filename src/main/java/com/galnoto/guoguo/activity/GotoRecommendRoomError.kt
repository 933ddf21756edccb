/*
 * On any recommend-room request failure, ignores the error details and moves the activity to the
 * first-recharge flow.
 */
package com.galnoto.guoguo.activity

import cn.calravio.common.net.exception.ApiException

class GotoRecommendRoomError(
    private val activity: MainActivity
) : (ApiException) -> Unit {
    override fun invoke(error: ApiException) {
        activity.gotoFirstRecharge()
    }
}
