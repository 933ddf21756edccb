/*
 * Drives the queued visual effects of the room screens on the main thread: full-screen gift
 * videos, gift track animations, entry nameplates, entry car videos and danmu. A message code
 * chooses a play method. That method uses a lookup helper to find the current activity's queue and
 * views, plays the item at the head of the queue, and then removes that item and posts the same
 * code again while items remain. The activity is held weakly and is checked before any work is
 * done. The per-activity helpers map five room activity types onto the same steps, and any other
 * type gets nulls or an empty list.
 */
package cn.calravio.chatroom.handler

import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.Layout
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope

import cn.calravio.chatroom.R
import cn.calravio.chatroom.activity.AuctionRoomActivity
import cn.calravio.chatroom.activity.ChatRoomActivity
import cn.calravio.chatroom.activity.DistributionOrdersRoomActivity
import cn.calravio.chatroom.activity.DistributionOrdersRoomActivityV2
import cn.calravio.chatroom.activity.GameRoomActivity
import cn.calravio.chatroom.encounte.EncounterVoiceMemberView
import cn.calravio.chatroom.entity.ContentMessage
import cn.calravio.chatroom.entity.EnterMessage
import cn.calravio.chatroom.entity.GiftsMessage
import cn.calravio.chatroom.entity.LowGiftBean
import cn.calravio.chatroom.entity.MikeMultipleEntity
import cn.calravio.chatroom.pk.ChatVoiceManager
import cn.calravio.chatroom.utils.BitmapUtils
import cn.calravio.chatroom.utils.DanMuHelper
import cn.calravio.chatroom.utils.GiftAnimationUtils
import cn.calravio.common.base.BaseActivity
import cn.calravio.common.databinding.CommonBannerLayoutBinding
import cn.calravio.common.utils.GlideUtils
import cn.calravio.common.utils.MmkvHelper
import cn.calravio.gift.utils.GiftPlayUilts
import cn.calravio.gift.view.CommonMp4PlayView

import com.blankj.utilcode.util.SpanUtils
import com.liulishuo.okdownload.DownloadTask

import java.lang.ref.WeakReference
import java.util.LinkedList
import java.util.PriorityQueue
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

import kotlinx.coroutines.launch

/**
 * Built on the main looper, so handleMessage and every reposted sendEmptyMessage run on the UI
 * thread, where the view changes in the play methods are allowed.
 */
class ChatRoomHandlerV2(activity: BaseActivity<*>) : Handler(Looper.getMainLooper()) {


    /**
     * Compared with the gift receiver's uid in playGiftVideo and passed on to the auction and game
     * track animations.
     */
    var sevenUid: String = ""

    /**
     * Held weakly so that queued messages do not keep a closed activity alive; handleMessage
     * returns at once once it has been cleared.
     */
    private val mRef: WeakReference<BaseActivity<*>> = WeakReference(activity)
    /**
     * Read only by cancelTasks, which cancels each task in the list that still has a listener; a
     * null list is skipped.
     */
    private var tasks: MutableList<DownloadTask>? = null
    /**
     * A pool of three threads. cancelTasks shuts it down and sets it to null, so a second call
     * does nothing further to it.
     */
    private var executorService: ExecutorService? = Executors.newFixedThreadPool(3)

    companion object {

        const val PLAY_BANNER_ANIM = 1
        // Values of Message.what that handleMessage matches; each one names a queue whose chain of
        // reposts it keeps going.
        const val PLAY_GIFT_VIDEO = 0
        const val PLAY_ENTRY_NAMEPLATE = 2
        const val PLAY_ENTRY_VIDEO = 3
        const val PLAY_DANMU = 4
        const val TAG_ENTER_ROOM = "enterRoomMp4"
        const val TAG_SEND_GIFT = "sendGift"
    }

