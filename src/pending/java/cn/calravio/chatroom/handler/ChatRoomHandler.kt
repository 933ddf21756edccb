/*
 * Plays the chat room's four queues one item at a time on the main looper: gift videos, banners,
 * entry nameplates and entry videos. The queues belong to the activity. handleMessage maps each
 * message code to a routine that reads the head of its queue and starts an animation. The
 * routine's completion path removes the head and posts the same code again while items remain. In
 * several paths it sets an activity flag such as shownBannerText or shownEnterRoom when the queue
 * empties. Video sources go through the application's proxy into a MediaMetadataRetriever: local
 * files are opened on the calling thread and network sources on a three-thread pool, which
 * cancelTasks shuts down for good.
 */
package cn.calravio.chatroom.handler

import android.graphics.Color
import android.media.MediaMetadataRetriever
import android.media.MediaPlayer
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.Layout
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.lifecycleScope
import cn.calravio.chatroom.activity.ChatRoomActivity
import cn.calravio.chatroom.entity.EnterMessage
import cn.calravio.chatroom.entity.GiftsMessage
import cn.calravio.gift.view.mp4player.GiftVideoView
import cn.calravio.chatroom.utils.BitmapUtils
import cn.calravio.chatroom.utils.GiftAnimationUtils
import cn.calravio.common.BaseApplication
import cn.calravio.common.banner.BannerHelper
import cn.calravio.common.utils.GlideUtils
import cn.calravio.common.utils.MmkvHelper
import cn.calravio.gift.utils.GiftPlayUilts
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.SpanUtils
import com.liulishuo.okdownload.DownloadTask
import com.yy.yyeva.view.EvaAnimViewV3
import java.lang.ref.WeakReference
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Bound to the main looper, so every routine below runs on the UI thread when it is reached
 * through handleMessage.
 */
class ChatRoomHandler(activity: ChatRoomActivity) : Handler(Looper.getMainLooper()) {
    /**
     * The activity is held weakly, so queued messages do not keep it reachable; handleMessage
     * returns at once after it has been collected.
     */
    private val mRef: WeakReference<ChatRoomActivity> = WeakReference(activity)

    /**
     * Set to the head of giftMessageQueue on each PLAY_GIFT_VIDEO and not cleared after that gift
     * finishes.
     */
    var giftMessage: GiftsMessage? = null
    private var tasks: List<DownloadTask>? = null

    /**
     * Opens network video sources in playLocalVideoGift; set to null by cancelTasks and never
     * recreated.
     */
    private var executorService: ExecutorService? = Executors.newFixedThreadPool(3)

    companion object {
        // Values of Message.what routed by handleMessage; each routine re-posts its own code to
        // move on to the next queued item.
        const val PLAY_GIFT_VIDEO: Int =0 //播放礼物动画
        const val PLAY_BANNER_ANIM: Int = 1 //播放横幅动画
        const val PLAY_ENTRY_NAMEPLATE: Int = 2  //播放进场铭牌
        const val PLAY_ENTRY_VIDEO: Int = 3 //播放进场动画
        // Passed as the tag argument of playRemoteVideoGift for entry and gift videos.
        const val TAG_ENTER_ROOM: String = "enterRoomMp4" //进场动画标签
        const val TAG_SEND_GIFT: String = "sendGift"//礼物动画标签
    }

