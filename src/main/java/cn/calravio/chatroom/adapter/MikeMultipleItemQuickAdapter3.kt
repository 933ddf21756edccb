/*
 * Binds the seats of an auction room's mic list: a full bind in convert(holder, item) and partial
 * refreshes from string payloads or Bundles of changed keys, over three layouts for item types 1,
 * 3 and 2. Sparse arrays keyed by adapter position hold gift gif, chest and interactive emote
 * state, shared by those payload branches and by two main-looper handlers that play queued
 * animations one after another for positions 0 to 4. Heights and header sizes of the top items are
 * reapplied on every bind and attach. Seat header views are registered with an optional provider
 * on attach and bind, and unregistered on detach and recycle.
 */
package cn.calravio.chatroom.adapter

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.util.SparseArray
import android.util.SparseBooleanArray
import android.util.SparseIntArray
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.vectordrawable.graphics.drawable.Animatable2Compat

import cn.calravio.chatroom.R
import cn.calravio.chatroom.activity.AuctionRoomActivity
import cn.calravio.chatroom.entity.ChestBean
import cn.calravio.chatroom.entity.MikeMultipleEntity
import cn.calravio.chatroom.entity.MikePosDetail
import cn.calravio.chatroom.interactgift.provider.AuctionRecyclerSeatUiProvider
import cn.calravio.chatroom.interface_.GiftEndListener
import cn.calravio.chatroom.view.VoiceMikeHeaderView
import cn.calravio.common.extension.setCompoundDrawable
import cn.calravio.common.extension.setVisible
import cn.calravio.common.image.ImageLoader
import cn.calravio.common.utils.AppStringUtils
import cn.calravio.common.utils.DimensionUtils
import cn.calravio.common.utils.GlideUtils
import cn.calravio.common.utils.LiveRoomHolder
import cn.calravio.common.utils.MmkvHelper
import cn.calravio.common.utils.NumberFormatUtils
import cn.calravio.common.utils.SvgaLoader
import cn.calravio.common.utils.UserUtils
import cn.calravio.common.view.radius.RadiusImageView
import cn.calravio.common.view.radius.widget.RadiusFrameLayout
import cn.calravio.gift.utils.GiftPlayUilts

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.diff.BrvahAsyncDifferConfig
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.opensource.svgaplayer.SVGACallback
import com.opensource.svgaplayer.SVGAImageView

import java.util.ArrayList
import java.util.HashMap
import java.util.concurrent.ConcurrentLinkedQueue

import unnamed.setTextToDinABold

