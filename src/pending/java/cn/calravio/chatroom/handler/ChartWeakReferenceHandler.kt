/*
 * Shows four queued kinds of chat-room effects on a ChatRoomActivity, picked by the message code:
 * gift animations or tails (0), the animation of the next pqUP item (1), scrolling banner text
 * read from JSON (2), and room-entry cards with an optional vehicle animation (3). Most branches
 * take one item from the activity's queue and post the same code again when their completion step
 * finds more items. When none remain, they set the matching shown flag on the activity instead.
 * Both play overloads map an animation url to a local cached file, play it if present, or start an
 * Aria download into that path.
 */
package cn.calravio.chatroom.handler

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.Layout
import android.text.TextUtils
import android.view.View

import androidx.core.graphics.toColorInt
import androidx.lifecycle.lifecycleScope

import cn.calravio.chatroom.activity.ChatRoomActivity
import cn.calravio.chatroom.utils.BitmapUtils
import cn.calravio.chatroom.utils.TailAnimatorUtils
import cn.calravio.common.utils.GlideUtils
import cn.calravio.common.utils.MmkvHelper
import cn.calravio.common.utils.TUIConfig
import cn.calravio.gift.utils.GiftPlayUilts

import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.fastjson.JSON
import com.arialyy.aria.core.Aria
import com.blankj.utilcode.util.EncryptUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SpanUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.github.penfeizhou.animation.webp.WebPDrawable
import com.yy.yyeva.view.EvaAnimViewV3

import java.io.File
import java.lang.ref.WeakReference
import java.math.BigDecimal

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Bound to the main looper, so handleMessage runs on the UI thread and may touch the activity's
 * views directly. The activity is held only weakly, so queued or delayed messages do not keep it
 * from being collected.
 */
