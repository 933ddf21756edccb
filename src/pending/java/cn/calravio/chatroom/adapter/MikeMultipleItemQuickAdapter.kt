/*
 * Binds a list of mic-seat entries to two row layouts (view types 1 and 2) and keeps each seat's
 * avatar, name, income, badges, speaking ripple and gift overlays in step with the data. Data
 * arrives as a full bind through convert(holder, item) or as partial updates through
 * convert(holder, item, payloads), where Bundles built by the diff callback carry changed fields
 * and plain strings trigger one-off effects. Two main-looper Handlers replay per-seat queues of
 * gift images and chest animations, keyed by layout position in the Sparse* fields. Those loops
 * run only while the adapter is attached to a RecyclerView, and clearInteractiveGifts cancels
 * their pending steps.
 */
package cn.calravio.chatroom.adapter

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.SparseArray
import android.util.SparseBooleanArray
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.core.graphics.toColorInt
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import cn.calravio.chatroom.R
import cn.calravio.chatroom.entity.ChestBean
import cn.calravio.chatroom.entity.MikeMultipleEntity
import cn.calravio.chatroom.entity.MikePosDetail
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
import com.bumptech.glide.Glide
import com.bumptech.glide.integration.webp.decoder.WebpDrawable
import com.bumptech.glide.integration.webp.decoder.WebpDrawableTransformation
import com.bumptech.glide.load.resource.bitmap.CenterInside
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.diff.BrvahAsyncDifferConfig
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.opensource.svgaplayer.SVGAImageView
import java.util.ArrayList
import java.util.concurrent.ConcurrentLinkedQueue
import unnamed.setTextToDinABold

/**
 * maiWeiList is handed to the base adapter as its initial data; fragmentActivity is read only by
 * areContentsTheSame, to stop producing diff changes once that activity is finishing or destroyed.
 */
