/*
 * Binds chat-room message entities into RecyclerView rows: init maps each item type to a layout,
 * and convert picks a rendering routine for each view type. Every bind first resets the recycled
 * row's margins, background, text and image. It then stamps the message TextView with a key built
 * from the item, so that callbacks finishing later can check that the row still shows the same
 * message before they write spans. Bubble backgrounds come from BubbleBgCache, which is shared by
 * the whole process, decodes each bubble bitmap once on a two-thread pool and hands every waiting
 * caller its own nine-patch drawable on the main thread. Gift icons use giftBitmapCache and a
 * separate gift tag. Name and mention clicks call the hide-input listener and post a
 * GetUserInfoEvent on EventBus.
 */
package cn.calravio.chatroom.adapter

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.NinePatchDrawable
import android.text.Layout
import android.text.TextUtils
import android.util.LruCache
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import cn.calravio.chatroom.R
import cn.calravio.chatroom.entity.MessageMultipleEntity
import cn.calravio.chatroom.entity.RoomSystemNoticeIm
import cn.calravio.chatroom.event.GetUserInfoEvent
import cn.calravio.chatroom.ua.anatolii.graphics.ninepatch.NinePatchChunk
import cn.calravio.chatroom.utils.RoomManagerUtils
import cn.calravio.common.BaseApplication
import cn.calravio.common.extension.clickWithTrigger
import cn.calravio.common.extension.value
import cn.calravio.common.image.ImageLoader
import cn.calravio.common.utils.ClickUtils
import cn.calravio.common.utils.GlideUtils
import cn.calravio.common.utils.MmkvHelper
import cn.calravio.common.utils.ScreenDisplayUtils
import cn.calravio.common.utils.UserUtils
import cn.calravio.gift.utils.GiftPlayUilts

import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.SpanUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.Gson
import com.bralazo.chat.data.MessageImageBean

import java.io.File
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

import org.greenrobot.eventbus.EventBus

/**
 * roomMessageList is handed straight to BaseMultiItemQuickAdapter as its data. Each entity's item
 * type selects one of the layouts registered in init and one of the branches in convert.
 */
