/*
 * Runs a RecyclerView grid of microphone seats for several room screens. It picks each seat's
 * layout from the type of the hosting activity, and an async DiffUtil turns list updates into a
 * Bundle payload of the seat fields that changed. convert binds nothing; instead the public ref*,
 * setMikeUI* and layout-param methods take a holder, position and item and update one seat's
 * views. Per-seat gift state lives in SparseArrays keyed by adapter position, and two main-looper
 * handlers play interactive gifs and queued gift chests. The chest handler exists only while the
 * adapter is attached, so onAttachedToRecyclerView re-sends any chest queues left over from a
 * detach.
 */
package cn.calravio.chatroom.adapter

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.SparseArray
import android.util.SparseBooleanArray
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import cn.calravio.chatroom.R
import cn.calravio.chatroom.activity.AuctionRoomActivity
import cn.calravio.chatroom.activity.ChatRoomActivity
import cn.calravio.chatroom.activity.DistributionOrdersRoomActivity
import cn.calravio.chatroom.activity.DistributionOrdersRoomActivityV2
import cn.calravio.chatroom.activity.GameRoomActivity
import cn.calravio.chatroom.entity.ChestBean
import cn.calravio.chatroom.entity.MikeMultipleEntity
import cn.calravio.chatroom.entity.MikePosDetail
import cn.calravio.chatroom.interface_.GiftEndListener
import cn.calravio.chatroom.view.VoiceMikeBottomView
import cn.calravio.chatroom.view.VoiceMikeHeaderView
import cn.calravio.common.extension.clearImage
import cn.calravio.common.extension.setGone
import cn.calravio.common.extension.setInvisible
import cn.calravio.common.extension.setVisible
import cn.calravio.common.image.ImageLoader
import cn.calravio.common.utils.AppUtils
import cn.calravio.common.utils.DimensionUtils
import cn.calravio.common.utils.GlideUtils
import cn.calravio.common.utils.LiveRoomHolder
import cn.calravio.common.utils.UserUtils
import cn.calravio.common.view.radius.widget.RadiusFrameLayout

import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.diff.BrvahAsyncDifferConfig
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvimex.im.nimlib.utils.postCatchedException
import com.snail.antifake.jni.EmulatorDetectUtil

import java.util.concurrent.ConcurrentLinkedQueue

/**
 * maiWeiList is handed straight to the base adapter as its initial data. fragmentActivity decides
 * both the registered layouts and which seat counts as host in the setMikeUI* methods.
 */