// 直播间麦序适配器
class MikeMultipleItemQuickAdapter3(val maiWeiList: MutableList<MikeMultipleEntity>? = null)
    : BaseMultiItemQuickAdapter<MikeMultipleEntity, BaseViewHolder>(maiWeiList){


    /**
     * Diff rules for the async differ set up in the init block. This property must stay declared
     * above that block, because Kotlin runs property initializers and init blocks in source order
     * and the block reads it.
     */
    private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<MikeMultipleEntity>() {

        override fun areItemsTheSame(
            oldItem:  MikeMultipleEntity,
            newItem:  MikeMultipleEntity,
        ): Boolean {
            // Identity is the content's sortKey alone. When content or sortKey is missing on both
            // sides, null == null holds, so the two rows count as the same item and are left to
            // areContentsTheSame.
            val oldId = oldItem.content?.sortKey
            val newId = newItem.content?.sortKey

            return oldId == newId
        }

        override fun areContentsTheSame(
            oldItem:  MikeMultipleEntity,
            newItem:  MikeMultipleEntity,
        ): Boolean {
            // Decided entirely by the entity's equals. No change payload is supplied by this
            // callback, so a row found changed arrives without payloads.
            return oldItem == newItem
        }
    }
    /**
     * Checked first by both handlers. A message that arrives while this is false is dropped
     * without being posted again, so its gif or chest chain stops there.
     */
    internal var isAttachedToRecyclerView = false

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        isAttachedToRecyclerView = true
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        isAttachedToRecyclerView = false
        // Besides clearing the flag, every pending gif and chest message is removed, so no queued
        // step runs after detach; the per-position playing flags and queues keep their values.
        clearInteractiveGifts()
        super.onDetachedFromRecyclerView(recyclerView)
    }

    // 记录 itemView 的原始高度
    private val itemViewOriginHeightMap = SparseIntArray()

    // 麦位项点击监听器
    var onClickMicItemListener: OnItemClickListener? = null
    // 讲话主题监听器
    var subjectTalkViewListener: OnItemClickListener? = null

    var giftEndListener: GiftEndListener? = null

    // 麦位 View 绑定完成后回调所在位置
    var onSeatViewAvailableListener: ((Int) -> Unit)? = null

    // 平板拍卖麦位布局
    private var tabletAuctionSeats = false

    /**
     * Each interactive emote GifDrawable loaded by refGiftEmote is appended here, so clearGifs can
     * later strip their end callbacks.
     */
    private val giftGifs: MutableList<GifDrawable> = ArrayList()
    // 互动表情是否正在播放
    private val giftGifInteracts = SparseBooleanArray()
    // 礼物 gif 队列是否正在播放
    private val giftGifMap = SparseBooleanArray()
    /**
     * Uid recorded per position when refGiftGif starts a gift gif queue; item.toUid is the value
     * stored. The Bundle payload path compares it with the occupant's content uid to decide
     * whether a running queue must be stopped.
     */
    private val giftGifUids = SparseArray<String>()
    // 宝箱动画是否正在播放
    private val giftWebpsMap = SparseBooleanArray()
    /**
     * Uid recorded per position (item.toChestUid) when a chest chain starts; the Bundle payload
     * path compares it with the occupant's content uid to stop or keep the chain.
     */
    private val giftWebpsUids = SparseArray<String>()
    /**
     * Pending chest animations per position. The head entry stays queued while it plays and is
     * polled only when it ends, so a non-empty queue means a chain is already running.
     */
    private val giftWebps = SparseArray<ConcurrentLinkedQueue<ChestBean>>()
    /**
     * Animators of the latest gift-count pulse per position, kept so a new refLiWuNum payload can
     * cancel the previous pulse before starting another.
     */
    private val liWuNums = SparseArray<MutableList<Animator>>()

    // 依次播放礼物 gif 队列
    private var handler: Handler? = object : Handler(Looper.getMainLooper()) {
        // Message protocol: what is the seat position, and obj is an array of [queue, gif view,
        // interactive emote view, holder, delay in ms], as built by the refGiftGif payload. Each
        // message polls one entry, loads it into the gif view and posts the same array again after
        // the delay; an empty queue ends the chain. Example: three entries with a duration of 30
        // show at 0 s, 30 s and 60 s, and the view is hidden at 90 s.
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (!isAttachedToRecyclerView) return
            // Positions outside 0 to 4 are ignored.
            if (msg.what in 0 until 5) {
                // Unchecked casts: the index order must match the array built in refGiftGif, or a
                // ClassCastException is thrown here.
                val args = msg.obj as Array<*>
                val queue = args[0] as ConcurrentLinkedQueue<*>
                val gifView = args[1] as ImageView
                val emoteView = args[2] as ImageView
                val delay = args[4] as Long
                if (!queue.isEmpty()) {
                    // While the interactive emote is showing, the gif view stays hidden.
                    // refGiftEmote's end callback makes it visible again if the queue is still
                    // marked as playing.
                    if (emoteView.visibility != View.VISIBLE) {
                        gifView.visibility = View.VISIBLE
                    } else {
                        gifView.visibility = View.GONE
                    }
                    giftGifMap.put(msg.what, true)
                    // Entries are loaded through their toString() as the image source. A null from
                    // poll skips the load but still schedules the next step.
                    val next = queue.poll()
                    if (next != null) {
                        GlideUtils.loadDrawable(this@MikeMultipleItemQuickAdapter3.context, next.toString(), gifView)
                    }
                    // The message is posted again with the same what, so removeMessages(position)
                    // elsewhere cancels exactly this seat's chain.
                    val message = this@MikeMultipleItemQuickAdapter3.handler?.obtainMessage()
                    message?.what = msg.what
                    message?.obj = msg.obj
                    if (message != null) {
                        sendMessageDelayed(message, delay)
                    }
                } else {
                    // Queue drained: the playing flag is cleared, and the gif view is emptied and
                    // hidden.
                    giftGifMap.put(msg.what, false)
                    gifView.setImageBitmap(null)
                    gifView.visibility = View.GONE
                }
            }
        }
    }

    // 依次播放宝箱动画队列
    internal var chestHandler: Handler? = object : Handler(Looper.getMainLooper()) {
        // Message protocol: what is the seat position and obj is the BaseViewHolder, as sent by
        // the refChest payload; the queue itself is read from giftWebps. The head chest is loaded.
        // When its animation ends, or at once if the drawable does not animate, the head is polled
        // and the next message is sent with no delay, so two queued chests play back to back. An
        // empty queue hides the chest view and brings back whichever emote view should show.
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (!isAttachedToRecyclerView) return
            val what = msg.what
            if (what in 0 until 5) {
                val holder = msg.obj as BaseViewHolder
                val chest = holder.getView<ImageView>(R.id.giftChest)
                val emote = holder.getView<ImageView>(R.id.giftEmote)
                val emote1 = holder.getView<ImageView>(R.id.giftEmote1)
                val queue = giftWebps[what]
                if (queue != null) {
                    if (!queue.isEmpty()) {
                        // peek, not poll: the entry stays queued while it plays. That is why
                        // refChest appends instead of starting a second chain.
                        val bean = queue.peek()
                        if (chest.visibility != View.VISIBLE) {
                            chest.visibility = View.VISIBLE
                        }
                        // Both emote views are hidden while a chest plays.
                        emote.visibility = View.GONE
                        emote1.visibility = View.GONE
                        val activity = this@MikeMultipleItemQuickAdapter3.context as? FragmentActivity
                        // When the context is not a FragmentActivity, or the activity is finishing
                        // or destroyed, nothing is loaded and no next message is sent. The chain
                        // then stops with its head still queued and its playing flag still set.
                        if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                            GlideUtils.loadDrawable(this@MikeMultipleItemQuickAdapter3.context, bean?.mikeAnimationUrl, { drawable ->
                                // 当前宝箱动画播完后出队，再继续播放队列中的下一个
                                val playNext = {
                                    queue.poll()
                                    val next = obtainMessage()
                                    next.what = what
                                    next.obj = holder
                                    sendMessage(next)
                                }
                                chest.setImageDrawable(drawable)
                                if (drawable is Animatable2Compat) {
                                    drawable.registerAnimationCallback(object : Animatable2Compat.AnimationCallback() {
                                        override fun onAnimationEnd(d: Drawable?) {
                                            // The callback unregisters itself first, so the same
                                            // drawable cannot advance the queue twice if it is
                                            // started again.
                                            drawable.unregisterAnimationCallback(this)
                                            playNext()
                                        }
                                    })
                                    drawable.start()
                                } else {
                                    // A drawable that does not animate advances the queue as soon
                                    // as it has been set.
                                    playNext()
                                }
                            })
                        }
                    } else {
                        giftWebpsMap.put(what, false)
                        chest.visibility = View.GONE
                        chest.setImageDrawable(null)
                        // Restore the emote layer. An interactive emote that is still playing wins
                        // and is shown alone; otherwise the gift gif view returns only if its
                        // queue is still marked as playing.
                        val interact = giftGifInteracts.get(what)
                        val gifPlaying = giftGifMap.get(what)
                        if (interact) {
                            if (emote.visibility != View.VISIBLE) {
                                emote.visibility = View.VISIBLE
                            }
                            emote1.visibility = View.GONE
                        } else if (gifPlaying && emote1.visibility != View.VISIBLE) {
                            emote1.visibility = View.VISIBLE
                        }
                    }
                } else {
                    // No queue was ever created for this position, so only the playing flag and
                    // the view are cleared.
                    giftWebpsMap.put(what, false)
                    chest.visibility = View.GONE
                    chest.setImageDrawable(null)
                }
            }
        }
    }

    // =========================================================================================
    // 核心布局优化
    // =========================================================================================

    override fun onViewAttachedToWindow(holder: BaseViewHolder) {
        // Heights and seat registration are redone on every attach, because
        // onViewDetachedFromWindow unregisters the seat. A holder with no layout position, or one
        // outside the data range, is skipped.
        super.onViewAttachedToWindow(holder)
        val pos = holder.layoutPosition
        if (pos == RecyclerView.NO_POSITION) return

        if (pos in 0 until data.size) {
            val itemView = holder.itemView
            applyTopMicItemViewHeight(pos, itemView)
            registerSeatForHolder(holder, data[pos])
        }
    }

    /**
     * Sizes the header and the views around it for positions 1 to 4, the only range its caller
     * passes. Position 1 gets the large header: 64 dp inside a 105 dp seat with a 106 dp topView
     * on phones, and 86 dp inside 142 dp on tablets. Positions 2 to 4 get a 42 dp header on phones
     * and 60 dp on tablets, and pull the bottom label up over it with a negative top margin.
     * Returns early when the layout has no voiceMikeHead.
     */
    private fun applyAuctionSeatVisualSize(position: Int, itemView: View) {
        val headerView = itemView.findViewById<VoiceMikeHeaderView>(R.id.voiceMikeHead) ?: return
        val headerSize = DimensionUtils.dp2px(
            if (position == 1) {
                if (tabletAuctionSeats) 86 else 64
            } else {
                if (tabletAuctionSeats) 60 else 42
            }
        )
        // Compared with the current width, so an unchanged size does not resize and relayout on
        // every bind.
        if (headerView.binding.maiweiImageLayout.layoutParams.width != headerSize) {
            headerView.setByHeaderCommonSize(headerSize)
        }
        if (position == 1) {
            val seatSize = DimensionUtils.dp2px(if (tabletAuctionSeats) 142 else 105)
            val headerLp = headerView.layoutParams
            if (headerLp.width != seatSize || headerLp.height != seatSize) {
                headerLp.width = seatSize
                headerLp.height = seatSize
                headerView.layoutParams = headerLp
            }
            val topView = itemView.findViewById<View>(R.id.topView)
            if (topView != null) {
                val topLp = topView.layoutParams
                val topSize = DimensionUtils.dp2px(if (tabletAuctionSeats) 142 else 106)
                if (topLp.width != topSize || topLp.height != topSize) {
                    topLp.width = topSize
                    topLp.height = topSize
                    topView.layoutParams = topLp
                }
            }
        } else {
            val bottomView = itemView.findViewById<View>(R.id.voiceMikeBottom)
            if (bottomView != null) {
                val params = bottomView.layoutParams as? ViewGroup.MarginLayoutParams
                if (params != null) {
                    // Whether the seat shows an avatar frame, read from the current data; it only
                    // matters on tablets.
                    val hasAvatarFrame = !data.getOrNull(position)?.content?.avatarId.isNullOrEmpty()
                    // A negative margin in pixels: 20 dp on phones, and on tablets 27 dp with an
                    // avatar frame or 35 dp without. Example at density 3 on a tablet without a
                    // frame: -105 px.
                    val topMargin = -DimensionUtils.dp2px(
                        if (!tabletAuctionSeats) 20 else if (hasAvatarFrame) 27 else 35
                    )
                    if (params.topMargin != topMargin) {
                        params.topMargin = topMargin
                        bottomView.layoutParams = params
                    }
                }
            }
        }
        // Enlarged tablet headers can extend past the item bounds. Turning off clipping on the
        // item and its content lets them draw there.
        if (tabletAuctionSeats) {
            (itemView as? ViewGroup)?.clipChildren = false
            itemView.findViewById<ViewGroup>(R.id.contentParent)?.clipChildren = false
        }
    }

    /**
     * Sets the item height for the current position; called from attach and from both convert
     * methods. Tablet position 1 wraps its content, and tablet positions 2 to 4 get a fixed 135
     * dp. Every other case uses the item's first known height minus a per-position reduction,
     * never below 60 dp. Example at density 3: an original 300 px at position 1 gives 300 - 60 =
     * 240 px; an original 150 px at position 0 gives 150 - 45 = 105 px, raised to the 180 px
     * floor.
     */
    private fun applyTopMicItemViewHeight(position: Int, itemView: View) {
        if (position in 1..4) {
            applyAuctionSeatVisualSize(position, itemView)
        }
        val lp = itemView.layoutParams ?: return

        if (tabletAuctionSeats && position == 1) {
            if (lp.height != ViewGroup.LayoutParams.WRAP_CONTENT) {
                lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
                itemView.layoutParams = lp
            }
            return
        }

        if (tabletAuctionSeats && position in 2..4) {
            val targetHeight = DimensionUtils.dp2px(135)
            if (lp.height != targetHeight) {
                lp.height = targetHeight
                itemView.layoutParams = lp
            }
            return
        }

        // The original height is cached per view instance by identity hash, not per position.
        // lp.height is overwritten with the reduced value below, so reading it again on the next
        // bind would subtract the reduction twice.
        val id = System.identityHashCode(itemView)
        var origin = itemViewOriginHeightMap.get(id, 0)
        if (origin <= 0) {
            origin = when {
                // A positive layout height is used first. WRAP_CONTENT and MATCH_PARENT are
                // negative, so the measured height comes next, and 0 means neither is known yet.
                lp.height > 0 -> lp.height
                itemView.measuredHeight > 0 -> itemView.measuredHeight
                else -> 0
            }
            if (origin > 0) itemViewOriginHeightMap.put(id, origin)
        }

        // Nothing is known before the first layout, so the same call is retried through post once
        // the view has had a chance to measure.
        if (origin <= 0) {
            itemView.post { applyTopMicItemViewHeight(position, itemView) }
            return
        }

        // coerceAtLeast enforces the 60 dp minimum.
        val target = (origin - getTopMicItemHeightReducePx(position)).coerceAtLeast(DimensionUtils.dp2px(60))
        if (lp.height != target) {
            lp.height = target
            itemView.layoutParams = lp
            // Both the item and its parent are asked to lay out again, so the new height takes
            // effect at once.
            itemView.requestLayout()
            (itemView.parent as? View)?.requestLayout()
        }
    }

    /**
     * The reduction in pixels: 15 dp for position 0, 20 dp for position 1, and none for the rest.
     */
    private fun getTopMicItemHeightReducePx(position: Int): Int {
        return when (position) {
            0 -> DimensionUtils.dp2px(15)
            1 -> DimensionUtils.dp2px(20)
            else -> 0
        }
    }

    /**
     * Shows the guiZuLogo1 image only for a non-empty URL on a seat that is not the V2 preside
     * mic. The view's tag holds the last URL loaded, so a rebind with the same URL does not load
     * it again; a null URL compares as "".
     */
    private fun loadGuizuLogo(ivGuizuImg: ImageView, guiZuLogo1: String?, mikePos: String?) {
        ivGuizuImg.visibility =
            if (!TextUtils.isEmpty(guiZuLogo1) && !LiveRoomHolder.isV2PresideMic(mikePos)) View.VISIBLE else View.GONE
        val tag = ivGuizuImg.tag
        if (ivGuizuImg.visibility == View.VISIBLE && (guiZuLogo1 ?: "") != tag) {
            ImageLoader.with(context, ivGuizuImg, guiZuLogo1, 0, 0, 0)
            ivGuizuImg.tag = guiZuLogo1
        }
    }

    /**
     * Plays the interactive emote over the seat once. giftEmote is shown unless a chest is playing
     * at this position, giftEmote1 is hidden, and the GIF from content.emoteUrl is loaded; a null
     * result leaves the views as just set. When the GIF ends, giftEmote is hidden, and giftEmote1
     * returns only if the gif queue is still marked as playing.
     */
    private fun refGiftEmote(position: Int, holder: BaseViewHolder, item: MikeMultipleEntity?, retryRemain: Int = 2) {
        val giftEmote = holder.getView<ImageView>(R.id.giftEmote)
        if (giftWebpsMap.get(position)) {
            giftEmote.visibility = View.GONE
        } else {
            giftEmote.visibility = View.VISIBLE
        }
        val giftEmote1 = holder.getView<ImageView>(R.id.giftEmote1)
        giftEmote1.visibility = View.GONE
        GlideUtils.loadGifDrawable(context, item?.content?.emoteUrl, giftEmote) { gifDrawable ->
            if (gifDrawable == null) return@loadGifDrawable
            // 互动表情只播放一次，结束后恢复礼物 gif 的显示
            giftGifs.add(gifDrawable)
            // Read by chestHandler when its queue drains, so it shows this emote instead of the
            // gif layer.
            giftGifInteracts.put(position, true)
            // One loop, so onAnimationEnd fires after a single playthrough.
            gifDrawable.setLoopCount(1)
            gifDrawable.registerAnimationCallback(object : Animatable2Compat.AnimationCallback() {
                override fun onAnimationEnd(drawable: Drawable?) {
                    giftGifInteracts.put(position, false)
                    giftEmote.visibility = View.GONE
                    if (giftGifMap.get(position)) {
                        giftEmote1.visibility = View.VISIBLE
                    }
                }
            })
            gifDrawable.start()
        }
    }

    /**
     * Shows the avatar frame for avatarId. A local .webp file found by GiftPlayUilts.playWebpAni
     * is used first, otherwise the value stored in MmkvHelper under that id. An empty id clears
     * the frame.
     */
    private fun refreshAvatarFrame(avatarIdImg: ImageView, avatarId: String?) {
        if (avatarId.isNullOrEmpty()) {
            GiftPlayUilts.clearAvatarFrame(avatarIdImg)
            return
        }
        avatarIdImg.visibility = View.VISIBLE
        val file = GiftPlayUilts.playWebpAni(avatarId, ".webp")
        if (file != null) {
            GiftPlayUilts.playAvatar(context, file, avatarIdImg)
        } else {
            GiftPlayUilts.playAvatar(context, MmkvHelper.getString(avatarId), avatarIdImg)
        }
    }

    /**
     * Does nothing when the flag is already visible, so repeated binds do not reapply the icon,
     * the padding or the 12 dp bottom margin. The view's layout params must be
     * ConstraintLayout.LayoutParams, or the cast throws.
     */
    private fun setMicZhuchiFlaVisible(tvMicZhuchiFlag: TextView) {
        if (tvMicZhuchiFlag.visibility != View.VISIBLE) {
            setVisible(tvMicZhuchiFlag)
            tvMicZhuchiFlag.setCompoundDrawable(R.drawable.ic_zhuchi_mai)
            tvMicZhuchiFlag.compoundDrawablePadding = DimensionUtils.dp2px(2)
            val params = tvMicZhuchiFlag.layoutParams as ConstraintLayout.LayoutParams
            params.bottomMargin = DimensionUtils.dp2px(12)
            tvMicZhuchiFlag.layoutParams = params
        }
    }

    /**
     * Truncates the name through AppStringUtils.truncateName, to 5 when mikePos is "0" and to 7
     * otherwise. A null name leaves the previous text in place, and any exception from truncation
     * is printed and swallowed.
     */
    private fun setMikNameTex(name: String?, textView: TextView, mikePos: String?) {
        if (name != null) {
            try {
                textView.text = AppStringUtils.truncateName(name, if ("0" == mikePos) 5 else 7)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Accepts colours with or without a leading '#', so "FFC846" becomes "#FFC846". Null or empty
     * leaves the colour unchanged. A string that parseColor rejects throws
     * IllegalArgumentException, which is caught, and the colour again stays as it was.
     */
    private fun setMikNameTextColor(textColor: String?, textView: TextView) {
        try {
            if (textColor != null && !TextUtils.isEmpty(textColor)) {
                if (!textColor.startsWith("#")) {
                    textView.setTextColor(Color.parseColor("#$textColor"))
                } else {
                    textView.setTextColor(Color.parseColor(textColor))
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Maps the identity string to its badge: "admin", "master" and "superAdmin" each show their
     * own drawable. Anything else, null included, hides the badge and drops its image.
     */
    private fun setUserIdentity(identity: String?, identityImg: ImageView) {
        when (identity) {
            "admin" -> {
                identityImg.visibility = View.VISIBLE
                identityImg.setImageResource(R.drawable.ic_guanli01)
            }

            "master" -> {
                identityImg.visibility = View.VISIBLE
                identityImg.setImageResource(R.drawable.ic_room_master)
            }

            "superAdmin" -> {
                identityImg.visibility = View.VISIBLE
                identityImg.setImageResource(R.drawable.ic_room_supperadmin)
            }

            else -> {
                identityImg.visibility = View.GONE
                identityImg.setImageDrawable(null)
            }
        }
    }

    /**
     * Loads the seat avatar unless the context is restricted, or is an AuctionRoomActivity that is
     * destroyed or finishing; Glide rejects loads for a destroyed activity. Exceptions are printed
     * and swallowed.
     */
    private fun setZhuChiJiabinImage(mikePosDetail: MikePosDetail?, imageView: ImageView, position: Int) {
        try {
            if (context.isRestricted) return
            if (context is AuctionRoomActivity) {
                if ((context as? AuctionRoomActivity)?.isDestroyed == true) return
                if ((context as? AuctionRoomActivity)?.isFinishing == true) return
            }
            if (position == 1) {
                GlideUtils.loadAvatar(imageView, mikePosDetail?.avatar, mikePosDetail?.isDynamicAvatar)
            } else {
                GlideUtils.loadAvatar(imageView, mikePosDetail?.avatar, mikePosDetail?.isDynamicAvatar)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Returns false when the mode is unchanged. Otherwise it stores the mode and rebinds every row
     * with notifyDataSetChanged, so the tablet sizes and heights are reapplied.
     */
    fun setTabletAuctionSeats(enabled: Boolean): Boolean {
        if (tabletAuctionSeats == enabled) return false
        tabletAuctionSeats = enabled
        notifyDataSetChanged()
        return true
    }

    /**
     * Only later attaches and binds report seats to this provider; rows already on screen are
     * registered when they are next attached or bound.
     */
    fun bindAuctionSeatUiProvider(provider: AuctionRecyclerSeatUiProvider?) {
        auctionSeatUiProvider = provider
    }

    /**
     * Removes the animation callbacks of every emote GifDrawable collected so far, so their end
     * callbacks no longer change views or flags.
     */
    fun clearGifs() {
        for (drawable in giftGifs) {
            drawable.clearAnimationCallbacks()
        }
    }

    /**
     * Drops every pending gif and chest message for all positions; the per-position flags, uids
     * and queues keep their values.
     */
    fun clearInteractiveGifts() {
        handler?.removeCallbacksAndMessages(null)
        chestHandler?.removeCallbacksAndMessages(null)
    }

    private var auctionSeatUiProvider: AuctionRecyclerSeatUiProvider? = null
    /**
     * Keyed by the header view's identity hash, these hold the position and uid the view was
     * registered with. Unregistering therefore reports the same index even after the holder has
     * moved.
     */
    private val seatIndexMapByViewHash = HashMap<Int, Int>()
    private val uidMapByViewHash = HashMap<Int, String?>()

    /**
     * Records the header view's current layout position and occupant uid and passes both to the
     * provider. Holders without a layout position are skipped.
     */
    private fun registerSeatForHolder(holder: BaseViewHolder, item: MikeMultipleEntity?) {
        val headerView = holder.getView<VoiceMikeHeaderView>(R.id.voiceMikeHead)
        val pos = holder.layoutPosition
        if (pos == RecyclerView.NO_POSITION) return

        val uid = item?.content?.uid
        val viewHash = System.identityHashCode(headerView)
        seatIndexMapByViewHash[viewHash] = pos
        uidMapByViewHash[viewHash] = uid
        auctionSeatUiProvider?.registerSeat(pos, uid, headerView)
    }

    /**
     * A header that was never registered, or has already been removed, is not reported. Detach and
     * recycle on the same holder therefore tell the provider only once.
     */
    private fun unregisterSeatForHolder(holder: BaseViewHolder) {
        val headerView = holder.getView<VoiceMikeHeaderView>(R.id.voiceMikeHead)
        val viewHash = System.identityHashCode(headerView)
        val index = seatIndexMapByViewHash.remove(viewHash)
        uidMapByViewHash.remove(viewHash)
        if (index != null) {
            auctionSeatUiProvider?.unregisterSeat(index, headerView)
        }
    }


    /**
     * Detach and recycle both unregister the seat; onViewAttachedToWindow and the full bind
     * register it again.
     */
    override fun onViewDetachedFromWindow(holder: BaseViewHolder) {
        unregisterSeatForHolder(holder)
        super.onViewDetachedFromWindow(holder)
    }

    override fun onViewRecycled(holder: BaseViewHolder) {
        unregisterSeatForHolder(holder)
        super.onViewRecycled(holder)
    }

    init {

        giftGifMap.clear()
        // Installs DIFF_CALLBACK in an async differ, so list updates handed to it are compared by
        // sortKey and entity equality.
        setDiffConfig(
            BrvahAsyncDifferConfig.Builder(DIFF_CALLBACK).build()
        )
        // Item type 1 uses the preside layout, 3 the guests layout and 2 the other-mic layout.
        // Every layout must contain each view id that both convert methods look up, because
        // BaseViewHolder.getView throws for a missing id.
        addItemType(1, R.layout.module_chartroom_item_auction_preside)
        addItemType(3, R.layout.module_chartroom_item_auction_guests)
        addItemType(2, R.layout.module_chatroom_item_auction_othermic)
    }

    // =========================================================================================
    // Payload 处理 (用于优化刷新)
    // =========================================================================================

    public override fun convert(
        holder: BaseViewHolder,
        item: MikeMultipleEntity,
        payloads: List<Any>,
    ) {
        // Applies the height rules first, then binds fully when there are no payloads. Otherwise
        // each payload is handled on its own. A String names one effect: speaker ripple, subject
        // text, chest queue, gift gif queue, gift count pulse or interactive emote. A Bundle
        // carries the keys of changed fields, and its KEY_UID decides whether the seat is drawn as
        // occupied or empty.
        super.convert(holder, item, payloads)
        // layoutPosition is the key into data and into every per-position array below.
        val pos = holder.layoutPosition
        val itemView = holder.itemView
        applyTopMicItemViewHeight(pos, itemView)
        if (payloads.isEmpty()) {
            convert(holder, item)
        } else {
            payloads.forEach { diff ->
                if (diff is String) {
                    when (diff) {
                        "refSpeaker" -> {
                            // 刷新说话状态 (光效)
                            when (holder.itemViewType) {
                                // Type 1 plays one loop of the speaking ripple, with
                                // content.speaker true while it plays and false when it finishes.
                                // If the ripple is already running, only the callback is replaced,
                                // so the current loop continues and its end still clears the flag.
                                1 -> {
                                    val ripple = holder.getView<SVGAImageView>(R.id.ripple_fill)
                                    ripple.visibility = View.VISIBLE
                                    ripple.loops = 1
                                    val callback = object : SVGACallback {
                                        override fun onFinished() {
                                            ripple.visibility = View.INVISIBLE
                                            item.content?.speaker = false
                                        }

                                        override fun onPause() {}

                                        override fun onRepeat() {}

                                        override fun onStep(frame: Int, percentage: Double) {}
                                    }
                                    ripple.callback = callback
                                    if (!ripple.isAnimating) {
                                        item.content?.speaker = true
                                        ripple.startAnimation()
                                    }
                                }

                                // Type 2 plays the same one-loop ripple but leaves content.speaker
                                // untouched.
                                2 -> {
                                    val ripple = holder.getView<SVGAImageView>(R.id.ripple_fill)
                                    ripple.loops = 1
                                    ripple.visibility = View.VISIBLE
                                    val callback = object : SVGACallback {
                                        override fun onFinished() {
                                            ripple.visibility = View.INVISIBLE
                                        }

                                        override fun onPause() {}

                                        override fun onRepeat() {}

                                        override fun onStep(frame: Int, percentage: Double) {}
                                    }
                                    ripple.callback = callback
                                    if (!ripple.isAnimating) ripple.startAnimation()
                                }

                                // Type 3 behaves like type 1, including the speaker flag.
                                3 -> {
                                    val ripple = holder.getView<SVGAImageView>(R.id.ripple_fill)
                                    ripple.visibility = View.VISIBLE
                                    ripple.loops = 1
                                    val callback = object : SVGACallback {
                                        override fun onFinished() {
                                            ripple.visibility = View.INVISIBLE
                                            item.content?.speaker = false
                                        }

                                        override fun onPause() {}

                                        override fun onRepeat() {}

                                        override fun onStep(frame: Int, percentage: Double) {}
                                    }
                                    ripple.callback = callback
                                    if (!ripple.isAnimating) {
                                        item.content?.speaker = true
                                        ripple.startAnimation()
                                    }
                                }
                            }
                        }

                        "refSubject" -> {
                            // Reads the row from the adapter's data at pos, not from item; only
                            // the type 1 layout shows the topic title.
                            val data2 = this.data[pos]
                            val topicTitle = data2.roomInfo?.topicTitle
                            when (holder.itemViewType) {
                                1 -> {
                                    holder.getView<TextView>(R.id.textTip0).text = topicTitle
                                }
                            }
                        }


                        "refChest" -> {

                            // The queue is created lazily per position. When it is empty, the new
                            // chest is queued and the chain starts at once with what = pos and obj
                            // = holder, and the uid and playing flag are recorded. When a chest is
                            // already queued, the new one is only appended and plays after the
                            // current one ends. Example: two refChest payloads in a row play one
                            // chest, then the other. With no chestBean and an empty queue, the
                            // message is still sent and the handler just hides the chest view.
                            var conCurrentLinkedQueue = giftWebps[pos]
                            if (conCurrentLinkedQueue == null) {
                                conCurrentLinkedQueue = ConcurrentLinkedQueue<ChestBean>()
                                giftWebps.put(pos, conCurrentLinkedQueue)
                            }

                            if (conCurrentLinkedQueue.isEmpty()) {
                                item.chestBean?.let {
                                    conCurrentLinkedQueue.add(it)
                                }
                                val message = chestHandler?.obtainMessage()
                                if (message != null) {
                                    message.what = pos
                                    message.obj = holder
                                    val uid = item?.toChestUid
                                    giftWebpsUids.put(pos, uid)
                                    giftWebpsMap.put(pos, true)
                                    chestHandler?.sendMessage(message)
                                }
                            } else {
                                item.chestBean?.let {
                                    conCurrentLinkedQueue.add(it)
                                }
                            }
                        }

                        "refGiftGif" -> {

                            // Shows the gift gif layer. If a queue is already running at this
                            // position, its pending step is cancelled, so a new message shows the
                            // next entry at once instead of after the remaining delay.
                            val emote = holder.getView<ImageView>(R.id.giftEmote)
                            val emote1 = holder.getView<ImageView>(R.id.giftEmote1)
                            if (emote1.visibility != View.VISIBLE) {
                                emote1.visibility = View.VISIBLE
                            }
                            if (giftGifMap.get(pos)) {
                                handler?.removeMessages(pos)
                            }

                            val currentContent = item.content
                            val currentUid = currentContent?.uid

                            // Nothing starts for a seat without an occupant uid. A message is
                            // posted only when no uid is recorded for this position yet, or when
                            // the recorded one equals content.uid.
                            if (!currentUid.isNullOrEmpty()) {
                                // uid 不为空，才进行重复性检查
                                val lastGiftUid = giftGifUids[pos]
                                if (lastGiftUid.isNullOrEmpty()) {
                                    // 第一次赠送
                                    val gif = item.cLq
                                    if (gif != null) {
                                        val message = handler?.obtainMessage()
                                        message?.what = pos
                                        // duration is in seconds, 30 by default, and is converted
                                        // to milliseconds: 5 becomes 5000 ms between entries.
                                        val duration = item.duration ?: 30L
                                        // The order must match the indexes read in handler: queue,
                                        // gif view, emote view, holder, delay.
                                        val arr = arrayOf(
                                            gif, emote1, emote, holder, duration * 1000L
                                        )
                                        message?.obj = arr
                                        if (message != null) {
                                            handler?.sendMessage(message)
                                            giftGifUids.put(pos, item.toUid)
                                        }
                                    }
                                } else {
                                    // 再次赠送
                                    if (currentUid == lastGiftUid) {
                                        val gif = item.cLq
                                        if (gif != null) {
                                            val message = handler?.obtainMessage()
                                            message?.what = pos
                                            val duration = item.duration ?: 30L
                                            val arr = arrayOf(gif, emote1, emote, holder, duration * 1000L)
                                            message?.obj = arr
                                            if (message != null) {
                                                handler?.sendMessage(message)
                                                giftGifUids.put(pos, item.toUid)
                                            }
                                        }
                                    }
                                }
                            }
                        }

                        "refLiWuNum" -> {
                            // Cancels the previous pulse at this position and copies liWuNum's
                            // text into liWuNum1. When liWuNum is visible, it is scaled up to 1.5
                            // and back to 1.0 in one AnimatorSet that has 280 ms set as its
                            // duration.
                            var animatorList = liWuNums[pos]
                            if (animatorList == null) {
                                animatorList = mutableListOf()
                                liWuNums.put(pos, animatorList)
                            } else {
                                for (animator in animatorList) {
                                    if (animator.isRunning) {
                                        animator.pause()
                                        animator.cancel()
                                    }
                                }
                                animatorList.clear()
                            }

                            val liWuNum = holder.getView<TextView>(R.id.liWuNum)
                            val liWuNum1 = holder.getView<TextView>(R.id.liWuNum1)
                            liWuNum1.text = liWuNum.text
                            if (liWuNum.visibility == View.VISIBLE) {
                                val scaleX = ObjectAnimator.ofFloat(
                                    liWuNum, "scaleX", 1.0f, 1.5f
                                )
                                val scaleY =
                                    ObjectAnimator.ofFloat(liWuNum, "scaleY", 1.0f, 1.5f)

                                val scaleReX = ObjectAnimator.ofFloat(
                                    liWuNum, "scaleX", 1.5f, 1.0f
                                )
                                val scaleReY =
                                    ObjectAnimator.ofFloat(liWuNum, "scaleY", 1.5f, 1.0f)

                                val set1 = AnimatorSet()
                                val set2 = AnimatorSet()

                                set2.playTogether(scaleReX, scaleReY)
                                set1.duration = 280
                                set1.play(scaleX).with(scaleY).before(set2)
                                // The scale is reset to 1.0 before starting, so a pulse cancelled
                                // halfway does not leave the text enlarged.
                                liWuNum.scaleX = 1.0f
                                liWuNum.scaleY = 1.0f
                                // Stored so the next pulse at this position can cancel it.
                                animatorList?.add(set1)
                                set1.start()
                            }

                        }

                        "refGiftEmote" -> {
                            refGiftEmote(pos, holder, item)
                        }

                    }
                } else if (diff is Bundle) {
                    // For a Bundle payload, the gift gif and chest chains are first checked
                    // against the occupant. If a chain is playing and its recorded uid differs
                    // from content.uid, its pending messages are removed and its view is cleared
                    // and hidden. In every playing case the recorded uid is dropped. The seat is
                    // then drawn as occupied when the Bundle's KEY_UID is non-empty, or as empty
                    // otherwise.
                    val data2 = item
                    val content = data2.content
                    val maiWei = holder.getView<TextView>(R.id.maiWei)
                    val zhuChiImage = holder.getView<RadiusImageView>(R.id.zhuChiImage)
                    val maiweiImageLayout =
                        holder.getView<RadiusFrameLayout>(R.id.maiweiImageLayout)
                    // The seat background is reset to the same colour on every Bundle bind.
                    maiweiImageLayout.setBackgroundColor(Color.parseColor("#0C0653"))
                    val emptyWheatImage = holder.getView<ImageView>(R.id.emptyWheatImage)
                    val zhuChiName = holder.getView<TextView>(R.id.zhuChiName)
                    val liWuNum = holder.getView<TextView>(R.id.liWuNum)
                    val liWuNum1 = holder.getView<TextView>(R.id.liWuNum1)
                    val identityImg = holder.getView<ImageView>(R.id.identityImg)
                    val ivGuizuImg = holder.getView<ImageView>(R.id.ivGuizu)
                    val roomVIPCardLabel = holder.getView<ImageView>(R.id.roomVIPCardLabel)
                    val avatarIdImg = holder.getView<ImageView>(R.id.avatarIdImg)
                    val emote = holder.getView<ImageView>(R.id.giftEmote)
                    val emote1 = holder.getView<ImageView>(R.id.giftEmote1)
                    val chest = holder.getView<ImageView>(R.id.giftChest)
                    val isMute = holder.getView<ImageView>(R.id.micCloseImg)
                    val zhuChiGroup = holder.getView<Group>(R.id.zhuChiGroup)
                    val liWuNumLayout = holder.getView<LinearLayout>(R.id.liWuNumLayout)
                    val clMikBottomLayout = holder.getView<ConstraintLayout>(R.id.clMikBottomLayout)
                    // Hidden until the occupied branch below shows it.
                    zhuChiGroup.visibility = View.INVISIBLE
                    val bossImage = holder.getView<ImageView>(R.id.bossImage)
                    val tvMicOrderNum = holder.getView<TextView>(R.id.tvMicOrderNum)
                    val imgGiftTab = holder.getView<ImageView>(R.id.imgGiftTab)
                    val huidaoweizuo = holder.getView<ImageView>(R.id.huidaoweizuo)
                    val likaizuowei = holder.getView<ImageView>(R.id.likaizuowei)
                    // Occupancy comes from the Bundle's KEY_UID, not from content.uid as in the
                    // full bind.
                    val isNotNull =
                        !diff.getString("KEY_UID").isNullOrEmpty()
                    val uid = giftGifUids[pos]
                    if (giftGifMap.get(pos)) {
                        if (item.content?.uid != uid) {
                            handler?.removeMessages(pos)
                            giftGifMap.put(pos, false)
                            emote1.setImageDrawable(null as Drawable?)
                            emote1.setImageBitmap(null)
                            emote1.visibility = View.GONE
                            giftGifUids.put(pos, null)
                        } else {
                            giftGifUids.put(pos, null)
                        }
                    }
                    val webpsUid = giftWebpsUids[pos]
                    if (giftWebpsMap.get(pos)) {
                        if (item.content?.uid != webpsUid) {
                            chestHandler?.removeMessages(pos)
                            giftWebpsMap.put(pos, false)
                            chest.setImageDrawable(null as Drawable?)
                            chest.setImageBitmap(null)
                            chest.visibility = View.GONE
                            giftWebpsUids.put(pos, null)
                        } else {
                            giftWebpsUids.put(pos, null)
                        }
                    }

                    // Boss mic seats get a 1.5 dp gold border and a matching frame colour.
                    if (LiveRoomHolder.isV2BossMic(content?.mikePos)) {
                        zhuChiImage.setBorderWidth(DimensionUtils.dp2px(1.5f))
                        zhuChiImage.setBorderColor(Color.parseColor("#FFDF8A"))
                        maiweiImageLayout.setSolidColor(Color.parseColor("#FFDF8A"))
                    }

                    if (isNotNull) {
                        if (pos == 0) {
                            bossImage.setImageDrawable(Drawable.createFromPath("@mipmap/ic_boss3"))
                        }
                        // The boss image is shown on positions 0 and 1 and hidden elsewhere.
                        if (pos <= 1) {
                            bossImage.visibility = View.VISIBLE
                        } else {
                            bossImage.visibility = View.GONE
                        }
                        maiWei.visibility = View.GONE
                        isMute.visibility = View.GONE
                        setMikNameTex(content?.name, zhuChiName, content?.mikePos)
                        setMikNameTextColor(content?.reName, zhuChiName)
                        zhuChiGroup.visibility = View.VISIBLE
                        // The gift count views are hidden from position 2 on. At position 0 the
                        // constraints are rewritten: liWuNumLayout is pinned to the start of
                        // clMikBottomLayout with its end cleared, and liWuNum sits 15 dp from that
                        // start.
                        if (pos != 0 && pos != 1) {
                            imgGiftTab.visibility = View.GONE
                            liWuNum.visibility = View.GONE
                            liWuNum1.visibility = View.GONE
                            liWuNumLayout.visibility = View.GONE
                        } else {
                                if (pos == 0) {
                                    // ConstraintSet copies the current constraints, edits them,
                                    // and writes them back in applyTo.
                                    val set = ConstraintSet()
                                    set.clone(clMikBottomLayout)
                                    set.connect(liWuNumLayout.id, ConstraintSet.START, clMikBottomLayout.id, ConstraintSet.START, 0)
                                    set.clear(liWuNumLayout.id, ConstraintSet.END)

                                    set.connect(
                                        liWuNum.id,
                                        ConstraintSet.START,
                                        clMikBottomLayout.id,
                                        ConstraintSet.START,
                                        DimensionUtils.dp2px(15)
                                    )
                                    set.clear(liWuNum.id, ConstraintSet.END)
                                    set.applyTo(clMikBottomLayout)
                                }
                        }
                        // The gift tab icon is forced to an 8 dp square.
                        val size = DimensionUtils.dp2px(8)
                        val layoutParams = imgGiftTab.layoutParams
                        layoutParams?.width = size
                        layoutParams?.height = size
                        imgGiftTab.layoutParams = layoutParams
                        // For a seat marked notInRoom, the local user sees huidaoweizuo on their
                        // own seat and others see likaizuowei.
                        if (content?.notInRoom == true) {
                            if (content.uid == UserUtils.userInfo.uid) {
                                huidaoweizuo.visibility = View.VISIBLE
                            } else {
                                likaizuowei.visibility = View.VISIBLE
                            }
                        } else {
                            huidaoweizuo.visibility = View.GONE
                            likaizuowei.visibility = View.GONE
                        }
                        // Both count views show content.incomeStr, or "" when it is missing.
                        setTextToDinABold(
                            liWuNum, content?.incomeStr ?: ""
                        )
                        setTextToDinABold(
                            liWuNum1, content?.incomeStr ?: ""
                        )
                        // Type 2 also reloads the avatar, the name and the rank label here.
                        if (holder.itemViewType == 2) {
                            val zhuChiImage1 = holder.getView<ImageView>(R.id.zhuChiImage)
                            GlideUtils.loadAvatar(
                                zhuChiImage1,
                                content?.avatar,
                                content?.isDynamicAvatar)

                            val zhuChiName1 = holder.getView<TextView>(R.id.zhuChiName)
                            setMikNameTex(
                                content?.name, zhuChiName1, content?.mikePos
                            )
                            setMikNameTextColor(
                                content?.reName, zhuChiName1
                            )

                            // Rank text: "" leaves the rank views untouched and "0" is shown as
                            // is. Any other value must parse as a Long and is formatted by
                            // NumberFormatUtils.fomatNumberW.
                            if (data2.rankIndexText != "") {
                                val rank2 = holder.getView<TextView>(R.id.rank2)
                                val rank1 = holder.getView<ImageView>(R.id.rank1)
                                val rankStr = if (data2.rankIndexText != "" && data2.rankIndexText != "0") {
                                    NumberFormatUtils.fomatNumberW(data2.rankIndexText!!.toLong())
                                } else {
                                    data2.rankIndexText
                                }
                                if (rank2 != null) {
                                    rank2.text = rankStr
                                    rank2.visibility = View.VISIBLE
                                    rank1.visibility = View.VISIBLE
                                }

                            }
                        }

                        // Each changed key then triggers its own refresh.
                        diff.keySet().forEach { key ->
                            when (key) {
                                "KEY_VOICEID" -> {
                                    // Rebuilds the speaking ripple by stopping and emptying it
                                    // first. It then loads the default normalspeaking.svga when
                                    // there is no voiceId, or a local .svga file when
                                    // GiftPlayUilts finds one. Failing both, it uses the value
                                    // stored in MmkvHelper under voiceId if that starts with
                                    // "http", and the default otherwise.
                                    val ripple = holder.getView<SVGAImageView>(R.id.ripple_fill)
                                    if (ripple.isAnimating) {
                                        ripple.stopAnimation()
                                    }
                                    ripple.visibility = View.INVISIBLE
                                    ripple.loops = 1
                                    ripple.setVideoItem(null)
                                    ripple.setImageDrawable(null)
                                    if (TextUtils.isEmpty(content?.voiceId)) {
                                        SvgaLoader.load(
                                            context, ripple,
                                            "normalspeaking.svga"
                                        )

                                    } else {
                                        val webpAni =
                                            GiftPlayUilts.playWebpAni(content?.voiceId, ".svga")
                                        if (webpAni != null) {
                                            SvgaLoader.load(
                                                context, ripple,
                                                webpAni.absolutePath
                                            )

                                        } else {
                                            val voiceId =
                                                MmkvHelper.getString(content?.voiceId ?: "") ?: ""
                                            if (TextUtils.isEmpty(voiceId) || !voiceId.startsWith("http")) {
                                                SvgaLoader.load(
                                                    context, ripple,
                                                    "normalspeaking.svga"
                                                )

                                            } else {
                                                SvgaLoader.load(
                                                    context, ripple,
                                                    voiceId
                                                )
                                            }
                                        }
                                    }
                                }

                                "KEY_AVATARID" -> {
                                    // The frame is refreshed at most once per Bundle, because
                                    // KEY_AVA or KEY_UID_CHANGED handle it when present. Example:
                                    // {KEY_AVATARID, KEY_UID_CHANGED} refreshes through
                                    // KEY_UID_CHANGED, while {KEY_AVATARID} alone refreshes
                                    // through this branch.
                                    if (!diff.containsKey("KEY_AVA")) {
                                        if (!diff.getBoolean("KEY_UID_CHANGED", false)) {
                                            refreshAvatarFrame(avatarIdImg, content?.avatarId)
                                        }
                                    }
                                }

                                "KEY_NAME" -> {
                                    setMikNameTex(
                                        content?.name, zhuChiName, content?.mikePos
                                    )
                                    setMikNameTextColor(
                                        content?.reName, zhuChiName
                                    )
                                }

                                "KEY_INCOMESTR" -> {
                                    setTextToDinABold(
                                        liWuNum, content?.incomeStr ?: ""
                                    )
                                    setTextToDinABold(
                                        liWuNum1,
                                        content?.incomeStr ?: ""
                                    )
                                }

                                "KEY_ISMUTE" -> {
                                    // The mute icon is never shown on the last position.
                                    if (content?.isMute == true && !(pos == itemCount - 1)) {
                                        isMute.visibility = View.VISIBLE
                                    } else {
                                        isMute.visibility = View.GONE
                                    }
                                }

                                "KEY_AVA" -> {
                                    // The avatar is shown over the empty placeholder and reloaded
                                    // together with its frame.
                                    zhuChiImage.visibility = View.VISIBLE
                                    emptyWheatImage.visibility = View.GONE
                                    setZhuChiJiabinImage(content, zhuChiImage, pos)
                                    refreshAvatarFrame(avatarIdImg, content?.avatarId)
                                }

                                "KEY_UID_CHANGED" -> {
                                    // uid 变化时，如果有 KEY_AVA 会单独处理，跳过这里
                                    if (!diff.containsKey("KEY_AVA")) {
                                        refreshAvatarFrame(avatarIdImg, content?.avatarId)
                                    }
                                }

                                "KEY_IDENTITY" -> {}

                                "KEY_INROOM" -> {
                                    if (content?.notInRoom == true) {
                                        if (content.uid == UserUtils.userInfo.uid) {
                                            huidaoweizuo.visibility = View.VISIBLE
                                        } else {
                                            likaizuowei.visibility = View.VISIBLE
                                        }
                                    } else {
                                        huidaoweizuo.visibility = View.GONE
                                        likaizuowei.visibility = View.GONE
                                    }
                                }

                                "KEY_CHANGERANK" -> {
                                    // The same type 2 refresh of avatar, name and rank as above.
                                    if (holder.itemViewType == 2) {
                                        val zhuChiImage1 = holder.getView<ImageView>(R.id.zhuChiImage)
                                        GlideUtils.loadAvatar(
                                            zhuChiImage1,
                                            content?.avatar,
                                            content?.isDynamicAvatar)
                                        val zhuChiName1 = holder.getView<TextView>(R.id.zhuChiName)
                                        setMikNameTex(
                                            content?.name, zhuChiName1, content?.mikePos
                                        )

                                        setMikNameTextColor(
                                            content?.reName, zhuChiName1
                                        )
                                        if (data2.rankIndexText != "") {
                                            val rank2 = holder.getView<TextView>(R.id.rank2)
                                            val rank1 = holder.getView<ImageView>(R.id.rank1)
                                            val rankStr1 = if (data2.rankIndexText != "" && data2.rankIndexText != "0") {
                                                NumberFormatUtils.fomatNumberW(data2.rankIndexText!!.toLong())
                                            } else {
                                                data2.rankIndexText
                                            }
                                            if (rank2 != null) {
                                                rank2.text = rankStr1
                                                rank2.visibility = View.VISIBLE
                                                rank1.visibility = View.VISIBLE
                                            }

                                        }
                                    }
                                }

                                "KEY_ISLOCK" -> {}
                                "KEY_GUIZULOGO1" -> {
                                    // Reapplies the guiZuLogo1 visibility and tag check.
                                    loadGuizuLogo(ivGuizuImg, content?.guiZuLogo1, content?.mikePos)
                                }
                            }
                        }

                    } else {

                        // Empty seat: occupant views are cleared, both the gift gif chain and the
                        // chest chain are stopped with their views emptied, and the chest queue is
                        // dropped.
                        tvMicOrderNum.visibility = View.GONE
                        roomVIPCardLabel.visibility = View.GONE
                        zhuChiName.text = ""
                        setMikNameTextColor("#FFFFFF", zhuChiName)
                        maiWei.visibility = View.VISIBLE
                        zhuChiGroup.visibility = View.INVISIBLE
                        emote.visibility = View.GONE
                        handler?.removeMessages(pos)
                        giftGifMap.put(pos, false)
                        emote1.setImageDrawable(null as Drawable?)
                        emote1.setImageBitmap(null)
                        emote1.visibility = View.GONE
                        handler?.removeMessages(pos)
                        giftGifMap.put(pos, false)
                        huidaoweizuo.visibility = View.GONE
                        likaizuowei.visibility = View.GONE
                        if (holder.itemViewType == 2) {
                            val rank2 = holder.getView<TextView>(R.id.rank2)
                            if (rank2 != null) {
                                rank2.visibility = View.GONE
                            }
                        }
                        // The queue is removed so the next refChest starts a fresh chain.
                        val giftWebp2 = giftWebps[pos]
                        if (giftWebp2 != null) {
                            giftWebp2.clear()
                            giftWebps.put(pos, null)
                        }

                        chestHandler?.removeMessages(pos)
                        giftWebpsMap.put(pos, false)
                        chest.setImageDrawable(null as Drawable?)
                        chest.setImageBitmap(null)
                        chest.visibility = View.GONE
                        avatarIdImg.visibility = View.INVISIBLE
                        // Glide.clear cancels any pending load, so a late result does not land on
                        // the now empty seat.
                        Glide.with(context).clear(avatarIdImg)
                        avatarIdImg.setImageDrawable(null)
                        Glide.with(context).clear(zhuChiImage)
                        zhuChiImage.setImageDrawable(null)
                        zhuChiImage.setImageBitmap(null)
                        // The speaking ripple is rebuilt the same way as for KEY_VOICEID.
                        val qz = holder.getView<SVGAImageView>(R.id.ripple_fill)
                        if (qz.isAnimating) {
                            qz.stopAnimation()
                        }
                        qz.visibility = View.INVISIBLE
                        qz.loops = 1
                        qz.setVideoItem(null)
                        qz.setImageDrawable(null)
                        if (TextUtils.isEmpty(content?.voiceId)) {
                            SvgaLoader.load(
                                context, qz,  "normalspeaking.svga"
                            )
                        } else {
                            val webpAni1 =
                                GiftPlayUilts.playWebpAni(
                                    content?.voiceId,
                                    ".svga"
                                )
                            if (webpAni1 != null) {
                                SvgaLoader.load(
                                    context, qz, webpAni1.absolutePath
                                )
                            } else {
                                val voiceId =
                                    MmkvHelper.getString(content?.voiceId ?: "") ?: ""
                                if (TextUtils.isEmpty(voiceId) || !voiceId.startsWith("http")) {
                                    SvgaLoader.load(
                                        context, qz, "normalspeaking.svga"
                                    )
                                } else {
                                    SvgaLoader.load(
                                        context, qz, voiceId
                                    )
                                }
                            }
                        }
                        // Position 1 keeps the boss image. Every empty seat shows the placeholder,
                        // with the lock drawable when content.isLock is true.
                        if (pos == 1) {
                            maiWei.setTextColor(Color.parseColor("#ffffff"))
                            maiWei.text = "虚位以待"

                            bossImage.visibility = View.VISIBLE
                            zhuChiImage.visibility = View.GONE
                            Glide.with(context).clear(zhuChiImage)
                            emptyWheatImage.visibility = View.VISIBLE
                            if (content?.isLock == true) {
                                emptyWheatImage.setImageResource(R.drawable.ic_suo)
                            } else {
                                emptyWheatImage.setImageResource(R.drawable.ic_zhuchikongwei)
                            }
                        } else {
                            maiWei.setTextColor(Color.parseColor("#ffffff"))
                            // Position 0 is labelled "主持麦位"; the others are labelled "虚位以待".
                            maiWei.text = if (pos == 0)  "主持麦位" else "虚位以待"
                            if (pos > 1) {
                                bossImage.visibility = View.GONE
                            }
                            zhuChiImage.visibility = View.GONE
                            Glide.with(context).clear(zhuChiImage)
                            emptyWheatImage.visibility = View.VISIBLE
                            if (content?.isLock == true) {
                                emptyWheatImage.setImageResource(R.drawable.ic_suo)
                            } else {
                                emptyWheatImage.setImageResource(R.drawable.ic_zhuchikongwei)
                            }
                        }

                        // Keys that matter for an empty seat.
                        diff.keySet().forEach { key ->
                            when (key) {
                                "KEY_ISMUTE" -> {
                                    if (content?.isMute == true && pos != itemCount - 1) {
                                        isMute.visibility = View.VISIBLE
                                    } else {
                                        isMute.visibility = View.GONE
                                    }
                                }

                                "KEY_ISLOCK" -> {
                                    // Position 1 uses #FFC846 for its label when the lock state
                                    // changes; the other positions use white and hide the boss
                                    // image.
                                    if (pos == 1) {
                                        maiWei.setTextColor(Color.parseColor("#FFC846"))
                                        val sb = "虚位以待"
                                        maiWei.text = String.format("%s", sb)
                                        zhuChiImage.visibility = View.GONE
                                        Glide.with(context)
                                            .clear(zhuChiImage)
                                        emptyWheatImage.visibility = View.VISIBLE
                                        if (content?.isLock == true) {
                                            emptyWheatImage.setImageResource(R.drawable.ic_suo)
                                        } else {
                                            emptyWheatImage.setImageResource(R.drawable.ic_zhuchikongwei)
                                        }
                                    } else {
                                        maiWei.setTextColor(Color.parseColor("#ffffff"))
                                        bossImage.visibility = View.GONE
                                        maiWei.text = "虚位以待"
                                        zhuChiImage.visibility = View.GONE
                                        Glide.with(context).clear(zhuChiImage)
                                        emptyWheatImage.visibility = View.VISIBLE
                                        if (content?.isLock == true) {
                                            emptyWheatImage.setImageResource(R.drawable.ic_suo)
                                        } else {
                                            emptyWheatImage.setImageResource(R.drawable.ic_zhuchikongwei)
                                        }
                                    }
                                }

                                "KEY_GUIZULOGO1" -> {
                                    // An empty seat never shows the guiZuLogo1 image.
                                    ivGuizuImg.visibility = View.GONE
                                }

                                "KEY_IDENTITY" -> {
                                    // An empty seat never shows an identity badge.
                                    identityImg.visibility = View.GONE
                                    identityImg.setImageDrawable(null)
                                }
                            }
                        }

                    }
                }
            }
        }
    }

    // =========================================================================================
    // 全量绑定
    // =========================================================================================

    public override fun convert(holder: BaseViewHolder, item: MikeMultipleEntity) {
        // 获取基础信息
        val pos = holder.adapterPosition
        // Full bind. It resets offsets and margins, shows the host flag, and draws rank badges for
        // type 2 at positions 2 to 4. It then draws the seat as occupied or empty according to
        // content.uid, sets click listeners, registers the header with the seat provider again,
        // and reports the position. Here pos comes from adapterPosition.
        val content = item.content

        // UI 组件获取
        val bossImage = holder.getView<ImageView>(R.id.bossImage)
        val maiWei = holder.getView<TextView>(R.id.maiWei)
        val zhuChiImg = holder.getView<RadiusImageView>(R.id.zhuChiImage)
        val emptyWheat = holder.getView<ImageView>(R.id.emptyWheatImage)
        val maiLayout = holder.getView<RadiusFrameLayout>(R.id.maiweiImageLayout)
        val zhuChiName = holder.getView<TextView>(R.id.zhuChiName)
        val liWuNum = holder.getView<TextView>(R.id.liWuNum)
        // bringToFront keeps the income labels above their sibling views in the same parent.
        liWuNum.bringToFront()
        val liWuNum1 = holder.getView<TextView>(R.id.liWuNum1)
        liWuNum1.bringToFront()
        val identityImg = holder.getView<ImageView>(R.id.identityImg)
        val ivGuizuImg = holder.getView<ImageView>(R.id.ivGuizu)
        val roomVIPCardLabel = holder.getView<ImageView>(R.id.roomVIPCardLabel)
        val avatarIdImg = holder.getView<ImageView>(R.id.avatarIdImg)
        val emote = holder.getView<ImageView>(R.id.giftEmote)
        val emote1 = holder.getView<ImageView>(R.id.giftEmote1)
        val isMute = holder.getView<ImageView>(R.id.micCloseImg)
        val zhuChiGroup = holder.getView<Group>(R.id.zhuChiGroup)
        val liWuNumLayout = holder.getView<LinearLayout>(R.id.liWuNumLayout)
        zhuChiGroup.visibility = View.INVISIBLE

        // 获取 ConstraintLayout 根布局
        val contentParent = holder.getView<ConstraintLayout>(R.id.contentParent)
        val lp = contentParent.layoutParams

        val imgGiftTab = holder.getView<ImageView>(R.id.imgGiftTab)
        val huidaoweizuo = holder.getView<ImageView>(R.id.huidaoweizuo)
        val likaizuowei = holder.getView<ImageView>(R.id.likaizuowei)
        val tvMicZhuchiFlag = holder.getView<TextView>(R.id.tvMicZhuchiFlag)


        // 清除之前的上浮偏移
        if (contentParent.translationY != 0f) {
            contentParent.translationY = 0f
        }

        // 主持位 (Type 1) 向左偏移 10dp，其余不偏移
        contentParent.translationX =
            if (holder.itemViewType == 1) -DimensionUtils.dp2px(10).toFloat() else 0f
        val itemView = holder.itemView
        applyTopMicItemViewHeight(pos, itemView)

        // Margins are in raw pixels: position 2 gets 55 px on the left, position 4 gets 55 px on
        // the right, and every other position gets 0. Only FrameLayout and ConstraintLayout params
        // are adjusted.
        when (lp) {
            is FrameLayout.LayoutParams -> {
                when (pos) {
                    2 -> {
                        lp.setMargins(55, 0, 0, 0)
                    }

                    4 -> {
                        lp.setMargins(0, 0, 55, 0)
                    }

                    else -> {
                        lp.setMargins(0, 0, 0, 0)
                    }
                }
                contentParent.layoutParams = lp
            }

            is ConstraintLayout.LayoutParams -> {

                when (pos) {
                    2 -> {
                        lp.setMargins(55, 0, 0, 0)
                    }

                    4 -> {
                        lp.setMargins(0, 0, 55, 0)
                    }

                    else -> {
                        lp.setMargins(0, 0, 0, 0)
                    }
                }
                contentParent.layoutParams = lp
            }
        }

        // The host flag shows at position 0 and on any V2 preside mic; nothing in this method
        // hides it.
        if (pos != 0) {
            if (LiveRoomHolder.isV2PresideMic(content?.mikePos)) {
                setMicZhuchiFlaVisible(tvMicZhuchiFlag)
            }
        } else {
            setMicZhuchiFlaVisible(tvMicZhuchiFlag)
        }

        // Every seat gets a 1.5 dp avatar border; the colour is only set for boss mic seats and
        // type 2 rank positions.
        zhuChiImg.setBorderWidth(DimensionUtils.dp2px(1.5f))


        if (LiveRoomHolder.isV2BossMic(content?.mikePos)) {
            zhuChiImg.setBorderColor(Color.parseColor("#FFDF8A"))
            maiLayout.setSolidColor(Color.parseColor("#FFDF8A"))
        }


        val isNotNull = !content?.uid.isNullOrEmpty()


        if (holder.itemViewType == 2) {
            val rank1 = holder.getView<ImageView>(R.id.rank1)
            val rank2 = holder.getView<TextView>(R.id.rank2)

            // The same rank formatting rule as in the Bundle path: "" and "0" are kept as they
            // are, and other values must parse as a Long.
            val rankStr = if (item.rankIndexText != "" && item.rankIndexText != "0") {
                NumberFormatUtils.fomatNumberW(item.rankIndexText!!.toLong())
            } else {
                item.rankIndexText
            }
            if (rank1 != null) {
                // Positions 2, 3 and 4 use the rank_1, rank_2 and rank_3 images respectively, each
                // with its own label background, text colour and frame colour.
                when(pos){
                    2 ->{
                        rank1.setImageResource(R.mipmap.img_auction_rank_1)
                        rank1.visibility = View.VISIBLE
                        rank2.setBackgroundResource(R.mipmap.img_auction_rank1_1)
                        rank2.text = rankStr
                        rank2.setTextColor(Color.parseColor("#FFE9A9"))
                        rank2.visibility = View.VISIBLE
                        maiLayout.setSolidColor(Color.parseColor("#FFC245"))
                        zhuChiImg.setBorderColor(Color.parseColor("#FFDF8A"))
                        maiLayout.setSolidColor(Color.parseColor("#FFDF8A"))
                    }
                    3 ->{
                        rank1.setImageResource(R.mipmap.img_auction_rank_2)
                        rank1.visibility = View.VISIBLE
                        rank2.setBackgroundResource(R.mipmap.img_auction_rank1_2)
                        rank2.text = rankStr
                        rank2.setTextColor(Color.parseColor("#C6E5FF"))
                        rank2.visibility = View.VISIBLE
                        maiLayout.setSolidColor(Color.parseColor("#84A5C2"))
                    }
                    4 ->{
                        rank1.setImageResource(R.mipmap.img_auction_rank_3)
                        rank1.visibility = View.VISIBLE
                        rank2.setBackgroundResource(R.mipmap.img_auction_rank1_3)
                        rank2.text = rankStr
                        rank2.setTextColor(Color.parseColor("#FFD8B4"))
                        rank2.visibility = View.VISIBLE
                        maiLayout.setSolidColor(Color.parseColor("#D9B092"))
                    }
                }

                // An empty seat hides the rank label but keeps the rank image.
                if (TextUtils.isEmpty(content?.uid)) {
                    rank2.visibility = View.GONE
                }
            }
        }


        if (isNotNull) {
            // --- 有人逻辑 ---
            if (pos == 1) bossImage.visibility = View.VISIBLE else bossImage.visibility = View.GONE
            maiWei.visibility = View.GONE
            // The name is set without truncation or colour here, unlike in the payload path.
            zhuChiName.text = content?.name
            zhuChiGroup.visibility = View.VISIBLE


            // The gift count views are hidden from position 2 on.
            if (pos != 0 && pos != 1) {
                liWuNum.visibility = View.GONE
                liWuNum1.visibility = View.GONE
                liWuNumLayout.visibility = View.GONE
                imgGiftTab.visibility = View.GONE
            }

            if (content?.notInRoom == true) {
                // 用户暂时离开房间
                if (content.uid == UserUtils.userInfo.uid) {
                    // 如果是用户自己，显示"回到位置"
                    huidaoweizuo.visibility = View.VISIBLE
                } else {
                    // 如果是其他用户，显示"离开位置"
                    likaizuowei.visibility = View.VISIBLE
                }
            } else {
                // 用户在房间内，隐藏状态标签
                huidaoweizuo.visibility = View.GONE
                likaizuowei.visibility = View.GONE
            }

            isMute.visibility = View.GONE
            zhuChiImg.visibility = View.VISIBLE
            emptyWheat.visibility = View.GONE
            setZhuChiJiabinImage(content, zhuChiImg, pos)

            // The speaking ripple is rebuilt with the same fallback order as in the Bundle path.
            val qz = holder.getView<SVGAImageView>(R.id.ripple_fill)
            if (qz.isAnimating) {
                qz.stopAnimation()
            }
            qz.visibility = View.INVISIBLE
            qz.loops = 1
            qz.setVideoItem(null)
            qz.setImageDrawable(null)
            if (TextUtils.isEmpty(content?.voiceId)) {
                SvgaLoader.load(
                    context, qz,"normalspeaking.svga"
                )
            } else {
                val webpAni1 =
                    GiftPlayUilts.playWebpAni(
                        content?.voiceId,
                        ".svga"
                    )
                if (webpAni1 != null) {
                    SvgaLoader.load(
                        context, qz,webpAni1.absolutePath
                    )
                } else {
                    val voiceId = MmkvHelper.getString(content?.voiceId ?: "") ?: ""
                    if (TextUtils.isEmpty(voiceId) || !voiceId.startsWith("http")) {
                        SvgaLoader.load(
                            context, qz, "normalspeaking.svga"
                        )
                    } else {
                        SvgaLoader.load(
                            context, qz, voiceId
                        )
                    }
                }
            }
            if (avatarIdImg.visibility == View.INVISIBLE) {
                avatarIdImg.visibility = View.VISIBLE
            }

            loadGuizuLogo(ivGuizuImg, content?.guiZuLogo1, content?.mikePos)

            // Avatar frame: a local .webp file if one is found, otherwise the value stored under
            // avatarId in MmkvHelper; both are loaded through ImageLoader.withWebp.
            val file =
                GiftPlayUilts.playWebpAni(
                    content?.avatarId,
                    ".webp"
                )
            if (file != null) {
                ImageLoader.withWebp(
                    context,
                    avatarIdImg,
                    file,0,0,0,0,0,false,null,true
                )
            } else {
                val avatarId = MmkvHelper.getString(content?.avatarId ?: "")
                ImageLoader.withWebp(context,
                    avatarIdImg,
                    avatarId,0,0,0,0,0,false,null,true
                )
            }
            if (content?.isMute == true && !(pos == itemCount - 1)) {
                isMute.visibility = View.VISIBLE
            } else {
                isMute.visibility = View.GONE
            }
            // Both emote layers start hidden on a full bind.
            emote.visibility = View.GONE
            emote1.visibility = View.GONE

        }
        else {
            // Empty seat: occupant labels, frame, status icons and identity badge are cleared, and
            // the ripple is reset.
            roomVIPCardLabel.visibility = View.GONE

            zhuChiName.text = ""
            setMikNameTextColor("#FFFFFF", zhuChiName)
            maiWei.visibility = View.VISIBLE
            zhuChiGroup.visibility = View.INVISIBLE
            emote.visibility = View.GONE
            emote1.visibility = View.GONE

            avatarIdImg.visibility = View.INVISIBLE
            avatarIdImg.setImageDrawable(null)
            huidaoweizuo.visibility = View.GONE
            likaizuowei.visibility = View.GONE

            val qz = holder.getView<SVGAImageView>(R.id.ripple_fill)
            if (qz.isAnimating) {
                qz.stopAnimation()
            }
            qz.visibility = View.INVISIBLE
            qz.loops = 1
            qz.setVideoItem(null)
            qz.setImageDrawable(null)
            if (TextUtils.isEmpty(content?.voiceId)) {
                SvgaLoader.load(
                    context, qz,
                    "normalspeaking.svga"
                )
            } else {
                val webpAni1 =
                    GiftPlayUilts.playWebpAni(content?.voiceId, ".svga")
                if (webpAni1 != null) {
                    SvgaLoader.load(
                        context, qz,
                        webpAni1.absolutePath
                    )
                } else {
                    val voiceId =
                        MmkvHelper.getString(content?.voiceId ?: "") ?: ""
                    if (TextUtils.isEmpty(voiceId) || !voiceId.startsWith("http")) {
                        SvgaLoader.load(
                            context, qz,"normalspeaking.svga"
                        )
                    } else {
                        SvgaLoader.load(
                            context, qz,voiceId
                        )
                    }
                }
            }
            if (content?.isMute == true && !(pos == itemCount - 1)) {
                isMute.visibility = View.VISIBLE
            } else {
                isMute.visibility = View.GONE
            }

            identityImg.visibility = View.GONE
            identityImg.setImageDrawable(null)

            // Last position: no label and no placeholder, while zhuChiImage is left visible.
            if (pos == itemCount - 1) {
                maiWei.setTextColor(Color.parseColor("#80ffffff"))
                maiWei.text = ""
                bossImage.visibility = View.GONE
                emptyWheat.visibility = View.GONE
                if (content?.isLock == true) {
                    emptyWheat.setImageResource(R.drawable.ic_suo)
                } else {
                    emptyWheat.setImageResource(R.drawable.ic_zhuchikongwei)
                }
                zhuChiImg.visibility = View.VISIBLE
            } else {
                val sb = "虚位以待"
                if (pos == 1) {
                    maiWei.setTextColor(Color.parseColor("#ffffff"))
                    maiWei.text = sb
                    bossImage.visibility = View.VISIBLE
                    zhuChiImg.visibility = View.GONE
                    Glide.with(context).clear(zhuChiImg)
                    emptyWheat.visibility = View.VISIBLE
                    if (content?.isLock == true) {
                        emptyWheat.setImageResource(R.drawable.ic_suo)
                    } else {
                        emptyWheat.setImageResource(R.drawable.ic_zhuchikongwei)
                    }
                } else {
                    maiWei.setTextColor(Color.parseColor("#ffffff"))
                    maiWei.text = if (pos == 0)  "主持麦位" else sb
                    bossImage.visibility = View.GONE
                    zhuChiImg.visibility = View.GONE
                    Glide.with(context).clear(zhuChiImg)
                    emptyWheat.visibility = View.VISIBLE
                    if (content?.isLock == true) {
                        emptyWheat.setImageResource(R.drawable.ic_suo)
                    } else {
                        emptyWheat.setImageResource(R.drawable.ic_zhuchikongwei)
                    }
                }
            }
        }

        // Listeners capture pos at bind time. A click on topView reports that position to
        // onClickMicItemListener, and a click on either type 1 topic text reports it to
        // subjectTalkViewListener.
        when (holder.itemViewType) {
            1 -> {
                val topView = holder.getView<View>(R.id.topView)
                topView.setOnClickListener {
                    onClickMicItemListener?.onItemClick(this, it, pos)
                }
                val textTip0 = holder.getView<View>(R.id.textTip0)
                textTip0.setOnClickListener {
                    subjectTalkViewListener?.onItemClick(this, it, pos)
                }
                val textTip1 = holder.getView<View>(R.id.textTip1)
                textTip1.setOnClickListener {
                    subjectTalkViewListener?.onItemClick(this, it, pos)
                }
            }

            2 -> {
                holder.getView<View>(R.id.topView).setOnClickListener {
                    onClickMicItemListener?.onItemClick(this, it, pos)
                }
            }

            3 -> {
                holder.getView<View>(R.id.topView).setOnClickListener {
                    onClickMicItemListener?.onItemClick(this, it, pos)
                }
            }
        }

        // Unregister, then register, so the provider sees the current position and uid.
        // onSeatViewAvailableListener is then told the position.
        unregisterSeatForHolder(holder)
        registerSeatForHolder(holder, item)
        onSeatViewAvailableListener?.invoke(pos)

    }
}
