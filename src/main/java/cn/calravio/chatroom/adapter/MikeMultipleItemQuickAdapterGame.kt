/*
 * Binds chat-room seat items for a game room layout and animates gifts, chests, emotes and
 * speaking ripples on them. A full bind runs through convert(holder, item). Later list updates go
 * through the async differ, whose DiffCallback turns each change into either a Bundle of user
 * fields or one string tag, which convert(holder, item, payloads) handles. Two main-looper
 * handlers run per-seat message chains keyed by row position: handler steps through a queue of
 * images at a fixed delay, and chestHandler plays queued chest WebPs one after another through
 * ChestWebpTarget. The sparse arrays below are shared by these paths and keyed by that same
 * position: payload branches start chains, the handlers keep them going, and the Bundle and
 * empty-seat branches cancel them when a seat's user changes.
 */
package cn.calravio.chatroom.adapter

import java.io.File
import com.opensource.svgaplayer.SVGAVideoEntity
import com.bumptech.glide.request.transition.Transition
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.DataSource
import androidx.vectordrawable.graphics.drawable.Animatable2Compat
import android.graphics.drawable.Drawable
import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Color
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
import androidx.annotation.DrawableRes
import androidx.annotation.RawRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.DiffUtil
import cn.calravio.chatroom.R
import cn.calravio.chatroom.entity.ChestBean
import cn.calravio.chatroom.entity.MikeMultipleEntity
import cn.calravio.chatroom.interface_.GiftEndListener
import cn.calravio.common.image.ImageLoader
import cn.calravio.common.utils.GlideUtils
import cn.calravio.common.utils.MmkvHelper
import cn.calravio.common.view.radius.widget.RadiusFrameLayout
import cn.calravio.gift.utils.GiftPlayUilts
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.integration.webp.decoder.WebpDrawable
import com.bumptech.glide.integration.webp.decoder.WebpDrawableTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CenterInside
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.diff.BrvahAsyncDifferConfig
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.opensource.svgaplayer.SVGACallback
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import java.io.FileInputStream
import java.net.URL
import java.util.concurrent.ConcurrentLinkedQueue
import unnamed.setTextToDinABold

/**
 * Item types 1 and 2 inflate the same layout, and the type only chooses which ripple callback
 * refSpeaker installs. When maiWeiList is given, the base class uses it as the adapter's data
 * list.
 */
