/*
 * Draws the seats of a chat room in a RecyclerView through the BRVAH multi-type adapter, using two
 * layouts (item types 1 and 2) and an async DiffUtil config. A full bind draws each seat as taken
 * or empty based on `content.uid`. A partial bind gets either String payloads, each starting one
 * effect (speaking ripple, gift count pulse, gift image queue, chest queue, order badge, topic),
 * or a Bundle whose keys name the fields to redraw. Two main-looper handlers run per-seat queues:
 * `handler` steps through queued gift images on a fixed delay, and `chestHandler` plays chest
 * animations one after another. Both use the seat position as message `what`, so one seat's
 * messages can be removed alone, and both share per-position state in the sparse arrays below with
 * the Glide callbacks and payload branches.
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
import android.util.Log
import android.util.SparseArray
import android.util.SparseBooleanArray
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.DiffUtil
import androidx.vectordrawable.graphics.drawable.Animatable2Compat
import cn.calravio.chatroom.R
import cn.calravio.chatroom.entity.ChestBean
import cn.calravio.chatroom.entity.MikeMultipleEntity
import cn.calravio.chatroom.interface_.GiftEndListener
import cn.calravio.common.image.ImageLoader
import cn.calravio.common.utils.DimensionUtils
import cn.calravio.common.utils.GlideUtils
import cn.calravio.common.utils.LiveRoomHolder
import cn.calravio.common.utils.MmkvHelper
import cn.calravio.common.utils.SvgaLoader
import cn.calravio.common.view.radius.RadiusImageView
import cn.calravio.common.view.radius.widget.RadiusFrameLayout
import cn.calravio.gift.utils.GiftPlayUilts
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.integration.webp.decoder.WebpDrawable
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.diff.BrvahAsyncDifferConfig
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.opensource.svgaplayer.SVGACallback
import com.opensource.svgaplayer.SVGAImageView
import java.util.ArrayList
import java.util.concurrent.ConcurrentLinkedQueue
import unnamed.setTextToDinABold

/**
 * Seat entities come in as `maiWeiList`, which is handed to the BRVAH base as its data list.
 * Positions act as fixed seat slots: position 8 and the last two positions (counted from
 * getItemCount) get their own drawing, and all per-seat state is keyed by adapter position rather
 * than by user, so moving an entity to another index does not move its queues.
 */
