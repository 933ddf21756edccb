/*
 * Receives a parsed SVGA entity and fills an SVGADynamicEntity in two steps. Text layouts are set
 * at once, using 14sp and black when no size or colour is given. Then a Glide bitmap load starts
 * for each image key, and every DynamicImageTarget gets the same counter and the expected total.
 * With no images, playback is posted to the main thread directly.
 */
package cn.calravio.common.utils

import android.content.Context
import android.graphics.Color
import com.opensource.svgaplayer.SVGADynamicEntity
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicInteger

/**
 * 动态内容加载完成回调。
 * 职责：设置动态文本，异步下载所有图片 URL，并在所有图片加载完成后统一触发动画启动。
 * 利用 AtomicInteger 实现轻量级异步屏障。
 *
 * @param imageMap 要替换的图片 URL 集合
 * @param textMap 要替换的文本集合
 * @param textColor 文本颜色
 * @param textSizeSp 文本字号 (sp)
 * @param imageView 目标 SVGAImageView
 * @param weakContext SVGAImageView 的上下文弱引用，防止泄漏
 */
internal class SvgaDynamicContentCompletion(
    private val imageMap: Map<String, String>?,
    private val textMap: Map<String, String>?,
    private val textColor: Int?,
    private val textSizeSp: Float?,
    private val imageView: SVGAImageView,
    private val weakContext: WeakReference<Context>
) : SVGAParser.ParseCompletion {

    override fun onComplete(videoItem: SVGAVideoEntity) {

        val dynamicItem = SVGADynamicEntity()
        // A null image map counts as zero and takes the no-image path below; a map of 3 URLs gives
        // a total of 3.
        val totalTargets = imageMap?.size ?: 0

        // 1. 设置文本内容（文本设置不需要等待，同步完成）。
        textMap?.forEach { (key, value) ->

            dynamicItem.setDynamicText(SvgaLoader.buildStaticLayout(value, textSizeSp ?: 14f, textColor ?: Color.BLACK), key)
        }

        // 如果没有图片需要加载，直接触发动画。
        if (totalTargets == 0) {
            SvgaLoader.runOnMain(PlayDynamicDrawable(imageView, videoItem, dynamicItem))
            return
        }

        // 2. 图片加载屏障：使用 AtomicInteger 实现异步屏障。
        val loadedCount = AtomicInteger(0)
        val targetView = this.imageView

        // Loads start only while the context is still reachable; once it is collected, that key's
        // load is skipped.
        imageMap?.forEach { (key, value) ->
            weakContext.get()?.let { context ->
                GlideUtils.loadBitmap(
                    context,
                    value,
                    DynamicImageTarget(
                        dynamicItem,
                        key,
                        loadedCount,
                        totalTargets,
                        targetView,
                        videoItem
                    )
                )
            }
        }
    }

    /**
     * On parse failure the view's animation is stopped on the main thread; this class holds no
     * loader callback to notify.
     */
    override fun onError() {
        // 解析失败，交由主线程处理。
        SvgaLoader.runOnMain { imageView.stopAnimation(true) }
    }
}
