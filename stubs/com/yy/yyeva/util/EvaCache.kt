// Stand-in for YYEVA's com.yy.yyeva.util.EvaCache (github.com/yylive/YYEVA-Android), which is not served here:
// the file cache that downloaded EVA/MP4 animations are kept in, keyed by the MD5 of their URL.
package com.yy.yyeva.util

import android.content.Context
import java.io.File
import java.net.URL
import java.security.MessageDigest

object EvaCache {
    enum class Type {
        DEFAULT,
        FILE
    }

    private var type: Type = Type.DEFAULT
    private var cacheDir: File? = null

    fun onCreate(context: Context?, type: Type) {
        if (cacheDir != null || context == null) return
        val dir = File(context.getExternalFilesDir(null) ?: context.cacheDir, "eva")
        dir.mkdirs()
        cacheDir = dir
        this.type = type
    }

    fun buildCacheKey(str: String): String =
        MessageDigest.getInstance("MD5").digest(str.toByteArray(Charsets.UTF_8)).joinToString("") { "%02x".format(it) }

    fun buildCacheKey(url: URL): String = buildCacheKey(url.toString())

    fun buildMp4File(cacheKey: String): File = File(cacheDir ?: File("/"), "$cacheKey.mp4")
}
