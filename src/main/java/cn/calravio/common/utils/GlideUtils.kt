/*
 * Loads images into ImageViews and Glide targets. Most public loaders end in loadInto, which skips
 * views whose Activity is finishing or destroyed, swaps holders for night-mode variants and
 * applies the shared bitmap options, a disk-cache strategy, size overrides and transformations.
 * Sized variants first append an image_process or x-oss-process resize parameter to the URL so the
 * server sends a smaller image, then ask Glide for a matching decode size. Dynamic avatars take a
 * separate path: loadAvatar resets the view, downloads the file, checks its PNG chunks for
 * animation and shows it either animated or as a cropped static bitmap. Each asynchronous avatar
 * callback compares its token with one stored in a view tag and stops on a mismatch, so a newer
 * request or clearAvatarRequestState cancels older ones, and remote failures get one delayed
 * retry.
 */
package cn.calravio.common.utils

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Outline
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.annotation.RawRes
import cn.calravio.common.R
import cn.calravio.common.extension.value
import cn.calravio.common.image.ImageLoader
import cn.calravio.common.skin.SKinManager
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.integration.webp.decoder.WebpDrawable
import com.bumptech.glide.integration.webp.decoder.WebpDrawableTransformation
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CenterInside
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import com.github.penfeizhou.animation.apng.APNGDrawable
import de.hdodenhof.circleimageview.CircleImageView
import java.io.BufferedInputStream
import java.io.DataInputStream
import java.io.File
import java.io.FileInputStream
import jp.wasabeef.glide.transformations.BlurTransformation

/**
 * Holds no mutable fields. State for an avatar request in flight lives in the view's tags, under
 * tag_avatar_apng_request and tag_avatar_static_animated_request.
 */
object GlideUtils {

    /**
     * 80% of SizeUtils.dp2px(150f). For example, if that returns 450, the result is 360.
     */
    val Image_SZIE_200 = (SizeUtils.dp2px(150f) * 0.8f).toInt()

    /**
     * 80% of SizeUtils.dp2px(80f). For example, if that returns 240, the result is 192.
     */
    val Image_SZIE_100 = (SizeUtils.dp2px(80f) * 0.8f).toInt()

    /**
     * Timeout in milliseconds for avatar downloads, so 15_000 is 15 seconds. It is passed to
     * timeoutOf or timeout.
     */
    private const val AVATAR_NETWORK_TIMEOUT_MS = 15_000
    /**
     * Delay before each remote avatar retry, indexed by retry attempt. With one entry, attempt 0
     * waits 1000 ms and attempt 1 falls outside the indices, so a failing URL is retried at most
     * once.
     */
    private val AVATAR_RETRY_DELAYS_MS = longArrayOf(1_000L)

    /**
     * Token stored in the view tag for a content-sniffed avatar load. As a data class it compares
     * by url, so a token from an earlier request for the same URL equals the current one when
     * callbacks check the tag.
     */
    data class AvatarContentRequest(
        val url: String?
    )

    /**
     * One filter instance shared by every frosted background view. Because it is set on the view,
     * it tints whatever drawable the view shows, not only the loaded image.
     */
    private val roomFrostedColorFilter = ColorMatrixColorFilter(
        ColorMatrix().apply {
            // Saturation 0.4 keeps 40% of the color, between grayscale at 0 and the original at 1.
            setSaturation(0.4f)
        }
    )

    /**
     * Upper bound for the longest screen edge requested from the server. For example, a 1440x3200
     * screen asks for width 2560, while a 1080x2400 screen asks for 2400.
     */
    private const val MAX_ROOM_BACKGROUND_EDGE_PX = 2560

    /**
     * Adds a width-resize query parameter for room backgrounds. A URL containing "oss" (any case)
     * gets x-oss-process=image/resize,w_<edge>; otherwise a URL containing "cdn" gets
     * image_process=resize,w_<edge>. The oss branch wins when both words appear. If the parameter
     * is already present, the URL stays as is, so resizing is not stacked. Blank URLs and any
     * parsing exception return the input unchanged through getOrDefault.
     */
    private fun buildRoomBackgroundResizeUrl(url: String, edgePx: Int): String {
        if (url.isBlank()) return url
        return runCatching {
            val uri = Uri.parse(url)
            when {
                url.contains("oss", ignoreCase = true) &&
                    uri.getQueryParameter("x-oss-process").isNullOrEmpty() -> {
                    uri.buildUpon()
                        .appendQueryParameter("x-oss-process", "image/resize,w_$edgePx")
                        .build()
                        .toString()
                }

                url.contains("cdn", ignoreCase = true) &&
                    uri.getQueryParameter("image_process").isNullOrEmpty() -> {
                    uri.buildUpon()
                        .appendQueryParameter("image_process", "resize,w_$edgePx")
                        .build()
                        .toString()
                }

                else -> url
            }
        }.getOrDefault(url)
    }

    /**
     * Single entry the loaders use to pick the themed version of a holder drawable.
     */
    @DrawableRes
    private fun holderRes(@DrawableRes holder: Int): Int = getSkinholder(holder)

    @DrawableRes
    private fun getSkinholder(@DrawableRes holder: Int): Int {
        // In night mode the four known error holders map to their night variants. Any other
        // resource id, including 0, passes through unchanged, and in day mode every id is returned
        // as given.
        return if (SKinManager.isNightMode()) {
            when (holder) {
                R.mipmap.img_error_holder_circle -> R.mipmap.img_error_holder_circle_night
                R.mipmap.img_error_holder_large -> R.mipmap.img_error_holder_large_night
                R.mipmap.img_error_holder_gray -> R.mipmap.img_error_holder_gray_night
                R.mipmap.img_error_holder -> R.mipmap.img_error_holder_night
                else -> holder
            }
        } else {
            holder
        }
    }

    /*** 通用安全 load */
    private fun loadInto(
        view: ImageView,
        url: String?,
        @DrawableRes placeholder: Int? = null,
        @DrawableRes error: Int? = null,
        @DrawableRes fallback: Int? = null,
        asBitmap: Boolean = false,
        overrideW: Int? = null,
        overrideH: Int? = null,
        transform: RequestOptions? = null,
        requestOptions: RequestOptions? = null,
        diskKey: String? = null,
        thumbnailScale: Float? = null,
        dontAnimate: Boolean = true
    ) {
        // Central loader behind most public methods. It returns before calling Glide.with when the
        // view's Activity is finishing or destroyed, because Glide refuses to start loads for a
        // destroyed Activity.
        if (isViewContextDead(view)) return

        // Holder ids are themed here, so callers pass day-mode ids. A null id leaves that holder
        // unset.
        val realPlaceholder = placeholder?.let { holderRes(it) }
        val realError = error?.let { holderRes(it) }
        val realFallback = fallback?.let { holderRes(it) }

        // asBitmap forces a single static Bitmap. Otherwise Glide picks the drawable type, which
        // allows animated resources.
        val request = if (asBitmap) {
            Glide.with(view).asBitmap().load(url)
        } else {
            Glide.with(view).load(url)
        }

        // The cache strategy is keyed on diskKey, then url, then an empty string, so a null model
        // still gets a strategy. The safe bitmap options go first so every later setting can
        // override them.
        var r: RequestBuilder<*> = request
            .apply(GlideOptionsHelper.safeBitmapOpts())
            .diskCacheStrategy(ImageLoader.getDiskCacheStrategy(diskKey ?: url ?: ""))

        if (realPlaceholder != null) r = r.placeholder(realPlaceholder)
        if (realError != null) r = r.error(realError)
        if (realFallback != null) r = r.fallback(realFallback)
        // thumbnail(scale) first loads a copy at that fraction of the target size. For example,
        // 0.65 of a 300 px view decodes about 195 px, and that copy shows until the full image
        // arrives.
        if (thumbnailScale != null) r = r.thumbnail(thumbnailScale)
        if (dontAnimate) r = r.dontAnimate()

        // requestOptions and then transform are applied after the single settings above, and later
        // options win when Glide merges them. A caller's own holders, override or transformation
        // therefore replace the ones set here.
        if (requestOptions != null) r = r.apply(requestOptions)
        if (transform != null) r = r.apply(transform)

        // With only a width, override(w) requests a square w×w. With only a height, the width
        // stays SIZE_ORIGINAL and only the height is fixed. With neither, Glide sizes the image to
        // the view.
        if (overrideW != null && overrideH != null) {
            r.override(overrideW, overrideH).into(view)
        } else if (overrideW != null) {
            r.override(overrideW).into(view)
        } else if (overrideH != null) {
            r.override(Target.SIZE_ORIGINAL, overrideH).into(view)
        } else {
            r.into(view)
        }
    }

