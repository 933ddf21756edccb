/*
 * Reads the "url" field from the JSON response for the callback, passing null when the object is
 * null.
 */
package cn.calravio.common.vm

import com.alibaba.fastjson.JSONObject

internal fun getAndroidApkUrlSuccess(
    success: (apkUrl: String?) -> Unit
): suspend (JSONObject?) -> Unit = {
    success(it?.getString("url"))
}
