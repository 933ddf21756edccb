/*
 * Loads any image source into an ImageView through Glide, configured by optional flags. String
 * sources are rewritten by ImageLoader.replaceOssUrl and get a disk cache strategy from
 * ImageLoader. The flags then fill one RequestOptions, which is applied to the builder before
 * into(this) starts the load.
 */
package cn.calravio.common.extension

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView

import androidx.annotation.DrawableRes
import androidx.annotation.FloatRange
import androidx.appcompat.app.AppCompatActivity

import cn.calravio.common.BaseApplication
import cn.calravio.common.image.ImageLoader

import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions

import jp.wasabeef.glide.transformations.BlurTransformation

fun ImageView.load(
	src: Any?,
	isCircleCrop: Boolean = false,
	isCenterCrop: Boolean = true,
	roundRadius: Int = 0,
	blurRadius: Int = 0,
	@FloatRange(from = 0.0, to = 1.0) sizeMultiplier: Float = 0f,
	skipMemoryCache: Boolean = false,
	strategy: DiskCacheStrategy? = null,
	@DrawableRes error: Int = -1,
	@DrawableRes placeHolder: Int = -1
) {
	// Skips the load when the context is an AppCompatActivity that is finishing or destroyed; any
	// other context type is not checked.
	if (context is AppCompatActivity) {
		val activity = context as AppCompatActivity
		if (activity.isFinishing || activity.isDestroyed)
			return
	}

	val source = when (src) {
		is String -> ImageLoader.replaceOssUrl(src)
		else -> src
	}

	// Transformations run in list order; e.g. the defaults give only CenterCrop, while
	// isCircleCrop with roundRadius 8 gives CenterCrop, CircleCrop, then RoundedCorners of 8 dp
	// converted to pixels.
	val transformations = mutableListOf<Transformation<Bitmap>>().apply {
		if (isCenterCrop) add(CenterCrop())
		if (isCircleCrop) add(CircleCrop())
		if (roundRadius > 0) add(RoundedCorners(SizeUtils.dp2px(roundRadius.toFloat())))
		if (blurRadius > 0) add(BlurTransformation(blurRadius))
	}.toTypedArray()

	// Glide is bound to the application context, so the request is not tied to any activity or
	// fragment lifecycle.
	val requestBuilder: RequestBuilder<Drawable> = Glide.with(BaseApplication.applicationContext).load(source)
	if (source is String) {
		requestBuilder.diskCacheStrategy(ImageLoader.getDiskCacheStrategy(source))
	}
	requestBuilder.apply {
		RequestOptions().also {
			if (error != -1) {
				it.error(error)
			}
			if (placeHolder != -1) {
				it.placeholder(placeHolder)
			}
			// 设置缩放比例
			if (sizeMultiplier.toDouble() > 0.0 && sizeMultiplier.toDouble() <= 1.0) {
				it.sizeMultiplier(sizeMultiplier)
			}
			if (skipMemoryCache) {
				it.skipMemoryCache(true)
			}
			strategy?.also { strategy -> it.diskCacheStrategy(strategy) }
			it.transform(*transformations)
			apply(it)
		}
	}.into(this)

}
