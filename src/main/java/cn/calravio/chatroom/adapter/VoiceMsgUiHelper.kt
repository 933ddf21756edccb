/*
 * Builds the row of badge images shown before a voice-room chat message and appends them to a
 * caller-supplied SpanUtils. handleFlagIcon drives a chain of steps: the remote noble logo first,
 * then the locally built wealth, charm and identity icons, then the remote label, then the remote
 * medal, each appended in that order before the final callback. Remote images are fetched through
 * GlideUtils into CustomTarget callbacks and scaled to fixed dp sizes, with MmkvHelper consulted
 * to turn the logo or medal id into a URL. Every call to the callback passes true; a failing step
 * drops its badge and, depending on where it fails, the later ones.
 */
package cn.calravio.chatroom.adapter

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.text.TextUtils

import cn.calravio.chatroom.R
import cn.calravio.chatroom.entity.MessageMultipleEntity
import cn.calravio.chatroom.utils.BitmapUtils
import cn.calravio.common.utils.AppResourcesUtil
import cn.calravio.common.utils.AppUtils
import cn.calravio.common.utils.GlideUtils
import cn.calravio.common.utils.MmkvHelper
import cn.calravio.common.utils.UserUtils

import com.blankj.utilcode.util.ResourceUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.SpanUtils
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.solvimex.im.nimlib.utils.postCatchedException

import java.math.BigDecimal

/**
 * 语音消息 UI 辅助工具类
 * 提取公共UI逻辑
 */
object VoiceMsgUiHelper {

    /**
     * Appends badges to spanUtils in a fixed order, so the append calls must stay inside the
     * nested callbacks. Moving them outside would let later badges land before earlier ones still
     * loading.
     */
    fun handleFlagIcon(spanUtils: SpanUtils, item: MessageMultipleEntity, callback: (Boolean) -> Unit) {
        try {
            loadGuiZuLogo(item.roomUserInfo?.logo1) { guiZuLogoBitmap ->
                try {
                    if (guiZuLogoBitmap != null) {
                        spanUtils.appendImage(guiZuLogoBitmap, 2)
                            .append(" ")
                    }

                    // A mysterious person gets only the noble logo, or the mysterious icon when
                    // there is no logo. Wealth, charm, identity, label and medal are all skipped.
                    if (item.roomUserInfo?.mysteriousPerson == true) {
                        if (guiZuLogoBitmap == null) {
                            spanUtils.appendImage(AppResourcesUtil.getDrawable(cn.calravio.chatroom.R.drawable.icon_mysterious_logo), 2).append(" ")
                        }
                        callback(true)
                        return@loadGuiZuLogo
                    }

                    // The gift sender's identity wins, and the room user's identity is used only
                    // when the sender's is empty.
                    var identity = item.giftsMessage?.from?.identity
                    if (TextUtils.isEmpty(identity)) {
                        identity = item.roomUserInfo?.identity
                    }
                    val identityIcon = getIdentity(identity)

                    // Fall back to the gift sender's values when the room user has none
                    var wealth = item.roomUserInfo?.wealth ?: 0L
                    // BigDecimal accepts decimal strings, and toLong truncates them, so "1500.7"
                    // becomes 1500. A non-numeric string throws, which lands in the catch below:
                    // badges already appended are kept, the rest are skipped and the callback
                    // still fires.
                    if (wealth == 0L && !TextUtils.isEmpty(item.giftsMessage?.from?.wealth)) {
                        wealth = BigDecimal(item.giftsMessage?.from?.wealth ?: "0").toLong()
                    }
                    // Badges start at 1000: a wealth of 999 shows nothing, 1000 shows a badge. The
                    // charm check uses the same threshold.
                    val wealthBitmap = if (wealth >= 1000L) getWealthBitmap(wealth) else null

                    var charm = item.roomUserInfo?.charm ?: 0L
                    if (charm == 0L && !TextUtils.isEmpty(item.giftsMessage?.from?.charm)) {
                        charm = BigDecimal(item.giftsMessage?.from?.charm ?: "0").toLong()
                    }
                    val charmBitmap = if (charm >= 1000L) getCharmBitmap(charm) else null

                    if (wealthBitmap != null) {
                        spanUtils.appendImage(wealthBitmap, 2).append(" ")
                    }
                    if (charmBitmap != null) {
                        spanUtils.appendImage(charmBitmap, 2).append(" ")
                    }
                    if (identityIcon != null) {
                        spanUtils.appendImage(identityIcon, 2).append(" ")
                    }

                    // The label URL from the enter message is preferred over the room user's
                    // label.
                    var label = item.enterMessage?.label ?: ""
                    if (TextUtils.isEmpty(label)) {
                        label = item.roomUserInfo?.label ?: ""
                    }
                    // The medal is requested only after the label step finishes, which keeps the
                    // medal after the label in the span.
                    getLabel(label) { labelBitmap ->
                        try {
                            if (labelBitmap != null) {
                                spanUtils.appendImage(labelBitmap, 2).append(" ")
                            }

                            loadMedalId(item) { medalBitmap ->
                                try {
                                    if (medalBitmap != null) {
                                        spanUtils.appendImage(medalBitmap, 2).append(" ")
                                    }
                                } catch (_: Exception) {
                                }
                                // Fires whether or not a medal bitmap arrived or its append
                                // failed.
                                callback(true)
                            }
                        } catch (_: Exception) {
                            // If appending the label throws, the medal step is never started.
                            callback(true)
                        }
                    }
                } catch (e: Exception) {
                    postCatchedException(Throwable("handleFlagIcon callback:${e}"))
                    callback(true)
                }
            }
        } catch (e: Exception) {
            callback(true)
            postCatchedException(Throwable("handleFlagIcon:${e}"))
        }
    }

