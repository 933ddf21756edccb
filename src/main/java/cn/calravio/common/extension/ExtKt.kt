/*
 * Top-level helpers shared across the app, grouped loosely. They cover view listeners and
 * visibility, click throttling, coroutine waiting on animators, screen-size scaling against a
 * 375-wide design, URL and string checks, and null-safe JSON and number parsing. The click
 * throttle keeps its state in view tags, so each view throttles on its own. mOffset and offset are
 * shared mutable globals: offset is computed once when the file's class loads, and mOffset changes
 * on every hwOffsetV2 call.
 */
package cn.calravio.common.extension

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.app.Activity
import android.content.Intent
import android.content.res.Resources
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.util.Base64
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import cn.calravio.common.utils.AppInfoUtils
import cn.calravio.common.utils.AppResourcesUtil
import cn.calravio.common.utils.AppStringUtils
import cn.calravio.common.utils.AppUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import java.util.Locale
import kotlin.coroutines.resume
import kotlin.math.min
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.suspendCancellableCoroutine
import org.json.JSONArray
import org.json.JSONObject

/**
 * A SupervisorJob lets one failed child fail without cancelling its siblings. No dispatcher is
 * given, so launches run on Dispatchers.Default. This scope is never cancelled here.
 */
val applicationScope = CoroutineScope(SupervisorJob())

/**
 * Each lambda defaults to a no-op, so callers pass only the callbacks they need by name. The
 * listener is returned so the caller can later remove it from the pager.
 */
fun ViewPager.addOnPageChangeListener(
    onPageScrolled: (position: Int, positionOffset: Float, positionOffsetPixels: Int) -> Unit =
        { _, _, _ -> },
    onPageSelected: (position: Int) -> Unit = {},
    onPageScrollStateChanged: (state: Int) -> Unit = {}
): ViewPager.OnPageChangeListener {
    val listener = object : ViewPager.OnPageChangeListener {
        override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int
        ) {
            onPageScrolled(position, positionOffset, positionOffsetPixels)
        }

        override fun onPageSelected(position: Int) {
            onPageSelected(position)
        }

        override fun onPageScrollStateChanged(state: Int) {
            onPageScrollStateChanged(state)
        }

    }
    addOnPageChangeListener(listener)
    return listener

}


