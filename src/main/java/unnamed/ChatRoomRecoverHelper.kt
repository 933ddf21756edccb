/*
 * Turns network-change events into a recovery sequence for a chat room screen. On disconnect,
 * onNetworkChanged records when the outage began and shows a persistent snackbar. On reconnect it
 * clears the snackbar and weighs offline time, heartbeat failures and passport state to decide
 * whether IM must log in again. It then writes that decision into the delegate, re-enters the room
 * and queries position details. For the serious cases it starts a coroutine in the given scope
 * that polls IM readiness before calling the delegate's recovery. The timestamps and the single
 * recoverJob are shared state, and cancel stops any running loop.
 */
package unnamed

import android.view.View
import cn.calravio.chatroom.pk.ChatVoiceManager
import cn.calravio.chatroom.recoverhelper.ChatRoomRecoverDelegate
import cn.calravio.common.heartbeat.GlobalHeartbeatManager
import cn.calravio.common.log.AliLogService2
import cn.calravio.common.log.LogCodes
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SnackbarUtils
import com.solvimex.im.framework.passport.PassportConnService
import com.solvimex.im.framework.passport.PassportManager
import com.solvimex.im.nim.IMClientManager
import com.solvimex.im.nim.IMStatusCode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

internal class ChatRoomRecoverHelper(
    private val scope: CoroutineScope,
    private val delegate: ChatRoomRecoverDelegate
) {
    /** 上次掉线时间 */
    private var lastDisconnectedAt = 0L

    /** 最近一次处理网络恢复时间 */
    private var lastRecoverTs = 0L

    /** 掉线时长超过此值视为需要硬重进：ms */
    private val kickThresholdMs = 45_000L

    /** 等待 IM 恢复时间 */
    private val maxRecoverWaitMs = 30_000L

    /** 当前恢复协程 */
    private var recoverJob: Job? = null

    /** 达到此轮数仍未 ready 时强制恢复一次 */
    private val forceTryAttemptCount = 20

    /** 网络状态变化入口 */
    fun onNetworkChanged(connected: Boolean, type: String) {
        // Events that arrive with no root view, or with one not attached to a window, are dropped
        // entirely, so neither the disconnect time nor the debounce timestamp changes.
        val rootView: View = delegate.rootView ?: return
        if (!rootView.isAttachedToWindow) return
        val now = System.currentTimeMillis()

        log("IM_ROOM", "networkState connected=$connected type=$type")

        if (!connected) {
            // Only the first disconnect of an outage is kept, so repeated offline events do not
            // shorten the measured offline time.
            if (lastDisconnectedAt == 0L) {
                lastDisconnectedAt = now
            }
            // Dismissing first means a new snackbar replaces any earlier one instead of stacking.
            SnackbarUtils.dismiss()
            SnackbarUtils.with(rootView).setMessage("当前无法连接网络，请检查网络设置是否正常")
                .setBottomMargin(300)
                .setDuration(-2)
                .show()
            AliLogService2.addCustomDataLog(LogCodes.RELOADIMANDROOM, hashMapOf("connected" to "false", "type" to type))
            return
        }

        // 到这里说明 connected == true
        SnackbarUtils.dismiss()

        // 去抖：10 秒内多次事件，只处理一次
        if (now - lastRecoverTs < 10_000L) return
        // The 10 s debounce applies only to reconnects, and a skipped reconnect leaves
        // lastDisconnectedAt untouched, so the next accepted one still measures from the start of
        // the outage.
        lastRecoverTs = now

        // Example: offline at t=0 and back at t=50,000 ms gives 50,000, which reaches
        // kickThresholdMs of 45,000; a reconnect with no recorded disconnect counts as 0.
        val offlineDuration = if (lastDisconnectedAt == 0L) 0L else now - lastDisconnectedAt
        lastDisconnectedAt = 0L

        // 心跳信号判断是否被踢过（粗判）
        val beatFailedCount = GlobalHeartbeatManager.getlastBeatFailedCount()
        // Hard re-entry is only possible once the room was entered; then 45 s offline or three or
        // more failed heartbeats is enough.
        val hardReenter = delegate.onEverEnteredRoom && (offlineDuration >= kickThresholdMs || beatFailedCount > 2)

        val service = PassportManager.getService(PassportConnService::class)
        // Stays false when no passport service is registered, leaving hardReenter as the only
        // trigger for re-login.
        var needReLogin = false
        if (service != null) {
            val loginIng = service.isLonging()
            val isSuspend = service.isSuspend()
            val isNotLogin = service.isNotLogin()
            val isLogout = service.isLogout()
            // When isLonging is true, re-login is skipped whatever the other three flags say.
            needReLogin = !loginIng && (isNotLogin || isLogout || isSuspend)
            log(
                "IM_ROOM",
                "[onNetBack.needReLogin] loginIng=$loginIng, " +
                        "isNotLogin=$isNotLogin, isLogout=$isLogout, isSuspend=$isSuspend, need=$needReLogin"
            )
        }

        log(
            "IM_ROOM",
            "net back, offlineDuration=${offlineDuration}ms, hardReenter=$hardReenter, " +
                    "beatFailedCount=$beatFailedCount, needReLogin=$needReLogin"
        )
        //是否需要重新登录IM
        if (hardReenter || needReLogin) {
            // The re-login call is made before the delegate updates and the room re-entry below.
            ChatVoiceManager.reLoginIM()
        }
        // 把这些状态写回 delegate
        delegate.setNeedHardReenter(hardReenter)
        // These delegate calls, enterRoom and fetchPosDetail run on every accepted reconnect,
        // whatever the decision.
        delegate.setReEnterFloat(true)

        // 立刻入房补一次
        delegate.enterRoom(true)

        // 立刻问后台一次
        delegate.fetchPosDetail(type)
        if (hardReenter || needReLogin) {
            // Only the serious cases get the polling loop; a plain reconnect relies on the
            // immediate enterRoom call alone.
            startRecoverFlow(connected = true, reason = type)
        }
        AliLogService2.addCustomDataLog(
            LogCodes.RELOADIMANDROOM, hashMapOf(
                "connected" to "true", "type" to type,
                "hardReenter" to hardReenter.toString(), "needReLogin" to needReLogin.toString()
            )
        )
    }

    /**
     * 轻量恢复流程：等待 IM 就绪后补一次入房
     */
    private fun startRecoverFlow(connected: Boolean, reason: String) {
        val rootView: View = delegate.rootView ?: return
        if (!rootView.isAttachedToWindow) return

        // Cancelling the previous job keeps at most one polling loop alive, and a later reconnect
        // restarts the wait from zero.
        recoverJob?.cancel()
        recoverJob = scope.launch {
            val start = System.currentTimeMillis()
            var attempt = 0
            // The loop ends on cancellation or after 30,000 ms; on timeout it only logs, and the
            // delegate is not called.
            while (isActive && System.currentTimeMillis() - start < maxRecoverWaitMs) {
                val status = IMClientManager.instance.IMStatusCode
                // LOGINED and SYNCING both count as ready.
                val imReady = status == IMStatusCode.LOGINED || status == IMStatusCode.SYNCING
                val service = PassportManager.getService(PassportConnService::class)
                log("IM_ROOM", "[$reason] recover loop, attempt=$attempt, imStatus=$status, imReady=$imReady")
                if (service != null) {
                    val loginIng = service.isLonging()
                    val isSuspend = service.isSuspend()
                    val isNotLogin = service.isNotLogin()
                    val isLogout = service.isLogout()
                    log(
                        "IM_ROOM", "[$reason] recover loop passport: loginIng=$loginIng, " +
                                "isNotLogin=$isNotLogin, isLogout=$isLogout, isSuspend=$isSuspend"
                    )
                }
                // Either IM readiness or the passport's isLogin is enough; each doRecoverInternal
                // call is followed by a return, so it runs at most once per job.
                if (imReady || (service != null && service.isLogin())) {
                    log(
                        "IM_ROOM", "[$reason] im imReady ：IM 已 ready，" +
                                "或者 Passport 认为已登录 → 直接恢复, attempt=$attempt doRecoverInternal"
                    )
                    delegate.doRecoverInternal(reason)
                    return@launch
                }
                // 兜底：尝试 forceTryAttemptCount 轮后仍没 ready，也强行恢复一次
                if (!imReady && attempt >= forceTryAttemptCount) {
                    // With a 1,000 ms delay per round, attempt reaches 20 after about 20 s, inside
                    // the 30 s limit, so this forced recovery is reached before the timeout exit.
                    log("IM_ROOM", "[$reason] im not ready but force try recover once, attempt=$attempt")
                    delegate.doRecoverInternal(reason)
                    return@launch
                }
                delay(1000)
                attempt++
            }
            log("IM_ROOM", "[$reason] recover loop exit by timeout")
        }
    }

    fun cancel() {
        // Nulling the field after cancelling leaves no stale job, and calling this when no job
        // exists does nothing.
        recoverJob?.cancel()
        recoverJob = null
    }

    /**
     * Every message goes to the debug log under the given tag; this class always passes IM_ROOM.
     */
    fun log(tag: String, msg: String) {
        LogUtils.d(tag, msg)
    }
}
