/*
 * Post-processes an SVGA entity parsed from a file on the loader's executor. It resizes bitmaps,
 * stores the entity in the memory cache and links it to the context on API 24+, then reports
 * frames and completion. Parse and processing failures are posted to the callback through the UI
 * handler.
 */
package cn.calravio.common.utils

import android.content.Context
import android.os.Build
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity

/**
 * 基于文件解析完成回调。
 * 处理文件解析后的后处理逻辑，包括内存缓存放入和回调触发。
 *
 * @param context 上下文
 * @param key 缓存键
 * @param callback SVGALoaderCallback 实例
 */
internal class SvgaFileParseCompletion(
    private val context: Context,
    private val key: String,
    private val callback: SVGALoaderCallback
) : SVGAParser.ParseCompletion {
    override fun onComplete(videoItem: SVGAVideoEntity) {
        // The heavy work runs on the executor, and every callback call is posted back through
        // uiHandler.
        SvgaLoader.executor.execute {
            try {
                SvgaLoader.optimizeBitmapSizes(videoItem, context)
                SvgaLoader.putInMemoryCache(key, videoItem)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    SvgaLoader.associateContextWithKey(context, key)
                }
                SvgaLoader.uiHandler.post { callback.onParsed(videoItem.frames) }
                SvgaLoader.notifyCompletion(key, videoItem, callback)
            } catch (e: Exception) {
                SvgaLoader.showLog("File post-parse processing failed: $key e:$e")
                SvgaLoader.uiHandler.post { callback.onError(e) }
            } catch (e: OutOfMemoryError) {
                // Out of memory sets the shared critical flag and empties the whole memory cache
                // before the error is reported.
                SvgaLoader.cachedSystemMemoryCritical = true
                SvgaLoader.clearMemoryCache()
                SvgaLoader.uiHandler.post { callback.onError(e) }
            }
        }
    }

    override fun onError() {
        SvgaLoader.showLog("File-based parsing failed: $key")
        SvgaLoader.uiHandler.post { callback.onError(IllegalStateException("Parse failed")) }
    }
}