class BaseMultipleItemQuickAdapter(
    var fragmentActivity: FragmentActivity,
    var maiWeiList: MutableList<MikeMultipleEntity>? = null
) : BaseMultiItemQuickAdapter<MikeMultipleEntity, BaseViewHolder>(maiWeiList) {
    var onClickMicItemListener: OnItemClickListener? = null
    var onFindCallBack: ((Any?) -> Unit)? = null
    var subjectTalkViewListener: OnItemClickListener? = null
    var giftEndListener: GiftEndListener? = null
    var mAuditionFinishCallBack: ((Int) -> Unit)? = null

    /**
     * The chest handler uses this to find a live holder by adapter position. It is set in
     * onAttachedToRecyclerView and cleared on detach.
     */
    private var attachedRecyclerView: RecyclerView? = null
    /**
     * This flag gates chest-handler creation, chest message handling and payload generation. While
     * it is false, getChangePayload returns null.
     */
    var isAttachedToRecyclerView = false

    // 一些通用常量：
    private val margin6 = SizeUtils.dp2px(6f)
    private val margin10 = SizeUtils.dp2px(10f)
    /**
     * Only clearGifs reads this list here, and it stops the animation callbacks of each drawable
     * in it.
     */
    val giftGifs = mutableListOf<GifDrawable?>()//gifs礼物动画合集
    /**
     * This is read by the chest handler when a chest queue empties. A true value for a position
     * makes giftEmote visible again and hides giftEmote1.
     */
    val giftGifInteracts = SparseBooleanArray()//gifs 互动礼物
    /**
     * This is a per-position flag read by refGiftGif and releaseGiftMap; when it is true, pending
     * handler messages for that position are dropped before a new gif is sent.
     */
    val giftGifMap = SparseBooleanArray()//gifs 礼物 播放
    val giftGifUids = SparseArray<String?>()//gifs 礼物
    /**
     * This is true while a chest queue for the position has a message in flight. enqueueGiftChest
     * sends a new message only when the flag is false, so each position plays one chest at a time.
     */
    val giftWebpsMap = SparseBooleanArray()//webps 礼物
    /**
     * This holds the uid the latest chest was enqueued for. releaseGiftMap compares it with the
     * seat's current uid to decide whether to drop the queue.
     */
    val giftWebpsUids = SparseArray<String?>()//webps 礼物
    /**
     * These are FIFO queues of chests per position. The head stays in the queue while it plays and
     * is removed only from the play callback.
     */
    val giftWebps = SparseArray<ConcurrentLinkedQueue<ChestBean>>()//webps 礼物队列
    /**
     * This holds the animators started by refLiWuNum per position, so the next call can cancel
     * them before starting new ones.
     */
    val liWuNums = SparseArray<MutableList<Animator?>>()//礼物数量动画合集
    /**
     * This is set by initGiftChest and cleared on detach; onAttachedToRecyclerView uses it to
     * build the chest handler only once per attach.
     */
    private var isGiftChestInitialized = false
    /**
     * This is the InteractiveGiftHandler built in init. refGiftGif and releaseGiftMap use the
     * adapter position as its message what.
     */
    var handler: Handler? = null
    /**
     * This is null until initGiftChest runs while attached, and it is nulled again on detach.
     * Callers use ?. so sends are silently skipped while it is null.
     */
    var chestHandler: Handler? = null
    /**
     * This is assigned from outside the adapter; runShow toggles its visibility and updateRankUI
     * passes it to setAvatarImage.
     */
    var mGiftTips: ImageView? = null
    /**
     * giftBoxUpdate writes this flag and runShow reads it 100 ms later.
     */
    private var showTips = false

    /**
     * This callback is passed to BrvahAsyncDifferConfig, so comparisons run off the main thread
     * while getChangePayload reads isAttachedToRecyclerView.
     */
    val DIFF_CALLBACK = object : DiffUtil.ItemCallback<MikeMultipleEntity>() {
        override fun areContentsTheSame(
            oldItem: MikeMultipleEntity,
            newItem: MikeMultipleEntity
        ): Boolean {
            if (oldItem.content?.incomeStr != newItem.content?.incomeStr) return false
            if (oldItem.content?.name != newItem.content?.name) return false
            if (oldItem.content?.avatar != newItem.content?.avatar) return false
            if (oldItem.content?.isDynamicAvatar != newItem.content?.isDynamicAvatar) return false
            if (oldItem.content?.voiceId != newItem.content?.voiceId) return false
            if (oldItem.content?.avatarId != newItem.content?.avatarId) return false
            if (oldItem.content?.identity != newItem.content?.identity) return false
            if (oldItem.content?.isMute != newItem.content?.isMute) return false
            if (oldItem.content?.isLock != newItem.content?.isLock) return false
            if (oldItem.content?.vipLabel != newItem.content?.vipLabel) return false
            // Any non-empty rankIndexText makes the contents differ. That guarantees a payload
            // carrying KEY_CHANGERANK even when no seat field changed.
            if (newItem.rankIndexText != "") return false
            if (oldItem.content?.notInRoom != newItem.content?.notInRoom) return false
            if (oldItem.content?.orderNums != newItem.content?.orderNums) return false
            if (oldItem.content?.guiZuLogo1 != newItem.content?.guiZuLogo1) return false
            if (oldItem.displayMicNumber != newItem.displayMicNumber) return false
            // The uid is compared last; if every earlier field matches, the item counts as
            // unchanged only when the same user still sits there.
            return oldItem.content?.uid == newItem.content?.uid
        }

        override fun areItemsTheSame(
            oldItem: MikeMultipleEntity,
            newItem: MikeMultipleEntity
        ): Boolean {
            //比对mikePos是否相等 mikePos确定唯一播麦位置
            val mikePos = oldItem.content?.mikePos
            val otherMikePos = newItem.content?.mikePos
            // A null or empty mikePos never matches, so such seats are always treated as removed
            // and reinserted rather than changed.
            val propertiesSame = !mikePos.isNullOrEmpty() && mikePos == otherMikePos

            //比对 麦位关键属性，itemType，spanSize等类型是否相等
            val typesSame =
                (oldItem.itemType == newItem.itemType) && oldItem.spanSize == newItem.spanSize
            // A seat that keeps its mikePos but switches itemType or spanSize is also treated as a
            // different item, so it gets a new holder instead of a payload.
            return typesSame && propertiesSame
        }

        override fun getChangePayload(oldItem: MikeMultipleEntity, newItem: MikeMultipleEntity): Any? {
            val bundle = Bundle()
            // When the adapter is detached, no payload is built; a null payload makes RecyclerView
            // rebind the item without payloads.
            if (!isAttachedToRecyclerView) return null
            // 检查每个属性是否相同，如果不同则添加到Bundle中
            bundle.putString("KEY_UID", newItem.content?.uid)
            if (oldItem.content?.uid != newItem.content?.uid) bundle.putBoolean("KEY_UID_CHANGED", true)
            if (oldItem.content?.name != newItem.content?.name) bundle.putString("KEY_NAME", newItem.content?.name)
            bundle.putString("KEY_GUIZULOGO1", newItem.content?.guiZuLogo1)
            // The avatar URL is sent both when it changes and when only isDynamicAvatar flips.
            // This means switching between static and dynamic rendering of the same URL still
            // reloads the image.
            if (oldItem.content?.avatar != newItem.content?.avatar) {
                bundle.putString("KEY_AVA", newItem.content?.avatar)
            } else if (oldItem.content?.isDynamicAvatar != newItem.content?.isDynamicAvatar) {
                bundle.putString("KEY_AVA", newItem.content?.avatar)
            }
            if (oldItem.content?.incomeStr != newItem.content?.incomeStr) bundle.putString("KEY_INCOMESTR", newItem.content?.incomeStr)
            if (oldItem.content?.identity != newItem.content?.identity) bundle.putString("KEY_IDENTITY", newItem.content?.identity)
            if (oldItem.content?.avatarId != newItem.content?.avatarId) bundle.putString("KEY_AVATARID", newItem.content?.avatarId)
            if (oldItem.content?.voiceId != newItem.content?.voiceId) bundle.putString("KEY_VOICEID", newItem.content?.voiceId)
            // Null is folded to false here, so a change from null to false still puts the key,
            // with value false.
            if (oldItem.content?.isMute != newItem.content?.isMute) bundle.putBoolean("KEY_ISMUTE", newItem.content?.isMute == true)
            if (oldItem.content?.isLock != newItem.content?.isLock) bundle.putBoolean("KEY_ISLOCK", newItem.content?.isLock == true)
            if (oldItem.content?.vipLabel != newItem.content?.vipLabel) bundle.putString("KEY_ROOMGIVE", newItem.content?.vipLabel)
            if (oldItem.content?.orderNums != newItem.content?.orderNums) bundle.putString("KEY_ORDER_NUM", newItem.content?.vipLabel)
            bundle.putString("KEY_GIFT_BOX_UPDATE", newItem.content?.vipLabel)
            if (oldItem.content?.notInRoom != newItem.content?.notInRoom) bundle.putBoolean("KEY_INROOM", newItem.content?.notInRoom == true)

            //显示排名变化icon
            if (newItem.rankIndexText != "") {
                bundle.putString("KEY_CHANGERANK", newItem.rankIndexText)
            }
            // A displayMicNumber that becomes null is sent as -1.
            if (oldItem.displayMicNumber != newItem.displayMicNumber) bundle.putInt("KEY_DISPLAY_MIC_NUMBER", newItem.displayMicNumber ?: -1)

            // A non-null Bundle becomes the payload list entry that the bind-with-payloads path
            // receives for this position.
            return if (bundle.size() == 0) null else bundle
        }

    }

    init {
        try {
            // The range is 0..4 for auction rooms and 0..10 otherwise. It is passed to
            // InteractiveGiftHandler as its invalid parameter.
            val range =
                if (UserUtils.isAuctionRoom) IntRange(0, 4) else 0..10
            // Clicks on these child views are routed to the adapter's child-click listener rather
            // than the item-click listener.
            addChildClickViewIds(R.id.textTip0, R.id.textTip1, R.id.topView)
            initInteractiveGift(range)
            giftGifMap.clear()
            //diffUtil的设置
            setDiffConfig(
                BrvahAsyncDifferConfig.Builder(DIFF_CALLBACK).build()
            )
            // Any exception earlier in this block skips initLayout, which leaves no item types
            // registered. The catch only prints the stack trace.
            initLayout()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    //初始化礼物盒动画
    private fun initGiftChest() {
        // The handler is built only while a RecyclerView is attached, because message handling
        // needs it to look up holders by position.
        if (attachedRecyclerView == null || !isAttachedToRecyclerView) return
        try {
            // The flag is set before the Handler is constructed, so even if construction throws,
            // onAttachedToRecyclerView will not retry until the next detach resets the flag.
            isGiftChestInitialized = true
            chestHandler = object : Handler(Looper.getMainLooper()) {
                override fun handleMessage(msg: Message) {
                    super.handleMessage(msg)
                    // Messages that were already queued before a detach, and that survive removal,
                    // are ignored once the adapter is no longer attached.
                    if (!isAttachedToRecyclerView) return

                    // 获取当前Adapter总数
                    val itemCount = itemCount
                    // 检查索引有效性
                    if (msg.what < 0 || msg.what >= itemCount) {
                        // A position outside 0 until itemCount just clears its playing flag. That
                        // lets a later enqueueGiftChest start the queue again, and the queue
                        // itself is kept.
                        giftWebpsMap.put(msg.what, false)
                        return
                    }
                    val recyclerView = attachedRecyclerView
                    // A live holder found at the position is preferred. The holder carried in
                    // msg.obj is used only when it is still bound to that same position, so a
                    // recycled holder never gets another seat's chest.
                    val holder =
                        recyclerView?.findViewHolderForAdapterPosition(msg.what) as? BaseViewHolder
                            ?: (msg.obj as? BaseViewHolder)?.takeIf { it.bindingAdapterPosition == msg.what }

                    // With no holder available, the same what/obj message is reposted every 100
                    // ms. The retries stop only when a holder appears, the handler's messages are
                    // removed, or detach nulls the handler.
                    if (holder == null) {
                        //未获取到ViewHolder 100ms之后重试
                        sendMessageDelayed(
                            obtainMessage(msg.what, msg.obj),
                            100L
                        )
                        return
                    }

                    val head = holder.getView<VoiceMikeHeaderView>(R.id.voiceMikeHead)
                    val giftChest =
                        head.binding.giftChest
                    val giftEmote =
                        head.binding.giftEmote
                    val giftEmote1 =
                        head.binding.giftEmote1
                    // giftWebps is read by position each time, so a queue dropped by
                    // releaseGiftMap leads to the null branch below.
                    val chestQue = giftWebps[msg.what]
                    if (chestQue != null) {
                        if (!chestQue.isEmpty()) {
                            // The head is only peeked, not removed. It stays in the queue until
                            // its play callback runs, so releaseGiftMap can still clear it
                            // mid-load.
                            val chestBean = chestQue.peek() ?: return
                            if (giftChest.visibility != View.VISIBLE) setVisible(giftChest)
                            setGone(giftEmote, giftEmote1)

                            //播放礼物盒动画
                            val activity = context as? FragmentActivity
                            // If the activity is finishing or destroyed, the handler returns
                            // without touching the queue or the playing flag.
                            if (activity == null || activity.isFinishing || activity.isDestroyed) {
                                return
                            }
                            // The position is captured because msg is recycled after handleMessage
                            // returns, and the callback below runs asynchronously.
                            val position = msg.what
                            // playGiftChest calls back once the drawable is set or loading gives
                            // up. At that point the head is removed and the same position is
                            // posted again, which drains the queue one chest per round.
                            playGiftChest(
                                activity,
                                chestBean,
                                giftChest,
                                onEndCallBack = { _ ->
                                    //当前礼物盒播放结束，继续播放队列中的下一个
                                    chestQue.remove(chestBean)
                                    chestHandler?.let { it.sendMessage(it.obtainMessage(position, holder)) }
                                }
                            )
                        } else {
                            // An empty queue ends playback: the flag and uid are cleared, the
                            // chest image is removed, and the emote that was hidden for the chest
                            // is restored. An interactive gift takes priority over a plain gif.
                            giftWebpsMap.put(msg.what, false)
                            giftWebpsUids.remove(msg.what)
                            setGone(giftChest)
                            clearImage(giftChest)
                            val interactIsVisible = giftGifInteracts.get(msg.what, false)
                            val giftEmoteIsVisible = giftGifMap.get(msg.what, false)
                            if (interactIsVisible) {
                                if (giftEmote.visibility != View.VISIBLE) setVisible(giftEmote)
                                setGone(giftEmote1)
                            } else if (giftEmoteIsVisible && giftEmote1.visibility != View.VISIBLE) {
                                setVisible(giftEmote1)
                            }
                        }
                    } else {
                        // If no queue exists, for example after releaseGiftMap removed it, the
                        // slot is reset the same way but no emote is restored.
                        giftWebpsMap.put(msg.what, false)
                        giftWebpsUids.remove(msg.what)
                        setGone(giftChest)
                        clearImage(giftChest)
                    }
                }
            }
        } catch (e: Exception) {
            // Failures are reported through postCatchedException instead of crashing; chestHandler
            // may then stay null.
            postCatchedException(e)
        }
    }

    //播放礼物盒动画，加载失败时按剩余次数重试
    fun playGiftChest(
        context: Context,
        chestBean: ChestBean,
        giftChest: ImageView,
        retryRemain: Int = 2,
        onEndCallBack: (Boolean) -> Unit
    ) {
        // The URL goes through replaceOssUrl before loading; a null or empty result ends this
        // chest at once with true.
        val url = ImageLoader.replaceOssUrl(chestBean.mikeAnimationUrl)
        if (url.isNullOrEmpty()) {
            onEndCallBack(true)
            return
        }
        // Retries happen immediately, with no delay. With the default retryRemain of 2, a chest
        // gets up to three load attempts, and the last failure calls back with true.
        val retryOrComplete = {
            if (retryRemain > 0) {
                playGiftChest(context, chestBean, giftChest, retryRemain - 1, onEndCallBack)
            } else {
                onEndCallBack(true)
            }
        }
        // On success the drawable is set and the callback receives false. On a null drawable the
        // retry path runs instead.
        GlideUtils.loadDrawable(context, url, { drawable ->
            if (drawable == null) {
                retryOrComplete()
            } else {
                giftChest.setImageDrawable(drawable)
                onEndCallBack(false)
            }
        })
    }

    //初始化互动礼物
    private fun initInteractiveGift(invalid: IntRange) {
        // The handler runs on the main looper and receives this adapter, so it can reach the gift
        // SparseArrays and views from its messages.
        handler = InteractiveGiftHandler(invalid, this, Looper.getMainLooper())
    }
    private fun initLayout() {
        // Each room activity maps item types to its own layouts. An activity not listed here
        // registers no item types.
        when (fragmentActivity){
            is ChatRoomActivity ->{
                addItemType(1, R.layout.module_chartroom_item_topmaiwei)
                addItemType(2, R.layout.module_chatroom_item_othermaiwei)
            }
            is DistributionOrdersRoomActivity ->{
                addItemType(1, R.layout.module_chartroom_item_topmaiwei2)
                addItemType(2, R.layout.module_chatroom_item_othermaiwei2)
            }
            is DistributionOrdersRoomActivityV2 ->{
                addItemType(1, R.layout.module_chartroom_item_topmaiwei2_v2)
                addItemType(2, R.layout.module_chatroom_item_othermaiwei2_v2)
                addItemType(4, R.layout.module_chartroom_item_topmaiwei2_1_v2)
            }
            is AuctionRoomActivity ->{
                addItemType(1, R.layout.module_chartroom_item_auction_preside)
                addItemType(3, R.layout.module_chartroom_item_auction_guests)
                addItemType(2, R.layout.module_chatroom_item_auction_othermic)
            }
            is GameRoomActivity ->{
                // Emulator detection only picks between two game-seat layouts, and types 1 and 2
                // share the same choice.
                val emulator = EmulatorDetectUtil.isEmulator(AppUtils.getContext())
                addItemType(1, if (emulator) R.layout.module_chatroom_item_othermaiwei_game_emulator else R.layout.module_chatroom_item_othermaiwei_game)
                addItemType(2, if (emulator) R.layout.module_chatroom_item_othermaiwei_game_emulator else R.layout.module_chatroom_item_othermaiwei_game)
            }
        }
    }

    override fun convert(holder: BaseViewHolder, item: MikeMultipleEntity) {
    }

    //礼物盒入队
    fun enqueueGiftChest(
        position: Int,
        chestBean: ChestBean,
        toUid: String?,
        holder: BaseViewHolder? = null
    ) {
        // The queue is created on first use of a position and kept across detach, so chests
        // enqueued while detached wait for onAttachedToRecyclerView.
        var arrayQue = giftWebps[position]
        if (arrayQue == null) {
            arrayQue = ConcurrentLinkedQueue<ChestBean>()
            giftWebps.put(position, arrayQue)
        }
        arrayQue.add(chestBean)
        // Only the latest recipient is kept per position; releaseGiftMap compares against it.
        giftWebpsUids.put(position, toUid)

        //该位置未在播放时才发送消息开始播放队列
        if (!giftWebpsMap.get(position)){
            // When the handler was nulled by a detach and the adapter is attached again, it is
            // rebuilt here before the send.
            if (chestHandler == null && isAttachedToRecyclerView){
                //没被回收时才会初始化
                initGiftChest()
            }
            // While detached, no message is sent and the flag stays false. The chest stays queued,
            // and onAttachedToRecyclerView will start it.
            val message = chestHandler?.obtainMessage()
            if (message != null) {
                message.what = position
                message.obj = holder
                // The position is marked as playing only if the send succeeded, so a failed send
                // leaves the next enqueue free to retry.
                if ((chestHandler?.sendMessage(message) == true)) giftWebpsMap.put(position, true)
            }
        }
    }

    //礼物盒更新
    fun giftBoxUpdate(holder: BaseViewHolder, position: Int, item: MikeMultipleEntity){
        // Only position 8 carries the gift-box host image. step 3 selects icon_gift_box2 and turns
        // the tip on; any other step, including null, selects icon_gift_box and turns it off.
        if (position == 8){
            val headerView = holder.getView<VoiceMikeHeaderView>(R.id.voiceMikeHead)
            val content = item.content
            val zhuChiImage = headerView.binding.zhuChiImage
            if (content?.step == 3){
                showTips = true
                // Removing the pending runnable first means repeated updates within 100 ms apply
                // only the last showTips value to mGiftTips.
                zhuChiImage.removeCallbacks(runShow)
                zhuChiImage.postDelayed(runShow,100)
                zhuChiImage.setImageResource(R.mipmap.icon_gift_box2)
            }else{
                showTips = false
                zhuChiImage.removeCallbacks(runShow)
                zhuChiImage.postDelayed(runShow,100)
                zhuChiImage.setImageResource(R.mipmap.icon_gift_box)
            }

        }
    }

    /**
     * This is shared by every giftBoxUpdate call and reads showTips when it runs, not when it was
     * posted.
     */
    private val runShow  = Runnable {
        mGiftTips?.visibility = if (showTips) View.VISIBLE else View.GONE
    }

    //随礼物数量动画赠送礼物
    fun refGiftGif(holder: BaseViewHolder, position: Int, item: MikeMultipleEntity) {
        val head = R.id.voiceMikeHead
        val giftEmote = holder.getView<VoiceMikeHeaderView>(head).binding.giftEmote
        val giftEmote1 = holder.getView<VoiceMikeHeaderView>(head).binding.giftEmote1
        // giftEmote1 is made visible before any checks, even if no message is sent below.
        if (giftEmote1.visibility != View.VISIBLE) setVisible(giftEmote1)
        //gifs赠送礼物
        if (giftGifMap.get(position)) handler?.removeMessages(position)
        // A gif is sent only for a seat with a non-empty uid that matches the uid already recorded
        // for this position, or when none is recorded, and only when item.cLq is non-null.
        if (item.content?.uid != null
            && item.content?.uid?.isNotEmpty() == true
            && (giftGifUids[position].isNullOrEmpty() || item.content?.uid == giftGifUids[position])
            && item.cLq != null
        ) {
            val message = handler?.obtainMessage()
            message?.what = position
            // The receiving handler reads this array positionally: item.cLq, giftEmote1,
            // giftEmote, holder, then the display time in ms. For example, duration 5 gives 5000,
            // and a null duration gives 30000.
            message?.obj = arrayOf(
                item.cLq!!,
                giftEmote1,
                giftEmote,
                holder,
                (item.duration ?: 30) * 1000//该立即赠送礼物几秒后消失
            )
            if (message != null) {
                handler?.sendMessage(message)
                // The recorded uid is item.toUid, while the check above compared
                // item.content?.uid, so later calls at this position must carry a matching seat
                // uid.
                giftGifUids.put(position, item.toUid)
            }
        }
    }

    //随礼物数量动画送表情礼物
    fun refGiftEmote(
        position: Int,
        holder: BaseViewHolder,
        item: MikeMultipleEntity?,
        retryRemain: Int = 2
    ) {
        val head = R.id.voiceMikeHead
        val giftEmote = holder.getView<VoiceMikeHeaderView>(head).binding.giftEmote
        //display隐藏赠送礼物
        if (giftWebpsMap.get(position)) {
            // While a chest plays at this position, the emote stays hidden so the chest view owns
            // the slot.
            setGone(giftEmote)
        } else {
            setVisible(giftEmote)
        }
        val giftEmote1 = holder.getView<VoiceMikeHeaderView>(head).binding.giftEmote1
        // giftEmote1 is hidden unconditionally here; a null item returns only after these
        // visibility changes.
        setGone(giftEmote1)

        // With the default retryRemain of 2 this gets up to 3 load attempts, 500 ms apart. The
        // final failure hides the emote.
        item ?: return
        GlideUtils.loadGifDrawable(context, item.content?.emoteUrl, giftEmote,
            RefGiftEmoteRequestListener(retryRemain, giftEmote, this, position, holder, item, giftEmote1))
    }


    //播放说话者的声波动画
    fun refSpeaker(holder: BaseViewHolder, item: MikeMultipleEntity?) {
        // Item types 1 and 3 only play the ripple; type 2 may also drive the audition UI in the V2
        // orders room.
        when (holder.itemViewType) {
            1 -> {
                val headerView = holder.getView<VoiceMikeHeaderView>(R.id.voiceMikeHead)
                headerView.playSingleRippleFill(item)
            }

            2 -> {
                val headerView = holder.getView<VoiceMikeHeaderView>(R.id.voiceMikeHead)
                headerView.playSingleRippleFill(item)
                // bindingAdapterPosition is -1 for an unbound holder, which fails the 0 until 8
                // check, so such holders skip the audition branch.
                val position = holder.bindingAdapterPosition
                val noPreNoNext =
                    (position >= 0 && position < 8)
                if(fragmentActivity is DistributionOrdersRoomActivityV2 && noPreNoNext
                    && (fragmentActivity as DistributionOrdersRoomActivityV2).mStep == 1){
                    val bottomView = holder.getView<VoiceMikeBottomView>(R.id.voiceMikeBottom)
                    val num = item?.displayMicNumber
                    setVisible(
                        bottomView.binding.zhuChiGroup,
                        headerView.binding.tvMicOrderaudition
                    )
                    // When audition ends, the host group is hidden, an order action's numbers are
                    // refreshed, the mic number is shown unless the seat is in an order action, and
                    // the caller is notified.
                    headerView.showMicAution(true, num, item?.content?.uid){
                        RefSpeakerAction(bottomView, this, item, headerView, num)()
                        // The position is the value read when refSpeaker ran, so the callback
                        // reports that value even if the holder moved before audition ended.
                        mAuditionFinishCallBack?.invoke(position)
                    }
                    // The mic number is passed with false as the second argument while audition is
                    // shown; auditionHid later re-applies it with a real visibility flag.
                    headerView.setDistrcbutionMikeNum(num ?: -1,false)
                    bottomView.setMikeZhuchiName(
                        item?.content?.name,item?.content?.reName,position)
                }else{
                    // Every other type-2 case ends with a second playSingleRippleFill call, this
                    // time with null.
                    holder.getView<VoiceMikeHeaderView>(R.id.voiceMikeHead).playSingleRippleFill(null)
                }
            }
            3 -> {
                val headerView = holder.getView<VoiceMikeHeaderView>(R.id.voiceMikeHead)
                headerView.playSingleRippleFill(item)
            }
        }
    }

    //刷新主题文本布局
    fun refSubject(position: Int, holder: BaseViewHolder) {
        // Chat and game rooms skip this entirely. An out-of-range position throws inside
        // data[position] and is caught by the catch below.
        if (UserUtils.isChatRoom || UserUtils.isGameRoom) return
        try {
            val topicTitle = data[position].roomInfo?.topicTitle
            when (holder.itemViewType) {
                1 -> {
                    holder.getView<TextView>(R.id.textTip0).text = topicTitle
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    //刷新游戏布局
    fun refGameStatus(position: Int, holder: BaseViewHolder, item: MikeMultipleEntity?) {
        // The game state is shown only when UserUtils.roomtype equals this route string. A status
        // other than isReady or isPlaying, or null, hides both views.
        if (UserUtils.roomtype == "/module_chatroom/GameRoomActivity") {
            val isReady = "isReady" == item?.gameStatus
            val isPlaying = "isPlaying" == item?.gameStatus
            holder.getView<View>(R.id.tvIsReady).visibility = if (isReady) View.VISIBLE else View.GONE
            holder.getView<View>(R.id.ivGamePlay).visibility = if (isPlaying) View.VISIBLE else View.GONE
        }
    }

    //更新排名icon
    fun updateRankUI(holder: BaseViewHolder, item: MikeMultipleEntity, position: Int) {
        // Only type-2 seats show a rank; types 1 and 3 are left as they are.
        when (holder.itemViewType) {
            2 -> {
                val content = item.content
                val headerView = holder.getView<VoiceMikeHeaderView>(R.id.voiceMikeHead)
                val bottomView = holder.getView<VoiceMikeBottomView>(R.id.voiceMikeBottom)
                // mGiftTips is handed to the header so the avatar update can use the same tip view
                // that runShow toggles.
                headerView.setAvatarImage(content, position, giftTips = mGiftTips)
                headerView.upateRankUI(item.rankIndexText)
                bottomView.setMikeZhuchiName(item.content?.name,content?.reName,position)
            }
        }
    }

    //更新礼物数量动画
    fun refLiWuNum(holder: BaseViewHolder, position: Int) {
        // The animator list for a position is created on first use and reused afterwards.
        val animators = liWuNums[position] ?: ArrayList<Animator?>().apply {
            liWuNums.put(position, this)
        }
        // Running animators at this position are cancelled so rapid gift counts never stack scale
        // animations.
        animators.forEach {
            if (it?.isRunning == true) {
                it.pause()
                it.cancel()
            }
        }
        // The list is cleared even when the number is hidden, so no stale animator is cancelled on
        // the next call.
        animators.clear()

        val bottomView = holder.getView<VoiceMikeBottomView>(R.id.voiceMikeBottom)
        val binding = bottomView.binding
        val liWuNum = binding.liWuNum
        val liWuNum1 = binding.liWuNum1

        // liWuNum1 receives the current text before the pulse. It is copied on every call, whether
        // or not liWuNum is visible.
        liWuNum1.text = liWuNum.text
        if (liWuNum.visibility == View.VISIBLE) {
            //放大动画
            val animator1X = ObjectAnimator.ofFloat(liWuNum, "scaleX", 1.0f, 1.5f)
            val animator1Y = ObjectAnimator.ofFloat(liWuNum, "scaleY", 1.0f, 1.5f)

            //缩小动画
            val animator2X = ObjectAnimator.ofFloat(liWuNum, "scaleX", 1.5f, 1.0f)
            val animator2Y = ObjectAnimator.ofFloat(liWuNum, "scaleY", 1.5f, 1.0f)
            val animatorSetAnimator1 = AnimatorSet() //放大后接着播放缩小动画
            val animatorSet = AnimatorSet() //缩小动画

            animatorSet.playTogether(animator2X, animator2Y)
            // The 280 ms duration is set on the outer set, which applies it to its child
            // animations; grow to 1.5x is sequenced before shrink back to 1.0x.
            animatorSetAnimator1.duration = 280
            animatorSetAnimator1.play(animator1X).with(animator1Y).before(animatorSet)
            // Scale is reset to 1.0 first, because a set cancelled mid-grow would otherwise leave
            // the number enlarged.
            liWuNum.scaleX = 1.0f
            liWuNum.scaleY = 1.0f
            // Only the outer set is stored, and cancelling it also stops the shrink set it plays
            // before.
            animators.add(animatorSetAnimator1)
            animatorSetAnimator1.start()

        }
    }

    fun refChest(holder: BaseViewHolder, position: Int, item: MikeMultipleEntity) {
        // An item without a chestBean is ignored; otherwise the chest is queued for
        // item.toChestUid with this holder as a lookup hint.
        val chestBean = item.chestBean
        if (chestBean == null) return
        enqueueGiftChest(position, chestBean, item.toChestUid, holder)
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // The RecyclerView reference and flag are set before initGiftChest, which returns early
        // without them.
        attachedRecyclerView = recyclerView
        isAttachedToRecyclerView = true
        //1 初始化handlerchest
        if (!isGiftChestInitialized) initGiftChest()
        // 2. 重发所有排队中的任务
        var i = 0
        // Every position whose queue survived a detach is restarted, so chests enqueued while
        // detached still play.
        val size = giftWebps.size()
        while (i < size) {
            val key = giftWebps.keyAt(i)
            val tasks = giftWebps.valueAt(i)
            // 过滤空队列（避免无效消息）
            if (tasks != null && !tasks.isEmpty()) {
                // The flag is set before sending an empty message: msg.obj is null, so the handler
                // relies on findViewHolderForAdapterPosition and keeps retrying every 100 ms until
                // the holder exists.
                giftWebpsMap.put(key, true) // 标记为正在播放
                // 仅发送消息，不携带完整参数（由Handler内部通过key找参数）
                chestHandler?.sendEmptyMessage(key)
            }
            i++
        }
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        // All pending chest messages are dropped and the handler is nulled, so the enqueue/attach
        // paths create a new one next time.
        super.onDetachedFromRecyclerView(recyclerView)
        attachedRecyclerView = null
        isAttachedToRecyclerView = false
        chestHandler?.removeCallbacksAndMessages(null)
        chestHandler = null
        // 1. 重置所有播放状态（允许下次队列重发）
        for (i in 0 until giftWebpsMap.size()) {
            // Playing flags are reset but the queues in giftWebps are kept. That way the next
            // attach or enqueue can send them again.
            val key = giftWebpsMap.keyAt(i)
            giftWebpsMap.put(key, false)
        }
        // Resetting this flag lets onAttachedToRecyclerView build a fresh chest handler.
        isGiftChestInitialized = false // 重置状态，下次附加需重新初始化Handler
    }


    //清理互动礼物动图动画
    fun clearGifs() {
        // Only animation callbacks are cleared; the drawables stay in giftGifs.
        giftGifs.forEach {
            it?.clearAnimationCallbacks()
        }
    }

    //清理互动礼物
    fun clearInteractiveGifts() {
        // 清理互动礼物
        handler?.removeCallbacksAndMessages(null)
        //清理礼物盒动画
        chestHandler?.removeCallbacksAndMessages(null)
    }

    /**
     * This only applies in the V2 orders room and to positions 0..7, matching the seats where
     * refSpeaker shows the audition.
     */
    fun auditionHid(holder: BaseViewHolder, item: MikeMultipleEntity?) {
        if(fragmentActivity is DistributionOrdersRoomActivityV2){
            val position0 = holder.bindingAdapterPosition
            val noPreNoNext =(position0 >= 0 && position0 < 8)
            if (noPreNoNext){
                val mikeBottomView = holder.getView<VoiceMikeBottomView>(R.id.voiceMikeBottom)
                val headerView = holder.getView<VoiceMikeHeaderView>(R.id.voiceMikeHead)
                headerView.showMicAution(false)
                // The host group is made invisible rather than gone, so it keeps its space in the
                // layout.
                setInvisible(mikeBottomView.binding.zhuChiGroup)
                // The mic number is shown only when displayMicNumber is non-null and the seat is
                // not in an order action according to isV2OrderAction; otherwise -1 is passed with
                // false.
                headerView.setDistrcbutionMikeNum(item?.displayMicNumber ?:-1 , item?.displayMicNumber !=null && !isV2OrderAction(item))
            }
        }
    }

    fun releaseGiftMap(
        position: Int,
        item: MikeMultipleEntity,
        toUid: String?,
        giftChest: ImageView,
        giftEmote1: ImageView
    ) {
        // If a gif is marked at this position and the seat no longer belongs to toUid, the gif is
        // cancelled and hidden. For the same user, only the recorded uid is reset, so the gif
        // keeps playing.
        if (giftGifMap.get(position)) {
            if (item.content?.uid != toUid) {
                handler?.removeMessages(position)
                giftGifMap.put(position, false)
                clearImage(giftEmote1)
                setGone(giftEmote1)
                giftGifUids.put(position, null)
            } else {
                giftGifUids.put(position, null)
            }
        }

        // The chest side compares the seat's uid with the uid recorded at enqueue time, not with
        // toUid.
        val chestUid = giftWebpsUids.get(position)
        if (giftWebpsMap.get(position)) {
            // If the seat changed hands, its chest queue is dropped outright. The removed queue
            // makes any in-flight handler message take its null-queue branch.
            if (item.content?.uid != chestUid) {
                chestHandler?.removeMessages(position)
                giftWebpsMap.put(position, false)
                giftWebps[position]?.clear()
                giftWebps.remove(position)
                clearImage(giftChest)
                setGone(giftChest)
                giftWebpsUids.put(position, null)
            }
        }
    }



    /**
     * The host seat index depends on the room: the last item in chat, game and V2 orders rooms,
     * the second to last in V1 orders rooms, and position 1 in auction rooms.
     */
    fun setMikeIsLockUI(
        position: Int,
        mikeHeaderView: VoiceMikeHeaderView,
        mikeBottomView: VoiceMikeBottomView,
        mikePosDetail: MikePosDetail?,
    ) {
        // These are separate checks rather than else branches; each branch calls
        // updateDefaultMikeUI with its room's host index.
        if(fragmentActivity is ChatRoomActivity){
            //房主位置显示
            updateDefaultMikeUI(
                position == itemCount - 1, mikeHeaderView, mikeBottomView,
                mikePosDetail?.isLock, mikePosDetail?.mikePos
            )
        }
        if(fragmentActivity is GameRoomActivity){
            //房主位置显示
            updateDefaultMikeUI(
                position == itemCount - 1, mikeHeaderView, mikeBottomView,
                mikePosDetail?.isLock, mikePosDetail?.mikePos
            )
            mikeHeaderView.setBossImgVisible(false)
        }
        // With itemCount 10, position 8 is the host here, and position 9 gets the ordinary seat
        // label.
        if(fragmentActivity is DistributionOrdersRoomActivity){
            updateDefaultMikeUI(
                position == itemCount - 2, mikeHeaderView, mikeBottomView,
                mikePosDetail?.isLock, mikePosDetail?.mikePos
            )
        }
        if(fragmentActivity is DistributionOrdersRoomActivityV2){
            updateDefaultMikeUI(
                position == itemCount - 1, mikeHeaderView, mikeBottomView,
                mikePosDetail?.isLock, mikePosDetail?.mikePos
            )
            position.let {
                // it + 1 < 9 means positions 0..7 hide the seat label.
                if (it + 1 < 9) setGone(
                    view1 = mikeBottomView.binding?.maiWei,
                )
            }
        }
        // Auction rooms pass the sentinel 虚位以待 as mikePos, which updateDefaultMikeUI keeps as the
        // label instead of formatting a seat number.
        if (fragmentActivity is AuctionRoomActivity){
            updateDefaultMikeUI(
                position == 1, mikeHeaderView, mikeBottomView,
                mikePosDetail?.isLock, mikePosDetail?.mikePos
            )
        }
    }

    /**
     * The label is 点击上座 for the host seat and mikePos plus 号麦位 otherwise; for example, mikePos "3"
     * gives 3号麦位.
     */
    private fun setDefaultMikeUI(
        isFHW: Boolean,
        mikeHeaderView: VoiceMikeHeaderView?,
        mikeBottomView: VoiceMikeBottomView,
        isLock: Boolean?,
        mikePos: String?
    ) {
        //底部编号描述
        var maiWeiText = String.format(
            "%s",
            if (isFHW) "点击上座" else "$mikePos" + "号麦位"
        )
        var maiWeiColor = "#80ffffff"
        // In the V2 orders room the host label becomes 嘉宾席 and keeps the 50% white #80ffffff.
        // Elsewhere the host label is gold #FFC846.
        if (fragmentActivity is DistributionOrdersRoomActivityV2 && isFHW) {
            maiWeiText = "嘉宾席"
        } else {
            maiWeiColor = if (isFHW) "#FFC846" else "#80ffffff"
        }
        mikeBottomView.setMaiWeiNum(maiWeiText, maiWeiColor)

        //房主麦位飞花/展示动画
        mikeHeaderView?.setBossImgVisible(isFHW)

        //展示空位麦位
        val isSetMikeEmpty = false || !isFHW
        // isSetMikeEmpty is simply !isFHW, so every non-host seat is drawn as an empty seat with
        // its lock state.
        mikeHeaderView?.setEmptyMikeUI(isLock, isSetMikeEmpty)
    }

    /**
     * The seat's orderNums and step are passed to V2MicDisplayPolicy.isOrderAction, and a null
     * item passes both as null.
     */
    fun isV2OrderAction(item: MikeMultipleEntity?): Boolean {
        val isOrderAction = V2MicDisplayPolicy.isOrderAction(
            item?.content?.orderNums,
            item?.content?.step,
        )
        return isOrderAction
    }


    fun setMikeUI(
        position: Int,
        mikeHeaderView: VoiceMikeHeaderView?,
        mikeBottomView: VoiceMikeBottomView,
        mikePosDetail: MikePosDetail?,
        displayMicNumber:Int? = null
    ) {
        // The auction host is position 1, and the sentinel 虚位以待 is passed in place of a seat
        // number.
        if (fragmentActivity is AuctionRoomActivity){
            val isFHW = position == 1
            setDefaultMikeUI(
                isFHW, mikeHeaderView, mikeBottomView,
                mikePosDetail?.isLock, "虚位以待"
            )
        }
        // With itemCount 10, position 8 is the host and position 9 is the companion seat, which
        // gets an empty label. Any other seat clears the host image instead of drawing the
        // empty-seat UI.
        if(fragmentActivity is DistributionOrdersRoomActivity){
            //房主位置显示 总麦位减1 倒数第二为房主 倒数第一为陪聊位
            val isFHW = position == itemCount - 2 //房主
            val isPLW = position==itemCount -1//陪聊位
            //底部编号描述
            val maiWeiText =if (isPLW) "" else String.format(
                "%s",
                if (isFHW) "点击上座" else "${mikePosDetail?.mikePos}" + "号麦位"
            )
            //修改状态颜色
            val maiWeiColor = if (isFHW) "#FFC846" else "#80ffffff"
            mikeBottomView.setMaiWeiNum(maiWeiText, maiWeiColor)

            //房主麦位飞花/展示动画
            mikeHeaderView?.setBossImgVisible(isFHW)

            if (isFHW || isPLW){
                //展示空位麦位
                mikeHeaderView?.setEmptyMikeUI(mikePosDetail?.isLock, isPLW, isFHW)
            }else{
                mikeHeaderView?.clearZhuChiImage()
            }

        }
        if(fragmentActivity is DistributionOrdersRoomActivityV2){
            // The V2 seat role comes from LiveRoomHolder by mikePos, not by position. Boss,
            // checkstand and preside mics get labels; all others get the plain empty-seat UI.
            val isBoss = LiveRoomHolder.isV2BossMic(mikePosDetail?.mikePos)
            val isCheckstand = LiveRoomHolder.isV2CheckstandMic(mikePosDetail?.mikePos)
            val isPreside = LiveRoomHolder.isV2PresideMic(mikePosDetail?.mikePos)
            // The mic number badge is shown only when displayMicNumber is non-null; when it is
            // null, -1 is passed with false.
            mikeHeaderView?.setDistrcbutionMikeNum(displayMicNumber ?: -1,displayMicNumber != null)
            if (!isCheckstand && !isBoss && !isPreside) {
                //展示空位麦位
                mikeHeaderView?.setEmptyMikeUI(mikePosDetail?.isLock, true)
            } else {
                //底部编号描述
                //修改状态颜色
                val maiWeiText = if (isBoss){
                    String.format(
                        "%s",
                        "嘉宾席"
                    )
                } else if (isPreside){
                    String.format(
                        "%s",
                        "主持位"
                    )
                }
                else {
                    ""
                }
                mikeBottomView.setMaiWeiNum(maiWeiText, "#80ffffff")
                //房主麦位飞花/展示动画
                mikeHeaderView?.setBossImgVisible(isBoss)
                //展示空位麦位
                val isSetMikeEmpty = isCheckstand || isPreside
                mikeHeaderView?.setEmptyMikeUI(mikePosDetail?.isLock, isSetMikeEmpty, isBoss)
            }
            // A non-null displayMicNumber replaces the seat label, so maiWei is hidden.
            if (displayMicNumber != null){
                setGone(view1 = mikeBottomView.binding?.maiWei)
            }
            //第九个麦位没有拍单记录
            if (position == 8)mikeHeaderView?.showMicAution(false)
        }
        // Chat and game rooms treat the last item as host through setDefaultMikeUI; game rooms
        // then hide the boss image again.
        if(fragmentActivity is ChatRoomActivity){
            //房主位置显示
            val isFHW = position == itemCount - 1
            setDefaultMikeUI(
                isFHW, mikeHeaderView, mikeBottomView,
                mikePosDetail?.isLock, mikePosDetail?.mikePos
            )
        }
        if(fragmentActivity is GameRoomActivity){
            //房主位置显示
            val isFHW = position == itemCount - 1
            setDefaultMikeUI(
                isFHW, mikeHeaderView, mikeBottomView,
                mikePosDetail?.isLock, mikePosDetail?.mikePos
            )
            mikeHeaderView?.setBossImgVisible(false)
        }
    }

    /**
     * This mirrors setMikeUI but goes through updateDefaultMikeUI, which needs non-null header
     * views and blanks the companion seat label through clearOtherMaiWei.
     */
    fun setMikeUI2(
        position: Int,
        mikeHeaderView: VoiceMikeHeaderView,
        mikeBottomView: VoiceMikeBottomView,
        mikePosDetail: MikePosDetail?,
    ) {
        // In V1 orders rooms, !isPLW blanks the label only on the last item, the companion seat.
        if (fragmentActivity is DistributionOrdersRoomActivity) {
            //房主位置显示 总麦位减1 倒数第二为房主 倒数第一为陪聊位
            var isFHW = position == itemCount - 2 //房主
            val isPLW = position == itemCount - 1//陪聊位
            //底部编号描述
            updateDefaultMikeUI(
                isFHW, mikeHeaderView, mikeBottomView,
                mikePosDetail?.isLock, mikePosDetail?.mikePos,!isPLW
            )
        }
        // V2 reverses the roles: with itemCount 11, position 10 is host and position 9 is the
        // companion seat, while positions 0..7 also lose the maiWei label.
        if (fragmentActivity is DistributionOrdersRoomActivityV2) {
            //房主位置显示 倒数第一为房主 倒数第二为陪聊位
            val isFHW = position == itemCount - 1 //房主
            val isPLW = position == itemCount - 2//陪聊位
            //底部编号描述
            updateDefaultMikeUI(
                isFHW, mikeHeaderView, mikeBottomView,
                mikePosDetail?.isLock, mikePosDetail?.mikePos,!isPLW
            )
            position.let {
                if (it + 1 < 9) setGone(
                    mikeBottomView.binding.maiWei,
                )
            }
            //第九个麦位没有拍单记录
            if (position == 8)mikeHeaderView.showMicAution(false)
        }
        if(fragmentActivity is ChatRoomActivity){
            //房主位置显示
            val isFHW = position == itemCount - 1
            updateDefaultMikeUI(
                isFHW, mikeHeaderView, mikeBottomView,
                mikePosDetail?.isLock, mikePosDetail?.mikePos
            )
        }
        if (fragmentActivity is GameRoomActivity) {
            //房主位置显示
            val isFHW = position == itemCount - 1
            updateDefaultMikeUI(
                isFHW, mikeHeaderView, mikeBottomView,
                mikePosDetail?.isLock, mikePosDetail?.mikePos
            )
            mikeHeaderView.setBossImgVisible(false)
        }
        if (fragmentActivity is AuctionRoomActivity) {
            val isFHW = position == 1
            updateDefaultMikeUI(
                isFHW, mikeHeaderView, mikeBottomView,
                mikePosDetail?.isLock, "虚位以待"
            )
        }
    }




    /**
     * The label is built in four steps: format, blank when clearOtherMaiWei is false, then the V2
     * overrides, then the color choice. That order lets the V2 host label 嘉宾席 replace a blanked
     * label.
     */
    private fun updateDefaultMikeUI(
        isFHW: Boolean,
        mikeHeaderView: VoiceMikeHeaderView,
        mikeBottomView: VoiceMikeBottomView,
        isLock: Boolean?,
        mikePos: String?,
        clearOtherMaiWei:Boolean?=true
    ) {
        // Passing 虚位以待 as mikePos keeps that text as the label. Any other value becomes 点击上座 for
        // the host or mikePos plus 号麦位.
        var maiWeiText = "虚位以待"
        if (mikePos != maiWeiText){
            maiWeiText = String.format(
                "%s",
                if (isFHW) "点击上座" else "$mikePos" + "号麦位"
            )
        }
        // Only an explicit false blanks the label; null behaves like the default true.
        if (clearOtherMaiWei == false){
            maiWeiText = ""
        }

        var maiWeiColor = "#80ffffff"
        // In the V2 room, a preside mic found by LiveRoomHolder is relabeled 主持麦, and all labels
        // stay 50% white.
        if(fragmentActivity is DistributionOrdersRoomActivityV2){
            if (isFHW){
                maiWeiText = "嘉宾席"
                maiWeiColor = "#80ffffff"
            }else{
                if (LiveRoomHolder.isV2PresideMic(mikePos)){
                    maiWeiText = "主持麦"
                }
            }
        }else{
            maiWeiColor = if (isFHW) "#FFC846" else "#80ffffff"
        }
        mikeBottomView.setMaiWeiNum(maiWeiText, maiWeiColor)

        // The empty-seat UI is drawn for non-host seats, and clearOtherMaiWei is forwarded so the
        // header can clear the same seats the label blanked.
        mikeHeaderView.setEmptyMikeUI(isLock, !isFHW, clearOtherMaiWei)
        //房主麦位飞花/展示动画
        mikeHeaderView.setBossImgVisible(isFHW)
    }

    //拍卖房麦位边距
    fun setAuctionRoomParentLayoutParams(holder: BaseViewHolder, position: Int) {
        // Both the FrameLayout and the ConstraintLayout branch apply the same margins; any other
        // params type is left unchanged.
        val contentParent = holder.getView<ConstraintLayout>(R.id.contentParent)
        val layoutParams = contentParent.layoutParams
        if (layoutParams is FrameLayout.LayoutParams) {
            // The values are raw pixels, not dp: position 2 gets 55 px on the left and position 4
            // gets 55 px on the right. Every other position is reset to zero, because recycled
            // holders would otherwise keep a previous seat's margins.
            when (position) {
                2 -> layoutParams.setMargins(55, 0, 0, 0)
                4 -> layoutParams.setMargins(0, 0, 55, 0)
                else -> layoutParams.setMargins(0, 0, 0, 0)
            }
            contentParent.layoutParams = layoutParams
        } else if (layoutParams is ConstraintLayout.LayoutParams) {
            when (position) {
                2 -> layoutParams.setMargins(55, 0, 0, 0)
                4 -> layoutParams.setMargins(0, 0, 55, 0)
                else -> layoutParams.setMargins(0, 0, 0, 0)
            }
            contentParent.layoutParams = layoutParams
        }
    }

    //游戏房麦位边距
    fun setGameRoomRoomParentLayoutParams(holder: BaseViewHolder, position: Int) {
        val contentParent = holder.getView<ConstraintLayout>(R.id.contentParent)
        val layoutParams = contentParent.layoutParams
        if (layoutParams is FrameLayout.LayoutParams) {
            // The first (0) and ninth (8) seats get the wider 10 dp margin on their outer edge,
            // and all other seats get 6 dp on both sides.
            when (position) {
                0 -> layoutParams.setMargins(margin10, 0, margin6, 0)
                8 -> layoutParams.setMargins(margin6, 0, margin10, 0)
                else -> layoutParams.setMargins(margin6, 0, margin6, 0)
            }
            contentParent.layoutParams = layoutParams
        } else if (layoutParams is ConstraintLayout.LayoutParams) {
            when (position) {
                0 -> layoutParams.setMargins(margin10, 0, margin6, 0)
                8 -> layoutParams.setMargins(margin6, 0, margin10, 0)
                else -> layoutParams.setMargins(margin6, 0, margin6, 0)
            }
            contentParent.layoutParams = layoutParams
        }
    }

    //分销房麦位边距
    fun setOrdersRoomParentLayoutParams(holder: BaseViewHolder, position: Int) {
        // Position 8 loses its border and background, and every other position gets the #3C1F4A
        // fill and a 2 dp stroke.
        val contentParent = holder.getView<ConstraintLayout>(R.id.contentParent)
        val layoutParams = contentParent.layoutParams
        val maiweiImageLayout = holder.getView<RadiusFrameLayout>(R.id.maiweiImageLayout)
        if (position == 8) {
            maiweiImageLayout.setSolidWidth(0)
            maiweiImageLayout.setBackgroundColor(0)
        } else {
            maiweiImageLayout.setBackgroundColor(Color.parseColor("#3C1F4A"))
            maiweiImageLayout.setSolidWidth(DimensionUtils.dp2px(2))
        }
        if (layoutParams is FrameLayout.LayoutParams) {
            // Only positions 0, 1 and 4 to 8 get margins here; any other position keeps the
            // margins its recycled view already had.
            when (position) {
                0 -> layoutParams.setMargins(0, SizeUtils.dp2px(27f), 0, 0)
                1 -> layoutParams.setMargins(0, SizeUtils.dp2px(10f), 0, 0)
                4 -> layoutParams.setMargins(0, SizeUtils.dp2px(10f), 0, 0)
                5 -> layoutParams.setMargins(0, SizeUtils.dp2px(27f), 0, 0)
                6 -> layoutParams.setMargins(0, SizeUtils.dp2px(28f), 0, 0)
                7 -> layoutParams.setMargins(0, SizeUtils.dp2px(10f), 0, 0)
                8 -> layoutParams.setMargins(0, SizeUtils.dp2px(30f), SizeUtils.dp2px(40f), 0)
            }
            contentParent.layoutParams = layoutParams
        } else if (layoutParams is ConstraintLayout.LayoutParams) {
            when (position) {
                0 -> layoutParams.setMargins(0, SizeUtils.dp2px(27f), 0, 0)
                1 -> layoutParams.setMargins(0, SizeUtils.dp2px(10f), 0, 0)
                4 -> layoutParams.setMargins(0, SizeUtils.dp2px(10f), 0, 0)
                5 -> layoutParams.setMargins(0, SizeUtils.dp2px(27f), 0, 0)
                6 -> layoutParams.setMargins(0, SizeUtils.dp2px(28f), 0, 0)
                7 -> layoutParams.setMargins(0, SizeUtils.dp2px(18f), 0, 0)
                8 -> layoutParams.setMargins(0, SizeUtils.dp2px(30f), SizeUtils.dp2px(40f), 0)
            }
            contentParent.layoutParams = layoutParams
        }
    }

    //分销房V2麦位边距
    fun setOrdersRoomParentLayoutParamsV2(holder: BaseViewHolder, position: Int) {
        val contentParent = holder.getView<ConstraintLayout>(R.id.contentParent)
        val layoutParams = contentParent.layoutParams
        val maiweiImageLayout = holder.getView<RadiusFrameLayout>(R.id.maiweiImageLayout)
        // Position 9 loses its border. Other positions get the fill and stroke only when the
        // context is not the V2 orders activity, so in that activity they keep the layout's own
        // background.
        if (position == 9) {
            maiweiImageLayout.setSolidWidth(0)
            maiweiImageLayout.setBackgroundColor(0)
        } else if (context !is DistributionOrdersRoomActivityV2) {
            maiweiImageLayout.setBackgroundColor(Color.parseColor("#3C1F4A"))
            maiweiImageLayout.setSolidWidth(DimensionUtils.dp2px(2))
        }
        if (layoutParams is FrameLayout.LayoutParams) {
            // Positions 8 and 10 get 28 dp top and 30 dp bottom, and position 9 gets 10 dp on the
            // sides and top. Every other position gets 5 dp sides and 10 dp top, which also resets
            // recycled views.
            when (position) {
                8 -> layoutParams.setMargins(0, SizeUtils.dp2px(28f), 0, SizeUtils.dp2px(30f))
                9 -> layoutParams.setMargins(SizeUtils.dp2px(10f), SizeUtils.dp2px(10f), SizeUtils.dp2px(10f), 0)
                10 -> layoutParams.setMargins(0, SizeUtils.dp2px(28f), 0, SizeUtils.dp2px(30f))
                else -> layoutParams.setMargins(SizeUtils.dp2px(5f), SizeUtils.dp2px(10f), SizeUtils.dp2px(5f), 0)
            }
            contentParent.layoutParams = layoutParams
        } else if (layoutParams is ConstraintLayout.LayoutParams) {
            when (position) {
                8 -> layoutParams.setMargins(0, SizeUtils.dp2px(28f), 0, SizeUtils.dp2px(30f))
                9 -> layoutParams.setMargins(SizeUtils.dp2px(10f), SizeUtils.dp2px(10f), SizeUtils.dp2px(10f), 0)
                10 -> layoutParams.setMargins(0, SizeUtils.dp2px(28f), 0, SizeUtils.dp2px(30f))
                else -> layoutParams.setMargins(SizeUtils.dp2px(5f), SizeUtils.dp2px(10f), SizeUtils.dp2px(5f), 0)
            }
            contentParent.layoutParams = layoutParams
        }
    }
}