fun SpannableString.addSpan(span: Any, startIndex: Int = 0, end: Int = this.length): SpannableString {
    // SPAN_INCLUSIVE_EXCLUSIVE grows the span over text inserted at its start but not at its end.
    // Returns the same instance so calls can be chained.
    this.setSpan(span, startIndex, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
    return this
}

/**
 * Suspends until the animator ends. It resumes normally on a natural end and cancels the coroutine
 * if the animator was cancelled. Cancelling the coroutine cancels the animator; the end callback
 * then finds the continuation inactive and does nothing.
 */
suspend fun Animator.awaitEnd() = suspendCancellableCoroutine<Unit> { continuation ->
    continuation.invokeOnCancellation { cancel() }
    addListener(object : AnimatorListenerAdapter() {
        // onAnimationCancel is followed by onAnimationEnd, so this flag tells onAnimationEnd which
        // of the two endings happened.
        private var endedSuccessfully = true
        override fun onAnimationCancel(animation: Animator) {
            endedSuccessfully = false
        }

        override fun onAnimationEnd(animation: Animator) {
            // The listener is removed before resuming so that a later restart of the animator
            // cannot touch a finished continuation.
            animation.removeListener(this)
            if (continuation.isActive) {
                if (endedSuccessfully) {
                    continuation.resume(Unit)
                } else {
                    continuation.cancel()
                }
            }
        }
    })
}


/**
 * 计算剩余秒数
 */
fun calcLinkRemainSeconds(
    linkStartAt: Long,
    linkTTL: Long,
    now: Long = System.currentTimeMillis()
): Long {
    // A missing start or TTL counts as already expired.
    if (linkStartAt <= 0 || linkTTL <= 0) return 0L
    // linkStartAt is in milliseconds and linkTTL in seconds. For start 1_000_000, TTL 60 and now
    // 1_030_500, expiry is 1_060_000, 29_500 ms remain, and integer division yields 29.
    val expiresAt = linkStartAt + linkTTL * 1000
    val remainMs = expiresAt - now
    return if (remainMs <= 0) 0L else remainMs / 1000
}

fun calculateActualSize(componentWidth: Float, componentHeight: Float): Pair<Float, Float> {
    val screenWidth = ScreenUtils.getAppScreenWidth().toFloat()
    val screenHeight = ScreenUtils.getAppScreenHeight().toFloat()

    // Width and height scale independently, so aspect ratio is not kept. A 187.5 width on a 1080
    // px screen becomes 0.5 × 1080 = 540.
    val widthRatio = componentWidth / 375f    // 375是你设计稿的基准宽度
    val heightRatio = componentHeight / 812f  // 812是你设计稿的基准高度

    val newWidth = widthRatio * screenWidth
    val newHeight = heightRatio * screenHeight

    return Pair(newWidth, newHeight)
}

/**
 * Drops the query string, so "a.jpg?w=100" becomes "a.jpg". Null and empty inputs are returned
 * unchanged.
 */
fun String?.cleanSizeImageUrl(): String? {
    return if (this.isNullOrEmpty()) {
        this
    } else {
        if (this.contains("?")) {
            // 找到 '?' 的位置并截取字符串
            this.substringBefore("?")
        } else {
            this
        }
    }
}


fun clearImage(vararg views: View) {
    views.forEach { view ->
        if (view is ImageView) {
            view.setImageDrawable(null)
            view.setImageBitmap(null)
        }
    }
}


/**
 * 用法：button.clickWithTrigger(500) { //... }
 */
fun <T : View> T.clickWithTrigger(time: Long = 800, block: (T) -> Unit) {
    triggerDelay = time
    setOnClickListener {
        if (clickEnable()) {
            block(this)
        }
    }
}

/**
 * Timestamp of the last accepted click, kept in a view tag so each view has its own. It reads 0
 * before any click, so the first click always passes.
 */
private var <T : View> T.triggerLastTime: Long
    get() = if (getTag(1123460103) != null) getTag(1123460103) as Long else 0
    set(value) {
        setTag(1123460103, value)
    }

/**
 * Minimum gap in ms, kept in a second tag. The -1 fallback would let every click through, but
 * clickWithTrigger always sets it before the listener is installed.
 */
private var <T : View> T.triggerDelay: Long
    get() = if (getTag(1123461123) != null) getTag(1123461123) as Long else -1
    set(value) {
        setTag(1123461123, value)
    }

private fun <T : View> T.clickEnable(): Boolean {
    var flag = false
    val currentClickTime = System.currentTimeMillis()
    // Rejected clicks do not update the timestamp. With an 800 ms delay, clicks at 1000, 1500 and
    // 1900 give accept, reject (500 < 800), then accept (900 ≥ 800).
    if (currentClickTime - triggerLastTime >= triggerDelay) {
        flag = true
        triggerLastTime = currentClickTime
    }
    return flag
}

/**
 * Scales a design height by screen width against a 375 dp design width. For 1080 px at density 3
 * the design width is 1125 px and the scale is 0.96, so 100 becomes 288 px.
 */
fun getNewHeight(designViewHeightDp: Float): Int {
    val metrics = AppUtils.getContext().resources.displayMetrics
    val screenWidth = metrics.widthPixels
    val density = metrics.density
    val designWidthPx = 375f * density
    val scale = screenWidth / designWidthPx
    val pxHeight = designViewHeightDp * density * scale
    return pxHeight.toInt()
}

fun hwOffset(size: Int): Int {
    val mWidth = ScreenUtils.getAppScreenWidth().toFloat()
    val mHeight = ScreenUtils.getAppScreenHeight().toFloat()
    val density = AppUtils.getContext().resources.displayMetrics.density
    // Smallest screen side in dp. At 600 dp or more the layout width is capped at 480 dp. For
    // 2560×1600 px at density 2, that is 800 dp, so the width becomes min(2560, 960) = 960 and the
    // factor is 960/375 = 2.56.
    val shortestWidthDp = min(mWidth, mHeight) / density
    val threshold = 600f
    val touchWidth = if (shortestWidthDp >= threshold) {
        val touchavalableWidth = 480f * density
        min(mWidth, touchavalableWidth)
    } else {
        mWidth
    }
    // On a 1080 px wide phone at density 3 (360 dp), the factor is 1080/375 = 2.88, and size 10
    // becomes 28 after truncation.
    return ((touchWidth / 375f) * size).toInt()
}

var mOffset = -1f
/**
 * Evaluated once at class initialisation. The local offset inside hwOffsetV2 shadows it.
 */
var offset = (ScreenUtils.getAppScreenWidth().toFloat() / 375.0).toFloat()
fun hwOffsetV2(size: Int): Int {
    val mWidth = ScreenUtils.getAppScreenWidth()
    val mHeight = ScreenUtils.getAppScreenHeight()
    // Raw factor from the shorter screen side, so orientation does not change it. A 1080 px side
    // gives 2.88.
    val d = min(mWidth, mHeight).toFloat() / 375f
    // 按设备类型把缩放比例归到固定档位
    val offset = when {
        AppInfoUtils.isRealyTablet() -> {
            3f
        }
        AppInfoUtils.isPhoneEmulator() -> {
            when {
                d <2.8f -> {
                    when (d) {
                        in 2.3f..2.5f -> {
                            2.16f
                        }
                        in 1.5f..2.0f -> { 1.5f }
                        in 1.1f..1.49f -> { 1.22f }
                        else -> {
                            d
                        }
                    }
                }
                d >=2.8f -> {
                    2.26f
                }
                else -> d
            }
        }
        AppInfoUtils.isEmulatorTablet() -> {
            when {
                d >= 2.8f-> { 2.26f }
                d in 2.2f..2.6f -> { 2.1f }
                d in 1.5f..2.0f -> { 1.5f }
                d in 1.1f..1.49f -> { 1.22f }
                else -> d
            }
        }
        AppInfoUtils.isTabletOrEmulator() -> {2.1f}
        else -> {
            d
        }
    }
    // Written on every call, so mOffset holds the factor from the latest call and stays -1 until
    // the first call.
    mOffset = offset
    return (mOffset * size).toInt()
}

fun String?.isBase64String(): Boolean {
    // Base64 text always has a length that is a multiple of 4. The length and regex checks reject
    // most input before the more costly decode.
    if (this.isNullOrEmpty() || this.length % 4 != 0) return false
    val base64Pattern = Regex("^[A-Za-z0-9+/]+={0,2}$")
    if (!base64Pattern.matches(this)) return false
    return try {
        android.util.Base64.decode(this, android.util.Base64.DEFAULT)
        true
    } catch (e: IllegalArgumentException) {
        false
    }
}

fun String?.isGifUrl() = this?.lowercase(Locale.ROOT)?.endsWith(".gif") == true

fun String?.isPngOrJpgUrl(): Boolean {
    val lower = this?.lowercase(Locale.ROOT) ?: return false
    return lower.endsWith(".png") || lower.endsWith(".jpg") || lower.endsWith(".jpeg")
}

fun String?.isSvgaUrl() = this?.lowercase(Locale.ROOT)?.endsWith(".svga") == true

fun String.isColor(): Boolean {
    val pattern = Regex("^#([0-9a-fA-F]{6}|[0-9a-fA-F]{8})$")
    // The regex already limits matches to 7 or 9 characters, i.e. #RRGGBB or #AARRGGBB.
    return pattern.matches(this) && (this.length == 7 || this.length == 9)
}

fun String?.isWebpUrl() = this?.lowercase(Locale.ROOT)?.endsWith(".webp") == true

/**
 * Null gives true, because all three checks return false for null.
 */
fun String?.isStaticPic() = !this.isGifUrl() && !this.isSvgaUrl() && !this.isWebpUrl()

fun String?.lastPathSegment(): String? {
    if (this == null) return null
    return try {
        // Returns the last path segment, ignoring any query. Parse failures give null.
        Uri.parse(this)?.lastPathSegment
    } catch (e: Exception) {
        null
    }
}


fun isNotNull(vararg args: Any?): Boolean {
    return args.all { it != null }
}

fun logDesignSize(deviceName: String, sizeDp: Int) {
    // Uses system resources, so it reflects the physical display rather than app overrides. For
    // 1080 px at density 3, widthDp is 360 and the base is 375, so sizeDp 10 gives 10 × 0.96 × 3 =
    // 28 px.
    val dm = Resources.getSystem().displayMetrics
    val screenWidthPx = min(dm.widthPixels, dm.heightPixels).toFloat()
    val density = dm.density
    val widthDp = screenWidthPx / density
    val baseWidth = when {
        widthDp >= 840f -> 1024f
        widthDp >= 600f -> 768f
        else -> 375f
    }
    val scale = widthDp / baseWidth
    val px = (sizeDp * scale * density).toInt()
    Log.d("SizeCalc", "$deviceName: sizeDp=$sizeDp -> $px px (widthDp=$widthDp, base=$baseWidth)")
}

fun View.logSize(tag: String = "SizeDebug", name: String = this.id.toString()) {
    // Posting lets layout finish first, so width and height are measured rather than 0.
    this.post {
        Log.d(tag, "$name => width=${width}px, height=${height}px")
    }
}

fun makeAnimationListener(
    animationRepeat: ((animation: Animator) -> Unit)? = null,
    animationEnd: ((animation: Animator) -> Unit)? = null,
    animationCancel: ((animation: Animator) -> Unit)? = null,
    animationStart: ((animation: Animator) -> Unit)? = null
): Animator.AnimatorListener {
    // Each callback is optional. Unset ones make the matching event a no-op.
    return object : Animator.AnimatorListener {
        override fun onAnimationRepeat(animation: Animator) {
            animationRepeat?.invoke(animation)
        }

        override fun onAnimationEnd(animation: Animator) {
            animationEnd?.invoke(animation)
        }

        override fun onAnimationCancel(animation: Animator) {
            animationCancel?.invoke(animation)
        }

        override fun onAnimationStart(animation: Animator) {
            animationStart?.invoke(animation)
        }
    }
}

fun makeTextWatcher(
    afterTextChange: ((text: Editable? ) -> Unit)? = null
): TextWatcher {
    // Only afterTextChanged is forwarded; the other two callbacks do nothing.
    return object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable?) {
             afterTextChange?.invoke(s)
        }
    }
}

