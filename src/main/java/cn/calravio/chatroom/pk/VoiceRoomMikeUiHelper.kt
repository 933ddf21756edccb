/*
 * Drives the seat (mike) area of a voice room. Two main-looper handlers keyed by seat index 0–8
 * run gift GIF loops and chest WebP queues on each seat. PK start, status and settlement SVGA
 * animations share one view and are run one at a time through a queue guarded by isAnimating and
 * playSeq. Mode switches relayout the seat list and start a debounced centre animation. Welcome
 * and thank popups are parsed from JSON and sent to the compere seat (pos -1) or to list seats by
 * index. initView attaches the countdown and status observers, and onDestory and release detach
 * them.
 */
package cn.calravio.chatroom.pk

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.util.SparseArray
import android.util.SparseBooleanArray
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import cn.calravio.chatroom.R
import cn.calravio.chatroom.dialog.EditSubjectTalkDialog
import cn.calravio.chatroom.dialog.RoomCommSettingsDialog
import cn.calravio.chatroom.dialog.RoomManageDialog
import cn.calravio.chatroom.entity.ChestBean
import cn.calravio.chatroom.entity.GiftPosition
import cn.calravio.chatroom.entity.GiftsMessage
import cn.calravio.chatroom.entity.LowGiftBean
import cn.calravio.chatroom.entity.MikeMultipleEntity
import cn.calravio.chatroom.entity.MikePosDetail
import cn.calravio.chatroom.entity.PkEntity
import cn.calravio.chatroom.entity.PkStatusAnimaBean
import cn.calravio.chatroom.entity.RoomInfo
import cn.calravio.chatroom.event.ApplyRoomEvent
import cn.calravio.chatroom.event.GetUserInfoEvent
import cn.calravio.chatroom.pk.dialog.PKChartRankDialog
import cn.calravio.chatroom.utils.GiftAnimationUtils
import cn.calravio.chatroom.utils.RoomManagerUtils
import cn.calravio.chatroom.vm.ChatViewModel
import cn.calravio.common.SvgaPath
import cn.calravio.common.base.BaseActivity
import cn.calravio.common.extension.toSafeInt
import cn.calravio.common.extension.toSafeJsonObject
import cn.calravio.common.image.ImageLoader
import cn.calravio.common.utils.AppStringUtils
import cn.calravio.common.utils.ClickUtils
import cn.calravio.common.utils.GlideUtils
import cn.calravio.common.utils.LiveRoomHolder
import cn.calravio.common.utils.SvgaLoader
import cn.calravio.common.utils.ToastUtils
import cn.calravio.common.utils.UserUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ThreadUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.integration.webp.decoder.WebpDrawable
import com.bumptech.glide.integration.webp.decoder.WebpDrawableTransformation
import com.bumptech.glide.load.resource.bitmap.CenterInside
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.solvimex.im.framework.imbase.widget.isVisible
import com.opensource.svgaplayer.SVGAImageView
import java.util.LinkedList
import java.util.concurrent.ConcurrentLinkedQueue
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

/**
 * All per-seat state lives in sparse arrays indexed by seat position, which matches the message
 * what used by both handlers.
 */
