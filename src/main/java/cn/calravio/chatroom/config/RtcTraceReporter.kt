/*
 * Collects RTC diagnostic events and tags each one with a trace context that is passed along the
 * calling thread through a ThreadLocal. command and withTrace put a context on the thread for the
 * length of a block, then put back whatever was there before. record wraps the operation and its
 * filtered fields into an event for the lazily created batcher, whose sink formats each batch and
 * writes it to AliLogService2. Creating a trace and recording an event are both skipped when
 * AppSwitchConfig.isMuterLog is off, unless force is set, and exceptions are swallowed.
 */
package cn.calravio.chatroom.config

import android.os.SystemClock
import cn.calravio.common.BaseApplication
import cn.calravio.common.core.config.AppSwitchConfig
import cn.calravio.common.log.AliLogService2
import cn.calravio.common.utils.JobUtils
import cn.calravio.common.utils.UserUtils

/**
 * RTC 诊断 trace 接入层。
 *
 * 调用点可以很多，但这里统一做三件事：
 * 1. 根据当前线程上下文生成统一的 [RtcTraceContext]；
 * 2. 把事件塞进 [RtcTraceBatcher] 聚合；
 * 3. 在需要时通过 [RtcTraceLogFormatter] + [AliLogService2] 上报。
 */
object RtcTraceReporter {

    /**
     * 当前线程上正在传播的 trace。
     *
     * 命令入口新建 trace 后，后续子调用只要继续在同线程执行，就会复用这一份上下文。
     */
    private val currentTrace = ThreadLocal<RtcTraceContext?>()

    /** 事件批量聚合器，攒够一批后交给 [reportBatch] 上报。 */
    private val batcherLazy = lazy {
        RtcTraceBatcher(sink = ::reportBatch)
    }

    /**
     * The Lazy is kept separately so flush can call isInitialized without creating the batcher.
     */
    private val batcher by batcherLazy

    /** batch 格式化器。 */
    private val formatter by lazy { RtcTraceLogFormatter() }

    /** 把一个完整 batch 格式化后写入阿里日志。 */
    private fun reportBatch(batch: RtcTraceBatch, reason: String) {
        val log = formatter.format(batch = batch, reason = reason)
        // The log is tagged only with the uid from the first event's context.
        AliLogService2.addRtcTraceBatchLog(log.toString(), batch.events.first().context.uid)
    }

    /**
     * 在当前线程已有的 trace 上下文里执行一段命令；没有时新建一个 trace。
     * @param action 命令动作名
     * @param roomId 当前会话 roomId
     * @param form 调用方标识
     * @param block 要执行的命令逻辑
     */
    fun <T> command(action: String, roomId: String?, form: String?, block: () -> T): T {
        // When the switch is off, newTrace returns null and withTrace runs the block with no
        // trace.
        val trace = currentTrace.get()
            ?: newTrace(
                source = RtcTraceLogFormatter.commandSource(action, form),
                roomId = roomId,
                form = form ?: "",
            )
        return withTrace(trace) {
            block()
        }
    }

    /** 获取当前线程上正在传播的 trace。 */
    fun current(): RtcTraceContext? = currentTrace.get()

    /** 获取麦克风开关操作的来源标识。 */
    fun micSource(form: Int): String {
        // For example, form 2 gives "mic_button", and an unlisted form such as 5 gives
        // "mic_state_sync".
        return when (form) {
            1, 2 -> "mic_button"
            10 -> "api_mic_snapshot"
            4 -> "im_mic_snapshot"
            3 -> "room_ready_or_recover"
            else -> "mic_state_sync"
        }
    }

    /**
     * 创建一个新的 trace context。
     * @param source 来源标识
     * @param roomId 房间号
     * @param form 调用方标识
     * @param force 是否强制采集诊断（忽略开关）
     * @return RtcTraceContext 或 null（开关关闭或创建失败时）
     */
    fun newTrace(
        source: String,
        roomId: String? = null,
        form: String = "",
        force: Boolean = false
    ): RtcTraceContext? {
        return try {
            if (!force && !AppSwitchConfig.isMuterLog) {
                return null
            }
            // Each value is cut to a fixed length: uid to 32, room and source to 64, activity name
            // to 96, form to 64.
            val uid = UserUtils.currentUidForDiagnostics().take(32)
            val safeRoomId = (roomId ?: JobUtils.getRoomId() ?: "").take(64)
            val safeSource = source.take(64)
            // If reading the activity name fails, the trace is still built, with an empty activity
            // name.
            val topActivity = runCatching {
                BaseApplication.applicationContext.resumedActivityName
            }.getOrNull()
            RtcTraceContext(
                uid,
                safeRoomId,
                safeSource,
                (topActivity ?: "").takeLast(96),
                form.take(64),
            )
        } catch (e: Exception) {
            // Any failure yields null, so callers carry on without a trace.
            null
        }
    }

    /**
     * 记录一个诊断事件。
     * @param operation 事件名称
     * @param fields 扩展字段，只保留前 12 个布尔、整数和字符串值
     * @param trace 指定的 trace context
     * @param force 是否强制采集
     */
    fun record(
        operation: String,
        fields: Map<String, Any?> = emptyMap(),
        trace: RtcTraceContext? = currentTrace.get(),
        force: Boolean = false,
    ) {
        try {
            // Checking the switch here means no fallback trace is built while it is off.
            if (!force && !AppSwitchConfig.isMuterLog) {
                return
            }
            // With no explicit or thread trace, a fresh "rtc_direct" trace is made; if that is
            // null, the event is dropped.
            val safeTrace = trace
                ?: newTrace(
                    source = "rtc_direct",
                    force = force,
                )
                ?: return
            // The 12 entries are taken before the type filter, so unsupported values still use up
            // slots. For example, 12 Double entries followed by a String give an empty map. Keys
            // that are equal after being cut to 40 characters collapse into one, and the later
            // value wins.
            batcher.record(
                RtcTraceEvent(
                    context = safeTrace,
                    operation = operation.take(64),
                    timeMs = System.currentTimeMillis(),
                    elapsedMs = SystemClock.elapsedRealtime(),
                    fields = fields
                        .entries
                        .take(12)
                        .mapNotNull { (key, value) ->
                            when (value) {
                                is Boolean, is Int, is Long -> key.take(40) to value
                                is String -> key.take(40) to value.take(96)
                                else -> null
                            }
                        }
                        .toMap(),
                ),
            )
        } catch (e: Exception) {
        }
    }

    /** 主动把当前积压 trace 立刻写出去；聚合器尚未创建时不做任何事。 */
    fun flush(reason: String, roomId: String? = null, trace: RtcTraceContext? = null) {
        try {
            // If nothing has been recorded yet, flush does not create the batcher.
            if (batcherLazy.isInitialized()) {
                batcher.flush(reason)
            }
        } catch (e: Exception) {
        }
    }

    /**
     * 在执行期间注入一个 trace 上下文。
     * @param trace 要注入的 trace context
     * @param block 要执行的逻辑块
     */
    fun <T> withTrace(trace: RtcTraceContext?, block: () -> T): T {
        // A null trace leaves the thread's current context as it is.
        if (trace == null) {
            return block()
        }
        val previous = currentTrace.get()
        currentTrace.set(trace)
        return try {
            block()
        } finally {
            // When there was no earlier context, the entry is removed instead of being set to
            // null, so nothing stays on the thread.
            if (previous == null) {
                currentTrace.remove()
            } else {
                currentTrace.set(previous)
            }
        }
    }
}
