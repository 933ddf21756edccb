/*
 * Schedules the chat room's gift animations, entry nameplates, entry videos and banners on the
 * main thread, with one message code for each kind. Each code reads the head of a queue held by
 * the activity. The play methods peek at that head, and in their end callbacks they poll or remove
 * it and post the same code again while items remain, so each queue plays one item at a time.
 * Videos go through the app's proxy URL and a MediaMetadataRetriever, which is built on the main
 * thread for local files and on a three-thread pool for network URLs. The activity is reached only
 * through a weak reference.
 */
package cn.calravio.chatroom.handler

import android.graphics.Color
import android.media.MediaMetadataRetriever
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.Layout
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.lifecycleScope
import cn.calravio.chatroom.activity.DistributionOrdersRoomActivity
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
 * 处理聊天室显示礼物逻辑的handler
 */
class ChatRoomHandler2(activity: DistributionOrdersRoomActivity) : Handler(Looper.getMainLooper()) {

    /**
     * Held weakly so a pending message does not keep a closed activity reachable; handleMessage
     * drops the message when get() returns null.
     */
    private val mRef = WeakReference(activity)
    private var tasks: List<DownloadTask>? = null
    /**
     * Set to the head of giftMessageQueue each time playGiftVideo runs. The track-animation
     * callback reads this field when it fires, so it removes whichever message was peeked last.
     */
    var giftMessage: GiftsMessage? = null
    /**
     * Runs network setDataSource calls off the main thread, at most three at once. cancelTasks
     * shuts it down and sets it to null, after which the safe call skips remote plays.
     */
    private var executorService: ExecutorService? = Executors.newFixedThreadPool(3)

    /**
     * Message codes matched on msg.what in handleMessage, plus the tags passed along with video
     * plays.
     */
    companion object {
        const val PLAY_GIFT_VIDEO = 0
        const val PLAY_BANNER_ANIM = 1
        const val PLAY_ENTRY_NAMEPLATE = 2
        const val PLAY_ENTRY_VIDEO = 3
        const val TAG_SEND_GIFT = "sendGift" //赠送礼物
        const val TAG_ENTER_ROOM = "enterRoomMp4" //进场礼物
    }


