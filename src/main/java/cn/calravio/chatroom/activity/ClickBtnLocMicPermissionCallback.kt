/*
 * Reacts to a microphone permission result only while it is still relevant: the activity must be
 * alive, the captured RTC owner still current and the captured mic permission version unchanged. A
 * denial then records a trace and shows the required-permission dialog. A grant records a trace,
 * checks the local mic box and continues the on-mic check.
 */
package cn.calravio.chatroom.activity

import cn.calravio.chatroom.config.RtcTraceContext
import cn.calravio.chatroom.config.RtcTraceReporter
import cn.calravio.chatroom.view.CommVoiceBottomView
import cn.calravio.common.permission.PermissionManager
import cn.calravio.common.permission.PermissionResultCallback

internal class ClickBtnLocMicPermissionCallback(
    private val activity: ChatRoomActivity,
    private val rtcOwner: Long,
    private val micVersion: Long,
    private val permissionUid: String,
    private val rtcTrace: RtcTraceContext?,
    private val view: CommVoiceBottomView
) : PermissionResultCallback {
    override fun onDenied() {
        // Checked first so no dialog or view update reaches an activity that is already going
        // away.
        if (activity.isFinishing || activity.isDestroyed) return
        // Ignore results that arrive after the RTC owner or the mic permission version changed
        if (activity.agoraServiceDelegate?.isCurrent(rtcOwner) != true) return
        if (micVersion != activity.chatViewModel.micPermissionVersion(permissionUid)) return
        RtcTraceReporter.record(
            operation = "permission_denied",
            trace = rtcTrace?.from("permission_denied")
        )
        PermissionManager.getInstance().showNecessaryAuthorizePermissionDialog(
            activity,
            "麦克风权限"
        )
    }

    override fun onGranted() {
        if (activity.isFinishing || activity.isDestroyed) return
        if (activity.agoraServiceDelegate?.isCurrent(rtcOwner) != true) return
        if (micVersion != activity.chatViewModel.micPermissionVersion(permissionUid)) return
        RtcTraceReporter.record(
            operation = "permission_granted",
            trace = rtcTrace?.from("permission_granted")
        )
        // The box is checked before the on-mic check runs, which receives a trace derived under
        // the same label.
        view.cbLocMicChecked = true
        activity.checkSelfOnMic(2, rtcTrace?.from("permission_granted"))
    }
}
