/*
 * Decodes an SVGA on the IO dispatcher, by URL for strings starting with "http" and from assets
 * otherwise, passing the completion straight to the parser.
 */
package cn.calravio.common.utils

import com.opensource.svgaplayer.SVGAParser
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DynamicContentLoad(
    private val svgaUrl: String,
    private val parser: SVGAParser,
    private val completion: SVGAParser.ParseCompletion
) {
    suspend fun load() {
        withContext(Dispatchers.IO) {
            // Exceptions thrown here, such as a malformed URL, are reported to completion as an
            // error.
            try {
                // This is a plain prefix check, so "https" matches as well, and any other string,
                // even a file path, is treated as an asset name.
                if (svgaUrl.startsWith("http")) {
                    parser.decodeFromURL(URL(svgaUrl), completion)
                } else {
                    parser.decodeFromAssets(svgaUrl, completion)
                }
            } catch (e: Exception) {
                // The error is delivered on the main dispatcher, and load suspends until that call
                // returns.
                withContext(Dispatchers.Main) { completion.onError() }
            }
        }
    }
}
