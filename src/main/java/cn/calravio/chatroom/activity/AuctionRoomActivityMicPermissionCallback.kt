/*
 * Handles the mic permission result for the auction room. It acts only while the activity is
 * neither finishing nor destroyed, and only while the result still belongs to the request that
 * created it. A result counts as current when agoraServiceDelegate reports rtcOwner as current and
 * micPermissionVersion for permissionUid still equals micVersion. A grant checks the mic box and
 * reruns checkSelfOnMic with form 2; a denial shows the necessary-permission dialog.
 */
package cn.calravio.chatroom.activity

import cn.calravio.chatroom.config.RtcTraceContext
import cn.calravio.chatroom.config.RtcTraceReporter
import cn.calravio.common.permission.PermissionManager
import cn.calravio.common.permission.PermissionResultCallback

internal class AuctionRoomActivityMicPermissionCallback(private val activity: AuctionRoomActivity, private val rtcOwner: Long, private val micVersion: Long, private val permissionUid: String, private val rtcTrace: RtcTraceContext?) : PermissionResultCallback {
    override fun onGranted() {
        if (!activity.isFinishing && !activity.isDestroyed) {
            val delegate = activity.agoraServiceDelegate
            // If the delegate is gone, or either value no longer matches what this callback was
            // built with, the result is dropped silently.
            if (delegate != null && delegate.isCurrent(rtcOwner) && micVersion == activity.chatViewModel.micPermissionVersion(
                    permissionUid
                )
            ) {
                RtcTraceReporter.record("permission_granted", trace = rtcTrace?.from("permission_granted"))
                // Checked first, so the recheck that follows reads the box as set.
                activity.binding?.secondCheckBox?.isChecked = true
                activity.checkSelfOnMic(2, rtcTrace?.from("permission_granted"))
            }
        }
    }

    override fun onDenied() {
        if (!activity.isFinishing && !activity.isDestroyed) {
            val delegate = activity.agoraServiceDelegate
            if (delegate != null && delegate.isCurrent(rtcOwner) && micVersion == activity.chatViewModel.micPermissionVersion(
                    permissionUid
                )
            ) {
                RtcTraceReporter.record("permission_denied", trace = rtcTrace?.from("permission_denied"))
                PermissionManager.getInstance().showNecessaryAuthorizePermissionDialog(activity, "麦克风权限")
            }
        }
    }
}