    /**
     * Shows the nameplate for the head of pqEnterRoomBrand; the entry stays queued while it shows
     * and is polled only in the end callback of the entry animation.
     */
    private fun playEntryNameplate(activity: ChatRoomActivity){
        if (activity.pqEnterRoomBrand.isEmpty()) {
            return
        }
        val enterMessage = activity.pqEnterRoomBrand.peekFirst() as EnterMessage?
        enterMessage?.let { enterMessage ->
            if (!TextUtils.isEmpty(enterMessage.cardId)) {
                GlideUtils.loadCircleImage(
                    activity,
                    enterMessage.avatar,
                    activity.binding?.b!!,
                    71f
                )
                //头像框
                if (!TextUtils.isEmpty(enterMessage.avatarId)) {
                    enterMessage.avatarId?.let {
                        // The result of playWebpAni is used when it is non-null; otherwise the
                        // path stored in MMKV under avatarId is used.
                        var avatarIdUrl =
                            GiftPlayUilts.playWebpAni(enterMessage.avatarId, ".webp")
                        if (avatarIdUrl != null) {
                            GiftPlayUilts.playAvatar(
                                activity,
                                avatarIdUrl,
                                activity.binding?.a!!
                            )
                        } else {
                            GiftPlayUilts.playAvatar(
                                activity,
                                MmkvHelper.getString(enterMessage.avatarId!!),
                                activity.binding?.a!!
                            )
                        }
                    }
                }
                val wealthBitmap = BitmapUtils.getWealthBitmap(activity, enterMessage.wealth)
                val charmBitmap = BitmapUtils.getCharmBitmap(activity, enterMessage.charm)
                // Names longer than four characters are cut to four plus an ellipsis, e.g.
                // "abcdefg" becomes "abcd..."; a null name gives an empty string.
                var subName =
                    if ((enterMessage.name?.length ?: 0) > 4) (enterMessage.name?.substring(
                        0,
                        4
                    ) ?: "") + "..." else (enterMessage.name ?: "")


                val spannableBuilder = SpanUtils.with(activity.binding?.w)
                // Badges are optional; a null bitmap adds neither the image nor its trailing
                // space.
                if (wealthBitmap != null) {
                    spannableBuilder.appendImage(wealthBitmap)
                        .append(" ")
                }

                if (charmBitmap != null) {
                    spannableBuilder.appendImage(charmBitmap)
                        .append(" ")
                }
                // create() writes into binding.w: the name in cyan at size 12 (sp, since the
                // second argument is true), then the fixed text in white, centred.
                spannableBuilder
                    .append(" $subName：")
                    .setForegroundColor(Color.parseColor("#00FFCC"))
                    .setFontSize(12, true)
                    .append("进入了聊天室")
                    .setForegroundColor(Color.parseColor("#FFFFFF")).setHorizontalAlign(Layout.Alignment.ALIGN_CENTER)
                    .create()

                // Same fallback as the avatar frame; the MMKV key is cardId, which is non-empty on
                // this branch.
                val cardIdUrl = GiftPlayUilts.playWebpAni(enterMessage.cardId, ".webp")
                if (cardIdUrl != null) {
                    GiftPlayUilts.playAvatar(
                        activity,
                        cardIdUrl,
                        activity.binding?.y!!
                    )
                } else {
                    val filePath = MmkvHelper.getString(enterMessage.cardId ?: "")
                    GiftPlayUilts.playAvatar(
                        activity,
                        filePath,
                        activity.binding?.y!!
                    )
                }

                // If the queue is empty after the poll, nothing is re-posted and the chain stops;
                // no shown flag is set for nameplates.
                GiftAnimationUtils.entryAnimation(activity.binding?.x!!) {
                    activity.pqEnterRoomBrand.pollFirst()
                    if (!activity.pqEnterRoomBrand.isEmpty()) {
                        // 发送消息给 handler 处理下一个进场铭牌
                        sendEmptyMessage(PLAY_ENTRY_NAMEPLATE)
                    }
                }
            } else {
                // Entries without a cardId get no nameplate and are dropped so the next one can
                // play.
                activity.pqEnterRoomBrand.pollFirst()
                if (!activity.pqEnterRoomBrand.isEmpty()) {
                    // 发送消息给 handler 处理下一个进场铭牌
                    sendEmptyMessage(PLAY_ENTRY_NAMEPLATE)
                }
            }

        }
    }

    /**
     * Plays the car video of the head of pqEnterRoomAnimation on n1, leaving that entry at the
     * head while it plays. Entries that are skipped are polled and the next is posted. When the
     * queue empties, shownEnterRoom is set and n1 is hidden.
     */
    private fun playEntryVideo(activity: ChatRoomActivity){
        if (activity.pqEnterRoomAnimation.isEmpty()) {
            return
        }
        val enterMessage = activity.pqEnterRoomAnimation.peekFirst() as EnterMessage?
        enterMessage?.let {
            if (!TextUtils.isEmpty(enterMessage.carId)) {
                // The car animation path comes from MMKV. When it is null the entry is skipped
                // like one without a carId.
                val carIdUrl = MmkvHelper.getString(enterMessage.carId!!)
                carIdUrl?.let {
                    playRemoteVideoGift(
                        activity,
                        activity.giftAnimUrlMaps,
                        carIdUrl,
                        activity.binding?.n1!!,
                        TAG_ENTER_ROOM,
                    )
                } ?: run {
                    activity.pqEnterRoomAnimation.pollFirst()
                    if (!activity.pqEnterRoomAnimation.isEmpty()) {
                        sendEmptyMessage(PLAY_ENTRY_VIDEO)
                    } else {
                        activity.shownEnterRoom = true
                        activity.binding?.n1?.visibility = View.INVISIBLE
                    }
                }

            } else {
                activity.pqEnterRoomAnimation.pollFirst()
                if (!activity.pqEnterRoomAnimation.isEmpty()) { // 发送消息给 handler 处理下一个动画
                    sendEmptyMessage(PLAY_ENTRY_VIDEO)
                } else {
                    activity.shownEnterRoom = true
                    activity.binding?.n1?.visibility = View.INVISIBLE
                }
            }
        }
    }

