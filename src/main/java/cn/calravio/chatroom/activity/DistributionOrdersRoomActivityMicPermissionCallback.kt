/*
 * Receives the microphone permission result for one mic request, carrying the RTC owner and
 * permission version captured at request time. Both outcomes first drop the result if the activity
 * is finishing or destroyed, the RTC delegate no longer matches that owner, or the current user's
 * permission version has changed, so late answers to an old request do nothing.
 */
package cn.calravio.chatroom.activity

import cn.calravio.chatroom.config.RtcTraceContext
import cn.calravio.chatroom.config.RtcTraceReporter
import cn.calravio.common.permission.PermissionManager
import cn.calravio.common.permission.PermissionResultCallback
import cn.calravio.common.utils.UserUtils

class DistributionOrdersRoomActivityMicPermissionCallback(
  private val activity: DistributionOrdersRoomActivity,
  private val rtcOwner: Long,
  private val micVersion: Long,
  private val rtcTrace: RtcTraceContext?
) : PermissionResultCallback {
  override fun onGranted() {
    // Any failing check returns early; a null delegate counts as not current because the result is
    // compared with true.
    if (activity.isFinishing || activity.isDestroyed || activity.agoraServiceDelegate?.isCurrent(rtcOwner) != true || micVersion != activity.chatViewModel.micPermissionVersion(
        UserUtils.currentUidForDiagnostics())
    ) return
    RtcTraceReporter.record(
      "permission_granted",
      trace = rtcTrace?.from("permission_granted")
    )
    // Records the grant, ticks the mic checkbox, then retries the on-mic check, passing 2 and a
    // trace branched from this step.
    activity.binding?.secondCheckBox?.isChecked = true
    activity.checkSelfOnMic(2, rtcTrace?.from("permission_granted"))
  }

  override fun onDenied() {
    if (activity.isFinishing || activity.isDestroyed || activity.agoraServiceDelegate?.isCurrent(rtcOwner) != true || micVersion != activity.chatViewModel.micPermissionVersion(
        UserUtils.currentUidForDiagnostics())
    ) return
    // On denial, shows the required-permission dialog naming the microphone permission.
    PermissionManager.getInstance().showNecessaryAuthorizePermissionDialog(activity, "麦克风权限")
  }
}
