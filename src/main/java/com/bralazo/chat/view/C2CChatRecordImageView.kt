/*
 * Push-to-talk voice recording button for a one-to-one chat. Pressing down checks microphone
 * permission and availability, then starts recording through the shared AudioPlayer. Sliding up
 * flags the gesture as cancelled, and lifting the finger stops or cancels the recorder. The
 * recorder's asynchronous completion callback posts a delayed check that validates the file and
 * its duration before reporting success or a numeric status to the ChatInputHandler. A sequence
 * counter, bumped on each start and on detach, lets stale callbacks and checks be recognised and
 * dropped, and failures go to a remote log throttled per exception type.
 */
package com.bralazo.chat.view

import android.annotation.SuppressLint
import android.content.Context
import android.media.MediaMetadataRetriever
import android.os.SystemClock
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent

import androidx.appcompat.widget.AppCompatImageView

import cn.calravio.common.log.AliLogService2
import cn.calravio.common.log.LogCodes
import cn.calravio.common.permission.PermissionManager
import cn.calravio.common.permission.PermissionResultCallback
import cn.calravio.common.permission.PermissionUtil
import cn.calravio.common.utils.AudioPlayer
import cn.calravio.common.utils.RunningActivityManager
import cn.calravio.common.utils.ToastUtils

import com.bralazo.chat.R
import com.bralazo.chat.listenter.ChatInputHandler

import java.io.File

class C2CChatRecordImageView : AppCompatImageView {

    private companion object {
        /**
         * A release or detach sooner than this after the start cancels the recorder instead of
         * stopping it.
         */
        const val MIN_SAFE_STOP_DURATION_MILLIS = 500L
        /**
         * The same exception type is reported remotely at most once within this window.
         */
        const val EXCEPTION_REPORT_INTERVAL_MILLIS = 30_000L
        const val MAX_ERROR_MESSAGE_LENGTH = 200

        /**
         * 录音结束后等待文件落盘的延迟。
         */
        const val RECORD_FILE_SETTLE_DELAY_MILLIS = 300L

        /**
         * 判断录音是否过短时的宽限时长。
         */
        const val MIN_RECORD_TOLERANCE_MILLIS = 300L

        /**
         * 最短录音时长。
         */
        const val MIN_RECORD_DURATION_MILLIS = 1000L
    }

    private val TAG: String = "C2CChatRecordImageView"

    constructor(context: Context) : this(context, null)