    /**
     * 加载图片
     *
     * @param url
     * @param view
     */
    fun loadImage(url: String?, view: ImageView, asBitmap: Boolean? = true) {
        // Resolves the URL through replaceOssUrl and uses that string as both the model and the
        // disk-cache key. A null asBitmap counts as false, so only an explicit true decodes a
        // Bitmap.
        if (isViewContextDead(view)) return
        val resolved = ImageLoader.replaceOssUrl(url)

        loadInto(
            view = view,
            url = resolved,
            placeholder = null,
            error = null,
            fallback = null,
            asBitmap = asBitmap == true,
            overrideW = null,
            overrideH = null,
            transform = null,
            requestOptions = null,
            diskKey = resolved,
            thumbnailScale = 0.65f,
            dontAnimate = true
        )
    }

    /**
     * 加载图片
     * @param url
     * @param view
     */
    fun loadImage(context: Context?, url: String?, view: ImageView, asBitmap: Boolean? = true) {
        // Same as the view-only overload, but it also returns when the given context is null or
        // belongs to a finishing or destroyed Activity.
        if (isContextDead(context) || isViewContextDead(view)) return
        val resolved = ImageLoader.replaceOssUrl(url)

        loadInto(
            view = view,
            url = resolved,
            placeholder = null,
            error = null,
            fallback = null,
            asBitmap = asBitmap == true,
            overrideW = null,
            overrideH = null,
            transform = null,
            requestOptions = null,
            diskKey = resolved,
            thumbnailScale = 0.65f,
            dontAnimate = true
        )
    }

    /**
     * Uses holder for placeholder, error and fallback alike, so a null URL shows the holder too.
     * The thumbnail is smaller here, at 0.6.
     */
    fun loadImageWithHolder(url: String?, view: ImageView, @DrawableRes holder: Int, asBitmap: Boolean? = true) {
        if (isViewContextDead(view)) return
        val resolved = ImageLoader.replaceOssUrl(url)

        loadInto(
            view = view,
            url = resolved,
            placeholder = holder,
            error = holder,
            fallback = holder,
            asBitmap = asBitmap == true,
            overrideW = null,
            overrideH = null,
            transform = null,
            requestOptions = null,
            diskKey = resolved,
            thumbnailScale = 0.6f,
            dontAnimate = true
        )
    }


    /**
     * 加载图片

     * @param resId
     * @param view
     */
    fun loadImage(context: Context, resId: Int?, view: ImageView) {
        // Loads a resource id with Glide's defaults only. No shared options, holders or disk-cache
        // strategy are applied.
        if (isContextDead(context) || isViewContextDead(view)) return

        Glide.with(view)
            .load(resId)
            .into(view)
    }

    /**
     * Same as the context overload. A null resId reaches Glide as a null model.
     */
    fun loadImage(resId: Int?, view: ImageView) {
        if (isViewContextDead(view)) return

        Glide.with(view)
            .load(resId)
            .into(view)
    }

    fun loadImage(
        context: Context,
        url: String?,
        view: ImageView,
        size: Float,
        @DrawableRes @RawRes placeholder: Int = R.drawable.moudule_chart_room_load_image_placeholder,
        asBitmap: Boolean? = true
    ) {
        if (isContextDead(context) || isViewContextDead(view)) return

        // SizeUtils.dp2px converts dp to pixels. At a density of 3, size 40f gives 120 px, and
        // override(120) then requests a 120x120 decode.
        val sizePx = SizeUtils.dp2px(size)
        var resizeUrl = ImageLoader.replaceOssUrl(url)

        // These checks are case-sensitive, and "oss" is tested before "cdn". Both append a p_80
        // resize; any other URL is loaded unchanged.
        if (!resizeUrl.isNullOrEmpty()) {
            if (resizeUrl.contains("oss")) {
                resizeUrl = Uri.parse(resizeUrl)
                    .buildUpon()
                    .appendQueryParameter("x-oss-process", "image/resize,p_80")
                    .build()
                    .toString()
            } else if (resizeUrl.contains("cdn")) {
                resizeUrl = Uri.parse(resizeUrl)
                    .buildUpon()
                    .appendQueryParameter("image_process", "resize,p_80")
                    .build()
                    .toString()
            }
        }

        // The holders go in requestOptions, which loadInto applies after its own settings. That is
        // why they are themed here directly and loadInto's holder arguments stay null.
        val requestOptions = RequestOptions()
            .override(sizePx)
            .error(holderRes(placeholder))
            .fallback(holderRes(placeholder))
            .placeholder(holderRes(placeholder))

        loadInto(
            view = view,
            url = resizeUrl,
            placeholder = null,
            error = null,
            fallback = null,
            asBitmap = asBitmap == true,
            overrideW = null,
            overrideH = null,
            transform = null,
            requestOptions = requestOptions,
            diskKey = resizeUrl,
            thumbnailScale = 0.65f,
            dontAnimate = true
        )
    }

    fun loadImageAddHolder256x256(
        context: Context?,
        url: String?,
        radius: Int,
        view: ImageView,
        @DrawableRes holder: Int,
        asBitmap: Boolean? = true
    ) {
        if (isContextDead(context) || isViewContextDead(view)) return

        // When buildResizeUrl yields null, the original url is used instead. The holder fills all
        // three holder states, and the decode is a 256x256 square.
        val loadUrl = buildResizeUrl(url, resizeW = 256) ?: url

        loadInto(
            view = view,
            url = loadUrl,
            placeholder = holder,
            error = holder,
            fallback = holder,
            asBitmap = asBitmap == true,
            overrideW = 256,
            overrideH = null,
            transform = null,
            requestOptions = null,
            diskKey = loadUrl,
            thumbnailScale = null,
            dontAnimate = true
        )
    }

    fun loadImageAddHolder48x48(
        context: Context?,
        url: String?,
        radius: Int,
        view: ImageView,
        @DrawableRes holder: Int,
        asBitmap: Boolean? = true
    ) {
        if (isContextDead(context) || isViewContextDead(view)) return

        // Same flow as loadImageAddHolder256x256, with width 48 on the server and a 48x48 decode.
        val loadUrl = buildResizeUrl(url, resizeW = 48) ?: url

        loadInto(
            view = view,
            url = loadUrl,
            placeholder = holder,
            error = holder,
            fallback = holder,
            asBitmap = asBitmap == true,
            overrideW = 48,
            overrideH = null,
            transform = null,
            requestOptions = null,
            diskKey = loadUrl,
            thumbnailScale = null,
            dontAnimate = true
        )
    }

    /**
     * 加载圆形 带默认图片
     *
     * @param url
     * @param view
     * @param size
     */
    fun loadCircleImage(
        context: Context,
        url: String?,
        view: ImageView,
        size: Float = 100f,
        @DrawableRes @RawRes placeholder: Int = R.mipmap.img_error_holder_circle,
        asBitmap: Boolean? = true
    ) {
        if (isContextDead(context) || isViewContextDead(view)) return

        // Worked example at density 3 with the default 100f: sizePx is 300, the server is asked
        // for width 240 (80%), and the 300x300 decode is cut to a circle.
        val sizePx = SizeUtils.dp2px(size)
        val loadUrl = buildResizeUrl(
            url,
            resizeW = (sizePx * 0.8f).toInt()
        ) ?: url

        // CircleCrop is set as the transformation on these options. Because loadInto applies
        // requestOptions late, it replaces any transformation set earlier in the chain.
        val requestOptions = RequestOptions()
            .transform(CircleCrop())
            .override(sizePx)

        loadInto(
            view = view,
            url = loadUrl,
            placeholder = placeholder,
            error = placeholder,
            fallback = placeholder,
            asBitmap = asBitmap == true,
            overrideW = sizePx,
            overrideH = null,
            transform = null,
            requestOptions = requestOptions,
            diskKey = loadUrl,
            thumbnailScale = null,
            dontAnimate = true
        )
    }

