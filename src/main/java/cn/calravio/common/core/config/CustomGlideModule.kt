/*
 * Sets up the app-wide Glide instance with a 40 MB memory cache and a 500 MB disk cache under the
 * app's cache directory. It also picks a default decode format and hardware-bitmap rule based on
 * the device, and adds a global listener that refuses oversized bitmaps. Glide finds the
 * @GlideModule class at build time and calls applyOptions while building its singleton, before any
 * request runs.
 */
package cn.calravio.common.core.config

import android.app.ActivityManager
import android.content.Context
import android.os.Build
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.engine.cache.DiskLruCacheFactory
import com.bumptech.glide.load.engine.cache.LruResourceCache
import com.bumptech.glide.module.AppGlideModule
import com.bumptech.glide.request.RequestOptions
import java.io.File

@GlideModule
public class CustomGlideModule : AppGlideModule() {
    override fun applyOptions(context: Context, builder: GlideBuilder) {
        // 固定大小的内存缓存
        builder.setMemoryCache(LruResourceCache(40L * 1024 * 1024)) // 40MB内存缓存
        // 磁盘缓存优先放在内部缓存目录，不可用时使用外部缓存目录
        builder.setDiskCache(DiskLruCacheFactory({
            // DiskLruCacheFactory calls this getter when it creates the cache. It returns the
            // glide_cache subdirectory if that directory exists or can be made. Otherwise it falls
            // back to the external cache directory, which may itself be null.
            context.cacheDir?.let { cacheDir ->
                File(cacheDir, "glide_cache").let { glideCacheDir ->
                    if (glideCacheDir.isDirectory || glideCacheDir.mkdirs()) {
                        glideCacheDir
                    } else null
                }
            } ?: context.externalCacheDir
        }, 500L * 1024 * 1024)) // 500MB磁盘缓存
        
        // 低内存设备使用RGB_565解码
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // RGB_565 uses 2 bytes per pixel instead of 4, so a 1000x1000 image takes 2 MB instead of
        // 4 MB, at the cost of alpha and color depth.
        val decodeFormat = if (activityManager.isLowRamDevice) {
            DecodeFormat.PREFER_RGB_565
        } else {
            DecodeFormat.PREFER_ARGB_8888
        }
        // Android 9 及以下禁用硬件位图
        val requestOptions = if (android.os.Build.VERSION.SDK_INT <= android.os.Build.VERSION_CODES.P) {
            // On API 28 and below, hardware bitmaps are not allowed. Newer versions keep Glide's
            // own default.
            RequestOptions().disallowHardwareConfig()
        } else {
            RequestOptions()
        }.format(decodeFormat)
        builder.setDefaultRequestOptions(requestOptions)
        // Every successful load passes through OversizedGlideBitmapGuard, which can stop bitmaps
        // over 100 MB from being shown.
        builder.addGlobalRequestListener(OversizedGlideBitmapGuard())
    }

    /**
     * Returning false skips Glide's scan of the manifest for legacy GlideModule entries.
     */
    override fun isManifestParsingEnabled(): Boolean {
        return false
    }
}