class MikeMultipleItemQuickAdapter(val fragmentActivity: FragmentActivity, val maiWeiList: MutableList<MikeMultipleEntity>? = null):BaseMultiItemQuickAdapter<MikeMultipleEntity, BaseViewHolder>(maiWeiList) {
  /**
   * The view's tag remembers the last logo URL requested, so rebinding the same logo skips a new
   * load; an empty or null logo only hides the view and leaves the old tag in place, so the same
   * URL coming back later is not reloaded.
   */
  private fun loadGuizuLogo(ivGuizuImg: ImageView, guiZuLogo1: String?) {
    ivGuizuImg.visibility = if (TextUtils.isEmpty(guiZuLogo1)) View.GONE else View.VISIBLE
            //刷新贵族图标，只有当有贵族图标的时候才刷新
            val imgTag = ivGuizuImg.getTag()
            // Reloads only when the view is shown, the URL is non-null and it differs from the
            // tag; the tag is set right after the request so later binds compare against it.
            if (ivGuizuImg.visibility == View.VISIBLE && guiZuLogo1 != null && guiZuLogo1 != imgTag) {
                ImageLoader.with(getContext(), ivGuizuImg, guiZuLogo1, 0)
                ivGuizuImg.tag = guiZuLogo1
            }
  }
    /**
     * Accepts colours with or without a leading '#': "FF0000" is parsed as "#FF0000". A null or
     * empty value leaves the current colour untouched.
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
            // A string that Color.parseColor rejects is logged here and the text keeps its
            // previous colour instead of the bind failing.
            e.printStackTrace()
        }
    }

    /**
     * Maps the three identity strings "master", "admin" and "superAdmin" to their badge drawables;
     * any other value, null included, hides the badge and drops its drawable so a recycled row
     * shows no stale badge.
     */
    private fun setUserIdentity(identity: String?, identityImg: ImageView) {
        when (identity) {
            "master" -> {
                //房主
                identityImg.visibility = View.VISIBLE
                identityImg.setImageResource(R.drawable.ic_room_master)
            }

            "admin" -> {
                identityImg.visibility = View.VISIBLE
                identityImg.setImageResource(R.drawable.ic_guanli01)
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

    var giftEndListener: GiftEndListener? = null

    /**
     * GIF drawables whose animation callbacks clearGifs detaches; only null-checked entries are
     * touched there.
     */
    internal val giftGifs: MutableList<GifDrawable?> = mutableListOf<GifDrawable?>()
    /**
     * Drives the per-seat gift image queue: each message's what is a seat position and its obj
     * carries the queue, the target views and the step duration; the handler re-posts itself until
     * the queue is empty.
     */
    private var handler: Handler?=null
    /**
     * Drives the per-seat chest animation queue in giftWebps; each message's what is a seat
     * position and its obj is the row's BaseViewHolder.
     */
    internal var chestHandler: Handler?=null

    /**
     * Per-position flag read by chestHandler when a chest queue drains: true means giftEmote is
     * shown again, checked before giftGifMap.
     */
    internal val giftGifInteracts: SparseBooleanArray = SparseBooleanArray()
    /**
     * Per-position flag that a gift image loop is running; set true on each non-empty step of
     * handler and false when the queue runs dry or the seat is reset. SparseBooleanArray returns
     * false for positions never written.
     */
    internal val giftGifMap: SparseBooleanArray = SparseBooleanArray()
    /**
     * The toUid recorded when a gift loop was started for a position; the Bundle branch compares
     * it with the seat's uid to decide whether the loop belongs to the current occupant.
     */
    private val giftGifUids: SparseArray<String?> = SparseArray<String?>()

    /**
     * Chest state per position: this flag marks a chest animation in progress, giftWebpsUids holds
     * the toChestUid recorded when it started, and giftWebps below holds the pending ChestBean
     * queue that chestHandler reads.
     */
    internal val giftWebpsMap: SparseBooleanArray = SparseBooleanArray()
    private val giftWebpsUids: SparseArray<String?> = SparseArray<String?>()

    /**
     * chest
     */
    private val giftWebps: SparseArray<ConcurrentLinkedQueue<ChestBean>?> = SparseArray<ConcurrentLinkedQueue<ChestBean>?>()
    /**
     * Running number-pulse animators per position, kept so the next refLiWuNum for that seat can
     * cancel them before starting a new pulse.
     */
    private val liWuNums: SparseArray<MutableList<Animator?>> = SparseArray<MutableList<Animator?>>()

    /**
     * Detaches animation callbacks from every non-null drawable in giftGifs; the list itself is
     * not emptied.
     */
    fun clearGifs() {
        for (gifDrawable in giftGifs) {
            if (gifDrawable != null) gifDrawable.clearAnimationCallbacks()
        }
    }
    /**
     * Removes every pending message from both handlers, which ends all queue loops at once; the
     * giftGifMap and giftWebpsMap flags and the queues keep their last values.
     */
    fun clearInteractiveGifts(){
        handler?.removeCallbacksAndMessages(null)
        chestHandler?.removeCallbacksAndMessages(null)
    }
    /**
     * Gate checked at the top of both handlers: messages delivered while this is false are dropped
     * without re-posting, so any running loop stops there.
     */
    internal var isAttachedToRecyclerView = false
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        isAttachedToRecyclerView = true
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        isAttachedToRecyclerView = false
    }
    /**
     * Runs after the property initializers above, so handler and chestHandler already exist as
     * fields when these objects are assigned; the second init block below runs after this one.
     */
    init {
        handler =  object : Handler(Looper.getMainLooper()) {
            override fun handleMessage(msg: android.os.Message) {
                super.handleMessage(msg)
                // A dropped message is not rescheduled, so a loop interrupted by detaching does
                // not resume on re-attach unless a new message is sent.
                if (!isAttachedToRecyclerView) return

                // what carries the seat's layout position, and only positions 0 to 8 are handled;
                // a message for position 9 or higher is ignored, so its loop never runs.
                if (msg.what >= 0 && msg.what < 9) {
                    // Layout of obj as built in the refGiftGif branch: index 0 the queue, index 1
                    // the view passed as giftEmote1, index 2 the view passed as giftEmote, index 3
                    // the holder, index 4 the step duration in milliseconds as a Long.
                    val args = msg.obj as Array<*>

                    val list = args[0] as ConcurrentLinkedQueue<*>
                    val webPImageView = args[1] as ImageView
                    val emptyWheatImage = args[2] as ImageView
                    val durration = args[4] as Long

                    // Each step removes one entry and shows it for durration milliseconds. With
                    // three entries and a duration of 5000, entry A shows at 0 s, B at 5 s, C at
                    // 10 s, and the pass at 15 s finds the queue empty and hides the view.
                    if (!list.isEmpty()) {
                        if (emptyWheatImage.visibility != View.VISIBLE) {
                            webPImageView.visibility = View.VISIBLE
                        } else {
                            webPImageView.visibility = View.GONE
                        }
                        webPImageView.visibility = View.VISIBLE
                        // Marked as running on every step so the refGiftGif and Bundle branches
                        // can tell a live loop from an idle one.
                        giftGifMap.put(msg.what, true)
                        // poll removes the head, so each queued entry is shown once; its string
                        // form is handed to GlideUtils.loadDrawable as the image source.
                        val peek = list.poll()
                        if(peek!=null){
                            GlideUtils.loadDrawable(context,peek.toString(),webPImageView)
                        }


                        var message: android.os.Message? = null
                        if (handler != null) {
                            message = handler?.obtainMessage()
                        }
                        if (message != null) {
                            message.what = msg.what
                        }
                        if (message != null) {
                            message.obj = msg.obj
                        }
                        // Re-posts a fresh message with the same what and obj, so the next step
                        // reuses the same queue and views; removeMessages(position) elsewhere
                        // cancels exactly this pending step.
                        if (message != null) sendMessageDelayed(message, durration)
                    }else {
                        // Queue drained: the loop ends here without re-posting, the flag goes
                        // false and the view is cleared and hidden.
                        giftGifMap.put(msg.what, false)
                        webPImageView.setImageBitmap(null)
                        webPImageView.visibility = View.GONE
                    }
                }
            }
        }

        chestHandler =  object : Handler(Looper.getMainLooper()) {
            override fun handleMessage(msg: android.os.Message) {
                super.handleMessage(msg)
                if (!isAttachedToRecyclerView) return

                if (msg.what >= 0 && msg.what < 9) {
                    // Unlike handler, the obj here is the holder itself and the queue is looked up
                    // in giftWebps by position, so entries appended with refChest while a chest is
                    // playing are seen on the next pass.
                    val holder  =msg.obj as BaseViewHolder

                    val giftEmote  = holder.getView<ImageView>(R.id.giftEmote)
                    val giftEmote1 =holder.getView<ImageView>(R.id.giftEmote1)
                    val webPImageView = holder.getView<ImageView>(R.id.giftChest)




                    // A null slot means refChest never ran for this seat or the empty-seat reset
                    // set it to null; that case hides the chest view in the outer else.
                    val concurrentLinkedQueue = giftWebps[msg.what]
                    if (concurrentLinkedQueue != null) {
                        if (!concurrentLinkedQueue.isEmpty()) {
                            // peek leaves the head in the queue; the queue, the head entry, the
                            // position and the holder all go to ChestLoadCallback along with the
                            // target view.
                            val mikeMultipleEntity = concurrentLinkedQueue.peek()
                            val centerInside = CenterInside()
                            // Only the next call is under this if; both emote views are hidden on
                            // every pass that finds a pending chest entry, so the chest takes over
                            // the overlay slot while it plays.
                            if (webPImageView.visibility != View.VISIBLE)
                                webPImageView.setVisibility(View.VISIBLE)
                                giftEmote.visibility = View.GONE
                                giftEmote1.visibility = View.GONE

                               (context as? FragmentActivity)?.run {
                                   // The load starts only while the hosting activity is alive; if
                                   // context is not a FragmentActivity, or the activity is
                                   // finishing or destroyed, nothing is loaded on this pass.
                                   if (!isFinishing && !isDestroyed) {
                                       val url = ImageLoader.replaceOssUrl(mikeMultipleEntity?.mikeAnimationUrl)
                                       // Skips the memory cache and applies CenterInside to both
                                       // static frames and animated WebP frames;
                                       // ImageLoader.getDiskCacheStrategy receives an empty string
                                       // when the URL is null.
                                       Glide.with(this)
                                           .load(url)
                                           .diskCacheStrategy(ImageLoader.getDiskCacheStrategy(url ?: ""))
                                           .skipMemoryCache(true)
                                           .optionalTransform(centerInside)
                                           .optionalTransform(WebpDrawable::class.java, WebpDrawableTransformation(centerInside))
                                           .into(ChestLoadCallback(this@MikeMultipleItemQuickAdapter,webPImageView,concurrentLinkedQueue,  mikeMultipleEntity,msg.what, holder))
                                   }
                               }

                        } else {
                            // Chest queue drained: the in-progress flag is cleared and the chest
                            // view emptied before deciding which emote overlay to bring back.
                            giftWebpsMap.put(msg.what, false)
                            webPImageView.setVisibility(View.GONE)
                            webPImageView.setImageDrawable(null)

                            // SparseBooleanArray returns false for unknown positions, so both
                            // values are never null. An interactive emote wins over a gift image
                            // loop: when both flags are true only giftEmote is shown and
                            // giftEmote1 is hidden.
                            val giftGifInteract: Boolean? = giftGifInteracts[msg.what]
                            val giftGif: Boolean? = giftGifMap[msg.what]

                            if (giftGifInteract == true) {
                                    if (giftEmote.visibility != View.VISIBLE)
                                        giftEmote.setVisibility(View.VISIBLE)

                                giftEmote1.setVisibility(View.GONE)
                            } else if (giftGif == true) {
                                if (giftEmote1.visibility != View.VISIBLE) giftEmote1.setVisibility(
                                    View.VISIBLE
                                )
                            }
                        }
                    } else {
                        // No queue exists for this seat, so the chest view is only cleared and
                        // marked idle.
                        giftWebpsMap.put(msg.what, false)
                        webPImageView.setVisibility(View.GONE)
                        webPImageView.setImageDrawable(null)
                    }
                }
            }
        }
    }
    /**
     * Installs the asynchronous diff configuration used when a new list is submitted, then
     * registers the two row layouts.
     */
    init {
        giftGifMap.clear()
        setDiffConfig(BrvahAsyncDifferConfig.Builder(object  : DiffUtil.ItemCallback<MikeMultipleEntity>() {
            override fun areItemsTheSame(oldItem: MikeMultipleEntity, newItem: MikeMultipleEntity): Boolean {
                // Any old item matches any new item, so the diff never pairs items by identity;
                // differences surface as content changes through areContentsTheSame and
                // getChangePayload.
                return true
            }

            override fun areContentsTheSame(oldItem: MikeMultipleEntity, newItem: MikeMultipleEntity): Boolean {
                try {
                    // While detached or once the activity is finishing or destroyed, every pair
                    // counts as unchanged, so no change events reach views that may be going away.
                    if (!isAttachedToRecyclerView || fragmentActivity.isFinishing || fragmentActivity.isDestroyed) {
                        return true
                    }
                    // Eleven fields are compared in turn, and the first difference returns false
                    // so getChangePayload builds a Bundle; a change in any field not listed here,
                    // such as reName or mikePos, produces no rebind.
                    if (!(oldItem.content?.incomeStr == newItem.content?.incomeStr )) {
                        return false
                    }
                    if (!(oldItem.content?.name == newItem.content?.name)) {
                        return false
                    }
                    if (!(oldItem.content?.avatar == newItem.content?.avatar)) {
                        return false
                    }
                    if (!(oldItem.content?.voiceId == newItem.content?.voiceId)) {
                        return false
                    }
                    if (!(oldItem.content?.avatarId == newItem.content?.avatarId)) {
                        return false
                    }
                    if (!(oldItem.content?.identity == newItem.content?.identity)) {
                        return false
                    }
                    if (!(oldItem.content?.isMute == newItem.content?.isMute)) {
                        return false
                    }
                    if (!(oldItem.content?.isLock == newItem.content?.isLock)) {
                        return false
                    }
                    if (!(oldItem.content?.vipLabel == newItem.content?.vipLabel)) {
                        return false
                    }
                    if (!(oldItem.content?.guiZuLogo1 == newItem.content?.guiZuLogo1)) {
                        return false
                    }
                    if (!(oldItem.content?.uid == newItem.content?.uid)) {
                        return false
                    }
                }catch (e:Exception){
                    // Any exception during the comparison falls through to the final true, so that
                    // pair is treated as unchanged.
                    e.printStackTrace()
                }
                return true
            }

            // Builds the Bundle consumed by the Bundle branch of convert. Only changed fields get
            // a key besides two fixed ones; if only the name changed, the Bundle holds KEY_UID,
            // KEY_NAME and KEY_GUIZULOGO1.
            override fun getChangePayload(oldItem: MikeMultipleEntity, newItem: MikeMultipleEntity): Any? {
                val bundle = Bundle()
                // KEY_UID is always written, even when null, because the Bundle branch decides
                // occupied versus empty from it; a null or empty uid there means an empty seat.
                bundle.putString("KEY_UID", newItem.content?.uid)
                if (oldItem.content?.name != newItem.content?.name) {
                    bundle.putString("KEY_NAME", newItem.content?.name)
                }

                // Written unconditionally, so the logo is refreshed on every Bundle;
                // loadGuizuLogo's tag check avoids reloading an unchanged URL.
                bundle.putString("KEY_GUIZULOGO1", newItem.content?.guiZuLogo1)

                if (oldItem.content?.avatar != newItem.content?.avatar) {
                    bundle.putString("KEY_AVA", newItem.content?.avatar)
                }

                if (oldItem.content?.incomeStr != newItem.content?.incomeStr) {
                    bundle.putString("KEY_INCOMESTR", newItem.content?.incomeStr)
                }

                if (oldItem.content?.identity != newItem.content?.identity) {
                    bundle.putString("KEY_IDENTITY", newItem.content?.identity)
                }
                if (oldItem.content?.avatarId != newItem.content?.avatarId) {
                    bundle.putString("KEY_AVATARID", newItem.content?.avatarId)
                }

                if (oldItem.content?.voiceId != newItem.content?.voiceId) {
                    bundle.putString("KEY_VOICEID", newItem.content?.voiceId)
                }

                if (oldItem.content?.isMute != newItem.content?.isMute) {
                    // The lock and mute keys store false when the new value is null, so the
                    // receiver reads them as plain booleans.
                    bundle.putBoolean("KEY_ISMUTE", newItem.content?.isMute ?: false)
                }

                if (oldItem.content?.isLock != newItem.content?.isLock) {
                    bundle.putBoolean("KEY_ISLOCK",  newItem.content?.isLock ?: false)
                }

                if (oldItem.content?.vipLabel != newItem.content?.vipLabel) {
                    bundle.putString("KEY_ROOMGIVE", newItem.content?.vipLabel)
                }

               // KEY_UID and KEY_GUIZULOGO1 are always put, so the size is at least 2 here and a
               // Bundle is always returned.
               return if(bundle.size() == 0)null else bundle
            }
        }).build())
        // BaseMultiItemQuickAdapter picks the layout from each entity's itemType; the payload code
        // later relies on 1 having textTip0 and on both layouts sharing the seat view ids.
        addItemType(1, R.layout.module_chartroom_item_topmaiwei)
        addItemType(2, R.layout.module_chatroom_item_othermaiwei)
    }

    //界面显示
    override fun convert(holder: BaseViewHolder, item: MikeMultipleEntity, payloads: List<Any>) {
        // Layout position is the key for every per-seat map and the what of every handler message,
        // so state follows the row position rather than the user on it.
        super.convert(holder, item, payloads)
        val layoutPosition = holder.getLayoutPosition()

        // An empty payload list means a full rebind; otherwise each payload is applied in order on
        // top of the views as they stand.
        if (payloads.isEmpty()) {
            convert(holder, item)
        } else {
            // String payloads name one-off effects; Bundle payloads come from getChangePayload and
            // carry the changed seat fields.
            payloads.forEachIndexed { index, any ->
                if (any is String) {
                    val str = any

                    when (str.toString()) {
                        "refGiftGif" -> {
                            val giftEmote = holder.getView<ImageView>(R.id.giftEmote)
                            val giftEmote1 = holder.getView<ImageView>(R.id.giftEmote1)
                            if (giftEmote1.visibility != View.VISIBLE) giftEmote1.setVisibility(
                                View.VISIBLE
                            )

                            //移除上一个未播放完的礼物
                            if (giftGifMap.get(layoutPosition)) {
                                // A running gift loop for this seat has its pending step removed
                                // before a new message restarts the loop with the item's current
                                // queue.
                                if (handler != null) handler!!.removeMessages(layoutPosition)
                            }

                            //礼物播放
                            val uid: String? = item.content?.uid
                            // An empty seat gets no gift loop, although giftEmote1 was already
                            // made visible above.
                            if (uid.isNullOrEmpty()) return@forEachIndexed

                            // With no recorded uid the loop starts right away; otherwise it starts
                            // only when the seat's uid equals the recorded one. The recorded value
                            // is item.toUid, while the comparison uses content.uid.
                            val oldUid: String? = giftGifUids.get(layoutPosition)
                            if (oldUid.isNullOrEmpty()) {
                                if (item.cLq != null) {
                                    var message: android.os.Message? = null
                                    if (handler != null) {
                                        message = handler!!.obtainMessage()
                                    }
                                    if (message != null) {
                                        message.what = layoutPosition
                                    }
                                    if (message != null) {
                                        // The duration is taken as seconds and converted to
                                        // milliseconds: a duration of 5 gives 5000 ms per entry,
                                        // and a null duration gives 30 000 ms.
                                        message.obj = arrayOf(item.cLq!!, giftEmote1, giftEmote, holder, (item.duration ?: 30L) * 1000L)
                                    }
                                    if (message != null) {
                                        handler?.sendMessage(message)
                                        // Recorded only once a message was actually sent; the
                                        // Bundle branch clears this entry when the seat's data is
                                        // refreshed.
                                        giftGifUids.put(layoutPosition, item.toUid)
                                    }
                                }
                            } else {
                                if (item.content?.uid.equals(
                                        giftGifUids.get(layoutPosition),
                                        ignoreCase = false
                                    )
                                ) {
                                    if (item.cLq != null) {
                                        var message: android.os.Message? = null
                                        if (handler != null) {
                                            message = handler!!.obtainMessage()
                                        }
                                        if (message != null) {
                                            message.what = layoutPosition
                                        }
                                        if (message != null) {
                                            message.obj = arrayOf(item.cLq!!, giftEmote1, giftEmote, holder,
                                                (item.duration ?: 30L) * 1000L)
                                        }
                                        if (message != null) {
                                            handler?.sendMessage(message)
                                            giftGifUids.put(layoutPosition, item.toUid)
                                        }
                                    }
                                }
                            }
                        }
                        "refGiftEmote" -> {
                            val giftEmote = holder.getView<ImageView>(R.id.giftEmote)

                            // While a chest plays the emote view stays hidden but is still loaded;
                            // chestHandler shows it again when the chest queue drains, provided
                            // giftGifInteracts is set for this position.
                            if (giftWebpsMap.get(layoutPosition)) {
                                //礼物盒子在播放，则不播放原礼物
                                giftEmote.visibility = View.GONE
                            } else {
                                giftEmote.visibility = View.VISIBLE
                            }

                            val giftEmote1 = holder.getView<ImageView>(R.id.giftEmote1)
                            giftEmote1.visibility = View.GONE

                            // The callback receives both emote views, the adapter and the
                            // position, so it can act on this seat's overlays and state after the
                            // GIF loads.
                            GlideUtils.loadGifDrawable(
                                getContext(), item.content?.emoteUrl, giftEmote,
                                GifEmoteCallback(
                                    giftEmote,
                                    this,
                                    layoutPosition,
                                    giftEmote1
                                )
                            )


                        }
                        "refChest" -> {
                            // Queues are created lazily per seat and reused until the empty-seat
                            // reset sets the slot to null.
                            var concurrentLinkedQueue = giftWebps.get(layoutPosition)
                            if (concurrentLinkedQueue == null) {
                                concurrentLinkedQueue = ConcurrentLinkedQueue<ChestBean>()
                                giftWebps.put(layoutPosition, concurrentLinkedQueue)
                            }

                            // An empty queue means no chest loop is running, so this payload
                            // starts one; a non-empty queue means a loop is already consuming it
                            // and the new chest is only appended.
                            if (concurrentLinkedQueue.isEmpty()) {
                                // A null chestBean still posts a message; chestHandler then finds
                                // the queue empty, marks the seat idle and hides the chest view.
                                if (item.chestBean != null) concurrentLinkedQueue.add(item.chestBean)
                                var message: android.os.Message? = null
                                if (chestHandler != null) {
                                    message = chestHandler!!.obtainMessage()
                                }

                                if (message != null) {
                                    message.what = layoutPosition
                                }
                                if (message != null) {
                                    message.obj = holder
                                }
                                if (message != null) {
                                    // The seat is marked busy and the chest uid recorded before
                                    // the message is sent, so a Bundle arriving in between sees
                                    // the chest as running.
                                    giftWebpsUids.put(layoutPosition, item.toChestUid)
                                    giftWebpsMap.put(layoutPosition, true)
                                }
                                if (message != null) chestHandler?.sendMessage(message)
                            } else {
                                if (item.chestBean != null) concurrentLinkedQueue.add(item.chestBean)
                            }
                        }
                        "refSubject" -> {
                            // The topic is read from the adapter's own data at this position
                            // rather than from item, and only view type 1 has the topic text view.
                            val topicTitle = this.data[layoutPosition]?.roomInfo?.topicTitle
                            if (holder.itemViewType == 1) {
                                //刷新话题
                                holder.getView<TextView>(R.id.textTip0).setText(topicTitle)
                            }
                        }
                        "refSpeaker" -> {
                            when (holder.itemViewType) {
                                1 -> {
                                    //说话动画
                                    val imageView = holder.getView<SVGAImageView>(R.id.ripple_fill)
                                    imageView.visibility = View.VISIBLE
                                    // One loop per trigger; the isAnimating guard means a
                                    // refSpeaker that arrives mid-animation only swaps the
                                    // callback and does not restart the ripple.
                                    imageView.loops = 1
                                    // Type 1 seats also set the speaker flag on the item's content
                                    // before starting, and SpeakerSvgaCallback receives the item;
                                    // type 2 uses SvgaCallback with the view alone.
                                    imageView.callback = SpeakerSvgaCallback( imageView,item)
                                    if (!imageView.isAnimating) {
                                        item.content?.speaker=true
                                        imageView.startAnimation()
                                    }
                                }

                                2 -> {//说话动画
                                    val imageView = holder.getView<SVGAImageView>(R.id.ripple_fill)
                                    imageView.loops = 1
                                    imageView.visibility = View.VISIBLE
                                    imageView.callback = SvgaCallback( imageView)
                                    if (!imageView.isAnimating) imageView.startAnimation()
                                }
                            }
                        }
                        "refLiWuNum"->{
                            // Each seat keeps its own animator list; running pulses from an
                            // earlier trigger are paused and cancelled so rapid updates do not
                            // stack scale animations.
                            var animatorList = liWuNums.get(layoutPosition)
                            if (animatorList == null) {
                                animatorList = ArrayList<Animator?>()
                                liWuNums.put(layoutPosition, animatorList)
                            } else {
                                for (animatorSet in animatorList) {
                                    if (animatorSet !=null && animatorSet.isRunning) {
                                        animatorSet.pause()
                                        animatorSet.cancel()
                                    }
                                }
                                animatorList.clear()
                            }

                            val liWuNum = holder.getView<TextView>(R.id.liWuNum)
                            val liWuNum1 = holder.getView<TextView>(R.id.liWuNum1)

                            // The second income text mirrors the first before the pulse, so both
                            // show the same value.
                            liWuNum1.text = liWuNum.text
                            // The pulse runs only while the income text is visible; the list is
                            // still emptied and the text copied when it is not.
                            if (liWuNum.visibility == View.VISIBLE) {
                                val animatorScaleX1 =
                                    ObjectAnimator.ofFloat(liWuNum, "scaleX", 1.0f, 1.5f)
                                val animatorScaleY1 =
                                    ObjectAnimator.ofFloat(liWuNum, "scaleY", 1.0f, 1.5f)
                                val animatorScaleX2 =
                                    ObjectAnimator.ofFloat(liWuNum, "scaleX", 1.5f, 1.0f)
                                val animatorScaleY2 =
                                    ObjectAnimator.ofFloat(liWuNum, "scaleY", 1.5f, 1.0f)

                                val animatorSet = AnimatorSet()
                                val afterAnimatorSet = AnimatorSet()

                                afterAnimatorSet.playTogether(animatorScaleX2, animatorScaleY2)

                                // The first stage grows both axes together from 1.0 to 1.5 over
                                // 280 ms, and afterAnimatorSet then shrinks them back to 1.0 once
                                // the first stage ends.
                                animatorSet.setDuration(280)
                                animatorSet.play(animatorScaleX1)
                                    .with(animatorScaleY1)
                                    .before(afterAnimatorSet)
                                // Scale is reset to 1 before starting, so a pulse cancelled
                                // midway, say at 1.3, does not leave the next one starting from an
                                // enlarged size.
                                liWuNum.scaleX = 1f
                                liWuNum.scaleY = 1f
                                animatorList.add(animatorSet)
                                animatorSet.start()
                            }
                        }
                    }
                }else if (any is Bundle) {
                    val bundle: Bundle =  any
                    val content = item.content
                    val maiWei = holder.getView<TextView>(R.id.maiWei)
                    val zhuChiImage = holder.getView<RadiusImageView>(R.id.zhuChiImage)
                    val maiweiImageLayout = holder.getView<RadiusFrameLayout>(R.id.maiweiImageLayout)

                    val emptyWheatImage = holder.getView<ImageView>(R.id.emptyWheatImage)
                    val zhuChiName = holder.getView<TextView>(R.id.zhuChiName)
                    val liWuNum = holder.getView<TextView>(R.id.liWuNum)
                    val liWuNum1 = holder.getView<TextView>(R.id.liWuNum1)
                    val identityImg = holder.getView<ImageView>(R.id.identityImg)
                    val ivGuizuImg = holder.getView<ImageView>(R.id.ivGuizu)
                    val roomVIPCardLabel = holder.getView<ImageView>(R.id.roomVIPCardLabel)
                    val avatarIdImg = holder.getView<ImageView>(R.id.avatarIdImg)
                    val giftEmote = holder.getView<ImageView>(R.id.giftEmote)
                    val giftEmote1 = holder.getView<ImageView>(R.id.giftEmote1)
                    val giftChest = holder.getView<ImageView>(R.id.giftChest)
                    val micCloseImg = holder.getView<ImageView>(R.id.micCloseImg)
                    val zhuChiGroup = holder.getView<Group>(R.id.zhuChiGroup)
                    // The seat group starts hidden and is shown again only in the occupied branch.
                    zhuChiGroup.visibility = View.INVISIBLE
                    val bossImage = holder.getView<ImageView>(R.id.bossImage)

                    // KEY_UID is present in every Bundle from getChangePayload, so this decides
                    // occupied versus empty for the whole refresh.
                    val haveMaiWei = !TextUtils.isEmpty(bundle.getString("KEY_UID"))
                    val uid: String? = giftGifUids.get(layoutPosition)
                    // If a gift loop is running and the seat now holds a different uid than the
                    // one recorded when it started, the loop is stopped and its view cleared; in
                    // both cases the recorded uid is forgotten, so the next refGiftGif starts
                    // without a uid check.
                    if (giftGifMap.get(layoutPosition)) {
                        if (!content?.uid.equals(uid, false)) {
                            if (handler != null) handler!!.removeMessages(layoutPosition)
                            giftGifMap.put(layoutPosition, false)
                            giftEmote1.setImageDrawable(null)
                            giftEmote1.setImageBitmap(null)
                            giftEmote1.visibility = View.GONE
                            giftGifUids.put(layoutPosition, null)
                        } else {
                            giftGifUids.put(layoutPosition, null)
                        }
                    }

                    val uid1: String? = giftWebpsUids.get(layoutPosition)
                    // Same rule for the chest loop; its queue in giftWebps is left as it is here
                    // and is emptied only when the seat becomes empty.
                    if (giftWebpsMap.get(layoutPosition)) {
                        if (!(content?.uid.equals(uid1, ignoreCase = false))) {
                            if (chestHandler != null) chestHandler!!.removeMessages(layoutPosition)
                            giftWebpsMap.put(layoutPosition, false)
                            giftChest.setImageDrawable(null)
                            giftChest.setImageBitmap(null)
                            giftChest.visibility = View.GONE
                            giftWebpsUids.put(layoutPosition, null)
                        } else {
                            giftWebpsUids.put(layoutPosition, null)
                        }
                    }

                    // Seats for which LiveRoomHolder.isV2BossMic returns true get a 1.5 dp avatar
                    // border and a matching frame fill; all others get a translucent fill and no
                    // border, reset here because rows are recycled.
                    if (LiveRoomHolder.isV2BossMic(item.content?.mikePos)) {
                        zhuChiImage.setBorderWidth(DimensionUtils.dp2px(1.5f))
                        zhuChiImage.setBorderColor(Color.parseColor("#FFDF8A"))
                        maiweiImageLayout.solidColor = Color.parseColor("#FFDF8A")
                    } else {
                        maiweiImageLayout.solidColor = "#1AFFFFFF".toColorInt()
                        zhuChiImage.setBorderWidth(0f)
                    }

                    if (haveMaiWei) {
                        //位置有人
                        maiWei.visibility = View.GONE
                        zhuChiGroup.visibility = View.VISIBLE
                        zhuChiName.text = content?.name
                        setMikNameTextColor(content?.reName, zhuChiName)
                        // Name, name colour and income are written from item on every Bundle,
                        // whether or not their keys changed; the key loop below applies the
                        // remaining changes.
                        liWuNum.setTextToDinABold(item.content?.incomeStr ?: "")
                        liWuNum1.setTextToDinABold(item.content?.incomeStr ?: "")

                        // Only keys present in the Bundle are applied. KEY_UID has no branch, and
                        // KEY_ISLOCK does nothing for an occupied seat.
                        val iterator = bundle.keySet().iterator()
                        while (iterator.hasNext()) {
                            val next: String? = iterator.next()
                            when (next) {
                                "KEY_NAME" -> {
                                    zhuChiName.text = item.content?.name
                                    setMikNameTextColor(item.content?.reName, zhuChiName)
                                }

                                "KEY_AVA" -> {
                                    zhuChiImage.visibility = View.VISIBLE
                                    emptyWheatImage.visibility = View.GONE
                                    GlideUtils.loadCircleImage96x96(
                                        getContext(),
                                        item.content?.avatar,
                                        zhuChiImage
                                    )
                                }

                                "KEY_AVATARID" -> {
                                    // Only INVISIBLE is switched to VISIBLE; a frame view set to
                                    // GONE stays hidden.
                                    if (avatarIdImg.visibility == View.INVISIBLE) {
                                        avatarIdImg.visibility = View.VISIBLE
                                    }
                                    // A local .webp for the avatarId is preferred; otherwise the
                                    // string stored in MmkvHelper under the avatarId key is passed
                                    // to playAvatar.
                                    val playWebpAni = GiftPlayUilts.playWebpAni(content?.avatarId,".webp")
                                    if(playWebpAni!=null){
                                        GiftPlayUilts.playAvatar(context, playWebpAni,avatarIdImg)
                                    }else{
                                        val webpUrl = MmkvHelper.getString(content?.avatarId ?: "")
                                        GiftPlayUilts.playAvatar(context, webpUrl,avatarIdImg)
                                    }
                                }

                                "KEY_IDENTITY" -> {
                                    val identity = item.content?.identity
                                    setUserIdentity(identity, identityImg)
                                }

                                "KEY_INCOMESTR" -> {
                                    liWuNum.setTextToDinABold(item.content?.incomeStr ?: "")
                                    liWuNum1.setTextToDinABold(item.content?.incomeStr ?: "")
                                }

                                "KEY_VOICEID" -> {
                                    // The ripple is stopped, hidden and emptied before a new
                                    // sound-wave file loads, so the previous user's animation
                                    // cannot keep playing on this seat.
                                    val imageView = holder.getView<SVGAImageView>(R.id.ripple_fill)
                                    if (imageView.isAnimating) imageView.stopAnimation()
                                    imageView.visibility=View.INVISIBLE
                                    imageView.loops = 1
                                    imageView.setVideoItem(null)
                                    imageView.setImageDrawable(null)
                                    // An empty voiceId uses the bundled normalspeaking.svga;
                                    // otherwise a local .svga file is tried, then the stored
                                    // string for that voiceId, which is used only when it starts
                                    // with "http" and otherwise falls back to the bundled file.
                                    if(TextUtils.isEmpty( item.content?.voiceId)){
                                        SvgaLoader.load(context,imageView,"normalspeaking.svga")
                                    }else{
                                        val file =GiftPlayUilts.playWebpAni(item.content?.voiceId,".svga")
                                        if (file!=null) {
                                            SvgaLoader.load(context, imageView, file.absolutePath)
                                        } else {
                                            val url =
                                                MmkvHelper.getString(item.content?.voiceId ?: "").orEmpty()
                                            if (TextUtils.isEmpty(url) || !url.startsWith("http")) {
                                                SvgaLoader.load(
                                                    context,
                                                    imageView,
                                                    "normalspeaking.svga"
                                                )
                                            } else {
                                                SvgaLoader.load(context, imageView, url)
                                            }
                                        }
                                    }
                                }
                                "KEY_ISLOCK"->{

                                }

                                "KEY_ISMUTE" -> {
                                    //禁麦
                                    if (item.content?.isMute==true) {
                                        micCloseImg.visibility = View.VISIBLE
                                    } else {
                                        micCloseImg.visibility = View.GONE
                                    }
                                }

                                "KEY_GUIZULOGO1" -> {
                                    val guiZuLogo1 = item.content?.guiZuLogo1
                                    loadGuizuLogo(ivGuizuImg, guiZuLogo1)
                                }

                                "KEY_ROOMGIVE" -> {
                                    if (item.content?.vipLabel.isNullOrEmpty()) {
                                        roomVIPCardLabel.visibility = View.GONE
                                    } else {
                                        roomVIPCardLabel.visibility = View.VISIBLE
                                        GlideUtils.loadImage(
                                            context,
                                            item.content?.vipLabel,
                                            roomVIPCardLabel
                                        )
                                    }
                                }
                            }
                        }
                    } else {
                        //位置无人
                        roomVIPCardLabel.visibility = View.GONE
                        zhuChiName.text = ""
                        setMikNameTextColor("#ffffffff", zhuChiName)
                        maiWei.visibility = View.VISIBLE

                        zhuChiGroup.visibility = View.INVISIBLE
                        giftEmote.visibility = View.GONE
                        if (handler != null) handler!!.removeMessages(layoutPosition)
                        // An empty seat stops its gift loop and clears both emote overlays,
                        // whatever uid was recorded.
                        giftGifMap.put(layoutPosition, false)
                        giftEmote1.setImageDrawable(null)
                        giftEmote1.setImageBitmap(null)
                        giftEmote1.visibility = View.GONE

                        //礼物盒子
                        if (handler != null) handler!!.removeMessages(layoutPosition)
                        giftGifMap.put(layoutPosition, false)
                        // Emptying the chest queue and nulling its slot means the next refChest
                        // for this position creates a fresh queue and starts a new loop.
                        val concurrentLinkedQueue = giftWebps.get(layoutPosition)
                        if (concurrentLinkedQueue != null) {
                            concurrentLinkedQueue.clear()
                            // The slot is set to null only when a queue existed; chestHandler
                            // treats a null slot by hiding the chest view.
                            giftWebps.put(layoutPosition, null)
                        }

                        // The pending chest step is removed and the busy flag cleared, so a chest
                        // load already in flight has no follow-up message from this seat.
                        if (chestHandler != null) chestHandler!!.removeMessages(layoutPosition)
                        giftWebpsMap.put(layoutPosition, false)

                        giftChest.setImageDrawable(null)
                        giftChest.setImageBitmap(null)
                        giftChest.visibility = View.GONE


                        avatarIdImg.visibility=View.INVISIBLE
                        // Clearing the Glide requests cancels avatar and frame loads still in
                        // flight, so they cannot land on a seat that is now empty.
                        Glide.with(context).clear(avatarIdImg)
                        avatarIdImg.setImageDrawable(null)

                        Glide.with(context).clear(zhuChiImage)
                        zhuChiImage.setImageDrawable(null)
                        zhuChiImage.setImageBitmap(null)

                        // The ripple is reset and its default or custom file reloaded the same way
                        // as for occupied seats, so it is ready when someone takes the seat.
                        val imageView = holder.getView<SVGAImageView>(R.id.ripple_fill)
                        if (imageView.isAnimating) imageView.stopAnimation()
                        imageView.visibility = View.INVISIBLE
                        imageView.loops = 1
                        imageView.setVideoItem(null)
                        imageView.setImageDrawable(null)
                        if(TextUtils.isEmpty( item.content?.voiceId)){
                            SvgaLoader.load(context,imageView,"normalspeaking.svga")
                        }else{
                            val file =GiftPlayUilts.playWebpAni(item.content?.voiceId,".svga")
                            if (file!=null) {
                                SvgaLoader.load(context, imageView, file.absolutePath)
                            } else {
                                val url =
                                    MmkvHelper.getString(item.content?.voiceId ?: "").orEmpty()
                                if (TextUtils.isEmpty(url) || !url.startsWith("http")) {
                                    SvgaLoader.load(
                                        context,
                                        imageView,
                                        "normalspeaking.svga"
                                    )
                                } else {
                                    SvgaLoader.load(context, imageView, url)
                                }
                            }
                        }

                        // The last position is treated as the boss seat: with 9 items, position 8
                        // gets the highlighted label and boss image, and every other empty seat
                        // shows its mikePos number. A locked seat shows the lock drawable in
                        // either case.
                        if (layoutPosition == itemCount - 1) {
                            //老板位
                            maiWei.setTextColor("#FFC846".toColorInt())
                            maiWei.text =String.format("%s","点击上座")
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
                            //普通位置
                            maiWei.setTextColor("#80ffffff".toColorInt())
                            maiWei.text = String.format("%s","${item.content?.mikePos}号麦位")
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

                        // Key handling for an empty seat: an identity change hides the badge, a
                        // lock change redraws the empty-seat label and image, a mute change
                        // toggles the mute icon, and KEY_GUIZULOGO1, always present, hides the
                        // noble logo.
                        for (key in bundle.keySet()) {
                            when (key) {
                                "KEY_AVATARID" -> {}
                                "KEY_IDENTITY" -> {
                                    identityImg.visibility = View.GONE
                                    identityImg.setImageDrawable(null)
                                }
                                "KEY_ISLOCK" -> {
                                    if (layoutPosition == itemCount - 1) {
                                        //老板位
                                        maiWei.setTextColor("#FFC846".toColorInt())
                                        maiWei.text =String.format("%s","点击上座")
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
                                        //普通位置
                                        maiWei.setTextColor("#80ffffff".toColorInt())
                                        bossImage.visibility = View.GONE
                                        maiWei.text = String.format("%s","${item.content?.mikePos}号麦位")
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
                                "KEY_ISMUTE" -> {
                                    if (item.content?.isMute==true) {
                                        micCloseImg.visibility = View.VISIBLE
                                    } else {
                                        micCloseImg.visibility = View.GONE
                                    }
                                }
                                "KEY_GUIZULOGO1" -> ivGuizuImg.visibility = View.GONE
                            }
                        }
                    }
                }
            }
        }
    }


    /**
     * Full bind used when no payload is given. It fully resets an empty seat's views but only
     * hides the gift overlays; running handler loops, flags and queues are left untouched.
     */
    override fun convert(holder: BaseViewHolder, item: MikeMultipleEntity) {
        val adp: MikeMultipleItemQuickAdapter = this@MikeMultipleItemQuickAdapter
        // Captured once per bind; the boss-seat check and the click lambdas use this value, so a
        // click reports the position the row had when it was last fully bound.
        val position = holder.adapterPosition
        val roomUserInfo: MikePosDetail? = item.content
        val bossImage = holder.getView<ImageView>(R.id.bossImage)
        val txtPlus = holder.getView<TextView>(R.id.maiWei)
        val imageCrown = holder.getView<RadiusImageView>(R.id.zhuChiImage)
        val emptyWheatImage = holder.getView<ImageView>(R.id.emptyWheatImage)
        val maiweiImageLayout = holder.getView<RadiusFrameLayout>(R.id.maiweiImageLayout)
        val zhuChiName = holder.getView<TextView>(R.id.zhuChiName)
        val liWuNum = holder.getView<TextView>(R.id.liWuNum)
        // Both income texts are raised above their siblings in the row so the avatar and the
        // overlays do not cover them.
        liWuNum.bringToFront()
        val liWuNum1 = holder.getView<TextView>(R.id.liWuNum1)
        liWuNum1.bringToFront()
        val identityImg = holder.getView<ImageView>(R.id.identityImg)
        val ivGuizuImg = holder.getView<ImageView>(R.id.ivGuizu)
        val roomVIPCardImg = holder.getView<ImageView>(R.id.roomVIPCardLabel)
        val avatarIdImg = holder.getView<ImageView>(R.id.avatarIdImg)
        val giftEmote = holder.getView<ImageView>(R.id.giftEmote)
        val giftEmote1 = holder.getView<ImageView>(R.id.giftEmote1)
        val micCloseImg = holder.getView<ImageView>(R.id.micCloseImg)
        val zhuChiGroup = holder.getView<Group>(R.id.zhuChiGroup)
        zhuChiGroup.visibility = View.INVISIBLE

        if (LiveRoomHolder.isV2BossMic(item.content?.mikePos)) {
            imageCrown.setBorderWidth(DimensionUtils.dp2px(1.5f))
            imageCrown.setBorderColor(Color.parseColor("#FFDF8A"))
            maiweiImageLayout.solidColor = Color.parseColor("#FFDF8A")
        } else {
            maiweiImageLayout.setSolidColor("#1AFFFFFF".toColorInt())
            imageCrown.setBorderWidth(0f)
        }

        // A non-empty uid means someone holds the seat; a null content or an empty uid takes the
        // empty-seat path.
        if (!TextUtils.isEmpty(roomUserInfo?.uid)) { // 排除空位
            txtPlus.visibility = View.GONE
            zhuChiGroup.visibility = View.VISIBLE
            zhuChiName.text = roomUserInfo?.name
            setMikNameTextColor(roomUserInfo?.reName, zhuChiName)
            liWuNum.setTextToDinABold(roomUserInfo?.incomeStr ?: "")
            liWuNum1.setTextToDinABold(roomUserInfo?.incomeStr ?: "")

            imageCrown.visibility = View.VISIBLE
            emptyWheatImage.visibility = View.GONE
            // The avatar is shown and the empty-seat image hidden before the circular 96x96 load
            // starts.
            GlideUtils.loadCircleImage96x96(context, roomUserInfo?.avatar, imageCrown)

            //说话动画
            val imageView = holder.getView<SVGAImageView>(R.id.ripple_fill)
            // The ripple is stopped and emptied before the voice file is chosen, so a recycled row
            // does not show another seat's animation.
            if (imageView.isAnimating) imageView.stopAnimation()
            imageView.visibility=View.INVISIBLE
            imageView.loops = 1
            imageView.setVideoItem(null)
            imageView.setImageDrawable(null)
            if(TextUtils.isEmpty( item.content?.voiceId)){
                SvgaLoader.load(context,imageView,"normalspeaking.svga")
            }else{
                val file = GiftPlayUilts.playWebpAni(item.content?.voiceId,".svga")
                if (file!=null) {
                    SvgaLoader.load(context, imageView, file.absolutePath)
                } else {
                    val url =
                        MmkvHelper.getString(item.content?.voiceId ?: "").orEmpty()
                    if (TextUtils.isEmpty(url) || !url.startsWith("http")) {
                        SvgaLoader.load(
                            context,
                            imageView,
                            "normalspeaking.svga"
                        )
                    } else {
                        SvgaLoader.load(context, imageView, url)
                    }
                }
            }

            //身份标签
            setUserIdentity(roomUserInfo?.identity,identityImg)
            // A null or empty vipLabel hides the label view; otherwise the label image is loaded
            // into it.
            if (roomUserInfo?.vipLabel.isNullOrEmpty()) {
                roomVIPCardImg.visibility = View.GONE
            } else {
                //送礼VIP卡
                roomVIPCardImg.visibility = View.VISIBLE
                GlideUtils.loadImage(context, roomUserInfo?.vipLabel, roomVIPCardImg)
            }



            // The tag cache in loadGuizuLogo also applies on full binds, so a recycled view that
            // already shows this logo is not reloaded.
            loadGuizuLogo(ivGuizuImg, roomUserInfo?.guiZuLogo1)

            // Only INVISIBLE is turned to VISIBLE, matching the KEY_AVATARID payload branch; the
            // frame source follows the same local-file-then-MmkvHelper order.
            if (avatarIdImg.visibility==View.INVISIBLE) avatarIdImg.setVisibility(View.VISIBLE)
            val playWebpAni = GiftPlayUilts.playWebpAni(roomUserInfo?.avatarId,".webp")
            if(playWebpAni!=null){
                GiftPlayUilts.playAvatar(context, playWebpAni,avatarIdImg)
            }else{
                val webpUrl = MmkvHelper.getString(roomUserInfo?.avatarId ?: "")
                GiftPlayUilts.playAvatar(context, webpUrl,avatarIdImg)
            }

            if (roomUserInfo?.isMute == true) { //麦克风工具
                micCloseImg.visibility = View.VISIBLE
            } else {
                micCloseImg.visibility = View.GONE
            }

            // Gift overlays start hidden on a full bind; only the refGiftGif, refGiftEmote and
            // refChest payloads or the handlers make them visible again.
            giftEmote.visibility = View.GONE
            giftEmote1.visibility = View.GONE
        } else {//空位

            roomVIPCardImg.visibility = View.GONE
            zhuChiName.text = ""
            setMikNameTextColor("#ffffffff", zhuChiName)
            txtPlus.visibility = View.VISIBLE
            zhuChiGroup.visibility = View.INVISIBLE

            giftEmote.visibility = View.GONE
            giftEmote1.visibility = View.GONE

            // The avatar frame is hidden and emptied, but its Glide request is not cleared here as
            // it is in the payload path.
            avatarIdImg.setVisibility(View.INVISIBLE)
            avatarIdImg.setImageDrawable(null)



            //说话动画
            val imageView = holder.getView<SVGAImageView>(R.id.ripple_fill)
            if (imageView.isAnimating) imageView.stopAnimation()
            imageView.visibility=View.INVISIBLE
            imageView.loops = 1
            imageView.setVideoItem(null)
            imageView.setImageDrawable(null)
            if(TextUtils.isEmpty( item.content?.voiceId)){
                SvgaLoader.load(context,imageView,"normalspeaking.svga")
            }else{
                val file = GiftPlayUilts.playWebpAni(item.content?.voiceId,".svga")
                if (file!=null) {
                    SvgaLoader.load(context, imageView, file.absolutePath)
                } else {
                    val url =
                        MmkvHelper.getString(item.content?.voiceId ?: "").orEmpty()
                    if (TextUtils.isEmpty(url) || !url.startsWith("http")) {
                        SvgaLoader.load(
                            context,
                            imageView,
                            "normalspeaking.svga"
                        )
                    } else {
                        SvgaLoader.load(context, imageView, url)
                    }
                }
            }

            // Boss-seat check as in the payload path: the last position gets the boss label and
            // image, and other seats show their mikePos number.
            if (position == itemCount - 1) {
                //老板位
                txtPlus.setTextColor("#FFC846".toColorInt())
                txtPlus.text =String.format("%s","点击上座")
                bossImage.visibility = View.VISIBLE
                imageCrown.visibility = View.GONE
                Glide.with(context).clear(imageCrown)
                emptyWheatImage.visibility = View.VISIBLE
                if (roomUserInfo?.isLock == true) {
                    emptyWheatImage.setImageResource(R.drawable.ic_suo)
                } else {
                    emptyWheatImage.setImageResource(R.drawable.ic_sofa_boss)
                }
            } else {
                //普通位置
                txtPlus.setTextColor("#80ffffff".toColorInt())
                txtPlus.text =String.format("%s","${item.content?.mikePos}号麦位")
                bossImage.visibility = View.GONE
                imageCrown.visibility = View.GONE
                Glide.with(context).clear(imageCrown)
                emptyWheatImage.visibility = View.VISIBLE
                if (roomUserInfo?.isLock == true) {
                    emptyWheatImage.setImageResource(R.drawable.ic_suo)
                } else {
                    emptyWheatImage.setImageResource(R.drawable.ic_zhuchikongwei)
                }
            }

            // The mute icon follows isMute for empty seats too, so a muted empty seat still shows
            // it.
            if (roomUserInfo?.isMute == true) { //麦克风工具
                micCloseImg.visibility = View.VISIBLE
            } else {
                micCloseImg.visibility = View.GONE
            }

            //身份标签
            identityImg.visibility = View.GONE
            identityImg.setImageDrawable(null)

            if (position == itemCount - 1) {
                //老板位
                txtPlus.setTextColor("#FFC846".toColorInt())
                txtPlus.text =String.format("%s","点击上座")
                bossImage.visibility = View.VISIBLE
                imageCrown.visibility = View.GONE
                Glide.with(context).clear(imageCrown)
                emptyWheatImage.visibility = View.VISIBLE
                if (roomUserInfo?.isLock == true) {
                    emptyWheatImage.setImageResource(R.drawable.ic_suo)
                } else {
                    emptyWheatImage.setImageResource(R.drawable.ic_sofa_boss)
                }
            } else {
                //普通位置
                txtPlus.setTextColor("#80ffffff".toColorInt())
                txtPlus.text = String.format("%s","${item.content?.mikePos}号麦位")
                bossImage.visibility = View.GONE
                imageCrown.visibility = View.GONE
                Glide.with(context).clear(imageCrown)
                emptyWheatImage.visibility = View.VISIBLE
                if (roomUserInfo?.isLock == true) {
                    emptyWheatImage.setImageResource(R.drawable.ic_suo)
                } else {
                    emptyWheatImage.setImageResource(R.drawable.ic_zhuchikongwei)
                }
            }
        }

        val view: View
        // Click wiring depends on the view type: type 1 rows get the seat click and two topic
        // clicks, type 2 rows only the seat click.
        when (holder.itemViewType) {
            1 -> {

                // 点击事件
                view = holder.getView<View>(R.id.topView)
                // Reads the listener when the click happens, so setting onClickMicItemListener
                // after binding still takes effect; a null listener ignores the click.
                view.setOnClickListener { v ->
                    val micClickListener = adp.onClickMicItemListener
                    micClickListener?.onItemClick(adp, v, position)
                }

                val txtTip = holder.getView<TextView>(R.id.textTip0)
                // Both topic text views report through subjectTalkViewListener with the same
                // captured position.
                txtTip.setOnClickListener { v ->
                    val nTextTipListener = adp.subjectTalkViewListener
                    nTextTipListener?.onItemClick(adp, v, position)
                }

                val textTip1 = holder.getView<TextView>(R.id.textTip1)
                textTip1.setOnClickListener { v ->
                    val nTextTipListener = adp.subjectTalkViewListener
                    nTextTipListener?.onItemClick(adp, v, position)
                }
            }

            // Type 2 rows have no topic views; only the seat area is clickable.
            2 -> {
                // 点击事件
                view = holder.getView<View>(R.id.topView)
                view.setOnClickListener { v ->
                    val micClickListener = adp.onClickMicItemListener
                    micClickListener?.onItemClick(adp, v, position)
                }
            }
        }
    }


    /**
     * Receives clicks on either topic text view of a type 1 row; null leaves them without effect.
     */
    var subjectTalkViewListener: OnItemClickListener? = null
    /**
     * Receives clicks on the seat area of every row type, with the adapter, the clicked view and
     * the position captured at bind time.
     */
    var onClickMicItemListener: OnItemClickListener? = null

}