    fun loadCircleImage120x120(
        context: Context?,
        url: String?,
        view: ImageView,
        @DrawableRes holder: Int? = 0,
        asBitmap: Boolean? = true
    ) {
        if (isContextDead(context) || isViewContextDead(view)) return

        val loadUrl = buildResizeUrl(url, resizeW = 120) ?: url
        // A holder of 0 (the default) becomes the circle error holder. Any other id goes through
        // value, and a null holder is passed to value as well.
        val real = holder?.let { if (it == 0) R.mipmap.img_error_holder_circle else value(it) } ?: value(holder)

        // bitmapTransform builds options whose only transformation is CircleCrop. With overrideW
        // 120, the image is decoded as a 120x120 square before the crop.
        val requestOptions = RequestOptions.bitmapTransform(CircleCrop())

        loadInto(
            view = view,
            url = loadUrl,
            placeholder = real,
            error = real,
            fallback = real,
            asBitmap = asBitmap == true,
            overrideW = 120,
            overrideH = null,
            transform = null,
            requestOptions = requestOptions,
            diskKey = loadUrl,
            thumbnailScale = null,
            dontAnimate = true
        )
    }

    fun loadCircleImage164x164(context: Context?, url: String?, view: ImageView, asBitmap: Boolean? = true) {
        if (isContextDead(context) || isViewContextDead(view)) return

        // Fixed 164 px circle with the themed circle error holder in every holder state.
        val loadUrl = buildResizeUrl(url, resizeW = 164) ?: url
        val requestOptions = RequestOptions.bitmapTransform(CircleCrop())

        loadInto(
            view = view,
            url = loadUrl,
            placeholder = R.mipmap.img_error_holder_circle,
            error = R.mipmap.img_error_holder_circle,
            fallback = R.mipmap.img_error_holder_circle,
            asBitmap = asBitmap == true,
            overrideW = 164,
            overrideH = null,
            transform = null,
            requestOptions = requestOptions,
            diskKey = loadUrl,
            thumbnailScale = null,
            dontAnimate = true
        )
    }

    fun loadImageWithHolder96x96(
        context: Context?,
        url: String?,
        view: ImageView,
        @DrawableRes holder: Int? = 0,
        asBitmap: Boolean? = true
    ) {
        if (isContextDead(context) || isViewContextDead(view)) return

        val loadUrl = buildResizeUrl(url, resizeW = 96) ?: url
        // A null holder becomes 0, which is then used for placeholder, error and fallback.
        val real = holder ?: 0

        loadInto(
            view = view,
            url = loadUrl,
            placeholder = real,
            error = real,
            fallback = real,
            asBitmap = asBitmap == true,
            overrideW = 96,
            overrideH = null,
            transform = null,
            requestOptions = null,
            diskKey = loadUrl,
            thumbnailScale = null,
            dontAnimate = true
        )
    }

    fun loadImage256x256(
        context: Context?,
        url: String?,
        view: ImageView,
        @DrawableRes holder: Int? = 0,
        asBitmap: Boolean? = true
    ) {
        if (isContextDead(context) || isViewContextDead(view)) return

        val loadUrl = buildResizeUrl(url, resizeW = 256) ?: url
        // value(holder) gives the id used for all three holder states. The server width and the
        // decode edge are both 256.
        val real = value(holder)

        loadInto(
            view = view,
            url = loadUrl,
            placeholder = real,
            error = real,
            fallback = real,
            asBitmap = asBitmap == true,
            overrideW = 256,
            overrideH = null,
            transform = null,
            requestOptions = null,
            diskKey = loadUrl,
            thumbnailScale = null,
            dontAnimate = true
        )
    }

    fun loadImage164x164(context: Context?, url: String?, view: ImageView, @DrawableRes holder: Int? = 0, asBitmap: Boolean? = true) {
        if (isContextDead(context) || isViewContextDead(view)) return

        val loadUrl = buildResizeUrl(url, resizeW = 164) ?: url
        // Same flow as loadImage256x256, at 164 px.
        val real = value(holder)

        loadInto(
            view = view,
            url = loadUrl,
            placeholder = real,
            error = real,
            fallback = real,
            asBitmap = asBitmap == true,
            overrideW = 164,
            overrideH = null,
            transform = null,
            requestOptions = null,
            diskKey = loadUrl,
            thumbnailScale = null,
            dontAnimate = true
        )
    }

    fun loadImage120x120(context: Context?, url: String?, view: ImageView, @DrawableRes holder: Int? = 0, asBitmap: Boolean? = true) {
        if (isContextDead(context) || isViewContextDead(view)) return

        val loadUrl = buildResizeUrl(url, resizeW = 120) ?: url
        // Same flow as loadImage256x256, at 120 px.
        val real = value(holder)

        loadInto(
            view = view,
            url = loadUrl,
            placeholder = real,
            error = real,
            fallback = real,
            asBitmap = asBitmap == true,
            overrideW = 120,
            overrideH = null,
            transform = null,
            requestOptions = null,
            diskKey = loadUrl,
            thumbnailScale = null,
            dontAnimate = true
        )
    }

    /**
     * 加载圆形 带默认图片
     *
     * @param url
     * @param view
     */
    fun loadCircleImage72x72(context: Context?, url: String?, view: ImageView, asBitmap: Boolean? = true) {
        // Checks the given context, then delegates to the view-only 72 px overload, which checks
        // the view's context again.
        if (isContextDead(context) || isViewContextDead(view)) return
        loadCircleImage72x72(url, view, asBitmap)
    }

    fun loadCircleImage96x96(context: Context?, url: String?, view: ImageView, asBitmap: Boolean? = true) {
        if (isContextDead(context) || isViewContextDead(view)) return

        // 96 px circle: server width 96, a 96x96 decode, then CircleCrop.
        val loadUrl = buildResizeUrl(url, resizeW = 96) ?: url
        val requestOptions = RequestOptions.bitmapTransform(CircleCrop())

        loadInto(
            view = view,
            url = loadUrl,
            placeholder = R.mipmap.img_error_holder_circle,
            error = R.mipmap.img_error_holder_circle,
            fallback = R.mipmap.img_error_holder_circle,
            asBitmap = asBitmap == true,
            overrideW = 96,
            overrideH = null,
            transform = null,
            requestOptions = requestOptions,
            diskKey = loadUrl,
            thumbnailScale = null,
            dontAnimate = true
        )
    }

    /**
     * 加载圆形 带默认图片
     *
     * @param url
     * @param view
     */
    fun loadCircleImage72x72(url: String?, view: ImageView, asBitmap: Boolean? = true) {
        if (isViewContextDead(view)) return

        // 72 px circle: server width 72, a 72x72 decode, then CircleCrop.
        val loadUrl = buildResizeUrl(url, resizeW = 72) ?: url
        val requestOptions = RequestOptions.bitmapTransform(CircleCrop())

        loadInto(
            view = view,
            url = loadUrl,
            placeholder = R.mipmap.img_error_holder_circle,
            error = R.mipmap.img_error_holder_circle,
            fallback = R.mipmap.img_error_holder_circle,
            asBitmap = asBitmap == true,
            overrideW = 72,
            overrideH = null,
            transform = null,
            requestOptions = requestOptions,
            diskKey = loadUrl,
            thumbnailScale = null,
            dontAnimate = true
        )
    }

    /**
     * 加载圆角图片
     *
     * @param url
     * @param radius dp
     * @param view
     */
    fun loadRoundImage(url: String?, radius: Int, view: ImageView, asBitmap: Boolean? = true) {
        if (isViewContextDead(view)) return
        val resolved = ImageLoader.replaceOssUrl(url)

        // CenterCrop runs before RoundedCorners, so the corners are cut from the already-filled
        // frame. Radius is given in dp and converted by DimensionUtils.dp2px.
        val requestOptions = RequestOptions.bitmapTransform(
            MultiTransformation(CenterCrop(), RoundedCorners(DimensionUtils.dp2px(radius)))
        )

        loadInto(
            view = view,
            url = resolved,
            placeholder = null,
            error = null,
            fallback = null,
            asBitmap = asBitmap == true,
            overrideW = null,
            overrideH = null,
            transform = null,
            requestOptions = requestOptions,
            diskKey = resolved,
            thumbnailScale = 0.65f,
            dontAnimate = true
        )
    }

    fun loadRoundImage(url: String?, radius: Int, view: ImageView, @DrawableRes holder: Int, asBitmap: Boolean? = true) {
        if (isViewContextDead(view)) return
        val resolved = ImageLoader.replaceOssUrl(url)

        // Same as the overload above, but holder fills placeholder, error and fallback.
        val requestOptions = RequestOptions.bitmapTransform(
            MultiTransformation(CenterCrop(), RoundedCorners(DimensionUtils.dp2px(radius)))
        )

        loadInto(
            view = view,
            url = resolved,
            placeholder = holder,
            error = holder,
            fallback = holder,
            asBitmap = asBitmap == true,
            overrideW = null,
            overrideH = null,
            transform = null,
            requestOptions = requestOptions,
            diskKey = resolved,
            thumbnailScale = 0.65f,
            dontAnimate = true
        )
    }