    /**
     * Returns the activity's entry-nameplate queue together with its avatar view and avatar-frame
     * view. An unknown activity type, or a null binding, leaves the matching slots null, and
     * playEntryNameplate then returns without touching the queue.
     */
    private fun getEntryNameplate(activity: BaseActivity<*>): Triple<LinkedList<EnterMessage>?, ImageView?, ImageView?> {
        var enterRoomQueue: LinkedList<EnterMessage>? = null
        var ivAvatar: ImageView? = null
        var ivAvatarFrame: ImageView? = null

        when (activity) {
            is ChatRoomActivity -> {
                enterRoomQueue = activity.pqEnterRoomBrand
                ivAvatar = activity.binding?.avatarImage
                ivAvatarFrame = activity.binding?.avatarFrameImage
            }

            is DistributionOrdersRoomActivity -> {
                enterRoomQueue = activity.pqEnterRoomBrand
                ivAvatar = activity.binding?.imageSecond
                ivAvatarFrame = activity.binding?.imageFirst
            }

            is DistributionOrdersRoomActivityV2 -> {
                enterRoomQueue = activity.pqEnterRoomBrand
                ivAvatar = activity.binding?.radiusImageView
                ivAvatarFrame = activity.binding?.imageView
            }

            is AuctionRoomActivity -> {
                enterRoomQueue = activity.pqEnterRoomBrand
                ivAvatar = activity.binding?.avatarImage
                ivAvatarFrame = activity.binding?.coverImage
            }

            is GameRoomActivity -> {
                enterRoomQueue = activity.pqEnterRoomBrand
                ivAvatar = activity.binding?.avatarImage
                ivAvatarFrame = activity.binding?.avatarFrameImage
            }
        }
        return Triple(enterRoomQueue, ivAvatar, ivAvatarFrame)
    }


    /**
     * Returns the nameplate's text view, the image that shows the entry card animation, and the
     * container that entryAnimation2 animates, read from each activity's binding.
     */
    private fun getEntryNameplateView(activity: BaseActivity<*>): Triple<TextView?, ImageView?, ConstraintLayout?> {
        var tvContent: TextView? = null
        var ivAvatarFrame: ImageView? = null
        var clEntryRoomLayout: ConstraintLayout? = null

        when (activity) {
            is ChatRoomActivity -> {
                tvContent = activity.binding?.enterContent
                ivAvatarFrame = activity.binding?.enterRoomWebp
                clEntryRoomLayout = activity.binding?.enterRoomLayout
            }


            is DistributionOrdersRoomActivity -> {
                tvContent = activity.binding?.textFirst
                ivAvatarFrame = activity.binding?.imageEighth
                clEntryRoomLayout = activity.binding?.constraintThird
            }

            is DistributionOrdersRoomActivityV2 -> {
                tvContent = activity.binding?.textView2
                ivAvatarFrame = activity.binding?.imageView6
                clEntryRoomLayout = activity.binding?.constraintLayout2
            }

            is AuctionRoomActivity -> {
                tvContent = activity.binding?.countText
                ivAvatarFrame = activity.binding?.eighthImage
                clEntryRoomLayout = activity.binding?.rootConstraintLayout
            }

            is GameRoomActivity -> {
                tvContent = activity.binding?.enterContent
                ivAvatarFrame = activity.binding?.enterRoomWebp
                clEntryRoomLayout = activity.binding?.enterRoomLayout
            }
        }
        return Triple(tvContent, ivAvatarFrame, clEntryRoomLayout)
    }

    /**
     * Returns the full-screen mp4 player used for gift videos and the frame that holds the
     * low-gift track animations; playGiftVideo hides both when the gift queue drains.
     */
    private fun getAnimationView(activity: BaseActivity<*>): Pair<CommonMp4PlayView?, FrameLayout?> {
        var animationView: CommonMp4PlayView? = null
        var lowGiftAnimationView: FrameLayout? = null

        when (activity) {
            is ChatRoomActivity -> {
                animationView = activity.binding?.giftAnimationView
                lowGiftAnimationView = activity.binding?.lowGiftAnimationView
            }

            is DistributionOrdersRoomActivity -> {
                animationView = activity.binding?.mp4PlayViewFirst
                lowGiftAnimationView = activity.binding?.frameSixth
            }

            is DistributionOrdersRoomActivityV2 -> {
                animationView = activity.binding?.mp4PlayView
                lowGiftAnimationView = activity.binding?.frameLayout5
            }

            is AuctionRoomActivity -> {
                animationView = activity.binding?.giftPlayView
                lowGiftAnimationView = activity.binding?.seventhFrame
            }

            is GameRoomActivity -> {
                animationView = activity.binding?.giftAnimationView
                lowGiftAnimationView = activity.binding?.lowGiftAnimationView
            }
        }
        return Pair(animationView, lowGiftAnimationView)
    }

