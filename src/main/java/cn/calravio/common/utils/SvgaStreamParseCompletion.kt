/*
 * Post-processes an SVGA entity parsed from a stream, with a shared AtomicBoolean so that only the
 * first of onComplete or onError acts. On success, the loader's executor resizes bitmaps, caches
 * the entity, links the context on API 24+ and sends completion notices. Processing failures also
 * remove this view's active request for the key.
 */
package cn.calravio.common.utils

import android.content.Context
import android.os.Build
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import java.util.concurrent.atomic.AtomicBoolean

/**
 * 基于流解析完成回调。
 * 处理流解析后的后处理逻辑，包括内存缓存放入和回调触发。
 *
 * @param isCompleted AtomicBoolean，标记解析是否完成
 * @param context 上下文
 * @param key 缓存键
 * @param callback SVGALoaderCallback 实例
 * @param svgaImageView SVGAImageView 实例，失败时用于移除活跃请求
 */
internal class SvgaStreamParseCompletion(
    private val isCompleted: AtomicBoolean,
    private val context: Context,
    private val key: String,
    private val callback: SVGALoaderCallback,
    private val svgaImageView: SVGAImageView
) : SVGAParser.ParseCompletion {
    override fun onComplete(videoItem: SVGAVideoEntity) {
        // compareAndSet lets exactly one terminal path run: whichever of onComplete or onError
        // sets the flag first wins, and the other returns silently.
        if (isCompleted.compareAndSet(false, true)) {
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
                    SvgaLoader.showLog("SVGA post-parse processing failed: $key e:$e")
                    SvgaLoader.uiHandler.post { callback.onError(e) }
                    // Unlike the file-based path, a failure here also removes this view's pending
                    // request for the key.
                    SvgaLoader.removeActiveRequest(key, svgaImageView)
                } catch (e: OutOfMemoryError) {
                    SvgaLoader.cachedSystemMemoryCritical = true
                    SvgaLoader.clearMemoryCache()
                    SvgaLoader.uiHandler.post { callback.onError(e) }
                    SvgaLoader.removeActiveRequest(key, svgaImageView)
                }
            }
        }
    }

    override fun onError() {
        if (isCompleted.compareAndSet(false, true)) {
            SvgaLoader.showLog("SVGA parsing failed: $key")
            // Unlike the success path, this error is delivered directly on the calling thread
            // instead of being posted to uiHandler.
            callback.onError(IllegalStateException("Parse failed"))
        }
    }
}
