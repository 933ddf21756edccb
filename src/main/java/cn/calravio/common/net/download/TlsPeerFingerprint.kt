package cn.calravio.common.net.download

import java.security.MessageDigest
import java.security.cert.CertificateEncodingException
import java.security.cert.X509Certificate

/** Holds, per thread, the SHA-256 hex fingerprint of the last captured leaf certificate. */
object TlsPeerFingerprint {
    /**
     * Each thread reads only its own last capture, so concurrent handshakes don't overwrite each
     * other.
     */
    val failedLeaf: ThreadLocal<String?> = ThreadLocal()

    @Throws(CertificateEncodingException::class)
    fun capture(chain: Array<X509Certificate>) {
        // An empty chain stores null, which clears any earlier fingerprint on this thread.
        failedLeaf.set(
            chain.firstOrNull()?.let { cert ->
                MessageDigest.getInstance("SHA-256")
                    .digest(cert.encoded)
                    .joinToString("") { "%02x".format(it) }
            },
        )
    }
}
