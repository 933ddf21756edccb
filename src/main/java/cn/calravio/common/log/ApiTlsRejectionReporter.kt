/*
 * Reports TLS certificate failures on API hosts as diagnostic events, throttled per host and
 * failure type. report checks the host and the agreement state, then classify reads the
 * exception's cause chain to name a failure type. It sends the event only if the same host and
 * type have not been sent in the last minute, and adds the leaf certificate hash only when the
 * hash is well formed.
 */
package cn.calravio.common.log

import android.os.Build
import android.os.SystemClock
import cn.calravio.common.BaseApplication
import cn.calravio.common.net.download.N7A
import cn.calravio.common.utils.AppInfoUtils
import java.security.cert.CertPathValidatorException
import java.security.cert.CertificateException
import java.security.cert.CertificateExpiredException
import java.security.cert.CertificateNotYetValidException
import java.util.HashMap
import javax.net.ssl.SSLHandshakeException
import javax.net.ssl.SSLPeerUnverifiedException
import okhttp3.Request

object ApiTlsRejectionReporter {
    private const val MIN_INTERVAL_MS = 60_000L
    /**
     * Maps each "host|failureType" key to its last send time in elapsed-realtime milliseconds; it
     * is guarded by synchronizing on the map itself.
     */
    private val lastSent = HashMap<String, Long>()

    fun report(request: Request, error: Exception, leafSha256: String?) {
        val host = request.url.host
        if (!N7A.isApiHost(host)) return
        if (!AppInfoUtils.isAlreadyAgreement()) return
        // Errors that classify cannot map to a type are dropped before the throttle map is
        // touched.
        val failureType = classify(error) ?: return
        val now = SystemClock.elapsedRealtime()
        val key = "$host|$failureType"
        synchronized(lastSent) {
            val previous = lastSent[key]
            // A send at 10,000 ms blocks the same key until 70,000 ms; the time is stored before
            // sending, so a send that fails inside runCatching still counts.
            if (previous != null && now - previous < MIN_INTERVAL_MS) return
            lastSent[key] = now
        }
        runCatching {
            val context = BaseApplication.applicationContext
            val attributes = linkedMapOf(
                "host" to host,
                "failure_type" to failureType,
                "authorized" to (N7A.currentGrant(context) != null).toString(),
                "android_api" to Build.VERSION.SDK_INT.toString()
            )
            // Only a 64-digit hex string is attached, and it is lowercased.
            if (leafSha256?.matches(Regex("[0-9a-fA-F]{64}")) == true) {
                attributes["leaf_sha256"] = leafSha256.lowercase()
            }
            AliLogService2.reportDiagnosticEvent(LogCodes.API_TLS_REJECTED, attributes, false)
        }
    }

    private fun classify(error: Throwable): String? {
        // Walks at most 8 links of the cause chain, with checks in priority order, so a hostname
        // mismatch anywhere wins over an expiry deeper down.
        val causes = generateSequence(error) { it.cause }.take(8).toList()
        if (causes.any { it is SSLPeerUnverifiedException }) return "hostname_mismatch"
        if (causes.any { it is CertificateExpiredException }) return "certificate_expired"
        if (causes.any { it is CertificateNotYetValidException }) {
            return "certificate_not_yet_valid"
        }
        if (causes.any { it is CertPathValidatorException || it is CertificateException }) {
            return "certificate_untrusted"
        }
        // With no typed certificate cause, a handshake failure counts only if its message contains
        // a trust-related term.
        val handshake = causes.firstOrNull { it is SSLHandshakeException } ?: return null
        val message = handshake.message.orEmpty().lowercase()
        return if (
            listOf("certificate", "certification", "trust anchor", "pkix", "issuer")
                .any { message.contains(it) }
        ) "certificate_untrusted" else null
    }
}
