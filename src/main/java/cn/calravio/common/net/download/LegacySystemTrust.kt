/*
 * Lazily builds, once, a trust manager for older devices from only the "system:" entries of
 * AndroidCAStore. Those entries are copied into an empty keystore of the default type, so other
 * aliases in the store are left out. Any failure, including finding no such entry, yields
 * RejectingTrustManager instead.
 */
package cn.calravio.common.net.download

import java.security.KeyStore
import java.security.cert.X509Certificate
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

internal object LegacySystemTrust {
    val manager: X509TrustManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        runCatching {
            val systemStore = KeyStore.getInstance("AndroidCAStore").apply { load(null, null) }
            val legacyDefault = KeyStore.getInstance(KeyStore.getDefaultType()).apply { load(null, null) }
            var copied = 0
            val aliases = systemStore.aliases()
            while (aliases.hasMoreElements()) {
                val alias = aliases.nextElement()
                if (alias.startsWith("system:")) {
                    systemStore.getCertificate(alias)
                        ?.let { it as? X509Certificate }
                        ?.let {
                            // Keeps the original alias as the entry name. Missing or non-X509
                            // certificates are skipped and not counted.
                            legacyDefault.setCertificateEntry(alias, it)
                            copied++
                        }
                }
            }
            // This throw is caught by runCatching, so an empty copy also ends in the rejecting
            // fallback.
            require(copied > 0) { "System CA store has no system: aliases" }
            TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
                .apply { init(legacyDefault) }
                .trustManagers.filterIsInstance<X509TrustManager>().first()
        }.getOrElse { RejectingTrustManager }
    }
}