    /**
     * 进场姓名牌显示逻辑
     */
    private fun playEntryNameplate(activity: DistributionOrdersRoomActivity) {

        // With nothing queued, the nameplate chain stops until PLAY_ENTRY_NAMEPLATE is posted
        // again.
        if (activity.pqEnterRoomBrand.isEmpty())
            return

        // Peek rather than poll: the head stays queued while its nameplate animates and is polled
        // only in the entryAnimation callback.
        val msg = activity.pqEnterRoomBrand.peekFirst() as? EnterMessage
        if (msg != null) {
            // Only entries with a cardId get a nameplate. The others are dropped in the else
            // branch and the next one is scheduled.
            if (!TextUtils.isEmpty(msg.cardId)) {
                GlideUtils.loadCircleImage(
                    activity,
                    msg.avatar,
                    activity.binding?.b!!,
                    71f
                )

                //加载用户头像
                if (!TextUtils.isEmpty(msg.avatarId)) {
                    // When playWebpAni yields a result for avatarId it is played; otherwise the
                    // value stored in MMKV under the avatarId key is passed instead.
                    val avatarFile = GiftPlayUilts.playWebpAni(msg.avatarId, ".webp")
                    if (avatarFile != null) {
                        GiftPlayUilts.playAvatar(activity, avatarFile, activity.binding?.a!!)
                    } else {
                        GiftPlayUilts.playAvatar(
                            activity,
                            MmkvHelper.getString(msg.avatarId ?: ""),
                            activity.binding?.a!!
                        )
                    }
                }
                val wealthBitmap = BitmapUtils.getWealthBitmap(activity, msg.wealth)
                val charmBitmap = BitmapUtils.getCharmBitmap(activity, msg.charm)
                // Names longer than four characters are cut, so "Alexander" becomes "Alex..."
                // while "Amy" stays whole; a null name gives an empty string.
                val endName = if ((msg.name ?: "").length > 4)
                    "${(msg.name ?: "").substring(0, 4)}..."
                else
                    "${msg.name ?: ""}"

                // Each badge bitmap that exists comes first, followed by a space. Then comes the
                // name in cyan at 12sp, then the joined text in white, centred.
                val builder = SpanUtils.with(activity.binding?.y)

                if (wealthBitmap != null)
                    builder.appendImage(wealthBitmap).append(" ")

                if (charmBitmap != null)
                    builder.appendImage(charmBitmap).append(" ")

                builder.append(" $endName：").setForegroundColor(Color.parseColor("#00FFCC")).setFontSize(12, true)
                    .append("进入了聊天室").setForegroundColor(Color.parseColor("#FFFFFF"))
                    .setHorizontalAlign(Layout.Alignment.ALIGN_CENTER).create()

                //加载VIP姓名牌
                val cardFile = GiftPlayUilts.playWebpAni(msg.cardId, ".webp")
                if (cardFile != null) {
                    GiftPlayUilts.playAvatar(activity, cardFile, activity.binding?.A!!)
                } else {
                    GiftPlayUilts.playAvatar(
                        activity,
                        MmkvHelper.getString(msg.cardId ?: ""),
                        activity.binding?.A!!
                    )
                }

                //获取view
                val nameLayout = activity.binding!!.z
                // When the animation completes, the shown entry is polled and the next one posted,
                // so nameplates play one after another.
                GiftAnimationUtils.entryAnimation(nameLayout) {
                    activity.pqEnterRoomBrand.pollFirst()
                    if (!activity.pqEnterRoomBrand.isEmpty()) {
                        sendEmptyMessage(PLAY_ENTRY_NAMEPLATE)
                    }
                }
            } else {
                activity.pqEnterRoomBrand.pollFirst()
                if (!activity.pqEnterRoomBrand.isEmpty()) {
                    sendEmptyMessage(PLAY_ENTRY_NAMEPLATE)
                }
            }
        }

    }


    /**
     * 进场动画显示逻辑
     */
    private fun playEntryVideo(activity: DistributionOrdersRoomActivity) {


        if (activity.pqEnterRoomAnimation.isEmpty())
            return

        // When carId maps to a stored animation, this method leaves the head in the queue. Other
        // entries are dropped here.
        val msg = activity.pqEnterRoomAnimation.peekFirst() as? EnterMessage
        if (msg != null) {
            if (!TextUtils.isEmpty(msg.carId)) {
                // The carId is looked up in MMKV, and a null result means the entry is skipped.
                val carId = MmkvHelper.getString(msg.carId!!)
                if (carId != null) {
                    playRemoteVideoGift(
                        activity,
                        activity.giftAnimUrlMaps,
                        carId,
                        activity.binding?.v1!!,
                        TAG_ENTER_ROOM
                    )
                } else {
                    activity.pqEnterRoomAnimation.pollFirst()
                    if (!activity.pqEnterRoomAnimation.isEmpty()) {
                        sendEmptyMessage(PLAY_ENTRY_VIDEO)
                    } else {
                        // When the queue is exhausted, isShownEnterRoom is set to true and the v1
                        // view is hidden.
                        activity.isShownEnterRoom = true
                        activity.binding?.v1?.visibility = View.INVISIBLE
                    }
                }
            } else {
                activity.pqEnterRoomAnimation.pollFirst()
                if (!activity.pqEnterRoomAnimation.isEmpty()) {
                    sendEmptyMessage(PLAY_ENTRY_VIDEO)
                } else {
                    activity.isShownEnterRoom = true
                    activity.binding?.v1?.visibility = View.INVISIBLE
                }
            }
        }

    }

