package cn.calravio.common.net.download

import java.security.cert.CertificateException
import java.security.cert.X509Certificate
import javax.net.ssl.X509TrustManager

/**
 * 委托给 [delegate] 校验；服务端证书被拒时记录证书链指纹后照常抛出
 */
internal class FingerprintingTrustManager(private val delegate: X509TrustManager) : X509TrustManager {

    override fun checkClientTrusted(chain: Array<out X509Certificate>, authType: String) =
        delegate.checkClientTrusted(chain, authType)

    override fun checkServerTrusted(chain: Array<out X509Certificate>, authType: String) {
        try {
            delegate.checkServerTrusted(chain, authType)
        } catch (error: CertificateException) {
            TlsPeerFingerprint.capture(arrayOf(*chain))
            throw error
        }
    }

    override fun getAcceptedIssuers(): Array<X509Certificate> = delegate.acceptedIssuers
}

/**
 * 系统 CA 不可用时的信任管理：拒绝一切证书
 */
internal object RejectingTrustManager : X509TrustManager {

    override fun checkClientTrusted(chain: Array<out X509Certificate>, authType: String) {
        throw CertificateException("No trusted system CA")
    }

    override fun checkServerTrusted(chain: Array<out X509Certificate>, authType: String) {
        TlsPeerFingerprint.capture(arrayOf(*chain))
        throw CertificateException("No trusted system CA")
    }

    override fun getAcceptedIssuers(): Array<X509Certificate> = emptyArray()
}