    /**
     * Plays the head of giftMessageQueue. An upMessage plays its own animationUrl first. Otherwise
     * a gift with showAnimation true plays the gift's animationUrl, and any other gift joins the
     * merged track animation. A null URL is passed as an empty string.
     */
    private fun playGiftVideo(activity: ChatRoomActivity){
        if (activity.giftMessageQueue.isEmpty()) {
            return
        }
        // peek leaves the gift queued; on this path only the track-animation callback below
        // removes it.
        giftMessage = activity.giftMessageQueue.peek() as GiftsMessage?
        activity.apply {
            // Overwrites the activity's upMessage on every gift, with null when the gift has none.
            upMessage = giftMessage?.upMessage
            if (upMessage != null) {
                playRemoteVideoGift(
                    activity,
                    giftAnimUrlMaps,
                    upMessage?.animationUrl ?: "",
                    activity.binding?.D!!,
                    TAG_SEND_GIFT
                )
            } else {

                if (giftMessage?.showAnimation == true) {
                    playRemoteVideoGift(
                        activity,
                        giftAnimUrlMaps,
                        giftMessage?.gift?.animationUrl ?: "",
                        activity.binding?.D!!,
                        TAG_SEND_GIFT
                    )
                } else { //把普通礼物动画合并
                    // Inside apply, shown resolves to the activity's field while sendEmptyMessage
                    // is the handler's own. remove(it) deletes the gift by equality. Then the
                    // chain continues, or D is hidden, R is removed from layout and shown is set
                    // to true.
                    GiftAnimationUtils.playNormalGiftTrackAnim(
                        activity, giftMessage,
                        activity.maiWeiList,
                        activity.lowGiftBeanList
                    ) {
                        //从消息队列中删除消息
                        giftMessage?.let { activity.giftMessageQueue.remove(it) }
                        // 播放完毕后再次发送消息给 handler，以继续处理下一个礼物
                        if (!activity.giftMessageQueue.isEmpty()) {
                            // 发送消息给 handler 处理下一个动画
                            sendEmptyMessage(PLAY_GIFT_VIDEO)
                        } else {
                            activity.binding?.D?.visibility = View.INVISIBLE
                            activity.binding?.R?.visibility = View.GONE
                            shown = true
                        }
                    }
                }
            }
        }

    }

    /**
     * Resolves path through the application's proxy, opens it in a MediaMetadataRetriever, and
     * hands both to the view: U for an existing local file, S for a URL.
     */
    private fun playLocalVideoGift(path: String, animView: GiftVideoView?, activity: ChatRoomActivity) {
        val proxyUrl =
            BaseApplication.getProxy().getProxyUrl(path)
        if (proxyUrl.contains("file:///")) {
            //如果存在本地文件
            val newPath =
                proxyUrl.replace("file://", "")
            // If that file is missing, the proxy URL itself is opened instead, still on the
            // calling thread.
            val b: Boolean = FileUtils.isFileExists(newPath)
            // A failure while opening the source goes to the view's error listener, as the view
            // does for its own source failures.
            try {
                if (b) {
                    val mediaMetadataRetriever = MediaMetadataRetriever()
                    // Each retriever is released before the exception is rethrown, and the outer
                    // catch turns the failure into a view error.
                    try {
                        mediaMetadataRetriever.setDataSource(newPath)
                    } catch (e: Exception) {
                        mediaMetadataRetriever.release()
                        throw e
                    }
                    // Reached from handleMessage on the main thread, where runOnUiThread runs the
                    // block at once.
                    activity.runOnUiThread { animView?.U(newPath, mediaMetadataRetriever) }
                } else {
                    val mediaMetadataRetriever = MediaMetadataRetriever()
                    try {
                        mediaMetadataRetriever.setDataSource(proxyUrl, HashMap())
                    } catch (e: Exception) {
                        mediaMetadataRetriever.release()
                        throw e
                    }
                    activity.runOnUiThread { animView?.S(proxyUrl, mediaMetadataRetriever) }
                }
            } catch (e: Exception) {
                animView?.dispatchError(MediaPlayer.MEDIA_ERROR_UNKNOWN, 0, "setDataSource exception: $e")
            }
        } else {
            // The network source is opened on the executor, off the main looper.
            executorService?.execute {
                // When cancelTasks has already nulled executorService, the safe call skips this
                // block, so the view gets neither a source nor an error.
                try {
                    val mediaMetadataRetriever = MediaMetadataRetriever()
                    try {
                        mediaMetadataRetriever.setDataSource(proxyUrl, HashMap())
                    } catch (e: Exception) {
                        mediaMetadataRetriever.release()
                        throw e
                    }
                    activity.runOnUiThread { animView?.S(proxyUrl, mediaMetadataRetriever) }
                } catch (e: Exception) {
                    // On this path the error is dispatched from the pool thread, not the main
                    // thread.
                    animView?.dispatchError(MediaPlayer.MEDIA_ERROR_UNKNOWN, 0, "setDataSource exception: $e")
                }
            }
        }
    }

