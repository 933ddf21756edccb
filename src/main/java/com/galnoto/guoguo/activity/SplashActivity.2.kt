package com.galnoto.guoguo.activity

import java.security.cert.CertPathValidatorException
import java.security.cert.CertificateExpiredException
import java.security.cert.CertificateNotYetValidException
import javax.net.ssl.SSLHandshakeException

/**
 * Returns true only when a certificate-validity error appears below an SSLHandshakeException in
 * the cause chain; at most 16 links are walked.
 */
fun Throwable.isTlsCertificateTimeFailure(): Boolean {
    return generateSequence(this) { it.cause }
        .take(16)
        .dropWhile { it !is SSLHandshakeException }
        .drop(1)
        .any { throwable ->
            throwable is CertificateExpiredException ||
                throwable is CertificateNotYetValidException ||
                (throwable is CertPathValidatorException &&
                    throwable.message?.contains(
                        "its validity interval is out-of-date",
                        ignoreCase = true
                    ) == true)
        }
}