    /**
     * 礼物动画显示逻辑
     */
    private fun playGiftVideo(activity: DistributionOrdersRoomActivity) {


        if (activity.giftMessageQueue.isEmpty())
            return

        // The message is peeked, not removed. On the track-animation path it leaves the queue only
        // in the callback below.
        giftMessage = activity.giftMessageQueue.peek() as? GiftsMessage
        // The activity's upMessage is overwritten on every run and becomes null when the gift has
        // none. When present, its animation takes priority over the gift's own.
        activity.upMessage = giftMessage?.upMessage
        val upMessage = activity.upMessage
        if (upMessage != null) {
            //显示保卫中动画
            playRemoteVideoGift(
                activity,
                activity.giftAnimUrlMaps,
                upMessage.animationUrl ?: "",
                activity.binding?.F!!,
                TAG_SEND_GIFT
            )
        } else if (giftMessage != null && giftMessage!!.showAnimation) {
            playRemoteVideoGift(
                activity,
                activity.giftAnimUrlMaps,
                giftMessage!!.gift?.animationUrl ?: "",
                activity.binding?.F!!,
                TAG_SEND_GIFT
            )
        } else {
            //播放普通礼物文字滚动动画
            GiftAnimationUtils.playNormalGiftTrackAnim(
                activity, giftMessage, activity.maiWeiList, activity.lowGiftBeanList
            ) {
                if (giftMessage != null) {
                    // remove() drops the stored object wherever it sits in the queue, rather than
                    // polling whatever is at the head now.
                    activity.giftMessageQueue.remove(giftMessage!!)
                }
                if (!activity.giftMessageQueue.isEmpty()) {
                    sendEmptyMessage(PLAY_GIFT_VIDEO)
                } else {
                    // When the queue is empty, F is made invisible, Z is set to GONE and isShown
                    // is set to true.
                    activity.binding?.F?.visibility = View.INVISIBLE
                    activity.binding?.Z?.visibility = View.GONE
                    activity.isShown = true
                }
            }
        }


    }


    /**
     * 播放引用礼物云端文件动画
     */
    private fun playRemoteVideoGift(
        activity: DistributionOrdersRoomActivity,
        downloadUrls: Map<String, EvaAnimViewV3>? = null,
        url: String,
        animView: GiftVideoView,
        tag: String = ""
    ) {

        // The view is made visible before the retriever is prepared, so it shows even while a
        // network source is still loading on the pool.
        animView.visibility = View.VISIBLE
        playLocalVideoGift(url, animView, activity)

    }

    private fun playLocalVideoGift(
        url: String,
        animView: GiftVideoView?,
        activity: DistributionOrdersRoomActivity
    ) {


        val realUrl = BaseApplication.getProxy().getProxyUrl(url)
        if (realUrl.contains("file:///")) {
            //播放本地视频文件
            val filePath = realUrl.replace("file://", "")
            if (FileUtils.isFileExists(filePath)) {
                // Failures in the local branch are swallowed here. The network branch for a missing
                // file lets exceptions reach the catch in handleMessage; the remote branch handles
                // its own on a worker thread.
                try {
                    // This runs on the main looper. If setDataSource fails, the retriever is
                    // released and the exception is rethrown into the outer catch, so nothing
                    // plays.
                    val retriever = MediaMetadataRetriever()
                    try {
                        retriever.setDataSource(filePath)
                    } catch (e: Exception) {
                        retriever.release()
                        throw e
                    }
                    // The caller is already on the main thread, so runOnUiThread runs this block
                    // at once.
                    activity.runOnUiThread {
                        animView?.U(filePath, retriever)
                    }
                } catch (_: Exception) {
                }

            } else {
                //播放网络视频文件
                val retriever = MediaMetadataRetriever()
                // This runs on the main thread with an empty header map, and an exception here is
                // not released or caught locally.
                retriever.setDataSource(realUrl, HashMap())
                activity.runOnUiThread {
                    animView?.S(realUrl, retriever)
                }
            }
        } else {
            //播放网络视频文件
            executorService?.execute {
                // On a pool thread, a failure releases the retriever and ends the task, so S is
                // never called on the view.
                val retriever = MediaMetadataRetriever()
                try {
                    retriever.setDataSource(realUrl, HashMap())
                } catch (e: Exception) {
                    retriever.release()
                    e.printStackTrace()
                    return@execute
                }
                activity.runOnUiThread {
                    animView?.S(realUrl, retriever)
                }
            }
        }

    }