    /**
     * The view is made visible before its source is opened, so it stays visible even when opening
     * fails.
     */
    private fun playRemoteVideoGift(
        activity: ChatRoomActivity,
        downloadUrls: MutableMap<String?, EvaAnimViewV3?>? = null,
        path: String,
        animView: GiftVideoView,
        tag: String =""
    ) {
        animView.visibility = View.VISIBLE
        playLocalVideoGift(path, animView, activity)
    }



    /**
     * Builds a fresh BannerHelper for each banner and passes pqBannerText along with callbacks for
     * animation end, click with a room id, and close. The trailing predicate accepts a banner when
     * showScene is all or allRoom, or when its roomId is the current room.
     */
    private fun showBanner(activity: ChatRoomActivity) {
        val helper = BannerHelper()
        helper.handlerBanner(activity, activity.binding?.e, activity.pqBannerText, {
            // The text offset is reset before the next banner starts or the queue goes idle.
            activity.binding?.e?.bannerText?.translationX = 0f
            // 动画结束后给handler发送消息
            if (!activity.pqBannerText.isEmpty()) {
                // 发送消息给handler继续处理下一个消息
                sendEmptyMessage(PLAY_BANNER_ANIM)
            } else {
                // 设置shown标志位为true，表示没有正在进行的横幅动画
                activity.shownBannerText = true
            }
        }, {
                // A click for the current room does nothing; another room is joined only after
                // checkUserOnTheMike calls back.
                roomId ->
            //清理消息并延迟销毁
            if (roomId != activity.roomId){

                activity.checkUserOnTheMike{
                    activity.joinRoom(roomId)
                    activity.lifecycleScope.launch {
                        // Queued work is cleared before the one-second delay and finish;
                        // removeCallbacksAndMessages(null) drops every message and posted Runnable
                        // on this handler, including the four codes removed by name.
                        removeMessages(PLAY_GIFT_VIDEO)
                        removeMessages(PLAY_BANNER_ANIM)
                        removeMessages(PLAY_ENTRY_NAMEPLATE)
                        removeMessages(PLAY_ENTRY_VIDEO)
                        removeCallbacksAndMessages(null)
                        delay(1_000)
                        activity.finish()
                    }
                }
            }
        },{
            // Closing a banner advances the queue the same way as the end of its animation.
            activity.binding?.e?.bannerText?.translationX = 0f
            // 动画已关闭，发送消息继续播放下一个横幅
            if (!activity.pqBannerText.isEmpty()) {
                // 发送消息给handler继续处理下一个消息
                sendEmptyMessage(PLAY_BANNER_ANIM)
            } else {
                // 设置shown标志位为true，表示没有正在进行的横幅动画
                activity.shownBannerText = true
            }
        }) { showScene, roomId ->
            "all" == showScene || "allRoom" == showScene || roomId == activity.roomId
        }
    }


/**
 * Cancels only the download tasks that have a listener, then calls shutdownNow, which tries to
 * interrupt running opens and discards queued ones. After this, network video sources are no
 * longer opened.
 */
fun cancelTasks() {
    tasks?.forEach { task ->
        if (task.getListener() != null) {
            task.cancel()
        }
    }
    executorService?.shutdownNow() // 强制关闭线程池
    executorService = null // 释放线程池引用
}

/**
 * Drops the message when the activity is gone, finishing or destroyed, and ignores unknown codes.
 * An exception from a routine is printed and swallowed; nothing is re-posted then, so that queue's
 * chain stops until its code is sent again.
 */
override fun handleMessage(msg: Message) {
    try{
        val activity = mRef.get() ?: return
        // 检查 Activity 是否正在被销毁
        if (activity.isFinishing || activity.isDestroyed) {
            return
        }
        when (msg.what) {
            PLAY_GIFT_VIDEO -> playGiftVideo(activity) //播放礼物动画
            PLAY_BANNER_ANIM -> showBanner(activity) //播放横幅动画
            PLAY_ENTRY_NAMEPLATE -> playEntryNameplate(activity) //播放进场铭牌
            PLAY_ENTRY_VIDEO -> playEntryVideo(activity) //播放进场视频
        }
    }catch (e: Exception){
        e.printStackTrace()
    }
}
}