    /**
     * Pairs the activity's shared banner binding with its roomId; both are null for activity types
     * that are not listed.
     */
    private fun getBannerInfo(activity: BaseActivity<*>): Pair<CommonBannerLayoutBinding?, String?> {
        var frontBannerView: CommonBannerLayoutBinding? = null
        var roomId: String? = null

        when (activity) {
            is ChatRoomActivity -> {
                frontBannerView = activity.binding?.commonBannerLayout
                roomId = activity.roomId
            }

            is DistributionOrdersRoomActivity -> {
                frontBannerView = activity.binding?.commonBannerBinding
                roomId = activity.roomId
            }

            is DistributionOrdersRoomActivityV2 -> {
                frontBannerView = activity.binding?.topBanner
                roomId = activity.roomId
            }

            is AuctionRoomActivity -> {
                frontBannerView = activity.binding?.commonBannerBinding
                roomId = activity.roomId
            }

            is GameRoomActivity -> {
                frontBannerView = activity.binding?.commonBanner
                roomId = activity.roomId
            }
        }
        return Pair(frontBannerView, roomId)
    }

    /**
     * An unknown activity gets a null layout and a new empty list, so playDanMu returns before it
     * creates a helper.
     */
    private fun getDanmuInfo(activity: BaseActivity<*>): Pair<RelativeLayout?, LinkedList<ContentMessage>> {
        var danmuLayout: RelativeLayout? = null
        var danmuMsg: LinkedList<ContentMessage> = LinkedList()
        when (activity) {
            is ChatRoomActivity -> {
                danmuLayout = activity.binding?.danmuLayout
                danmuMsg = activity.danMuList
            }

            is DistributionOrdersRoomActivity -> {
                danmuLayout = activity.binding?.relativeRoot
                danmuMsg = activity.danMuList
            }

            is DistributionOrdersRoomActivityV2 -> {
                danmuLayout = activity.binding?.relativeLayout
                danmuMsg = activity.danMuList
            }

            is AuctionRoomActivity -> {
                danmuLayout = activity.binding?.thirdRelativeLayout
                danmuMsg = activity.danMuList
            }

            is GameRoomActivity -> {
                danmuLayout = activity.binding?.danmuLayout
                danmuMsg = activity.danMuList
            }
        }

        return Pair(danmuLayout, danmuMsg)
    }

    /**
     * Gives the mic-seat list and the low-gift bean list that the track animations use to place
     * gifts on seats. An unknown activity gets two nulls, which the `!!` uses in playGiftVideo
     * would reject.
     */
    private fun getDataList(
        activity: BaseActivity<*>
    ): Pair<MutableList<MikeMultipleEntity>?, MutableList<LowGiftBean>?> {
        return when (activity) {
            is ChatRoomActivity -> Pair(activity.maiWeiList, activity.lowGiftBeanList)
            is DistributionOrdersRoomActivity -> Pair(
                activity.maiWeiList,
                activity.lowGiftBeanList
            )

            is DistributionOrdersRoomActivityV2 -> Pair(
                activity.maiWeiList,
                activity.lowGiftBeanList
            )

            is AuctionRoomActivity -> Pair(activity.maiWeiList, activity.lowGiftBeanList)
            is GameRoomActivity -> Pair(activity.maiWeiList, activity.lowGiftBeanList)
            else -> Pair(null, null)
        }
    }

    /**
     * Pairs the entry-video queue with the player that shows car videos; this queue is separate
     * from the nameplate queue.
     */
    private fun getpqEnterRoom(activity: BaseActivity<*>): Pair<LinkedList<EnterMessage>?, CommonMp4PlayView?> {
        return when (activity) {
            is ChatRoomActivity -> Pair(
                activity.pqEnterRoomAnimation,
                activity.binding?.playerView
            )

            is DistributionOrdersRoomActivity -> Pair(
                activity.pqEnterRoomAnimation,
                activity.binding?.mp4PlayViewSecond
            )

            is DistributionOrdersRoomActivityV2 -> Pair(
                activity.pqEnterRoomAnimation,
                activity.binding?.mp4PlayView3
            )

            is AuctionRoomActivity -> Pair(activity.pqEnterRoomAnimation, activity.binding?.bannerPlayView)
            is GameRoomActivity -> Pair(activity.pqEnterRoomAnimation, activity.binding?.playerView)
            else -> Pair(null, null)
        }
    }