class MikeMultipleItemQuickAdapter2(
    val fragmentActivity: FragmentActivity,
    val maiWeiList: MutableList<MikeMultipleEntity>? = null
) :
    BaseMultiItemQuickAdapter<MikeMultipleEntity, BaseViewHolder>(maiWeiList) {
    /**
     * Tells the async differ when two lists hold the same seat, so that a new list produces change
     * events instead of remove/insert pairs.
     */
    private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<MikeMultipleEntity>() {
        override fun areItemsTheSame(oldItem: MikeMultipleEntity, newItem: MikeMultipleEntity): Boolean {
            // Identity is item type plus seat number. For example, two type-2 entities at mikePos
            // 3 count as the same item even if a different user now sits there. Two entities whose
            // content is null on both sides also match when their types match.
            return oldItem.itemType == newItem.itemType && oldItem.content?.mikePos == newItem.content?.mikePos
        }

        override fun areContentsTheSame(oldItem: MikeMultipleEntity, newItem: MikeMultipleEntity): Boolean {
            // Uses the `==` equality of the content objects. When it returns false for a matched
            // pair, the adapter rebinds that position.
            return oldItem.content == newItem.content
        }
    }
    /**
     * Called when a seat's topView is tapped, with the position that was captured when the holder
     * was last fully bound.
     */
    var onClickMicItemListener: OnItemClickListener? = null
    /**
     * Only type-1 items wire this, from their textTip0 and textTip1 views.
     */
    var subjectTalkViewListener: OnItemClickListener? = null
    var giftEndListener: GiftEndListener? = null
    /**
     * Filled once, from the first full bind of an occupied seat at position 8. Both `runShow` and
     * later full binds at position 8 read it. While it is null, `runShow` has nothing to show or
     * hide.
     */
    private var mGiftTips: ImageView? = null
    /**
     * Written by the KEY_GIFT_BOX_UPDATE payload just before `runShow` is posted; `runShow` reads
     * it 100 ms later.
     */
    private var showTips: Boolean = false
    /**
     * Holds the emote gifs that are currently playing, so `clearGifs` can detach their callbacks.
     */
    internal val giftGifs: MutableList<GifDrawable?> = ArrayList()
    /**
     * True per position while an emote gif from refGiftEmote is playing. When a chest queue
     * finishes, it decides whether giftEmote or giftEmote1 comes back into view.
     */
    internal val giftGifInteracts: SparseBooleanArray = SparseBooleanArray()
    /**
     * True per position while the gift image queue of that seat is stepping. It is set by each
     * non-empty step of `handler` and cleared when the queue drains or the seat is reset. The
     * chest handler and the emote end callback check it before showing giftEmote1.
     */
    internal val giftGifMap: SparseBooleanArray = SparseBooleanArray()
    /**
     * Records the value stored when a gift queue is started at a seat. While it is null, the next
     * refGiftGif payload starts a queue without comparing users.
     */
    private val giftGifUids: SparseArray<String?> = SparseArray<String?>()
    /**
     * True per position from the refChest payload until the chest queue there drains. While it is
     * true, refGiftEmote keeps giftEmote hidden so the chest stays in front.
     */
    internal val giftWebpsMap: SparseBooleanArray = SparseBooleanArray()
    /**
     * Stores toChestUid when a chest chain starts. The Bundle branch compares it with the seat's
     * uid to decide whether the chain belongs to the person still seated.
     */
    private val giftWebpsUids: SparseArray<String?> = SparseArray<String?>()
    /**
     * One chest queue per position. The head entry is the bean being played; it is polled only
     * after its animation ends or its load fails.
     */
    private val giftWebps: SparseArray<ConcurrentLinkedQueue<ChestBean>?> =
        SparseArray<ConcurrentLinkedQueue<ChestBean>?>()
    /**
     * Keeps the running gift count pulses for each position, so a new refLiWuNum can cancel the
     * old pulse before it starts another.
     */
    private val liWuNums: SparseArray<MutableList<Animator>> = SparseArray<MutableList<Animator>>()
    /**
     * Steps gift image queues. See the handler body in `init` for the message layout.
     */
    private var handler: Handler? = null
    /**
     * Plays chest queues. A chain is started by refChest and then continues from Glide and
     * animation callbacks.
     */
    internal var chestHandler: Handler? = null
    /**
     * Applies the latest `showTips` to the tips view. Before posting, callers remove any pending
     * copy, so only the most recent request runs.
     */
    private val runShow = Runnable {
        mGiftTips?.visibility = if (showTips) View.VISIBLE else View.GONE
    }

    init {
        // 逐个播放麦位上排队的礼物动图
        handler =
            object : Handler(Looper.getMainLooper()) {
                // Each message moves one seat's gift image queue forward by one entry and then
                // posts itself again after `delay`, until the queue is empty.
                override fun handleMessage(msg: Message) {
                    super.handleMessage(msg)
                    // `what` is the seat position. Messages for positions outside 0..8 are
                    // ignored.
                    if (msg.what < 0 || msg.what >= 9) {
                        return
                    }
                    // `obj` must be the array built by refGiftGif: [queue, giftEmote1, giftEmote,
                    // holder, delay in ms]. A message with a null `obj` throws at `!!`.
                    val cLq = (msg.obj as Array<Any?>?)!![0] as ConcurrentLinkedQueue<*>
                    val giftEmote1 = (msg.obj as Array<Any?>?)!![1] as ImageView
                    val giftEmote = (msg.obj as Array<Any?>?)!![2] as ImageView
                    // This delay is the time each queued image stays on screen before the next
                    // poll. It comes from item.duration in seconds, or is 30000 ms when the
                    // duration is null.
                    val delay = (msg.obj as Array<Any?>?)!![4] as Long
                    if (!cLq.isEmpty()) {
                        // giftEmote1 shows only while giftEmote (the interactive emote) is hidden,
                        // so the two emote views never overlap.
                        if (giftEmote.getVisibility() != View.VISIBLE) {
                            giftEmote1.setVisibility(View.VISIBLE)
                        } else {
                            giftEmote1.setVisibility(View.GONE)
                        }
                        // Marks the queue as running before the poll, so other code sees this seat
                        // as busy for the whole time the image is displayed.
                        giftGifMap.put(msg.what, true)
                        // Each entry is consumed. Its `toString()` is the value handed to the
                        // image loader, so a queue of three entries with a 5 s delay shows three
                        // images over about 15 s.
                        val drawable = cLq.poll()
                        if (drawable != null) {
                            GlideUtils.loadDrawable(context, drawable.toString(), giftEmote1)
                        }
                        // Posts the same `obj` again, so the queue, views and delay carry over to
                        // the next step. The chain ends only through the empty branch below or
                        // through removeMessages for this seat.
                        val i = handler?.obtainMessage()
                        if (i != null) {
                            i.what = msg.what
                            i.obj = msg.obj
                            this.sendMessageDelayed(i, delay)
                        }
                    } else {
                        // The queue has drained. Clearing the recorded uid lets the next
                        // refGiftGif start a fresh queue without comparing users.
                        giftGifMap.put(msg.what, false)
                        giftGifUids.put(msg.what, null)
                        giftEmote1.setImageBitmap(null)
                        giftEmote1.setVisibility(View.GONE)
                    }
                }
            }
        // 播放麦位上排队的宝箱动画
        chestHandler =
            object : Handler(Looper.getMainLooper()) {
                // Each message shows the chest animation at the head of this seat's queue in
                // `giftWebps`. `obj` is the seat's view holder. Unlike the gift handler, this one
                // is posted again only when a chest animation ends or fails to load.
                override fun handleMessage(msg: Message) {
                    super.handleMessage(msg)
                    if (msg.what < 0 || msg.what >= 9) {
                        return
                    }
                    val what = msg.what
                    // `obj` is the view holder that was current when refChest ran. All three views
                    // are looked up from it each time.
                    val helper = msg.obj as BaseViewHolder
                    val giftChest = helper.getView<ImageView>(R.id.giftChest)
                    val giftEmote = helper.getView<ImageView>(R.id.giftEmote)
                    val giftEmote1 = helper.getView<ImageView>(R.id.giftEmote1)
                    // A null queue means refChest never ran here, or the empty-seat Bundle branch
                    // reset this position.
                    val cLq = giftWebps.get(msg.what)
                    if (cLq != null) {
                        if (!cLq.isEmpty()) {
                            // `peek` leaves the bean in the queue while it plays. It is removed
                            // once its animation ends or its load fails, and the next message
                            // then plays the following bean.
                            val bean = cLq.peek()
                            // The chest takes the slot while it plays, and both emote views are
                            // hidden. The branches below decide which emote view returns once the
                            // queue is empty.
                            if (giftChest.getVisibility() != View.VISIBLE) {
                                giftChest.setVisibility(View.VISIBLE)
                            }
                            giftEmote.setVisibility(View.GONE)
                            giftEmote1.setVisibility(View.GONE)

                            // When the context is not a live FragmentActivity, this message loads
                            // nothing and leaves the bean at the head of the queue.
                            val activity = context as? FragmentActivity ?: return
                            if (activity.isFinishing || activity.isDestroyed) return

                            // Glide loads the bean's animation URL into giftChest. A null bean or
                            // URL goes to Glide as the model.
                            Glide.with(giftChest).load(bean?.mikeAnimationUrl).listener(
                                object : RequestListener<Drawable> {
                                    override fun onLoadFailed(
                                        e: GlideException?,
                                        model: Any?,
                                        target: Target<Drawable>,
                                        isFirstResource: Boolean
                                    ): Boolean {
                                        // The failed bean is dropped so it cannot block the chain.
                                        cLq.poll()
                                        // When nothing is left, the chest is hidden and an emote
                                        // view is restored. An interactive emote that is still
                                        // playing (giftGifInteracts) takes precedence over a
                                        // running gift queue (giftGifMap).
                                        if (cLq.isEmpty()) {
                                            giftWebpsMap.put(what, false)
                                            giftChest.setVisibility(View.GONE)
                                            giftChest.setImageDrawable(null)
                                            if (giftGifInteracts.get(what)) {
                                                if (giftEmote.getVisibility() != View.VISIBLE) {
                                                    giftEmote.setVisibility(View.VISIBLE)
                                                }
                                                giftEmote1.setVisibility(View.GONE)
                                            } else if (giftGifMap.get(what)) {
                                                if (giftEmote1.getVisibility() != View.VISIBLE) {
                                                    giftEmote1.setVisibility(View.VISIBLE)
                                                }
                                            }
                                        }
                                        // With beans remaining, the next one plays at once;
                                        // nothing waits on the failed load.
                                        if (!cLq.isEmpty()) {
                                            chestHandler?.sendMessage(Message.obtain(chestHandler, what, helper))
                                        }
                                        // Returning false lets Glide pass the failure on to its
                                        // target as usual.
                                        return false
                                    }

                                    override fun onResourceReady(
                                        resource: Drawable,
                                        model: Any,
                                        target: Target<Drawable>,
                                        dataSource: DataSource,
                                        isFirstResource: Boolean
                                    ): Boolean {
                                        // The playing bean is still at the head, so the queue can
                                        // only be empty here if it was cleared in the meantime, as
                                        // the empty-seat Bundle branch does with `clear()`.
                                        if (cLq.isEmpty()) {
                                            giftWebpsMap.put(what, false)
                                            giftChest.setVisibility(View.GONE)
                                            giftChest.setImageDrawable(null)
                                            if (giftGifInteracts.get(what)) {
                                                if (giftEmote.getVisibility() != View.VISIBLE) {
                                                    giftEmote.setVisibility(View.VISIBLE)
                                                }
                                                giftEmote1.setVisibility(View.GONE)
                                            } else if (giftGifMap.get(what)) {
                                                if (giftEmote1.getVisibility() != View.VISIBLE) {
                                                    giftEmote1.setVisibility(View.VISIBLE)
                                                }
                                            }
                                        }
                                        // Forcing a single loop makes the animation reach its end,
                                        // which is what moves the queue forward.
                                        if (resource is GifDrawable) {
                                            resource.setLoopCount(1)
                                        }
                                        if (resource is WebpDrawable) {
                                            resource.loopCount = 1
                                        }
                                        // For animated drawables, the queue moves forward only
                                        // when the animation ends, so each chest plays in full
                                        // before the next starts.
                                        if (resource is Animatable2Compat) {
                                            resource.registerAnimationCallback(object :
                                                Animatable2Compat.AnimationCallback() {
                                                override fun onAnimationEnd(drawable: Drawable?) {
                                                    // The callback is removed first, so it acts only
                                                    // once per load.
                                                    resource.unregisterAnimationCallback(this)
                                                    cLq.poll()
                                                    // The bean that just ended is polled, and the next
                                                    // message either plays the new head or goes to the
                                                    // empty branch and cleans up.
                                                    chestHandler?.sendMessage(Message.obtain(chestHandler, what, helper))
                                                }
                                            })
                                        } else {
                                            // A still image has no end to wait for.
                                            cLq.poll()
                                            chestHandler?.sendMessage(Message.obtain(chestHandler, what, helper))
                                        }
                                        return false
                                    }
                                }).into(giftChest)
                        } else {
                            // This is the normal end of a chain. The chest is cleared and marked
                            // idle, and an emote view comes back under the same priority as in the
                            // load callbacks.
                            giftWebpsMap.put(msg.what, false)
                            giftChest.setVisibility(View.GONE)
                            giftChest.setImageDrawable(null)
                            if (giftGifInteracts.get(msg.what)) {
                                if (giftEmote.getVisibility() != View.VISIBLE) {
                                    giftEmote.setVisibility(View.VISIBLE)
                                }
                                giftEmote1.setVisibility(View.GONE)
                            } else if (giftGifMap.get(msg.what)) {
                                if (giftEmote1.getVisibility() != View.VISIBLE) {
                                    giftEmote1.setVisibility(View.VISIBLE)
                                }
                            }
                        }
                    } else {
                        // With no queue, only the chest view is cleared; the emote views are left
                        // untouched.
                        giftWebpsMap.put(msg.what, false)
                        giftChest.setVisibility(View.GONE)
                        giftChest.setImageDrawable(null)
                    }
                }
            }

        giftGifMap.clear()
        // The async differ with DIFF_CALLBACK applies new seat lists, so the payload-free full
        // bind runs only for seats it finds changed.
        setDiffConfig(BrvahAsyncDifferConfig.Builder<MikeMultipleEntity>(DIFF_CALLBACK).build())

        // Item type 1 and item type 2 each map to their own layout. Type 1 has the topic views
        // that refSubject and the click wiring use.
        addItemType(1, R.layout.module_chartroom_item_topmaiwei2)
        addItemType(2, R.layout.module_chatroom_item_othermaiwei2)
    }

    /**
     * Chooses the bundled ripple asset used when a seat has no custom voice effect. For example,
     * position 7 gets normalspeaking.svga and position 3 gets order_normalspeaking.svga.
     */
    private fun getSpeakSvga(pos: Int): String {
        return if (pos >= 6) "normalspeaking.svga" else "order_normalspeaking.svga"
    }

    /**
     * Detaches every callback from the gifs being tracked, so no end callback runs for them
     * afterwards. The list itself is left as it is, because entries leave it only through their
     * own end callback.
     */
    fun clearGifs() {
        for (drawable in giftGifs) {
            drawable?.clearAnimationCallbacks()
        }
    }

    /**
     * Drops all pending steps of both queues at once. The queues stop where they are, and the
     * flags, uids and queued entries stay as they were.
     */
    fun clearInteractiveGifts() {
        handler?.removeCallbacksAndMessages(null)
        chestHandler?.removeCallbacksAndMessages(null)
    }

    /**
     * Partial-update entry point. With no payloads it falls back to the full bind. Otherwise each
     * payload is handled in order: a String starts one effect, and a Bundle redraws the fields
     * named by its keys.
     */
    public override fun convert(
        holder: BaseViewHolder,
        item: MikeMultipleEntity,
        payloads: List<Any>
    ) {
        super.convert(holder, item, payloads)
        // The layout position keys all per-seat maps and handler messages in this method. The full
        // bind uses adapterPosition instead.
        val position = holder.layoutPosition

        if (payloads.isEmpty()) {
            convert(holder, item)
        } else {
            for (o in payloads) {
                if (o is String) {
                    when (o) {
                        "refSpeaker" -> {
                            when (holder.itemViewType) {
                                1 -> {
                                    // For type-1 seats, the item's isSpeaker flag is true from the
                                    // start of the ripple until its single loop finishes.
                                    val rippleFill = holder.getView<SVGAImageView>(R.id.ripple_fill)
                                    rippleFill.visibility = View.VISIBLE
                                    rippleFill.loops = 1
                                    // The callback is replaced on each payload, so only the latest
                                    // one runs when the ripple finishes.
                                    rippleFill.callback = object : SVGACallback {
                                        override fun onFinished() {
                                            rippleFill.visibility = View.INVISIBLE
                                            item.content?.isSpeaker = false
                                        }

                                        override fun onPause() {}

                                        override fun onRepeat() {}

                                        override fun onStep(frame: Int, percentage: Double) {}
                                    }
                                    // A ripple that is already playing is not restarted, so
                                    // repeated speaking payloads during one ripple do not stack.
                                    if (!rippleFill.isAnimating) {
                                        item.content?.isSpeaker = true
                                        rippleFill.startAnimation()
                                    }
                                }

                                // Type-2 seats play the same one-loop ripple but leave isSpeaker
                                // untouched.
                                2 -> {
                                    val rippleFill = holder.getView<SVGAImageView>(R.id.ripple_fill)
                                    rippleFill.loops = 1
                                    rippleFill.visibility = View.VISIBLE
                                    rippleFill.callback = object : SVGACallback {
                                        override fun onFinished() {
                                            rippleFill.visibility = View.INVISIBLE
                                        }

                                        override fun onPause() {}

                                        override fun onRepeat() {}

                                        override fun onStep(frame: Int, percentage: Double) {}
                                    }
                                    if (!rippleFill.isAnimating) {
                                        rippleFill.startAnimation()
                                    }
                                }
                            }
                        }

                        "KEY_GIFT_BOX_UPDATE" -> {
                            // Only position 8 has the gift box. Step 3 selects icon_gift_box2 and
                            // shows the tips view; every other step selects icon_gift_box and
                            // hides it.
                            if (position == 8) {
                                val content = item.content
                                val zhuChiImage = holder.getView<ImageView>(R.id.zhuChiImage)

                                if (content?.step == 3) {
                                    showTips = true
                                    // The tips visibility changes 100 ms later through runShow.
                                    // Any earlier pending copy is removed first, so quick updates
                                    // settle on the last step.
                                    zhuChiImage.removeCallbacks(runShow)
                                    zhuChiImage.postDelayed(runShow, 100)
                                    zhuChiImage.setImageResource(R.mipmap.icon_gift_box2)
                                } else {
                                    showTips = false
                                    zhuChiImage.removeCallbacks(runShow)
                                    zhuChiImage.postDelayed(runShow, 100)
                                    zhuChiImage.setImageResource(R.mipmap.icon_gift_box)
                                }
                            }
                        }

                        "KEY_ORDER_NUM" -> {
                            val content = item.content
                            val tvMicOrderNum = holder.getView<TextView>(R.id.tvMicOrderNum)
                            // Order badge rule, shared with the Bundle branches and the full bind:
                            // a null or empty value hides it; "选择" at step 4 hides it; "选择"
                            // otherwise shows it on shape_mic_order_num2; any other text shows it
                            // on shape_mic_order_num.
                            if (!content?.orderNums.isNullOrEmpty()) {
                                if (content?.step == 4 && content?.orderNums == "选择") {
                                    tvMicOrderNum.visibility = View.GONE
                                } else {
                                    if (content?.orderNums == "选择") {
                                        tvMicOrderNum.visibility = View.VISIBLE
                                        tvMicOrderNum.text = content?.orderNums
                                        tvMicOrderNum.setBackgroundResource(R.drawable.shape_mic_order_num2)
                                    } else {
                                        tvMicOrderNum.text = content?.orderNums
                                        tvMicOrderNum.visibility = View.VISIBLE
                                        tvMicOrderNum.setBackgroundResource(R.drawable.shape_mic_order_num)
                                    }
                                }
                            } else {
                                tvMicOrderNum.visibility = View.GONE
                            }
                        }

                        "refGiftEmote" -> {
                            val giftEmote = holder.getView<ImageView>(R.id.giftEmote)
                            // While a chest plays at this seat, the emote loads hidden and the
                            // chest handler shows it when the chest queue ends.
                            if (giftWebpsMap.get(position) == true) {
                                giftEmote.visibility = View.GONE
                            } else {
                                giftEmote.visibility = View.VISIBLE
                            }
                            // Starting an interactive emote hides the gift queue view. The queue
                            // itself keeps stepping, and the emote's end callback shows the view
                            // again.
                            val giftEmote1 = holder.getView<ImageView>(R.id.giftEmote1)
                            giftEmote1.visibility = View.GONE
                            val content = item.content
                            // The emote URL is loaded as a gif. A failed load returns false and
                            // leaves the flags unchanged.
                            GlideUtils.loadGifDrawable(
                                context,
                                content?.emoteUrl,
                                giftEmote,
                                object : RequestListener<GifDrawable> {
                                    override fun onLoadFailed(
                                        e: GlideException?,
                                        model: Any?,
                                        target: Target<GifDrawable>,
                                        isFirstResource: Boolean
                                    ): Boolean {
                                        return false
                                    }

                                    override fun onResourceReady(
                                        resource: GifDrawable,
                                        model: Any,
                                        target: Target<GifDrawable>,
                                        dataSource: DataSource,
                                        isFirstResource: Boolean
                                    ): Boolean {
                                        // Each loaded gif is kept in `giftGifs` until it ends, so
                                        // that `clearGifs` can detach its callbacks. With a loop
                                        // count of 1, the end callback fires once.
                                        giftGifs.add(resource)
                                        // The flag is keyed by the position at the time of the
                                        // payload. The chest handler reads it to give giftEmote
                                        // priority.
                                        giftGifInteracts.put(position, true)
                                        resource.setLoopCount(1)
                                        resource.registerAnimationCallback(object :
                                            Animatable2Compat.AnimationCallback() {
                                            override fun onAnimationEnd(drawable: Drawable?) {
                                                // When the single loop ends, the emote clears its
                                                // own flag and hides itself. If the gift queue at
                                                // this seat is still running, giftEmote1 comes back.
                                                giftGifInteracts.put(position, false)
                                                giftGifs.remove(resource)
                                                giftEmote.visibility = View.GONE
                                                if (giftGifMap.get(position)) {
                                                    giftEmote1.visibility = View.VISIBLE
                                                }
                                            }
                                        })
                                        return false
                                    }
                                })
                        }

                        "refLiWuNum" -> {
                            // Animators are tracked per position, so a second pulse cancels the
                            // first instead of playing on top of it.
                            var repeatAni = liWuNums.get(position)
                            if (repeatAni == null) {
                                repeatAni = ArrayList<Animator>()
                                liWuNums.put(position, repeatAni)
                            } else {
                                // Only running animators need pause and cancel. The list is then
                                // emptied either way.
                                for (ani in repeatAni) {
                                    if (ani != null) {
                                        if (ani.isRunning) {
                                            ani.pause()
                                            ani.cancel()
                                        }
                                    }
                                }
                                repeatAni.clear()
                            }
                            val liWuNum = holder.getView<TextView>(R.id.liWuNum)
                            val liWuNum1 = holder.getView<TextView>(R.id.liWuNum1)
                            // liWuNum1 is given the current text of liWuNum. Only liWuNum is
                            // animated.
                            liWuNum1.text = liWuNum.text
                            if (liWuNum.visibility == View.VISIBLE) {
                                val scaleXani = ObjectAnimator.ofFloat(liWuNum, "scaleX", 1f, 1.5f)
                                val scaleYani = ObjectAnimator.ofFloat(liWuNum, "scaleY", 1f, 1.5f)

                                val scaleXani1 = ObjectAnimator.ofFloat(liWuNum, "scaleX", 1.5f, 1f)
                                val scaleYani1 = ObjectAnimator.ofFloat(liWuNum, "scaleY", 1.5f, 1f)

                                // The pulse scales liWuNum from 1 to 1.5 on both axes and then
                                // back to 1. The 280 ms duration set on the outer set applies to
                                // each phase, so one pulse takes about 560 ms.
                                val animatorSet = AnimatorSet()
                                val init = AnimatorSet()
                                init.playTogether(scaleXani1, scaleYani1)
                                animatorSet.duration = 280
                                animatorSet.play(scaleXani).with(scaleYani).before(init)

                                // The scale is reset before starting, so a pulse cancelled halfway
                                // does not leave the text enlarged.
                                liWuNum.scaleX = 1f
                                liWuNum.scaleY = 1f

                                repeatAni.add(animatorSet)
                                animatorSet.start()
                            }
                        }

                        "refGiftGif" -> {
                            val giftEmote = holder.getView<ImageView>(R.id.giftEmote)
                            val giftEmote1 = holder.getView<ImageView>(R.id.giftEmote1)
                            // The queue view is shown at once, before the first step loads an
                            // image into it.
                            if (giftEmote1.visibility != View.VISIBLE) {
                                giftEmote1.visibility = View.VISIBLE
                            }
                            var handlerValue: Long = 0
                            val donwloading = giftGifMap.get(position)
                            // If a queue is already stepping here, its pending step is removed, so
                            // the message below restarts the cycle immediately instead of running
                            // two chains.
                            if (donwloading) {
                                handler?.removeMessages(position)
                            }
                            val content = item.content
                            // A seat without a uid never starts a gift queue.
                            if (!content?.uid.isNullOrEmpty()) {
                                val uid = giftGifUids.get(position)
                                // With no recorded owner, the queue starts right away. Otherwise
                                // it starts only when the seat's uid equals the recorded value
                                // (the branch below).
                                if (uid.isNullOrEmpty()) {
                                    if (item.cLq != null) {
                                        val i = handler?.obtainMessage()
                                        if (i != null) {
                                            i.what = position
                                            // Delay per entry in ms. For example, a duration of 4
                                            // gives 4000 ms, and a null duration gives 30000 ms.
                                            // The `as Long` cast expects the duration to be a
                                            // Long.
                                            if (item.duration == null) {
                                                handlerValue =
                                                    (30 * 1000).toLong()
                                            } else {
                                                handlerValue = (item.duration as Long) * 1000
                                            }
                                            i.obj = arrayOf<Any?>(item.cLq, giftEmote1, giftEmote, holder, handlerValue)
                                            handler?.sendMessage(i)
                                            // The value recorded here is the item's toUid. Later
                                            // refGiftGif payloads and the Bundle branch compare it
                                            // with content.uid.
                                            giftGifUids.put(position, item.toUid)
                                        }
                                    }
                                } else {
                                    val toUid = content?.uid
                                    val giftGifUid = giftGifUids.get(position)
                                    // A recorded owner that differs from the seat's uid stops this
                                    // payload from doing anything more, though any pending step
                                    // removed above stays removed.
                                    if (toUid == giftGifUid) {
                                        if (item.cLq != null) {
                                            val i = handler?.obtainMessage()
                                            if (i != null) {
                                                i.what = position
                                                if (item.duration == null) {
                                                    handlerValue =
                                                        (30 * 1000).toLong()
                                                } else {
                                                    handlerValue = (item.duration as Long) * 1000
                                                }
                                                i.obj =
                                                    arrayOf<Any?>(item.cLq, giftEmote1, giftEmote, holder, handlerValue)
                                                handler?.sendMessage(i)
                                                giftGifUids.put(position, item.toUid)
                                            }
                                        }
                                    }
                                }
                            }
                        }

                        "refSubject" -> {
                            // The topic is read from the data list at this position, not from the
                            // payload item, and only type-1 layouts show it in textTip0.
                            val `val` = data[position].roomInfo?.topicTitle
                            val itemViewType = holder.itemViewType
                            if (itemViewType == 1) {
                                holder.getView<TextView>(R.id.textTip0).text = `val`
                            }
                        }

                        "refChest" -> {
                            // The chest queue is created lazily on the first refChest at a
                            // position, and again after the empty-seat reset sets it to null.
                            var cLq = giftWebps.get(position)
                            if (cLq == null) {
                                cLq = ConcurrentLinkedQueue<ChestBean>()
                                giftWebps.put(position, cLq)
                            }
                            // An empty queue means no chain is running, so this payload starts
                            // one. For example, three refChest payloads in a row start the chain
                            // once and queue the other two beans behind the first.
                            if (cLq.isEmpty()) {
                                if (item.chestBean != null) {
                                    cLq.add(item.chestBean)
                                }
                                // The chain starts even when chestBean is null; the handler then
                                // finds the queue empty and clears the chest view.
                                val i = chestHandler?.obtainMessage()
                                if (i != null) {
                                    i.what = position
                                    i.obj = holder
                                    giftWebpsUids.put(position, item.toChestUid)
                                    giftWebpsMap.put(position, true)
                                    chestHandler?.sendMessage(i)
                                }
                            } else if (item.chestBean != null) {
                                cLq.add(item.chestBean)
                            }
                        }
                    }
                } else if (o is Bundle) {
                    val bundle = o
                    val content = item.content
                    val maiWei = holder.getView<TextView>(R.id.maiWei)
                    val zhuChiImage = holder.getView<RadiusImageView>(R.id.zhuChiImage)
                    val maiweiImageLayout = holder.getView<RadiusFrameLayout>(R.id.maiweiImageLayout)
                    val emptyWheatImage = holder.getView<ImageView>(R.id.emptyWheatImage)
                    val zhuChiName = holder.getView<TextView>(R.id.zhuChiName)
                    val liWuNum = holder.getView<TextView>(R.id.liWuNum)
                    val liWuNum1 = holder.getView<TextView>(R.id.liWuNum1)
                    val identityImg = holder.getView<ImageView>(R.id.identityImg) //身份标识
                    val ivGuizu = holder.getView<ImageView>(R.id.ivGuizu) //贵族标识
                    val roomVIPCardLabel = holder.getView<ImageView>(R.id.roomVIPCardLabel) // 贵族vip
                    val avatarIdImg = holder.getView<ImageView>(R.id.avatarIdImg)
                    val giftEmote = holder.getView<ImageView>(R.id.giftEmote)
                    val giftEmote1 = holder.getView<ImageView>(R.id.giftEmote1)
                    val giftChest = holder.getView<ImageView>(R.id.giftChest)
                    val micCloseImg = holder.getView<ImageView>(R.id.micCloseImg)
                    val zhuChiGroup = holder.getView<Group>(R.id.zhuChiGroup)

                    zhuChiGroup.visibility = View.INVISIBLE
                    val bossImage = holder.getView<ImageView>(R.id.bossImage)
                    val tvMicOrderNum = holder.getView<TextView>(R.id.tvMicOrderNum)
                    val imgGiftTab = holder.getView<ImageView>(R.id.imgGiftTab)
                    // Taken or empty is decided by the Bundle's KEY_UID, not by content.uid,
                    // although the gift and chest checks below compare content.uid.
                    val isHasUid = !TextUtils.isEmpty(bundle.getString("KEY_UID"))
                    val giftUid = giftGifUids.get(position)
                    // If the seat's user is not the one who started a running gift queue, the
                    // queue is stopped and its view cleared. Either way the recorded uid is
                    // dropped, so the next refGiftGif starts without comparing users.
                    if (giftGifMap.get(position) == true) {
                        if (content?.uid != giftUid) {
                            handler?.removeMessages(position)
                            giftGifMap.put(position, false)
                            giftEmote1.setImageDrawable(null)
                            giftEmote1.setImageBitmap(null)
                            giftEmote1.setVisibility(View.GONE)
                            giftGifUids.put(position, null)
                        } else {
                            giftGifUids.put(position, null)
                        }
                    }

                    val chestUid = giftWebpsUids.get(position)
                    // Same rule for the chest chain: a different user stops it and clears the
                    // chest; otherwise only the recorded uid is dropped, and the chain keeps
                    // playing.
                    if (giftWebpsMap.get(position) == true) {
                        if (content?.uid != chestUid) {
                            chestHandler?.removeMessages(position)
                            giftWebpsMap.put(position, false)
                            giftChest.setImageDrawable(null)
                            giftChest.setImageBitmap(null)
                            giftChest.visibility = View.GONE
                            giftWebpsUids.put(position, null)
                        } else {
                            giftWebpsUids.put(position, null)
                        }
                    }

                    // Seats for which LiveRoomHolder.isV2BossMic returns true get a 1.5 dp avatar
                    // border and a solid color of #FFDF8A; all other seats get #1AFFFFFF and no
                    // border.
                    if (LiveRoomHolder.isV2BossMic(content?.mikePos)) {
                        zhuChiImage.setBorderWidth(DimensionUtils.dp2px(1.5f))
                        zhuChiImage.setBorderColor(Color.parseColor("#FFDF8A"))
                        maiweiImageLayout.setSolidColor(Color.parseColor("#FFDF8A"))
                    } else {
                        maiweiImageLayout.setSolidColor(Color.parseColor("#1AFFFFFF"))
                        zhuChiImage.setBorderWidth(0f)
                    }

                    if (isHasUid) {
                        Log.i("micAdapter2_", content.toString())

                        if (!content?.orderNums.isNullOrEmpty()) {
                            if (content?.step == 4 && content?.orderNums == "选择") {
                                tvMicOrderNum.visibility = View.GONE
                            } else {
                                if (content?.orderNums == "选择") {
                                    tvMicOrderNum.visibility = View.VISIBLE
                                    tvMicOrderNum.text = content?.orderNums
                                    tvMicOrderNum.setBackgroundResource(R.drawable.shape_mic_order_num2)
                                } else {
                                    tvMicOrderNum.text = content?.orderNums
                                    tvMicOrderNum.visibility = View.VISIBLE
                                    tvMicOrderNum.setBackgroundResource(R.drawable.shape_mic_order_num)
                                }
                            }
                        } else {
                            tvMicOrderNum.visibility = View.GONE
                        }


                        // The second-to-last position shows bossImage when it is taken. For
                        // example, with 10 items that is position 8.
                        if (position == getItemCount() - 2) {
                            bossImage.visibility = View.VISIBLE
                        } else {
                            bossImage.visibility = View.GONE
                        }
                        maiWei.visibility = View.GONE

                        // The last position shows no name group, gift tab or mute icon; every
                        // other position shows the group with its income text.
                        if (position != getItemCount() - 1) {
                            zhuChiGroup.visibility = View.VISIBLE
                            var incomeStr = content?.incomeStr ?: ""
                            liWuNum.setTextToDinABold(incomeStr)
                            incomeStr = content?.incomeStr ?: ""
                            liWuNum1.setTextToDinABold(incomeStr)
                            imgGiftTab.visibility = View.VISIBLE
                            zhuChiName.text = content?.name
                            //设置昵称颜色
                            setMikNameTextColor(content?.reName, zhuChiName)
                        } else {
                            imgGiftTab.visibility = View.GONE
                            micCloseImg.visibility = View.GONE
                        }
                        zhuChiName.text = content?.name
                        setMikNameTextColor(content?.reName, zhuChiName)
                        // After the base fields are drawn, each key in the Bundle redraws one
                        // field. Keys that are not listed are ignored, and KEY_ISLOCK and
                        // KEY_ROOMGIVE do nothing for a taken seat.
                        val list: MutableSet<String?> = bundle.keySet()
                        for (s in list) {
                            when (s) {
                                "KEY_NAME" -> {
                                    zhuChiName.text = content?.name
                                    setMikNameTextColor(content?.reName, zhuChiName)
                                }

                                "KEY_INCOMESTR" -> {
                                    var incomeStr1 = content?.incomeStr ?: ""
                                    liWuNum.setTextToDinABold(incomeStr1)
                                    incomeStr1 = content?.incomeStr ?: ""
                                    liWuNum1.setTextToDinABold(incomeStr1)
                                }

                                "KEY_AVA" -> {
                                    zhuChiImage.visibility = View.VISIBLE
                                    emptyWheatImage.visibility = View.GONE
                                    GlideUtils.loadCircleImage96x96(
                                        context, content?.avatar,
                                        zhuChiImage
                                    )
                                }

                                "KEY_ISMUTE" -> {
                                    if (content?.isMute == true && position != getItemCount() - 1) {
                                        micCloseImg.visibility = View.VISIBLE
                                    } else {
                                        micCloseImg.visibility = View.GONE
                                    }
                                }

                                "KEY_IDENTITY" -> {
                                    setUserIdentity(content?.identity, identityImg)
                                }

                                "KEY_ISLOCK" -> {}
                                "KEY_ROOMGIVE" -> {}
                                "KEY_GUIZULOGO1" -> loadGuizuLogo(ivGuizu, content?.guiZuLogo1)
                                "KEY_AVATARID" -> {
                                    // The view's tag holds the avatarId last drawn, so the same id
                                    // is not played twice. A result from playWebpAni is used
                                    // first; otherwise the value stored in MmkvHelper under the id
                                    // is passed.
                                    if (avatarIdImg.visibility == View.INVISIBLE) {
                                        avatarIdImg.visibility = View.VISIBLE
                                    }
                                    if (avatarIdImg.tag != content?.avatarId) {
                                        val cache = GiftPlayUilts.playWebpAni(content?.avatarId, ".webp")
                                        if (cache != null) {
                                            GiftPlayUilts.playAvatar(context, cache, avatarIdImg)
                                        } else {
                                            GiftPlayUilts.playAvatar(
                                                context,
                                                MmkvHelper.getString(content?.avatarId ?: ""),
                                                avatarIdImg
                                            )
                                        }
                                        avatarIdImg.tag = content?.avatarId
                                    }
                                }

                                "KEY_ORDER_NUM" -> {
                                    if (!content?.orderNums.isNullOrEmpty()) {
                                        if (content?.step == 4 && content?.orderNums == "选择") {
                                            tvMicOrderNum.visibility = View.GONE
                                        } else {
                                            if (content?.orderNums == "选择") {
                                                tvMicOrderNum.visibility = View.VISIBLE
                                                tvMicOrderNum.text = content?.orderNums.toString()
                                                tvMicOrderNum.setBackgroundResource(R.drawable.shape_mic_order_num2)
                                            } else {
                                                tvMicOrderNum.text = content?.orderNums.toString()
                                                tvMicOrderNum.visibility = View.VISIBLE
                                                tvMicOrderNum.setBackgroundResource(R.drawable.shape_mic_order_num)
                                            }
                                        }
                                    } else {
                                        tvMicOrderNum.visibility = View.GONE
                                    }
                                }

                                "KEY_VOICEID" -> {
                                    // The ripple is stopped, cleared and left invisible while a
                                    // new asset is loaded; refSpeaker makes it visible and starts
                                    // it later.
                                    val rippleFill = holder.getView<SVGAImageView>(R.id.ripple_fill)
                                    if (rippleFill.isAnimating) {
                                        rippleFill.stopAnimation()
                                    }
                                    rippleFill.visibility = View.INVISIBLE
                                    rippleFill.loops = 1
                                    rippleFill.setVideoItem(null)
                                    rippleFill.setImageDrawable(null)
                                    // Asset choice: the per-position default when voiceId is
                                    // empty, otherwise the path from playWebpAni, otherwise the
                                    // stored value if it starts with "http", otherwise the default
                                    // again.
                                    if (TextUtils.isEmpty(content?.voiceId)) {
                                        SvgaLoader.load(context, rippleFill, getSpeakSvga(position))
                                    } else {
                                        val cache =
                                            GiftPlayUilts.playWebpAni(content?.voiceId, ".svga")
                                        if (cache != null) {
                                            SvgaLoader.load(context, rippleFill, cache.absolutePath)
                                        } else {
                                            val file = MmkvHelper.getString(content?.voiceId ?: "") ?: ""
                                            if (!TextUtils.isEmpty(file) && file.startsWith("http")) {
                                                SvgaLoader.load(context, rippleFill, file)
                                            } else {
                                                SvgaLoader.load(context, rippleFill, getSpeakSvga(position))
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        // An empty seat is fully reset. Its name and badges are cleared, its gift
                        // queue is stopped and marked idle, and giftEmote1 is emptied.
                        tvMicOrderNum.visibility = View.GONE
                        roomVIPCardLabel.visibility = View.GONE
                        zhuChiName.text = ""
                        setMikNameTextColor("#ffffffff", zhuChiName)
                        maiWei.visibility = View.VISIBLE
                        zhuChiGroup.visibility = View.INVISIBLE
                        giftEmote.visibility = View.GONE
                        handler?.removeMessages(position)
                        giftGifMap.put(position, false)
                        giftEmote1.setImageDrawable(null)
                        giftEmote1.setImageBitmap(null)
                        giftEmote1.setVisibility(View.GONE)
                        handler?.removeMessages(position)
                        giftGifMap.put(position, false)

                        // The chest queue is emptied and set to null, so a chest animation still
                        // playing finds an empty queue when it ends, and the next refChest builds
                        // a fresh queue.
                        val cLq = giftWebps.get(position)
                        if (cLq != null) {
                            cLq.clear()
                            giftWebps.put(position, null)
                        }
                        chestHandler?.removeMessages(position)
                        giftWebpsMap.put(position, false)
                        giftChest.setImageDrawable(null)
                        giftChest.setImageBitmap(null)
                        giftChest.visibility = View.GONE
                        // Glide requests on the avatar views are cleared, so a late load cannot
                        // fill an empty seat.
                        avatarIdImg.visibility = View.INVISIBLE
                        Glide.with(context).clear(avatarIdImg)
                        avatarIdImg.setImageDrawable(null)
                        Glide.with(context).clear(zhuChiImage)
                        zhuChiImage.setImageDrawable(null)
                        zhuChiImage.setImageBitmap(null)

                        // An empty seat still loads its ripple asset, using the same choice rule
                        // as KEY_VOICEID.
                        val rippleFill = holder.getView<SVGAImageView>(R.id.ripple_fill)
                        if (rippleFill.isAnimating) {
                            rippleFill.stopAnimation()
                        }
                        rippleFill.visibility = View.INVISIBLE
                        rippleFill.loops = 1
                        rippleFill.setVideoItem(null)
                        rippleFill.setImageDrawable(null)
                        if (TextUtils.isEmpty(content?.voiceId)) {
                            SvgaLoader.load(context, rippleFill, getSpeakSvga(position))
                        } else {
                            val cache = GiftPlayUilts.playWebpAni(content?.voiceId, ".svga")
                            if (cache != null) {
                                SvgaLoader.load(context, rippleFill, cache.absolutePath)
                            } else {
                                val file = MmkvHelper.getString(content?.voiceId ?: "") ?: ""
                                if (!TextUtils.isEmpty(file) && file.startsWith("http")) {
                                    SvgaLoader.load(context, rippleFill, file)
                                } else {
                                    SvgaLoader.load(context, rippleFill, getSpeakSvga(position))
                                }
                            }
                        }

                        // On the last position, an empty seat shows no label and hides the
                        // empty-seat icon, but keeps zhuChiImage visible. The icon's image is
                        // still set to the lock or empty image.
                        if (position == getItemCount() - 1) {
                            maiWei.setTextColor(Color.parseColor("#80ffffff"))
                            maiWei.text = ""
                            bossImage.visibility = View.GONE
                            emptyWheatImage.visibility = View.GONE
                            if (content?.isLock == true) {
                                emptyWheatImage.setImageResource(R.drawable.ic_suo)
                            } else {
                                emptyWheatImage.setImageResource(R.drawable.ic_zhuchikongwei)
                            }
                            zhuChiImage.visibility = View.VISIBLE
                        } else if (position == getItemCount() - 2) {
                            maiWei.setTextColor(Color.parseColor("#FFC846"))
                            maiWei.setText(String.format("%s", "点击上座"))
                            bossImage.visibility = View.VISIBLE
                            zhuChiImage.visibility = View.GONE
                            Glide.with(context).clear(zhuChiImage)
                            emptyWheatImage.visibility = View.VISIBLE
                            if (content?.isLock == true) {
                                emptyWheatImage.setImageResource(R.drawable.ic_suo)
                            } else {
                                emptyWheatImage.setImageResource(R.drawable.ic_sofa_boss)
                            }
                        } else {
                            maiWei.setTextColor(Color.parseColor("#80ffffff"))
                            maiWei.setText(String.format("%s", item.content?.mikePos.toString() + "号麦位"))
                            bossImage.visibility = View.GONE
                            zhuChiImage.visibility = View.GONE
                            Glide.with(context).clear(zhuChiImage)
                            emptyWheatImage.visibility = View.VISIBLE
                            if (content?.isLock == true) {
                                emptyWheatImage.setImageResource(R.drawable.ic_suo)
                            } else {
                                emptyWheatImage.setImageResource(R.drawable.ic_zhuchikongwei)
                            }
                        }

                        // Keys that apply to an empty seat. KEY_ISLOCK redraws the label and icon
                        // with the same rules as above, and KEY_AVATARID is ignored.
                        val list: MutableSet<String?> = bundle.keySet()
                        for (s in list) {
                            when (s) {
                                "KEY_ISMUTE" -> {
                                    if (content?.isMute == true && position != getItemCount() - 1) {
                                        micCloseImg.visibility = View.VISIBLE
                                    } else {
                                        micCloseImg.visibility = View.GONE
                                    }
                                }

                                "KEY_GUIZULOGO1" -> ivGuizu.visibility = View.GONE
                                "KEY_IDENTITY" -> {
                                    identityImg.visibility = View.GONE
                                    identityImg.setImageDrawable(null)
                                }

                                "KEY_ISLOCK" -> if (position == getItemCount() - 2) {
                                    maiWei.setTextColor(Color.parseColor("#FFC846"))
                                    maiWei.setText(String.format("%s", "点击上座"))
                                    bossImage.visibility = View.VISIBLE
                                    zhuChiImage.visibility = View.GONE
                                    Glide.with(context).clear(zhuChiImage)
                                    emptyWheatImage.visibility = View.VISIBLE
                                    if (content?.isLock == true) {
                                        emptyWheatImage.setImageResource(R.drawable.ic_suo)
                                    } else {
                                        emptyWheatImage.setImageResource(R.drawable.ic_sofa_boss)
                                    }
                                } else {
                                    maiWei.setTextColor(Color.parseColor("#80ffffff"))
                                    bossImage.visibility = View.GONE
                                    maiWei.setText(String.format("%s", item.content?.mikePos.toString() + "号麦位"))
                                    zhuChiImage.visibility = View.GONE
                                    Glide.with(context).clear(zhuChiImage)
                                    emptyWheatImage.visibility = View.VISIBLE
                                    if (content?.isLock == true) {
                                        emptyWheatImage.setImageResource(R.drawable.ic_suo)
                                    } else {
                                        emptyWheatImage.setImageResource(R.drawable.ic_zhuchikongwei)
                                    }
                                }

                                "KEY_ORDER_NUM" -> {
                                    if (!content?.orderNums.isNullOrEmpty()) {
                                        if (content?.step == 4 && content?.orderNums == "选择") {
                                            tvMicOrderNum.visibility = View.GONE
                                        } else {
                                            if (content?.orderNums == "选择") {
                                                tvMicOrderNum.visibility = View.VISIBLE
                                                tvMicOrderNum.text = content?.orderNums.toString()
                                                tvMicOrderNum.setBackgroundResource(R.drawable.shape_mic_order_num2)
                                            } else {
                                                tvMicOrderNum.text = content?.orderNums.toString()
                                                tvMicOrderNum.visibility = View.VISIBLE
                                                tvMicOrderNum.setBackgroundResource(R.drawable.shape_mic_order_num)
                                            }
                                        }
                                    } else {
                                        tvMicOrderNum.visibility = View.GONE
                                    }
                                }

                                "KEY_AVATARID" -> run {}
                                "KEY_GIFT_BOX_UPDATE" -> {
                                    // For an empty seat, position 8 only switches the box image by
                                    // step; the tips view is not touched here.
                                    if (position == 8) {
                                        if (item.content?.step == 3) {
                                            zhuChiImage.setImageResource(R.mipmap.icon_gift_box2)
                                        } else {
                                            zhuChiImage.setImageResource(R.mipmap.icon_gift_box)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Full bind for a seat. It sets styling by position (margins, frame, boss border), then draws
     * the seat as taken or empty from content.uid, and finally wires the click listeners. It does
     * not start any queue, and it hides both emote views.
     */
    public override fun convert(helper: BaseViewHolder, item: MikeMultipleEntity) {
        // adapterPosition is used here, and the click listeners capture it, so a tap reports the
        // position from the last full bind.
        val position = helper.adapterPosition
        val content = item.content
        val bossImage = helper.getView<ImageView>(R.id.bossImage)
        val maiWei = helper.getView<TextView>(R.id.maiWei)
        val zhuChiImage = helper.getView<RadiusImageView>(R.id.zhuChiImage)
        val emptyWheatImage = helper.getView<ImageView>(R.id.emptyWheatImage)
        val zhuChiName = helper.getView<TextView>(R.id.zhuChiName)
        val liWuNum = helper.getView<TextView>(R.id.liWuNum)
        // Both income texts are raised above their siblings, so the pulse from refLiWuNum is drawn
        // on top.
        liWuNum.bringToFront()
        val liWuNum1 = helper.getView<TextView>(R.id.liWuNum1)
        liWuNum1.bringToFront()
        val identityImg = helper.getView<ImageView>(R.id.identityImg) //身份标识
        val ivGuizu = helper.getView<ImageView>(R.id.ivGuizu) //贵族标识
        val roomVIPCardLabel = helper.getView<ImageView>(R.id.roomVIPCardLabel) // 贵族vip
        val avatarIdImg = helper.getView<ImageView>(R.id.avatarIdImg)
        val giftEmote = helper.getView<ImageView>(R.id.giftEmote)
        val giftEmote1 = helper.getView<ImageView>(R.id.giftEmote1)
        val micCloseImg = helper.getView<ImageView>(R.id.micCloseImg)
        val zhuChiGroup = helper.getView<Group>(R.id.zhuChiGroup)
        zhuChiGroup.visibility = View.INVISIBLE
        val contentParent = helper.getView<ConstraintLayout>(R.id.contentParent)
        val `object` = contentParent.layoutParams
        val maiweiImageLayout = helper.getView<RadiusFrameLayout>(R.id.maiweiImageLayout)
        val tvMicOrderNum = helper.getView<TextView>(R.id.tvMicOrderNum)
        val imgGiftTab = helper.getView<ImageView>(R.id.imgGiftTab)

        // Position 8 has no frame width and a transparent background. Every other position gets a
        // 2 dp frame on #3C1F4A.
        if (position == 8) {
            maiweiImageLayout.setSolidWidth(0)
            maiweiImageLayout.setBackgroundColor(0)
        } else {
            maiweiImageLayout.setBackgroundColor(Color.parseColor("#3C1F4A"))
            maiweiImageLayout.setSolidWidth(DimensionUtils.dp2px(2))
        }

        if (LiveRoomHolder.isV2BossMic(item.content?.mikePos)) {
            zhuChiImage.setBorderWidth(DimensionUtils.dp2px(1.5f))
            zhuChiImage.setBorderColor(Color.parseColor("#FFDF8A"))
            maiweiImageLayout.setSolidColor(Color.parseColor("#FFDF8A"))
        } else {
            maiweiImageLayout.setSolidColor(Color.parseColor("#1AFFFFFF"))
            zhuChiImage.setBorderWidth(0f)
        }

        // The top margin depends on position, and position 8 also has a 40 dp right margin.
        // Positions not listed keep whatever margins the params already carry. Position 7 gets 10
        // dp under FrameLayout params and 18 dp under ConstraintLayout params.
        if (`object` is FrameLayout.LayoutParams) {
            when (position) {
                0 -> `object`.setMargins(0, SizeUtils.dp2px(27f), 0, 0)
                1 -> `object`.setMargins(0, SizeUtils.dp2px(10f), 0, 0)
                4 -> `object`.setMargins(0, SizeUtils.dp2px(10f), 0, 0)
                5 -> `object`.setMargins(0, SizeUtils.dp2px(27f), 0, 0)
                6 -> `object`.setMargins(0, SizeUtils.dp2px(35f), 0, 0)
                7 -> `object`.setMargins(0, SizeUtils.dp2px(10f), 0, 0)
                8 -> `object`.setMargins(0, SizeUtils.dp2px(25f), SizeUtils.dp2px(40f), 0)
            }
            contentParent.layoutParams = `object`
        } else if (`object` is ConstraintLayout.LayoutParams) {
            when (position) {
                0 -> `object`.setMargins(0, SizeUtils.dp2px(27f), 0, 0)
                1 -> `object`.setMargins(0, SizeUtils.dp2px(10f), 0, 0)
                4 -> `object`.setMargins(0, SizeUtils.dp2px(10f), 0, 0)
                5 -> `object`.setMargins(0, SizeUtils.dp2px(27f), 0, 0)
                6 -> `object`.setMargins(0, SizeUtils.dp2px(35f), 0, 0)
                7 -> `object`.setMargins(0, SizeUtils.dp2px(18f), 0, 0)
                8 -> `object`.setMargins(0, SizeUtils.dp2px(25f), SizeUtils.dp2px(40f), 0)
            }
            contentParent.layoutParams = `object`
        }

        // A taken seat gets its order badge, boss marker, name group, avatar or gift box, ripple
        // asset, identity, avatar frame, logo and mute icon, drawn with the same rules as the
        // Bundle branch.
        if (!TextUtils.isEmpty(content?.uid)) {
            Log.i("micAdapter2_", content.toString())

            if (!content?.orderNums.isNullOrEmpty()) {
                if (content?.step == 4 && content?.orderNums == "选择") {
                    tvMicOrderNum.visibility = View.GONE
                } else {
                    if (content?.orderNums == "选择") {

                        tvMicOrderNum.visibility = View.VISIBLE
                        tvMicOrderNum.text = content?.orderNums
                        tvMicOrderNum.setBackgroundResource(R.drawable.shape_mic_order_num2)
                    } else {
                        tvMicOrderNum.text = content?.orderNums
                        tvMicOrderNum.visibility = View.VISIBLE
                        tvMicOrderNum.setBackgroundResource(R.drawable.shape_mic_order_num)
                    }
                }
            } else {
                tvMicOrderNum.visibility = View.GONE
            }


            // The second-to-last position shows bossImage. With 10 items that is position 8, which
            // also draws the gift box below.
            if (position == getItemCount() - 2) {
                bossImage.visibility = View.VISIBLE
            } else {
                bossImage.visibility = View.GONE
            }
            maiWei.visibility = View.GONE
            if (position != getItemCount() - 1) {
                zhuChiGroup.visibility = View.VISIBLE
                var incomeStr = content?.incomeStr ?: ""
                liWuNum.setTextToDinABold(incomeStr)
                incomeStr = content?.incomeStr ?: ""
                liWuNum1.setTextToDinABold(incomeStr)
                imgGiftTab.visibility = View.VISIBLE
                zhuChiName.text = content?.name
                //设置昵称颜色
                setMikNameTextColor(content?.reName, zhuChiName)
            } else {
                imgGiftTab.visibility = View.GONE
                micCloseImg.visibility = View.GONE
            }
            zhuChiImage.visibility = View.VISIBLE
            emptyWheatImage.visibility = View.GONE
            // At position 8 the avatar slot shows the gift box, icon_gift_box2 at step 3, and the
            // tips view follows the step. The first holder bound here is kept as `mGiftTips` for
            // later updates.
            if (position == 8) {
                if (mGiftTips == null) {
                    mGiftTips = helper.getView<ImageView>(R.id.ivTips)
                }
                if (content?.step == 3) {
                    mGiftTips?.visibility = View.VISIBLE
                    zhuChiImage.setImageResource(R.mipmap.icon_gift_box2)
                } else {
                    mGiftTips?.visibility = View.GONE
                    zhuChiImage.setImageResource(R.mipmap.icon_gift_box)
                }
            } else {
                GlideUtils.loadCircleImage96x96(context, content?.avatar, zhuChiImage)
            }
            // The ripple is reset and its asset chosen as in KEY_VOICEID. It stays invisible until
            // refSpeaker starts it.
            val rippleFill = helper.getView<SVGAImageView>(R.id.ripple_fill)
            if (rippleFill.isAnimating) {
                rippleFill.stopAnimation()
            }
            rippleFill.visibility = View.INVISIBLE
            rippleFill.loops = 1
            rippleFill.setVideoItem(null)
            rippleFill.setImageDrawable(null)
            if (TextUtils.isEmpty(content?.voiceId)) {
                SvgaLoader.load(context, rippleFill, getSpeakSvga(position))
            } else {
                val cache = GiftPlayUilts.playWebpAni(content?.voiceId, ".svga")
                if (cache != null) {
                    SvgaLoader.load(context, rippleFill, cache.absolutePath)
                } else {
                    val file = MmkvHelper.getString(content?.voiceId ?: "") ?: ""
                    if (!TextUtils.isEmpty(file) && file.startsWith("http")) {
                        SvgaLoader.load(context, rippleFill, file)
                    } else {
                        SvgaLoader.load(context, rippleFill, getSpeakSvga(position))
                    }
                }

            }

            setUserIdentity(content?.identity, identityImg)
            if (avatarIdImg.visibility == View.INVISIBLE) {
                avatarIdImg.visibility = View.VISIBLE
            }

            // The avatar frame is reloaded only when the id differs from the tag, so rebinding the
            // same user does not restart it.
            if (avatarIdImg.tag != content?.avatarId) {
                val cache = GiftPlayUilts.playWebpAni(content?.avatarId, ".webp")
                if (cache != null) {
                    GiftPlayUilts.playAvatar(context, cache, avatarIdImg)
                } else {
                    GiftPlayUilts.playAvatar(context, MmkvHelper.getString(content?.avatarId ?: ""), avatarIdImg)
                }
                avatarIdImg.tag = content?.avatarId
            }
            loadGuizuLogo(ivGuizu, content?.guiZuLogo1)

            //禁麦
            if (content?.isMute == true && position != getItemCount() - 1) {
                micCloseImg.visibility = View.VISIBLE
            } else {
                micCloseImg.visibility = View.GONE
            }
            // A full bind hides both emote views. A queue that is still stepping shows giftEmote1
            // again on its next step.
            giftEmote.visibility = View.GONE

            giftEmote1.visibility = View.GONE
        } else {
            // An empty seat hides the badge and identity and clears the avatar frame. Its label
            // and icon are drawn by position, as in the empty Bundle branch, but this path does
            // not touch the gift or chest queues.
            roomVIPCardLabel.visibility = View.GONE
            zhuChiName.text = ""
            maiWei.visibility = View.VISIBLE
            zhuChiGroup.visibility = View.INVISIBLE
            giftEmote.visibility = View.GONE

            giftEmote1.visibility = View.GONE
            avatarIdImg.visibility = View.INVISIBLE
            avatarIdImg.setImageDrawable(null)
            val rippleFill = helper.getView<SVGAImageView>(R.id.ripple_fill)
            if (rippleFill.isAnimating) {
                rippleFill.stopAnimation()
            }
            rippleFill.visibility = View.INVISIBLE
            rippleFill.loops = 1
            rippleFill.setVideoItem(null)
            rippleFill.setImageDrawable(null)
            if (TextUtils.isEmpty(content?.voiceId)) {
                SvgaLoader.load(context, rippleFill, getSpeakSvga(position))
            } else {
                val cache = GiftPlayUilts.playWebpAni(content?.voiceId, ".svga")
                if (cache != null) {
                    SvgaLoader.load(context, rippleFill, cache.absolutePath)
                } else {
                    val file = MmkvHelper.getString(content?.voiceId ?: "") ?: ""
                    if (!TextUtils.isEmpty(file) && file.startsWith("http")) {
                        SvgaLoader.load(context, rippleFill, file)
                    } else {
                        SvgaLoader.load(context, rippleFill, getSpeakSvga(position))
                    }
                }

            }
            if (content?.isMute == true && position != getItemCount() - 1) {
                micCloseImg.visibility = View.VISIBLE
            } else {
                micCloseImg.visibility = View.GONE
            }
            identityImg.visibility = View.GONE
            identityImg.setImageDrawable(null)
            // On the last position, the empty icon is hidden and zhuChiImage stays visible, with
            // no label text.
            if (position == getItemCount() - 1) {
                maiWei.setTextColor(Color.parseColor("#80ffffff"))
                maiWei.text = ""
                bossImage.visibility = View.GONE
                emptyWheatImage.visibility = View.GONE
                if (content?.isLock == true) {
                    emptyWheatImage.setImageResource(R.drawable.ic_suo)
                } else {
                    emptyWheatImage.setImageResource(R.drawable.ic_zhuchikongwei)
                }
                zhuChiImage.visibility = View.VISIBLE
            } else if (position == getItemCount() - 2) {
                maiWei.setTextColor(Color.parseColor("#FFC846"))
                maiWei.setText(String.format("%s", "点击上座"))
                bossImage.visibility = View.VISIBLE
                zhuChiImage.visibility = View.GONE
                Glide.with(context).clear(zhuChiImage)
                emptyWheatImage.visibility = View.VISIBLE
                if (content?.isLock == true) {
                    emptyWheatImage.setImageResource(R.drawable.ic_suo)
                } else {
                    emptyWheatImage.setImageResource(R.drawable.ic_sofa_boss)
                }
            } else {
                maiWei.setTextColor(Color.parseColor("#80ffffff"))
                maiWei.setText(String.format("%s", item.content?.mikePos.toString() + "号麦位"))
                bossImage.visibility = View.GONE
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
        // Listeners are set on every full bind and capture this bind's position. A null listener
        // means a tap does nothing.
        when (helper.itemViewType) {
            1 -> {
                // topView taps go to onClickMicItemListener with this adapter, the view and the
                // bound position.
                helper.getView<View>(R.id.topView).setOnClickListener { v ->
                    if (onClickMicItemListener != null) onClickMicItemListener!!.onItemClick(
                        this,
                        v,
                        position
                    )
                }
                helper.getView<View>(R.id.textTip0)
                    .setOnClickListener { v -> if (subjectTalkViewListener != null) subjectTalkViewListener!!.onItemClick(this@MikeMultipleItemQuickAdapter2, v, position) }
                helper.getView<View>(R.id.textTip1)
                    .setOnClickListener { v -> if (subjectTalkViewListener != null) subjectTalkViewListener!!.onItemClick(this@MikeMultipleItemQuickAdapter2, v, position) }
            }

            2 -> {
                helper.getView<View>(R.id.topView).setOnClickListener { v ->
                    if (onClickMicItemListener != null) onClickMicItemListener!!.onItemClick(
                        this,
                        v,
                        position
                    )
                }
            }
        }
    }

    /**
     * Maps the three known identity strings to their icons. Any other value, including null, hides
     * the view and clears its image.
     */
    private fun setUserIdentity(identity: String?, identityImg: ImageView) {
        when (identity) {
            "superAdmin" -> {
                identityImg.visibility = View.VISIBLE
                identityImg.setImageResource(R.drawable.ic_room_supperadmin)
            }

            "master" -> {
                identityImg.visibility = View.VISIBLE
                identityImg.setImageResource(R.drawable.ic_room_master)
            }

            "admin" -> {
                identityImg.visibility = View.VISIBLE
                identityImg.setImageResource(R.drawable.ic_guanli01)
            }

            else -> {
                identityImg.visibility = View.GONE
                identityImg.setImageDrawable(null)
            }
        }
    }

    /**
     * Shows the logo only when the URL is not empty, and reloads it only when the URL differs from
     * the one stored in the view's tag. For example, binding the same URL twice loads it once.
     */
    private fun loadGuizuLogo(ivGuizuImg: ImageView, guiZuLogo1: String?) {
        ivGuizuImg.visibility = if (TextUtils.isEmpty(guiZuLogo1)) View.GONE else View.VISIBLE
        var tag = ""
        val tag1 = ivGuizuImg.getTag()
        if (tag1 is String) {
            tag = tag1
        }
        // A hidden view keeps its old tag, so hiding and then showing the same URL again does not
        // reload it.
        if (ivGuizuImg.visibility == View.VISIBLE && tag != (guiZuLogo1 ?: "")
        ) {
            ImageLoader.with(
                context,
                ivGuizuImg,
                guiZuLogo1,
                placeholder = 0
            )
            ivGuizuImg.setTag(guiZuLogo1)
        }
    }

    /**
     * 设置主持昵称颜色
     */
    private fun setMikNameTextColor(textColor: String?, textView: TextView) {
        // A null or empty color leaves the current text color as it is. A value without a leading
        // "#" gets one, so "ff8800" becomes "#ff8800". If Color.parseColor rejects the value, the
        // exception is caught and printed, and the color stays unchanged.
        try {
            if (textColor == null || TextUtils.isEmpty(textColor)) return
            if (!textColor.startsWith("#")) {
                textView.setTextColor(Color.parseColor("#$textColor"))
            } else {
                textView.setTextColor(Color.parseColor(textColor))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
