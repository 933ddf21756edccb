package cn.calravio.common.net.download

import java.util.Locale

/** Accepts only the app's own download domain and its subdomains, case-insensitively. */
fun isAllowedN7DownloadHost(rawHost: String): Boolean {
    val host = rawHost.lowercase(Locale.ROOT)
    // The leading dot rejects hosts that merely end in the domain text.
    return host == "voiceapp.example" || host.endsWith(".voiceapp.example")
}
