/*
 * Wraps the platform trust manager for one host so that a server chain the platform rejects can
 * still pass through a second QA trust manager, but only while the current grant's CA matches the
 * CA given at construction. Server checks run the platform first, with the host on API 24 and
 * later, and then QA. A chain that fails both is fingerprinted and the platform error is rethrown.
 * Client checks use the platform alone, and accepted issuers join both managers' lists.
 */
package cn.calravio.common.net.download

import android.content.Context
import android.net.http.X509TrustManagerExtensions
import android.os.Build

import java.security.MessageDigest
import java.security.cert.CertificateException
import java.security.cert.X509Certificate

import javax.net.ssl.X509TrustManager

internal class ConditionalQaTrustManager(
    private val context: Context,
    private val platform: X509TrustManager,
    private val qa: X509TrustManager,
    private val expectedCa: X509Certificate,
    private val host: String,
) : X509TrustManager {
    /**
     * The extensions wrapper exists only from API 24 (N). Below that it is null, and checks use
     * the plain platform call without the host.
     */
    private val platformExtensions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        X509TrustManagerExtensions(platform)
    } else null

    override fun checkClientTrusted(chain: Array<out X509Certificate>, authType: String) =
        platform.checkClientTrusted(chain, authType)
    override fun checkServerTrusted(chain: Array<out X509Certificate>, authType: String) {
        try {
            if (platformExtensions != null) {
                platformExtensions.checkServerTrusted(
                    arrayOf(*chain), authType, host,
                )
            } else platform.checkServerTrusted(chain, authType)
        } catch (error: CertificateException) {
            // 平台校验失败时，仅当当前 grant 的 CA 与预期 CA 一致才改用 QA 信任校验。
            val grant = N7A.currentGrant(context)
            // Matching compares the two DER encodings with MessageDigest.isEqual. A null grant, or
            // a grant whose CA differs, skips the QA path entirely.
            if (grant != null && MessageDigest.isEqual(grant.ca.encoded, expectedCa.encoded)) {
                try {
                    qa.checkServerTrusted(chain, authType)
                    return
                } catch (ignored: CertificateException) {
                }
            }
            // 记录被拒证书链的指纹，随后仍拒绝。
            TlsPeerFingerprint.capture(arrayOf(*chain))
            // Rethrowing the platform error rather than the QA one keeps the platform's failure as
            // the reported cause.
            throw error
        }
    }
    override fun getAcceptedIssuers(): Array<X509Certificate> = platform.acceptedIssuers + qa.acceptedIssuers
}
