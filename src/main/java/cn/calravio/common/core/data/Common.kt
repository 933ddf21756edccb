/*
 * Holds general app settings: a text, an APK URL, a CDN host, privacy fields and a host list. It
 * is Serializable so it can be passed whole.
 */
package cn.calravio.common.core.data

import androidx.annotation.Keep
import java.io.Serializable

/**
 * Keep stops code shrinking from removing or renaming the class, so its field names survive.
 */
@Keep
data class Common(
    val text: String? = "",
    val apkUrl: String? = "",
    val cdnHost: String? = "",
    var privacyVersion: String? = "",
    var privacyUrl: String? = "",
    var privacyAgree: String? = "",
    var privacyTitle: String? = "",
    val originHostL:List<String>?= null,
): Serializable