fun String.removeBlanks(): String {
    // Returns the same instance when there is nothing to strip, which avoids running the regex.
    return if (any { it.isWhitespace() }) {
        replace(Regex("\\s"), "")
    } else {
        this
    }
}

/**
 * Calls block only when both values are non-null. Otherwise it returns null without calling it.
 */
fun <T1, T2, R> safeLet(t1: T1?, t2: T2?, block: (T1, T2) -> R): R? {
    return if (t1 != null && t2 != null) block(t1, t2) else null
}

/**
 * Gives this Unit-returning overload its own JVM name so it can sit beside the generic-result one.
 */
@JvmName("safeLet_2")
fun <T1, T2> safeLet(t1: T1?, t2: T2?, block: (T1, T2) -> Unit) {
    if (t1 != null && t2 != null) {
        block(t1, t2)
    }
}

fun TextView.setCompoundDrawable(
    left: Int = -1,
    top: Int = -1,
    right: Int = -1,
    bottom: Int = -1
) {
    // -1 means no drawable on that side. setCompoundDrawables uses each drawable's existing
    // bounds, so each must come with bounds already set.
    this.setCompoundDrawables(
        if (left != -1) AppResourcesUtil.getDrawableWithBounds(left) else null,
        if (top != -1) AppResourcesUtil.getDrawableWithBounds(top) else null,
        if (right != -1) AppResourcesUtil.getDrawableWithBounds(right) else null,
        if (bottom != -1) AppResourcesUtil.getDrawableWithBounds(bottom) else null
    )
}