    fun loadRoundImage(
        context: Context,
        url: String?,
        radius: Int,
        view: ImageView,
        size: Float = 0f,
        height: Float = 0f,
        @DrawableRes @RawRes placeholder: Int = R.drawable.moudule_chart_room_load_image_placeholder,
        asBitmap: Boolean? = true
    ) {
        if (isContextDead(context) || isViewContextDead(view)) return

        // A size or height that is not positive leaves that dimension unset. Example at density 3
        // with size 100f and height 0f: widthPx is 300, the URL gets resize,w_240, and loadInto
        // receives only overrideW, which gives a 300x300 decode.
        val widthPx = if (size > 0) SizeUtils.dp2px(size) else null
        val heightPx = if (height > 0) SizeUtils.dp2px(height) else null

        val loadUrl = buildResizeUrl(
            url,
            resizeW = widthPx?.let { (it * 0.8f).toInt() },
            resizeH = heightPx?.let { (it * 0.8f).toInt() }
        ) ?: url

        val requestOptions = RequestOptions.bitmapTransform(
            MultiTransformation(CenterCrop(), RoundedCorners(DimensionUtils.dp2px(radius)))
        )

        loadInto(
            view = view,
            url = loadUrl,
            placeholder = placeholder,
            error = placeholder,
            fallback = placeholder,
            asBitmap = asBitmap == true,
            overrideW = widthPx,
            overrideH = heightPx,
            transform = null,
            requestOptions = requestOptions,
            diskKey = loadUrl,
            thumbnailScale = null,
            dontAnimate = true
        )
    }

    fun loadRoundImage(context: Context, resId: Int, radius: Int, view: ImageView, asBitmap: Boolean? = true) {
        if (isContextDead(context) || isViewContextDead(view)) return

        val requestOptions = RequestOptions.bitmapTransform(
            MultiTransformation(CenterCrop(), RoundedCorners(DimensionUtils.dp2px(radius)))
        )

        // Passes the resource id as a string through loadInto with the round-corner options. There
        // is no disk key, so the cache strategy is chosen from that string.
        loadInto(
            view = view,
            url = resId.toString(),
            placeholder = null,
            error = null,
            fallback = null,
            asBitmap = asBitmap == true,
            overrideW = null,
            overrideH = null,
            transform = null,
            requestOptions = requestOptions,
            diskKey = null,
            thumbnailScale = null,
            dontAnimate = true
        )

        // Then starts a request whose model is the Int resource id itself, with the same options,
        // into the same view.
        val rm = Glide.with(view)
        val request = if (asBitmap == true) {
            rm.asBitmap().load(resId)
        } else {
            rm.load(resId)
        }
        request.apply(requestOptions).into(view)
    }

    fun loadRoundImageAddHolder256x256(
        context: Context?,
        url: String?,
        radius: Int,
        view: ImageView,
        @DrawableRes holder: Int,
        asBitmap: Boolean? = true
    ) {
        if (isContextDead(context) || isViewContextDead(view)) return

        // Server width is 256, but there is no decode override, so the decode size follows the
        // view.
        val loadUrl = buildResizeUrl(url, resizeW = 256) ?: url

        val requestOptions = RequestOptions.bitmapTransform(
            MultiTransformation(CenterCrop(), RoundedCorners(DimensionUtils.dp2px(radius)))
        )

        loadInto(
            view = view,
            url = loadUrl,
            placeholder = holder,
            error = holder,
            fallback = holder,
            asBitmap = asBitmap == true,
            overrideW = null,
            overrideH = null,
            transform = null,
            requestOptions = requestOptions,
            diskKey = loadUrl,
            thumbnailScale = null,
            dontAnimate = true
        )
    }

    fun loadImageWithHolder180xRatioH(url: String?, view: ImageView, @DrawableRes holder: Int? = 0, asBitmap: Boolean? = true) {
        if (isViewContextDead(view)) return

        // Only the height is fixed. The server gets resize,h_180 and loadInto receives overrideH
        // 180, leaving the width at SIZE_ORIGINAL. A null holder becomes 0.
        val loadUrl = buildResizeUrl(url, resizeH = 180) ?: url
        val real = holder ?: 0

        loadInto(
            view = view,
            url = loadUrl,
            placeholder = real,
            error = real,
            fallback = real,
            asBitmap = asBitmap == true,
            overrideW = null,
            overrideH = 180,
            transform = null,
            requestOptions = null,
            diskKey = loadUrl,
            thumbnailScale = null,
            dontAnimate = true
        )
    }

    fun loadImageWithHolder360xRatioH(context: Context, url: String?, view: ImageView, @DrawableRes holder: Int? = 0, asBitmap: Boolean? = true) {
        if (isContextDead(context) || isViewContextDead(view)) return

        // Same as the 180 px variant at height 360, and it also checks the given context.
        val loadUrl = buildResizeUrl(url, resizeH = 360) ?: url
        val real = holder ?: 0

        loadInto(
            view = view,
            url = loadUrl,
            placeholder = real,
            error = real,
            fallback = real,
            asBitmap = asBitmap == true,
            overrideW = null,
            overrideH = 360,
            transform = null,
            requestOptions = null,
            diskKey = loadUrl,
            thumbnailScale = null,
            dontAnimate = true
        )
    }


    fun loadRoomBackground(url: String?, view: ImageView, @DrawableRes holder: Int) {
        if (isViewContextDead(view)) return
        val resolvedUrl = ImageLoader.replaceOssUrl(url)
        // Uses screen pixels, not the view size. coerceAtLeast(1) keeps both override edges
        // positive.
        val width = view.resources.displayMetrics.widthPixels.coerceAtLeast(1)
        val height = view.resources.displayMetrics.heightPixels.coerceAtLeast(1)
        // Only the longer edge, capped at MAX_ROOM_BACKGROUND_EDGE_PX, goes into the URL. The full
        // width and height go to override.
        val resizedUrl = buildRoomBackgroundResizeUrl(
            resolvedUrl,
            edgePx = maxOf(width, height).coerceAtMost(MAX_ROOM_BACKGROUND_EDGE_PX)
        )
        // CENTER_OUTSIDE keeps the decoded bitmap at least as large as the target on both axes,
        // and centerCrop then trims the overflow, so the background fills the view without empty
        // bands.
        val requestOptions = RequestOptions()
            .downsample(DownsampleStrategy.CENTER_OUTSIDE)
            .centerCrop()

        // asBitmap is false, so an animated background keeps its drawable type.
        loadInto(
            view = view,
            url = resizedUrl,
            placeholder = holder,
            error = holder,
            fallback = holder,
            asBitmap = false,
            overrideW = width,
            overrideH = height,
            transform = null,
            requestOptions = requestOptions,
            diskKey = resizedUrl,
            thumbnailScale = null,
            dontAnimate = true
        )
    }

    fun loadRoomFrostedBackground(url: String?, view: ImageView, @DrawableRes holder: Int) {
        if (isViewContextDead(view)) return
        // The filter is set before the load starts, so both the current image and the loaded one
        // appear at reduced saturation.
        view.colorFilter = roomFrostedColorFilter
        val resolvedUrl = ImageLoader.replaceOssUrl(url)
        // A blank URL loads the themed holder's resource id as the model instead, so the holder
        // gets the same blur. Any other URL is resized on the server to width 320, to match the
        // 320x320 decode.
        val resizedUrl = if (resolvedUrl.isBlank()) holderRes(holder) else buildRoomBackgroundResizeUrl(resolvedUrl, edgePx = 320)

        // Bypasses loadInto. The disk strategy is fixed to AUTOMATIC, the image is downsampled to
        // fit inside 320x320, and BlurTransformation(24, 2) blurs at radius 24 after scaling down
        // by a sampling factor of 2.
        Glide.with(view)
            .asBitmap()
            .load(resizedUrl)
            .apply(GlideOptionsHelper.safeBitmapOpts())
            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
            .downsample(DownsampleStrategy.CENTER_INSIDE)
            .transform(BlurTransformation(24, 2))
            .override(320, 320)
            .dontAnimate()
            .into(view)
    }