    constructor(
        context: Context,
        attrs: AttributeSet?
    ) : this(context, attrs, 0)

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        // The one- and two-argument constructors delegate here, so the touch listener is installed
        // by every constructor.
        setListener()
    }

    /**
     * Y position of ACTION_DOWN, the baseline for the slide-up distance.
     */
    private var mStartRecordY: Float = 0f
    /**
     * Recomputed on each move and on release; it is set true on down, so the first in-range move
     * sends status 1 once and clears it.
     */
    private var mAudioCancel = false
    private var mChatInputHandler: ChatInputHandler? = null

    /**
     * stop 是异步回调，必须用 sequence 绑定本轮录音，避免上一条异常回调污染当前录音。
     */
    private var recordSequence = 0L

    /**
     * Used both for the 500 ms stop rule and as the fallback duration when the file's metadata
     * cannot be read.
     */
    private var recordStartElapsedRealtime = 0L
    /**
     * Kept so the posted file check can be removed by a new start, a new completion or detach.
     */
    private var pendingRecordCheck: Runnable? = null
    /**
     * Lets a permission grant that arrives after the finger has lifted skip starting the
     * recording.
     */
    private var isTouching = false
    /**
     * Cleared by an early release, the current round's completion callback, detach, or an
     * unavailable microphone.
     */
    private var isRecordStarted = false
    private var lastExceptionType = ""
    private var lastExceptionReportElapsedRealtime = 0L

    @SuppressLint("ClickableViewAccessibility")
    private fun setListener() = setOnTouchListener { _, event ->
        event ?: return@setOnTouchListener true

        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                isTouching = true
                mAudioCancel = true
                mStartRecordY = event.y
                // 先确认麦克风权限与可用性，再发起录音
                requestPermissionAndStartRecord()
            }

            MotionEvent.ACTION_MOVE -> {
                // Moves before recording has started, while permission is pending or after it
                // failed, are ignored.
                if (!isRecordStarted) return@setOnTouchListener true
                // Example: down at y=800 and a move to y=250 gives -550, so status 6 is sent on
                // every move past the line. Moving back to y=700 sends status 1 only once, on the
                // switch.
                if (event.y - mStartRecordY < -500) {
                    mAudioCancel = true
                    mChatInputHandler?.onRecordStatusChanged(6)
                } else {
                    if (mAudioCancel) {
                        mChatInputHandler?.onRecordStatusChanged(1)
                    }
                    mAudioCancel = false
                }
            }

            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_CANCEL -> {
                isTouching = false
                // Release uses a 100 px threshold, smaller than the 500 px used while moving.
                // Lifting at y=650 after pressing at 800 (-150) therefore counts as cancelled even
                // though status 6 was never shown.
                mAudioCancel = event.y - mStartRecordY < -100

                if (!isRecordStarted) {
                    // Recording never started, because permission was pending or denied or the
                    // microphone was unavailable.
                    mChatInputHandler?.onRecordStatusChanged(3)
                    return@setOnTouchListener true
                }

                val recordDuration = (SystemClock.elapsedRealtime() - recordStartElapsedRealtime)
                    .coerceAtLeast(0L)
                // Example: released 300 ms after the start without sliding, the recorder is
                // cancelled and status 4 is sent; no completion check runs for this press.
                if (recordDuration < MIN_SAFE_STOP_DURATION_MILLIS) {
                    isRecordStarted = false
                    AudioPlayer.getInstance().cancelRecord()
                    mChatInputHandler?.onRecordStatusChanged(
                        if (mAudioCancel) {
                            3
                        } else {
                            4
                        }
                    )
                    return@setOnTouchListener true
                }

                // Success is decided later, in recordComplete, reached through the callback given
                // to startRecord.
                mChatInputHandler?.onRecordStatusChanged(2)
                // 释放手指不直接回调成功，必须等录音文件真正落盘后再判定。
                AudioPlayer.getInstance().stopRecord()
            }
        }
        true
    }

    /**
     * 独立检查文件是否落盘，避免 stop 回调和文件 flush 的时序影响结果判断。
     */
    private fun recordComplete(success: Boolean, sequence: Long) {
        // The path, elapsed time and cancel flag are captured when the callback fires; the check
        // runs 300 ms later against these values.
        val path = AudioPlayer.getInstance().getPath() ?: ""
        val recordElapsed = (SystemClock.elapsedRealtime() - recordStartElapsedRealtime)
            .coerceAtLeast(0L)
        val isCanceledBeforeStop = mAudioCancel

        // Only one check is pending at a time; an earlier one is discarded.
        cancelPendingRecordCheck()
        val check = Runnable {
            pendingRecordCheck = null
            // A newer start or a detach has changed the sequence, so this result is dropped
            // without any status.
            if (sequence != recordSequence || !isAttachedToWindow) return@Runnable
            // A recorder failure takes precedence over cancellation and is mapped, by the
            // recorder's last error phase, to a report type and status 5.
            if (!success) {
                reportRecordException(
                    when (AudioPlayer.getInstance().getLastRecordErrorPhase()) {
                        "start" -> "录音器启动失败"
                        "stop" -> "录音器停止失败"
                        "prepare" -> "录音器准备失败"
                        else -> "录音器启动或停止失败"
                    },
                    path,
                    recordElapsed,
                    errorMessage = AudioPlayer.getInstance().getLastRecordError()
                )
                mChatInputHandler?.onRecordStatusChanged(5)
                return@Runnable
            }

            // A cancelled gesture yields status 3 without inspecting the file.
            if (isCanceledBeforeStop) {
                mChatInputHandler?.onRecordStatusChanged(3)
                return@Runnable
            }

            val file = File(path)
            if (!file.exists() || file.length() <= 0L) {
                reportRecordException("录音文件不存在或为空", path, recordElapsed)
                mChatInputHandler?.onRecordStatusChanged(5)
                return@Runnable
            }

            val fileDuration = getAudioFileDurationMillis(path)
            // 能解析出文件时长时以文件时长为准
            val duration = if (fileDuration > 0) {
                fileDuration.toLong()
            } else {
                recordElapsed
            }

            // Anything under 700 ms counts as too short: 750 ms passes (750+300=1050), while 650
            // ms gives status 4.
            if (duration + MIN_RECORD_TOLERANCE_MILLIS < MIN_RECORD_DURATION_MILLIS) {
                mChatInputHandler?.onRecordStatusChanged(4)
                return@Runnable
            }

            // Clamped to at least 1000 ms, so a 750 ms file is reported as 1000.
            val duration32 = duration.coerceAtLeast(1_000L)
                .coerceAtMost(Int.MAX_VALUE.toLong())
                .toInt()
            mChatInputHandler?.onRecordSuccess(path, duration32)
        }
        postDelayed(check, RECORD_FILE_SETTLE_DELAY_MILLIS)
        // The runnable clears this field itself when it runs.
        pendingRecordCheck = check
    }

    private fun cancelPendingRecordCheck() {
        pendingRecordCheck?.let(::removeCallbacks)
        pendingRecordCheck = null
    }

    private fun getAudioFileDurationMillis(path: String): Int {
        // Returns 0 for a blank path, missing or non-numeric metadata, or any exception, and the
        // caller treats 0 as unknown.
        if (path.isBlank()) return 0

        var retriever: MediaMetadataRetriever? = null
        return try {
            retriever = MediaMetadataRetriever()
            retriever.setDataSource(path)
            retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
                ?.toIntOrNull()
                ?: 0
        } catch (e: Exception) {
            Log.w(TAG, "getAudioFileDurationMillis failed: $path", e)
            reportRecordException("录音文件时长解析失败", path, errorThrowable = e)
            0
        } finally {
            // Wrapped so that a failure in release cannot replace the result or the exception
            // already handled.
            runCatching { retriever?.release() }
        }
    }

    /**
     * Throttled by type: a second identical type within 30 s is dropped, while a different type is
     * sent and becomes the new reference.
     */
    private fun reportRecordException(
        exceptionType: String,
        path: String = "",
        durationMillis: Long = 0L,
        errorThrowable: Throwable? = null,
        errorMessage: String = ""
    ) {
        val currentElapsedRealtime = SystemClock.elapsedRealtime()
        if (exceptionType == lastExceptionType &&
            currentElapsedRealtime - lastExceptionReportElapsedRealtime < EXCEPTION_REPORT_INTERVAL_MILLIS
        ) {
            return
        }
        lastExceptionType = exceptionType
        lastExceptionReportElapsedRealtime = currentElapsedRealtime

        val file = path.takeIf { it.isNotBlank() }?.let(::File)
        // Throwable text takes precedence over errorMessage; newlines are flattened and the text
        // is cut to 200 characters.
        val errorText = errorThrowable?.let {
            "${it.javaClass.simpleName}:${it.message.orEmpty()}"
                .ifBlank { errorMessage }
        } ?: errorMessage
        val normalizedErrorText = errorText
            .replace('\n', ' ')
            .take(MAX_ERROR_MESSAGE_LENGTH)

        // Failures while building or sending the log only reach logcat and are never thrown into
        // the recording flow.
        runCatching {
            val extra = buildString {
                append("录音权限=")
                append(PermissionUtil.hasAudioPermission())
                append("，麦克风可用=")
                append(PermissionUtil.canUseMicrophone())
                append("，录音时长=")
                append(durationMillis)
                append("ms，文件=")
                append(file?.name.orEmpty())
                append("，文件存在=")
                append(file?.exists() == true)
                append("，文件大小=")
                append(if (file?.exists() == true) file.length() else 0L)
                if (normalizedErrorText.isNotEmpty()) {
                    append("，异常=")
                    append(normalizedErrorText)
                }
            }
            AliLogService2.addCustomDataLog(
                LogCodes.VoiceRecord,
                hashMapOf(
                    "status" to "privateChatRecord",
                    "type" to exceptionType,
                    "log" to extra
                )
            )
        }.onFailure {
            Log.w(TAG, "reportRecordException failed: $exceptionType", it)
        }
    }

    private fun startRecord() {
        if (!PermissionUtil.canUseMicrophone()) {
            notifyMicrophoneUnavailable("录音启动前麦克风不可用")
            return
        }

        // Removing the old check and bumping the sequence makes every callback or check from an
        // earlier round stale.
        cancelPendingRecordCheck()
        val sequence = ++recordSequence
        recordStartElapsedRealtime = SystemClock.elapsedRealtime()
        isRecordStarted = true
        AudioPlayer.getInstance().startRecord { success ->
            if (sequence == recordSequence) {
                isRecordStarted = false
            }
            recordComplete(success, sequence)
        }
    }

    /**
     * 麦克风可用时直接录音，否则按权限状态处理：
     * - 已授权但麦克风不可用：Toast 提示
     * - 未授权：申请权限，拒绝后引导去系统授权
     */
    private fun requestPermissionAndStartRecord() {
        if (PermissionUtil.canUseMicrophone()) {
            startRecord()
            return
        }

        // Permission is held but the microphone is unusable, so no prompt is shown.
        if (PermissionUtil.hasAudioPermission()) {
            notifyMicrophoneUnavailable("系统麦克风不可用")
            return
        }

        // Without a top activity no permission request can be shown, which is treated as an
        // unavailable microphone.
        val activity = RunningActivityManager.getTopActivity() ?: run {
            notifyMicrophoneUnavailable("权限申请页面不存在")
            return
        }
        PermissionManager.getInstance().requestAudioPermission(activity, object : PermissionResultCallback {
            override fun onGranted() {
                // The grant can arrive after release or detach; recording starts only while the
                // finger is still down on an attached view.
                if (!isAttachedToWindow || !isTouching) return

                if (PermissionUtil.canUseMicrophone()) {
                    startRecord()
                } else {
                    notifyMicrophoneUnavailable("授权后麦克风仍不可用")
                }
            }

            override fun onDenied() {
                // Denial ends the gesture, reports status 3 and sends the user to a dialog about
                // the required permission.
                isTouching = false
                mChatInputHandler?.onRecordStatusChanged(3)
                PermissionManager.getInstance().showNecessaryAuthorizePermissionDialog(
                    activity,
                    "麦克风权限"
                )
            }
        })
    }

    private fun notifyMicrophoneUnavailable(reason: String) {
        // Shared failure path; the remote report is subject to the same per-type throttle.
        isRecordStarted = false
        mChatInputHandler?.onRecordStatusChanged(3)
        ToastUtils.show(context.getString(R.string.module_chat_microphone_unavailable))
        reportRecordException(reason)
    }

    fun setChatInputHandler(handler: ChatInputHandler?) {
        // May be null; every status call uses a safe call, so events are then dropped.
        mChatInputHandler = handler
    }

    public override fun onDetachedFromWindow() {
        // The bump makes any in-flight callback or check stale, so no status is reported for a
        // recording interrupted by detach. The recorder is still cancelled or stopped by the same
        // 500 ms rule.
        recordSequence++
        isTouching = false
        if (isRecordStarted) {
            isRecordStarted = false
            val elapsed = (SystemClock.elapsedRealtime() - recordStartElapsedRealtime)
                .coerceAtLeast(0L)
            if (elapsed < MIN_SAFE_STOP_DURATION_MILLIS) {
                AudioPlayer.getInstance().cancelRecord()
            } else {
                AudioPlayer.getInstance().stopRecord()
            }
        }
        cancelPendingRecordCheck()
        super.onDetachedFromWindow()
    }
}
