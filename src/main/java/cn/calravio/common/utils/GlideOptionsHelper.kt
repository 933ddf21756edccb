/*
 * Builds Glide RequestOptions that choose the decode format and whether hardware bitmaps are
 * allowed, based on device memory and platform version.
 */
package cn.calravio.common.utils

import android.app.ActivityManager
import android.content.Context
import android.os.Build
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.request.RequestOptions

object GlideOptionsHelper {
    fun lowMemoryOpts() = RequestOptions()
        .disallowHardwareConfig()
        .format(DecodeFormat.PREFER_RGB_565)

    /**
     * Above P, hardware bitmaps stay allowed; at P and below, they are disallowed. Low-RAM devices
     * get RGB_565 at 2 bytes per pixel, and other devices get ARGB_8888 at 4.
     */
    fun safeBitmapOpts(): RequestOptions {
        val activityManager = AppUtils.getContext().getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val isLowMem = activityManager.isLowRamDevice

        return when {
            Build.VERSION.SDK_INT > Build.VERSION_CODES.P -> {
                if (isLowMem) {
                    RequestOptions().format(DecodeFormat.PREFER_RGB_565)
                } else {
                    RequestOptions().format(DecodeFormat.PREFER_ARGB_8888)
                }
            }
            isLowMem -> RequestOptions().disallowHardwareConfig().format(DecodeFormat.PREFER_RGB_565)
            else -> RequestOptions().disallowHardwareConfig().format(DecodeFormat.PREFER_ARGB_8888)
        }
    }
}
