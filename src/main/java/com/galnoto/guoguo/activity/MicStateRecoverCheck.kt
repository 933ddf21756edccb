/*
 * Reacts to fetched mic-position info while a float window may exist: it logs whether the current
 * user is still seated and calls muteOfFloatMini when not. For the network source it resets the
 * activity's micStateReconciler count once the check ends, or schedules another reconcile while
 * the user remains seated.
 */
package com.galnoto.guoguo.activity

import cn.calravio.chatroom.entity.InRoomInfo
import cn.calravio.chatroom.utils.ServicesUtil
import cn.calravio.common.log.AliLogService2
import cn.calravio.common.log.LogCodes
import cn.calravio.common.utils.UserUtils

import kotlin.jvm.internal.Ref

class MicStateRecoverCheck(
    private val haveFloatWindow: Ref.BooleanRef,
    private val source: String,
    private val activity: MainActivity
) : (InRoomInfo) -> Unit {
    override fun invoke(posDetail: InRoomInfo) {
        // With no float window, nothing is logged or muted.
        if (!haveFloatWindow.element) {
            if (source == "network") {
                activity.micStateReconciler.resetNetworkCount()
            }
            return
        }

        // Is the current user still on one of the mic positions?
        val uid = UserUtils.userInfo.uid
        // A null list gives false, and null entries never match.
        val isInList = posDetail.mikePosDetail?.any { it?.uid == uid } ?: false
        AliLogService2.addCustomDataLog(
            LogCodes.IMMSG,
            hashMapOf(
                "sence" to "floatWindow",
                "isInList" to isInList.toString(),
                "source" to source
            )
        )

        if (!isInList) {
            ServicesUtil.muteOfFloatMini(source)
            if (source == "network") {
                activity.micStateReconciler.resetNetworkCount()
            }
        } else {
            if (source == "network") {
                activity.micStateReconciler.scheduleNextNetworkReconcile(source)
            }
        }
    }
}
