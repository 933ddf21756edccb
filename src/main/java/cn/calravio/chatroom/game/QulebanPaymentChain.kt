/*
 * Records a timed trace of one payment attempt and reports it once as a flat string map. step()
 * and setOrderId() add data until finish() appends the result, builds the event under the lock and
 * hands it to report; after that, every mutator does nothing. By default the report is flagged
 * unless the result is backend_success_hall_notified.
 */
package cn.calravio.chatroom.game

import cn.calravio.common.log.AliLogService2
import cn.calravio.common.log.LogCodes

import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.concurrent.TimeUnit

class QulebanPaymentChain(private val roomId: String?, private val gameId: Long, private val traceId: String = "", private val report: (Map<String, String>) -> Unit = { AliLogService2.reportDiagnosticEvent(LogCodes.QULEBAN_GAME_CHAIN, it, it["result"] != "backend_success_hall_notified") }) {
    private companion object { val UNSAFE = Regex("[^A-Za-z0-9_ =:,./-]"); val SENSITIVE = listOf("token", "secret", "authorization", "http://", "https://") }
    private val startedAt = System.nanoTime()
    private val steps = ArrayList<QulebanTraceStep>()
    private var orderHash: String? = null
    private var finished = false
    private fun elapsedMs() = (TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startedAt)).coerceAtLeast(0L)
    // A value containing any sensitive marker, in any case, becomes redacted_event; otherwise it
    // is cut to 80 characters and each disallowed character becomes "_", so "a+b" gives "a_b".
    private fun safeStep(value: String): String = if (SENSITIVE.any { value.contains(it, true) }) "redacted_event" else UNSAFE.replace(value.take(80), "_")
    // At most 32 steps are kept and later ones are dropped, though finish still appends the result
    // as a 33rd.
    @Synchronized fun step(value: String) { if (!finished && steps.size < 32) steps.add(QulebanTraceStep(elapsedMs(), safeStep(value))) }
    // Only the first 6 digest bytes are kept, giving 12 hex characters; a blank id leaves any
    // earlier hash as it was.
    @Synchronized @Throws(NoSuchAlgorithmException::class) fun setOrderId(orderId: String) { if (finished || orderId.isBlank()) return; orderHash = MessageDigest.getInstance("SHA-256").digest(orderId.toByteArray()).take(6).joinToString("") { "%02x".format(it) } }
    // Returns false, and reports nothing, when the chain has already finished.
    fun finish(result: String, backendCode: Int? = null): Boolean {
        val event = synchronized(this) {
            if (finished) return false
            finished = true; steps.add(QulebanTraceStep(elapsedMs(), result.take(80)))
            mapOf("kind" to "payment", "trace_id" to traceId, "room_id" to (roomId ?: ""), "game_id" to gameId.toString(), "order_hash" to (orderHash ?: ""), "result" to result.take(80), "backend_code" to (backendCode?.toString() ?: "unknown"), "duration_ms" to elapsedMs().toString(), "chain" to QulebanChainJson.encode(steps))
        }
        // The report runs outside the lock; its failures are ignored.
        try { report(event) } catch (e: Exception) {}
        return true
    }
}