class ChartWeakReferenceHandler(obj: ChatRoomActivity) :
    Handler(Looper.getMainLooper()) {

    /**
     * get() returns null once the activity has been collected, and handleMessage then ignores the
     * message.
     */
    private val mRef: WeakReference<ChatRoomActivity> = WeakReference(obj)

    /**
     * Does nothing when the activity is gone or finishing, so chains of self-posted messages stop
     * with the activity. Codes other than 0 to 3 fall through the when unhandled.
     */
    override fun handleMessage(msg: Message) {
        mRef.get()?.let { activity ->
            if (!activity.isFinishing) {
                when(msg.what){
                    // Code 0 takes one item from pq. Items flagged trailAnimation play as a full
                    // animation on giftAnimView. All other items go to TailAnimatorUtils.playTail,
                    // whose completion callback continues the chain.
                    0->{
                        if (activity.pq.isNotEmpty()) {
                            val message = activity.pq.poll()
                            if (message != null && message.trailAnimation){
                                activity.binding?.giftAnimView!!.setVideoMode(3)
                                // Passes the gift id so play can fall back to a cache file named
                                // after the gift when no file named after the url hash exists.
                                play(activity,activity.downloadUrls,message.gift?.animationUrl?:"",activity.binding?.giftAnimView!!,message.gift?.giftId)
                            }else{
                                TailAnimatorUtils.playTail(
                                    activity,
                                    message,
                                    activity.maiWeiList,
                                    activity.lowGiftBeanList
                                ) {
                                    // Posts code 0 again while items remain. Otherwise it hides
                                    // giftAnimView and tailView and sets shown on the activity.
                                    if (activity.pq.isNotEmpty()) {
                                        sendEmptyMessage(0)
                                    } else {
                                        activity.binding?.giftAnimView?.visibility = View.INVISIBLE
                                        activity.binding?.tailView?.visibility = View.GONE
                                        activity.shown = true
                                    }
                                }
                            }
                        }
                    }

                    // Code 1 keeps the polled item on activity.upMessage and plays its
                    // animationUrl on upAnimView. Nothing in this branch posts code 1 again.
                    1 -> {
                        if (activity.pqUP.isNotEmpty()){
                            activity.upMessage = activity.pqUP.poll()
                            play(activity,activity.downloadUrls,activity.upMessage?.animationUrl?:"",activity.binding?.upAnimView!!)
                        }
                    }

                    2->{
                        if (activity.pqBannerText.isNotEmpty()){
                            // Missing string fields default to "" (gift name to "0", num and
                            // diamonds to "0"), and getIntValue yields 0 for missing level or
                            // duration.
                            val params = JSON.parseObject(activity.pqBannerText.poll())
                            val notifyType = params.getString("notifyType")?:""
                            val level = params.getIntValue("level")
                            val fromName = params.getJSONObject("from").getString("name")?:""
                            val roomName = params.getString("roomName")?:""
                            val content = params.getString("content")?:""
                            val gift = params.getJSONObject("gift")
                            val num = gift.getString("num")?:"0"
                            val diamonds = gift.getString("diamonds")?:"0"
                            val giftName = gift.getString("name")?:"0"
                            val duration = params.getIntValue("duration")
                            val animationUrl = params.getString("animationUrl")?:""
                            val levelName = params.getString("levelName")?:""
                            val roomId = params.getString("roomId")?:""
                            val showScene = params.getString("showScene")?:""
                            // The product is computed with BigDecimal so decimal strings multiply
                            // exactly, e.g. num "3" and diamonds "520" give "1560".
                            val price = BigDecimal(num).multiply(BigDecimal(diamonds)).toString()
                            // A banner is shown when showScene is "all" or "allRoom", or when its
                            // roomId equals the current room's. Any other banner is skipped
                            // through nextBanner.
                            val isAll = "all" == showScene
                            val isAllRoom = "allRoom" == showScene
                            if (isAll || isAllRoom || roomId == activity.roomId) {
                                // Text is built for roomGift, levelUp, giftTurn and redPacket. An
                                // unknown notifyType leaves bannerText as it was, but the image
                                // and animation step below still runs.
                                when (notifyType) {
                                    "roomGift" -> {
                                        // Levels 1 and 2 use white base text and level 3 uses
                                        // "#0055A6". Other levels set no text. In each case the
                                        // styling call after an append applies to that appended
                                        // segment, so only the name and room name get size 13 and
                                        // "#00FFEB".
                                        when (level) {
                                            1, 2 -> {
                                                activity.binding?.bannerText?.setTextColor("#FFFFFF".toColorInt())
                                                SpanUtils.with(activity.binding?.bannerText)
                                                    .append(fromName)
                                                    .setFontSize(13, true).setForegroundColor("#00FFEB".toColorInt())
                                                    .append("在").append(roomName)
                                                    .setFontSize(13, true).setForegroundColor("#00FFEB".toColorInt())
                                                    .append("房间内送出").append(giftName)
                                                    .append("礼物")
                                                    .create()
                                            }

                                            3 -> {
                                                    activity.binding?.bannerText?.setTextColor("#0055A6".toColorInt())
                                                    SpanUtils.with(activity.binding?.bannerText)
                                                        .append(fromName)
                                                        .setFontSize(13, true).setForegroundColor("#00FFEB".toColorInt())
                                                        .append("在").append(roomName)
                                                        .setFontSize(13, true).setForegroundColor("#00FFEB".toColorInt())
                                                        .append("房间内送出").append(giftName)
                                                        .append("礼物")
                                                        .create()
                                            }

                                            else -> {}
                                        }
                                    }

                                    "levelUp" -> {
                                        // Same level rule as roomGift: levels 1 and 2 set white
                                        // base text, level 3 sets "#0055A6", and only the user
                                        // name and levelName are restyled.
                                        when (level) {
                                            1, 2 -> {
                                                activity.binding?.bannerText?.setTextColor("#FFFFFF".toColorInt())
                                                SpanUtils.with(activity.binding?.bannerText)
                                                    .append("恭喜").append(fromName)
                                                    .setFontSize(13, true).setForegroundColor("#00FFEB".toColorInt())
                                                    .append("升级到第").append(levelName)
                                                    .setFontSize(13, true).setForegroundColor("#00FFEB".toColorInt())
                                                    .append("级别")
                                                    .create()
                                            }

                                            3 -> {
                                                    activity.binding?.bannerText?.setTextColor("#0055A6".toColorInt())
                                                    SpanUtils.with(activity.binding?.bannerText)
                                                        .append("恭喜").append(fromName)
                                                        .setFontSize(13, true).setForegroundColor("#00FFEB".toColorInt())
                                                        .append("升级到第").append(levelName)
                                                        .setFontSize(13, true).setForegroundColor("#00FFEB".toColorInt())
                                                        .append("级别")
                                                        .create()
                                            }

                                            else -> {}
                                        }
                                    }
                                    "giftTurn" -> {
                                        // Picks the highlight colour for the name and gift name:
                                        // level 3 gets "#FF2600", and every other level, including
                                        // 0 from a missing field, gets "#92EBFF".
                                        val num = if (level==3){
                                            "#FF2600"
                                        }else{
                                            "#92EBFF"
                                        }
                                        activity.binding?.bannerText?.setTextColor("#FFFFFF".toColorInt())
                                        SpanUtils.with(activity.binding?.bannerText)
                                            .append("恭喜").append(fromName)
                                            .setFontSize(13, true).setForegroundColor(num.toColorInt())
                                            .append("在幸运大转盘中抽中")
                                            .append("礼物").append(giftName).setForegroundColor(num.toColorInt())
                                            .create()
                                    }
                                    "redPacket" -> {
                                        // The sender name and room name are highlighted in
                                        // "#92EBFF", followed by the JSON content string as sent.
                                        activity.binding?.bannerText?.setTextColor("#FFFFFF".toColorInt())
                                        SpanUtils.with(activity.binding?.bannerText)
                                            .append(fromName)
                                            .setFontSize(13, true).setForegroundColor("#92EBFF".toColorInt())
                                            .append("在").append(roomName)
                                            .setForegroundColor("#92EBFF".toColorInt())
                                            .append(content)
                                            .create()
                                    }
                                    else -> {

                                    }
                                }
                                // The next banner is posted from the animation callback below, or
                                // straight away when animationUrl is empty or does not load as a
                                // WebPDrawable.
                                if (!TextUtils.isEmpty(animationUrl)) {
                                    // Loads the banner's animation into a CustomTarget so the
                                    // handler decides what to do with the drawable rather than
                                    // Glide setting it directly.
                                    activity.binding?.bannerImage?.let { bannerImage ->
                                        Glide.with(bannerImage)
                                            .load(animationUrl)
                                            .into(object : CustomTarget<Drawable>() {
                                                override fun onResourceReady(
                                                    resource: Drawable,
                                                    transition: Transition<in Drawable>?
                                                ) {
                                                    // 如果是WebP动画Drawable，启动动画
                                                    LogUtils.e("resource.javaClass.name=${resource.javaClass.name}")
                                                    // Only an animated WebPDrawable is shown and
                                                    // animated. Any other drawable type skips straight
                                                    // to the next banner.
                                                    if (resource is WebPDrawable) {
                                                        resource.setNoMeasure(true)
                                                        activity.binding?.bannerImage?.setImageDrawable(resource)

                                                        // duration is in seconds and is turned into
                                                        // milliseconds for both arguments. For example,
                                                        // duration 5 gives 2500 and 5000, and duration 0
                                                        // gives 0 and 0.
                                                        TailAnimatorUtils.bannerAnimation(
                                                            activity,
                                                            activity.binding?.bannerLayout!!,
                                                            activity.binding?.bannerScroll,
                                                            activity.binding?.bannerText,
                                                            ((duration * 1000) / 2).toLong(),
                                                            duration * 1000L
                                                        ){
                                                            // Clears the horizontal offset on bannerText before
                                                            // posting the next banner or marking the banner area
                                                            // idle.
                                                            activity.binding?.bannerText?.translationX = 0f
                                                            if (activity.pqBannerText.isNotEmpty()){
                                                                sendEmptyMessage(2)
                                                            }else{
                                                                activity.shownBannerText = true
                                                            }
                                                        }
                                                    } else {
                                                        nextBanner(activity)
                                                    }
                                                }
                                                // A failed load still advances the queue, so one bad
                                                // url does not stop the remaining banners.
                                                override fun onLoadFailed(errorDrawable: Drawable?) {
                                                    nextBanner(activity)
                                                }
                                                // Left empty, so the drawable already set on
                                                // bannerImage stays in place when Glide clears the
                                                // target.
                                                override fun onLoadCleared(placeholder: Drawable?) {
                                                }
                                            })
                                    }
                                } else {
                                    nextBanner(activity)
                                }
                                // The listener is replaced for every banner and captures that
                                // banner's roomId. A click hides the banner, and does more only
                                // when the id is non-empty and differs from the current room.
                                activity.binding?.bannerClickView?.setOnClickListener {
                                    activity.binding?.bannerLayout?.visibility = View.INVISIBLE
                                    if (roomId.isNotEmpty()) {
                                        if (roomId != activity.roomId) {
                                            // Opens the chat room route with the target room id.
                                            // Then, 1500 ms later on lifecycleScope, it drops
                                            // every pending message code 0 to 3 and finishes this
                                            // activity. lifecycleScope cancels that step if the
                                            // activity is destroyed first.
                                            ARouter.getInstance().build("/module_chatroom/chatroom_actiivty")
                                                .withString("params_room_id", roomId)
                                                .navigation()
                                            activity.lifecycleScope.launch {
                                                delay(1500)
                                                removeMessages(0)
                                                removeMessages(1)
                                                removeMessages(2)
                                                removeMessages(3)
                                                activity.finish()
                                            }
                                        }
                                    }
                                }
                            } else {
                                nextBanner(activity)
                            }
                        }
                    }

                    3 -> {
                        // Code 3 takes one entry from pqEnterRoom. An entry may carry a card
                        // (cardId), a vehicle (carId), both, or neither, and each part is handled
                        // separately below.
                        if (activity.pqEnterRoom.isNotEmpty()){
                            activity.pqEnterRoom.poll()?.let {
                                // The avatar, badges, text, card image and entry animation are
                                // shown only when the entry has a cardId.
                                if (!TextUtils.isEmpty(it.cardId)){
                                    GlideUtils.loadCircleImage(activity, it.avatar, activity.binding?.avatarImage!!)
                                    if (!TextUtils.isEmpty(it.avatarId)){
                                        // playWebpAni returns a local file for the id or null. On
                                        // null, the url stored in MmkvHelper under the same id is
                                        // loaded instead.
                                        val avatarFile = GiftPlayUilts.playWebpAni(it.avatarId,".webp")
                                        if (avatarFile != null){
                                            Glide.with(activity.binding?.avatarEffectImage!!.context)
                                                .load(avatarFile)
                                                .into(activity.binding?.avatarEffectImage!!)
                                        }else{
                                            Glide.with(activity.binding?.avatarEffectImage!!.context)
                                                .load(MmkvHelper.getString(it.avatarId?:""))
                                                .into(activity.binding?.avatarEffectImage!!)
                                        }
                                    }
                                    val wealthBitmap: Bitmap? = BitmapUtils.getWealthBitmap(activity, it.wealth)
                                    val charmBitmap: Bitmap? = BitmapUtils.getCharmBitmap(activity, it.charm)
                                    // Names longer than 4 characters are cut to 4 plus "...", e.g.
                                    // "Alexander" becomes "Alex...". A null name becomes "".
                                    val userName = if ((it.name?:"").length > 4) {
                                        (it.name?.substring(0, 4)?:"")+"..."
                                    } else {
                                        it.name?:""
                                    }
                                    // Builds the entry line: the wealth and charm badge bitmaps
                                    // when they exist, each followed by a space, then the name in
                                    // "#00FFCC" at size 12, then the fixed text in white, all
                                    // centered.
                                    val builder: SpanUtils = SpanUtils.with(activity.binding?.enterText)
                                    if (wealthBitmap != null) {
                                        builder.appendImage(wealthBitmap).append(" ")
                                    }
                                    if (charmBitmap != null) {
                                        builder.appendImage(charmBitmap).append(" ")
                                    }
                                    builder.append(
                                        " $userName："
                                    ).setForegroundColor("#00FFCC".toColorInt()).setFontSize(12,true)
                                        .append("进入了聊天室").setForegroundColor("#FFFFFF".toColorInt())
                                        .setHorizontalAlign(Layout.Alignment.ALIGN_CENTER)
                                        .create()
                                    // The card image uses the same lookup as the avatar effect: a
                                    // local .webp file first, else the url stored in MmkvHelper
                                    // under cardId.
                                    val file = GiftPlayUilts.playWebpAni(it.cardId,".webp")
                                    if (file != null){
                                        Glide.with(activity.binding?.cardImage!!)
                                            .load(file)
                                            .into(activity.binding?.cardImage!!)
                                    }else{
                                        Glide.with(activity.binding?.cardImage!!)
                                            .load(MmkvHelper.getString(it.cardId?:""))
                                            .into(activity.binding?.cardImage!!)
                                    }
                                    // The completion callback advances the queue only when the
                                    // entry has no carId. With a vehicle, this branch neither
                                    // posts code 3 again nor sets shownEnterRoom.
                                    TailAnimatorUtils.entryAnimation(
                                        activity.binding?.enterLayout!!
                                    ) { _ ->
                                        if (TextUtils.isEmpty(it.carId)) {
                                            if (activity.pqEnterRoom.isNotEmpty()){
                                                sendEmptyMessage(3)
                                            }else{
                                                activity.shownEnterRoom = true
                                                // When the queue is empty, the vehicle view is
                                                // hidden as well as shownEnterRoom being set.
                                                activity.binding?.carAnimView?.let { animView->
                                                    animView.visibility = View.INVISIBLE
                                                }
                                            }
                                        }
                                    }
                                }
                                // The vehicle animation plays from a local .mp4 when one exists
                                // for carId. Otherwise it plays through the url stored in
                                // MmkvHelper. When no url is stored, nothing is played.
                                if (!TextUtils.isEmpty(it.carId)){
                                    val carId = it.carId!!
                                    val file = GiftPlayUilts.playWebpAni(carId,".mp4")
                                    if (file != null){
                                        play(file,activity.binding?.carAnimView!!)
                                    }else{
                                        MmkvHelper.getString(carId)?.let { url->
                                            play(activity,activity.downloadUrls,url,activity.binding?.carAnimView!!)
                                        }
                                    }

                                }
                                // Entries with neither a card nor a vehicle show nothing, so the
                                // queue moves on at once.
                                if (TextUtils.isEmpty(it.cardId) && TextUtils.isEmpty(it.carId)) {
                                    if (activity.pqEnterRoom.isNotEmpty()) sendEmptyMessage(3) else activity.shownEnterRoom = true
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Resolves a url to a local file and either plays it or starts a download into that same path.
     * When giftId is given and the hash-named file is missing, the file and the download path both
     * use the gift-id name.
     */
    fun play(
        activity: ChatRoomActivity,
        downloadUrls: MutableMap<String, EvaAnimViewV3>? = null,
        url: String,
        animView: EvaAnimViewV3,
        giftId: String? = "",
    ) {
        // Makes sure the cache directory exists before any file in it is checked or downloaded
        // into.
        val dir = File(TUIConfig.getGiftMp4Dir())
        if (!dir.exists()) {
            dir.mkdirs()
        }
        // The suffix comes from the first matching substring, checked in order. A url containing
        // both ".svga" and ".png" gets ".svga", and a url with none of the three gets ".mp4".
        val pfx = when {
            url.contains(".svga") -> ".svga"
            url.contains(".webp") -> ".webp"
            url.contains(".png") -> ".png"
            else -> ".mp4"
        }
        // The cache file name comes from EncryptUtils.encryptMD5ToString(url) plus the suffix, so the same url
        // always maps to the same file.
        val md5 = EncryptUtils.encryptMD5ToString(url)
        var videoInfo = File(TUIConfig.getGiftMp4Dir() + md5 + pfx)
        // For example, with giftId "88" and url ".../a.mp4", when the hash-named .mp4 is absent
        // the code looks for "88.mp4" in the same directory instead.
        if (!videoInfo.exists() && !giftId.isNullOrEmpty()) {
            videoInfo = File(TUIConfig.getGiftMp4Dir() + giftId + pfx)
        }
        if (videoInfo.exists()) {
            play(videoInfo, animView)
        } else {
            // Records the url against its view in the caller's map before the download starts.
            // Aria writes the result to videoInfo's path, which is the path a later call with the
            // same url and giftId will check.
            downloadUrls?.put(url, animView)
            Aria.download(activity)
                .load(url)
                .setFilePath(videoInfo.absolutePath)
                .ignoreCheckPermissions()
                .ignoreFilePathOccupy()
                .create()
        }
    }

    /**
     * Starts playback on a new background thread. The file is checked again there, and a missing
     * file is skipped silently.
     */
    fun play(videoInfo: File, animView: EvaAnimViewV3) {
        Thread {
            if (!videoInfo.exists()) {
                return@Thread
            }
            animView.startPlay(videoInfo)
        }.start()
    }

    /**
     * Continues the banner chain when pqBannerText still has items, otherwise marks the banner
     * area shown.
     */
    private fun nextBanner(activity: ChatRoomActivity) {
        if (activity.pqBannerText.isNotEmpty()) sendEmptyMessage(2) else activity.shownBannerText = true
    }
}
