package cn.calravio.chatroom.chat

import android.os.SystemClock
import android.util.Log
import com.solvimex.im.nim.message.IMKitMessage
import com.solvimex.im.nimlib.utils.postCatchedException
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicLong
import kotlin.ranges.coerceAtLeast
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.yield

class ChatRoomServiceV2 : IChatRoomService {

    companion object {
        private const val TAG = "ChatRoomServiceV2_"
        private const val PARSE_BATCH_SIZE = 50
        private const val DEFAULT_PARSER_EVENT_BYTES = 1024L
    }

    @Volatile
    var activeRoom: RoomSession = RoomSession(0L, "", "", "")
        private set

    private val roomGeneration = AtomicLong()
    private var parserGeneration = -1L
    private var parserEventBytes = DEFAULT_PARSER_EVENT_BYTES
    private var lastMicChangeSendTs = 0L
    private var hasStartedConsumer = false
    private val roomInbox = RoomEventQueue<IMKitMessage>()
    private val msgIdMap: HashMap<String, Any>
    private val instanceId: Int
    private val chatRoomJob: CompletableJob
    private val chatRoomScope: CoroutineScope
    private val roomReceiveDiagnosticTypes: Set<String>
    private val consumeJobLock: Any

    @Volatile
    private var consumeJob: Job? = null

    fun ensureConsume() {
        val shouldReportConsumerRestart: Boolean
        synchronized(consumeJobLock) {
            if (!chatRoomJob.isActive || activeRoom.chatId.isBlank()) return
            if (consumeJob?.isActive == true) return
            // The first launch is not reported; any later launch means an earlier consumer ended.
            // The report is sent after the lock is released.
            shouldReportConsumerRestart = hasStartedConsumer
            hasStartedConsumer = true
            // LAZY start lets consumeJob be assigned under the lock before the body runs, so the
            // finally block's identity check always sees this job.
            val job = chatRoomScope.launch(start = CoroutineStart.LAZY) {
                try {
                    while (isActive) {
                        // A failed or cancelled take ends the loop normally.
                        val parseBatch = try {
                            roomInbox.take(PARSE_BATCH_SIZE)
                        } catch (cancelled: CancellationException) {
                            Log.d(TAG, "consumer cancelled: ${cancelled.message}")
                            break
                        } catch (throwable: Throwable) {
                            Log.e(TAG, "consumer receive exception: ${throwable.message}")
                            break
                        }
                        // Batches from an older room generation are skipped without being parsed.
                        if (!isRoomGenerationCurrent(parseBatch.generation)) continue
                        // A new generation resets the message-id map and the mic-change timestamp
                        // so state from the previous room is not carried over.
                        if (parserGeneration != parseBatch.generation) {
                            parserGeneration = parseBatch.generation
                            msgIdMap.clear()
                            lastMicChangeSendTs = 0L
                        }
                val parseBatchMessages = parseBatch.entries.map { it.value }
                // Average estimated size per message, never below the default.
                parserEventBytes = (parseBatchMessages.sumOf { message ->
                    DEFAULT_PARSER_EVENT_BYTES + message.content.length * 6L
                } / parseBatchMessages.size.coerceAtLeast(1)).coerceAtLeast(DEFAULT_PARSER_EVENT_BYTES)
                if (parseBatchMessages.isEmpty()) continue
                val receivedRoomMessages = parseBatchMessages.count {
                    // Only chatType 2 messages of the listed types count, and the parse reports
                    // are sent only when this count is above zero.
                    it.chatType == 2 && it.type in roomReceiveDiagnosticTypes
                }
                val parseStartedAt = SystemClock.elapsedRealtime()
                val result = try {
                    val processed = parseAndMergeInBackground(parseBatchMessages)
                    if (receivedRoomMessages > 0) {
                        reportRoomTransport(
                            "room_parse_complete",
                            mapOf(
                                "message_batch_size" to receivedRoomMessages.toString(),
                                "parse_elapsed_ms" to (SystemClock.elapsedRealtime() - parseStartedAt).coerceAtLeast(0L).toString()
                            )
                        )
                    }
                    processed
                } catch (throwable: Throwable) {
                    Log.e(TAG, "parseAndMergeInBackground exception: ${throwable.message}")
                    if (receivedRoomMessages > 0) {
                        reportRoomTransport(
                            "room_parse_exception",
                            mapOf("exception" to throwable.javaClass.simpleName)
                        )
                    }
                    postCatchedException(Throwable("parseAndMergeInBackground exception", throwable))
                    // A failed parse drops this batch and the loop moves on to the next one.
                    null
                }
                if (result != null) {
                    try {
                        dispatchBatchOnMain(result)
                    } catch (throwable: Throwable) {
                        // Cancellation is rethrown so the coroutine stops. Other dispatch errors
                        // are reported, and the loop keeps running.
                        if (throwable is CancellationException) {
                            Log.d(TAG, "dispatchBatchOnMain cancelled: ${throwable.message}, instanceId=$instanceId")
                            throw throwable
                        }
                        Log.e(TAG, "dispatchBatchOnMain exception: ${throwable.message}", throwable)
                        postCatchedException(Throwable("dispatchBatchOnMain exception", throwable))
                    }
                }
                        // Lets other coroutines run and checks for cancellation between batches.
                        yield()
                    }
                } catch (throwable: Throwable) {
                    if (throwable is CancellationException) {
                        Log.d(TAG, "consumer loop cancelled: ${throwable.message}, instanceId=$instanceId")
                        throw throwable
                    }
                    Log.e(TAG, "consumer loop outer exception: ${throwable.message}", throwable)
                    postCatchedException(Throwable("chatroom-msg-parser loop crashed", throwable))
                } finally {
                    Log.d(TAG, "consumer job finished, instanceId=$instanceId")
                    val currentJob = coroutineContext[Job]
                    synchronized(consumeJobLock) {
                        // Clears the slot only if it still holds this job, so a newer consumer is
                        // never removed.
                        if (consumeJob == currentJob) {
                            consumeJob = null
                        }
                    }
                    // Restarts the consumer after it ends for any reason. ensureConsume returns
                    // early once chatRoomJob is inactive or chatId is blank.
                    if (isRoomGenerationCurrent(roomGeneration.get())) {
                        ensureConsume()
                    }
                }
            }
            consumeJob = job
            job.start()
        }
        if (shouldReportConsumerRestart) {
            reportRoomTransport(
                "room_consumer_restarted",
                mapOf("reason" to "consumer_inactive")
            )
        }
    }

}
