/*
 * Passes each response through unchanged except for side effects: it parses the Date header into
 * TimeUtils.beijingTime, logs parse failures through ApiException.uplog, hands the status code to
 * ServerEnvManager.checkRequestCode, and marks HTTPS responses lacking full handshake data as
 * no-store.
 */
package cn.calravio.common.net.Interceptor

import cn.calravio.common.core.config.ServerEnvManager
import cn.calravio.common.net.exception.ApiException
import cn.calravio.common.utils.TimeUtils
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import okhttp3.Interceptor
import okhttp3.Response

class NetworkInterceptor : Interceptor {
    private fun Response.withSafeCacheMetadata(): Response {
        // Plain HTTP responses are returned as is; for HTTPS, a missing handshake or certificate
        // list, or one whose read throws, adds Cache-Control: no-store so HTTP caching skips the
        // response.
        if (!request.url.isHttps) return this
        val tlsInfo = handshake
        val peerCertificates = runCatching { tlsInfo?.peerCertificates }.getOrNull()
        val localCertificates = runCatching { tlsInfo?.localCertificates }.getOrNull()
        if (tlsInfo != null && peerCertificates != null && localCertificates != null) return this
        return newBuilder().header("Cache-Control", "no-store").build()
    }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val originalResponse = chain.proceed(request)

        // A missing header yields an empty string, which parse rejects, so beijingTime keeps its
        // previous value and the failure is logged.
        val date = originalResponse.header("date") ?: ""
        try {
            val sdf = SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss z", Locale.ENGLISH)
            sdf.timeZone = TimeZone.getTimeZone("GMT+8")
            TimeUtils.beijingTime = (sdf.parse(date) ?: Date()).time
        } catch (e: AssertionError) {
            e.printStackTrace()
            ApiException.uplog(originalResponse.code, originalResponse.request.url.toString(), e, originalResponse.message)
        } catch (e: Exception) {
            e.printStackTrace()
            ApiException.uplog(originalResponse.code, originalResponse.request.url.toString(), e, originalResponse.message)
        } finally {
            // Runs whether or not parsing succeeded; in test mode outside the pre-server, 502 is
            // passed instead of the real code.
            if (ServerEnvManager.isTestMoedl && !ServerEnvManager.isPreServer) {
                ServerEnvManager.checkRequestCode(502, originalResponse.request.url.toString())
            } else {
                ServerEnvManager.checkRequestCode(originalResponse.code, " ${originalResponse.request.url}")
            }
        }

        return originalResponse.withSafeCacheMetadata()
    }
}
