/*
 * Times each call through the chain and reports its duration and HTTP code, or on failure a code
 * of 0 with the exception plus a TLS rejection report carrying the leaf fingerprint held by
 * TlsPeerFingerprint. The fingerprint slot is cleared around every call so a stale value is not
 * attached to a later request.
 */
package cn.calravio.common.net.Interceptor

import android.os.SystemClock
import cn.calravio.common.log.ApiDiagnosticsReporter
import cn.calravio.common.log.ApiTlsRejectionReporter
import cn.calravio.common.net.download.TlsPeerFingerprint
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Reports the duration and outcome of every call, including TLS rejections.
 */
class ApiDiagnosticsInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val startTime = SystemClock.elapsedRealtime()
        val tlsTrust = TlsPeerFingerprint
        // Cleared before proceeding so only a fingerprint recorded during this call can be
        // reported.
        tlsTrust.failedLeaf.remove()
        return try {
            val response = chain.proceed(request)
            ApiDiagnosticsReporter.record(
                request = request,
                elapsedMs = SystemClock.elapsedRealtime() - startTime,
                httpCode = response.code,
            )
            tlsTrust.failedLeaf.remove()
            response
        } catch (error: Exception) {
            val callbackFailure = error.asOkHttpCallbackFailure()
            val tlsFingerprint = tlsTrust.failedLeaf.get()
            tlsTrust.failedLeaf.remove()
            ApiDiagnosticsReporter.record(
                request = request,
                elapsedMs = SystemClock.elapsedRealtime() - startTime,
                httpCode = 0,
                exception = callbackFailure,
            )
            ApiTlsRejectionReporter.report(
                request = request,
                error = callbackFailure,
                leafSha256 = tlsFingerprint,
            )
            // The converted exception, not the original, is rethrown, so callers see the same type
            // that was reported.
            throw callbackFailure
        }
    }
}

/**
 * Only an IllegalArgumentException with exactly this message becomes an IOException wrapping the
 * original as cause; any other exception is returned unchanged.
 */
internal fun Exception.asOkHttpCallbackFailure(): Exception =
    if (this is IllegalArgumentException && message == "networkResponse.body != null") {
        IOException("OkHttp network response metadata is invalid", this)
    } else {
        this
    }
