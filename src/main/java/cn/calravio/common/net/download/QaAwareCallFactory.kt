/*
 * Routes each request to one of several OkHttpClient instances by host and grant state. API hosts
 * use a per-host QA client while a grant exists and QA clients were built. Otherwise they use the
 * legacy-trust client below API 24, or else the normal client. Non-API hosts always use the normal
 * client. QA clients are built only at construction, from the grant present then. Their connection
 * pools are evicted when a request first finds them inactive.
 */
package cn.calravio.common.net.download

import android.os.Build

import cn.calravio.common.BaseApplication

import java.io.IOException
import java.security.KeyStore
import java.security.SecureRandom
import java.security.cert.X509Certificate
import java.util.concurrent.atomic.AtomicBoolean

import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

import okhttp3.Call
import okhttp3.ConnectionPool
import okhttp3.OkHttpClient
import okhttp3.Request

class QaAwareCallFactory(
    private val normalClient: OkHttpClient,
) : Call.Factory {
    private val appContext = BaseApplication.applicationContext
    /**
     * Built only below API 24, with LegacySystemTrust wrapped so that rejected chains are
     * fingerprinted.
     */
    private val legacyApiClient = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
        createTlsClient(
            normalClient,
            FingerprintingTrustManager(LegacySystemTrust.manager),
        )
    } else null
    /**
     * Exists only if a grant is present at construction. Any failure while building gives an empty
     * map, which keeps every request inactive.
     */
    private val qaClients = N7A.currentGrant(appContext)?.let { grant ->
        runCatching { createQaClients(normalClient, grant.ca) }.getOrNull()
    } ?: emptyMap()
    // 记录上一请求是否处于激活态，失效时仅排空一次连接池。
    private val wasActive = AtomicBoolean(qaClients.isNotEmpty())

    /**
     * The QA manager trusts only the grant CA, stored under a single alias. Each host in the fixed
     * list gets its own client, whose ConditionalQaTrustManager is bound to that host.
     */
    private fun createQaClients(
        base: OkHttpClient,
        ca: X509Certificate,
    ): Map<String, OkHttpClient> {
        val platform = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            LegacySystemTrust.manager
        } else {
            // A null store makes the factory use its default system trust.
            trustManager(null)
        }
        val trusted = KeyStore.getInstance(KeyStore.getDefaultType()).apply {
            load(null, null)
            setCertificateEntry("n7", ca)
        }
        val qa = trustManager(trusted)
        return "v1.service.example,v2.service.example,v2-test.service.example".split(',').associateWith { host ->
            // 每个 host 独立客户端，信任与重定向检查均限定该 host。
            createTlsClient(base, ConditionalQaTrustManager(appContext, platform, qa, ca, host), host)
        }
    }

    private fun createTlsClient(
        base: OkHttpClient,
        manager: X509TrustManager,
        qaHost: String? = null,
    ): OkHttpClient {
        val context = SSLContext.getInstance("TLS").apply {
            init(null, arrayOf(manager), SecureRandom())
        }
        // A separate pool keeps connections set up under one trust manager from being reused by a
        // client that shares the base pool.
        return base.newBuilder()
            // 每个客户端独占连接池。
            .connectionPool(ConnectionPool())
            // 不使用缓存，禁止重定向。
            .cache(null)
            .followRedirects(false)
            .followSslRedirects(false)
            .sslSocketFactory(context.socketFactory, manager)
            .addNetworkInterceptor { chain ->
                val secure = chain.request().url.isHttps &&
                    // 仅放行 HTTPS：指定 host 时须与之一致，否则须为 API host。
                    if (qaHost != null) {
                        // A QA client lets through only HTTPS requests to its own host. The legacy
                        // client accepts any HTTPS host that isApiHost accepts.
                        chain.request().url.host == qaHost
                    } else N7A.isApiHost(chain.request().url.host)
                // Throwing IOException fails the call before any bytes reach the network.
                if (!secure) throw IOException("API redirect outside allowed HTTPS hosts")
                chain.proceed(chain.request())
            }
            .build()
    }

    private fun trustManager(store: KeyStore?): X509TrustManager =
        TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
            .apply { init(store) }
            .trustManagers.filterIsInstance<X509TrustManager>().first()

    override fun newCall(request: Request): Call {
        // A request is active only if QA clients exist and a grant is still present now.
        val active = qaClients.isNotEmpty() && N7A.currentGrant(appContext) != null
        // 上一请求激活而本请求未激活：一次性排空旧会话。
        if (!active && wasActive.getAndSet(false)) {
            qaClients.values.forEach { it.connectionPool.evictAll() }
        }
        val host = request.url.host
        val selected = if (N7A.isApiHost(host)) {
            // An API host missing from the QA map falls back exactly as an inactive request does.
            if (active) qaClients[host] ?: legacyApiClient ?: normalClient
            else legacyApiClient ?: normalClient
        } else normalClient
        return selected.newCall(request)
    }
}
