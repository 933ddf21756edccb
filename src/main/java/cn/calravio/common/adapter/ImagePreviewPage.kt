/*
 * Shows one image preview page: a thumbnail appears first, and then the full file is downloaded
 * and, unless it is animated, swapped in as a tiled, zoomable view. load() starts both requests.
 * The download callback checks for animation on the disk IO executor and returns to the main
 * thread before calling showTiledImage. That method's image-loaded listener sets the zoom limits
 * and cross-fades the two views. Every async callback checks the shared released flag, so work
 * that arrives after release() does nothing.
 */
package cn.calravio.common.adapter

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.net.Uri
import android.widget.FrameLayout
import android.widget.ImageView

import cn.calravio.common.image.ImageLoader
import cn.calravio.common.utils.AppExecutors
import cn.calravio.common.utils.GlideUtils

import com.blankj.utilcode.util.LogUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.davemorrissey.labs.subscaleview.ImageSource
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView

import java.io.File

import kotlin.math.max
import kotlin.math.min

internal class ImagePreviewPage(
    context: Context,
    private val source: String,
    private val onSaveImage: (String) -> Boolean,
    private val onImageClick: () -> Unit
) : FrameLayout(context) {

    /**
     * Used for the file download and for clearing both the download target and the thumbnail in
     * release().
     */
    private val requestManager = Glide.with(this)
    private val thumbnailView = ImageView(context).apply {
        setBackgroundColor(Color.BLACK)
        scaleType = ImageView.ScaleType.FIT_CENTER
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        setOnClickListener { onImageClick() }
        // The Boolean from onSaveImage decides whether the long press counts as consumed.
        setOnLongClickListener { onSaveImage(source) }
    }
    private val tiledView = SubsamplingScaleImageView(context).apply {
        setBackgroundColor(Color.BLACK)
        setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CENTER_INSIDE)
        setPanLimit(SubsamplingScaleImageView.PAN_LIMIT_INSIDE)
        setDoubleTapZoomStyle(SubsamplingScaleImageView.ZOOM_FOCUS_CENTER)
        setQuickScaleEnabled(true)
        // Starts hidden and disabled under the thumbnail, which takes all taps until tiles are ready.
        alpha = 0f
        isEnabled = false
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        setOnClickListener { onImageClick() }
        setOnLongClickListener { onSaveImage(source) }
    }

    /**
     * Kept so that release() can clear the pending download. It is reassigned on every load()
     * call.
     */
    private var downloadTarget: CustomTarget<File>? = null
    private var released = false

    init {
        setBackgroundColor(Color.BLACK)
        // The tiled view is added first, so the thumbnail added after it sits on top until it
        // fades out.
        addView(tiledView)
        addView(thumbnailView)
    }

    fun load() {
        // After release, or with a blank source, nothing is requested.
        if (released || source.isBlank()) return

        GlideUtils.loadImage(
            source,
            thumbnailView,
            false
        )

        downloadTarget = object : CustomTarget<File>() {
            override fun onResourceReady(resource: File, transition: Transition<in File>?) {
                // Existence and release are checked here and again after the disk IO hop, since
                // either can change during the background check.
                if (released || !resource.exists()) return
                AppExecutors.diskIO {
                    // Animated files stay on the thumbnail view, and only other files get the
                    // tiled view.
                    val shouldUseTilingScale = !ImagePreviewFileInspector.isAnimated(resource)
                    AppExecutors.mainThread {
                        if (released || !resource.exists()) return@mainThread
                        if (shouldUseTilingScale) {
                            showTiledImage(resource)
                        }
                    }
                }
            }

            override fun onLoadFailed(errorDrawable: Drawable?) {
                LogUtils.w("ImagePreview", "download original image failed: $source")
            }

            override fun onLoadCleared(placeholder: Drawable?) = Unit
        }

        // downloadOnly with the DATA cache strategy returns the cached original file, which the
        // tiled view then reads by file URI.
        requestManager.downloadOnly()
            .load(ImageLoader.replaceOssUrl(source))
            .diskCacheStrategy(DiskCacheStrategy.DATA)
            .into(downloadTarget!!)
    }

    private fun showTiledImage(file: File) {
        tiledView.setOnImageEventListener(object : SubsamplingScaleImageView.DefaultOnImageEventListener() {
            override fun onImageLoaded() {
                if (released) return
                // The zoom limits are scaled from the fit scale but never drop below 1. For
                // example, minScale 0.5 gives maxScale 1.5 and a double-tap scale of min(1.5,
                // max(1, 1.0)) = 1. minScale 0.25 gives maxScale max(1, 0.75) = 1.
                tiledView.maxScale = max(1f, tiledView.minScale * MAX_SCALE_FROM_FIT)
                tiledView.setDoubleTapZoomScale(min(tiledView.maxScale, max(1f, tiledView.minScale * 2f)))
                // Touch is enabled only now, so taps reach the tiled view only once it holds a
                // loaded image.
                tiledView.isEnabled = true
                // Pending fades are cancelled first, so a late animation cannot fight this switch.
                tiledView.animate().cancel()
                thumbnailView.animate().cancel()
                tiledView.animate()
                    .alpha(1f)
                    .setDuration(SWITCH_DURATION_MS)
                    .start()
                thumbnailView.animate()
                    .alpha(0f)
                    .setDuration(SWITCH_DURATION_MS)
                    .withEndAction {
                        if (released) return@withEndAction
                        // The thumbnail is hidden and its request cleared only after the fade
                        // ends, so no blank frame shows during the switch.
                        thumbnailView.visibility = GONE
                        requestManager.clear(thumbnailView)
                    }
                    .start()
            }

            override fun onImageLoadError(e: Exception) {
                LogUtils.e("ImagePreview", "tile decode failed: $source, ${e.message}")
                // When decoding fails, any partial fade is undone and the thumbnail is shown
                // again.
                keepThumbnailVisible()
            }

            override fun onTileLoadError(e: Exception) {
                // Tile failures are only logged, and the views stay as they are.
                LogUtils.e("ImagePreview", "tile load failed: $source, ${e.message}")
            }
        })
        tiledView.setImage(ImageSource.uri(Uri.fromFile(file)).tilingEnabled())
    }

    /**
     * Puts both views back to the initial state, with the thumbnail on top and the tiled view
     * hidden and unable to take touches.
     */
    private fun keepThumbnailVisible() {
        tiledView.animate().cancel()
        thumbnailView.animate().cancel()
        tiledView.alpha = 0f
        tiledView.isEnabled = false
        thumbnailView.alpha = 1f
        thumbnailView.visibility = VISIBLE
    }

    fun release() {
        if (released) return
        // This is set before any cleanup, so callbacks still in flight see it and return early.
        released = true
        tiledView.animate().cancel()
        thumbnailView.animate().cancel()
        tiledView.setOnImageEventListener(null)
        tiledView.setOnClickListener(null)
        tiledView.setOnLongClickListener(null)
        // Frees the tiled view's decoded image data.
        tiledView.recycle()
        thumbnailView.setOnClickListener(null)
        thumbnailView.setOnLongClickListener(null)
        // Clearing the target stops a pending download from reaching onResourceReady.
        downloadTarget?.let { requestManager.clear(it) }
        downloadTarget = null
        requestManager.clear(thumbnailView)
        removeAllViews()
    }

    companion object {
        /**
         * The factor applied to the fit scale to get the maximum zoom.
         */
        private const val MAX_SCALE_FROM_FIT = 3f
        private const val SWITCH_DURATION_MS = 120L
    }
}