    fun loadCircleImage(url: String?, view: ImageView, asBitmap: Boolean? = true) {
        if (isViewContextDead(view)) return

        // Server width 120 with no decode override. The themed circle error holder fills all three
        // holder states.
        val loadUrl = buildResizeUrl(url, resizeW = 120) ?: url
        val requestOptions = RequestOptions.bitmapTransform(CircleCrop())

        loadInto(
            view = view,
            url = loadUrl,
            placeholder = R.mipmap.img_error_holder_circle,
            error = R.mipmap.img_error_holder_circle,
            fallback = R.mipmap.img_error_holder_circle,
            asBitmap = asBitmap == true,
            overrideW = null,
            overrideH = null,
            transform = null,
            requestOptions = requestOptions,
            diskKey = loadUrl,
            thumbnailScale = null,
            dontAnimate = true
        )
    }

    fun loadAvatar(
        view: ImageView,
        url: String?,
        isDynamicAvatar: Boolean?,
        @DrawableRes placeholderRes: Int = R.mipmap.img_error_holder_circle,
        @DrawableRes errorRes: Int = placeholderRes,
        @DrawableRes fallbackRes: Int = placeholderRes
    ) {
        // Entry point for avatars. Clearing both tags first makes every pending callback or retry
        // of an earlier avatar request on this view fail its token check.
        if (isViewContextDead(view)) return
        clearAvatarRequestState(view)

        val resolvedUrl = ImageLoader.replaceOssUrl(url)
        // A blank URL cancels any Glide request on the view, restores normal circular rendering
        // and shows the themed fallback at once.
        if (resolvedUrl.isBlank()) {
            Glide.with(view).clear(view)
            prepareAvatarView(view, keepAnimatedDrawable = false)
            view.setImageResource(holderRes(fallbackRes))
            return
        }

        // Null or false means a static avatar. The circular transformation is restored, and the
        // image is decoded as a Bitmap through loadInto with a 0.65 thumbnail.
        if (isDynamicAvatar != true) {
            prepareAvatarView(view, keepAnimatedDrawable = false)
            loadInto(
                view = view,
                url = resolvedUrl,
                placeholder = placeholderRes,
                error = errorRes,
                fallback = fallbackRes,
                asBitmap = true,
                overrideW = null,
                overrideH = null,
                transform = null,
                requestOptions = null,
                diskKey = resolvedUrl,
                thumbnailScale = 0.65f,
                dontAnimate = true
            )
            return
        }

        // Dynamic avatars turn off CircleImageView's circular transformation and clip to an oval
        // outline instead. The download then starts at retry attempt 0.
        prepareAvatarView(view, keepAnimatedDrawable = true)
        loadAnimatedAvatarByContent(view, resolvedUrl, errorRes, 0)
    }

    fun loadImageWithHolder96x96(url: String?, view: ImageView, @DrawableRes holder: Int, asBitmap: Boolean? = true) {
        if (isViewContextDead(view)) return

        // Same as the context overload of the 96 px holder loader, with a non-null holder and no
        // context check.
        val loadUrl = buildResizeUrl(url, resizeW = 96) ?: url

        loadInto(
            view = view,
            url = loadUrl,
            placeholder = holder,
            error = holder,
            fallback = holder,
            asBitmap = asBitmap == true,
            overrideW = 96,
            overrideH = null,
            transform = null,
            requestOptions = null,
            diskKey = loadUrl,
            thumbnailScale = null,
            dontAnimate = true
        )
    }

    fun loadBitmap(context: Context, url: String?, callBack: CustomTarget<Bitmap>) {
        if (isContextDead(context)) return
        // Returns without ever calling callBack when the context is dead or the URL is null or
        // blank. Callers must not wait for a result in those cases.
        if (url.isNullOrBlank()) return

        // The server resize width is Image_SZIE_100. No decode override is set, so the size comes
        // from what the CustomTarget requests.
        val loadUrl = buildResizeUrl(url, resizeW = Image_SZIE_100) ?: url

        Glide.with(context)
            .asBitmap()
            .load(loadUrl)
            .apply(GlideOptionsHelper.safeBitmapOpts())
            .diskCacheStrategy(ImageLoader.getDiskCacheStrategy(loadUrl))
            .into(callBack)
    }

    fun loadImageWithWebTransformation(url: String, imageView: ImageView) {
        if (isViewContextDead(imageView)) return
        val loadUrl = ImageLoader.replaceOssUrl(url)
        // A blank resolved URL returns early. optionalTransform applies CenterInside to bitmaps,
        // and the WebpDrawable variant applies it to each frame of an animated WebP. Resource
        // types without a matching transformation load untransformed.
        if (loadUrl.isNullOrBlank()) return

        Glide.with(imageView)
            .load(loadUrl)
            .apply(GlideOptionsHelper.safeBitmapOpts())
            .diskCacheStrategy(ImageLoader.getDiskCacheStrategy(loadUrl))
            .skipMemoryCache(false)
            .optionalTransform(CenterInside())
            .optionalTransform(WebpDrawable::class.java, WebpDrawableTransformation(CenterInside()))
            .dontAnimate()
            .into(imageView)
    }

    fun loadGifDrawable(context: Context, url: String?, imageView: ImageView, callBack: RequestListener<GifDrawable>) {
        if (isContextDead(context) || isViewContextDead(imageView)) return

        // A URL ending in .gif skips the server resize. The decode is a square of 106 dp, and
        // asGif forces GIF decoding, so a source that is not a GIF reaches callBack's
        // onLoadFailed.
        val loadUrl = buildResizeUrl(url, resizeW = Image_SZIE_100) ?: url

        Glide.with(imageView)
            .asGif()
            .load(loadUrl)
            .apply(GlideOptionsHelper.safeBitmapOpts())
            .diskCacheStrategy(ImageLoader.getDiskCacheStrategy(loadUrl ?: ""))
            .override(SizeUtils.dp2px(106f))
            .listener(callBack)
            .into(imageView)
    }

