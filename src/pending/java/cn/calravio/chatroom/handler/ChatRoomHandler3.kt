/*
 * Plays four on-screen animation queues that belong to the auction room activity: gifts, banner
 * text, entry nameplates and entry videos. Each queue has its own message code on the main looper.
 * Each play method peeks the head of its queue and plays it. When that item finishes or is
 * skipped, the head is removed and the same message is posted again if items remain. For the gift,
 * entry-video and banner queues, emptying the queue sets the activity's matching flag.
 * handleMessage holds the activity weakly and ignores messages once it is finishing or destroyed.
 * An exception during a gift, nameplate or entry-video message is caught there and sent to that
 * queue's skip path.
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
import cn.calravio.chatroom.activity.AuctionRoomActivity
import cn.calravio.chatroom.entity.GiftsMessage
import cn.calravio.gift.view.mp4player.GiftVideoView
import cn.calravio.chatroom.utils.BitmapUtils
import cn.calravio.chatroom.utils.GiftAnimationUtils
import cn.calravio.chatroom.utils.GiftAnimationUtils2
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
import java.util.HashMap
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ChatRoomHandler3(activity: AuctionRoomActivity) : Handler(Looper.getMainLooper()) {

    /**
     * Weak so the handler does not keep the activity alive; handleMessage returns early once this
     * is cleared.
     */
    private val mRef = WeakReference(activity)
    /**
     * Read only by cancelTasks, which skips a null list and cancels only tasks that still have a
     * listener.
     */
    private var tasks: List<DownloadTask>? = null
    /**
     * Compared with the gift recipient's uid in playGiftVideo. When they match, both video
     * branches are passed over and the track animation plays instead.
     */
    var sevenUid = ""
    /**
     * The gift last peeked from the queue, kept so the completion callback and skipGift remove
     * that exact message rather than whatever is at the head later.
     */
    var giftMessage: GiftsMessage? = null

    companion object {
        /**
         * Used as msg.what by handleMessage, sendEmptyMessage and removeMessages, so the four
         * values must stay distinct.
         */
        const val PLAY_GIFT_VIDEO: Int = 0x00
        const val PLAY_BANNER_ANIM: Int = 0x01
        const val PLAY_ENTRY_NAMEPLATE: Int = 0x02
        const val PLAY_ENTRY_VIDEO: Int = 0x03

        const val TAG_SEND_GIFT = "sendGift"
        const val TAG_ENTER_ROOM = "enterRoomMp4"
    }

    /**
     * Shut down and set to null by cancelTasks.
     */
    private var executorService: ExecutorService? =
        Executors.newFixedThreadPool(3)

    private fun playEntryNameplate(mActivity: AuctionRoomActivity) {
        if (mActivity.pqEnterRoomBrand.isEmpty()) return
        // Peeked, not polled, so the item stays queued until its animation ends and the catch in
        // handleMessage can poll this same item on failure.
        mActivity.pqEnterRoomBrand.peekFirst()?.let { enterMessage ->
            //判断是否有名片
            if (TextUtils.isEmpty(enterMessage.cardId)) {
                // An entry without a card id is dropped with no animation, and the next entry is
                // requested right away.
                mActivity.pqEnterRoomBrand.pollFirst()
                if (!mActivity.pqEnterRoomBrand.isEmpty()) {
                    sendEmptyMessage(PLAY_ENTRY_NAMEPLATE)
                }
            } else {
                //头像
                val avatarUrl = enterMessage.avatar
                GlideUtils.loadCircleImage(
                    mActivity,
                    avatarUrl,
                    mActivity.binding?.c!!,
                    71F
                )
                //设置头像框
                if (!TextUtils.isEmpty(enterMessage.avatarId)) {

                    //优先播放webp头像框
                    GiftPlayUilts.playWebpAni(enterMessage.avatarId, ".webp")?.let {
                        // A non-null result from playWebpAni is played first. On null, the address
                        // cached in MMKV under the same id is played instead.
                        GiftPlayUilts.playAvatar(
                            mActivity,
                            it,
                            mActivity.binding?.b!!
                        )
                    } ?: run {
                        //没有webp文件时使用缓存的地址播放
                        GiftPlayUilts.playAvatar(
                            mActivity,
                            MmkvHelper.getString(enterMessage.avatarId ?: ""),
                            mActivity.binding?.b!!
                        )
                    }

                }
                // Either bitmap may be null, and a null one is simply left out of the line built
                // below.
                val wealthIv = BitmapUtils.getWealthBitmap(mActivity, enterMessage.wealth)
                val charmIv = BitmapUtils.getCharmBitmap(mActivity, enterMessage.charm)
                val name = enterMessage.name ?: ""
                // Names longer than four characters are cut and marked, e.g. "Alexander" (9 chars)
                // becomes "Alex..."; a name of four or fewer characters is kept whole.
                val name1 = if (name.length > 4) {
                    "${
                        name.substring(
                            0,
                            4
                        )
                    }..."
                } else {
                    name
                }
                // Builds the span on the view passed to SpanUtils.with. create() at the end
                // applies the text to that view.
                val spanUtils = SpanUtils.with(mActivity.binding?.E)

                if (wealthIv != null) {
                    spanUtils.appendImage(wealthIv).append(" ")
                }

                if (charmIv != null) {
                    spanUtils.appendImage(charmIv).append(" ")
                }

                // The name gets its own colour and a 12px font, the fixed text after it is white,
                // and the whole line is centred.
                spanUtils.append(" $name1：").setForegroundColor(Color.parseColor("#00FFCC"))
                    .setFontSize(12, true)
                    .append("进入了聊天室").setForegroundColor(Color.parseColor("#FFFFFF"))
                    .setHorizontalAlign(Layout.Alignment.ALIGN_CENTER)
                    .create()

                //优先播放webp名片
                GiftPlayUilts.playWebpAni(enterMessage.cardId, ".webp")?.let {
                    GiftPlayUilts.playAvatar(
                        mActivity,
                        it,
                        mActivity.binding?.G!!
                    )
                } ?: run {
                    //没有webp文件时使用缓存的地址播放
                    GiftPlayUilts.playAvatar(
                        mActivity,
                        MmkvHelper.getString(enterMessage.cardId ?: ""),
                        mActivity.binding?.G!!
                    )
                }

                //开始执行动画
                GiftAnimationUtils.entryAnimation(mActivity.binding?.F!!) {
                    // Runs when the entry animation ends: the shown entry is removed only now,
                    // then the next one is requested if any remain.
                    mActivity.pqEnterRoomBrand.pollFirst()
                    if (!mActivity.pqEnterRoomBrand.isEmpty()) {
                        sendEmptyMessage(PLAY_ENTRY_NAMEPLATE)
                    }
                }
            }
        }
    }


    /**
     * An entry with a car id plays the video at the address cached in MMKV under that id. If there
     * is no cached address, or no car id at all, the entry is skipped the same way skipEntryVideo
     * does.
     */
    private fun playEntryVideo(mActivity: AuctionRoomActivity) {
        if (mActivity.pqEnterRoomAnimation.isEmpty()) return
        mActivity.pqEnterRoomAnimation.peekFirst()?.let { enterMessage ->
            val carId = enterMessage.carId


            if (!TextUtils.isEmpty(carId)) {
                MmkvHelper.getString(carId!!)?.let {
                    playRemoteVideoGift(
                        mActivity,
                        mActivity.giftAnimUrlMaps,
                        it,
                        mActivity.binding?.F1!!,
                        TAG_ENTER_ROOM
                    )
                } ?: skipEntryVideo(mActivity)
            } else {
                mActivity.pqEnterRoomAnimation.pollFirst()
                if (!mActivity.pqEnterRoomAnimation.isEmpty()) {
                    sendEmptyMessage(PLAY_ENTRY_VIDEO)
                } else {
                    // The queue is empty, so the activity is told entry videos are done and the
                    // view is hidden.
                    mActivity.shownEnterRoom = true
                    mActivity.binding?.F1?.setVisibility(View.INVISIBLE)
                }
            }
        }
    }


    /**
     * 播放礼物动画
     */
    private fun playGiftVideo(mActivity: AuctionRoomActivity) {
        if (mActivity.giftMessageQueue.isEmpty()) return
        // peek leaves the gift at the head; it is removed only by the completion callback or by
        // skipGift.
        giftMessage = mActivity.giftMessageQueue.peek()
        mActivity.upMessage = giftMessage?.upMessage
        // Kotlin's equals on a nullable String returns false for a null uid, so a gift with no
        // recipient uid never counts as a match.
        val equals: Boolean = giftMessage?.to?.uid.equals(sevenUid)
        // An upMessage with an animation URL takes priority over the gift's own animation. An
        // empty URL is passed when the gift's animationUrl is null.
        if (mActivity.upMessage != null && !equals && !TextUtils.isEmpty(mActivity.upMessage?.animationUrl)) {
            playRemoteVideoGift(
                mActivity,
                mActivity.giftAnimUrlMaps,
                mActivity.upMessage?.animationUrl ?: "",
                mActivity.binding?.M!!,
                TAG_SEND_GIFT
            )
        } else if (giftMessage?.showAnimation == true && !equals) {
            // showAnimation must be exactly true; null counts as false and falls through to the
            // track animation.
            playRemoteVideoGift(
                mActivity,
                mActivity.giftAnimUrlMaps,
                giftMessage?.gift?.animationUrl ?: "",
                mActivity.binding?.M!!,
                TAG_SEND_GIFT
            )
        } else {
            //播放普通礼物动画
            GiftAnimationUtils2.playNormalGiftTrackAnim(
                mActivity,
                giftMessage,
                mActivity.maiWeiList,
                mActivity.lowGiftBeanList,
                sevenUid


            ) {
                giftMessage?.let {
                    // Removes the gift that was played, found by value, so a different head at
                    // this point is left untouched.
                    mActivity.giftMessageQueue.remove(it)
                }
                // When the queue is empty, the gift views are hidden and shown is set so the
                // activity knows gift playback has stopped.
                if (!mActivity.giftMessageQueue.isEmpty()) {
                    sendEmptyMessage(PLAY_GIFT_VIDEO)
                } else {
                    mActivity.binding?.M?.setVisibility(View.INVISIBLE)
                    mActivity.binding?.t1?.setVisibility(View.GONE)
                    mActivity.shown = true
                }
            }
        }
    }

    /**
     * Shared by playEntryVideo, when no cached address exists, and by handleMessage's catch. It
     * pops the head, then either requests the next entry or marks entry videos as done.
     */
    private fun skipEntryVideo(mActivity: AuctionRoomActivity) {
        mActivity.pqEnterRoomAnimation.pollFirst()
        if (!mActivity.pqEnterRoomAnimation.isEmpty()) {
            sendEmptyMessage(PLAY_ENTRY_VIDEO)
        } else {
            mActivity.shownEnterRoom = true
            mActivity.binding?.F1?.setVisibility(View.INVISIBLE)
        }
    }

    private fun skipGift(mActivity: AuctionRoomActivity) {
        // If no gift was ever peeked, giftMessage is null and nothing is removed, but the queue is
        // still checked.
        giftMessage?.let { mActivity.giftMessageQueue.remove(it) }
        if (!mActivity.giftMessageQueue.isEmpty()) {
            sendEmptyMessage(PLAY_GIFT_VIDEO)
        } else {
            mActivity.binding?.M?.setVisibility(View.INVISIBLE)
            mActivity.binding?.t1?.setVisibility(View.GONE)
            mActivity.shown = true
        }
    }

    //本地视频礼物
    private fun playLocalVideoGift(
        url: String,
        animView: GiftVideoView?,
        mActivity: AuctionRoomActivity
    ) {
        val getCachedUrl = BaseApplication.getProxy().getProxyUrl(url)
        if (getCachedUrl.contains("file:///")) {
            //本地文件直接读取
            val localUrl =
                getCachedUrl.replace(
                    "file://",
                    ""
                )
            if (FileUtils.isFileExists(
                    localUrl
                )
            ) {
                // A failure here is passed on to handleMessage, which moves past the item.
                try {
                    val retriever = MediaMetadataRetriever()
                    retriever.setDataSource(localUrl)
                    // handleMessage runs on the main looper, so runOnUiThread runs this block at
                    // once instead of queueing it.
                    mActivity.runOnUiThread {
                        animView?.U(
                            localUrl,
                            retriever
                        )
                    }
                } catch (e: Exception) {
                    throw e
                }

            } else {
                val retriever = MediaMetadataRetriever()
                // The String-and-Map overload of setDataSource takes request headers; the empty
                // map adds none.
                retriever.setDataSource(getCachedUrl, HashMap())
                mActivity.runOnUiThread {
                    animView?.S(
                        getCachedUrl,
                        retriever
                    )
                }
            }
        } else {
            val retriever = MediaMetadataRetriever()
            retriever.setDataSource(getCachedUrl, HashMap())
            mActivity.runOnUiThread {
                animView?.S(
                    getCachedUrl,
                    retriever
                )
            }
        }
    }

    /**
     * 显示视图并播放视频礼物
     *
     * @param url
     */
    private fun playRemoteVideoGift(
        mActivity: AuctionRoomActivity,
        downloadUrls: MutableMap<String, EvaAnimViewV3>? = null,
        url: String,
        animView: GiftVideoView,
        tag: String = ""
    ) {
        // The view is made visible before the source is resolved, so it is already showing if
        // playLocalVideoGift throws.
        animView.setVisibility(View.VISIBLE)
        //local url
        playLocalVideoGift(url, animView, mActivity)
    }

    private fun showBanner(mActivity: AuctionRoomActivity) {
        // Two of the lambdas reset the banner text's translationX, then either set shownBannerText
        // when pqBannerText is empty or post another banner message. The room-id lambda acts only
        // for a room other than the current one. The trailing lambda returns true for the scenes
        // "all" and "allRoom" or a matching room id.
        BannerHelper().handlerBanner(
            mActivity,
            mActivity.binding?.f,
            mActivity.pqBannerText,
            { animator ->
                mActivity.binding?.f?.bannerText?.translationX = 0f
                if (mActivity.pqBannerText.isEmpty()) {
                    mActivity.shownBannerText = true
                } else {
                    sendEmptyMessage(PLAY_BANNER_ANIM)
                }
            }, { bannerRoomId ->
                if (bannerRoomId != mActivity.roomId) {
                    // The room switch runs only inside checkUserOnTheMike's callback.
                    mActivity.checkUserOnTheMike {
                        mActivity.joinRoom(bannerRoomId)
                        mActivity.lifecycleScope.launch {
                            removeMessages(PLAY_GIFT_VIDEO)
                            removeMessages(PLAY_BANNER_ANIM)
                            removeMessages(PLAY_ENTRY_NAMEPLATE)
                            removeMessages(PLAY_ENTRY_VIDEO)
                            // Clears every pending message and posted runnable on this handler, so
                            // no queued animation runs while the activity waits to finish.
                            removeCallbacksAndMessages(null)
                            // Waits one second after joinRoom before closing this activity.
                            delay(1000L)
                            mActivity.finish()
                        }
                    }
                }
            }, {
                mActivity.binding?.f?.bannerText?.translationX = 0f
                if (mActivity.pqBannerText.isEmpty()) {
                    mActivity.shownBannerText = true
                } else {
                    sendEmptyMessage(PLAY_BANNER_ANIM)
                }
            }
        ) { showScene, bannerRoomId ->
            return@handlerBanner "all" == showScene || "allRoom" == showScene || bannerRoomId == mActivity.roomId
        }
    }

    /**
     * 取消所有下载任务
     */
    fun cancelTasks() {
        tasks?.forEach { task: DownloadTask ->
            if (task.getListener() != null) {
                // Tasks without a listener are left as they are.
                task.cancel()
            }
        }
        // shutdownNow interrupts running work. Setting the field to null makes a second
        // cancelTasks call skip the executor.
        executorService?.shutdownNow()
        executorService = null
    }

    override fun handleMessage(msg: Message) {
        try {
            val mActivity = mRef.get() ?: return
            // Messages that arrive after finish() or destruction are dropped, so nothing touches
            // views that are being torn down.
            if (mActivity.isFinishing || mActivity.isDestroyed) return
            // Any other what value is ignored.
            when (msg.what) {
                PLAY_GIFT_VIDEO -> playGiftVideo(mActivity)
                PLAY_BANNER_ANIM -> showBanner(mActivity)
                PLAY_ENTRY_NAMEPLATE -> playEntryNameplate(mActivity)
                PLAY_ENTRY_VIDEO -> playEntryVideo(mActivity)
            }

        } catch (e: Exception) {
            e.printStackTrace()
            val mActivity = mRef.get() ?: return
            when (msg.what) {
                PLAY_GIFT_VIDEO -> skipGift(mActivity)
                PLAY_ENTRY_NAMEPLATE -> {
                    // Same drop-and-continue step as an entry without a card id, so one bad
                    // nameplate does not stop the rest.
                    mActivity.pqEnterRoomBrand.pollFirst()
                    if (!mActivity.pqEnterRoomBrand.isEmpty()) sendEmptyMessage(PLAY_ENTRY_NAMEPLATE)
                }
                PLAY_ENTRY_VIDEO -> skipEntryVideo(mActivity)
            }
        }
    }
}
