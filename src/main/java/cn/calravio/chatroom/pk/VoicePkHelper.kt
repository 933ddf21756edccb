/*
 * Runs a voice-room PK session: it sends start, end, punishment-end and extend-duration requests
 * through the chat view model, and counts down the current PK or punishment phase once per second.
 * A successful startPk stores the returned PK entity in ChatVoiceManager and passes it to
 * updatePkInfo, which picks that phase's remaining seconds and restarts the countdown.
 * mChatViewModel must be set first, because every request goes through it and is skipped while it
 * is null.
 */
package cn.calravio.chatroom.pk

import cn.calravio.chatroom.entity.PkRootEntity
import cn.calravio.chatroom.entity.PkEntity
import cn.calravio.chatroom.vm.ChatViewModel
import cn.calravio.common.utils.ToastUtils
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class VoicePkHelper {
    /**
     * SupervisorJob keeps one failed countdown from cancelling the scope, and Main.immediate runs
     * ticks and view-model writes on the main thread.
     */
    private val countdownScope =
        CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    /**
     * -1 means no countdown has started yet, since restartCountdown clamps every value to 0 or
     * more.
     */
    var mRemainTime: Long = -1L
        private set
    private var mCountDownJob: Job? = null

    var mChatViewModel: ChatViewModel? = null


    /**
     * Writes the same remaining seconds to the stored PK entity and to the observable pkDownTime.
     */
    private fun logRemain() {
        ChatVoiceManager.getPkEntity()?.pkRemainTime = mRemainTime
        mChatViewModel?.pkDownTime?.value = mRemainTime
    }

    private fun restartCountdown(remainSec: Long, phase: String,source: String) {
        // Cancels the earlier loop first, so that two loops never decrement mRemainTime at the
        // same time.
        mCountDownJob?.takeIf { it.isActive }?.cancel()
        mRemainTime = remainSec.coerceAtLeast(0)
        logRemain()

        // A zero or negative input, such as the -1 that updatePkInfo gives for an unknown phase,
        // becomes 0 and advances at once without launching a loop.
        if (mRemainTime <= 0L) {
            enterNextStep()
            return
        }
        // Tick once per second until the remaining time reaches zero
        mCountDownJob = countdownScope.launch(CoroutineName("PK-CountDown-$phase")) {
            while (isActive && mRemainTime > 0) {
                delay(1_000)
                mRemainTime = (mRemainTime - 1).coerceAtLeast(0)
                logRemain()
            }
            // Cancellation throws from delay, so only a countdown that reached zero gets here.
            if (mRemainTime == 0L) {
                enterNextStep()
            }
        }.also { job ->
            job.invokeOnCompletion {
            }
        }
    }

    /**
     * Stops ticking but keeps mRemainTime at its last value.
     */
    fun cancelRemainCountDown() {
        mCountDownJob?.cancel()
        mCountDownJob = null
    }

    private fun enterNextStep() {
    }


    fun enterPkPublish(callback: ((isOk: Boolean) -> Unit)? = null) {
        mChatViewModel?.pushEndPk(ChatVoiceManager.getRoomId() ?: return, success = {
            callback?.invoke(true)
        }, error = {
            ToastUtils.show(it?.errorMessage)
        })
    }


    fun finishPKPunishment(callback: ((isOk: Boolean) -> Unit)? = null) {
        val roomId = ChatVoiceManager.getRoomId() ?: return
        mChatViewModel?.pushEndChengFa(hashMapOf("roomId" to roomId), success = {
            callback?.invoke(true)
        }, error = {
            ToastUtils.show(it?.errorMessage)
        })
    }

    fun pushAddPkDuration(time: Int, callback: ((isOk: Boolean) -> Unit)? = null) {
        val roomId = ChatVoiceManager.getRoomId() ?: return
        // time is in minutes and is sent as seconds, so 5 becomes 300.
        mChatViewModel?.pushAddPkDuration(hashMapOf("roomId" to roomId,"addDuration" to (time*60)), success = {
            callback?.invoke(true)
        }, error = {
            ToastUtils.show(it?.errorMessage)
        })

    }

    fun startPk(callback: ((isOk: Boolean) -> Unit)? = null): Boolean {
        val roomId = ChatVoiceManager.getRoomId()
        if (roomId != null) {
            mChatViewModel?.pushStartPk(hashMapOf("roomId" to roomId), success = {
                ChatVoiceManager.setPkEntity((it as? PkRootEntity)?.pk,"startPk")
                updatePkInfo((it as? PkRootEntity)?.pk,"startPk")
                callback?.invoke(true)
            }, error = {
                ToastUtils.show(it?.errorMessage)
            })
        }
        // Returns true whatever happens; the real outcome arrives only through the callback, and
        // errors show as a toast.
        return true
    }

    fun updatePkInfo(pkInfo: PkEntity?,source: String) {
        val info = pkInfo ?: return

        // A flow index of 1 or less leaves any running countdown untouched.
        if (info.getFlowIndex() <= 1) return

        val remain: Long = when {
            info.isPkProgress()           -> info.getConputerPkRemainTime()

            info.isPunishProgress()       -> info.getConputerPkPunishTime()
            else                        -> -1L
        }

        restartCountdown(
            remainSec = remain,
            phase = when {
                info.isPkProgress()     -> "PK"
                info.isPunishProgress() -> "PUNISH"
                else                  -> "UNKNOWN"
            },
            source = source
        )
    }




}