class ChartRoomMessageAdapterV2(private val roomMessageList: MutableList<MessageMultipleEntity>) :
    BaseMultiItemQuickAdapter<MessageMultipleEntity, BaseViewHolder>(roomMessageList) {
    /**
     * Tag ids, colour defaults and caches here are shared by every adapter instance in the
     * process.
     */
    companion object {
        /**
         * Tag on messageText holding "gift_<messageId>_<realUrl>". A gift-icon load writes into
         * the row only while this tag still matches the key it started with.
         */
        internal val TAG_GIFT_KEY = R.id.tag_gift_key
        /**
         * Tag on the content layout holding renderBindKey plus the bubble id. resetItemBaseState
         * clears it, so a bubble callback that arrives after the row was reused finds no match and
         * leaves the background alone.
         */
        internal val TAG_BUBBLE_BIND_KEY = R.id.tag_bubble_key
        /**
         * Set by bindMessage on every bind and compared by isBoundTo inside asynchronous span
         * callbacks.
         */
        private val TAG_MESSAGE_BIND_KEY = R.id.tag_message_bind_key
        /**
         * Fallback ARGB strings used by parseColorOrDefault when a notice colour is missing or
         * fails to parse. They must themselves parse, because the fallback is passed to
         * Color.parseColor without a guard.
         */
        private const val DEFAULT_NOTICE_BACKGROUND = "#66000000"
        private const val DEFAULT_NOTICE_TITLE = "#FFFFFFFF"
        private const val DEFAULT_NOTICE_CONTENT = "#CCFFFFFF"
        /**
         * Limits for renderRichRoomTip: at most this many rich parts are read, and together they
         * may hold at most MAX_RICH_NOTICE_TEXT_LENGTH characters.
         */
        private const val MAX_RICH_NOTICE_PARTS = 20
        private const val MAX_RICH_NOTICE_TEXT_LENGTH = 500

        /**
         * sizeOf reports kilobytes, so the limit of 128 means 128 KB of bitmaps in total. For
         * example, a 64×64 bitmap at 4 bytes per pixel is 16384 bytes, which counts as 16, so
         * eight of them fill the cache. Integer division makes a bitmap under 1024 bytes count as
         * 0.
         */
        val giftBitmapCache = object : LruCache<String, Bitmap>(128) {
            override fun sizeOf(key: String, bitmap: Bitmap): Int = bitmap.byteCount / 1024
        }

        /** 清除气泡缓存 */
        fun clearBubbleCache() {
            // Delegates to BubbleBgCache.clearAll. It does not touch giftBitmapCache.
            BubbleBgCache.clearAll()
        }
    }

    /**
     * Keeps decoded bubble bitmaps rather than drawables, so that each row receives its own
     * NinePatchDrawable and no two views share drawable state. inFlight ensures that each bubble
     * id is fetched by only one load at a time, and waiters holds every callback that should
     * receive that load's result.
     */
    object BubbleBgCache {
        /**
         * Measured in kilobytes like giftBitmapCache, so it holds at most 128 KB of decoded
         * bubbles. Eviction only forces a later reload, because dispatchResult passes the bitmap
         * on directly.
         */
        private val bitmapCache = object : LruCache<String, Bitmap>(128) {
            override fun sizeOf(key: String, bitmap: Bitmap): Int = bitmap.byteCount / 1024
        }
        /**
         * Bubble ids whose decode or download is running. If add returns false, another caller has
         * already started the load, and the current caller simply waits in waiters.
         */
        private val inFlight = ConcurrentHashMap.newKeySet<String>()
        /**
         * Per-id queues of callbacks. A queue is removed as a whole when its load finishes, so
         * each callback fires at most once.
         */
        private val waiters =
            ConcurrentHashMap<String, ConcurrentLinkedQueue<(NinePatchDrawable?) -> Unit>>()
        /**
         * Two worker threads do the bitmap decoding. Glide downloads on its own threads and then
         * passes the file to this pool.
         */
        private val executor: ExecutorService = Executors.newFixedThreadPool(2)

        /**
         * Callbacks touch views, so they must run on the main thread. On the main thread the block
         * runs at once; from a worker it is posted to the main looper.
         */
        private fun runOnMain(block: () -> Unit) {
            if (android.os.Looper.myLooper() == android.os.Looper.getMainLooper()) {
                block()
            } else {
                android.os.Handler(android.os.Looper.getMainLooper()).post(block)
            }
        }

        /**
         * runCatching turns any failure while building the nine-patch into null. Callers then
         * treat the bubble as unavailable.
         */
        private fun createNinePatchDrawable(context: Context, bitmap: Bitmap): NinePatchDrawable? {
            return runCatching {
                NinePatchChunk.create9PatchDrawable(context, bitmap, null)
            }.getOrNull()
        }

        /**
         * Builds a new drawable from the cached bitmap on each call. It returns null on a cache
         * miss, and also when nine-patch creation fails; in that case loadAsync goes on to reload
         * the bubble.
         */
        fun getIfReady(context: Context, bubbleId: String): NinePatchDrawable? {
            val bmp = bitmapCache.get(bubbleId) ?: return null
            return createNinePatchDrawable(context, bmp)
        }

        /**
         * Delivers a bubble drawable for bubbleId to onDone, or null on failure. It tries the
         * bitmap cache first, then a local file, then a download of bubbleUrl. Only the first
         * caller for an id starts the work; the others queue behind it.
         */
        fun loadAsync(
            context: Context,
            bubbleId: String,
            bubbleUrl: String,
            onDone: (NinePatchDrawable?) -> Unit
        ) {
            // A cache hit calls onDone synchronously on the caller's thread, without going through
            // runOnMain.
            val cached = getIfReady(context, bubbleId)
            if (cached != null) {
                onDone(cached)
                return
            }

            // The callback is queued before inFlight is claimed, so the caller that starts the
            // load is itself in the queue that the load later drains. compute keeps the creation
            // and the add atomic for each key.
            waiters.compute(bubbleId) { _, queue ->
                (queue ?: ConcurrentLinkedQueue()).apply { add(onDone) }
            }

            // The id is already loading, so this caller only waits for dispatch.
            if (!inFlight.add(bubbleId)) return

            // If the call with the id and ".png" returns an existing file, that file is decoded
            // instead of downloading bubbleUrl.
            val localFile = GiftPlayUilts.playWebpAni(bubbleId, ".png")
            if (localFile != null && localFile.exists()) {
                executor.execute {
                    val bmp = decodeBubbleBitmap(localFile.absolutePath)
                    if (bmp != null) bitmapCache.put(bubbleId, bmp)
                    // inFlight is cleared before dispatch. A caller arriving during dispatch
                    // therefore either finds the cached bitmap or starts a fresh load, and is not
                    // left waiting forever.
                    inFlight.remove(bubbleId)
                    if (bmp != null) dispatchResult(bubbleId, context, bmp) else dispatchNull(bubbleId)
                }
                return
            }

            // With no local file and no URL there is nothing to load, so every waiter receives
            // null and the id is released.
            if (bubbleUrl.isEmpty()) {
                inFlight.remove(bubbleId)
                dispatchNull(bubbleId)
                return
            }

            // bubbleUrl is the value stored in MMKV under the bubble id (see addBubbleFile). It is
            // rewritten by ImageLoader.replaceOssUrl before download.
            val realUrl = ImageLoader.replaceOssUrl(bubbleUrl)
            // The application context ties the download to the app lifecycle rather than to an
            // activity, so it still completes if the screen that asked for it goes away.
            Glide.with(context.applicationContext)
                .downloadOnly()
                .load(realUrl)
                .listener(object : RequestListener<File> {
                    // Returning true marks the failure as handled. Waiters get null, and
                    // addBubbleFile then restores the default bubble.
                    override fun onLoadFailed(
                        e: GlideException?, model: Any?, target: Target<File>, isFirstResource: Boolean
                    ): Boolean {
                        inFlight.remove(bubbleId)
                        dispatchNull(bubbleId)
                        return true
                    }

                    // Glide delivers only the downloaded file. Decoding moves to the executor so
                    // that bitmap work stays off Glide's callback thread.
                    override fun onResourceReady(
                        resource: File, model: Any, target: Target<File>,
                        dataSource: DataSource, isFirstResource: Boolean
                    ): Boolean {
                        executor.execute {
                            val bmp = decodeBubbleBitmap(resource.absolutePath)
                            if (bmp != null) bitmapCache.put(bubbleId, bmp)
                            inFlight.remove(bubbleId)
                            if (bmp != null) dispatchResult(bubbleId, context, bmp) else dispatchNull(bubbleId)
                        }
                        return true
                    }
                }).preload()
        }

        /**
         * Returns null when the file cannot be decoded. runCatching catches any Throwable, so even
         * an out-of-memory error during decoding yields null instead of crashing the worker.
         */
        private fun decodeBubbleBitmap(path: String): Bitmap? {
            return runCatching {
                val options = BitmapFactory.Options().apply {
                    // ARGB_8888 keeps a full alpha channel, which transparent bubble edges need.
                    inPreferredConfig = Bitmap.Config.ARGB_8888
                }
                BitmapFactory.decodeFile(path, options)
            }.getOrNull()
        }

        /**
         * remove takes the queue atomically, so two dispatches for the same id cannot both run its
         * callbacks.
         */
        private fun dispatchResult(bubbleId: String, context: Context, bitmap: Bitmap) {
            val callbacks = waiters.remove(bubbleId) ?: return
            for (callback in callbacks) {
                // Each waiter gets its own NinePatchDrawable over the decoded bitmap, which is handed
                // on directly, as the cache may already have evicted it.
                runOnMain { callback(createNinePatchDrawable(context, bitmap)) }
            }
        }

        /**
         * Like dispatchResult, but every waiter receives null on the main thread.
         */
        private fun dispatchNull(bubbleId: String) {
            val callbacks = waiters.remove(bubbleId) ?: return
            for (callback in callbacks) {
                runOnMain { callback(null) }
            }
        }

        /**
         * Empties the bitmap cache, the in-flight set and the waiter queues. Loads that are still
         * running finish and may put their bitmap back in the cache, but callbacks registered
         * before the clear are dropped and never called.
         */
        fun clearAll() {
            bitmapCache.evictAll()
            inFlight.clear()
            waiters.clear()
        }
    }

    /**
     * Maps each item type to a layout; several types share the plain message layout. Every type
     * registered here has a branch in convert's when, so a new type needs both an entry here and a
     * branch there.
     */
    init {
        addItemType(1, R.layout.module_chatroom_item_mssage)
        addItemType(202, R.layout.module_chatroom_item_mssage)
        addItemType(5, R.layout.module_chatroom_item_mssage_101)
        addItemType(105, R.layout.module_chatroom_item_mssage_101)
        addItemType(107, R.layout.module_chatroom_item_mssage_101)
        addItemType(3, R.layout.module_chatroom_item_mssage_206)
        addItemType(6, R.layout.module_chatroom_item_mssage)
        addItemType(211, R.layout.module_chatroom_item_mssage)
        addItemType(212, R.layout.module_chatroom_item_mssage)
        addItemType(209, R.layout.module_chatroom_item_mssage)
        addItemType(2, R.layout.module_chatroom_item_mssage)
        addItemType(4, R.layout.module_chatroom_item_mssage)
        addItemType(7, R.layout.module_chatroom_item_mssage)
        addItemType(8, R.layout.module_chatroom_item_mssage)
        addItemType(103, R.layout.module_chatroom_item_messag_image)
        addItemType(225, R.layout.module_chatroom_item_messag_guizu_tips)
        addItemType(230, R.layout.module_chatroom_item_mssage)
    }

    /**
     * Called with this adapter, the clicked view and the holder's current bindingAdapterPosition,
     * from the game-room content click and from content spans in rooMmessage.
     */
    private var mOnItemContentClickListener: OnItemContentClickListener? = null
    /**
     * Called first by nearly every name and mention span, with messageText and the position
     * captured at bind time, before any GetUserInfoEvent is posted.
     */
    private var mOnItemHideInputClickListener: OnItemClickListener? = null

    // 欢迎点击回调
    private var onWelcomeClick: ((MessageMultipleEntity) -> Unit)? = null

    /**
     * If the base adapter fails to create the holder, the exception is printed and the plain
     * message layout is inflated instead, so the row still exists. A branch that later asks for a
     * view missing from that layout throws inside convert's try.
     */
    override fun createBaseViewHolder(parent: ViewGroup, layoutResId: Int): BaseViewHolder {
        return try {
            super.createBaseViewHolder(parent, layoutResId)
        } catch (e: Exception) {
            e.printStackTrace()
            BaseViewHolder(
                LayoutInflater.from(context).inflate(R.layout.module_chatroom_item_mssage, parent, false)
            )
        }
    }

    fun setOnItemContentClickListener(listener: OnItemContentClickListener?) {
        mOnItemContentClickListener = listener
    }

    fun setOnItemHideInputClickListener(listener: OnItemClickListener?) {
        mOnItemHideInputClickListener = listener
    }

    /**
     * 设置欢迎点击监听
     */
    fun setOnWelcomeClickListener(cb: ((MessageMultipleEntity) -> Unit)?) {
        onWelcomeClick = cb
    }

    /**
     * Order matters: the reset clears what the previous item left on this recycled holder,
     * bindMessage stamps the key that the asynchronous callbacks check, and only then does the
     * branch for the view type draw. Any exception is printed and the row stays as far as it got.
     */
    override fun convert(helper: BaseViewHolder, item: MessageMultipleEntity) {
        try {
            resetItemBaseState(helper)
            bindMessage(helper, item)
            // Read once at bind time. Span click lambdas keep this value, while the game-room
            // content click reads bindingAdapterPosition again when it is clicked.
            val layoutPosition: Int = helper.bindingAdapterPosition

            // 游戏房内容点击
            if (UserUtils.roomtype == "/module_chatroom/GameRoomActivity") {
                helper.getViewOrNull<ConstraintLayout>(R.id.content)?.clickWithTrigger {
                    mOnItemContentClickListener?.onItemClick(
                        this@ChartRoomMessageAdapterV2,
                        it,
                        helper.bindingAdapterPosition
                    )
                }
            }

            // Margins are left, top, right and bottom in dp. The -8 dp top used by many types
            // pulls the row up into the space of the row above.
            when (helper.itemViewType) {
                1, 2 -> {
                    applyItemMargins(helper, 2f, -8f, 0f, 0f)
                    textMessage(helper, layoutPosition, item)
                }

                8 -> {
                    applyItemMargins(helper, 2f, -8f, 0f, 0f)
                    textWCMessage(helper, layoutPosition, item)
                }

                4 -> {
                    applyItemMargins(helper, 2f, -8f, 0f, 0f)
                    textSystem(helper, layoutPosition, item)
                }

                209 -> {
                    applyItemMargins(helper, 2f, -8f, 0f, 0f)
                    updateMsg(helper, layoutPosition, item)
                }

                7 -> {
                    applyItemMargins(helper, 2f, -8f, 0f, 0f)
                    systemBulletinMessage(helper, layoutPosition, item)
                }

                // Types 3, 202, 107, 211 and 212 use a 12 dp left inset with 5 dp above and below.
                3 -> {
                    applyItemMargins(helper, 12f, 5f, 0f, 5f)
                    incomingMessage(helper, layoutPosition, item)
                }

                202 -> {
                    applyItemMargins(helper, 12f, 5f, 0f, 5f)
                    roomInformationChange(helper, layoutPosition, item)
                }

                107 -> {
                    applyItemMargins(helper, 12f, 5f, 0f, 5f)
                    gameResultsMessage(helper, layoutPosition, item)
                }

                6 -> {
                    applyItemMargins(helper, 2f, -8f, 0f, 0f)
                    sendGiftMsg(helper, layoutPosition, item)
                }

                211 -> {
                    applyItemMargins(helper, 12f, 5f, 0f, 5f)
                    bidMessage(helper, layoutPosition, item)
                }

                212 -> {
                    applyItemMargins(helper, 12f, 5f, 0f, 5f)
                    bidSettlementMessage(helper, layoutPosition, item)
                }

                5 -> {
                    applyItemMargins(helper, 2f, -8f, 0f, 0f)
                    rooMmessage(helper, layoutPosition, item)
                }

                105 -> {
                    applyItemMargins(helper, 2f, -8f, 0f, 0f)
                    roomWelcomeMessage(helper, layoutPosition, item)
                }

                // Image rows use 2 dp on left, top and bottom, with no negative overlap.
                103 -> {
                    applyItemMargins(helper, 2f, 2f, 0f, 2f)
                    imageMessage(helper, layoutPosition, item)
                }

                225 -> {
                    applyItemMargins(helper, 2f, -8f, 0f, 0f)
                    showGuizuTip(helper, layoutPosition, item)
                }

                // roomSystemNotice may apply different margins in its plain and rich paths, so the
                // values set here only stand for the coloured-box path.
                230 -> {
                    applyItemMargins(helper, 12f, 2f, 0f, 2f)
                    roomSystemNotice(helper, item)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Turns any failure from getView into null, so that the shared reset and bind helpers can run
     * on layouts that lack some of these views.
     */
    private fun <T : View> BaseViewHolder.getViewOrNull(viewId: Int): T? {
        return try {
            getView(viewId)
        } catch (e: Throwable) {
            null
        }
    }

    /**
     * Undoes everything a branch may have set on a recycled row: margins, bubble tag, background,
     * padding, minimum sizes, text, text colour, image request, image size and click listener,
     * welcome button and status icon. A new property set in any branch must also be reset here, or
     * it carries over to the next item bound to this holder.
     */
    private fun resetItemBaseState(helper: BaseViewHolder) {
        applyItemMargins(helper, 2f, -8f, 0f, 2f)

        helper.getViewOrNull<ConstraintLayout>(R.id.content)?.apply {
            // Clearing the bubble tag makes any pending BubbleBgCache callback for the previous
            // item fail its tag check.
            setTag(TAG_BUBBLE_BIND_KEY, null)
            background = null
            backgroundTintList = null
            setBackgroundResource(0)
            setBackgroundColor(Color.TRANSPARENT)
            setPadding(0, 0, 0, 0)
            minimumWidth = 0
            minimumHeight = 0
            (layoutParams as? ConstraintLayout.LayoutParams)?.let { lp ->
                lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
                layoutParams = lp
            }
        }

        helper.getViewOrNull<TextView>(R.id.messageText)?.apply {
            visibility = View.VISIBLE
            text = ""
            // Default colour for all branches; textWCMessage and rooMmessage override it.
            setTextColor(Color.parseColor("#99FFFFFF"))
        }

        helper.getViewOrNull<ImageView>(R.id.img)?.apply {
            // Cancels any image request still running for the previous item, so that it cannot
            // land in the reused view. runCatching absorbs any exception from Glide.with on this
            // view.
            runCatching { Glide.with(this).clear(this) }
            visibility = View.GONE
            setImageDrawable(null)
            setOnClickListener(null)
            // loadImage sets explicit pixel sizes, so both dimensions go back to WRAP_CONTENT
            // here. ConstraintLayout.LayoutParams is itself a MarginLayoutParams, so the first
            // branch is only the more specific match; both do the same thing.
            layoutParams?.let { lp ->
                when (lp) {
                    is ConstraintLayout.LayoutParams -> {
                        lp.width = ViewGroup.LayoutParams.WRAP_CONTENT
                        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
                        layoutParams = lp
                    }

                    is ViewGroup.MarginLayoutParams -> {
                        lp.width = ViewGroup.LayoutParams.WRAP_CONTENT
                        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
                        layoutParams = lp
                    }
                }
            }
            requestLayout()
        }

        // Hidden by default; incomingMessage decides again whether it should be shown.
        helper.getViewOrNull<TextView>(R.id.btnWelcome)?.apply {
            visibility = View.GONE
            setOnClickListener(null)
        }

        helper.getViewOrNull<AppCompatImageView>(R.id.imgMsgStatus)?.visibility = View.GONE
    }

    /**
     * Stamps the key before any branch runs, so every callback started by the branch compares
     * against this bind. If the layout has no messageText, the tag is never set and isBoundTo
     * later fails.
     */
    private fun bindMessage(holder: BaseViewHolder, item: MessageMultipleEntity) {
        holder.getViewOrNull<TextView>(R.id.messageText)?.setTag(TAG_MESSAGE_BIND_KEY, renderBindKey(item))
    }

    /**
     * dp values go through SizeUtils.dp2px, so -8f becomes a negative pixel margin. If the item
     * view does not yet have RecyclerView.LayoutParams, the call returns without changing
     * anything.
     */
    private fun applyItemMargins(
        helper: BaseViewHolder,
        leftDp: Float,
        topDp: Float,
        rightDp: Float,
        bottomDp: Float
    ) {
        val lp = helper.itemView.layoutParams as? RecyclerView.LayoutParams ?: return
        lp.setMargins(
            SizeUtils.dp2px( leftDp ),
            SizeUtils.dp2px( topDp ),
            SizeUtils.dp2px( rightDp ),
            SizeUtils.dp2px( bottomDp )
        )
        helper.itemView.layoutParams = lp
    }

    /**
     * 普通聊天气泡（qipao3）
     */
    internal fun applyBubbleStyleDefault(view: ConstraintLayout) {
        // Padding comes from the qipao3 drawable's own padding, so text sits inside the bubble's
        // content area. Minimum sizes are reset and the height is forced back to WRAP_CONTENT.
        view.backgroundTintList = null
        view.setBackgroundResource(R.drawable.qipao3)
        applyBackgroundPadding(view)
        view.minimumWidth = 0
        view.minimumHeight = 0
        normalizeBubbleLayout(view)
    }

    /**
     * Removes every kind of background the row may carry and zeroes padding, so entry and info
     * rows draw as bare text.
     */
    private fun applyNoBubbleStyle(view: ConstraintLayout) {
        view.background = null
        view.backgroundTintList = null
        view.setBackgroundResource(0)
        view.setBackgroundColor(Color.TRANSPARENT)
        view.setPadding(0, 0, 0, 0)
        view.minimumWidth = 0
        view.minimumHeight = 0
        normalizeBubbleLayout(view)
    }

    /**
     * Used for drawables from BubbleBgCache. Padding is recomputed from this drawable, so bubbles
     * whose nine-patch content areas differ each place the text correctly.
     */
    internal fun applyBubbleDrawable(view: ConstraintLayout, drawable: Drawable) {
        view.backgroundTintList = null
        view.background = drawable
        applyBackgroundPadding(view)
        view.minimumWidth = 0
        view.minimumHeight = 0
        normalizeBubbleLayout(view)
    }

    /**
     * Must run after the background is set. With no background, or a drawable that reports no
     * padding, the Rect stays at zero and padding is cleared.
     */
    private fun applyBackgroundPadding(view: ConstraintLayout) {
        val padding = android.graphics.Rect()
        view.background?.getPadding(padding)
        view.setPadding(padding.left, padding.top, padding.right, padding.bottom)
    }

    /**
     * Recycled rows may have been laid out at other heights, so the height is forced to
     * WRAP_CONTENT and layout is requested on both the view and its parent.
     */
    private fun normalizeBubbleLayout(view: ConstraintLayout) {
        view.layoutParams?.let { params ->
            (params as? ConstraintLayout.LayoutParams)?.apply {
                height = ConstraintLayout.LayoutParams.WRAP_CONTENT
                view.layoutParams = this
            }
        }
        view.requestLayout()
        (view.parent as? View)?.requestLayout()
    }

    /**
     * Called after spans are built in a late callback, because the text changed after the row may
     * already have been measured.
     */
    private fun requestMessageLayout(textView: TextView) {
        textView.requestLayout()
        (textView.parent as? View)?.requestLayout()
    }

    /**
     * Rebuilds the gift line from empty text, this time with the icon bitmap. For a mysterious
     * user the flag-icon step is skipped and the text is built immediately; otherwise it is built
     * in the callback and only while the row is still bound to the item.
     */
    internal fun applyGiftBitmapSpan(messageText: TextView, item: MessageMultipleEntity, position: Int, newBmp: Bitmap) {
        messageText.text = ""
        val spanUtils = SpanUtils.with(messageText)
        // Only an explicit true counts as mysterious; a null user or a null flag takes the
        // flag-icon path.
        val isMysterious = item.roomUserInfo?.mysteriousPerson == true
        if (!isMysterious) {
            VoiceMsgUiHelper.handleFlagIcon(spanUtils, item) {
                if (!isBoundTo(messageText, item)) return@handleFlagIcon
                appendGiftInfo(spanUtils, item, messageText, position, newBmp)
                requestMessageLayout(messageText)
            }
        } else {
            appendGiftInfo(spanUtils, item, messageText, position, newBmp)
        }
    }

    /**
     * Builds " from 送了 to N个gift " followed by the icon. For example, names A and B, num 3 and
     * gift Rose give " A 送了 B3个Rose " with the image after it. Both names are clickable; each
     * click calls the hide-input listener and posts that side's uid only when
     * ClickUtils.isClickAvalible(1000) returns true.
     */
    internal fun appendGiftInfo(
        spanUtils: SpanUtils,
        item: MessageMultipleEntity,
        messageText: TextView,
        position: Int,
        newBmp: Bitmap
    ) {
        val clickableSpanFrom: (View) -> Unit = {
            mOnItemHideInputClickListener?.onItemClick(this, messageText, position)
            if (ClickUtils.isClickAvalible(1000)) {
                EventBus.getDefault().post(GetUserInfoEvent(item.giftsMessage?.from?.uid))
            }
        }
        val clickableSpanTo: (View) -> Unit = {
            mOnItemHideInputClickListener?.onItemClick(this, messageText, position)
            if (ClickUtils.isClickAvalible(1000)) {
                EventBus.getDefault().post(GetUserInfoEvent(item.giftsMessage?.to?.uid))
            }
        }
        spanUtils.append(" ${item.giftsMessage?.from?.name ?: ""} ")
            .setClickSpan(Color.parseColor("#8CE7FE"), false, clickableSpanFrom)
            .append("送了 ")
            .setForegroundColor(Color.parseColor("#FFFFFF"))
            .append(item.giftsMessage?.to?.name ?: "")
            .setClickSpan(Color.parseColor("#8CE7FE"), false, clickableSpanTo)
            .append(" ${item.giftsMessage?.gift?.num ?: ""}个${item.giftsMessage?.gift?.name ?: ""} ")
            .setForegroundColor(Color.parseColor("#FAD457"))
            .appendImage(newBmp, 2)
            .setHorizontalAlign(Layout.Alignment.ALIGN_NORMAL)
            .create()
    }

    /**
     * Same text as appendGiftInfo without the icon, drawn at once so that the row has content
     * while the gift bitmap loads. The names also get an explicit foreground colour here.
     */
    private fun appendGiftTextOnly(
        spanUtils: SpanUtils,
        item: MessageMultipleEntity,
        messageText: TextView,
        position: Int
    ) {
        val clickableSpanFrom: (View) -> Unit = {
            mOnItemHideInputClickListener?.onItemClick(this, messageText, position)
            if (ClickUtils.isClickAvalible(1000)) {
                EventBus.getDefault().post(GetUserInfoEvent(item.giftsMessage?.from?.uid))
            }
        }
        val clickableSpanTo: (View) -> Unit = {
            mOnItemHideInputClickListener?.onItemClick(this, messageText, position)
            if (ClickUtils.isClickAvalible(1000)) {
                EventBus.getDefault().post(GetUserInfoEvent(item.giftsMessage?.to?.uid))
            }
        }
        spanUtils.append(" ${item.giftsMessage?.from?.name ?: ""} ")
            .setClickSpan(Color.parseColor("#8CE7FE"), false, clickableSpanFrom)
            .setForegroundColor(Color.parseColor("#8CE7FE"))
            .append("送了 ")
            .setForegroundColor(Color.parseColor("#FFFFFF"))
            .append(item.giftsMessage?.to?.name ?: "")
            .setClickSpan(Color.parseColor("#8CE7FE"), false, clickableSpanTo)
            .setForegroundColor(Color.parseColor("#8CE7FE"))
            .append(" ${item.giftsMessage?.gift?.num ?: ""}个${item.giftsMessage?.gift?.name ?: ""} ")
            .setForegroundColor(Color.parseColor("#FAD457"))
            .setHorizontalAlign(Layout.Alignment.ALIGN_NORMAL)
            .create()
    }

    /**
     * 用户进入房间消息
     * @param helper
     * @param layoutPosition  position
     * @param item            data
     */
    private fun incomingMessage(helper: BaseViewHolder, layoutPosition: Int, item: MessageMultipleEntity) {
        // The welcome button shows only when welcomeCount is 0 or less, the current user has a
        // non-empty identity from RoomManagerUtils.judgeIdentity, and the entering uid is not the
        // user's own. A welcomeCount of 1 hides it whatever the identity.
        val btnWelcome = helper.getView<TextView>(R.id.btnWelcome)
        val myUid = UserUtils.getUserInfo().uid
        val identity = RoomManagerUtils.judgeIdentity(myUid)

        if (item.welcomeCount <= 0) {
            if (!identity.isNullOrEmpty() && myUid != item.enterMessage?.uid) {
                btnWelcome.visibility = View.VISIBLE
            } else {
                btnWelcome.visibility = View.GONE
            }
        } else {
            btnWelcome.visibility = View.GONE
        }

        // Incrementing welcomeCount on the entity itself means that rebinding this item keeps the
        // button hidden.
        btnWelcome.setOnClickListener {
            it.visibility = View.GONE
            item.welcomeCount++
            onWelcomeClick?.invoke(item)
        }

        val messageText = helper.getView<TextView>(R.id.messageText)
        applyNoBubbleStyle(helper.getView(R.id.content))
        val clickableSpan: (View) -> Unit = {
            mOnItemHideInputClickListener?.onItemClick(this, messageText, layoutPosition)
            if (ClickUtils.isClickAvalible(1000)) {
                EventBus.getDefault().post(GetUserInfoEvent(item.enterMessage?.uid))
            }
        }
        val clickableSpanIntroduce: (View) -> Unit = {
            mOnItemHideInputClickListener?.onItemClick(this, messageText, layoutPosition)
            if (ClickUtils.isClickAvalible(1000)) {
                EventBus.getDefault().post(GetUserInfoEvent(item.enterMessage?.followUid))
            }
        }

        // 使用统一的 flagIcon 辅助类
        val spanUtils = SpanUtils.with(messageText)

        // Spans are written only inside the flag-icon callback, and only while messageText still
        // carries this item's bind key.
        VoiceMsgUiHelper.handleFlagIcon(spanUtils, item) {
            if (!isBoundTo(messageText, item)) return@handleFlagIcon
            showJoinRoomMessage(item, spanUtils, clickableSpan, clickableSpanIntroduce)
            requestMessageLayout(messageText)
        }
    }

    /**
     * Writes "name进入房间" at 11 sp. When followName is non-empty it writes "name跟随followName进入房间"
     * instead, and the follow name posts followUid when clicked.
     */
    private fun showJoinRoomMessage(
        item: MessageMultipleEntity,
        spanUtils: SpanUtils,
        clickableSpan: (View) -> Unit,
        clickableSpanIntroduce: (View) -> Unit
    ) {
        val enterMessage = item.enterMessage
        val followName = enterMessage?.followName
        if (followName.isNullOrEmpty()) {
            spanUtils.append(enterMessage?.name ?: "")
                .setClickSpan(Color.parseColor("#8CE7FE"), false, clickableSpan)
                .setFontSize(11, true)
                .append("进入房间").setForegroundColor(Color.parseColor("#99FFFFFF")).setFontSize(11, true)
                .create()
        } else {
            spanUtils.append(enterMessage?.name ?: "")
                .setClickSpan(Color.parseColor("#8CE7FE"), false, clickableSpan)
                .setFontSize(11, true)
                .append("跟随").setForegroundColor(Color.parseColor("#99FFFFFF")).setFontSize(11, true)
                .append(enterMessage?.followName ?: "")
                .setClickSpan(Color.parseColor("#8CE7FE"), false, clickableSpanIntroduce)
                .setFontSize(11, true)
                .append("进入房间").setForegroundColor(Color.parseColor("#99FFFFFF")).setFontSize(11, true)
                .create()
        }
    }

    /**
     * 房间改变消息
     *
     * @param helper
     * @param layoutPosition
     * @param item
     */
    private fun roomInformationChange(helper: BaseViewHolder, layoutPosition: Int, item: MessageMultipleEntity) {
        // Shows the item's content alone at 11 sp, with no bubble and no click spans.
        applyNoBubbleStyle(helper.getView(R.id.content))
        SpanUtils.with(helper.getView<TextView>(R.id.messageText))
            .append(item.content ?: "")
            .setFontSize(11, true)
            .create()
    }

    /**
     * Shows a clickable user name followed by the item's content, both at 11 sp.
     */
    private fun gameResultsMessage(helper: BaseViewHolder, layoutPosition: Int, item: MessageMultipleEntity) {
        val messageText = helper.getView<TextView>(R.id.messageText)
        applyNoBubbleStyle(helper.getView(R.id.content))
        val clickableSpan: (View) -> Unit = {
            mOnItemHideInputClickListener?.onItemClick(this, messageText, layoutPosition)
            if (ClickUtils.isClickAvalible(1000)) {
                EventBus.getDefault().post(GetUserInfoEvent(item.roomUserInfo?.uid))
            }
        }
        SpanUtils.with(messageText)
            .append(item.roomUserInfo?.name ?: "")
            .setClickSpan(Color.parseColor("#8CE7FE"), false, clickableSpan)
            .setFontSize(11, true)
            .append(item.content ?: "")
            .setForegroundColor(Color.parseColor("#99FFFFFF"))
            .setFontSize(11, true)
            .create()
    }

    /**
     * 出价
     */
    private fun bidMessage(helper: BaseViewHolder, layoutPosition: Int, item: MessageMultipleEntity) {
        // Unlike most spans here, this click posts GetUserInfoEvent without the
        // ClickUtils.isClickAvalible check.
        helper.getView<ConstraintLayout>(R.id.content).setBackgroundColor(Color.TRANSPARENT)

        val messageText = helper.getView<TextView>(R.id.messageText)
        val clickableSpan = { v: View ->
            mOnItemHideInputClickListener?.onItemClick(this, messageText, layoutPosition)
            EventBus.getDefault().post(GetUserInfoEvent(item.giftsMessage?.from?.uid))
        }

        SpanUtils.with(messageText)
            .append(item.giftsMessage?.from?.name ?: "")
            .setFontSize(11, true)
            .setClickSpan(Color.parseColor("#8CE7FE"), false, clickableSpan)
            .setForegroundColor(Color.parseColor("#8CE7FE"))
            .append("出价了")
            .setFontSize(11, true)
            .setForegroundColor(Color.parseColor("#99FFFFFF"))
            .append("${item.giftsMessage?.gift?.diamonds ?: ""}钻石")
            .setFontSize(11, true)
            .setForegroundColor(Color.parseColor("#FAD457"))
            .create()
    }

    /**
     * 竞价结算消息
     */
    private fun bidSettlementMessage(helper: BaseViewHolder, layoutPosition: Int, item: MessageMultipleEntity) {
        // Concatenates the parts with no separators. For example, buyer A, price 100, owner B,
        // item Car and duration 7 give "恭喜A以100钻石拍得BCar7天". No part is clickable.
        helper.getView<ConstraintLayout>(R.id.content).setBackgroundColor(Color.TRANSPARENT)

        val messageText = helper.getView<TextView>(R.id.messageText)

        SpanUtils.with(messageText)
            .append("恭喜")
            .setFontSize(11, true)
            .setForegroundColor(Color.parseColor("#99FFFFFF"))

            // 中标用户昵称（来自 buyerUserInfo）
            .append(item.auctionMessage?.buyerUserInfo?.name ?: "")
            .setFontSize(11, true)
            .setForegroundColor(Color.parseColor("#8CE7FE"))
            .append("以")
            .setFontSize(11, true)
            .setForegroundColor(Color.parseColor("#99FFFFFF"))

            // 成交价
            .append("${item.auctionMessage?.auction?.hammerPrice ?: ""}钻石")
            .setFontSize(11, true)
            .setForegroundColor(Color.parseColor("#FAD457"))
            .append("拍得")
            .setFontSize(11, true)
            .setForegroundColor(Color.parseColor("#99FFFFFF"))

            // 拍品主人昵称（来自 ownerUserInfo）
            .append(item.auctionMessage?.ownerUserInfo?.name ?: "")
            .setFontSize(11, true)
            .setForegroundColor(Color.parseColor("#8CE7FE"))

            // 拍品名称
            .append(item.auctionMessage?.auction?.auctionItem?.name ?: "")
            .setFontSize(11, true)
            .setForegroundColor(Color.parseColor("#99FFFFFF"))

            // 拍品时长
            .append("${item.auctionMessage?.auction?.auctionItem?.duration ?: ""}天")
            .setFontSize(11, true)
            .setForegroundColor(Color.parseColor("#99FFFFFF"))
            .create()
    }

    /**
     * 用户赠送礼物
     *
     * @param helper
     * @param layoutPosition
     * @param item
     */
    private fun sendGiftMsg(helper: BaseViewHolder, layoutPosition: Int, item: MessageMultipleEntity) {
        // Draws the text-only gift line first, then adds the icon either from giftBitmapCache or
        // after a Glide load.
        applyBubbleStyleDefault(helper.getView(R.id.content))
        val messageText = helper.getView<TextView>(R.id.messageText)
        messageText.text = ""
        val isMysterious = item.roomUserInfo?.mysteriousPerson == true

        val spanUtils = SpanUtils.with(messageText)
        if (!isMysterious) {
            VoiceMsgUiHelper.handleFlagIcon(spanUtils, item) {
                if (!isBoundTo(messageText, item)) return@handleFlagIcon
                appendGiftTextOnly(spanUtils, item, messageText, layoutPosition)
                requestMessageLayout(messageText)
            }
        } else {
            appendGiftTextOnly(spanUtils, item, messageText, layoutPosition)
        }

        // Without a cover URL the row stays text-only.
        val giftCoverUrl = item.giftsMessage?.gift?.coverUrl ?: return
        val realUrl = ImageLoader.replaceOssUrl(giftCoverUrl)
        // Tying the key to the message id as well as the URL lets two rows with the same gift keep
        // separate keys. For example, message "m1" with URL "u" gives "gift_m1_u".
        val bindKey = "gift_" + (item.messageId ?: "") + "_" + realUrl
        messageText.setTag(TAG_GIFT_KEY, bindKey)
        val cachedBmp = giftBitmapCache[realUrl]
        if (cachedBmp != null) {
            if (messageText.getTag(TAG_GIFT_KEY) == bindKey) {
                applyGiftBitmapSpan(messageText, item, layoutPosition, cachedBmp)
            }
        } else {
            // The bitmap is cached whatever happens, but it is drawn only if messageText still
            // carries the key from this bind.
            GlideUtils.loadBitmap(helper.itemView.context, realUrl, object : CustomTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    giftBitmapCache.put(realUrl, resource)
                    if (messageText.getTag(TAG_GIFT_KEY) != bindKey) return
                    applyGiftBitmapSpan(messageText, item, layoutPosition, resource)
                }

                override fun onLoadFailed(errorDrawable: Drawable?) {
                    // A failed load clears the gift tag and leaves the text-only line in place.
                    messageText.setTag(TAG_GIFT_KEY, null)
                }

                override fun onLoadCleared(placeholder: Drawable?) {}
            })
        }
    }

    /**
     * 显示贵族开通喜报
     * @param helper
     * @param layoutPosition
     * @param item
     */
    private fun showGuizuTip(helper: BaseViewHolder, layoutPosition: Int, item: MessageMultipleEntity) {
        // The "系统提示：喜报！" prefix is appended at once, but create runs only in the logo callback, so
        // the text appears when the logo lookup finishes.
        applyBubbleStyleDefault(helper.getView(R.id.content))
        val messageText = helper.getView<TextView>(R.id.messageText)
        val clickableSpan: (View) -> Unit = {
            mOnItemHideInputClickListener?.onItemClick(this, messageText, layoutPosition)
            if (!item.guiZuTipsBean?.uid.isNullOrEmpty()) {
                EventBus.getDefault().post(GetUserInfoEvent(item.guiZuTipsBean?.uid))
            }
        }
        val spanUtils = SpanUtils.with(messageText)
            .append("系统提示：喜报！")
            .setForegroundColor(Color.parseColor("#FFFFFF"))
        val guiZuTips = item.guiZuTipsBean
        VoiceMsgUiHelper.loadGuiZuLogo(guiZuTips?.logo) { logoRes ->
            if (!isBoundTo(messageText, item)) return@loadGuiZuLogo
            logoRes?.let {
                spanUtils.appendImage(it, 2).append(" ")
            }
            spanUtils.append(item.guiZuTipsBean?.name ?: "")
                .setClickSpan(Color.parseColor("#8CE7FE"), false, clickableSpan)
                .setForegroundColor(Color.parseColor("#8CE7FE"))
                .append("在房内开通了")
                .setForegroundColor(Color.parseColor("#FFFFFF"))
                .append(item.guiZuTipsBean?.guiZuTitle ?: "")
                .setForegroundColor(Color.parseColor("#FAD457"))
                .create()
            requestMessageLayout(messageText)
        }
    }

    /**
     * 系统公告消息
     * @param helper
     * @param layoutPosition
     * @param item
     */
    private fun systemBulletinMessage(helper: BaseViewHolder, layoutPosition: Int, item: MessageMultipleEntity) {
        // Bulletins show their content as plain text in the default bubble.
        applyBubbleStyleDefault(helper.getView(R.id.content))
        val messageText = helper.getView<TextView>(R.id.messageText)
        messageText.text = item.content ?: ""
    }

    /**
     * 房间系统通知
     *
     * @param helper
     * @param item
     */
    private fun roomSystemNotice(helper: BaseViewHolder, item: MessageMultipleEntity) {
        // A null notice leaves the row in its reset state. Non-empty richContent takes priority;
        // otherwise a blank bgColor selects the plain inline style, and anything else draws the
        // rounded coloured box below.
        val notice = item.roomSystemNotice ?: return
        if (!notice.richContent.isNullOrEmpty()) {
            renderRichRoomTip(helper, notice)
            return
        }
        if (notice.bgColor.isNullOrBlank()) {
            renderPlainRoomSystemNotice(helper, notice)
            return
        }

        val content = helper.getView<ConstraintLayout>(R.id.content)
        // An 8 dp corner radius with 10 dp horizontal and 5 dp vertical padding; the fill colour
        // comes from bgColor, or from DEFAULT_NOTICE_BACKGROUND when bgColor does not parse.
        content.background = GradientDrawable().apply {
            cornerRadius = SizeUtils.dp2px( 8f ).toFloat()
            setColor(parseColorOrDefault(notice.bgColor, DEFAULT_NOTICE_BACKGROUND))
        }
        content.setPadding(
            SizeUtils.dp2px( 10f ),
            SizeUtils.dp2px( 5f ),
            SizeUtils.dp2px( 10f ),
            SizeUtils.dp2px( 5f )
        )

        val title = notice.title ?: ""
        val contentText = notice.content ?: ""
        val messageText = helper.getView<TextView>(R.id.messageText)
        val spanUtils = SpanUtils.with(messageText)
        // Title and content go on separate lines only when both are non-blank. For example, title
        // "T" and content "C" give "T\nC".
        if (title.isNotBlank()) {
            spanUtils.append(title).setForegroundColor(parseColorOrDefault(notice.titleColor, DEFAULT_NOTICE_TITLE))
        }
        if (title.isNotBlank() && contentText.isNotBlank()) {
            spanUtils.append("\n")
        }
        if (contentText.isNotBlank()) {
            spanUtils.append(contentText)
                .setForegroundColor(parseColorOrDefault(notice.contentColor, DEFAULT_NOTICE_CONTENT))
        }
        // When both strings are empty, create is skipped and the text stays empty from the reset.
        if (!TextUtils.isEmpty(title) || !TextUtils.isEmpty(contentText)) {
            spanUtils.create()
        }
    }

    /**
     * Draws "title：content" inline at 11 sp with no bubble. The separator appears only when both
     * parts are non-blank.
     */
    private fun renderPlainRoomSystemNotice(helper: BaseViewHolder, notice: RoomSystemNoticeIm) {
        applyItemMargins(helper, 12f, 2f, 0f, 2f)
        applyNoBubbleStyle(helper.getView(R.id.content))
        val title = notice.title ?: ""
        val contentText = notice.content ?: ""
        val messageText = helper.getView<TextView>(R.id.messageText)
        val spanUtils = SpanUtils.with(messageText)
        if (title.isNotBlank()) {
            spanUtils.append(title)
                .setForegroundColor(Color.parseColor("#8CE7FE"))
                .setFontSize(11, true)
        }
        if (title.isNotBlank() && contentText.isNotBlank()) {
            spanUtils.append("：")
                .setForegroundColor(Color.parseColor("#99FFFFFF"))
                .setFontSize(11, true)
        }
        if (contentText.isNotBlank()) {
            spanUtils.append(contentText)
                .setForegroundColor(Color.parseColor("#99FFFFFF"))
                .setFontSize(11, true)
        }
        spanUtils.create()
        requestMessageLayout(messageText)
    }

    /**
     * Changes to the overlapping margins and the default bubble. For example, with parts of 300,
     * 300 and 50 characters and a budget of 500, the first is kept whole, the second is cut to 200
     * and the third is skipped. Parts after the 20th are ignored even if budget remains, null or
     * empty texts are skipped, and the font size defaults to 13 sp.
     */
    private fun renderRichRoomTip(helper: BaseViewHolder, notice: RoomSystemNoticeIm) {
        applyItemMargins(helper, 2f, -8f, 0f, 0f)
        applyBubbleStyleDefault(helper.getView(R.id.content))
        val messageText = helper.getView<TextView>(R.id.messageText)
        val spanUtils = SpanUtils.with(messageText)
        var remainingLength = MAX_RICH_NOTICE_TEXT_LENGTH
        (notice.richContent ?: emptyList())
            .take(MAX_RICH_NOTICE_PARTS)
            .forEach { part ->
                if (remainingLength <= 0) return@forEach
                val text = (part.text ?: "").take(remainingLength)
                if (text.isEmpty()) return@forEach
                spanUtils.append(text)
                    .setForegroundColor(parseColorOrDefault(part.color, DEFAULT_NOTICE_CONTENT))
                    .setFontSize(part.fontSize ?: 13, true)
                remainingLength -= text.length
            }
        spanUtils.create()
        requestMessageLayout(messageText)
    }

    /**
     * Trims the value and adds '#' to bare 6- or 8-digit hex, so "ff0000" becomes "#ff0000" while
     * "#ff0000" passes through unchanged. Null or blank input uses the fallback, and a value that
     * Color.parseColor rejects also falls back.
     */
    private fun parseColorOrDefault(value: String?, fallback: String): Int {
        val normalized = value
            ?.trim()
            ?.takeIf { it.isNotEmpty() }
            ?.let { color ->
                if (color.matches(Regex("[0-9a-fA-F]{6}|[0-9a-fA-F]{8}"))) "#$color" else color
            } ?: fallback
        return try {
            Color.parseColor(normalized)
        } catch (e: IllegalArgumentException) {
            Color.parseColor(fallback)
        }
    }

    /**
     * 文本消息
     */
    private fun textMessage(helper: BaseViewHolder, layoutPosition: Int, item: MessageMultipleEntity) {
        // Plain text content inside the default bubble.
        applyBubbleStyleDefault(helper.getView(R.id.content))
        helper.getView<TextView>(R.id.messageText).text = item.content ?: ""
    }

    private fun textWCMessage(helper: BaseViewHolder, layoutPosition: Int, item: MessageMultipleEntity) {
        applyBubbleStyleDefault(helper.getView(R.id.content))
        helper.getView<TextView>(R.id.messageText).apply {
            text = item.content ?: ""
            // Overrides the default colour from resetItemBaseState for this type only.
            setTextColor(Color.parseColor("#0FE7CC"))
        }
    }

    /**
     * Writes "系统提示：name被请出房间". uid and name are read from systemMessage by key, and a missing uid
     * posts an empty string.
     */
    private fun textSystem(helper: BaseViewHolder, layoutPosition: Int, item: MessageMultipleEntity) {
        applyBubbleStyleDefault(helper.getView(R.id.content))
        val messageText = helper.getView<TextView>(R.id.messageText)
        val clickableSpan: (View) -> Unit = {
            mOnItemHideInputClickListener?.onItemClick(this, messageText, layoutPosition)
            EventBus.getDefault().post(
                GetUserInfoEvent(
                    item.systemMessage?.get("uid")?.toString() ?: ""
                )
            )
        }
        SpanUtils.with(messageText)
            .append("系统提示：")
            .setForegroundColor(Color.parseColor("#FFFFFF"))
            .append(item.systemMessage?.get("name")?.toString() ?: "")
            .setClickSpan(Color.parseColor("#8CE7FE"), false, clickableSpan)
            .setForegroundColor(Color.parseColor("#8CE7FE"))
            .append("被请出房间")
            .setForegroundColor(Color.parseColor("#FFFFFF"))
            .create()
    }

    /**
     * levelType "charm" or "wealth" selects a label, and any other value gives none. For example,
     * "wealth" with levelName "V5" gives "系统提示：<name>财富等级升到了V5".
     */
    private fun updateMsg(helper: BaseViewHolder, layoutPosition: Int, item: MessageMultipleEntity) {
        applyBubbleStyleDefault(helper.getView(R.id.content))

        val messageText = helper.getView<TextView>(R.id.messageText)
        val levelName = item.upMessage?.name
        val clickableSpan: (View) -> Unit = {
            mOnItemHideInputClickListener?.onItemClick(this, messageText, layoutPosition)
            EventBus.getDefault().post(GetUserInfoEvent(item.upMessage?.uid))
        }

        // 确定等级类型名称
        val levelTypeName = when (item.upMessage?.levelType ?: "") {
            "charm" -> "魅力"
            "wealth" -> "财富"
            else -> ""
        }

        SpanUtils.with(messageText)
            .append("系统提示：")
            .setForegroundColor(Color.parseColor("#FFFFFF"))
            .append(levelName ?: "")
            .setClickSpan(Color.parseColor("#8CE7FE"), false, clickableSpan)
            .setForegroundColor(Color.parseColor("#8CE7FE"))
            .append("${levelTypeName}等级升到了${item.upMessage?.levelName ?: ""}")
            .setForegroundColor(Color.parseColor("#FFFFFF"))
            .create()
    }

    /**
     * 房间欢迎消息
     *
     * @param helper
     * @param layoutPosition
     * @param item
     */
    private fun roomWelcomeMessage(helper: BaseViewHolder, layoutPosition: Int, item: MessageMultipleEntity) {
        // The bubble is applied through addBubbleFile, and the spans are built in the flag-icon
        // callback under the bind-key guard.
        val content = helper.getView<ConstraintLayout>(R.id.content)
        val messageText = helper.getView<TextView>(R.id.messageText)
        addBubbleFile(content, item)
        val clickableSpan: (View) -> Unit = {
            mOnItemHideInputClickListener?.onItemClick(this, messageText, layoutPosition)
            if (ClickUtils.isClickAvalible(1000)) {
                EventBus.getDefault().post(GetUserInfoEvent(item.roomUserInfo?.uid))
            }
        }
        messageText.text = ""
        val spanUtils = SpanUtils.with(messageText)

        // 使用统一的 flagIcon 辅助类
        VoiceMsgUiHelper.handleFlagIcon(spanUtils, item) {
            if (!isBoundTo(messageText, item)) return@handleFlagIcon

            val r = item.roomUserInfo?.name ?: ""
            spanUtils.append("$r：").setForegroundColor(Color.parseColor("#8CE7FE")).setClickSpan(Color.parseColor("#8CE7FE"), false, clickableSpan)
            // The mention path needs both a remindUser and content that contains "@" plus its
            // name; otherwise the whole content is appended as white text.
            if (item.remindUser != null && item.content?.contains("@" + item.remindUser?.getString("name")) == true) {
                val clickableSpan1: (View) -> Unit = {
                    mOnItemHideInputClickListener?.onItemClick(this@ChartRoomMessageAdapterV2, messageText, layoutPosition)
                    if (ClickUtils.isClickAvalible(1000)) {
                        EventBus.getDefault()
                            .post(GetUserInfoEvent(item.remindUser?.getString("uid") ?: ""))
                    }
                }
                // The text is split on "@name". The mention span is emitted between consecutive
                // pieces, and the non-empty pieces follow in order.
                val arr: List<String>? = item.content?.split("@" + item.remindUser?.getString("name"))
                // For example, content "hi @Bob ok" with name Bob splits into "hi " and " ok", and
                // the output is "hi ", a clickable "@Bob", then " ok".
                arr?.forEachIndexed { index: Int, s: String ->
                    if (index > 0) {
                        spanUtils.append("@" + (item.remindUser?.getString("name") ?: ""))
                            .setForegroundColor(Color.parseColor("#FFFFFF"))
                            .setClickSpan(Color.parseColor("#FFFFFF"), false, clickableSpan1)
                    }
                    if (!TextUtils.isEmpty(s)) {
                        spanUtils.append(s).setForegroundColor(Color.parseColor("#FFFFFF"))
                    }
                }
                spanUtils.setHorizontalAlign(Layout.Alignment.ALIGN_NORMAL)
            } else {
                spanUtils.append(item.content ?: "").setForegroundColor(Color.parseColor("#FFFFFF"))
                    .setHorizontalAlign(Layout.Alignment.ALIGN_NORMAL)
            }
            spanUtils.create()
            requestMessageLayout(messageText)
        }
    }

    /**
     * 房间消息
     *
     * @param helper
     * @param layoutPosition
     * @param item
     */
    private fun rooMmessage(helper: BaseViewHolder, layoutPosition: Int, item: MessageMultipleEntity) {
        // The status icon shows only when messageStatus is exactly "2".
        val imgMsgStatus = helper.getView<AppCompatImageView>(R.id.imgMsgStatus)
        imgMsgStatus.visibility = if ("2" == item.messageStatus) View.VISIBLE else View.GONE
        val content = helper.getView<ConstraintLayout>(R.id.content)
        val messageText = helper.getView<TextView>(R.id.messageText)
        addBubbleFile(content, item)
        val clickableSpan: (View) -> Unit = {
            mOnItemHideInputClickListener?.onItemClick(this, messageText, layoutPosition)
            if (ClickUtils.isClickAvalible(1000)) {
                EventBus.getDefault().post(GetUserInfoEvent(item.roomUserInfo?.uid))
            }
        }
        // Reads bindingAdapterPosition when clicked rather than at bind time.
        val clickableSpanContent: (View) -> Unit = {
            mOnItemContentClickListener?.onItemClick(this, it, helper.bindingAdapterPosition)
            ClickUtils.isClickAvalible(1000)
        }
        messageText.apply {
            // Plain "name：content" text is shown at once, so the row has content before the
            // flag-icon callback replaces it with spans.
            text = "${item.roomUserInfo?.name ?: ""}：${item.content ?: ""}"
            setTextColor(Color.WHITE)
        }
        // 使用统一的 flagIcon 辅助类
        val spanUtils = SpanUtils.with(messageText)
        VoiceMsgUiHelper.handleFlagIcon(spanUtils, item) {
            if (!isBoundTo(messageText, item)) return@handleFlagIcon
            appendNameMessage(spanUtils, item, clickableSpan, messageText, layoutPosition, clickableSpanContent)
            requestMessageLayout(messageText)
        }
    }

    /**
     * 校验 TextView 当前绑定的是否仍为该消息，防止 RecyclerView 复用导致异步回调错位
     */
    private fun isBoundTo(textView: TextView, item: MessageMultipleEntity): Boolean {
        // Recomputes the key from the item and compares it with the tag stamped by bindMessage. A
        // mismatch means the holder has since been bound to another message.
        return textView.getTag(TAG_MESSAGE_BIND_KEY) == renderBindKey(item)
    }

    private fun renderBindKey(item: MessageMultipleEntity): String {
        // For example, itemType 5, messageId "m1", uid "u1" and content "hi" give "5_m1_u1_3329_"
        // followed by the entity's identity hash. The identity hash makes two separate entity
        // objects with equal fields produce different keys.
        return "${item.itemType}_${item.messageId ?: ""}_${item.roomUserInfo?.uid ?: ""}_${(item.content ?: "").hashCode()}_${System.identityHashCode(item)}"
    }

    /**
     * The trimmed bubbleId serves both as the cache key and as the MMKV key for the bubble URL.
     * The default bubble is applied first, so the row shows a bubble while the custom one loads or
     * if it fails.
     */
    private fun addBubbleFile(content: ConstraintLayout, item: MessageMultipleEntity) {
        val bubbleUrl = item.roomUserInfo?.bubbleId?.trim() ?: ""
        val bindKey = renderBindKey(item) + "_" + bubbleUrl
        content.setTag(TAG_BUBBLE_BIND_KEY, bindKey)

        applyBubbleStyleDefault(content)

        if (bubbleUrl.isEmpty()) return

        // A cache hit is applied synchronously, so recycled rows do not flash the default bubble.
        val cached = BubbleBgCache.getIfReady(content.context, bubbleUrl)
        if (cached != null) {
            // 缓存命中：只校验 tag
            if (content.getTag(TAG_BUBBLE_BIND_KEY) == bindKey) {
                applyBubbleDrawable(content, cached)
            }
            return
        }

        // A missing MMKV entry passes an empty URL, so loadAsync can only use a local file or
        // report null.
        BubbleBgCache.loadAsync(content.context, bubbleUrl,
            MmkvHelper.getString(bubbleUrl) ?: ""
        ) { drawable ->
            if (content.getTag(TAG_BUBBLE_BIND_KEY) == bindKey) {
                if (drawable != null) {
                    applyBubbleDrawable(content, drawable)
                } else {
                    // On failure the default bubble is applied again, in case a previous state was
                    // left on the view.
                    applyBubbleStyleDefault(content)
                }
            }
        }
    }

    /**
     * Image rows show a bubble with the sender's name line and a sized, rounded image loaded from
     * the JSON stored in content.
     */
    private fun imageMessage(helper: BaseViewHolder, layoutPosition: Int, item: MessageMultipleEntity) {
        val content = helper.getView<ConstraintLayout>(R.id.content)
        val messageText = helper.getView<TextView>(R.id.messageText)
        val img = helper.getView<ImageView>(R.id.img)
        addBubbleFile(content, item)
        img.visibility = View.VISIBLE
        val clickableSpan: (View) -> Unit = {
            mOnItemHideInputClickListener?.onItemClick(this, messageText, layoutPosition)
            if (ClickUtils.isClickAvalible(1000)) {
                EventBus.getDefault().post(GetUserInfoEvent(item.roomUserInfo?.uid))
            }
        }
        messageText.text = ""
        val spanUtils = SpanUtils.with(messageText)

        // 使用统一的 flagIcon 辅助类
        VoiceMsgUiHelper.handleFlagIcon(spanUtils, item) {
            if (!isBoundTo(messageText, item)) return@handleFlagIcon
            loadImagSendInfo(spanUtils, item, clickableSpan, messageText, layoutPosition)
            requestMessageLayout(messageText)
        }

        loadImage(item, img)
    }

    /**
     * Without a matching mention, only the "name：" prefix is written, because content holds the
     * image JSON that loadImage parses.
     */
    private fun loadImagSendInfo(
        spanUtils: SpanUtils,
        item: MessageMultipleEntity,
        clickableSpan: (View) -> Unit,
        messageText: TextView,
        layoutPosition: Int
    ) {
        spanUtils.append("${item.roomUserInfo?.name ?: ""}：")
            .setForegroundColor(Color.parseColor("#8CE7FE"))
            .setClickSpan(Color.parseColor("#8CE7FE"), false, clickableSpan)

        if (item.remindUser != null && item.content?.contains("@" + item.remindUser?.getString("name")) == true) {
            val clickableSpan1: (View) -> Unit = {
                mOnItemHideInputClickListener?.onItemClick(this, messageText, layoutPosition)
                if (ClickUtils.isClickAvalible(1000)) {
                    EventBus.getDefault().post(
                        GetUserInfoEvent(
                            item.remindUser?.getString("uid") ?: ""
                        )
                    )
                }
            }
            val arr = item.content?.split("@" + item.remindUser?.getString("name"))
            arr?.forEachIndexed { index, s ->
                if (index > 0) {
                    spanUtils.append("@${item.remindUser?.getString("name") ?: ""}")
                        .setForegroundColor(Color.parseColor("#FFFFFF"))
                        .setClickSpan(Color.parseColor("#FFFFFF"), false, clickableSpan1)
                }
                if (!TextUtils.isEmpty(s)) {
                    spanUtils.append(s).setForegroundColor(Color.parseColor("#FFFFFF"))
                }
            }
            spanUtils.setHorizontalAlign(Layout.Alignment.ALIGN_NORMAL)
        }

        spanUtils.create()
    }

    /**
     * Starts at 160×90 dp, then picks a box from ratio = h / w against the threshold 1.3333334
     * (4/3). For example, with a 1080 px screen: 1080×720 gives 160×90 dp; 2000×1000 (ratio 0.5)
     * gives 160 dp wide and 80 dp tall; 600×1200 (ratio 2) gives 90×160 dp; 1500×3000 gives 90 dp
     * wide and 180 dp tall.
     */
    private fun loadImage(item: MessageMultipleEntity, img: ImageView) {
        val maxWidePx = SizeUtils.dp2px( 160f )
        val maxNarrowPx = SizeUtils.dp2px( 90f )
        var width = maxWidePx
        var height = maxNarrowPx
        applyImageSize(img, width, height)

        try {
            // Gson returns null for empty input, and the following bean access then throws. Any
            // parse or access failure is caught below, leaving the image at 160×90 dp with no load
            // and no click.
            val bean = Gson().fromJson(item.content ?: "", MessageImageBean::class.java)
            val w = bean.size?.w.value()
            val h = bean.size?.h.value()
            // When either size is not positive, the image loads into the default box.
            if (w > 0.0f && h > 0.0f) {
                val screenWidth =
                    ScreenDisplayUtils.getPhoneScreenWidth( BaseApplication.applicationContext)
                val ratio = h / w
                if (ratio < 1.3333334f && w <= screenWidth) {
                    width = maxWidePx
                    height = maxNarrowPx
                    applyImageSize(img, width, height)
                } else if (ratio < 1.3333334f && w > screenWidth) {
                    width = maxWidePx
                    height = (maxWidePx * ratio).toInt()
                    applyImageSize(img, width, height)
                } else if (ratio >= 1.3333334f && w <= screenWidth) {
                    width = maxNarrowPx
                    height = maxWidePx
                    applyImageSize(img, width, height)
                } else {
                    width = maxNarrowPx
                    height = (maxNarrowPx * ratio).toInt()
                    applyImageSize(img, width, height)
                }
                GlideUtils.loadRoundImage(bean.mediaUrl, 8, img)
            } else {
                GlideUtils.loadRoundImage(bean.mediaUrl, 8, img)
            }
            // Opens the preview route with a one-element list containing the media URL.
            img.setOnClickListener {
                val list = ArrayList<String>().apply {
                    add(bean.mediaUrl.toString())
                }
                ARouter.getInstance().build("/common/common_image_preview_activity")
                    .withSerializable("params_image_preview_url_list", list).navigation()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Writes the size into the existing params when possible. With no params, or params of another
     * type, it installs new ViewGroup.LayoutParams.
     */
    private fun applyImageSize(img: ImageView, width: Int, height: Int) {
        val lp = img.layoutParams
        when (lp) {
            is ConstraintLayout.LayoutParams -> {
                lp.width = width
                lp.height = height
                img.layoutParams = lp
            }

            is ViewGroup.MarginLayoutParams -> {
                lp.width = width
                lp.height = height
                img.layoutParams = lp
            }

            else -> {
                img.layoutParams = ViewGroup.LayoutParams(width, height)
            }
        }
        img.requestLayout()
    }

    private fun appendNameMessage(
        spanUtils: SpanUtils, item: MessageMultipleEntity,
        clickableSpan: (View) -> Unit, messageText: TextView,
        layoutPosition: Int, clickableSpanContent: (View) -> Unit
    ) {
        spanUtils.append("${item.roomUserInfo?.name ?: ""}：")
            .setForegroundColor(Color.parseColor("#8CE7FE"))
            .setClickSpan(Color.parseColor("#8CE7FE"), false, clickableSpan)

        if (item.remindUser == null) {
            spanUtils.append(item.content ?: "")
                .setForegroundColor(Color.parseColor("#FFFFFF"))
                .setClickSpan(Color.parseColor("#FFFFFF"), false, clickableSpanContent)
                .setHorizontalAlign(Layout.Alignment.ALIGN_NORMAL)
        } else if (item.content?.contains("@" + item.remindUser?.getString("name")) == true) {
            val clickableSpan1: (View) -> Unit = {
                mOnItemHideInputClickListener?.onItemClick(this, messageText, layoutPosition)
                if (ClickUtils.isClickAvalible(1000)) {
                    EventBus.getDefault().post(
                        GetUserInfoEvent(
                            item.remindUser?.getString("uid") ?: ""
                        )
                    )
                }
            }
            val arr = item.content?.split("@" + item.remindUser?.getString("name"))
            arr?.forEachIndexed { index, s ->
                if (index > 0) {
                    spanUtils.append("@${item.remindUser?.getString("name") ?: ""}")
                        .setForegroundColor(Color.parseColor("#FFFFFF"))
                        .setClickSpan(Color.parseColor("#FFFFFF"), false, clickableSpan1)
                }
                if (!TextUtils.isEmpty(s)) {
                    spanUtils.append(s).setForegroundColor(Color.parseColor("#FFFFFF"))
                }
            }
            spanUtils.setHorizontalAlign(Layout.Alignment.ALIGN_NORMAL)
        } else {
            spanUtils.append(item.content ?: "")
                .setForegroundColor(Color.parseColor("#FFFFFF"))
                .setClickSpan(Color.parseColor("#FFFFFF"), false, clickableSpanContent)
                .setHorizontalAlign(Layout.Alignment.ALIGN_NORMAL)
        }

        spanUtils.create()
    }
}
