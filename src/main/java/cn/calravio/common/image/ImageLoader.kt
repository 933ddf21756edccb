/*
 * Wraps Glide (plus the SVGA parser) behind one singleton object that turns a loose model (string,
 * resource id, File, bytes, Bitmap, Drawable or Uri) into a configured request and sends it to an
 * ImageView or a CustomTarget. Each public loader first calls createRequestManager, which returns
 * null for a dead Activity or a detached Fragment so that the load is silently skipped. Next, a
 * create*RequestBuilder picks the decode type and applies the caching rules from replaceOssUrl and
 * getDiskCacheStrategy. The caller then layers on size, placeholder, error, transformations, the
 * shared cross-fade and listeners before calling into. The object holds no mutable state; the only
 * shared values are the constants and the fade option.
 */
package cn.calravio.common.image

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.net.Uri
import android.widget.ImageView

import androidx.fragment.app.Fragment
import androidx.vectordrawable.graphics.drawable.Animatable2Compat

import cn.calravio.common.core.config.AppSwitchConfig
import cn.calravio.common.extension.asSVGADrawable
import cn.calravio.common.image.transform.CircleBorderTransformation
import cn.calravio.common.image.transform.RoundedCornersTransformation
import cn.calravio.common.utils.ShapeDrawableUtil

import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.RequestManager
import com.bumptech.glide.integration.webp.decoder.WebpDrawable
import com.bumptech.glide.integration.webp.decoder.WebpDrawableTransformation
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CenterInside
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.FitCenter
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.BitmapTransitionFactory
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity

import java.io.File
import java.net.MalformedURLException
import java.net.URL
import java.security.NoSuchAlgorithmException

/**
 * 图片加载工具类；
 */
object ImageLoader {

    /**
     * Suffixes checked by getDiskCacheStrategy; the comparison is exact and case-sensitive, so
     * ".GIF" or a trailing query string does not match.
     */
    private const val GIF = ".gif"
    private const val WEBP = ".webp"