    /**
     * A blank id returns null at once, synchronously. Otherwise a non-blank MmkvHelper value
     * stored under logo1 is used as the URL, and logo1 itself is used when no such value exists.
     */
    fun loadGuiZuLogo(logo1: String?, callback: (Bitmap?) -> Unit) {
        if (logo1.isNullOrBlank()) {
            callback(null)
            return
        }
        val cachedUrl = MmkvHelper.getString(logo1)
        val finalUrl = if (cachedUrl?.trim().isNullOrEmpty()) logo1 else cachedUrl

        GlideUtils.loadBitmap(
            AppUtils.getContext(),
            finalUrl,
            object : CustomTarget<Bitmap>() {
                // A cleared load also reports null, so the chain in handleFlagIcon still
                // continues.
                override fun onLoadCleared(placeholder: Drawable?) {
                    callback(null)
                }

                override fun onLoadFailed(errorDrawable: Drawable?) {
                    callback(null)
                }

                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?,
                ) {
                    try {
                        val originalHeight = resource.height
                        // Scales to a 20dp height and keeps the aspect ratio, with integer
                        // division truncating the width. For example, a 60x30 source with
                        // targetHeight 60px gives a width of 60*60/30 = 120. A zero-height
                        // resource is passed on unscaled.
                        val resultBitmap = if (originalHeight > 0) {
                            val targetHeight = SizeUtils.dp2px(20f)
                            val targetWidth =
                                targetHeight * resource.width / originalHeight
                            Bitmap.createScaledBitmap(resource, targetWidth, targetHeight, true)
                        } else {
                            resource
                        }
                        callback(resultBitmap)
                    } catch (_: Exception) {
                        callback(null)
                    }
                }
            }
        )
    }

    /**
     * Maps the three known role strings to small drawable ids. Any other value, or an empty value,
     * gives no identity icon.
     */
    private fun getIdentity(identity: String?): Int? {
        if (TextUtils.isEmpty(identity)) {
            return null
        }
        return when (identity) {
            "master" -> R.drawable.ic_room_master_little
            "admin" -> R.drawable.ic_guanli01_little
            "superAdmin" -> R.drawable.ic_room_supperadmin_little
            else -> null
        }
    }

    /**
     * UserUtils turns the wealth into a level and an index, which select two drawables by name.
     * They are decoded and merged into one bitmap by BitmapUtils.mergeBitmap. If either decode
     * yields null or anything throws, the result is null and no wealth badge is shown.
     */
    private fun getWealthBitmap(wealth: Long?): Bitmap? {
        return try {
            val level =
                UserUtils.getWealthOrCharmLevel(wealth ?: 0L)
            val drawable =
                UserUtils.getWealthOrCharmLevelIndex(wealth ?: 0L)
            val smallIcon = ResourceUtils
                .getDrawableIdByName("ic_small_wealth_level_$level")
            val originalIcon =
                ResourceUtils
                    .getDrawableIdByName("ic_wealth_level_${level}_$drawable")
            val bitmap1 =
                BitmapFactory.decodeResource(AppUtils.getContext().resources, smallIcon)
            val bitmap =
                BitmapFactory.decodeResource(AppUtils.getContext().resources, originalIcon)
            if (bitmap1 != null && bitmap != null) {
                BitmapUtils.mergeBitmap(bitmap1, bitmap)
            } else null
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Same steps as getWealthBitmap, using the charm drawable names instead.
     */
    private fun getCharmBitmap(charm: Long?): Bitmap? {
        return try {
            val level = UserUtils.getWealthOrCharmLevel(charm ?: 0L)
            val drawable =
                UserUtils.getWealthOrCharmLevelIndex(charm ?: 0L)
            val smallIcon = ResourceUtils
                .getDrawableIdByName("ic_small_charm_level_$level")
            val originalIcon =
                ResourceUtils
                    .getDrawableIdByName("ic_charm_level_${level}_$drawable")
            val smallBitmap =
                BitmapFactory.decodeResource(AppUtils.getContext().resources, smallIcon)
            val bitmap1 =
                BitmapFactory.decodeResource(AppUtils.getContext().resources, originalIcon)
            if (smallBitmap != null && bitmap1 != null) {
                BitmapUtils.mergeBitmap(smallBitmap, bitmap1)
            } else null
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Unlike the logo and medal, the label is resized to a fixed 30x14dp box without keeping its
     * aspect ratio.
     */
    private fun getLabel(labelUrl: String, callback: (Bitmap?) -> Unit) {
        if (labelUrl.isBlank()) {
            callback(null)
            return
        }

        GlideUtils.loadBitmap(
            AppUtils.getContext(),
            labelUrl,
            object : CustomTarget<Bitmap>() {
                override fun onLoadCleared(placeholder: Drawable?) {
                    callback(null)
                }

                override fun onLoadFailed(errorDrawable: Drawable?) {
                    callback(null)
                }

                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?,
                ) {
                    try {
                        val targetHeight = SizeUtils.dp2px(14f)
                        val targetWidth = SizeUtils.dp2px(30f)
                        val resizedBitmap = Bitmap.createScaledBitmap(resource, targetWidth, targetHeight, true)
                        callback(resizedBitmap)
                    } catch (_: Exception) {
                        callback(null)
                    }
                }
            }
        )
    }

    /**
     * Takes the room user's medal id, or the enter message's id when that is empty. Mysterious
     * persons get no medal.
     */
    private fun loadMedalId(
        item: MessageMultipleEntity,
        callback: (Bitmap?) -> Unit,
    ) {
        val isMysteriousPerson = item.roomUserInfo?.mysteriousPerson == true
        var medalId = item.roomUserInfo?.medalId
        if (TextUtils.isEmpty(medalId)) {
            medalId = item.enterMessage?.medalId ?: ""
        }

        if (medalId.isNullOrBlank() || isMysteriousPerson) {
            callback(null)
            return
        }
        // The medal id is only a key. Unlike loadGuiZuLogo, there is no fallback to using the id
        // as a URL, so a missing MmkvHelper entry means no medal.
        val medalUrl = MmkvHelper.getString(medalId)?.trim()

        if (medalUrl.isNullOrBlank()) {
            callback(null)
            return
        }

        GlideUtils.loadBitmap(
            AppUtils.getContext(),
            medalUrl,
            object : CustomTarget<Bitmap>() {
                override fun onLoadCleared(placeholder: Drawable?) {
                    callback(null)
                }

                override fun onLoadFailed(errorDrawable: Drawable?) {
                    callback(null)
                }

                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?,
                ) {
                    try {
                        val originalHeight = resource.height
                        // Scales to a 14dp height and keeps the aspect ratio. Unlike the logo, a
                        // zero-height resource yields null rather than the original bitmap.
                        val resultBitmap = if (originalHeight > 0) {
                            val targetHeight = SizeUtils.dp2px(14f)
                            val targetWidth =
                                targetHeight * resource.width / originalHeight
                            Bitmap.createScaledBitmap(resource, targetWidth, targetHeight, true)
                        } else {
                            null
                        }
                        callback(resultBitmap)
                    } catch (_: Exception) {
                        callback(null)
                    }
                }
            }
        )
    }
}
