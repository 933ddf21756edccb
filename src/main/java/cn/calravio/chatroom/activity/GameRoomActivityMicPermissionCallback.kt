/*
 * Reacts to the result of a microphone permission request, but only while that result still
 * belongs to the current room session. Both branches drop stale results with the same checks in
 * the same order, then record a trace. A denial shows the required-permission dialog. A grant
 * opens the mic through checkSelfOnMic, unless speech-mic opening is blocked.
 */
package cn.calravio.chatroom.activity

import cn.calravio.chatroom.config.RtcTraceContext
import cn.calravio.chatroom.config.RtcTraceReporter
import cn.calravio.common.permission.PermissionManager
import cn.calravio.common.permission.PermissionResultCallback
import cn.calravio.common.utils.ToastUtils

internal class GameRoomActivityMicPermissionCallback(
    private val activity: GameRoomActivity,
    private val rtcOwner: Long,
    private val micVersion: Long,
    private val permissionUid: String,
    private val rtcTrace: RtcTraceContext?
) : PermissionResultCallback {
    override fun onDenied() {
        if (activity.isFinishing || activity.isDestroyed) return
        if (activity.agoraServiceDelegate?.isCurrent(rtcOwner) != true) return
        // A newer permission request for the same uid changes the version, so only the latest
        // request's result is acted on.
        if (micVersion != activity.chatViewModel.micPermissionVersion(permissionUid)) return
        RtcTraceReporter.record("permission_denied", trace = rtcTrace?.from("permission_denied"))
        PermissionManager.getInstance()
            .showNecessaryAuthorizePermissionDialog(activity, "麦克风权限")
    }

    override fun onGranted() {
        if (activity.isFinishing || activity.isDestroyed) return
        if (activity.agoraServiceDelegate?.isCurrent(rtcOwner) != true) return
        if (micVersion != activity.chatViewModel.micPermissionVersion(permissionUid)) return
        RtcTraceReporter.record("permission_granted", trace = rtcTrace?.from("permission_granted"))
        if (activity.isSudSpeechMicOpeningBlocked()) {
            activity.closeMicForSudSpeechControl()
            ToastUtils.showCenter("当前游戏环节不能开麦~")
            return
        }
        // The switch is set first so that the mic check which follows reads it as on.
        activity.binding?.cbLocalMic?.isChecked = true
        activity.checkSelfOnMic(2, rtcTrace?.from("permission_granted"))
    }
}
