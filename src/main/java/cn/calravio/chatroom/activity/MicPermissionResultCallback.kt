/*
 * Handles the answer to a microphone permission request for the room activity. Each result is
 * acted on only while the activity is alive, the delegate exists and the request still matches the
 * current RTC owner and mic permission version. On denial it records a trace event and shows the
 * standard permission dialog. On grant it records a trace event, ticks checkBox2 and passes
 * control to checkSelfOnMic with 2.
 */
package cn.calravio.chatroom.activity

import cn.calravio.chatroom.config.RtcTraceContext
import cn.calravio.chatroom.config.RtcTraceReporter
import cn.calravio.common.permission.PermissionManager
import cn.calravio.common.permission.PermissionResultCallback

class MicPermissionResultCallback(
            private val activity: DistributionOrdersRoomActivityV2,
            private val rtcOwner: Long,
            private val micVersion: Long,
            private val permissionUid: String,
            private val rtcTrace: RtcTraceContext?
        ) : PermissionResultCallback {
            override fun onDenied() {
                if (activity.isFinishing || activity.isDestroyed) return
                // 检查 AgoraServiceDelegate 是否还在有效期
                val delegate = activity.agoraServiceDelegate ?: return
                // A stale answer is ignored: if the delegate no longer matches rtcOwner, or the
                // version for permissionUid has changed since the request, this result belongs to
                // an older request.
                if (!delegate.isCurrent(rtcOwner) || micVersion != activity.chatViewModel.micPermissionVersion(permissionUid)) return
                RtcTraceReporter.record("permission_denied", trace = rtcTrace?.from("permission_denied"))
                // 使用 PermissionManager 标准弹框
                PermissionManager.getInstance().showNecessaryAuthorizePermissionDialog(
                    activity,
                    "麦克风权限"
                )
            }

            override fun onGranted() {
                if (activity.isFinishing || activity.isDestroyed) return
                // 检查 AgoraServiceDelegate 是否还在有效期
                val delegate = activity.agoraServiceDelegate ?: return
                if (!delegate.isCurrent(rtcOwner) || micVersion != activity.chatViewModel.micPermissionVersion(permissionUid)) return
                RtcTraceReporter.record("permission_granted", trace = rtcTrace?.from("permission_granted"))
                activity.binding?.checkBox2?.isChecked = true
                // 权限获取成功后，交给 checkSelfOnMic 处理
                activity.checkSelfOnMic(2, rtcTrace?.from("permission_granted"))
            }
        }