    /**
     * [渐变]过渡动画
     */
    private val mFadeTransitionOption =
        DrawableTransitionOptions.withCrossFade(DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true).build())

    /**
     * Returns null for any model type not listed, and every caller treats null as "do nothing".
     * Strings are rewritten by replaceOssUrl and get their disk strategy from the rewritten value,
     * so "x.gif" is cached as DATA and "x.png" as ALL.
     */
    private fun createBitmapRequestBuilder(
        requestMgr: RequestManager,
        t: Any?
    ): RequestBuilder<Bitmap>? {
        var requestBuilder: RequestBuilder<Bitmap>? = null
        if (t is String) {
            requestBuilder = requestMgr.asBitmap().load(replaceOssUrl(t))
                .diskCacheStrategy(getDiskCacheStrategy(replaceOssUrl(t)))
        } else if (t is Int) {
            requestBuilder = requestMgr.asBitmap().load(t)
        } else if (t is File) {
            requestBuilder = requestMgr.asBitmap().load(t)
        } else if (t is ByteArray) {
            requestBuilder = requestMgr.asBitmap().load(t)
        } else if (t is Bitmap) {
            requestBuilder = requestMgr.asBitmap().load(t)
        }
        return requestBuilder
    }

    /**
     * Drawable builder used by the ImageView and Drawable-target loaders. A String also gets
     * centerCrop here, but callers that later call transform or optionalTransform replace it.
     * Resource ids skip the disk cache, because they are already local. Drawable and Uri are
     * accepted only here, not in the Bitmap or File builders.
     */
    private fun createDrawableRequestBuilder(
        requestMgr: RequestManager,
        t: Any?
    ): RequestBuilder<Drawable>? {
        var requestBuilder: RequestBuilder<Drawable>? = null
        if (t is String) {
            requestBuilder = requestMgr.load(replaceOssUrl(t))
                .diskCacheStrategy(getDiskCacheStrategy(replaceOssUrl(t)))
                .centerCrop()
        } else if (t is Int) {
            requestBuilder = requestMgr.load(t).diskCacheStrategy(DiskCacheStrategy.NONE)
        } else if (t is File) {
            requestBuilder = requestMgr.load(t)
        } else if (t is ByteArray) {
            requestBuilder = requestMgr.load(t)
        } else if (t is Bitmap) {
            requestBuilder = requestMgr.load(t)
        } else if (t is Drawable) {
            requestBuilder = requestMgr.load(t)
        } else if (t is Uri) {
            requestBuilder = requestMgr.load(t)
        }
        return requestBuilder
    }

    /**
     * File builder for downloads: strings use DATA so that the File handed back is the cached
     * source bytes rather than a re-encoded result.
     */
    private fun createFileRequestBuilder(
        requestMgr: RequestManager,
        t: Any?
    ): RequestBuilder<File>? {
        var requestBuilder: RequestBuilder<File>? = null
        if (t is String) {
            requestBuilder = requestMgr.asFile().load(replaceOssUrl(t)).diskCacheStrategy(DiskCacheStrategy.DATA)
        } else if (t is Int) {
            requestBuilder = requestMgr.asFile().load(t)
        } else if (t is File) {
            requestBuilder = requestMgr.asFile().load(t)
        } else if (t is ByteArray) {
            requestBuilder = requestMgr.asFile().load(t)
        } else if (t is Bitmap) {
            requestBuilder = requestMgr.asFile().load(t)
        }
        return requestBuilder
    }

    /**
     * Gatekeeper for every load: it returns null when an Activity is destroyed or finishing, or
     * when a Fragment is detached or has no context, so no request starts against a dead host.
     * Anything that is neither an Activity nor a Fragment must be a Context, or the cast throws
     * ClassCastException.
     */
    private fun createRequestManager(context: Any?): RequestManager? {
        var context = context
        if (context is Activity) {
            context = if (context.isDestroyed || context.isFinishing) null else context
        } else if (context is Fragment) {
            context = if (context.isDetached || context.context == null) null else context
        }
        if (context == null) {
            return null
        }
        // Fragments go through Glide.with(Fragment) so the request follows the fragment's
        // lifecycle rather than its host's.
        return if (context is Fragment) {
            Glide.with(context)
        } else Glide.with(context as Context)
    }

    /**
     * Only String and Int models are supported, so a null path returns null and withSVGA2 exits.
     * Strings skip the memory cache and use getCacheStrategy, so a "file:" path is not written to
     * the disk cache.
     */
    private fun createSVGADrawableRequestBuilder(
        requestMgr: RequestManager,
        t: Any?
    ): RequestBuilder<SVGADrawable>? {
        var requestBuilder: RequestBuilder<SVGADrawable>? = null
        if (t is String) {
            requestBuilder = requestMgr.asSVGADrawable().load(replaceOssUrl(t))
                .skipMemoryCache(true)
                .diskCacheStrategy(getCacheStrategy(replaceOssUrl(t)))
                .centerCrop()
        } else if (t is Int) {
            requestBuilder =
                requestMgr.asSVGADrawable().load(t).diskCacheStrategy(DiskCacheStrategy.NONE)
        }
        return requestBuilder
    }

    private fun getCacheStrategy(str: String): DiskCacheStrategy {
        return if (str.startsWith("file:")) {
            DiskCacheStrategy.NONE
        } else DiskCacheStrategy.DATA

    }

    /**
     * Blocks until the URL is fetched into the disk cache as source DATA, because get() waits on
     * the submitted future, so it must run off the main thread. Any failure is swallowed and
     * nothing is returned.
     */
    fun cacheImage(context: Activity, url: String) {
        try {
            Glide.with(context).load(url).diskCacheStrategy(DiskCacheStrategy.DATA).submit().get()
        } catch (e: Exception) {
        }
    }

    /**
     * Stops a playing WebpDrawable before clearing, so the animation halts even if the drawable
     * stays referenced elsewhere; other drawable types are just cleared. A null context or view
     * makes it a no-op.
     */
    fun cancelWebp(context: Context?, view: ImageView?) {
        if (context == null) {
            return
        }
        if (view == null) {
            return
        }
        val drawable = view.getDrawable()
        if (drawable != null) {
            (drawable as? WebpDrawable)?.stop()
        }
        clear(context, view)

    }

    /**
     * Cancels any pending request for the view and releases its resource back to Glide; exceptions
     * are printed, not rethrown.
     */
    fun clear(context: Context, imageView: ImageView) {
        try {
            Glide.with(context).clear(imageView)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    fun clearTarget(context: Context, target: CustomTarget<*>) {
        try {
            Glide.with(context).clear(target)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 获取bitmap
     */
    fun getBitmap(
        context: Context?,
        imageUrl: Any?,
        targetImageWidth: Int?,
        targetImageHeight: Int?,
        error: Int? = null
    ): Bitmap? {
        // Synchronous: submit().get() blocks the calling thread, so call it from a background
        // thread. Every failure, including a dead Activity or a load error, comes back as null.
        if (context != null && imageUrl != null) {//上下文或url为空，返回null
            try {
                if (context is Activity) {
                    if (context.isDestroyed || context.isFinishing) {
                        return null
                    }
                }
                val bitmap: RequestBuilder<Bitmap> = Glide.with(context).asBitmap().load(imageUrl)
                // Registers an error resource, used only if the primary load fails.
                if (error != null) bitmap.error(error)
                // When only a width is given, the bitmap is requested square, for example width
                // 200 with a null height submits 200x200. With no width, the source size is used.
                if (targetImageWidth != null) return bitmap.submit(
                    targetImageWidth,
                    targetImageHeight ?: targetImageWidth
                )
                    .get()
                else return bitmap.submit().get()
            } catch (e: Exception) {
                return null
            }

        } else {
            return null
        }
    }

    /**
     * gif 和 webp 图片只缓存原始数据
     */
    fun getDiskCacheStrategy(url: String): DiskCacheStrategy {
        // ALL is the default. GIF and WebP URLs keep only the source data, so the animation frames
        // can be decoded again from the original bytes.
        var diskCacheStrategy = DiskCacheStrategy.ALL
        if (url.endsWith(GIF) || url.endsWith(WEBP)) {
            diskCacheStrategy = DiskCacheStrategy.DATA
        }
        return diskCacheStrategy
    }

    /**
     * 暂停请求
     */
    fun <T : Any> pauseRequest(context: T) {
        // Only Fragment and Activity hosts are paused; any other type is ignored. Pair each call
        // with resumeRequest on the same host, or its requests stay paused.
        if (context is Fragment) {
            Glide.with(context).pauseRequests()
        } else if (context is Activity) {
            Glide.with(context).pauseRequests()
        }
    }

    /**
     * 替换图片地址前缀
     */
    fun replaceOssUrl(url: String?): String {
        // Null or blank input gives an empty string. Anything starting with "http" (which includes
        // "https") is passed to AppSwitchConfig.getUrlPrefixReplace, and other strings such as
        // "file:" paths come back unchanged.
        return if (url == null || url.isBlank()) {
            ""
        } else if (url.startsWith("http")) {
            return AppSwitchConfig.getUrlPrefixReplace(url)
        } else {
            url
        }
    }

    /**
     * 恢复请求
     */
    fun <T : Any> resumeRequest(context: T) {
        // Counterpart of pauseRequest; it resumes only requests of the same Fragment or Activity.
        if (context is Fragment) {
            Glide.with(context).resumeRequests()
        } else if (context is Activity) {
            Glide.with(context).resumeRequests()
        }
    }

    /**
     * 加载图片
     * @param context 能够是 Fragment， Activity
     * @param imageView 图片控件
     * @param t 可以是 url, File（在此无需开发者关心url，file） 也可以是 资源id
     * @param width 需要的宽
     * @param height 需要的高
     * @param placeholder 默认显示图片，如果需要去掉，传入0
     * @param error 加载失败显示图片
     * @param isCircle 是否为圆形裁剪
     * @param scaleType 缩放模式
     */
    fun <F, T> with(
        context: F?,
        imageView: ImageView?,
        t: T?,
        width: Int = -1,
        height: Int = -1,
        placeholder: Int = -1,
        error: Int = 0,
        transform: Transformation<Bitmap>? = null,
        isCircle: Boolean = false,
        scaleType: GlideScaleType = GlideScaleType.CenterCrop,
        requestListener: RequestListener<Drawable>? = null,
        needAnim: Boolean = true,
        aPngLoopCount: Int = 0,
    ) {
        // A null view or model ends the call before any request manager is created, so nothing is
        // queued.
        if (imageView == null) {
            return
        }
        if (t != null) {
            val requestMgr = createRequestManager(context) ?: return
            var requestBuilder = createDrawableRequestBuilder(requestMgr, t)
            if (requestBuilder != null) {
                // Both sizes must be positive to override, so the default -1 keeps Glide's size
                // from the view.
                if (width > 0 && height > 0) {
                    requestBuilder = requestBuilder.override(width, height)
                }
                // Placeholder rule: 0 means none, -1 (the default) picks the circular or square
                // holder image depending on isCircle, and any other value is used as a resource
                // id.
                if (placeholder != 0) {
                    requestBuilder = if (placeholder != -1) {
                        requestBuilder.placeholder(placeholder)
                    } else {
                        if (isCircle) {
                            requestBuilder.placeholder(cn.calravio.common.R.mipmap.img_error_holder_circle)
                        } else {
                            requestBuilder.placeholder(cn.calravio.common.R.mipmap.img_error_holder)
                        }
                    }
                }
                // Only a positive error id is applied, so the default 0 leaves the placeholder
                // showing on failure.
                if (error > 0) {
                    requestBuilder =
                        requestBuilder.error(error)
                }
                // Order matters because MultiTransformation applies the list in sequence: scale
                // first, then the circle crop, then the caller's transform. The circle is
                // therefore cut from the already-cropped image, and a border transform draws on
                // the round result.
                val transforms: MutableList<Transformation<Bitmap>> = ArrayList()
                val scaleTransformation = when (scaleType) {
                    GlideScaleType.CenterCrop -> CenterCrop()
                    GlideScaleType.CenterInside -> CenterInside()
                    GlideScaleType.FitCenter -> FitCenter()
                }
                transforms.add(scaleTransformation)
                if (isCircle) {
                    transforms.add(CircleCrop())
                }
                if (transform != null) {
                    transforms.add(transform)
                }
                requestBuilder = requestBuilder.transform(MultiTransformation(transforms))
                if (needAnim) {
                    requestBuilder = requestBuilder.transition(mFadeTransitionOption)
                }
                // Added with addListener, so it runs alongside the aPngLoopCount listener added
                // next rather than replacing it.
                if (requestListener != null)
                    requestBuilder = requestBuilder.addListener(requestListener)
                // Only a positive count is applied, and only to WebpDrawable results; other
                // animated or static drawables keep their own looping.
                if(aPngLoopCount>0){
                    // 动图播放次数
                    requestBuilder = requestBuilder.addListener(object : RequestListener<Drawable> {
                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: Target<Drawable>?,
                            isFirstResource: Boolean
                        ): Boolean {
                            // Returning false lets Glide continue with its normal error handling,
                            // such as showing the error drawable.
                            return false
                        }

                        override fun onResourceReady(
                            resource: Drawable?,
                            model: Any?,
                            target: Target<Drawable>?,
                            dataSource: DataSource?,
                            isFirstResource: Boolean
                        ): Boolean {
                            if (resource is WebpDrawable) {
                                resource.setLoopCount(aPngLoopCount)
                            }
                            // False lets Glide still set the resource on the ImageView; the
                            // listener only adjusts the loop count first.
                            return false
                        }

                    })
                }
                requestBuilder?.into(imageView)
            }
        }
    }

    /**
     * Bitmap load into a custom target. Unlike with(), no scale transformation is added, only the
     * optional circle or custom transform.
     */
    fun <R, T> withBitmap(
        context: R?,
        t: T?,
        target: CustomTarget<Bitmap>?,
        isCircle: Boolean = false,
        targetW: Int = -1,
        targetH: Int = -1,
        transform: Transformation<Bitmap>? = null,
    ) {
        if (target == null) {
            return
        }
        if (t != null) {
            val requestMgr = createRequestManager(context) ?: return
            var requestBuilder = createBitmapRequestBuilder(requestMgr, t)
            if (requestBuilder != null) {
                // Overrides only when both sizes are set; -1 for either keeps the source size.
                if (targetW != -1 && targetH != -1) {
                    requestBuilder.override(targetW, targetH)
                }
                requestBuilder =
                    if (isCircle) {
                        requestBuilder.transform(
                            if (transform != null) {
                                // Custom transform first, then CircleCrop, so the circle is cut
                                // from the already-transformed bitmap.
                                val transforms: MutableList<Transformation<Bitmap>> = ArrayList()
                                transforms.add(transform)
                                transforms.add(CircleCrop())
                                MultiTransformation(transforms)
                            } else {
                                CircleCrop()
                            }
                        )
                    } else {
                        if (transform != null) {
                            requestBuilder.transform(transform)
                        } else {
                            requestBuilder
                        }
                    }
                if (requestBuilder != null) {
                    requestBuilder.into(target)
                }
            }
        }
    }

    /**
     * Delegates to with() with isCircle set, so the chain becomes CenterCrop, then CircleCrop,
     * then the border drawn by CircleBorderTransformation.
     */
    fun <T> withCircleBorder(
        context: Context?,
        imageView: ImageView?,
        t: T,
        placeholder: Int = -1,
        borderColor: Int,
        borderW: Float
    ) {
        with(
            context,
            imageView,
            t,
            placeholder = placeholder,
            isCircle = true,
            transform = CircleBorderTransformation(
                borderWidth = borderW,
                borderColor = borderColor
            )
        )
    }

    /**
     * Rounded-corner load into an ImageView. The request manager is checked before the view, so a
     * null view returns only after the builder is set up.
     */
    fun <R, T> withCorner(
        context: R?,
        imageView: ImageView?,
        t: T?,
        radius: Int,
        margin: Int = 0,
        cornerType: RoundedCornersTransformation.CornerType = RoundedCornersTransformation.CornerType.ALL,
        scaleType: GlideScaleType? = null,
        placeholder: Int = 0,
        error: Int = placeholder,
        needAnim: Boolean = true,
        requestListener: RequestListener<Drawable>? = null,
        transforms: Transformation<Bitmap>? = null,
    ) {
        if (t != null) {
            val requestMgr = createRequestManager(context) ?: return
            // RoundedCornersTransformation receives a Context: a Fragment passes its activity, and
            // any other host is cast directly.
            val activity: Context? = if (context is Fragment) {
                context.activity
            } else {
                context as Context
            }
            val roundedCornersTransformation = RoundedCornersTransformation(
                activity,
                radius, margin, cornerType
            )
            var requestBuilder = createDrawableRequestBuilder(requestMgr, t)
            if (requestBuilder != null) {
                // Placeholder 0 (the default) with a positive radius builds a flat shape drawable
                // with the same radius and also uses it as the error image when error is 0. With
                // radius 0 it falls back to the holder image; other positive ids are used as
                // given.
                when (placeholder) {
                    0 -> if (radius > 0) {
                        val placeholderDrawable =
                            ShapeDrawableUtil.getShapeDrawable(Color.parseColor("#ECEEF2"), radius)
                        requestBuilder.placeholder(placeholderDrawable)
                        if (error == 0) {
                            requestBuilder.error(placeholderDrawable)
                        }
                    } else {
                        requestBuilder.placeholder(cn.calravio.common.R.mipmap.img_error_holder)
                    }

                    else -> if (placeholder > 0) {
                        requestBuilder.placeholder(placeholder)
                    }
                }
                // Error defaults to the placeholder value, so passing a positive placeholder also
                // makes it the error image unless error is given.
                if (error > 0) {
                    requestBuilder.error(error)
                }
                val list = ArrayList<Transformation<Bitmap>>()
                // A null scaleType adds no scale step, leaving only the corner rounding and the
                // optional extra transform, in that order.
                val scaleTransformation = when (scaleType) {
                    GlideScaleType.CenterCrop -> CenterCrop()
                    GlideScaleType.CenterInside -> CenterInside()
                    GlideScaleType.FitCenter -> FitCenter()
                    else -> null
                }
                scaleTransformation?.let { list.add(it) }
                list.add(roundedCornersTransformation)
                if (transforms != null) {
                    list.add(transforms)
                }
                requestBuilder = requestBuilder.transform(MultiTransformation(list))
                if (needAnim) {
                    requestBuilder.transition(mFadeTransitionOption)
                }
                if (requestListener != null) {
                    // Unlike with(), this uses listener, which replaces any listener already set
                    // on the builder.
                    requestBuilder.listener(requestListener)
                }
                imageView?.let { requestBuilder.into(it) }
            }
        }
    }

    /**
     * Bitmap-decoded version with a radius per corner. The four values go to RoundCorner, which is
     * applied after the optional scale transform.
     */
    fun <R, T> withCornerBitmap(
        context: R?,
        imageView: ImageView?,
        t: T?,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        margin: Int = 0,
        scaleType: GlideScaleType? = null,
        placeholder: Int = -1,
        error: Int = placeholder,
        needAnim: Boolean = true,
    ) {
        if (imageView == null) {
            return
        }
        if (t != null) {
            val requestMgr = createRequestManager(context) ?: return
            val corner = RoundCorner(left, top, right, bottom)
            val factory =
                DrawableCrossFadeFactory.Builder()
                    .setCrossFadeEnabled(true).build()
            // Bitmap requests need BitmapTransitionOptions, so the drawable cross-fade factory is
            // wrapped, because the shared drawable fade option cannot be used here.
            val transition = BitmapTransitionOptions.with(BitmapTransitionFactory(factory))
            val requestBuilder = createBitmapRequestBuilder(requestMgr, t)
            if (requestBuilder != null) {
                // The default -1 builds a shape placeholder whose array repeats each of the four
                // corner values as a pair, in left, top, right, bottom order.
                if (placeholder == -1) {
                    val phDrawable = ShapeDrawableUtil.getShapeDrawable(
                        Color.parseColor("#ECEEF2"),
                        floatArrayOf(
                            left.toFloat(), left.toFloat(),
                            top.toFloat(), top.toFloat(),
                            right.toFloat(), right.toFloat(),
                            bottom.toFloat(), bottom.toFloat()
                        ),255
                    )
                    requestBuilder.placeholder(phDrawable)
                } else {
                    requestBuilder.placeholder(placeholder)
                }
                requestBuilder.error(error)

                val list = ArrayList<Transformation<Bitmap>>()
                val tran = when (scaleType) {
                    GlideScaleType.CenterCrop -> CenterCrop()
                    GlideScaleType.CenterInside -> CenterInside()
                    GlideScaleType.FitCenter -> FitCenter()
                    else -> null
                }
                if (tran != null) list.add(tran)
                list.add(corner)
                requestBuilder.transform(MultiTransformation(list)).apply {
                    if (needAnim) {
                        transition(transition)
                    }
                }.into(imageView)
            }
        }
    }

    /**
     * Loads the string exactly as given; unlike the other string loaders it is not passed through
     * replaceOssUrl, but the disk strategy still follows the GIF/WebP rule.
     */
    fun withDrawable(context: Context, t: String?, target: CustomTarget<Drawable>) {
        if (t == null) {
            return
        }
        val requestMgr = createRequestManager(context) ?: return
        requestMgr.load(t).diskCacheStrategy(getDiskCacheStrategy(t)).into(target)
    }

    /**
     * Delivers the model as a File, for example a downloaded URL as its cached source file.
     * Unsupported types give a null builder and nothing is loaded.
     */
    fun <T> withFile(context: Context, t: T, target: CustomTarget<File>) {
        if (t != null) {
            val requestMgr = createRequestManager(context) ?: return
            val requestBuilder = createFileRequestBuilder(requestMgr, t)
            requestBuilder?.into(target)
        }
    }

    /**
     * 通过 URL 加载 svga
     * @param imageView
     * @param id
     * @param placeholder
     * @param repeatCount
     */
    @Throws(MalformedURLException::class, NoSuchAlgorithmException::class)
    fun withSVGA(
        context: Context,
        imageView: SVGAImageView?,
        id: String?,
        placeholder: Int = -1,
        repeatCount: Int = -1,
        svgaCallback: CustomSVGACallback? = null
    ) {
        // Loop count and callback are set before decoding starts, so they are in place when
        // onComplete starts the animation.
        if (imageView == null) {
           return
        }
        imageView.loops = repeatCount
        imageView.callback = svgaCallback
        // Uses the library's shared parser. The URL constructor runs before parsing, so a
        // malformed id throws MalformedURLException to the caller rather than reaching onError.
        SVGAParser.shareParser().decodeFromURL(URL(id ?: ""), object : SVGAParser.ParseCompletion {
            override fun onComplete(videoItem: SVGAVideoEntity) {
                imageView.setVideoItem(videoItem)
                imageView.startAnimation()
            }

            // A decode failure is reported through onFinished, so callers see the same end signal
            // whether playback ended or never started.
            override fun onError() {
                svgaCallback?.onFinished()
            }
        })
    }

    /**
     * 通过 Glide 加载 svga
     *
     */
    fun withSVGA2(
        context: Context,
        path: String?,
        customTarget: CustomTarget<SVGADrawable>
    ) {
        // Glide-based SVGA load; a dead host or an unsupported or null path ends the call without
        // touching the target.
        val requestMgr = createRequestManager(context) ?: return
        val requestBuilder = createSVGADrawableRequestBuilder(requestMgr, path) ?: return
        requestBuilder.into(customTarget)
    }

    fun withWebp(
        context: Context,
        imageView: ImageView?,
        imgId: Any?,
        width: Int = -1, height: Int = -1,
        placeholder: Int = 0, error: Int = 0,
        loopCount: Int = 0,
        centerCrop: Boolean = false
    ) {

        // Convenience overload: no end-of-animation listener and memCache false.
        withWebp(context, imageView, imgId, width, height, placeholder, error, loopCount, centerCrop, null,false)
    }

    fun withWebpDrawable(
        context: Context,
        imgId: String,
        target: CustomTarget<WebpDrawable>
    ) {
        val transformation: Transformation<Bitmap> = CenterCrop()
        val requestMgr = createRequestManager(context) ?: return
        // Asks for WebpDrawable explicitly and forces that decode type, so the target always
        // receives the animated drawable instead of a plain Drawable.
        requestMgr.`as`(
            WebpDrawable::class.java
        )
            .apply(RequestOptions.decodeTypeOf(WebpDrawable::class.java))
            .load(imgId)
            .optionalTransform(WebpDrawable::class.java, WebpDrawableTransformation(transformation))
            .into(target)
    }

    fun withWebp(
        context: Context,
        imageView: ImageView?,
        imgId: Any?,
        width: Int = -1, height: Int = -1,
        placeholder: Int = 0, error: Int = 0,
        loopCount: Int = 0,
        centerCrop: Boolean = false,
        animatorListener: WebpAnimatorListener? = null,
        memCache: Boolean = false,
    ) {
        imageView ?: return
        // Both optionalTransform calls use the same scale step: one for static bitmaps and one
        // wrapped for each WebP frame, so still and animated results are scaled alike.
        val transformation: Transformation<Bitmap> = if (centerCrop) CenterCrop() else CenterInside()
        val requestMgr = createRequestManager(context) ?: return
        var requestBuilder = createDrawableRequestBuilder(requestMgr, imgId) ?: return
        val isUrl = (imgId is String) && imgId.startsWith("http")
        // The memory cache is skipped unless memCache is set or a non-URL is looped other than
        // once. For example, a URL with memCache false skips, a resource id with loopCount 1
        // skips, and a resource id with loopCount 0 is cached.
        val isSkipMemoryCache = if(memCache || (!isUrl && loopCount != 1)) false else true
        requestBuilder = requestBuilder
            .error(error)
            .optionalTransform(transformation)
            .optionalTransform(WebpDrawable::class.java, WebpDrawableTransformation(transformation))
            .skipMemoryCache(isSkipMemoryCache)
            .diskCacheStrategy(if (isUrl) DiskCacheStrategy.DATA else DiskCacheStrategy.NONE)

        if (width > 0 && height > 0) {
            requestBuilder = requestBuilder.override(width, height)
        }
        if (placeholder != 0) {
            requestBuilder = requestBuilder.placeholder(placeholder)
        }
        if (error != 0) {
            requestBuilder = requestBuilder.error(error)
        }
        // The loop count and end callback go through a listener because the WebpDrawable exists
        // only once the resource is ready.
        if (loopCount > 0) {
            // 设置播放次数，播放结束时回调
            requestBuilder.addListener(object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>?,
                    isFirstResource: Boolean
                ): Boolean {
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable?,
                    model: Any?,
                    target: Target<Drawable>?,
                    dataSource: DataSource?,
                    isFirstResource: Boolean
                ): Boolean {
                    if (resource is WebpDrawable) {
                        resource.setLoopCount(loopCount)
                        // The callback is registered on each ready resource, so a reload of the
                        // same view adds a new callback to the new drawable.
                        resource.registerAnimationCallback(object : Animatable2Compat.AnimationCallback() {
                            override fun onAnimationEnd(drawable: Drawable?) {
                                animatorListener?.onAnimatorEnd(resource)
                            }
                        })
                    }
                    // False lets Glide place the drawable into the ImageView as usual.
                    return false
                }
            }).into(imageView)
        } else {
            requestBuilder.into(imageView)
        }
    }


    /**
     * Target variant of the main with(): the same size override and transform order (scale,
     * circle, custom) but no placeholder, error, fade or listener.
     */
    fun <F, T> with(
        context: F?,
        t: T?,
        width: Int = -1,
        height: Int = -1,
        transform: Transformation<Bitmap>? = null,
        isCircle: Boolean = false,
        scaleType: GlideScaleType = GlideScaleType.CenterCrop,
        target: CustomTarget<Drawable>?
    ) {
        if (target == null) {
            return
        }
        if (t != null) {
            val requestMgr = createRequestManager(context) ?: return
            var requestBuilder = createDrawableRequestBuilder(requestMgr, t)
            if (requestBuilder != null) {
                if (width > 0 && height > 0) {
                    requestBuilder = requestBuilder.override(width, height)
                }
                val transforms: MutableList<Transformation<Bitmap>> = ArrayList()
                val scaleTransformation = when (scaleType) {
                    GlideScaleType.CenterCrop -> CenterCrop()
                    GlideScaleType.CenterInside -> CenterInside()
                    GlideScaleType.FitCenter -> FitCenter()
                }
                transforms.add(scaleTransformation)
                if (isCircle) {
                    transforms.add(CircleCrop())
                }
                if (transform != null) {
                    transforms.add(transform)
                }
                requestBuilder = requestBuilder.transform(MultiTransformation(transforms))
                requestBuilder.into(target)
            }
        }
    }
}
