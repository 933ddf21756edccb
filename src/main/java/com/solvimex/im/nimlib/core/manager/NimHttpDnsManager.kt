/*
 * Resolves a host to an IP through the HttpDns service, and falls back to the host string itself
 * when no address comes back. init must run first, because the lateinit service is assigned only
 * there. Each lookup sends the user id, app version, platform and device id as extra parameters,
 * retries up to a configured count with growing pauses, and returns the first IP of the first
 * non-empty result.
 */
package com.solvimex.im.nimlib.core.manager

import com.alibaba.sdk.android.httpdns.HTTPDNSResult
import com.alibaba.sdk.android.httpdns.HttpDns
import com.alibaba.sdk.android.httpdns.HttpDnsService
import com.alibaba.sdk.android.httpdns.InitConfig
import com.blankj.utilcode.util.LogUtils
import com.solvimex.im.framework.passport.PassportInfoService
import com.solvimex.im.framework.passport.PassportManager
import com.solvimex.im.nimlib.NimConfig
import com.solvimex.im.nimlib.core.NimTcpClient
import com.solvimex.im.nimlib.core.NimUuidHelper
import kotlinx.coroutines.delay

internal class NimHttpDnsManager(private val mNimTcpClient: NimTcpClient) {

    companion object {
        const val KEY_UID = "uid"
        const val KEY_APP_VERSION = "app_version"
        const val KEY_PLATFORM = "platform"
        const val VAL_PLATFORM = "android"
        const val KEY_UUID = "deviceId"
        const val CACHE_KEY = "im_http_dns"
    }

    private lateinit var httpDns: HttpDnsService


    suspend fun getHttpDnsIp(host: String): String {
        var finalIp: String? = host
        var ip: String? = null;
        var extMap = HashMap<String, String>();

        val uid = PassportManager.getService(PassportInfoService::class).getUid();
        extMap[KEY_UID] = uid.toString();
        // Dots become dashes and colons are dropped, so a version of 1.2.3 is sent as 1-2-3.
        extMap[KEY_APP_VERSION] = NimConfig.appVersionName().replace(".", "-").replace(":", "");
        extMap[KEY_PLATFORM] = VAL_PLATFORM;
        extMap[KEY_UUID] = NimUuidHelper.getUuid();

        var httpDnsResult: HTTPDNSResult? = null;
        // A count of zero or less skips every attempt, so the host itself is returned.
        var count = NimConfig.dnsResolveCount()

        // With a delay setting of 500 ms, the pauses after failed attempts are 0, 500 and 1000 ms
        // and so on, and one pause also follows the last failure.
        for (i in 0 until count) {
            try {
                // A thrown exception is logged, and the loop goes on to the pause and the next
                // attempt.
                httpDnsResult = httpDns.getIpsByHostAsync(finalIp, extMap, CACHE_KEY);

            } catch (e: Exception) {
                LogUtils.e("Nim-Http-Dns", "http dns exception happen", e);

            }

            if (httpDnsResult != null && httpDnsResult.ips.isNotEmpty()) {
                LogUtils.i("Nim-Http-Dns", "http dns result ${httpDnsResult}");
                ip = httpDnsResult.ips[0];
                break;
            }

            // back off a little longer after each failed attempt
            delay(NimConfig.dnsResolveDelay() * i)
        }

        if (!ip.isNullOrEmpty()) {
            finalIp = ip;
        }

        LogUtils.i("Nim-Http-Dns", "dns ip : ${finalIp}");


        return finalIp ?: host;
    }


    fun init() {
        var exampleConfig: InitConfig.Builder = InitConfig.Builder();

        exampleConfig.setEnableCacheIp(true);
        exampleConfig.setEnableExpiredIp(true);

        if (!NimConfig.region().isNullOrEmpty()) exampleConfig.setRegion(NimConfig.region())
        exampleConfig.buildFor(NimConfig.httpDnsAid())

        httpDns = HttpDns.getService(NimConfig.context(), NimConfig.httpDnsAid(), NimConfig.httpDnssKey())
    }

}