    /** 加载 gif 到 imageView，结果回调给 callBack：成功为 GifDrawable，失败为 null */
    fun loadGifDrawable(context: Context, url: String?, imageView: ImageView, callBack: (GifDrawable?) -> Unit) {
        // Adapts the lambda to a RequestListener. Both methods return false, so Glide still sets
        // the GIF or the error state on imageView after callBack runs.
        loadGifDrawable(context, url, imageView, object : RequestListener<GifDrawable> {
            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<GifDrawable>?,
                isFirstResource: Boolean
            ): Boolean {
                callBack(null)
                return false
            }

            override fun onResourceReady(
                resource: GifDrawable,
                model: Any?,
                target: Target<GifDrawable>?,
                dataSource: DataSource?,
                isFirstResource: Boolean
            ): Boolean {
                callBack(resource)
                return false
            }
        })
    }

    fun loadDrawable(context: Context, url: String?, callBack: CustomTarget<Drawable>, size: Int? = Image_SZIE_100) {
        // A dead context returns without calling callBack. Passing size as null skips the server
        // resize, because buildResizeUrl returns the URL unchanged when both sizes are null.
        if (isContextDead(context)) return

        val loadUrl = buildResizeUrl(url, resizeW = size) ?: url
        val request = Glide.with(context).load(loadUrl)

        request.apply(GlideOptionsHelper.safeBitmapOpts())
            .diskCacheStrategy(ImageLoader.getDiskCacheStrategy(loadUrl ?: ""))
            .optionalTransform(CenterInside())
            .optionalTransform(WebpDrawable::class.java, WebpDrawableTransformation(CenterInside()))
            .into(callBack)
    }

    /** 加载 url 为 Drawable，结果回调给 callBack：成功为 Drawable，失败为 null */
    fun loadDrawable(context: Context, url: String?, callBack: (Drawable?) -> Unit) {
        // Reports a ready resource, or null on failure, once each. onLoadCleared does nothing, so
        // the caller is not told when Glide clears the resource.
        loadDrawable(context, url, object : CustomTarget<Drawable>() {
            override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                callBack(resource)
            }

            override fun onLoadFailed(errorDrawable: Drawable?) {
                callBack(null)
            }

            override fun onLoadCleared(placeholder: Drawable?) {}
        })
    }

    fun loadDrawable(context: Context, url: String?, imageView: ImageView) {
        if (isContextDead(context) || isViewContextDead(imageView)) return
        // Same request as the CustomTarget overload, with the fixed Image_SZIE_100 width, loaded
        // straight into imageView.
        val size = Image_SZIE_100

        val loadUrl = buildResizeUrl(url, resizeW = size) ?: url

        Glide.with(imageView)
            .load(loadUrl)
            .apply(GlideOptionsHelper.safeBitmapOpts())
            .diskCacheStrategy(ImageLoader.getDiskCacheStrategy(loadUrl ?: ""))
            .optionalTransform(CenterInside())
            .optionalTransform(WebpDrawable::class.java, WebpDrawableTransformation(CenterInside()))
            .into(imageView)
    }

    fun playWebpAni(giftId: String?, fileType: String, animView: ImageView? = null): File? {
        // Looks up a string in MmkvHelper with giftId as the key (an empty key when null) and
        // resolves it through replaceOssUrl. The local file name is MD5Utils.enCode of that URL
        // plus fileType, inside TUIConfig.getGiftMp4Dir().
        val id = MmkvHelper.getString(giftId ?: "")
        val thumb = ImageLoader.replaceOssUrl(id)

        val localFilePath = MD5Utils.enCode(thumb)
        val file = File(TUIConfig.getGiftMp4Dir() + localFilePath + fileType)

        // Shows the file only if it is already on disk; nothing is downloaded here. animView may
        // be null, to only look up the file.
        if (animView != null && file.exists()) {
            Glide.with(animView)
                .load(file)
                .thumbnail(0.35f)
                .into(animView)
        }

        // Returns null when the file is absent, and the file itself otherwise.
        if (!file.exists()) return null
        return file
    }

    /**
     * Appends an image_process resize parameter for the given width and/or height. Null or blank
     * resolved URLs, URLs ending in .gif (any case) and calls with neither size come back as
     * resolved. Example: resizeW 120 with resizeH 90 appends image_process=resize,w_120,h_90.
     * appendQueryParameter percent-encodes each comma as %2C, and the final replace turns them
     * back into commas.
     */
    private fun buildResizeUrl(
        url: String?,
        resizeW: Int? = null,
        resizeH: Int? = null
    ): String? {
        val resolved = ImageLoader.replaceOssUrl(url)
        if (resolved.isNullOrBlank()) return resolved
        if (resolved.endsWith(".gif", ignoreCase = true)) return resolved
        if (resizeW == null && resizeH == null) return resolved

        val processValue = when {
            resizeW != null && resizeH != null -> "resize,w_$resizeW,h_$resizeH"
            resizeW != null -> "resize,w_$resizeW"
            else -> "resize,h_$resizeH"
        }

        return Uri.parse(resolved)
            .buildUpon()
            .appendQueryParameter("image_process", processValue)
            .build()
            .toString()
            .replace("%2C", ",")
    }

    /**
     * Downloads the avatar as a file, then reads its bytes to choose animated or static display.
     * The Glide request on the view is cleared and the token tag is set before the download, and
     * each callback checks that tag first. A new call or clearAvatarRequestState therefore
     * discards these results.
     */
    internal fun loadAnimatedAvatarByContent(
        view: ImageView,
        url: String?,
        @DrawableRes errorRes: Int,
        retryAttempt: Int = 0
    ) {
        val holder = holderRes(errorRes)
        val requestToken = AvatarContentRequest(url)

        Glide.with(view).clear(view)
        view.setTag(R.id.tag_avatar_apng_request, requestToken)
        // DiskCacheStrategy.DATA keeps the downloaded bytes, so a later load of the same URL can
        // come from disk. The 15 s timeout bounds the network part.
        Glide.with(view)
            .asFile()
            .load(url)
            .apply(RequestOptions.timeoutOf(AVATAR_NETWORK_TIMEOUT_MS))
            .diskCacheStrategy(DiskCacheStrategy.DATA)
            .into(object : CustomTarget<File>() {

                override fun onResourceReady(resource: File, transition: Transition<in File>?) {
                    if (isViewContextDead(view) || view.getTag(R.id.tag_avatar_apng_request) != requestToken) return
                    // APNG files, meaning an animation-control chunk with more than one frame, go
                    // to the drawable path. Every other file is shown as a static center-cropped
                    // bitmap.
                    if (resource.isApngFile()) {
                        loadDrawableAvatarFromFile(view, resource, errorRes, requestToken)
                    } else {
                        loadStaticAvatarFromFile(view, resource, errorRes, requestToken)
                    }
                }

                override fun onLoadFailed(errorDrawable: Drawable?) {
                    if (isViewContextDead(view) || view.getTag(R.id.tag_avatar_apng_request) != requestToken) return

                    // A remote URL on attempt 0 schedules one reload after 1000 ms, with the
                    // attempt count raised. When no retry is scheduled, the tags are cleared,
                    // circular rendering is restored and the themed error holder is shown.
                    if (!scheduleRemoteAvatarRetry(view, R.id.tag_avatar_apng_request, requestToken, url, retryAttempt) {
                            loadAnimatedAvatarByContent(view, url, errorRes, retryAttempt + 1)
                        }
                    ) {
                        clearAvatarRequestState(view)
                        view.scaleType = ImageView.ScaleType.CENTER_CROP
                        if (view is CircleImageView) {
                            view.setDisableCircularTransformation(false)
                            view.clipToOutline = false
                        }
                        view.setImageResource(holder)
                    }
                }

                // If this request is still current when its target is cleared, the tags are
                // released. Any retry scheduled for this token is then dropped.
                override fun onLoadCleared(placeholder: Drawable?) {
                    if (isViewContextDead(view) || view.getTag(R.id.tag_avatar_apng_request) != requestToken) return
                    clearAvatarRequestState(view)
                }
            })
    }

    internal fun loadDrawableAvatarFromFile(
        view: ImageView,
        file: File,
        @DrawableRes errorRes: Int,
        requestToken: Any
    ) {
        // The work is posted, so the token is checked again in case another avatar request started
        // in between. Passing the check clears the tags, so the Glide request bound to the view is
        // what later loads replace.
        view.post {
            if (isViewContextDead(view) || view.getTag(R.id.tag_avatar_apng_request) != requestToken) return@post

            clearAvatarRequestState(view)
            // Loaded as a Drawable so the result can be an animated drawable type. The override
            // keeps the decode at an Image_SZIE_100 square.
            Glide.with(view)
                .load(file)
                .apply(GlideOptionsHelper.safeBitmapOpts())
                .error(holderRes(errorRes))
                .override(Image_SZIE_100)
                .listener(
                    object : RequestListener<Drawable> {

                        override fun onResourceReady(
                            resource: Drawable,
                            model: Any?,
                            target: Target<Drawable>?,
                            dataSource: DataSource?,
                            isFirstResource: Boolean
                        ): Boolean {
                            if (isViewContextDead(view)) {
                                return true
                            }

                            // For APNG and WebP drawables the listener sets the drawable and scale
                            // type and starts playback itself, then returns true, which stops
                            // Glide from setting the resource. Any other type returns false, and
                            // Glide shows it normally. A dead context also returns true, so
                            // nothing is set.
                            when (resource) {
                                is APNGDrawable -> {
                                    // Attaches the frame-duration listener before playback starts.
                                    normalizeApngAvatarFrameDuration(resource)
                                    view.setImageDrawable(resource)
                                    view.scaleType = ImageView.ScaleType.CENTER_CROP
                                    resource.start()
                                }

                                is WebpDrawable -> {
                                    view.setImageDrawable(resource)
                                    view.scaleType = ImageView.ScaleType.CENTER_CROP
                                    resource.start()
                                }

                                else -> return false
                            }

                            return true
                        }

                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: Target<Drawable>?,
                            isFirstResource: Boolean
                        ): Boolean {
                            // Restores circular rendering, then returns false so Glide still shows
                            // the themed error drawable.
                            if (isViewContextDead(view)) return false

                            clearAvatarRequestState(view)
                            view.scaleType = ImageView.ScaleType.CENTER_CROP
                            if (view is CircleImageView) {
                                view.setDisableCircularTransformation(false)
                                view.clipToOutline = false
                            }
                            return false
                        }
                    }
                )
                .into(view)
        }
    }

    internal fun loadStaticAvatarFromFile(
        view: ImageView,
        file: File,
        @DrawableRes errorRes: Int,
        requestToken: Any? = null
    ) {
        view.post {
            if (isViewContextDead(view)) return@post
            // A null requestToken means no tag check and no tag clearing. This serves callers
            // outside the content-sniffing flow.
            if (requestToken != null && view.getTag(R.id.tag_avatar_apng_request) != requestToken) return@post
            if (requestToken != null) clearAvatarRequestState(view)

            // Decodes a single center-cropped Bitmap at an Image_SZIE_100 square, with the themed
            // error holder on failure.
            Glide.with(view)
                .asBitmap()
                .load(file)
                .apply(GlideOptionsHelper.safeBitmapOpts())
                .transform(CenterCrop())
                .error(holderRes(errorRes))
                .override(Image_SZIE_100)
                .into(view)
        }
    }

    internal fun loadStaticGifAvatar(
        view: ImageView,
        url: String?,
        @DrawableRes placeholderRes: Int,
        @DrawableRes errorRes: Int,
        @DrawableRes fallbackRes: Int,
        retryAttempt: Int = 0
    ) {
        // Shows only the first frame of a GIF avatar, as a static square crop. The holder ids are
        // themed once here, for use in both the target and the request.
        val placeholderHolder = holderRes(placeholderRes)
        val errorHolder = holderRes(errorRes)
        val fallbackHolder = holderRes(fallbackRes)
        // A fresh Any compares by identity, so only this exact call matches the tag. A retry sets
        // its own new token.
        val requestToken = Any()
        val rm = Glide.with(view)
        view.setTag(R.id.tag_avatar_static_animated_request, requestToken)

        val target = object : CustomTarget<GifDrawable>() {

            // Sets the placeholder by hand, because a CustomTarget does not draw into the view.
            override fun onLoadStarted(placeholder: Drawable?) {
                if (view.getTag(R.id.tag_avatar_static_animated_request) != requestToken) return
                view.setImageResource(placeholderHolder)
            }

            override fun onResourceReady(resource: GifDrawable, transition: Transition<in GifDrawable>?) {
                if (isViewContextDead(view) || view.getTag(R.id.tag_avatar_static_animated_request) != requestToken) return
                val firstFrame = resource.firstFrame
                // A missing first frame shows the themed error holder instead.
                if (firstFrame == null) {
                    view.setImageResource(errorHolder)
                    return
                }
                view.setImageBitmap(copyCenterCroppedAvatar(firstFrame))
                // The copied frame no longer depends on the decoded GIF, so the request can be released
                view.post { rm.clear(this) }
            }

            override fun onLoadFailed(errorDrawable: Drawable?) {
                if (isViewContextDead(view) || view.getTag(R.id.tag_avatar_static_animated_request) != requestToken) return
                val retried = scheduleRemoteAvatarRetry(
                    view, R.id.tag_avatar_static_animated_request, requestToken, url, retryAttempt
                ) {
                    loadStaticGifAvatar(view, url, placeholderRes, errorRes, fallbackRes, retryAttempt + 1)
                }
                // When a retry was scheduled, the placeholder stays. Otherwise Glide's error
                // drawable is shown if it has one, else the themed error holder.
                if (!retried) {
                    if (errorDrawable != null) view.setImageDrawable(errorDrawable) else view.setImageResource(errorHolder)
                }
            }

            // Left empty, so the view keeps the copied bitmap when the posted clear releases the
            // request.
            override fun onLoadCleared(placeholder: Drawable?) {}
        }

        // Forces GIF decoding with a 15 s timeout on top of the shared options, caches the
        // original bytes on disk, and decodes an Image_SZIE_100 square.
        rm.asGif()
            .load(url)
            .apply(GlideOptionsHelper.safeBitmapOpts().timeout(AVATAR_NETWORK_TIMEOUT_MS))
            .diskCacheStrategy(DiskCacheStrategy.DATA)
            .placeholder(placeholderHolder)
            .error(errorHolder)
            .fallback(fallbackHolder)
            .override(Image_SZIE_100)
            .into(target)
    }

    internal fun loadStaticWebpAvatar(
        view: ImageView,
        url: String?,
        @DrawableRes placeholderRes: Int,
        @DrawableRes errorRes: Int,
        @DrawableRes fallbackRes: Int,
        retryAttempt: Int = 0
    ) {
        // Loads a static WebP avatar straight into the view as a center-cropped Bitmap. The
        // listener only acts on failure, to schedule a retry.
        val placeholderHolder = holderRes(placeholderRes)
        val errorHolder = holderRes(errorRes)
        val fallbackHolder = holderRes(fallbackRes)
        val requestToken = Any()
        // The token is a fresh Any stored in the same tag as the GIF path, so a later
        // static-animated request supersedes this one.
        view.setTag(R.id.tag_avatar_static_animated_request, requestToken)

        Glide.with(view)
            .asBitmap()
            .load(url)
            .apply(GlideOptionsHelper.safeBitmapOpts().timeout(AVATAR_NETWORK_TIMEOUT_MS))
            .transform(CenterCrop())
            .diskCacheStrategy(DiskCacheStrategy.DATA)
            .placeholder(placeholderHolder)
            .error(errorHolder)
            .fallback(fallbackHolder)
            .override(Image_SZIE_100)
            .listener(
                object : RequestListener<Bitmap> {

                    // Returning false lets Glide set the bitmap on the view.
                    override fun onResourceReady(
                        resource: Bitmap,
                        model: Any?,
                        target: Target<Bitmap>?,
                        dataSource: DataSource?,
                        isFirstResource: Boolean
                    ): Boolean = false

                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Bitmap>?,
                        isFirstResource: Boolean
                    ): Boolean {
                        if (isViewContextDead(view) || view.getTag(R.id.tag_avatar_static_animated_request) != requestToken) return false
                        // A scheduled retry keeps the placeholder instead of showing the error image
                        return scheduleRemoteAvatarRetry(
                            view, R.id.tag_avatar_static_animated_request, requestToken, url, retryAttempt
                        ) {
                            loadStaticWebpAvatar(view, url, placeholderRes, errorRes, fallbackRes, retryAttempt + 1)
                        }
                    }
                }
            )
            .into(view)
    }

    internal fun loadStaticWebpFirstFrame(
        view: ImageView,
        url: String?,
        @DrawableRes placeholderRes: Int,
        @DrawableRes errorRes: Int,
        @DrawableRes fallbackRes: Int,
        retryAttempt: Int
    ) {
        // Decodes the URL as a WebpDrawable and shows a square crop of its first frame. It uses
        // the same token, placeholder, retry and release steps as loadStaticGifAvatar.
        val placeholderHolder = holderRes(placeholderRes)
        val errorHolder = holderRes(errorRes)
        val fallbackHolder = holderRes(fallbackRes)
        val requestToken = Any()
        val rm = Glide.with(view)
        view.setTag(R.id.tag_avatar_static_animated_request, requestToken)

        val target = object : CustomTarget<WebpDrawable>() {

            override fun onLoadStarted(placeholder: Drawable?) {
                if (view.getTag(R.id.tag_avatar_static_animated_request) != requestToken) return
                view.setImageResource(placeholderHolder)
            }

            override fun onResourceReady(resource: WebpDrawable, transition: Transition<in WebpDrawable>?) {
                if (isViewContextDead(view) || view.getTag(R.id.tag_avatar_static_animated_request) != requestToken) return
                val firstFrame = resource.firstFrame
                if (firstFrame == null) {
                    view.setImageResource(errorHolder)
                    return
                }
                view.setImageBitmap(copyCenterCroppedAvatar(firstFrame))
                // The copied frame no longer depends on the decoded WebP, so the request can be released
                view.post { rm.clear(this) }
            }

            override fun onLoadFailed(errorDrawable: Drawable?) {
                // On failure, a retry keeps the placeholder. Without a retry, Glide's error
                // drawable is shown if present, else the themed error holder.
                if (isViewContextDead(view) || view.getTag(R.id.tag_avatar_static_animated_request) != requestToken) return
                val retried = scheduleRemoteAvatarRetry(
                    view, R.id.tag_avatar_static_animated_request, requestToken, url, retryAttempt
                ) {
                    loadStaticWebpFirstFrame(view, url, placeholderRes, errorRes, fallbackRes, retryAttempt + 1)
                }
                if (!retried) {
                    if (errorDrawable != null) view.setImageDrawable(errorDrawable) else view.setImageResource(errorHolder)
                }
            }

            override fun onLoadCleared(placeholder: Drawable?) {}
        }

        // decodeTypeOf limits decoding to WebpDrawable, so a source that is not WebP ends in
        // onLoadFailed.
        rm.`as`(WebpDrawable::class.java)
            .apply(RequestOptions.decodeTypeOf(WebpDrawable::class.java))
            .load(url)
            .apply(GlideOptionsHelper.safeBitmapOpts().timeout(AVATAR_NETWORK_TIMEOUT_MS))
            .diskCacheStrategy(DiskCacheStrategy.DATA)
            .placeholder(placeholderHolder)
            .error(errorHolder)
            .fallback(fallbackHolder)
            .override(Image_SZIE_100)
            .into(target)
    }

    /** Copies the centered square of [source] into a new bitmap no larger than [Image_SZIE_100]. */
    internal fun copyCenterCroppedAvatar(source: Bitmap): Bitmap {
        // Example: a 300x200 source gives edge 200, left 50 and top 0. The middle 200x200 square
        // is scaled to min(200, Image_SZIE_100); with Image_SZIE_100 at 192 the result is 192x192.
        // A zero width or height throws IllegalArgumentException from require.
        val edge = minOf(source.width, source.height)
        require(edge > 0) { "Invalid avatar bitmap size: ${source.width}x${source.height}" }
        // coerceAtLeast(1) keeps the size positive even if Image_SZIE_100 rounds to 0. Taking the
        // minimum with edge stops small sources from being scaled up.
        val size = minOf(edge, Image_SZIE_100.coerceAtLeast(1))
        val result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
        val left = (source.width - edge) / 2
        val top = (source.height - edge) / 2
        // Anti-aliasing, bitmap filtering and dithering smooth the downscale from edge to size.
        Canvas(result).drawBitmap(
            source,
            Rect(left, top, left + edge, top + edge),
            Rect(0, 0, size, size),
            Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG or Paint.DITHER_FLAG)
        )
        return result
    }

    /** Round clip for animated avatars, which bypass CircleImageView's circular transformation. */
    private fun avatarOutlineProvider() = object : ViewOutlineProvider() {
        override fun getOutline(view: View, outline: Outline) {
            // The oval follows the view's current bounds each time the outline is computed.
            outline.setOval(0, 0, view.width, view.height)
        }
    }

    /**
     * With keepAnimatedDrawable true, CircleImageView's circular transformation is turned off and
     * the view clips to the oval outline instead. With false, the transformation is turned back on
     * and the clip is removed. Views that are not a CircleImageView only get CENTER_CROP.
     */
    private fun prepareAvatarView(view: ImageView, keepAnimatedDrawable: Boolean) {
        view.scaleType = ImageView.ScaleType.CENTER_CROP
        if (view is CircleImageView) {
            view.setDisableCircularTransformation(keepAnimatedDrawable)
            if (keepAnimatedDrawable) {
                view.outlineProvider = avatarOutlineProvider()
                view.clipToOutline = true
            } else {
                view.clipToOutline = false
            }
        }
    }

    internal fun normalizeApngAvatarFrameDuration(drawable: APNGDrawable) {
        // Registers a NormalizeApngAvatarFrameDuration on the drawable's frame decoder. Each call
        // adds one more listener.
        val decoder = drawable.frameSeqDecoder
        decoder.addRenderListener(NormalizeApngAvatarFrameDuration(decoder))
    }

    /**
     * Schedules retry after the delay for retryAttempt and reports whether it did. Only URLs
     * starting with http (any case, so https too) and attempts within AVATAR_RETRY_DELAYS_MS
     * qualify: attempt 0 waits 1000 ms, and attempt 1 returns false. The delayed block checks the
     * context and the tag again, so a view that has moved on to another avatar drops the retry.
     */
    internal fun scheduleRemoteAvatarRetry(
        view: ImageView,
        requestTagId: Int,
        requestToken: Any,
        url: String?,
        retryAttempt: Int,
        retry: () -> Unit
    ): Boolean {
        val isRemote = (url ?: "").startsWith("http", ignoreCase = true)
        if (!isRemote || retryAttempt !in AVATAR_RETRY_DELAYS_MS.indices) return false

        view.postDelayed(
            {
                if (isViewContextDead(view) || view.getTag(requestTagId) != requestToken) return@postDelayed
                retry()
            },
            AVATAR_RETRY_DELAYS_MS[retryAttempt]
        )
        return true
    }

    internal fun clearAvatarRequestState(view: ImageView) {
        // Setting both tags to null makes every token check fail, which cancels callbacks and
        // retries on both avatar paths for this view.
        view.setTag(R.id.tag_avatar_apng_request, null)
        view.setTag(R.id.tag_avatar_static_animated_request, null)
    }

    /**
     * Lets other code in the module run the APNG check on a file.
     */
    internal fun isApngFile(file: File): Boolean = file.isApngFile()

    /**
     * Reads the PNG signature, then walks chunks from the start of the file. It stops at the
     * animation-control chunk, at the first image-data or end chunk, or at MAX_APNG_HEADER_BYTES.
     * Any I/O error, including a file shorter than its chunks claim, yields false through
     * getOrDefault.
     */
    private fun File.isApngFile(): Boolean {
        return runCatching {
            DataInputStream(BufferedInputStream(FileInputStream(this))).use { input ->
                val header = ByteArray(8)
                input.readFully(header)
                val pngSignature = byteArrayOf(
                    0x89.toByte(),
                    0x50,
                    0x4E,
                    0x47,
                    0x0D,
                    0x0A,
                    0x1A,
                    0x0A
                )
                // A file that does not start with these eight bytes is not a PNG, so it returns
                // false.
                if (!header.contentEquals(pngSignature)) return@use false

                var bytesRead = pngSignature.size
                while (bytesRead < MAX_APNG_HEADER_BYTES) {
                    // Each chunk starts with a four-byte length and a four-byte type, which
                    // DataInputStream reads big-endian. That is why the type constants are
                    // compared as Ints.
                    val chunkLength = input.readInt()
                    val chunkType = input.readInt()
                    bytesRead += Int.SIZE_BYTES * 2

                    // Rejects negative lengths and chunks whose data plus 4-byte CRC would pass
                    // the scan limit. Example: after the signature and the first length and type,
                    // bytesRead is 16, so that chunk may hold at most 262144 − 16 − 4 = 262124
                    // bytes.
                    if (chunkLength < 0 || chunkLength > MAX_APNG_HEADER_BYTES - bytesRead - Int.SIZE_BYTES) {
                        return@use false
                    }
                    when (chunkType) {
                        PNG_ACTL -> {
                            // Reads the first Int of this chunk's data; the file counts as
                            // animated only when it is above 1. A chunk shorter than 8 bytes
                            // returns false.
                            if (chunkLength < Int.SIZE_BYTES * 2) return@use false
                            return@use input.readInt() > 1
                        }

                        // In APNG the control chunk comes before the image data. Reaching image
                        // data or the end chunk first therefore means the file is not animated.
                        PNG_IDAT, PNG_IEND -> return@use false
                    }

                    // Skips the chunk's data plus its 4-byte CRC. Example: a 13-byte header chunk
                    // skips 17 bytes, moving bytesRead from 16 to 33. skipBytes may skip less than
                    // asked, hence the loop, and a result of zero or less returns false.
                    var remaining = chunkLength + Int.SIZE_BYTES
                    while (remaining > 0) {
                        val skipped = input.skipBytes(remaining)
                        if (skipped <= 0) return@use false
                        remaining -= skipped
                        bytesRead += skipped
                    }
                }
                false
            }
        }.getOrDefault(false)
    }

    /**
     * Chunk type codes as big-endian Ints, compared with the second readInt of each chunk.
     */
    private const val PNG_ACTL = 0x6163544c
    private const val PNG_IDAT = 0x49444154
    private const val PNG_IEND = 0x49454e44
    /**
     * Scan limit of 256 KiB (262144 bytes), so only a file's leading chunks are read.
     */
    private const val MAX_APNG_HEADER_BYTES = 256 * 1024

    private fun Context.findActivity(): Activity? {
        var c = this
        // Unwraps ContextWrapper layers until an Activity is found. The loop stops if a wrapper's
        // baseContext is itself, and any context with no Activity behind it ends as null.
        while (c is ContextWrapper) {
            if (c is Activity) return c
            val next = c.baseContext
            if (next == c) break
            c = next
        }
        return c as? Activity
    }

    private fun isContextDead(context: Context?): Boolean {
        // A null context counts as dead. A context with no Activity behind it, such as the
        // application context, counts as alive; otherwise the Activity is dead when it is
        // finishing or destroyed.
        if (context == null) return true
        val activity = context.findActivity() ?: return false
        return activity.isFinishing || activity.isDestroyed
    }

    internal fun isViewContextDead(view: ImageView): Boolean {
        // Checks the Activity behind the view's own context. It runs before view loads and inside
        // the asynchronous avatar callbacks.
        return isContextDead(view.context)
    }

}