    /**
     * peek on this queue gives the head under the PriorityQueue's own ordering of GiftsMessage,
     * not the arrival order.
     */
    private fun giftMessageQueue(activity: BaseActivity<*>): PriorityQueue<GiftsMessage>? {
        return when (activity) {
            is ChatRoomActivity -> activity.giftMessageQueue
            is DistributionOrdersRoomActivity -> activity.giftMessageQueue
            is DistributionOrdersRoomActivityV2 -> activity.giftMessageQueue
            is AuctionRoomActivity -> activity.giftMessageQueue
            is GameRoomActivity -> activity.giftMessageQueue
            else -> null
        }
    }

    /**
     * Called with true only when the gift queue has drained after a track animation.
     */
    private fun setShow(activity: BaseActivity<*>, show: Boolean) {
        when (activity) {
            is ChatRoomActivity -> {
                activity.shown = show
            }

            is DistributionOrdersRoomActivity -> {
                activity.shown = show
            }

            is DistributionOrdersRoomActivityV2 -> {
                activity.shown = show
            }

            is AuctionRoomActivity -> {
                activity.shown = show
            }

            is GameRoomActivity -> {
                activity.shown = show
            }
        }
    }

    /**
     * Called with true when playEntryVideo finds the entry queue empty after skipping an entry
     * that has nothing to play.
     */
    private fun setshownEnterRoomShow(activity: BaseActivity<*>, show: Boolean) {
        when (activity) {
            is ChatRoomActivity -> {
                activity.shownEnterRoom = show
            }

            is DistributionOrdersRoomActivity -> {
                activity.shownEnterRoom = show
            }

            is DistributionOrdersRoomActivityV2 -> {
                activity.shownEnterRoom = show
            }

            is AuctionRoomActivity -> {
                activity.shownEnterRoom = show
            }

            is GameRoomActivity -> {
                activity.shownEnterRoom = show
            }
        }
    }

    /**
     * The gift at the head of the queue. It is set on each playGiftVideo call, and the completion
     * callbacks read this field when they run to remove that gift from the queue by reference.
     */
    var giftMessage: GiftsMessage? = null

    /**
     * Stops downloads that still have a listener, then interrupts and discards the pool.
     */
    fun cancelTasks() {
        tasks?.forEach { task ->
            if (task.getListener() != null) task.cancel()
        }
        executorService?.shutdownNow()
        executorService = null
    }