class MikeMultipleItemQuickAdapterGame(
    val fragmentActivity: FragmentActivity,
    val maiWeiList: MutableList<MikeMultipleEntity>? = null
) : BaseMultiItemQuickAdapter<MikeMultipleEntity, BaseViewHolder>(maiWeiList) {

    var subjectTalkViewListener: OnItemClickListener? = null
    /**
     * Called from the topView click with the row position read at the last full bind.
     */
    var onClickMicItemListener: OnItemClickListener? = null
    /**
     * Notified through GifListener.message once an emote gif finishes its single loop or fails to
     * load.
     */
    var giftEndListener: GiftEndListener? = null

    /**
     * Removes animation callbacks from every GifDrawable kept in giftGifs. The drawables stay in
     * the list and keep whatever frame they show.
     */
    fun clearGifs() {
        giftGifs.forEach {
            it.clearAnimationCallbacks()
        }
    }

    /**
     * Drops every pending message on both handlers. Each chain only continues by reposting, so
     * this ends all frame chains and chest chains at once. The flag maps giftGifMap and
     * giftWebpsMap keep their values, and the chest queues keep their entries.
     */
    fun clearInteractiveGifts(){
        handler?.removeCallbacksAndMessages(null)
        chestHandler?.removeCallbacksAndMessages(null)
    }

    /**
     * GifDrawables whose animation callbacks clearGifs removes.
     */
    internal val giftGifs= mutableListOf<GifDrawable>()
    /**
     * Per-position flag that chestHandler reads when a chest queue runs out: true brings giftEmote
     * back, otherwise giftEmote1 may be shown instead. GifListener.message sets it back to false.
     */
    internal val giftGifInteracts = SparseBooleanArray()
    /**
     * True while handler has a frame chain scheduled for the position. The payload and Bundle
     * branches check it before removing that position's messages.
     */
    internal val giftGifMap = SparseBooleanArray()
    /**
     * Uid recorded when refGiftGif starts a frame chain at a position. It is compared with the
     * seat's current uid to decide whether a chain may start again or must be cancelled.
     */
    private val giftGifUids = SparseArray<String>()

    /**
     * True from the moment refChest posts a chest message until chestHandler finds the position's
     * queue empty or missing. While it is set, refGiftEmote keeps giftEmote hidden.
     */
    internal val giftWebpsMap = SparseBooleanArray()
    /**
     * Chest counterpart of giftGifUids, written when refChest starts a chain.
     */
    private val giftWebpsUids = SparseArray<String>()

    /**
     * Per-position queue of chests. The head is the chest currently loading or playing, and it is
     * removed only when it is done or fails, so a non-empty queue means a chain owns it.
     */
    private val giftWebps = SparseArray<ConcurrentLinkedQueue<ChestBean>>()
    /**
     * Scale animators of the last gift-count pulse per position, kept so that a new pulse can
     * cancel a running one.
     */
    private val liWuNums = SparseArray<MutableList<Animator>>()

    /**
     * Passed to the async differ in init. Its getChangePayload decides which branch of the payload
     * convert runs.
     */
    private val DIFF_CALLBACK = DiffCallback()

    /**
     * 加载圆形图片，先显示占位图
     */
    fun loadCircleImageV2(context: Context, url: String?, view: ImageView, size: Float, @DrawableRes @RawRes placeholder:Int = cn.calravio.common.R.drawable.moudule_chart_room_load_image_placeholder) {
        // Two-stage load. This request only decodes the placeholder resource, circle-cropped and
        // sized to size dp. CircleImageTarget then starts the real url request with that drawable
        // as its placeholder. For size 40f on a screen with density 3.0, dp2px gives 120 px for
        // both requests.
        Glide.with(context)
                .asDrawable()
                .load(placeholder)
                .apply(RequestOptions().transform(CircleCrop(), CenterCrop()).override(SizeUtils.dp2px(size)))
                .into(CircleImageTarget(size, url, context, view))
    }

    /**
     * Runs one frame chain per seat, with msg.what as the row position. Each message shows one
     * queued entry and reposts itself after the delay. The chain therefore stops by itself once
     * the queue is empty, or earlier when removeMessages(position) is called.
     */
    private var handler: Handler? = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            // Whats outside 0 to 8 are dropped before the cast, so a row at position 9 or later
            // never gets a frame chain.
            if (msg.what !in 0..8) {
                return
            }
            // The indexes follow the array built in refGiftGif: queue, giftEmote1, giftEmote,
            // holder, then delay; index 3 is not read here. The delay is duration seconds times
            // 1000, so 5 gives 5000 ms and a null duration gives 30000 ms between entries.
            val os = msg.obj as Array<*>

            val giftGifs0 = os[0] as ConcurrentLinkedQueue<*>
            val giftGif1 = os[1] as ImageView
            val giftGif2 = os[2] as ImageView
            // 下一张的延时(毫秒)
            val multiple = os[4] as Long

            if (!giftGifs0.isEmpty()) {
                // The net result is that giftEmote1 is shown only while giftEmote is not visible,
                // so a frame never covers an emote gif.
                giftGif1.visibility = View.VISIBLE
                if (giftGif2.visibility != View.VISIBLE) {
                    giftGif1.visibility = View.VISIBLE
                } else {
                    giftGif1.visibility = View.GONE
                }
                // 标记该麦位正在播放
                // Marks this seat as having a running frame chain. Other branches check this flag
                // before removing the position's messages.
                giftGifMap.put(msg.what, true)
                // poll removes the entry, so each entry is shown once. The entry's toString is
                // used as its image address.
                val data = giftGifs0.poll()
                val inside = CenterInside()
                if (data != null) {
                    val s = ImageLoader.replaceOssUrl(data.toString())
                    // dontAnimate makes Glide return a static image, so any motion comes from the
                    // chain swapping entries.
                    Glide.with(context).load(s)
                            .skipMemoryCache(false)
                            .optionalTransform(inside)
                            .optionalTransform(WebpDrawable::class.java, WebpDrawableTransformation(inside))
                            .dontAnimate()
                            .into(giftGif1)
                }

                // A new Message is needed because the Looper recycles the one being handled after
                // handleMessage returns. Copying what and obj lets the next step see the same
                // position and array.
                val future = msg.let {
                    handler?.obtainMessage()
                }
                future?.what = msg.what
                future?.obj = msg.obj
                future?.let {
                    val delayMillis = multiple
                    // Sent on this same handler, so calling removeMessages(position) on handler is
                    // what cancels the pending step.
                    sendMessageDelayed(it, delayMillis)
                }
            } else {
                // Queue drained: the chain ends without reposting, and the frame view is cleared
                // and hidden.
                giftGifMap.put(msg.what, false)
                giftGif1.setImageBitmap(null)
                giftGif1.visibility = View.GONE
            }
        }
    }

    init {
        // Clearing giftGifMap here means no position starts out marked as playing.
        giftGifMap.clear()
        // With a differ config, new lists are diffed off the main thread, and changed rows are
        // rebound with the payload from DiffCallback.getChangePayload.
        setDiffConfig(BrvahAsyncDifferConfig.Builder(DIFF_CALLBACK).build())
        addItemType(1, R.layout.module_chatroom_item_othermaiwei_game)
        addItemType(2, R.layout.module_chatroom_item_othermaiwei_game)
    }

    /**
     * Only values beginning with "#" are parsed, and null, empty or other values leave the current
     * colour. A malformed value such as "#12" makes Color.parseColor throw; the exception is
     * caught and printed, so the colour also stays unchanged. "#FFFFFF" gives white.
     */
    private fun setMikNameTextColor(textColor: String?, textView: TextView) {
        try {
            if (!textColor.isNullOrEmpty() && textColor.startsWith("#")) {
                textView.setTextColor(Color.parseColor(textColor))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * 设置身份图标
     */
    private fun setUserIdentity(identity: String?, identityImg: ImageView) {
        // Three identity strings map to icons. Any other value, null included, hides the view and
        // drops its drawable, so a recycled row shows nothing.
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
     * Runs one chest chain per seat, with msg.what as the row position and msg.obj as the holder.
     * Each message looks at the head of giftWebps[position] without removing it and loads its
     * animation into ChestWebpTarget. On failure that target removes the head and posts the next
     * message; a playing chest is handed to the animation callback it registers. The chain ends
     * when the queue is empty or missing.
     */
    internal var chestHandler: Handler? = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            // Whats outside 0 to 8 are ignored, as in handler.
            if (msg.what !in 0..8) {
                return
            }
            val holder = msg.obj as BaseViewHolder
            val giftChest = holder.getView<ImageView>(R.id.giftChest)
            val giftEmote = holder.getView<ImageView>(R.id.giftEmote)
            val giftEmote1 = holder.getView<ImageView>(R.id.giftEmote1)
            // A null queue is what the empty-seat Bundle branch leaves behind. A message already
            // in flight for that seat ends here and hides the chest view.
            val c = giftWebps[msg.what] ?: run {
                giftWebpsMap.put(msg.what, false)
                giftChest.visibility = View.GONE
                giftChest.setImageDrawable(null)
                return
            }
            // Queue drained: the chest view is hidden, and the emote overlays that were hidden
            // during the chest are restored.
            if (c.isEmpty()) {
                giftWebpsMap.put(msg.what, false)
                giftChest.visibility = View.GONE
                giftChest.setImageDrawable(null)
                // 宝箱播放完成之后显示对应的互动礼物
                val giftGifInteract = giftGifInteracts[msg.what]
                val giftGifMap1 = giftGifMap[msg.what]

                // An interactive emote takes precedence and hides the frame view. Only when there
                // is none does a running frame chain get giftEmote1 back.
                if (giftGifInteract) {
                    if (giftEmote.visibility != View.VISIBLE) {
                        giftEmote.visibility = View.VISIBLE
                    }
                    giftEmote1.visibility = View.GONE
                } else if (giftGifMap1) {
                    if (giftEmote1.visibility != View.VISIBLE) {
                        giftEmote1.visibility = View.VISIBLE
                    }
                }

                return
            }
            // peek, not poll: the head stays queued while it plays. This is what stops refChest
            // from posting a second chain for the same position.
            val peek = c.peek()
            val inside = CenterInside()
            if (giftChest.visibility != View.VISIBLE) {
                giftChest.visibility = View.VISIBLE
            }

            // Both emote overlays are hidden while a chest plays, so the chest is the only overlay
            // on the seat.
            giftEmote.visibility = View.GONE
            giftEmote1.visibility = View.GONE
            // When the context is not a FragmentActivity, or the activity is finishing or
            // destroyed, the method returns without loading or reposting. The chain then stops
            // with giftWebpsMap still true for that position.
            val activity: FragmentActivity? = if (context is FragmentActivity) {
                context as FragmentActivity
            } else {
                null
            }
            activity ?: return

            if (activity.isFinishing || activity.isDestroyed) {
                return
            }
            // The chest's mikeAnimationUrl is rewritten by ImageLoader.replaceOssUrl before
            // loading.
            val url: String = ImageLoader.replaceOssUrl(peek?.mikeAnimationUrl)
            // skipMemoryCache(true) makes each play decode a new drawable instead of reusing a
            // cached one. ChestWebpTarget then sets that drawable's loop count and callbacks.
            Glide.with(activity)
                    .load(url)
                    .skipMemoryCache(true)
                    .optionalTransform(inside)
                    .optionalTransform(WebpDrawable::class.java, WebpDrawableTransformation(inside))
                    .into(ChestWebpTarget(this@MikeMultipleItemQuickAdapterGame, giftChest, c, peek, msg.what, holder))

        }
    }

    /**
     * 根据payload局部刷新麦位
     */
    public override fun convert(holder: BaseViewHolder, item: MikeMultipleEntity, payloads: List<Any>) {
        // Payload entry point. An empty payload list means a full rebind through convert(holder,
        // item). Otherwise each payload is handled in order: a String is one of the tags from
        // DiffCallback.getChangePayload, and a Bundle means user fields changed.
        super.convert(holder, item, payloads)
        // layoutPosition is the key into every per-seat map and the message what. All gift and
        // chest state therefore belongs to the row, not to the user sitting in it.
        val adapterPosition = holder.layoutPosition

        if (payloads.isEmpty()) {
            convert(holder, item)
        } else {
            payloads.forEach {
                if (it is String) {
                    when (it) {
                        "refSpeaker" -> {
                            // Plays the speaking ripple once. A play that is already running is
                            // left alone, so repeated speaker updates during one play do not
                            // restart it.
                            when (holder.itemViewType) {
                                1 -> {
                                    // Type 1 marks the item as speaking when a play starts.
                                    // SvgaCallback1 sets speaker back to false when the play
                                    // pauses or finishes, so a later true in new data differs from
                                    // the old item and produces refSpeaker again.
                                    val ripple = holder.getView<SVGAImageView>(R.id.ripple_fill)
                                    ripple.visibility = View.VISIBLE
                                    ripple.loops = 1
                                    ripple.setCallback(SvgaCallback1(ripple, item))
                                    if (!ripple.isAnimating) {
                                        item.content?.speaker = (true)
                                        ripple.startAnimation()
                                    }
                                }
                                2 -> {
                                    // Type 2 does not touch the speaker flag. SvgaCallback2 makes
                                    // the ripple invisible once the single loop finishes.
                                    val animation_ripple = holder.getView<SVGAImageView>(R.id.ripple_fill)
                                    animation_ripple.loops = 1
                                    animation_ripple.visibility = View.VISIBLE
                                    animation_ripple.setCallback(SvgaCallback2(animation_ripple))
                                    if (!animation_ripple.isAnimating) {
                                        animation_ripple.startAnimation()
                                    }
                                }
                                else -> {

                                }
                            }

                        }
                        "refLiWuNum" -> {
                            // Gift-count pulse: stops any running pulse for this row, then scales
                            // liWuNum up and back down. The animator list is created on first use
                            // for the position and reused afterwards.
                            var animations = liWuNums[adapterPosition]
                            if (animations != null) {
                                animations.forEach { animation ->
                                    if (animation != null) {
                                        if (animation.isRunning) {
                                            animation.pause()
                                            animation.cancel()
                                        }
                                    }
                                }
                                // Clearing after cancelling keeps only the current pulse in the
                                // list.
                                animations.clear()
                            } else {
                                animations = mutableListOf()
                                liWuNums.put(adapterPosition, animations)
                            }
                            val liWuNum = holder.getView<TextView>(R.id.liWuNum)
                            val liWuNum1 = holder.getView<TextView>(R.id.liWuNum1)
                            // liWuNum1 copies the current text of liWuNum before the pulse.
                            liWuNum1.text = liWuNum.text
                            // Only a visible count pulses, but a hidden one still has its old
                            // animators cancelled above.
                            if (liWuNum.visibility == View.VISIBLE) {
                                val animatorX1 = ObjectAnimator.ofFloat(liWuNum, "scaleX", 1.0f, 1.5f)
                                val animatorY1 = ObjectAnimator.ofFloat(liWuNum, "scaleY", 1.0f, 1.5f)

                                val animatorX2 = ObjectAnimator.ofFloat(liWuNum, "scaleX", 1.5f, 1.0f)
                                val animatorY2 = ObjectAnimator.ofFloat(liWuNum, "scaleY", 1.5f, 1.0f)

                                val firstAnimSet = AnimatorSet()
                                val secondAnimSet = AnimatorSet()
                                secondAnimSet.playTogether(animatorX2, animatorY2)

                                // The duration set on firstAnimSet is applied to its children, so
                                // the grow and the shrink each take 280 ms, about 560 ms in total.
                                firstAnimSet.duration = 280
                                firstAnimSet.play(animatorX1).with(animatorY1).before(secondAnimSet)

                                // A cancelled pulse leaves the view at whatever scale it had
                                // reached, for example 1.3. Resetting the scale to 1 first lets
                                // the new pulse start from normal size.
                                liWuNum.scaleX = 1f
                                liWuNum.scaleY = 1f
                                animations.add(firstAnimSet)
                                firstAnimSet.start()
                            }
                        }
                        "refGiftGif" -> {
                            // Starts a frame chain on giftEmote1 from the item's cLq entries.
                            val giftGif = holder.getView<ImageView>(R.id.giftEmote)
                            val giftGif1 = holder.getView<ImageView>(R.id.giftEmote1)
                            if (giftGif1.visibility != View.VISIBLE) {
                                giftGif1.visibility = View.VISIBLE
                            }
                            // 如果有礼物在播放先移除之前的礼物延时数据
                            if (giftGifMap[adapterPosition]) {
                                // A chain already scheduled here loses its pending step. The new
                                // message carries the new queue.
                                handler?.removeMessages(adapterPosition)
                            }
                            // With no user on the seat, nothing is posted.
                            if (item.content?.uid.isNullOrEmpty()) {
                                return@forEach
                            }
                            // A chain starts when no uid is recorded for the position, or when the
                            // recorded uid equals the seat's current uid. A different recorded uid
                            // means nothing is posted.
                            val toUid = giftGifUids[adapterPosition]
                            if (toUid.isNullOrEmpty()) {
                                if (item.cLq != null) {
                                    val future = handler?.obtainMessage()
                                    future?.what = adapterPosition
                                    // Example: duration 3 spaces the entries 3000 ms apart.
                                    val multiple = (item.duration ?: 30L) * 1000L
                                    // handler reads this array by index: queue, frame view, emote
                                    // view, holder, delay. It casts the first element to
                                    // ConcurrentLinkedQueue and the last to Long, so the order and
                                    // types must stay as built here.
                                    future?.obj = arrayOf(item.cLq!!, giftGif1, giftGif, holder, multiple)
                                    future?.let {
                                        // The first step is sent with no delay, so the first entry
                                        // appears at once and later ones follow every multiple ms.
                                        handler?.sendMessage(it)
                                        // 记录下自己播放过礼物
                                        giftGifUids.put(adapterPosition, item.toUid)
                                    }
                                }

                            } else {
                                if (item.content?.uid == giftGifUids[adapterPosition]) {
                                    if (item.cLq != null) {
                                        val future = handler?.obtainMessage()
                                        future?.what = adapterPosition
                                        val multiple = (item.duration ?: 30L) * 1000L
                                        future?.obj = arrayOf(item.cLq!!, giftGif1, giftGif, holder, multiple)
                                        future?.let {
                                            handler?.sendMessage(it)
                                            // 记录下自己播放过礼物
                                            giftGifUids.put(adapterPosition, item.toUid)
                                        }
                                    }
                                }
                            }
                        }
                        "refChest" -> {
                            // The queue is created on first use and stored, so later refChest
                            // payloads for the same row add to it.
                            val chests = giftWebps[adapterPosition] ?: run {
                                ConcurrentLinkedQueue<ChestBean>().run {
                                    giftWebps.put(adapterPosition, this)
                                    this
                                }
                            }
                            // An empty queue means no chain owns it, so the chest is added and the
                            // first message posted. Example: while chest A plays, B arrives, the
                            // queue becomes A, B and no message is sent; when A is done, the chain
                            // peeks B.
                            if (chests.isEmpty()) {
                                // If the item has no chestBean, the message is still posted.
                                // chestHandler then finds the queue empty at once, hides the chest
                                // view and restores the emotes.
                                item.chestBean?.let {
                                    chests.add(it)
                                }
                                val future = chestHandler?.obtainMessage()
                                future?.let {
                                    it.what = adapterPosition
                                    it.obj = holder
                                    // The uid and the playing flag are written before the message
                                    // is sent, so they are in place when the Bundle branch
                                    // compares them.
                                    giftWebpsUids.put(adapterPosition, item.toChestUid)
                                    giftWebpsMap.put(adapterPosition, true)
                                    chestHandler?.sendMessage(it)
                                }

                            } else {
                                // 当前不是空的之前已经在发消息了这个时候应该把chestBean加入到集合中
                                item.chestBean?.let {
                                    // A chain is already draining this queue, so adding the chest
                                    // is enough; it plays after the chests ahead of it.
                                    chests.add(it)
                                }
                            }
                        }
                        "refGiftEmote" -> {
                            // Plays the item's emote gif once on giftEmote.
                            val giftEmote = holder.getView<ImageView>(R.id.giftEmote)
                            // While a chest plays, the emote stays hidden. chestHandler shows it
                            // again once the chest queue empties and giftGifInteracts is true for
                            // the row.
                            if (giftWebpsMap[adapterPosition]) {
                                giftEmote.visibility = View.GONE
                            } else {
                                giftEmote.visibility = View.VISIBLE
                            }
                            val giftEmote1 = holder.getView<ImageView>(R.id.giftEmote1)
                            giftEmote1.visibility = View.GONE
                            // Decoded as a GIF sized to 106 dp. If the load fails, Glide shows the
                            // placeholder as the error image, but GifListener hides the view. On
                            // either end or failure, GifListener clears giftGifInteracts for this
                            // row and notifies giftEndListener.
                            Glide.with(context)
                                    .asGif()
                                    .load(ImageLoader.replaceOssUrl(item?.content?.emoteUrl))
                                    .error(R.drawable.moudule_chart_room_load_image_placeholder)
                                    .override(SizeUtils.dp2px(106f))
                                    .listener(GifListener(giftEmote, this, adapterPosition, giftEmote1))
                                    .into(giftEmote)

                        }

                    }
                } else {
                    // Bundle from DiffCallback, built when a user field changed. Apart from
                    // KEY_UID, its values are not read: the keys only choose which parts to
                    // refresh, and each refresh takes its data from item.content.
                    if (it is Bundle) {
                        val asProtoBuf = item.content
                        val userMaiWeiNoTextView = holder.getView<TextView>(R.id.maiWei)
                        val userInformationImageView = holder.getView<ImageView>(R.id.emptyWheatImage)
                        val userAvatarImageView = holder.getView<ImageView>(R.id.zhuChiImage)
                        val userNicknameTextView = holder.getView<TextView>(R.id.zhuChiName)
                        val liWuNum = holder.getView<TextView>(R.id.liWuNum)
                        val liWuNum1 = holder.getView<TextView>(R.id.liWuNum1)
                        val identityView = holder.getView<ImageView>(R.id.identityImg)

                        val userLabelImageView = holder.getView<ImageView>(R.id.roomVIPCardLabel)
                        val userAvatarDecorationImageView = holder.getView<ImageView>(R.id.avatarIdImg)
                        val emotionImageView = holder.getView<ImageView>(R.id.giftEmote)
                        val giftEmote1 = holder.getView<ImageView>(R.id.giftEmote1)
                        val giftChest = holder.getView<ImageView>(R.id.giftChest)
                        val muteView = holder.getView<ImageView>(R.id.micCloseImg)
                        // The seat's info group starts invisible and is shown again only for an
                        // occupied seat that is not the last row.
                        val wheatInformationLayout =
                            holder.getView<Group>(R.id.zhuChiGroup).apply { visibility = View.INVISIBLE }
                        val giftTabView = holder.getView<ImageView>(R.id.imgGiftTab)
                        // The seat counts as occupied when the Bundle's new uid is non-empty,
                        // whatever the other fields hold.
                        val isGridViewItem = !TextUtils.isEmpty(it.getString("KEY_UID"))

                        // [gift gif] 释放礼物图片动画资源。
                        val insuranceUid = giftGifUids[adapterPosition]
                        // Frame chain release. If a chain is running and the seat's uid differs
                        // from the one recorded at its start, the chain is cancelled and its view
                        // cleared; in both cases the recorded uid is removed. Example: recorded u1
                        // and new uid u2 stops the chain. New uid u1 lets it run on, and the next
                        // refGiftGif then sees no recorded uid and may start again.
                        if (giftGifMap[adapterPosition]) {
                            val uid = asProtoBuf?.uid
                            if (uid != insuranceUid) {
                                // 如果不相等的时候移除消息队列以上一个麦位的礼物gif
                                handler?.removeMessages(adapterPosition)
                                // 移除之后删除gif map以及隐藏正在播放gif的view
                                giftGifMap.put(adapterPosition, false)
                                giftEmote1.setImageDrawable(null)
                                giftEmote1.setImageBitmap(null)
                                giftEmote1.visibility = View.GONE
                                // 消除下麦用户的uid
                                giftGifUids.put(adapterPosition, null)
                            } else {
                                // 消除下麦用户的uid
                                giftGifUids.put(adapterPosition, null)
                            }
                        }

                        // [chestImages] 释放宝箱动画资源。
                        val insuranceChestUid = giftWebpsUids[adapterPosition]
                        // Same release for the chest chain, using giftWebpsUids and chestHandler.
                        // The queue itself is kept here, unlike in the empty-seat branch.
                        if (giftWebpsMap[adapterPosition]) {
                            val uid = asProtoBuf?.uid
                            if (uid != insuranceChestUid) {
                                // 如果不相等的时候移除消息队列以上一个麦位的宝箱动画
                                chestHandler?.removeMessages(adapterPosition)
                                // 移除之后删除webp map以及隐藏正在播放宝箱的view
                                giftWebpsMap.put(adapterPosition, false)
                                giftChest.setImageDrawable(null)
                                giftChest.setImageBitmap(null)
                                giftChest.visibility = View.GONE
                                // 消除下麦用户的uid
                                giftWebpsUids.put(adapterPosition, null)
                            } else {
                                // 消除下麦用户的uid
                                giftWebpsUids.put(adapterPosition, null)
                            }
                        }

                        if (isGridViewItem) {
                            // 用户头像
                            Log.i("micAdapter2_", asProtoBuf.toString())
                            userMaiWeiNoTextView.isVisible = false
                            // The last row is treated as a special seat with no income, no gift
                            // tab and no mute icon. With 9 rows, position 8 is that seat.
                            if (adapterPosition != itemCount - 1) {
                                wheatInformationLayout.isVisible = true
                                // 收益
                                val incomeStr = asProtoBuf?.incomeStr ?: ""// 我的收益金额
                                liWuNum.setTextToDinABold(incomeStr)
                                liWuNum1.setTextToDinABold(incomeStr)
                                giftTabView.isVisible = true
                                userNicknameTextView.text = asProtoBuf?.name//昵称
                                setMikNameTextColor(asProtoBuf?.reName, userNicknameTextView)
                            } else {
                                giftTabView.isVisible = false
                                muteView.visibility = View.GONE
                            }
                            // Name and colour are set on every occupied row, the last one
                            // included.
                            userNicknameTextView.text = asProtoBuf?.name//昵称
                            setMikNameTextColor(asProtoBuf?.reName, userNicknameTextView)

                            // DiffCallback puts all nine keys into its Bundle, so for such a
                            // payload every case below runs. KEY_ISLOCK does nothing for an
                            // occupied seat, and KEY_UID has no case.
                            for (key in it.keySet()) {
                                key ?: continue
                                when (key) {
                                    "KEY_IDENTITY" -> {
                                        setUserIdentity(asProtoBuf?.identity, identityView)
                                    }
                                    "KEY_ISLOCK" -> {
                                    }
                                    "KEY_ISMUTE" -> {
                                        // The mute icon is never shown on the last row.
                                        if (asProtoBuf?.isMute == true && adapterPosition != itemCount - 1) {
                                            muteView.visibility = View.VISIBLE
                                        } else {
                                            muteView.visibility = View.GONE
                                        }
                                    }
                                    "KEY_INCOMESTR" -> {
                                        val incomeStr = asProtoBuf?.incomeStr ?: ""// 我的收益金额
                                        liWuNum.setTextToDinABold(incomeStr)
                                        liWuNum1.setTextToDinABold(incomeStr)
                                    }
                                    "KEY_AVA" -> {
                                        // The avatar replaces the empty-seat image.
                                        userAvatarImageView.visibility = View.VISIBLE
                                        userInformationImageView.isVisible = false
                                        GlideUtils.loadCircleImage96x96(context, asProtoBuf?.avatar, userAvatarImageView)
                                    }
                                    "KEY_NAME" -> {
                                        userNicknameTextView.text = asProtoBuf?.name//昵称
                                        setMikNameTextColor(asProtoBuf?.reName, userNicknameTextView)
                                    }
                                    "KEY_AVATARID" -> {
                                        // A file from GiftPlayUilts.playWebpAni for the decoration
                                        // id is preferred. When there is none, the string stored
                                        // in MmkvHelper under that id is passed to playAvatar.
                                        userAvatarDecorationImageView.visibility = View.VISIBLE
                                        val file = GiftPlayUilts.playWebpAni(asProtoBuf?.avatarId, ".webp")
                                        if (file != null) {
                                            GiftPlayUilts.playAvatar(context, file, userAvatarDecorationImageView)
                                        } else {
                                            val string = MmkvHelper.getString(asProtoBuf?.avatarId ?: "")
                                            // 播放头像
                                            GiftPlayUilts.playAvatar(context, string, userAvatarDecorationImageView)
                                        }
                                    }
                                    "KEY_VOICEID" -> {
                                        // Resets the ripple and loads the user's speaking
                                        // animation, which refSpeaker later plays.
                                        val ripple_fill = holder.getView<SVGAImageView>(R.id.ripple_fill)
                                        if (ripple_fill.isAnimating) {
                                            ripple_fill.stopAnimation()
                                        }
                                        // The ripple stays invisible until refSpeaker shows it.
                                        // Its video item and drawable are dropped, so a failed
                                        // decode leaves no frame from the previous user.
                                        ripple_fill.visibility = View.INVISIBLE
                                        ripple_fill.loops = 1
                                        ripple_fill.setVideoItem(null)
                                        ripple_fill.setImageDrawable(null)
                                        // 这个人未说话动画恢复本地默认
                                        val parser = SVGAParser(context)
                                        // Source order: an empty voiceId uses the bundled
                                        // normalspeaking.svga, and a local file from playWebpAni
                                        // is stream-decoded. Otherwise a stored string that begins
                                        // with http, which also covers https, is fetched by URL.
                                        // Anything else, for example an empty or "abc" value,
                                        // falls back to the bundled asset.
                                        if (asProtoBuf?.voiceId.isNullOrEmpty()) {
                                            parser.decodeFromAssets(
                                                "normalspeaking.svga",
                                                AssetSvgaCallback(ripple_fill)
                                            )
                                        } else {
                                            val file = GiftPlayUilts.playWebpAni(asProtoBuf?.voiceId, ".svga")
                                            if (file != null) {
                                                val fileInputStream = FileInputStream(file)
                                                // The true argument tells the parser to close the
                                                // stream once decoding is done.
                                                parser.decodeFromInputStream(
                                                    fileInputStream,
                                                    asProtoBuf?.voiceId ?: "",
                                                    StreamSvgaCallback(ripple_fill),
                                                    true,
                                                    StreamSvgaFailure()
                                                )
                                            } else {
                                                val string = MmkvHelper.getString(asProtoBuf?.voiceId ?: "") ?: ""
                                                if (TextUtils.isEmpty(string) || string.startsWith("http").not()) {
                                                    parser.decodeFromAssets(
                                                        "normalspeaking.svga",
                                                        AssetSvgaCallback(ripple_fill)
                                                    )
                                                } else {
                                                    parser.decodeFromURL(
                                                        URL(string),
                                                        UrlSvgaCallback(ripple_fill),
                                                        UrlSvgaFailure()
                                                    )
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        } else {
                            // Empty seat: every chain and overlay for the row is torn down before
                            // the empty-seat label is drawn.
                            userLabelImageView.visibility = View.GONE
                            userNicknameTextView.text = ""
                            setMikNameTextColor("#FFFFFF", userNicknameTextView)
                            userMaiWeiNoTextView.visibility = View.VISIBLE
                            wheatInformationLayout.visibility = View.INVISIBLE
                            emotionImageView.isVisible = false
                            // Cancels the frame chain whichever user started it and clears the
                            // playing flag, so a later refGiftGif starts fresh.
                            handler?.removeMessages(adapterPosition)
                            // 移除之后删除gif map以及隐藏正在播放gif的view
                            giftGifMap.put(adapterPosition, false)
                            giftEmote1.setImageDrawable(null)
                            giftEmote1.setImageBitmap(null)
                            giftEmote1.visibility = View.GONE
                            // 取消message queue
                            handler?.removeMessages(adapterPosition)
                            giftGifMap.put(adapterPosition, false)
                            // The queue is emptied and replaced with null. A chest message still
                            // pending ends in chestHandler's missing-queue branch, and the next
                            // refChest creates a new queue.
                            giftWebps[adapterPosition]?.let { chests ->
                                chests.clear()
                                giftWebps.put(adapterPosition, null)
                            }
                            // Pending chest messages are removed and the chest view cleared, so no
                            // chest from the previous user remains on the empty seat.
                            chestHandler?.removeMessages(adapterPosition)
                            giftWebpsMap.put(adapterPosition, false)
                            giftChest.setImageDrawable(null)
                            giftChest.setImageBitmap(null)
                            giftChest.visibility = View.GONE
                            userAvatarDecorationImageView.visibility = View.INVISIBLE
                            // Clearing through Glide cancels any load still in flight into the
                            // view, so a late decoration or avatar cannot appear on the empty
                            // seat.
                            Glide.with(context).clear(userAvatarDecorationImageView)
                            userAvatarDecorationImageView.setImageDrawable(null)

                            Glide.with(context).clear(userAvatarImageView)
                            userAvatarImageView.setImageDrawable(null)
                            userAvatarImageView.setImageBitmap(null)

                            // The ripple is reset and reloaded exactly as for an occupied seat,
                            // using whatever voiceId the content still carries.
                            val ripple_fill = holder.getView<SVGAImageView>(R.id.ripple_fill)
                            if (ripple_fill.isAnimating) {
                                ripple_fill.stopAnimation()
                            }
                            ripple_fill.visibility = View.INVISIBLE
                            ripple_fill.loops = 1
                            ripple_fill.setVideoItem(null)
                            ripple_fill.setImageDrawable(null)
                            // 这个人未说话动画恢复本地默认
                            val parser = SVGAParser(context)
                            if (asProtoBuf?.voiceId.isNullOrEmpty()) {
                                parser.decodeFromAssets("normalspeaking.svga", AssetSvgaCallback(ripple_fill))
                            } else {
                                val file = GiftPlayUilts.playWebpAni(asProtoBuf?.voiceId, ".svga")
                                if (file != null) {
                                    val fileInputStream = FileInputStream(file)
                                    parser.decodeFromInputStream(
                                        fileInputStream,
                                        asProtoBuf?.voiceId ?: "",
                                        StreamSvgaCallback(ripple_fill),
                                        true,
                                        StreamSvgaFailure()
                                    )
                                } else {
                                    val string = MmkvHelper.getString(asProtoBuf?.voiceId ?: "")
                                    if (TextUtils.isEmpty(string) || string?.startsWith("http")?.not() == true) {
                                        parser.decodeFromAssets("normalspeaking.svga", AssetSvgaCallback(ripple_fill))
                                    } else {
                                        parser.decodeFromURL(URL(string), UrlSvgaCallback(ripple_fill), UrlSvgaFailure())
                                    }

                                }
                            }
                            // Label for the empty seat. The last row shows "点击上座" in #FFC846 with
                            // ic_sofa_boss. Other rows show mikePos followed by "号麦位", for example
                            // "3号麦位", in #80ffffff (white at alpha 0x80, about half opacity) with
                            // ic_zhuchikongwei. A locked seat shows ic_suo in either case.
                            if (adapterPosition == itemCount - 1) {
                                userMaiWeiNoTextView.setTextColor(Color.parseColor("#FFC846"))
                                userMaiWeiNoTextView.text = String.format("%s", "点击上座")
                                userAvatarImageView.visibility = View.GONE
                                Glide.with(context).clear(userAvatarImageView)
                                userInformationImageView.visibility = View.VISIBLE
                                if (asProtoBuf?.isLock == true) {
                                    userInformationImageView.setImageResource(R.drawable.ic_suo)
                                } else {
                                    userInformationImageView.setImageResource(R.drawable.ic_sofa_boss)
                                }
                            } else {
                                userMaiWeiNoTextView.setTextColor(Color.parseColor("#80ffffff"))
                                userMaiWeiNoTextView.text =
                                    String.format("%s", "${item.content?.mikePos}号麦位")
                                userAvatarImageView.visibility = View.GONE
                                Glide.with(context).clear(userAvatarImageView)
                                userInformationImageView.visibility = View.VISIBLE
                                if (asProtoBuf?.isLock == true) {
                                    userInformationImageView.setImageResource(R.drawable.ic_suo)
                                } else {
                                    userInformationImageView.setImageResource(R.drawable.ic_zhuchikongwei)
                                }
                            }
                            // With DiffCallback's Bundle all keys are present, so the identity is
                            // cleared, the label above is drawn again for KEY_ISLOCK and the mute
                            // icon is refreshed. KEY_AVATARID does nothing here.
                            it.keySet().forEach {
                                when (it) {
                                    "KEY_IDENTITY" -> {
                                        identityView.isVisible = false
                                        identityView.setImageDrawable(null)
                                    }
                                    "KEY_ISLOCK" -> {
                                        if (adapterPosition == itemCount - 1) {
                                            userMaiWeiNoTextView.setTextColor(Color.parseColor("#FFC846"))
                                            userMaiWeiNoTextView.text = String.format("%s", "点击上座")
                                            userInformationImageView.visibility = View.VISIBLE

                                            if (asProtoBuf?.isLock == true) {
                                                userInformationImageView.setImageResource(R.drawable.ic_suo)
                                            } else {
                                                userInformationImageView.setImageResource(R.drawable.ic_sofa_boss)
                                            }
                                        } else {
                                            userMaiWeiNoTextView.setTextColor(Color.parseColor("#80ffffff"))
                                            userMaiWeiNoTextView.text =
                                                String.format("%s", "${item.content?.mikePos}号麦位")
                                            userInformationImageView.visibility = View.VISIBLE

                                            if (asProtoBuf?.isLock == true) {
                                                userInformationImageView.setImageResource(R.drawable.ic_suo)
                                            } else {
                                                userInformationImageView.setImageResource(R.drawable.ic_zhuchikongwei)
                                            }
                                        }
                                    }
                                    "KEY_ISMUTE" -> {
                                        if (asProtoBuf?.isMute == true && adapterPosition != itemCount - 1) {
                                            muteView.visibility = View.VISIBLE
                                        } else {
                                            muteView.visibility = View.GONE
                                        }
                                    }
                                    "KEY_AVATARID" -> {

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
     * Drives the async differ. DiffUtil asks for a payload only for pairs that areItemsTheSame
     * matches and areContentsTheSame does not.
     */
    private class DiffCallback : DiffUtil.ItemCallback<MikeMultipleEntity>() {
        override fun areItemsTheSame(oldItem: MikeMultipleEntity, newItem: MikeMultipleEntity): Boolean {
            // Relies on MikeMultipleEntity's equals, whatever that compares.
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: MikeMultipleEntity, newItem: MikeMultipleEntity): Boolean {
            // Seven content fields are compared. avatar, isMute, voiceId, speaker, emoteUrl,
            // giftCount, cLq and chestBean are not part of this check.
            return oldItem.content?.name == newItem.content?.name
                    && oldItem.content?.uid == newItem.content?.uid
                    && oldItem.content?.incomeStr == newItem.content?.incomeStr
                    && oldItem.content?.isLock == newItem.content?.isLock
                    && oldItem.content?.mikePos == newItem.content?.mikePos
                    && oldItem.content?.avatarId == newItem.content?.avatarId
                    && oldItem.content?.identity == newItem.content?.identity
        }

        /**
         * Returns one payload per change, in priority order. A change in any of the nine user
         * fields wins and yields a Bundle. Otherwise the first matching tag is returned, checked
         * in the order refChest, refGiftGif, refSpeaker, refGiftEmote, refLiWuNum. Example: a new
         * chestBean together with a new emoteUrl yields only refChest.
         */
        override fun getChangePayload(oldItem: MikeMultipleEntity, newItem: MikeMultipleEntity): Any? {

            when {
                (oldItem.content?.name != newItem.content?.name
                        || oldItem.content?.incomeStr != newItem.content?.incomeStr
                        || oldItem.content?.avatar != newItem.content?.avatar
                        || oldItem.content?.identity != newItem.content?.identity
                        || oldItem.content?.isMute != newItem.content?.isMute
                        || oldItem.content?.avatarId != newItem.content?.avatarId
                        || oldItem.content?.voiceId != newItem.content?.voiceId
                        || oldItem.content?.uid != newItem.content?.uid
                        || oldItem.content?.isLock != newItem.content?.isLock) -> {
                    // Every key is written even when only one field changed, so the Bundle branch
                    // refreshes all of them.
                    val bundle = Bundle()
                    bundle.putString("KEY_NAME", newItem.content?.name)
                    bundle.putString("KEY_AVA", newItem.content?.avatar)
                    bundle.putString("KEY_IDENTITY", newItem.content?.identity)
                    bundle.putBoolean("KEY_ISMUTE", newItem.content?.isMute ?: false)
                    bundle.putString("KEY_INCOMESTR", newItem.content?.incomeStr)
                    bundle.putString("KEY_AVATARID", newItem.content?.avatarId)
                    bundle.putString("KEY_VOICEID", newItem.content?.voiceId)
                    bundle.putString("KEY_UID", newItem.content?.uid)
                    bundle.putBoolean("KEY_ISLOCK", newItem.content?.isLock ?: false)
                    return bundle
                }
                else -> {
                    when {
                        // Any non-null chestBean on the new item counts, even if it is the same
                        // chest as before.
                        newItem.chestBean != null -> {
                            return "refChest"
                        }
                        // Only a change to a non-null value starts frames. A change to null yields
                        // no tag from this check.
                        oldItem.cLq != newItem.cLq && newItem.cLq != null -> {
                            return "refGiftGif"
                        }
                        // Only a change to true plays the ripple. A change back to false is
                        // ignored.
                        oldItem.content?.speaker != newItem.content?.speaker && newItem.content?.speaker == true -> {
                            return "refSpeaker"
                        }
                        oldItem.content?.emoteUrl != newItem.content?.emoteUrl -> {
                            return "refGiftEmote"
                        }
                        // Elvis binds tighter than the comparison, so this reads (giftCount ?: 0)
                        // > 1. Example: a change from 1 to 2 pulses, 2 to 1 does not, and a null
                        // new count counts as 0.
                        oldItem.content?.giftCount != newItem.content?.giftCount && newItem.content?.giftCount ?: 0 > 1 -> {
                            return "refLiWuNum"
                        }
                    }

                }
            }
            // The base implementation returns null. The row is then rebound with no payload, which
            // runs the full convert(holder, item).
            return super.getChangePayload(oldItem, newItem)
        }
    }

    /**
     * Full bind from item.content. It sets every view of the seat but never posts or removes
     * handler messages, so running gift and chest chains are only stopped by the payload paths. It
     * reads holder.adapterPosition, while the payload path reads layoutPosition.
     */
    override fun convert(holder: BaseViewHolder, item: MikeMultipleEntity) {
        val adapterPosition = holder.adapterPosition
        val content = item.content
        val userMaiWeiNoTextView = holder.getView<TextView>(R.id.maiWei)
        val userInformationImageView = holder.getView<ImageView>(R.id.emptyWheatImage)
        val userAvatarImageView = holder.getView<ImageView>(R.id.zhuChiImage)
        val userNicknameTextView = holder.getView<TextView>(R.id.zhuChiName)
        val liWuNum = holder.getView<TextView>(R.id.liWuNum)
        // bringToFront raises both income views above their siblings in the parent's drawing
        // order.
        liWuNum.bringToFront()
        val liWuNum1 = holder.getView<TextView>(R.id.liWuNum1)
        liWuNum1.bringToFront()
        val identityView = holder.getView<ImageView>(R.id.identityImg)
        val userLabelImageView = holder.getView<ImageView>(R.id.roomVIPCardLabel)
        val userAvatarDecorationImageView = holder.getView<ImageView>(R.id.avatarIdImg)
        val emotionImageView = holder.getView<ImageView>(R.id.giftEmote)
        val giftEmote1 = holder.getView<ImageView>(R.id.giftEmote1)
        val muteView = holder.getView<ImageView>(R.id.micCloseImg)
        val wheatInformationLayout =
            holder.getView<Group>(R.id.zhuChiGroup).apply { visibility = View.INVISIBLE }
        val other = holder.getView<ConstraintLayout>(R.id.contentParent)
        val layoutParams = other.layoutParams
        val maiweiImageLayout = holder.getView<RadiusFrameLayout>(R.id.maiweiImageLayout)
        val giftTabView = holder.getView<ImageView>(R.id.imgGiftTab)
        // The params object is set back unchanged, and setLayoutParams makes the view request a
        // new layout.
        when (layoutParams) {
            is FrameLayout.LayoutParams -> {
                other.layoutParams = layoutParams
            }
            is ConstraintLayout.LayoutParams -> {
                other.layoutParams = layoutParams
            }
        }



        // A seat counts as occupied when content has a non-empty uid. A null content counts as
        // empty.
        val isGridViewItem = !TextUtils.isEmpty(content?.uid)
        if (isGridViewItem) {
            userMaiWeiNoTextView.isVisible = false
            // Same last-row rule as the Bundle path: with 9 rows, position 8 gets no income, no
            // gift tab and no mute icon.
            if (adapterPosition != itemCount - 1) {
                wheatInformationLayout.isVisible = true
                // 收益
                val incomeStr = content?.incomeStr ?: ""// 我的收益金额
                liWuNum.setTextToDinABold(incomeStr)
                liWuNum1.setTextToDinABold(incomeStr)
                giftTabView.isVisible = true
                userNicknameTextView.text = content?.name//昵称
            } else {
                giftTabView.isVisible = false
                muteView.visibility = View.GONE
            }
            userInformationImageView.visibility = View.GONE
            userAvatarImageView.visibility = View.VISIBLE
            GlideUtils.loadCircleImage96x96(context, content?.avatar, userAvatarImageView)
            // The ripple is reset and its speaking animation reloaded with the same source order
            // as in the Bundle path, so refSpeaker has something to play.
            val ripple_fill = holder.getView<SVGAImageView>(R.id.ripple_fill)
            if (ripple_fill.isAnimating) {
                ripple_fill.stopAnimation()
            }
            ripple_fill.visibility = View.INVISIBLE
            ripple_fill.loops = 1
            ripple_fill.setVideoItem(null)
            ripple_fill.setImageDrawable(null)
            // 这个人未说话动画恢复本地默认
            val parser = SVGAParser(context)
            if (content?.voiceId.isNullOrEmpty()) {
                parser.decodeFromAssets("normalspeaking.svga", AssetSvgaCallback(ripple_fill))
            } else {
                val file = GiftPlayUilts.playWebpAni(content?.voiceId, ".svga")
                if (file != null) {
                    val fileInputStream = FileInputStream(file)
                    parser.decodeFromInputStream(
                        fileInputStream,
                        content?.voiceId ?: "",
                        StreamSvgaCallback(ripple_fill),
                        true,
                        StreamSvgaFailure()
                    )
                } else {
                    val string = MmkvHelper.getString(content?.voiceId ?: "") ?: ""
                    if (TextUtils.isEmpty(string) || string.startsWith("http").not()) {
                        parser.decodeFromAssets("normalspeaking.svga", AssetSvgaCallback(ripple_fill))
                    } else {
                        parser.decodeFromURL(URL(string), UrlSvgaCallback(ripple_fill), UrlSvgaFailure())
                    }

                }
            }

            setUserIdentity(content?.identity, identityView)
            userAvatarDecorationImageView.visibility = View.VISIBLE
            // Decoration source: a local file from playWebpAni if there is one, else the string
            // stored under avatarId in MmkvHelper.
            val file = GiftPlayUilts.playWebpAni(content?.avatarId, ".webp")
            if (file != null) {
                GiftPlayUilts.playAvatar(context, file, userAvatarDecorationImageView)
            } else {
                val string = MmkvHelper.getString(content?.avatarId ?: "")
                // 播放头像
                GiftPlayUilts.playAvatar(context, string, userAvatarDecorationImageView)
            }
            // The mute icon shows only when content says muted and the row is not the last one.
            val isMute =
                (content != null && content.isMute == true) && adapterPosition != itemCount - 1
            if (isMute) {
                muteView.visibility = View.VISIBLE
            } else {
                muteView.visibility = View.GONE
            }
            // The emote overlays start hidden. The refGiftEmote, refGiftGif and chest paths show
            // them later.
            emotionImageView.visibility = View.GONE
            giftEmote1.visibility = View.GONE

        } else {
            // Empty seat: text, avatar, decoration and overlays are cleared. Unlike the Bundle
            // path, this touches no handler messages or queues.
            userLabelImageView.visibility = View.GONE
            userNicknameTextView.text = ""
            setMikNameTextColor("#FFFFFF", userNicknameTextView)
            userMaiWeiNoTextView.visibility = View.VISIBLE
            wheatInformationLayout.visibility = View.INVISIBLE
            emotionImageView.isVisible = false
            giftEmote1.isVisible = false
            userAvatarImageView.visibility = View.GONE
            Glide.with(context).clear(userAvatarImageView)
            userAvatarImageView.setImageDrawable(null)
            userAvatarDecorationImageView.visibility = View.INVISIBLE
            userAvatarDecorationImageView.setImageDrawable(null)
            // The ripple still gets a speaking animation loaded, from content's voiceId or the
            // bundled default.
            val ripple_fill = holder.getView<SVGAImageView>(R.id.ripple_fill)
            if (ripple_fill.isAnimating) {
                ripple_fill.stopAnimation()
            }
            ripple_fill.visibility = View.INVISIBLE
            ripple_fill.loops = 1
            ripple_fill.setVideoItem(null)
            ripple_fill.setImageDrawable(null)
            // 这个人未说话动画恢复本地默认
            val parser = SVGAParser(context)
            if (content?.voiceId.isNullOrEmpty()) {
                parser.decodeFromAssets("normalspeaking.svga", AssetSvgaCallback(ripple_fill))
            } else {
                val file = GiftPlayUilts.playWebpAni(content?.voiceId, ".svga")
                if (file != null) {
                    val fileInputStream = FileInputStream(file)
                    parser.decodeFromInputStream(
                        fileInputStream,
                        content?.voiceId ?: "",
                        StreamSvgaCallback(ripple_fill),
                        true,
                        StreamSvgaFailure()
                    )
                } else {
                    val string = MmkvHelper.getString(content?.voiceId ?: "") ?: ""
                    if (TextUtils.isEmpty(string) || string.startsWith("http").not()) {
                        parser.decodeFromAssets("normalspeaking.svga", AssetSvgaCallback(ripple_fill))
                    } else {
                        parser.decodeFromURL(URL(string), UrlSvgaCallback(ripple_fill), UrlSvgaFailure())
                    }

                }
            }
            val isMute =
                (content != null && content.isMute == true) && adapterPosition != itemCount - 1
            if (isMute) {
                muteView.visibility = View.VISIBLE
            } else {
                muteView.visibility = View.GONE
            }
            identityView.isVisible = false
            identityView.setImageDrawable(null)
            // Same labels as the empty-seat Bundle path. The last row gets "点击上座" in #FFC846 with
            // ic_sofa_boss, and the other rows get mikePos followed by "号麦位" with
            // ic_zhuchikongwei. A lock shows ic_suo on any row.
            if (adapterPosition == itemCount - 1) {
                userMaiWeiNoTextView.setTextColor(Color.parseColor("#FFC846"))
                userMaiWeiNoTextView.text = String.format("%s", "点击上座")
                userInformationImageView.visibility = View.VISIBLE
                if (content?.isLock == true) {
                    userInformationImageView.setImageResource(R.drawable.ic_suo)
                } else {
                    userInformationImageView.setImageResource(R.drawable.ic_sofa_boss)
                }
            } else {
                userMaiWeiNoTextView.setTextColor(Color.parseColor("#80ffffff"))
                userMaiWeiNoTextView.text = String.format("%s", "${item.content?.mikePos}号麦位")
                userInformationImageView.visibility = View.VISIBLE
                if (content?.isLock == true) {
                    userInformationImageView.setImageResource(R.drawable.ic_suo)
                } else {
                    userInformationImageView.setImageResource(R.drawable.ic_zhuchikongwei)
                }
            }
        }


        // Both types wire topView the same way, and the position passed is the one read at this
        // bind.
        when (holder.itemViewType) {
            1 -> {
                holder.getView<View>(R.id.topView).setOnClickListener {
                    this.onClickMicItemListener?.onItemClick(this, it, adapterPosition)
                }
            }
            2 -> {
                holder.getView<View>(R.id.topView).setOnClickListener {
                    this.onClickMicItemListener?.onItemClick(this, it, adapterPosition)
                }
            }
        }
    }

    /**
     * 说话动画停止后重置说话状态
     */
    private class SvgaCallback1(private val view: SVGAImageView, val item: MikeMultipleEntity) : SVGACallback {
        /**
         * onPause and onFinished both reset the flag, so a stopped play and a completed one count
         * alike; onRepeat and onStep do nothing.
         */
        override fun onPause() {
            item.content?.speaker = false
        }

        override fun onFinished() {
            item.content?.speaker = false
        }

        override fun onRepeat() {
        }

        override fun onStep(frame: Int, percentage: Double) {

        }
    }

    /**
     * 说话动画结束后隐藏
     */
    private class SvgaCallback2(private val view: SVGAImageView) : SVGACallback {
        /**
         * A pause leaves the ripple visible. Only the finish hides it, ready for the next
         * refSpeaker to show it again.
         */
        override fun onPause() {

        }

        override fun onFinished() {
            view.visibility = View.INVISIBLE
        }

        override fun onRepeat() {
        }

        override fun onStep(frame: Int, percentage: Double) {

        }
    }

    /**
     * Listener for refGiftEmote loads. Its message marks the row's interactive emote as done and
     * notifies giftEndListener.
     */
    class GifListener(
        target: ImageView,
        private val adapter: MikeMultipleItemQuickAdapterGame,
        private val adapterPosition: Int,
        imageView: ImageView
    ) : GifListenerImpl(target, imageView) {

        override fun message() {
            adapter.giftGifInteracts.put(adapterPosition, false)
            adapter.giftEndListener?.onEndEnd()
        }
    }


    /** Shows the loaded placeholder, then loads [url] circle-cropped over it. */
    private class CircleImageTarget(
        private val size: Float,
        private val url: String?,
        private val context: Context,
        private val view: ImageView
    ) : CustomTarget<Drawable>() {
        /**
         * The placeholder is set at once, then a second request loads url into the view with it as
         * placeholder, so the view does not go blank between the two.
         */
        override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
            view.setImageDrawable(resource)
            Glide.with(context)
                .load(ImageLoader.replaceOssUrl(url))
                .placeholder(resource)
                .apply(RequestOptions().transform(CircleCrop(), CenterCrop()).override(SizeUtils.dp2px(size)))
                .into(view)
        }

        /**
         * Nothing happens on clear, so the placeholder stays while the real request takes over the
         * view.
         */
        override fun onLoadCleared(placeholder: Drawable?) {
        }
    }

    /** Plays the head chest WebP once; ChestGiftAnimationCallback then shows its cover and moves the queue on. */
    private class ChestWebpTarget(
        private val adapter: MikeMultipleItemQuickAdapterGame,
        private val giftChest: ImageView,
        private val queue: ConcurrentLinkedQueue<ChestBean>,
        private val chestBean: ChestBean?,
        private val what: Int,
        private val holder: BaseViewHolder
    ) : CustomTarget<Drawable>() {
        /**
         * A result that is not a WebpDrawable, or a missing chest, is skipped, so the queue still
         * advances.
         */
        override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
            if (resource !is WebpDrawable || chestBean == null) {
                moveOn()
                return
            }
            // The drawable is stopped and its callbacks cleared before the loop count and the new
            // callback are set. It then plays from the start once, and only this chest's callback
            // runs at its end.
            resource.stop()
            resource.loopCount = 1
            resource.clearAnimationCallbacks()
            resource.registerAnimationCallback(
                ChestGiftAnimationCallback(resource, adapter, giftChest, queue, chestBean, what, holder)
            )
            giftChest.setImageDrawable(resource)
            resource.start()
        }

        /**
         * A failed load also advances the queue, so one bad address does not stall the chest
         * chain.
         */
        override fun onLoadFailed(errorDrawable: Drawable?) {
            moveOn()
        }

        /**
         * Removes the head that chestHandler peeked and immediately posts the next step for the
         * same position and holder.
         */
        private fun moveOn() {
            queue.poll()
            adapter.chestHandler?.let { it.sendMessage(it.obtainMessage(what, holder)) }
        }

        /**
         * Nothing is cleared here, so the chest view keeps its drawable until chestHandler or a
         * rebind clears it.
         */
        override fun onLoadCleared(placeholder: Drawable?) {
        }
    }

    /** Plays an emote gif once in [target]; when it ends the view hides and [message] runs. */
    abstract class GifListenerImpl(private val target: ImageView, imageView: ImageView) : RequestListener<GifDrawable> {
        /**
         * Called once the gif has ended or failed, after the view has been hidden.
         */
        abstract fun message()

        /**
         * A failed load ends the same way as a finished one: the view is hidden and message()
         * runs. Returning false lets Glide go on to deliver the error drawable to the target.
         */
        override fun onLoadFailed(
            e: GlideException?,
            model: Any?,
            target: Target<GifDrawable>?,
            isFirstResource: Boolean
        ): Boolean {
            this.target.visibility = View.GONE
            message()
            return false
        }

        override fun onResourceReady(
            resource: GifDrawable?,
            model: Any?,
            target: Target<GifDrawable>?,
            dataSource: DataSource?,
            isFirstResource: Boolean
        ): Boolean {
            // A null resource skips the callback, so message() does not run for that load.
            resource ?: return false
            // A single loop makes onAnimationEnd fire after the first pass.
            resource.setLoopCount(1)
            resource.registerAnimationCallback(object : Animatable2Compat.AnimationCallback() {
                override fun onAnimationEnd(drawable: Drawable?) {
                    // Unregistered at once so that this end handling runs a single time.
                    resource.unregisterAnimationCallback(this)
                    this@GifListenerImpl.target.visibility = View.GONE
                    message()
                }
            })
            return false
        }
    }

    /** Sets the decoded speaking ripple on its view. */
    private open class AssetSvgaCallback(private val view: SVGAImageView) : SVGAParser.ParseCompletion {
        /**
         * Sets the decoded animation without starting it; playing is left to refSpeaker.
         */
        override fun onComplete(videoItem: SVGAVideoEntity) {
            view.setVideoItem(videoItem)
        }

        /**
         * Decode errors are ignored, which leaves the ripple empty after its reset.
         */
        override fun onError() {
        }
    }

    /**
     * Stream and URL decodes use the same completion handling as assets.
     */
    private class StreamSvgaCallback(view: SVGAImageView) : AssetSvgaCallback(view)

    private class UrlSvgaCallback(view: SVGAImageView) : AssetSvgaCallback(view)

    /**
     * Play callbacks handed to the parser's stream and URL decodes; both ignore the file list they
     * receive.
     */
    private class StreamSvgaFailure : SVGAParser.PlayCallback {
        override fun onPlay(file: List<File>) {
        }
    }

    private class UrlSvgaFailure : SVGAParser.PlayCallback {
        override fun onPlay(file: List<File>) {
        }
    }

}