class VoiceRoomMikeUiHelper(
    internal val mActivity: BaseActivity<*>,
    internal val mMikeContainer: ChatVoiceMemberView,
    private val viewModel: ChatViewModel
) : PkModelOperationControl {

    /**
     * Set by the first showWelcomePopup call, so only that first call is deferred by 400 ms; every
     * later call runs at once.
     */
    private var didDelayOnce = false

    /**
     * True while a seat's GIF loop has a message in flight. onPlayMagicGift reads it to cancel the
     * running loop, and hidGiftChest reads it to bring the GIF view back after a chest ends.
     */
    private val giftGifMap = SparseBooleanArray()
    /**
     * Uid that owns the running GIF loop on each seat. A new loop is accepted only when this is
     * empty or equals the incoming sender uid, and it is removed when the loop drains.
     */
    private val giftGifUids = SparseArray<String>()
    /**
     * Set to true when a seat's chest queue starts and back to false whenever the chest view is
     * hidden.
     */
    private val giftWebpsMap = SparseBooleanArray()
    /**
     * Recipient uid recorded when a seat's chest queue starts; all entries are cleared in
     * onDestory.
     */
    private val giftWebpsUids = SparseArray<String>()
    /**
     * Per-seat queue of pending chests. The head is the chest now playing and is removed only when
     * it ends or fails, so a non-empty queue means playback is under way.
     */
    private val giftWebps = SparseArray<ConcurrentLinkedQueue<ChestBean>>()
    /**
     * Read by hidGiftChest. True restores the first gift view and hides the second; the default
     * false falls back to the GIF-loop check.
     */
    private val giftGifInteracts = SparseBooleanArray()
    /**
     * Drawables stopped and dropped in onDestory.
     */
    private val activeAnimations = mutableMapOf<Int, WebpDrawable>()
    /**
     * Runs the per-seat GIF loops. Each message's what is the seat index, and its obj is the array
     * built by onPlayMagicGift.
     */
    private var handler: Handler? = null
    /**
     * Plays the next chest for the seat in msg.what. advanceChest posts to it again after each
     * chest, which chains the queue.
     */
    internal var chestHandler: Handler? = null

    /**
     * Registered with observeForever in initView, which ignores lifecycle, so it has to be removed
     * explicitly in release or onDestory.
     */
    private val mPkDownTimeObserver = PkDownTimeObserver()
    /**
     * FIFO of PK status animations that wait while another plays. checkNextPKAnimation drains it;
     * a new PK start animation and onDestory clear it.
     */
    private val pqRoomPKAnimation = LinkedList<PkStatusAnimaBean>()

    /**
     * PK id of the last settlement shown. showPKSettlement ignores a call with the same id.
     */
    private var lastPkId: String? = null
    /**
     * PK id of the last start animation. A repeat only clears the mask; onDestory and init reset
     * it to empty so the next PK plays again.
     */
    private var startPkId: String? = null

    /**
     * Incremented for each status animation, and the new value is handed to PkStatusAnimaCallback
     * with this helper. It is volatile so reads from other threads see the latest increment.
     */
    @Volatile
    internal var playSeq = 0L

    /**
     * True from the start of a PK start or status animation until checkNextPKAnimation runs. While
     * it is true, new status animations are queued rather than played.
     */
    internal var isAnimating = false
    /**
     * Last mode applied by changePKModel. It starts as null, so the first call always applies;
     * onDestory sets it to false, so a following non-PK call is skipped.
     */
    private var lastIsPK: Boolean? = null
    /**
     * Wanted visibility of the centre PK animation. It is read after the 150 ms delay in
     * playCenterPKSvga, so only the latest mode takes effect.
     */
    private var isPKVisibleTarget: Boolean = false

    /**
     * Created on first use. onDestory calls it to cancel the countdown, which creates it if it was
     * never used before.
     */
    val mVoicePkHelper: VoicePkHelper by lazy { VoicePkHelper() }

    /**
     * Shared SVGA view for PK start and status animations. It is resolved on first access, so the
     * activity layout must already be set; the !! throws if the id is absent.
     */
    internal val ivVoicePkAnim: SVGAImageView by lazy {
        mActivity.findViewById<SVGAImageView>(R.id.ivVoicePkAnim)!!
    }

    /**
     * Pending centre-animation job. It is cancelled before each new one, so rapid mode switches
     * settle on the last.
     */
    private var pkLoadJob: Job? = null

    /**
     * Mask colour painted on ivVoicePkAnim while a PK animation plays.
     */
    private val overlayColor by lazy {
        mActivity.getColor(
            R.color.chat_mask_layer_bg
        )
    }

    /**
     * Removes the mask by clearing the background colour, the background drawable and, on API 23
     * and up, the foreground. It runs directly, is posted once more, and is also scheduled 3 s
     * after a status animation starts.
     */
    private val bgClearRunnable = Runnable {
        ivVoicePkAnim.setBackgroundColor(Color.TRANSPARENT)
        androidx.core.view.ViewCompat.setBackground(ivVoicePkAnim, null)
        // View.setForeground exists only from API 23 (M).
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            ivVoicePkAnim.setForeground(null)
        }
    }

    internal var mJob: Job? = null

    init {
        // Each message re-posts itself with the same obj until its queue drains, so each seat has
        // one loop message in flight.
        handler = object : Handler(Looper.getMainLooper()) {
            override fun handleMessage(msg: Message) {
                super.handleMessage(msg)
                // Stops the loop once the activity is going away; no further message is sent.
                if (mActivity.isFinishing || mActivity.isDestroyed) return
                // Only seat indexes 0–8 are handled; any other what is dropped.
                if (msg.what < 0 || msg.what >= 9) {
                    return
                }
                // obj must be the four-element array [queue, view, view, delay ms] built by
                // onPlayMagicGift, or these casts throw ClassCastException.
                val mikeArr = msg.obj as Array<*>
                val gifs = mikeArr[0] as ConcurrentLinkedQueue<*>
                val giftEmote = mikeArr[1] as ImageView
                val giftEmote1 = mikeArr[2] as ImageView
                val playTime = mikeArr[3] as Long

                // Non-empty queue: the target view is shown only if the other view is not visible,
                // the next GIF loads, and the message is re-posted after playTime.
                if (!gifs.isEmpty()) {
                    if (giftEmote1.visibility != View.VISIBLE) {
                        giftEmote.visibility = View.VISIBLE
                    } else {
                        giftEmote.visibility = View.GONE
                    }
                    giftGifMap.put(msg.what, true)
                    val giftGif = gifs.poll()
                    if (giftGif != null) {
                        // 加载gif
                        GlideUtils.loadDrawable(mActivity, giftGif.toString(), giftEmote)
                    }
                    // 设置定时
                    val msgGif = handler?.obtainMessage()
                    msgGif?.apply {
                        what = msg.what
                        obj = msg.obj
                    }
                    // The message is re-posted even after the last item is polled. The last GIF
                    // therefore stays for a full playTime before the empty branch hides it.
                    // Example: 3 GIFs with 5000 ms gives 4 runs spanning 15 s.
                    msgGif?.let { sendMessageDelayed(it, playTime) }
                } else {
                    // 设置标记
                    giftGifMap.put(msg.what, false)
                    // Freeing the owner uid lets a GIF from any sender start next on this seat.
                    giftGifUids.remove(msg.what)
                    giftEmote.setImageBitmap(null)
                    giftEmote.visibility = View.GONE
                    // 不再定时播放
                }
            }
        }
        chestHandler = object : Handler(Looper.getMainLooper()) {
            override fun handleMessage(msg: Message) {
                super.handleMessage(msg)
                if (mActivity.isFinishing || mActivity.isDestroyed) return
                // Same 0–8 seat range as the GIF handler.
                if (msg.what < 0 || msg.what >= 9) {
                    return
                }
                // Indexes listVoiceMikeView directly, so the list must hold at least what + 1 seat
                // views.
                val mikeChest = mMikeContainer.listVoiceMikeView[msg.what]
                handleChestAnimation(msg.what, mikeChest)
            }
        }
        // Empty ids mean the first start animation is not taken as a repeat. A settlement call
        // whose id is empty does match lastPkId and is skipped.
        giftGifMap.clear()
        lastPkId = ""
        startPkId = ""
    }

    /**
     * Finds the dialog by tag rather than through pkChartRankDialog, so it also finds an instance
     * the fragment manager re-added. The state-loss dismissal also works after state is saved, and
     * any exception is printed and swallowed.
     */
    internal fun dismissPKChartRankDialog() {
        try {
            val existing =
                mActivity.supportFragmentManager.findFragmentByTag("PKChartRankDialog")
            if (existing is PKChartRankDialog && existing.isDialogShowing()) {
                existing.dismissAllowingStateLoss()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Plays the head of the seat's chest queue once as an animated WebP on the chest view and
     * hides both gift views. An empty queue hands over to hidGiftChest, and a seat that never had
     * a queue just hides the chest view. The head stays queued until its callback or advanceChest
     * removes it.
     */
    private fun handleChestAnimation(pos: Int, mikeChest: VoiceMikeView) {
        // 获取所有礼物控件
        val giftEmote = mikeChest.giftEmote()
        val giftEmote1 = mikeChest.giftEmote1()
        val giftChest = mikeChest.giftChest()
        val gifsChest = giftWebps.get(pos)

        if (gifsChest != null) {
            if (!gifsChest.isEmpty()) {
                // 播放动画
                val chest = gifsChest.peek()
                val centerInside = CenterInside()
                if (giftChest.visibility != View.VISIBLE) {
                    giftChest.visibility = View.VISIBLE
                }
                giftEmote.visibility = View.GONE
                giftEmote1.visibility = View.GONE
                // Checked before Glide.with, which throws for a destroyed activity.
                if (mActivity.isFinishing || mActivity.isDestroyed) return

                // The disk cache strategy is chosen from the rewritten URL. The memory cache is
                // skipped, so each play decodes its own drawable instead of reusing one whose
                // animation already ran.
                Glide.with(mActivity)
                    .load(ImageLoader.replaceOssUrl(chest?.mikeAnimationUrl))
                    .diskCacheStrategy(
                        ImageLoader.getDiskCacheStrategy(
                            ImageLoader.replaceOssUrl(
                                chest?.mikeAnimationUrl
                            ) ?: ""
                        )
                    )
                    .skipMemoryCache(true)
                    .optionalTransform(centerInside)
                    .optionalTransform(
                        WebpDrawable::class.java, WebpDrawableTransformation(
                            centerInside
                        )
                    )
                    .into(object : CustomTarget<Drawable>() {
                        override fun onResourceReady(
                            resource: Drawable,
                            transition: Transition<in Drawable>?
                        ) {
                            // Only an animated WebP plays through the callback. Any other
                            // drawable, or a failed load, moves straight to the next chest, so one
                            // bad URL does not stall the seat's queue.
                            if (resource is WebpDrawable) {
                                // Stopped and set to a single loop, and earlier callbacks are
                                // removed, before ChestAnimationCallback is registered with the
                                // drawable, view, queue, chest and seat.
                                resource.stop()
                                resource.setLoopCount(1)
                                resource.clearAnimationCallbacks()
                                // 设置监听回调
                                resource.registerAnimationCallback(
                                    ChestAnimationCallback(resource, this@VoiceRoomMikeUiHelper, giftChest, gifsChest, chest, pos)
                                )
                                resource.setLoopCount(1)
                                // 播放任务
                                if (mActivity.isFinishing) {
                                    return
                                }
                                if (giftChest.visibility != View.VISIBLE) {
                                    giftChest.visibility = View.VISIBLE
                                }
                                giftChest.setImageDrawable(resource)
                                resource.start()
                            } else {
                                // A static or non-WebP result is not shown at all; the chest is
                                // counted as done.
                                advanceChest(pos, gifsChest, chest)
                            }
                        }

                        override fun onLoadFailed(errorDrawable: Drawable?) {
                            advanceChest(pos, gifsChest, chest)
                        }

                        // This target keeps no resource of its own to release.
                        override fun onLoadCleared(placeholder: Drawable?) {}
                    })
            } else {
                // 设置标记
                hidGiftChest(giftChest, giftEmote, giftEmote1, pos)
                return
            }
        } else {
            // 设置标记
            giftWebpsMap.put(pos, false)
            giftChest.visibility = View.GONE
            giftChest.setImageDrawable(null)
            return
        }
    }

    /**
     * Removes the first queued element equal to chest, then posts the seat again. chestHandler
     * then plays the new head or, if the queue is empty, hides the chest.
     */
    private fun advanceChest(pos: Int, gifsChest: ConcurrentLinkedQueue<ChestBean>, chest: ChestBean) {
        gifsChest.remove(chest)
        chestHandler?.obtainMessage()?.apply { what = pos }?.let { chestHandler?.sendMessage(it) }
    }

    /**
     * 隐藏宝箱，并恢复礼物表情的显示
     */
    private fun hidGiftChest(
        giftChest: ImageView,
        giftEmote: ImageView,
        giftEmote1: ImageView,
        position: Int
    ) {
        // Interaction takes priority: the first view is shown and the second hidden. Otherwise the
        // second view comes back only while a GIF loop is still running on this seat.
        giftWebpsMap.put(position, false)
        giftChest.visibility = View.GONE
        giftChest.setImageDrawable(null)
        val isInteract = giftGifInteracts.get(position)
        val isGifPlaying = giftGifMap.get(position)
        if (isInteract) {
            if (giftEmote.visibility != View.VISIBLE) {
                giftEmote.visibility = View.VISIBLE
            }
            giftEmote1.visibility = View.GONE
        } else if (isGifPlaying && giftEmote1.visibility != View.VISIBLE) {
            giftEmote1.visibility = View.VISIBLE
        }
    }

    /**
     * Starts a GIF loop on a seat from msg.cLq, with msg.duration seconds per item (30 when null).
     * A sender other than the one already looping is ignored until that loop drains. Example: seat
     * looping for uid A; a message from A replaces the loop, and one from B is dropped.
     */
    fun onPlayMagicGift(pos: Int, msg: MikeMultipleEntity) {
        val mikeList = mMikeContainer.listVoiceMikeView
        if (pos < 0 || pos >= mikeList.size) {
            return
        }
        val mikeGift = mikeList[pos]
        // 获取所有礼物控件
        val giftEmote = mikeGift.giftEmote()
        val giftEmote1 = mikeGift.giftEmote1()
        // The second gift view is made visible even when the message is rejected below.
        if (giftEmote1.visibility != View.VISIBLE) {
            giftEmote1.visibility = View.VISIBLE
        }
        val uid = msg.content?.uid
        // Without a sender uid, no ownership check is possible, so nothing is scheduled.
        if (uid.isNullOrEmpty()) {
            return
        }
        val tempUid = giftGifUids[pos]
        val canPlay = if (tempUid.isNullOrEmpty()) true else msg.content?.uid == tempUid
        // 是否正在gif播放; the running loop is dropped only when a new one starts below.
        if (giftGifMap[pos] && canPlay && msg.cLq != null) {
            // 删除定时
            handler?.removeMessages(pos)
        }
        if (canPlay && msg.cLq != null) {
            // 向giftGifs中添加元素
            val msgGif = handler?.obtainMessage()
            msgGif?.apply {
                what = pos
                // Seconds to milliseconds: null gives 30 × 1000 = 30000 ms between GIFs.
                val second = msg.duration ?: 30L
                val time = second * 1000L
                obj = arrayOf(msg.cLq, giftEmote1, giftEmote, time)
                // Sent with no delay, so the first GIF shows at once and later ones follow every
                // time ms.
                handler?.sendMessage(msgGif)
                // The owner for later canPlay checks is recorded after the message is queued.
                giftGifUids.put(pos, msg.toUid)
            }
        }
    }

    /**
     * Appends the chest to the seat's queue and starts playback only when the queue was empty. A
     * non-empty queue already has a chest playing, and its completion pulls the next. With a null
     * chestBean on an empty queue, the posted message only finds an empty queue and hides the
     * chest view.
     */
    fun playChestGiftAnima(pos: Int, msg: MikeMultipleEntity) {
        var gifsChest = giftWebps.get(pos)

        if (gifsChest == null) {
            gifsChest = ConcurrentLinkedQueue()
            giftWebps.put(pos, gifsChest)
        }
        if (gifsChest.isEmpty()) {
            // 向gifsChest中添加元素
            msg.chestBean?.let { gifsChest.add(it) }
            // 播放动画
            val msgChest = chestHandler?.obtainMessage()
            msgChest?.apply {
                what = pos
                giftWebpsUids.put(pos, msg.toChestUid)
                giftWebpsMap.put(pos, true)
                chestHandler?.sendMessage(msgChest)
            }
        } else {
            msg.chestBean?.let { gifsChest.add(it) }
        }
    }

    /**
     * 显示感谢
     */
    private fun showThankPopup(pos: Int, mikePos: Int, uid: String, giftEffectM: JSONObject?) {
        val targetObj = giftEffectM?.optJSONObject(uid)
        if (targetObj == null) return
        if (targetObj.length() == 0) return

        val targetReward = targetObj.optJSONObject("reward")
        val targetCatgory = targetObj.optJSONObject("category")
        if (!isNullOrEmpty(targetReward) && !isNullOrEmpty(targetCatgory)) {
            // 获取感谢排面
            val giftName = ""
            val mikeUrl = targetReward?.optString("animationUrl") ?: ""
            val imageUrl = targetReward?.optString("displayUrl") ?: ""
            val thankName = targetCatgory?.optString("name") ?: ""
            if (pos == -1) {
                mMikeContainer.mVoiceCompereMike.showThanksPopup(
                    mikePos,
                    giftName,
                    thankName,
                    mikeUrl,
                    imageUrl
                )
            } else {
                val length = mMikeContainer.mChatMikeListViewew.mDataList.size
                // Range check: with 8 entries, pos 0–7 pass; for an empty list, 0..-1 is empty and
                // nothing shows.
                if (pos in 0..(length - 1)) {
                    mMikeContainer.mChatMikeListViewew.showThanksPopup(
                        pos,
                        mikePos,
                        giftName,
                        thankName,
                        mikeUrl,
                        imageUrl
                    )
                }
            }
        }
    }

    /**
     * 添加礼物动画视图
     */
    fun addGiftAnimView(giftAnimViewList: MutableList<LowGiftBean>) {
        val lowGiftAnimationView =
            mActivity.findViewById<FrameLayout>(R.id.lowGiftAnimationView)
        mMikeContainer.post {
            val micSize = mMikeContainer.voiceMikeViewSize
            val mikList = mMikeContainer.listVoiceMikeView
            GiftAnimationUtils.addGiftAnimViewCommon(
                context = mActivity,
                giftAnimContainer = lowGiftAnimationView,
                giftAnimViewList = giftAnimViewList,
                childViews = mikList,
                micCount = micSize
            )
        }
    }

    /**
     * 显示欢迎
     */
    private fun showWelcomePopupInternal(
        pos: Int,
        mikePos: Int,
        sayHiJSONObject: JSONObject,
        mikeUser: JSONObject
    ) {
        val user = sayHiJSONObject.optJSONObject("user")
        if (isNullOrEmpty(user)) return

        // 排面
        val targetReward = mikeUser.optJSONObject("reward")
        // 房间 亲友等级定向展示
        val targetCatgory = mikeUser.optJSONObject("qinyou")
        if (!isNullOrEmpty(targetReward) && !isNullOrEmpty(targetCatgory)) {
            // 获取用户名称
            val userName = user?.optString("name") ?: ""
            // 获取欢迎排面
            val mikeUrl = targetReward?.optString("animationUrl") ?: ""
            val imageUrl = ""
            val welcomeName = targetCatgory?.optString("name") ?: ""
            if (pos == -1) {
                // 显示在房主麦位
                val mikeTargetView = mMikeContainer.mVoiceCompereMike.maiweiImageLayout
                // For the compere seat, the popup is anchored to its avatar layout.
                mMikeContainer.mVoiceCompereMike.showRelationPopupPrecise(
                    mikeTargetView,
                    null,
                    mikePos,
                    userName,
                    welcomeName,
                    mikeUrl,
                    imageUrl,
                    false,
                    0
                )
            } else {
                // Safe calls fall back to length 0, so a missing list makes the range empty and
                // nothing shows.
                val length = mMikeContainer.mChatMikeListViewew?.mDataList?.size ?: 0
                if (pos in 0..(length - 1)) {
                    // 显示在对应的麦位
                    mMikeContainer.mChatMikeListViewew?.showWelcomePopup(
                        pos,
                        mikePos,
                        userName,
                        welcomeName,
                        mikeUrl
                    )
                }
            }
        }
    }

    /**
     * 显示本期话题
     */
    fun showRoomTopic(from: String, roomInfo: RoomInfo?) {
        if (LiveRoomHolder.isPKModel()) return
        if (!TextUtils.isEmpty(from)) {
            if (roomInfo == null) return
            RoomCommSettingsDialog().apply {
                roomId = roomInfo.roomId
                roomName = roomInfo.name
                this.roomInfo = roomInfo
                viewType = 5
                showNow(mActivity.supportFragmentManager, "RoomCommSettingsDialog4")
            }
        } else {
            val topicTitle = roomInfo?.topicTitle?.trim()
            val topicContent = roomInfo?.topicContent?.trim()
            if (TextUtils.isEmpty(topicTitle) || TextUtils.isEmpty(topicContent)) {
                ToastUtils.show("暂无本期话题")
                return
            }
            EditSubjectTalkDialog().apply {
                this.roomInfo = roomInfo
                showNow(mActivity.supportFragmentManager, "EditSubjectTalkDialog")
            }
        }
    }

    /**
     * 播放 PK 开始动画
     */
    fun playPkStartAnima(pkId: String?) {
        if (!startPkId.isNullOrEmpty() && startPkId == pkId) {
            if (!ivVoicePkAnim.isAnimating) setOverlay(false, "001")
            return
        }
        // true keeps the mask, because it is shown again right after.
        hardClearAnimView(true)
        ivVoicePkAnim.setLoops(1)
        isAnimating = true
        startPkId = pkId
        pqRoomPKAnimation.clear()

        setOverlay(true, "--")

        // A fresh LongRef holder is passed with this helper to the start callback.
        SvgaLoader.load(mActivity, ivVoicePkAnim, SvgaPath.PK_START_PK, PkStartAnimaCallback(Ref.LongRef(), this))
    }

    /**
     * 播放 PK 状态动画，正在播放时排队
     */
    fun playPkStatusAnima(rs: PkStatusAnimaBean) {
        ThreadUtils.runOnUiThread {
            if (isAnimating || pqRoomPKAnimation.isNotEmpty()) {
                pqRoomPKAnimation.addLast(rs)
            } else {
                startplayPkStatusAnima(rs)
            }
        }
    }

    /**
     * Maps the status to an SVGA file plus dynamic image and text, then plays it once over the
     * mask. Unknown statuses are skipped by moving straight to the next queued item.
     */
    private fun startplayPkStatusAnima(rs: PkStatusAnimaBean) {
        isAnimating = true
        // The new sequence number tags this play; it goes to the callback below.
        val seq = ++playSeq
        hardClearAnimView(false)
        var svgaName: String = ""
        val effectUrl = HashMap<String, String>()
        val effectText = HashMap<String, String>()
        var pKLeaderSize = 0f
        var pKLeaderColor = Color.TRANSPARENT

        when (rs.status) {
            "PK_FIRST_KILL" -> {
                svgaName = SvgaPath.PK_FIRST_KILL
                effectUrl["pk_gift"] = rs.avatar ?: ""
                // Name cut by truncateName to 5; a null name uses the placeholder nickname.
                val truncateName = AppStringUtils.truncateName(rs.name ?: "昵称", 5)
                effectText["pk_text"] = truncateName
                pKLeaderSize = 7f
                pKLeaderColor = Color.parseColor("#FFE1A7")
            }

            "PK_FINAL_KILL" -> {
                svgaName = SvgaPath.PK_FINAL_KILL
                // isRedMiaoSha chooses between the red-side and blue-side text.
                val pkText = if (rs.isRedMiaoSha()) "红色方 完成秒杀" else "蓝色方 完成秒杀"
                effectText["pk_text1"] = pkText
                pKLeaderSize = 10f
                pKLeaderColor = Color.WHITE
            }

            else -> {
                checkNextPKAnimation(false)
                return
            }
        }

        ivVoicePkAnim.setLoops(1)
        setOverlay(true, "---")

        // The callback is set before loading, so it is in place whenever playback starts.
        ivVoicePkAnim.setCallback(PkStatusAnimaCallback(seq, this, rs))
        SvgaLoader.loadWithDynamicContent(
            mActivity,
            svgaName,
            ivVoicePkAnim,
            effectUrl,
            effectText,
            pKLeaderColor,
            pKLeaderSize
        )
        ivVoicePkAnim.removeCallbacks(bgClearRunnable)
        // The mask is removed 3 s after start, even if the animation runs longer. A newer
        // animation cancels this through removeCallbacks.
        ivVoicePkAnim.postDelayed(bgClearRunnable, 3000)
    }

    /**
     * 检查下一个 PK 动画或显示结算
     */
    internal fun checkNextPKAnimation(
        isFinalKill: Boolean,
        pkId: String = ""
    ) {
        ThreadUtils.runOnUiThread {
            isAnimating = false
            setOverlay(false, "007")
            ivVoicePkAnim.removeCallbacks(bgClearRunnable)
            val nextRs = pqRoomPKAnimation.pollFirst()
            if (nextRs != null) {
                startplayPkStatusAnima(nextRs)
            } else {
                ivVoicePkAnim.setCallback(null)
                ivVoicePkAnim.setImageDrawable(null)
                if (isFinalKill) {
                    showPKSettlement(true, pkId)
                }
            }
        }
    }

    /**
     * From an animation: skipped while busy with items queued, when pikId equals the last one
     * shown, or while the PK is in prepare or PK progress. Otherwise it plays the left and right
     * result SVGAs once, from the pair returned by getPkResultUrl. When not from an animation, it
     * only refreshes the progress view's settlement.
     */
    fun showPKSettlement(fromPkAnima: Boolean, pikId: String?) {
        if (fromPkAnima) {
            ivVoicePkAnim.isAnimating
            if (isAnimating && pqRoomPKAnimation.isNotEmpty() || lastPkId == pikId) return
            if (ChatVoiceManager.getPkEntity()?.isPrepareProgress() == true ||
                ChatVoiceManager.getPkEntity()?.isPkProgress() == true
            ) return
            // Recorded before loading, so a second call with the same id returns at the check
            // above.
            lastPkId = pikId
            ivVoicePkAnim.background = null
            val pkResultUrl = ChatVoiceManager.getPkResultUrl()
            val leftSvga = mMikeContainer.mPKLeftSvgaImageView
            leftSvga.isVisible()
            leftSvga.setLoops(1)

            // Only the left side gets a callback; the right side plays without one.
            SvgaLoader.load(mActivity, leftSvga, pkResultUrl.first, PkSettlementCallback(Ref.LongRef(), leftSvga, this))

            val rightSvga = mMikeContainer.mPKRightSvgaImageView
            rightSvga.isVisible()
            rightSvga.setLoops(1)
            SvgaLoader.load(
                mActivity,
                rightSvga,
                pkResultUrl.second,
            )
        } else {
            if (mActivity.isFinishing || mActivity.isDestroyed) return
            // 更新ui
            mMikeContainer.mPkProgressView.showPKSettlement()
        }
    }

    /**
     * 更新礼物数
     */
    fun playGiftNumAnim(giftsMessage: GiftsMessage) {
        // The container must exist in the activity layout; the !! throws otherwise.
        val giftViewAnimContainerV3: FrameLayout =
            mActivity.findViewById<FrameLayout>(R.id.lowGiftAnimationViewV31)!!
        GiftAnimationUtils.playGiftNumAnim(
            mActivity,
            giftsMessage,
            mMikeContainer.listVoiceMikeView,
            mMikeContainer.maiWeiList,
            giftViewAnimContainerV3
        )
    }

    /**
     * 显示关系礼物的感谢
     */
    fun playRelationShipGiftAnim(json: String) {
        // Reads relationship.giftEffectM, which is keyed by uid. It shows a thank popup on the
        // compere seat and on every list seat whose uid is a key. Any error is printed and
        // dropped.
        try {
            val relationship = json.toSafeJsonObject()?.optJSONObject("relationship")
            if (isNullOrEmpty(relationship)) return
            val giftEffectM = relationship?.optJSONObject("giftEffectM")
            if (isNullOrEmpty(giftEffectM)) return
            // 房主麦位
            val compereDetail = mMikeContainer.mVoiceCompereMike.mikePosDetai
            val compereUid = compereDetail?.uid
            val compereMikePos = compereDetail?.mikePos
            if (!compereUid.isNullOrEmpty() && giftEffectM?.has(compereUid) == true) {
                showThankPopup(-1, compereMikePos.toSafeInt(), compereUid, giftEffectM)
            }
            // 显示赠送感谢
            for ((position, mDatum) in mMikeContainer.mChatMikeListViewew.mDataList.withIndex()) {
                val uid = mDatum.uid
                val mikePos = mDatum.mikePos
                if (!uid.isNullOrEmpty() && giftEffectM?.has(uid) == true) {
                    showThankPopup(position, mikePos.toSafeInt(), uid, giftEffectM)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 单个麦位开始轮播
     */
    fun playRelationShipAnim(json: String) {
        // Skipped while the list is detached, so nothing is queued against a view that is not on
        // screen.
        if (mMikeContainer.mChatMikeListViewew.isAttachedToWindow)
            mMikeContainer.mChatMikeListViewew.playRelationShipAnim(json)
    }

    /**
     * 显示欢迎语
     */
    fun showWelcomePopup(sayHi: String) {
        // The first call re-posts itself 400 ms later on the container; that re-post, and every
        // later call, takes the path below.
        if (!didDelayOnce) {
            didDelayOnce = true
            mMikeContainer.postDelayed({ showWelcomePopup(sayHi) }, 400L)
            return
        }
        try {
            val sayHiJSONObject = sayHi.toSafeJsonObject() ?: return
            val sayHiInfo = sayHiJSONObject.optJSONObject("sayHiInfo")
            // sayHiInfo is keyed by uid; each matching compere or list seat uses its own entry as
            // mikeUser.
            if (isNullOrEmpty(sayHiInfo)) return
            // 房主麦位
            val compereDetail = mMikeContainer.mVoiceCompereMike.mikePosDetai
            val compereUid = compereDetail?.uid
            val compereMikePos = compereDetail?.mikePos
            if (!compereUid.isNullOrEmpty() && sayHiInfo?.has(compereUid) == true) {
                val compereUser = sayHiInfo.optJSONObject(compereUid)
                if (compereUser != null && !isNullOrEmpty(compereUser)) {
                    showWelcomePopupInternal(
                        -1,
                        compereMikePos.toSafeInt(),
                        sayHiJSONObject,
                        compereUser
                    )
                }
            }
            for ((index, item) in mMikeContainer.mChatMikeListViewew.mDataList.withIndex()) {
                val uid = item.uid
                val mikePos = item.mikePos
                if (!uid.isNullOrEmpty() && sayHiInfo?.has(uid) == true) {
                    val user = sayHiInfo.optJSONObject(uid)
                    // Entries that are missing or have no keys are skipped for this seat only.
                    if (user == null || isNullOrEmpty(user)) continue
                    showWelcomePopupInternal(index, mikePos.toSafeInt(), sayHiJSONObject, user)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onChaneSellfVoiceMikData(voiceMikeBean: MikePosDetail?) {}

    /**
     * 是否是主持麦
     */
    fun isCompereMike() =
        mMikeContainer.binding.voiceCompereMike.mikePosDetai?.uid == UserUtils.userInfo.uid

    /**
     * 切换为玩法模式
     */
    override fun changePKModel(voice: JSONObject?) {
        // Applies the mode only when it differs from lastIsPK, so repeated pushes do nothing. It
        // shows or hides the PK views, with the operation panel for the compere only, restarts the
        // centre animation, moves the seat list, and re-binds every seat so each seat view redraws
        // for the mode.
        val isPK = LiveRoomHolder.isPKModel()
        if (mActivity.isFinishing || mActivity.isDestroyed) return
        if (lastIsPK == isPK) return
        lastIsPK = isPK
        // Set before the binding check, so the delayed centre job reads the new target.
        isPKVisibleTarget = isPK
        val binding = mMikeContainer.binding
        if (binding != null) {
            val mVoiceMemberLayout = binding
            val voiceRoomInfo = ChatVoiceManager.mRoomInfo
            setTopicTitle(voiceRoomInfo?.topicTitle)

            mVoiceMemberLayout.ivRightPkAnimVview.visibility = if (isPK) View.VISIBLE else View.GONE
            mVoiceMemberLayout.ivLeftPkAnimView.visibility = if (isPK) View.VISIBLE else View.GONE
            mVoiceMemberLayout.chatRoomVoicePkProgressView.visibility = if (isPK) View.VISIBLE else View.GONE
            mVoiceMemberLayout.voicePkOperationView.visibility =
                if (isPK && isCompereMike()) View.VISIBLE else View.GONE

            playCenterPKSvga()

            val headParam = mVoiceMemberLayout.chatMikeListView.layoutParams
                    as ConstraintLayout.LayoutParams
            if (isPK) {
                headParam.topMargin = SizeUtils.dp2px(-10F)
            } else if (headParam.topMargin < 0) {
                headParam.topMargin = SizeUtils.dp2px(15F)
            }
            mVoiceMemberLayout.chatMikeListView.layoutParams =
                headParam
            mVoiceMemberLayout.chatMikeListView.changeModel(isPK)

            val mikList = mMikeContainer.listVoiceMikeView
            for ((index, voiceMikeView) in mikList.withIndex()) {
                // Seats without detail keep their current binding.
                val mikeDetail = voiceMikeView.mikePosDetai ?: continue
                voiceMikeView.setMikeData(mikeDetail, index)
            }
        }
    }

    /**
     * Debounces by 150 ms. A quick off-then-on cancels the earlier job, and the delayed job reads
     * isPKVisibleTarget, so only the final state is applied. The job runs in the activity's
     * lifecycleScope, so it is cancelled when the activity is destroyed.
     */
    private fun playCenterPKSvga() {
        // 取消上一次尚未执行的任务
        pkLoadJob?.cancel()
        val target = mMikeContainer.binding.mp4PlayView

        pkLoadJob = mActivity.lifecycleScope.launch {
            delay(150L)

            if (!isPKVisibleTarget) {
                target.pauseAnimation()
                target.visibility = View.INVISIBLE
                return@launch
            }

            target.setClearsAfterDetached(false)
            target.setClearsAfterStop(false)
            // Loops 0 makes the SVGA repeat without end; the two clear flags keep the frame when
            // the view is stopped or detached.
            target.setLoops(0)
            target.visibility = View.VISIBLE
            target.alpha = 1f

            SvgaLoader.load(mActivity, target, SvgaPath.PK_PK)

            // Playback starts only when the view is attached and shown, and PK is still wanted
            // after the load call.
            if (isPKVisibleTarget && target.isAttachedToWindow && target.isShown) {
                target.startAnimation()
            }
        }
    }

    /**
     * 遮罩管理
     */
    internal fun setOverlay(show: Boolean, from: String) {
        // Any pending delayed clear is cancelled first, so it cannot wipe a mask just shown.
        // Hiding clears at once and once more on the next main-loop pass.
        ivVoicePkAnim.removeCallbacks(bgClearRunnable)
        if (show) {
            ivVoicePkAnim.setBackgroundColor(overlayColor)
        } else {
            bgClearRunnable.run()
            ivVoicePkAnim.post(bgClearRunnable)
        }
    }

    /**
     * 更新用户数值
     */
    fun updateAllPKValues(pkData: PkEntity?) {
        // Builds a uid-to-value map from both teams, trims and defaults blanks to "0", and gives
        // each seat its uid's value, or "0" for empty or unknown seats. It runs via post on the
        // container.
        if (pkData == null) return

        mMikeContainer.post {
            // 用 uid 建 map，去空白、去空值默认 "0"
            val uidToValue = HashMap<String, String>(16).apply {
                pkData.redTeam.orEmpty().forEach { mem ->
                    val uid = mem.uid.orEmpty().trim()
                    if (uid.isNotEmpty()) {
                        val v = mem.value.orEmpty().trim().ifBlank { "0" }
                        this[uid] = v
                    }
                }
                // Blue overrides red for the same uid only with a non-zero value. Example: red A=5
                // and blue A=0 keeps 5; blue A=7 gives 7.
                pkData.blueTeam.orEmpty().forEach { mem ->
                    val uid = mem.uid.orEmpty().trim()
                    if (uid.isNotEmpty()) {
                        val v = mem.value.orEmpty().trim().ifBlank { "0" }
                        // 蓝队值为 "0" 时不覆盖
                        if (v != "0") this[uid] = v
                    }
                }
            }

            mMikeContainer.listVoiceMikeView.forEach { mikeView ->
                val detail = mikeView.mikePosDetai
                val pos = detail?.mikePos
                val uid = detail?.uid?.trim()
                val value = uid?.let(uidToValue::get) ?: "0"
                mikeView.setPKValue(value)
            }
        }
    }


    override fun updateOperationUI(pkEntity: PkEntity) {
        // Outside PK mode, everything is torn down through onDestory. In PK mode it stores the
        // entity, refreshes progress and seat values, and for the compere shows the added duration
        // in whole minutes (150 → 2) plus the ready or punishment panel.
        if (LiveRoomHolder.isPKModel()) {
            ChatVoiceManager.setPkEntity(pkEntity, "updateOperationUI")
            mMikeContainer.mPkProgressView.updateProgress(pkEntity)
            if (pkEntity.pkAddDuration > 0 && isCompereMike()) {
                val n = pkEntity.pkAddDuration
                val minutes = (n / 60).toInt()
                mMikeContainer.mVoicePkOperationView.showAddPkDuration(minutes)
            }
            updateAllPKValues(pkEntity)
            if (isCompereMike()) {
                if (pkEntity.isPrepareProgress()) {
                    mMikeContainer.mVoicePkOperationView.showReady(true)
                } else if (pkEntity.isPunishProgress()) {
                    mMikeContainer.mVoicePkOperationView.showPKPunishmentView()
                }
            }
        } else {
            onDestory()
        }
    }

    /**
     * Stops and blanks the shared view and detaches its callback, so the old animation's callback
     * is no longer attached. isStart keeps the mask so it can be shown again at once; otherwise
     * the mask is removed.
     */
    private fun hardClearAnimView(isStart: Boolean) {
        ivVoicePkAnim.removeCallbacks(bgClearRunnable)

        ivVoicePkAnim.stopAnimation()
        ivVoicePkAnim.clearAnimation()
        ivVoicePkAnim.setCallback(null)
        ivVoicePkAnim.setImageDrawable(null)

        if (!isStart) {
            setOverlay(false, "008")
        }
    }

    /**
     * Returns the helper to a non-PK state. It removes all GIF loop messages, stops drawables and
     * the shared view, empties the status queue, removes the forever observer, and cancels both
     * jobs. lastIsPK and startPkId are reset, so a later PK switch and start play again.
     */
    fun onDestory() {
        giftWebpsUids.clear()
        // 停止update
        mVoicePkHelper.cancelRemainCountDown()
        // 回收礼物动画
        handler?.removeCallbacksAndMessages(null)
        activeAnimations.values.forEach { drawable ->
            drawable.stop()
        }
        hardClearAnimView(false)
        activeAnimations.clear()
        ivVoicePkAnim.stopAnimation()
        ivVoicePkAnim.clear()
        // 清空旧的动画数据
        pqRoomPKAnimation.clear()
        viewModel.pkDownTime.removeObserver(mPkDownTimeObserver)
        pkLoadJob?.cancel()
        pkLoadJob = null
        // 清理任务
        mJob?.cancel()
        mJob = null
        lastIsPK = false
        startPkId = ""
        dismissPKChartRankDialog()
    }

    /**
     * Empty seat: a user with a manage identity gets the manage dialog. Anyone else gets a locked
     * toast, an apply event for seats above 0, or a no-permission toast. Occupied seat: after a 1
     * s click debounce, a user-info event is posted; the user's own seat uses type 1, or 2 if the
     * user has a manage identity.
     */
    fun onMikeClick(mikeDetail: MikePosDetail, roomId: String?) {
        val isNullUserId = TextUtils.isEmpty(mikeDetail.uid)
        val isCurUer = mikeDetail.uid.equals(UserUtils.userInfo.uid, false)
        val isLock = mikeDetail.isLock ?: false
        val manageType = RoomManagerUtils.judgeIdentity(UserUtils.userInfo.uid)
        if (isNullUserId) {
            if (!TextUtils.isEmpty(manageType) || "roomSuperManager" == manageType) {
                val dialog = RoomManageDialog()
                dialog.roomId = roomId
                dialog.identity = manageType
                dialog.mikePosDetail = mikeDetail
                if (TextUtils.isEmpty(manageType)) {
                    dialog.clickWhere = 1
                } else {
                    dialog.clickWhere = 2
                }
                dialog.showNow(mActivity.supportFragmentManager, "roomManageDialog")
            } else {
                if (isLock) {
                    ToastUtils.show("麦位已被锁定")
                } else {
                    if (mikeDetail.mikePos.toSafeInt() > 0) EventBus.getDefault().post(ApplyRoomEvent(mikeDetail.mikePos))
                    else ToastUtils.show("无权限")
                }
                return
            }
        } else {
            var mType = 2
            if (isCurUer) {
                mType = 1
                if (!TextUtils.isEmpty(manageType)) {
                    mType = 2
                }
                if (!ClickUtils.isClickAvalible(1000)) {
                    return
                }
                // 更新为我的卡片
                EventBus.getDefault().post(GetUserInfoEvent(mikeDetail.uid, mType))
            } else {
                if (!ClickUtils.isClickAvalible(1000)) {
                    return
                }
                EventBus.getDefault().post(GetUserInfoEvent(mikeDetail.uid))
            }
        }
    }

    override fun initView() {
        // The countdown is observed forever, while status changes follow the activity lifecycle.
        // Status 1, 2 and 3 each refresh progress and seat values from the stored entity; 2 and 3
        // also pass the stage label to the panel. Any other value is ignored.
        viewModel.pkDownTime.observeForever(mPkDownTimeObserver)
        viewModel.pkStatusChange.observe(mActivity) {
            when (it) {
                1 -> {
                    ChatVoiceManager.getPkEntity()?.let {
                        mMikeContainer.mPkProgressView.updateProgress(it)
                        updateAllPKValues(it)
                    }
                }

                2 -> {
                    ChatVoiceManager.getPkEntity()?.let {
                        // 更新面板数据
                        mVoicePkHelper.updatePkInfo(it, "PK阶段")
                        // 更新ui
                        mMikeContainer.mPkProgressView.updateProgress(it)
                        updateAllPKValues(it)
                    }
                }

                3 -> {
                    ChatVoiceManager.getPkEntity()?.let {
                        // 更新面板数据
                        mVoicePkHelper.updatePkInfo(it, "惩罚阶段")
                        // 更新ui
                        mMikeContainer.mPkProgressView.updateProgress(it)
                        updateAllPKValues(it)
                    }
                }
            }
        }
    }

    /**
     * 设置话题内容
     */
    fun setTopicTitle(topicTitle: String?) {
        // PK mode hides both tips. Otherwise the title text shows only when present, and the
        // second label says whether a topic exists.
        val isPk = LiveRoomHolder.isPKModel()
        mMikeContainer.mTextTip1.visibility = if (isPk) View.GONE else View.VISIBLE
        if (mMikeContainer.mTextTip1.visibility == View.VISIBLE) {
            mMikeContainer.mTextTip0.visibility =
                if (!TextUtils.isEmpty(topicTitle)) View.VISIBLE else View.GONE
            if (mMikeContainer.mTextTip0.visibility == View.VISIBLE) {
                mMikeContainer.mTextTip0.text = topicTitle
            }
            val title = if (TextUtils.isEmpty(topicTitle)) "暂无本期话题" else "本期话题"
            mMikeContainer.mTextTip1.text = title
        } else {
            mMikeContainer.mTextTip0.visibility = View.GONE
        }
    }

    override fun release() {
        // Only removes the countdown observer; handlers, jobs and animations are left to
        // onDestory.
        viewModel.pkDownTime.removeObserver(mPkDownTimeObserver)
    }

    /**
     * PK排行榜弹窗
     */
    internal var pkChartRankDialog: PKChartRankDialog? = null

    /**
     * 显示PK排行榜
     */
    internal fun showPkChartRankDialog() {
        // Not shown while the PK is in progress. Each call creates a new dialog under the tag that
        // dismissPKChartRankDialog looks up.
        val pkdata = ChatVoiceManager.getPkEntity()
        if (pkdata?.isPkProgress() == true) return
        pkChartRankDialog = PKChartRankDialog()
        pkChartRankDialog?.roomId = ChatVoiceManager.getRoomId()
        pkChartRankDialog?.showNow(mActivity.supportFragmentManager, "PKChartRankDialog")
    }

    /**
     * 获取小礼物效果位置
     */
    fun getLowGiftVV2PKGiftPositions(): List<GiftPosition> {
        // Screen rectangles of each seat's lowGiftVV2 view, in seat order. Seats without that view
        // are skipped, so list indexes can differ from seat indexes. Width and height are 0 before
        // layout.
        val mikeList = mMikeContainer.listVoiceMikeView
        val positions = mutableListOf<GiftPosition>()
        for (item in mikeList) {
            val lowGiftVV2 = item.findViewById<View>(R.id.lowGiftVV2) ?: continue
            val location = IntArray(2)
            lowGiftVV2.getLocationOnScreen(location)
            positions.add(
                GiftPosition(
                    location[0],
                    location[1],
                    lowGiftVV2.width,
                    lowGiftVV2.height
                )
            )
        }
        return positions
    }

    /**
     * Runs mapper on the child object under key only when the receiver is non-null, the key is
     * non-empty and present, and the value is an object; otherwise it returns null.
     */
    private fun <T> JSONObject?.takeIfHas(
        key: String?,
        mapper: JSONObject.() -> T?
    ): T? =
        if (this != null && !key.isNullOrEmpty() && has(key))
            optJSONObject(key)?.mapper()
        else null

    private fun isNullOrEmpty(obj: JSONObject?): Boolean {
        // A JSONObject with no keys counts as empty, same as null.
        return obj == null || obj.length() == 0
    }

    /**
     * PK 倒计时观察者
     */
    inner class PkDownTimeObserver : Observer<Long> {
        /**
         * Ticks outside PK mode are ignored; in PK mode each value goes straight to the progress
         * view's countdown.
         */
        override fun onChanged(t: Long) {
            if (!LiveRoomHolder.isPKModel()) return
            mMikeContainer.mPkProgressView.updatePkCountDown(t)
        }
    }

}
