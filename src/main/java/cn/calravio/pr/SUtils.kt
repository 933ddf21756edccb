/*
 * Derives a pair of request signatures from an OkHttp request and a timestamp. generateSign takes
 * the URL query and, through readBody, the body as UTF-8 text. It appends the timestamp and a
 * secret chosen by the current server environment, sorts all characters, Base64-encodes the result
 * and hashes it twice with MD5. Any exception yields two empty strings.
 */
package cn.calravio.pr

import cn.calravio.common.base.Base64Util
import cn.calravio.common.core.config.ServerEnv
import cn.calravio.common.core.config.ServerEnvManager
import cn.calravio.common.utils.MD5Utils

import java.io.IOException

import okhttp3.Request
import okhttp3.RequestBody

import okio.Buffer

/**
 * 网络签名
 */
object SUtils {
    /**
     * 提取RequestBody转String
     */
    private fun readBody(requestBody: RequestBody?): String {
        // A null body and an IOException while writing both leave the buffer empty, so the result
        // is an empty string.
        val buffer = Buffer()
        try {
            requestBody?.writeTo(buffer)
            return buffer.readUtf8()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return ""
    }


    /**
     * Sorts the characters of query + body + ts + secret, Base64-encodes them and
     * returns the lowercase MD5 of the Base64 text and of its uppercase form.
     */
    fun generateSign(
        request: Request,
        ts: String,
    ): Pair<String, String> {
        try {
            val urlString = request.url.toString()
            val sb = StringBuilder()
            val bodyText = readBody(request.body)
            if (urlString.contains("?")) {
                val query: String = urlString.substring(urlString.indexOf("?") + 1, urlString.length)
                sb.append(query)
            }
            var merge = ""
            if (urlString.endsWith("/basis/sign")) {
                merge = sb
                    .append(bodyText)
                    .append(ts)
                    .append(if (ServerEnvManager.currentServerEnv == ServerEnv.Prd) "SIGN_SECRET_PLACEHOLDER" else "abcd")
                    .toString()
            } else {
                merge = sb.append(bodyText)
                    .append(ts)
                    .append(if (ServerEnvManager.currentServerEnv == ServerEnv.Prd) "SIGN_SECRET_PLACEHOLDER" else "abcd")
                    .toString()
            }


            val newMerge = StringBuilder()
            // Sorting by character code makes the result independent of the order of the input
            // characters, e.g. "b1a" becomes "1ab".
            merge.toCharArray().sorted().forEach {
                newMerge.append(it)
            }
            val bodyString = newMerge.toString()
            val line1: String = Base64Util.encode(bodyString.toByteArray())
            val first = MD5Utils.enCode(line1).lowercase()
            val bodyStringUp = line1.uppercase()
            val line2: String = MD5Utils.enCode(bodyStringUp)
            val tow = line2.lowercase()
            return Pair(first, tow)
        } catch (e: Exception) {
            e.printStackTrace()
            return Pair("", "")
        }
    }
}
