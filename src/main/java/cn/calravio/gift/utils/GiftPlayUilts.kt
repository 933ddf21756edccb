/*
 * Plays gift animations and avatar frames: alpha-packed MP4 gifts through GiftVideoView or
 * EvaAnimViewV3, and WebP or image animations through Glide. Each MP4 path follows the same flow.
 * It rewrites the URL with ImageLoader.replaceOssUrl and derives a cache file through EvaCache. A
 * non-empty, readable cached file is played at once; otherwise the shared EvaMp4Downloader fetches
 * it and playback starts on completion. GiftVideoView playback probes the file with
 * MediaMetadataRetriever on the IO dispatcher, then wires listeners and starts on the main
 * dispatcher, and a caller's canStart is rechecked after each asynchronous hop. Avatar-frame
 * methods remember the loaded model in a view tag so the same frame is not reloaded.
 */
package cn.calravio.gift.utils

import android.app.Activity
import android.content.Context
import android.media.MediaMetadataRetriever
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.lifecycleScope
import cn.calravio.common.base.BaseActivity
import cn.calravio.common.extension.value
import cn.calravio.common.image.ImageLoader
import cn.calravio.common.log.AliLogService2
import cn.calravio.common.log.LogCodes
import cn.calravio.common.utils.AppUtils
import cn.calravio.common.utils.MD5Utils
import cn.calravio.common.utils.MmkvHelper
import cn.calravio.common.utils.TUIConfig
import cn.calravio.gift.R
import cn.calravio.gift.view.mp4player.AlphaMode
import cn.calravio.gift.view.mp4player.GiftVideoView
import com.bumptech.glide.Glide
import com.bumptech.glide.integration.webp.decoder.WebpDrawable
import com.bumptech.glide.integration.webp.decoder.WebpDrawableTransformation
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterInside
import com.yy.yyeva.inter.IEvaAnimListener
import com.yy.yyeva.util.EvaCache
import com.yy.yyeva.util.ScaleType
import com.yy.yyeva.view.EvaAnimViewV3
import java.io.File
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object GiftPlayUilts {

    private val appContext by lazy {
        AppUtils.getContext()
    }

    /**
     * One downloader serves every caller. It is created on first use with the application context,
     * so it holds no activity.
     */
    private val mp4Downloader by lazy {
        EvaMp4Downloader(appContext)
    }

    /**
     * A non-Activity context counts as alive unless it is null. For example, the application
     * context gives false and null gives true; an Activity is dead once it is finishing or
     * destroyed.
     */
    private fun isContextDead(context: Context?): Boolean {
        val activity = context as? Activity ?: return context == null
        return activity.isFinishing || activity.isDestroyed
    }

    /**
     * Unlike isContextDead, any view context that is not an Activity is treated as alive, with no
     * null case.
     */
    private fun isViewContextDead(view: ImageView): Boolean {
        val activity = view.context as? Activity ?: return false
        return activity.isFinishing || activity.isDestroyed
    }

    /**
     * Probes the file off the main thread, then hands the open retriever to GiftVideoView as
     * metadata. The retriever is released here only on the failure paths. Failures report a detail
     * string before onFailed(true).
     */
    private fun playLocalFile(
        activity: BaseActivity<*>,
        canStart: () -> Boolean,
        onFailureDetail: ((String) -> Unit)?,
        onFailed: ((Boolean) -> Unit)?,
        animView: GiftVideoView,
        playCount: Int,
        url: String,
        onComplete: (() -> Unit)?,
        file: File
    ) {
        activity.lifecycleScope.launch(Dispatchers.IO) {
            // The stale-request check runs before any disk access, so an abandoned request does no
            // IO.
            if (!canStart()) return@launch
            var retriever: MediaMetadataRetriever? = null
            // This default is reported when the file fails the existence, size or read checks. An
            // exception replaces it with its class name, e.g.
            // "metadata_exception:IllegalArgumentException".
            var failureStage = "metadata_invalid_file"
            val metaInfo = try {
                if (file.exists() && file.isFile && file.length() > 0 && file.canRead()) {
                    // The retriever is stored before setDataSource, so if that call throws, the
                    // catch can still release it.
                    MediaMetadataRetriever().also { retriever = it }.apply { setDataSource(file.absolutePath) }
                } else {
                    null
                }
            } catch (e: Exception) {
                failureStage = "metadata_exception:${e.javaClass.simpleName}"
                runCatching { retriever?.release() }
                null
            }
            // NonCancellable lets this block run even if the lifecycle scope was cancelled during
            // the IO step, so the retriever is still released or the failure reported. Main is
            // needed for the view calls.
            withContext(NonCancellable + Dispatchers.Main) {
                // canStart may have turned false while the file was being probed. The retriever is
                // then released and no callback fires.
                if (!canStart()) {
                    runCatching { metaInfo?.release() }
                    return@withContext
                }
                if (metaInfo != null && !isContextDead(activity)) {
                    animView.setAlphaMode(AlphaMode.LeftColorRightAlpha)
                    animView.setPlayCount(playCount)
                    // Errors arriving after the request went stale are ignored. Otherwise, what=1
                    // and extra=-1004 produce the detail "media_player_error:1:-1004", a PLAYLOCAL
                    // log entry and onFailed(true).
                    animView.onVideoErrorListener = { what, extra, msg ->
                        when {
                            !canStart() -> Unit
                            else -> {
                                onFailureDetail?.invoke("media_player_error:${what}:${extra}")
                                AliLogService2.addCustomDataLog(
                                    LogCodes.PLAYLOCAL, hashMapOf(
                                        "play" to "GiftVideoView",
                                        "url" to url,
                                        "errorType" to "mp_error",
                                        "errorMsg" to "what=${what} extra=${extra} ${msg}"
                                    )
                                )
                                onFailed?.invoke(true)
                            }
                        }
                    }
                    // Completion is forwarded only while the request is still current.
                    animView.onVideoEndedListener = {
                        if (canStart()) {
                            onComplete?.invoke()
                        }
                    }
                    // The old source is reset before the new file and its retriever are set, and
                    // playback is started last.
                    animView.resetSourceAsync()
                    animView.setDataSourceFromSdAsync(file.absolutePath, metaInfo)
                    animView.startAsync()
                } else {
                    runCatching { metaInfo?.release() }
                    // A dead activity takes precedence over the IO-stage reason in the reported
                    // detail.
                    onFailureDetail?.invoke(if (isContextDead(activity)) "activity_dead" else failureStage)
                    onFailed?.invoke(true)
                }
            }
        }
    }

    /**
     * Posting runs startPlay on the view's UI thread, whichever thread calls this. canStart and
     * the context are checked again when the post runs, since either may change while it waits.
     */
    private fun startPlayMp4(
        v: EvaAnimViewV3,
        canStart: () -> Boolean,
        onFailed: ((Throwable?) -> Unit)?,
        file: File
    ) {
        v.post {
            if (!canStart() || isContextDead(v.context)) {
                return@post
            }
            try {
                v.startPlay(file)
            } catch (e: Throwable) {
                onFailed?.invoke(e)
            }
        }
    }


    /**
     * 清理webp模型
     */
    fun clearAvatarFrame(imageView: ImageView) {
        // Both tags are cleared, so a later playAvatar with the same model cannot take the reuse
        // shortcut on this view.
        imageView.setTag(R.id.tag_avatar_frame_id, null)
        imageView.setTag(R.id.tag_avatar_frame_model, null)
        (imageView.drawable as? WebpDrawable)?.stop()
        // Clearing through Glide cancels any pending load, so an in-flight request cannot repaint
        // the view after it is emptied.
        Glide.with(imageView).clear(imageView)
        imageView.setImageDrawable(null)
        // INVISIBLE, not GONE, keeps the frame's layout space.
        imageView.visibility = View.INVISIBLE
    }

    /***
     * appCompat playAvatar
     * */
    fun playAvatar(url: String?, animView: AppCompatImageView) {
        if (isViewContextDead(animView)) {
            return
        }
        // CenterInside applies to static bitmaps and, through WebpDrawableTransformation, to each
        // frame of an animated WebP. optionalTransform skips resource types it cannot transform.
        val options = CenterInside()
        val avatarUrl = ImageLoader.replaceOssUrl(url);

        Glide.with(animView)
            .load(avatarUrl)
            .diskCacheStrategy(ImageLoader.getDiskCacheStrategy(avatarUrl))
            .optionalTransform(options)
            .diskCacheStrategy(ImageLoader.getDiskCacheStrategy(avatarUrl.orEmpty()))
            .optionalTransform(WebpDrawable::class.java, WebpDrawableTransformation(options))
            .into(animView)
    }

    /**
     * 互动礼物本地videoview
     */
    fun playInteractLocalVideoGift(
        url: String,
        animView: GiftVideoView?,
        activity: BaseActivity<*>,
        playCount: Int = 1,
        onStarted: (() -> Unit)? = null,
        onFailed: ((Boolean) -> Unit)? = null,
        onComplete: (() -> Unit)? = null
    ) {
        // This variant has no canStart and no failure details, but adds onStarted. A missing view
        // or dead activity fails immediately.
        if (animView == null) {
            onFailed?.invoke(true)
            return
        }
        if (isContextDead(activity)) {
            onFailed?.invoke(true)
            return
        }
        // EvaCache is set to FILE mode with this activity before cache keys and files are built
        // from it.
        EvaCache.onCreate(activity, EvaCache.Type.FILE)
        val download = ImageLoader.replaceOssUrl(url)
        // A malformed URL reports onFailed(true), and the return exits the whole function from
        // inside the inline getOrElse.
        val u = runCatching { URL(download) }.getOrElse {
            onFailed?.invoke(true)
            return
        }
        val key = EvaCache.buildCacheKey(u)
        val targetFile = EvaCache.buildMp4File(key)
        // A zero-length or unreadable cached file is treated as absent and downloaded again.
        if (targetFile.exists() && targetFile.length() > 0 && targetFile.canRead()) {
            playInteractFile(activity, onFailed, animView, playCount, onStarted, onComplete, targetFile)
            return
        }
        mp4Downloader.download(
            u,
            object : EvaMp4Downloader.Completion {
                override fun onComplete(file: File) {
                    // A download that finishes after the activity died is dropped without calling
                    // onFailed.
                    if (isContextDead(activity)) {
                        return
                    }
                    playInteractFile(
                        activity,
                        onFailed,
                        animView,
                        playCount,
                        onStarted,
                        onComplete,
                        file
                    )
                }

                override fun onError(e: Exception) {
                    onFailed?.invoke(true)
                }
            }
        )
    }

    /**
     * Follows the same probe-then-play steps as playLocalFile, without canStart checks or logging.
     * Any error becomes onFailed(true).
     */
    private fun playInteractFile(
        activity: BaseActivity<*>,
        onFailed: ((Boolean) -> Unit)?,
        animView: GiftVideoView,
        playCount: Int,
        onStarted: (() -> Unit)?,
        onComplete: (() -> Unit)?,
        file: File
    ) {
        activity.lifecycleScope.launch(Dispatchers.IO) {
            var retriever: MediaMetadataRetriever? = null
            val metaInfo = try {
                if (file.exists() && file.isFile && file.length() > 0 && file.canRead()) {
                    MediaMetadataRetriever().also { retriever = it }.apply {
                        setDataSource(file.absolutePath)
                    }
                } else {
                    null
                }
            } catch (e: Exception) {
                runCatching { retriever?.release() }
                null
            }
            withContext(NonCancellable + Dispatchers.Main) {
                // A file that could not be probed, or an activity that died during IO, releases
                // the retriever and fails.
                if (metaInfo == null || isContextDead(activity)) {
                    runCatching { metaInfo?.release() }
                    onFailed?.invoke(true)
                    return@withContext
                }
                animView.setAlphaMode(AlphaMode.LeftColorRightAlpha)
                animView.setPlayCount(playCount)
                // These assignments replace whatever listeners the shared view held from an
                // earlier gift.
                animView.onVideoStartedListener = {
                    onStarted?.invoke()
                }
                animView.onVideoErrorListener = { what, extra, msg ->
                    onFailed?.invoke(true)
                }
                animView.onVideoEndedListener = {
                    onComplete?.invoke()
                }
                // Exceptions from the async calls release the retriever this method opened and
                // report failure.
                try {
                    animView.resetSourceAsync()
                    animView.setDataSourceFromSdAsync(file.absolutePath, metaInfo)
                    animView.startAsync()
                } catch (e: Exception) {
                    runCatching { metaInfo.release() }
                    onFailed?.invoke(true)
                }
            }
        }
    }

    /**
     * 本地礼物 videoview
     */
    fun playLocalVideoGift(
        url: String,
        animView: GiftVideoView?,
        activity: BaseActivity<*>,
        playCount: Int = 1,
        canStart: () -> Boolean = { true },
        onFailed: ((Boolean) -> Unit)? = null,
        onComplete: (() -> Unit)? = null,
        onFailureDetail: ((String) -> Unit)? = null
    ) {
        // A stale request returns without any callback, not even onFailed.
        if (!canStart()) {
            return
        }
        if (animView == null) {
            // Each early exit reports its own detail string before onFailed(true).
            onFailureDetail?.invoke("view_missing")
            onFailed?.invoke(true)
            return
        }
        if (isContextDead(activity)) {
            onFailureDetail?.invoke("activity_dead")
            onFailed?.invoke(true)
            return
        }
        EvaCache.onCreate(activity, EvaCache.Type.FILE)
        val download = ImageLoader.replaceOssUrl(url)
        val u = runCatching { URL(download) }.getOrElse {
            // Malformed URLs report the exception class, e.g. "invalid_url:MalformedURLException".
            onFailureDetail?.invoke("invalid_url:${it.javaClass.simpleName}")
            onFailed?.invoke(true)
            return
        }
        val key = EvaCache.buildCacheKey(u)
        val targetFile = EvaCache.buildMp4File(key)
        // The same cache rule applies: only a non-empty, readable file skips the download.
        if (targetFile.exists() && targetFile.length() > 0 && targetFile.canRead()) {
            playLocalFile(activity, canStart, onFailureDetail, onFailed, animView, playCount, url, onComplete, targetFile)
            return
        }
        mp4Downloader.download(
            u,
            object : EvaMp4Downloader.Completion {
                override fun onComplete(file: File) {
                    // Stale requests and dead activities drop the downloaded file silently.
                    if (canStart() && !isContextDead(activity)) {
                        playLocalFile(activity, canStart, onFailureDetail, onFailed, animView, playCount, url, onComplete, file)
                    }
                }

                override fun onError(e: Exception) {
                    // A stale request swallows the download error. Otherwise the detail reads like
                    // "download_exception:SocketTimeoutException", and the log records the
                    // caller's URL, not the rewritten one.
                    if (!canStart()) {
                        return
                    }
                    onFailureDetail?.invoke("download_exception:${e.javaClass.simpleName}")
                    AliLogService2.addCustomDataLog(
                        LogCodes.PLAYLOCAL, hashMapOf(
                            "play" to "GiftVideoView",
                            "url" to url,
                            "errorType" to "download_failed",
                            "errorMsg" to (e.message ?: e.toString())
                        )
                    )
                    onFailed?.invoke(true)
                }
            }
        )
    }

    /**
     * 互动 礼物 gif 动图
     */
    fun playWebpAni(giftId: String?, animView: AppCompatImageView) {
        if (isViewContextDead(animView)) {
            return
        }
        // The path is plain concatenation of the gift directory, giftId and ".webp", so no
        // separator is added here. A missing file is left to Glide's own load failure.
        val file = File(TUIConfig.getGiftMp4Dir() + giftId + ".webp")
        val options = CenterInside()
        Glide.with(animView)
            .load(file)
            .optionalTransform(options)
            .optionalTransform(WebpDrawable::class.java, WebpDrawableTransformation(options))
            .into(animView)
    }

    /**
     * 礼物 gif 动图 imageview
     */
    fun playWebpAni(giftId: String?, fileType: String, animView: ImageView? = null): File? {
        // Returns null when the view is missing or dead, or when the file is absent.
        if (animView == null || isViewContextDead(animView)) {
            return null
        }
        // giftId is used as an MMKV key to look up the stored URL. The file name is the MD5 of
        // that URL after rewriting.
        var urlGifId = MmkvHelper.getString(giftId ?: "")
        var fileName = MD5Utils.enCode(ImageLoader.replaceOssUrl(urlGifId));
        // fileType is appended verbatim, so it must carry its own dot, e.g. ".webp".
        val file = File(TUIConfig.getGiftMp4Dir() + fileName + fileType);
        if (file.exists()) {
            // thumbnail(0.35f) first shows a version at 35% of the target size while the full
            // image loads.
            Glide.with(animView)
                .load(file)
                .thumbnail(0.35f)
                .into(animView)
        }
        // Existence is checked again, so the returned file reflects its state at return.
        return if (file.exists()) file else null;
    }

    /**
    yy mp4 动图
     **/
    fun playYYEVAMp4Gift(
        giftUrl: String?,
        animView: EvaAnimViewV3?,
        animListener: IEvaAnimListener? = null,
        isLoop: Int? = 0,
        canStart: () -> Boolean = { true },
        onFailed: ((Throwable?) -> Unit)? = null
    ) {
        // An empty URL or missing view returns silently. A dead context reports onFailed(null).
        if (giftUrl.isNullOrEmpty() || animView == null) {
            return
        }
        if (!canStart()) {
            return
        }
        if (isContextDead(animView.context)) {
            onFailed?.invoke(null)
            return
        }
        EvaCache.onCreate(animView.context, EvaCache.Type.FILE)
        // FIT_XY stretches the animation to fill the view, ignoring aspect ratio.
        animView.setScaleType(ScaleType.FIT_XY)
        animView.setLoop(value(isLoop))
        animView.setVideoMode(3)
        // A null listener keeps whatever listener the view already had.
        if (animListener != null) {
            animView.setAnimListener(animListener)
        }
        val download = ImageLoader.replaceOssUrl(giftUrl);
        // A malformed URL passes its exception to onFailed.
        val url = runCatching { URL(download) }.getOrElse {
            onFailed?.invoke(it)
            return
        }
        val key = EvaCache.buildCacheKey(url)
        val targetFile = EvaCache.buildMp4File(key)
        if (targetFile.exists() && targetFile.length() > 0 && targetFile.canRead()) {
            startPlayMp4(animView, canStart, onFailed, targetFile)
            return
        }
        mp4Downloader.download(
            url,
            object : EvaMp4Downloader.Completion {
                override fun onComplete(file: File) {
                    // Stale requests neither play nor report download errors.
                    if (canStart()) {
                        startPlayMp4(animView, canStart, onFailed, file)
                    }
                }

                override fun onError(e: Exception) {
                    if (canStart()) {
                        onFailed?.invoke(e)
                    }
                }
            }
        )
    }

    /**
     * 头像框动图（本地文件）
     */
    fun playAvatar(context: Context, file: File?, animView: ImageView) {
        if (isContextDead(context) || isViewContextDead(animView)) {
            return
        }
        // A missing or empty file clears the frame instead of loading.
        if (file != null && file.exists() && file.length() > 0) {
            val model = file.absolutePath
            val currentModel = animView.getTag(R.id.tag_avatar_frame_model) as? String
            // The same path with a drawable already shown only makes the view visible and restarts
            // a stopped WebP, skipping the Glide reload.
            if (currentModel == model && animView.drawable != null) {
                animView.visibility = View.VISIBLE
                (animView.drawable as? WebpDrawable)?.takeIf { !it.isRunning }?.start()
                return
            }
            animView.setTag(R.id.tag_avatar_frame_model, model)
            animView.visibility = View.VISIBLE
            val options = CenterInside()
            // dontAnimate disables Glide's transition. DATA caches the source bytes rather than
            // the transformed result.
            Glide.with(animView)
                .load(file)
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .optionalTransform(options)
                .optionalTransform(WebpDrawable::class.java, WebpDrawableTransformation(options))
                .into(animView)
        } else {
            clearAvatarFrame(animView)
        }
    }

    fun playAvatar(context: Context, url: String?, animView: ImageView) {
        if (isContextDead(context) || isViewContextDead(animView)) {
            return
        }
        val model = ImageLoader.replaceOssUrl(url)
        // An empty or null rewritten URL clears the frame.
        if (model.isNullOrEmpty()) {
            clearAvatarFrame(animView)
            return
        }
        val currentModel = animView.getTag(R.id.tag_avatar_frame_model) as? String
        // The reuse shortcut compares the rewritten URL, so two inputs that rewrite to the same
        // URL share one load.
        if (currentModel == model && animView.drawable != null) {
            animView.visibility = View.VISIBLE
            (animView.drawable as? WebpDrawable)?.takeIf { !it.isRunning }?.start()
            return
        }
        animView.setTag(R.id.tag_avatar_frame_model, model)
        animView.visibility = View.VISIBLE
        val options = CenterInside()
        Glide.with(animView)
            .load(model)
            .dontAnimate()
            .diskCacheStrategy(ImageLoader.getDiskCacheStrategy(model))
            .optionalTransform(options)
            .optionalTransform(WebpDrawable::class.java, WebpDrawableTransformation(options))
            .into(animView)
    }

}