/**
 * Text is cut by measured pixel width with the view's own paint, not by character count.
 */
fun TextView.setEllipsizedText(text: String, maxWidthDp: Float) {
    val maxWidthPx = SizeUtils.dp2px(maxWidthDp)
    val paint = this.paint
    val textWidth = paint.measureText(text)
    if (textWidth <= maxWidthPx) {
        this.text = text
        return
    }
    val ellipsis = "..."
    val ellipsisWidth = paint.measureText(ellipsis)
    var low = 0
    var high = text.length
    // Binary search for the longest prefix that still fits with "..." added. Rounding mid up lets
    // low = mid always move forward, so the loop ends.
    while (low < high) {
        val mid = (low + high + 1) / 2
        val subText = text.substring(0, mid)
        val width = paint.measureText(subText)
        if (width + ellipsisWidth <= maxWidthPx) {
            low = mid
        } else {
            high = mid - 1
        }
    }
    // When even one character plus the ellipsis is too wide, only "..." is shown.
    val finalText = if (low > 0) {
        text.substring(0, low) + ellipsis
    } else {
        ellipsis
    }
    this.text = finalText
    return
}

fun String.setForegroundTextColor(@ColorInt color: Int, startIndex:Int = 0, end: Int = this.length): SpannableString {
    // Builds a new span-holding copy; the receiver string is not changed.
    val spannable = SpannableString(this)
    spannable.setSpan(ForegroundColorSpan(color), startIndex, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
    return spannable
}

/**
 * Views can be passed positionally as varargs or by name as view1 and view2. Null named views are
 * skipped.
 */
fun setGone(
    vararg views: View,
    view1: View? = null,
    view2: View? = null
) {
    views.forEach { view ->
        view.visibility = View.GONE
    }
    view1?.visibility = View.GONE
    view2?.visibility = View.GONE
}

fun setInvisible(
    vararg views: View,
    view1: View? = null,
    view2: View? = null
) {
    views.forEach { view ->
        view.visibility = View.INVISIBLE
    }
    view1?.visibility = View.INVISIBLE
    view2?.visibility = View.INVISIBLE
}

fun setVisible(
    vararg views: View,
    view1: View? = null,
    view2: View? = null
) {
    views.forEach { view ->
        view.visibility = View.VISIBLE
    }
    view1?.visibility = View.VISIBLE
    view2?.visibility = View.VISIBLE
}

inline fun <reified T : Any> Activity.toActivity(clazz: Class<T>, bundle: Bundle? = null, requestCode: Int? = null) {
    val intent = Intent(this, clazz)
    bundle?.let { intent.putExtras(it) }
    // A null requestCode starts a plain launch. Any other value starts for a result returned to
    // this activity.
    if (requestCode == null) {
        startActivity(intent)
    } else {
        startActivityForResult(intent, requestCode)
    }
}

/**
 * Always a plain launch from the hosting activity. requireActivity throws if the fragment is not
 * attached.
 */
inline fun <reified T : Any> Fragment.toActivity(clazz: Class<T>, bundle: Bundle? = null) {
    val context = requireActivity()
    val intent = Intent(requireActivity(), clazz)
    bundle?.let { intent.putExtras(it) }
    context.startActivity(intent)
}


fun JSONObject?.toMap(): HashMap<String, String> {
    val map = HashMap<String, String>()
    if (this == null) return map

    val keys = this.keys()
    while (keys.hasNext()) {
        val key = keys.next()
        // optString turns numbers and nested objects into their string form, so every value
        // becomes a String.
        val value = this.optString(key)
        map[key] = value
    }

    return map
}

fun Map<String, String>.toJsonObject(): JSONObject {
    val json = JSONObject()
    this.forEach { (key, value) ->
        json.put(key, value ?: "")
    }
    return json
}

/**
 * Any parse failure yields null. The two sibling functions below return an empty array or object
 * instead, so callers never get null.
 */
fun String.toSafeJsonObjectOrNull(): JSONObject? {
    return try {
        JSONObject(this)
    } catch (e: Exception) {
        null
    }
}
fun String.toSafeJsonArray(): JSONArray {
    return try {
        JSONArray(this)
    } catch (e: Exception) {
        JSONArray()
    }
}

fun String.toSafeJsonObject(): JSONObject {
    return try {
        JSONObject(this)
    } catch (e: Exception) {
        JSONObject()
    }
}


/**
 * Color.parseColor throws for an unknown format, and that case returns fail.
 */
fun String.toSafeColor(fail:Int = 0): Int = try {
    Color.parseColor(this)
} catch (e: Exception) {
    fail
}

/**
 * Each of these converters passes its fail default to AppStringUtils to return when parsing does
 * not succeed.
 */
fun String.toSafeDouble(fail: Int = 0) = AppStringUtils.toDuble(this, fail)

fun String.toSafeFloat(fail: Float = 0f) = AppStringUtils.toFloat(this, fail)

fun String?.toSafeInt(fail: Int = 0) = AppStringUtils.toInt(this, fail)

fun String.toSafeLong(fail: Int = 0) = AppStringUtils.toLong(this, fail)