    /**
     * Any exception is printed and swallowed, so one bad item does not crash the UI thread; no
     * repost happens for that message, so its chain stops until another one is sent.
     */
    override fun handleMessage(msg: Message) {
        try {
            val activity = mRef.get() ?: return
            // Views of a finishing or destroyed activity are not touched; pending items stay in
            // their queues.
            if (activity.isFinishing || activity.isDestroyed) return
            when (msg.what) {
                PLAY_GIFT_VIDEO -> playGiftVideo(activity)
                PLAY_ENTRY_NAMEPLATE -> playEntryNameplate(activity)
                PLAY_ENTRY_VIDEO -> playEntryVideo(activity)
                PLAY_DANMU -> playDanMu(activity)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 播放弹幕动画
     */
    private fun playDanMu(activity: BaseActivity<*>) {
        getDanmuInfo(activity).let {
            // An activity with no danmu layout returns here, and its list keeps its items.
            if (it.first == null) return
            // A new helper is made for each PLAY_DANMU message and is given the layout, the
            // activity's shared list and a completion callback.
            val danMuHelper = DanMuHelper()
            danMuHelper.handlerDanMu(activity, it.first!!, it.second) {
                // Posts again while any item is pending. With 3 items the next one is
                // scheduled. With 0 items this callback schedules nothing.
                if (!it.second.isEmpty()) {
                    sendEmptyMessage(PLAY_DANMU)
                }
            }
        }
    }

    /**
     * 播放入场名牌动画
     */
    private fun playEntryNameplate(activity: BaseActivity<*>) {
        getEntryNameplate(activity).let m@{ data ->
            if (data.first == null) return
            if (data.second == null) return
            if (data.third == null) return
            val enterRoomQueue = data.first ?: return
            if (enterRoomQueue.isEmpty()) return
            getEntryNameplateView(activity).let {
                // The head is only peeked here. It is polled in the animation's completion
                // callback, so it leaves the queue once and only after it has been shown.
                enterRoomQueue.peekFirst()?.let { bean ->
                    if (bean.cardId.isNullOrEmpty().not()) {
                        GlideUtils.loadAvatar(data.second!!, bean.avatar, bean.isDynamicAvatar)
                        // With no avatarId the frame is made INVISIBLE, which keeps its layout
                        // space, so the nameplate does not shift.
                        if (TextUtils.isEmpty(bean.avatarId)) {
                            data.third!!.visibility = View.INVISIBLE
                        } else {
                            data.third!!.visibility = View.VISIBLE
                            // A non-null URL from playWebpAni is used directly; otherwise the
                            // string stored in MmkvHelper under avatarId is used, with "" as the
                            // key when avatarId is null.
                            val playUrl =
                                GiftPlayUilts.playWebpAni(bean.avatarId, ".webp")
                            if (playUrl != null) {
                                GiftPlayUilts.playAvatar(
                                    activity,
                                    playUrl,
                                    data.third!!
                                )
                            } else {
                                GiftPlayUilts.playAvatar(
                                    activity,
                                    MmkvHelper.getString(bean.avatarId ?: ""),
                                    data.third!!
                                )
                            }
                        }
                        // Names longer than six characters are cut. For example, "abcdefghi" (9)
                        // becomes "abcdef...", and "abcdef" (6) stays as it is; a null name
                        // becomes "".
                        val name = if ((bean.name ?: "").length > 6) {
                            (bean.name?.substring(0, 6) ?: "").plus("...")
                        } else {
                            bean.name ?: ""
                        }
                        SpanUtils.with(it.first)
                            .apply {
                                // A null wealth counts as 0, so no icon is added. A null bitmap is
                                // also skipped, and the trailing space is added only when there is
                                // an icon.
                                if ((bean.wealth ?: 0L) > 0L) {
                                    BitmapUtils.getWealthBitmap(activity, bean.wealth)
                                        ?.let {
                                            this.appendImage(it).append(" ")
                                        }
                                }
                                // The charm icon follows the same rule: added only for a value
                                // above 0 and a non-null bitmap.
                                if ((bean.charm ?: 0L) > 0L) {
                                    BitmapUtils.getCharmBitmap(activity, bean.charm)?.let {
                                        this.appendImage(it).append(" ")
                                    }
                                }
                                // The name span gets a color and a 12dp size; the fixed entry
                                // phrase after it is white, and the whole line is centered.
                                // create() writes the result into the text view.
                                append(" $name：").setForegroundColor(Color.parseColor("#00FFCC"))
                                    .setFontSize(12, true)
                                    .append("进入了聊天室").setForegroundColor(Color.parseColor("#FFFFFF"))
                                    .setHorizontalAlign(Layout.Alignment.ALIGN_CENTER)
                            }
                            .create()
                        // The card animation is resolved in the same way as the avatar frame: the
                        // webp URL first, then the string MmkvHelper stores under cardId.
                        val playUrl = GiftPlayUilts.playWebpAni(bean.cardId, ".webp")
                        if (playUrl != null) {
                            GiftPlayUilts.playAvatar(activity, playUrl, it.second!!)
                        } else {
                            GiftPlayUilts.playAvatar(
                                activity,
                                MmkvHelper.getString(bean.cardId ?: ""),
                                it.second!!
                            )
                        }
                        // Only after the container animation finishes is the shown entry removed
                        // and the next one scheduled, so nameplates play one at a time.
                        GiftAnimationUtils.entryAnimation2(it.third!!) {
                            enterRoomQueue.pollFirst()
                            if (enterRoomQueue.isNotEmpty()) {
                                sendEmptyMessage(PLAY_ENTRY_NAMEPLATE)
                            }
                        }
                    } else {
                        // A skipped entry is removed at once and the chain goes on, so an entry
                        // without a card does not block the entries behind it.
                        enterRoomQueue.pollFirst()
                        if (enterRoomQueue.isNotEmpty()) {
                            sendEmptyMessage(PLAY_ENTRY_NAMEPLATE)
                        }
                    }
                }
            }
        }

    }

    /**
     * 播放入场动画
     */
    private fun playEntryVideo(activity: BaseActivity<*>) {
        // Mirrors the nameplate chain for car videos: it peeks at the head, plays it or skips it,
        // and reposts PLAY_ENTRY_VIDEO while entries remain.
        getpqEnterRoom(activity).let {
            if (it.first == null) return
            val queue = it.first!!
            if (queue.isEmpty()) return
            queue.peekFirst()?.let { bean ->
                val playUrl = if (bean.carId.isNullOrEmpty()) null else MmkvHelper.getString(bean.carId!!)
                if (!playUrl.isNullOrEmpty()) {
                    // When a video starts, the head is not polled in this method.
                    playRemoteVideoGift(activity, playUrl, it.second!!)
                } else {
                    // Entries without a carId, or whose car video is not stored, are skipped. When
                    // the last one is gone, the shownEnterRoom flag is set and the video view is hidden.
                    queue.pollFirst()
                    if (queue.isNotEmpty()) {
                        sendEmptyMessage(PLAY_ENTRY_VIDEO)
                    } else {
                        setshownEnterRoomShow(activity, true)
                        it.second?.visibility = View.INVISIBLE
                    }
                }
            }
        }
    }

    /**
     * 播放礼物视频逻辑
     */
    private fun playGiftVideo(activity: BaseActivity<*>) {
        // Returns at once on an empty queue; otherwise the head is peeked and stays queued until a
        // completion callback removes it.
        giftMessageQueue(activity).let { giftQueue ->
            if (giftQueue?.isEmpty() == true) return
            giftMessage = giftQueue?.peek()
            getAnimationView(activity).let { view ->
                val (maiWeiList, lowGiftBeanList) = getDataList(activity)
                // A message carrying upMessage always takes the upgrade-video path, and the other
                // gift branches are not considered.
                val upMessage = giftMessage?.upMessage
                val isSevenUid = giftMessage?.to?.uid == sevenUid
                if (upMessage != null) {
                    // The anchor name and grade are set on the view and are also passed to
                    // playVideoView, with "" for a null value on the view.
                    view.first?.anchorName = upMessage.name.orEmpty()
                    view.first?.anchorGrade = upMessage.levelName.orEmpty()
                    playUpdateVideoGift(
                        upMessage.animationUrl.orEmpty(),
                        view.first,
                        activity,
                        "",
                        upMessage.name,
                        upMessage.levelName
                    )
                } else {
                    // In auction and game rooms, a gift with showAnimation whose receiver uid
                    // differs from sevenUid plays its full-screen video here and returns.
                    if (activity is AuctionRoomActivity || activity is GameRoomActivity) {
                        if (giftMessage?.showAnimation == true && !isSevenUid) {
                            val animUrl = giftMessage?.gift?.animationUrl ?: ""
                            playRemoteVideoGift(activity, animUrl, view.first)
                            return
                        }
                    }
                    // Gifts with showAnimation play the gift's animationUrl on the full-screen
                    // player; a null URL becomes "". This branch posts no follow-up message in
                    // this method.
                    if (giftMessage?.showAnimation == true) {
                        // 高级礼物 单独播放
                        val animUrl = giftMessage?.gift?.animationUrl ?: ""
                        playRemoteVideoGift(activity, animUrl, view.first)
                    } else {
                        // Game rooms use the fallback variant. It takes the seats from the
                        // activity and the binding's extra seat list and its own low-gift view,
                        // not the list from getDataList, and it also gets sevenUid.
                        if (activity is GameRoomActivity) {
                            GiftAnimationUtils.playNormalGiftTrackAnimV2WithEdgeFallback(
                                activity,
                                giftMessage,
                                activity.maiWeiList,
                                activity.binding?.otherMaiWeiList,
                                activity.binding?.lowGiftAnimationView,
                                sevenUid
                            ) {
                                // The completion callback removes the gift that giftMessage points
                                // to when it runs, then either plays the next gift or hides both
                                // views and marks the activity as shown.
                                giftMessage?.let { giftQueue?.remove(it) }
                                if (giftQueue?.isNotEmpty() == true) {
                                    sendEmptyMessage(PLAY_GIFT_VIDEO)
                                } else {
                                    view.first?.visibility = View.GONE
                                    view.second?.visibility = View.GONE
                                    setShow(activity, true)
                                }
                            }
                            return
                        }
                        // Auction rooms use the V2 track with sevenUid. lowGiftBeanList must be
                        // non-null here, because `!!` throws and handleMessage then swallows the
                        // error.
                        if (activity is AuctionRoomActivity) {
                            GiftAnimationUtils.playNormalGiftTrackAnimV2(
                                activity,
                                giftMessage,
                                maiWeiList,
                                lowGiftBeanList!!,
                                sevenUid
                            ) {
                                giftMessage?.let { giftQueue?.remove(it) }
                                if (giftQueue?.isNotEmpty() == true) {
                                    sendEmptyMessage(PLAY_GIFT_VIDEO)
                                } else {
                                    view.first?.visibility = View.GONE
                                    view.second?.visibility = View.GONE
                                    setShow(activity, true)
                                }
                            }
                            return
                        }
                        // Align the low gift animation layer with the encounter mic seats before playing
                        if (ChatVoiceManager.getXiangQin() != null) {
                            // Both views are looked up by id on the current layout. The refresh
                            // runs only when the first child of the seat frame is an
                            // EncounterVoiceMemberView, and it passes that view's mic list.
                            val lowGiftAnimationView =
                                activity.findViewById<FrameLayout>(R.id.lowGiftAnimationView)
                            val memberView =
                                activity.findViewById<FrameLayout>(R.id.flrMaiWeiList)?.getChildAt(0)
                            if (memberView is EncounterVoiceMemberView) {
                                val listVoiceMikeView = memberView.listVoiceMikeView
                                GiftAnimationUtils.refreshGiftAnimViewCommon(
                                    lowGiftAnimationView,
                                    lowGiftBeanList!!,
                                    listVoiceMikeView
                                )
                            }
                        }
                        // The default track animation, for chat and distribution rooms and any
                        // other type that reaches this point.
                        GiftAnimationUtils.playNormalGiftTrackAnim(
                            activity,
                            giftMessage,
                            maiWeiList,
                            lowGiftBeanList!!
                        ) {
                            giftMessage?.let { giftQueue?.remove(it) }
                            if (giftQueue?.isNotEmpty() == true) {
                                sendEmptyMessage(PLAY_GIFT_VIDEO)
                            } else {
                                // Unlike the game and auction branches, the mp4 view is set to
                                // INVISIBLE here instead of GONE, so it keeps its layout space.
                                view.first?.visibility = View.INVISIBLE
                                view.second?.visibility = View.GONE
                                setShow(activity, true)
                            }
                        }

                    }
                }
            }
        }
    }

    /**
     * Runs playVideoView in the activity's lifecycleScope, so the coroutine is cancelled when that
     * lifecycle is destroyed; a null view makes it a no-op.
     */
    private fun playLocalVideoGift(
        url: String,
        animView: CommonMp4PlayView?,
        activity: BaseActivity<*>
    ) {
        activity.lifecycleScope.launch {
            animView?.playVideoView(url, 0, "")
        }
    }

    /**
     * Shows the player before it delegates, so the first frame is not drawn into a hidden view;
     * the URL is passed through unchanged.
     */
    private fun playRemoteVideoGift(
        activity: BaseActivity<*>,
        url: String,
        animView: CommonMp4PlayView?
    ) {
        animView?.visibility = View.VISIBLE
        playLocalVideoGift(url = url, animView, activity)
    }

    /**
     * Like playRemoteVideoGift, but it also passes the avatar string and the anchor name and grade
     * to the player; the only caller passes "" as the avatar.
     */
    private fun playUpdateVideoGift(
        url: String,
        animView: CommonMp4PlayView?,
        activity: BaseActivity<*>,
        avatar: String,
        anchorName: String?,
        anchorGrade: String?
    ) {
        animView?.visibility = View.VISIBLE
        activity.lifecycleScope.launch {
            animView?.playVideoView(url, 0, avatar, anchorName, anchorGrade)
        }
    }
}
