/*
 * Loads an image at full decoded size through Glide and shows the bitmap in a
 * SubsamplingScaleImageView with zoom and quick-scale turned off and scale capped at 1. The view
 * is set up before the request starts. When the bitmap arrives, its size is compared with the
 * current window bounds. Tall strips get a top-anchored center-crop display, and every other image
 * gets a custom-scale display with panning also disabled.
 */
package cn.calravio.chatroom.utils

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Bitmap
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.window.layout.WindowMetricsCalculator
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import com.davemorrissey.labs.subscaleview.ImageSource
import com.davemorrissey.labs.subscaleview.ImageViewState
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView

object BaseLoadLargeImage {
    @SuppressLint("CheckResult")
    fun loadLargeImage(
        context: Activity,
        res: Any,
        imageView: SubsamplingScaleImageView
    ) {
        imageView.setQuickScaleEnabled(false)
        imageView.setMaxScale(1f)
        imageView.setZoomEnabled(false)
        imageView.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CENTER_CROP)
        // SIZE_ORIGINAL on both axes stops Glide from downsampling to the view's size, so the view
        // receives the full-resolution bitmap and does its own tiling.
        Glide.with(context)
            .asBitmap()
            .override(
                Target.SIZE_ORIGINAL,
                Target.SIZE_ORIGINAL
            )
            .load(res)
            .into(object : CustomTarget<Bitmap>() {
                override fun onLoadCleared(placeholder: Drawable?) {
                }

                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    val width = resource.width
                    val height = resource.height
                    val systemService = ContextCompat.getSystemService(
                        context,
                        WindowManager::class.java
                    )
                    // The window bounds measure the current window rather than the physical
                    // display, so split-screen or windowed modes give smaller bounds.
                    val metrics =
                        WindowMetricsCalculator.Companion.getOrCreate()
                            .computeCurrentWindowMetrics(context)
                    val bounds = metrics.bounds
                    val screenWidth = bounds.width()
                    // The ratio uses integer division. For example, a 1000x3200 bitmap on a window
                    // 2400 tall gives 3200/1000 = 3 and takes this branch, while 1000x2900 gives 2
                    // and falls to the else branch.
                    if ((height >= bounds.height()) && height / width >= 3) {
                        imageView.setZoomEnabled(false)
                        imageView.setPanEnabled(false)
                        imageView.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CENTER_CROP)
                        // Opening at scale 0.5 with the centre at image point (0,0) anchors the
                        // view at the image's top-left, so a tall strip starts at its top.
                        imageView.setImage(
                            ImageSource.bitmap(resource),
                            ImageViewState(0.5f, PointF(0f, 0f), SubsamplingScaleImageView.ORIENTATION_0)
                        )
                    } else {
                        imageView.setZoomEnabled(false)
                        imageView.setPanEnabled(false)
                        // SCALE_TYPE_CUSTOM takes the minimum scale from the view's configured min
                        // scale instead of cropping. The max scale of 1 set earlier still applies.
                        imageView.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CUSTOM)
                        imageView.setImage(ImageSource.bitmap(resource))
                    }
                }
            })
    }


}