    /**
     * banner动画
     */
    private fun showBanner(activity: DistributionOrdersRoomActivity) {
        // handlerBanner receives, in order, a completion callback, a click handler given the
        // banner's room id, a second completion callback, and a filter. The filter shows a banner
        // only when its scene is "all" or "allRoom" or its room is this room.
        BannerHelper().handlerBanner(activity, activity.binding?.e, activity.pqBannerText, {
            // The text offset is reset to zero before the chain continues; once pqBannerText is
            // empty, isShownBannerText is set to true.
            activity.binding?.e?.bannerText?.translationX = 0f
            if (!activity.pqBannerText.isEmpty()) {
                sendEmptyMessage(PLAY_BANNER_ANIM)
            } else {
                activity.isShownBannerText = true
            }
        }, { bannerRoomId ->

            //进入到新的语聊房间
            if (bannerRoomId != activity.roomId) {
                // A banner for another room is joined after checkUserOnTheMike. Then every pending
                // message of this handler is cleared, and the activity finishes one second later.
                activity.checkUserOnTheMike {
                    activity.joinRoom(bannerRoomId)
                    activity.lifecycleScope.launch {
                        removeMessages(PLAY_GIFT_VIDEO)
                        removeMessages(PLAY_BANNER_ANIM)
                        removeMessages(PLAY_ENTRY_NAMEPLATE)
                        removeMessages(PLAY_ENTRY_VIDEO)
                        // A null token removes every callback and message, which also covers the
                        // four codes removed above.
                        removeCallbacksAndMessages(null)
                        delay(1000)
                        activity.finish()
                    }
                }
            }
        }, {
            activity.binding?.e?.bannerText?.translationX = 0f
            if (!activity.pqBannerText.isEmpty()) {
                sendEmptyMessage(PLAY_BANNER_ANIM)
            } else {
                activity.isShownBannerText = true
            }

        }) { showScene, bannerRoomId ->
            "all" == showScene || "allRoom" == showScene || bannerRoomId == activity.roomId
        }
    }


    /**
     * Cancels each download task that has a listener, then calls shutdownNow on the pool,
     * interrupting running work, and sets it to null.
     */
    fun cancelTasks() {
        tasks?.forEach {
            if (it.getListener() != null) {
                it.cancel()
            }
        }
        executorService?.shutdownNow()
        executorService = null
    }

    override fun handleMessage(msg: Message) {

        try {
            val activity = mRef.get()
            if (activity != null) {
                // Messages that arrive while the activity is finishing or destroyed are ignored.
                if (activity.isFinishing || activity.isDestroyed) return

                when (msg.what) {
                    PLAY_GIFT_VIDEO -> {
                        playGiftVideo(activity)
                    }

                    PLAY_BANNER_ANIM -> {
                        showBanner(activity)
                    }

                    PLAY_ENTRY_NAMEPLATE -> {
                        playEntryNameplate(activity)
                    }

                    PLAY_ENTRY_VIDEO -> {
                        playEntryVideo(activity)
                    }
                }
            }
        } catch (e: Exception) {
            // An exception from any play method, such as a null binding hit by !!, is printed and
            // the message dropped. No repost happens, so that queue's chain stops until its code
            // is posted again.
            e.printStackTrace()
        }
    }
}
