/*
 * Shows one tab of a chat room gift panel as a four-column grid: regular gifts (tabType 0),
 * backpack gifts (1) or privilege gifts (2), chosen from the fragment arguments. The first
 * onResume after the view is created calls loadGift, which observes the matching ChatViewModel
 * LiveData and then fires the request. Each observer refills the shared list, picks a selection,
 * hands a copy to the inner adapter and posts GiftEvent on EventBus. The adapter binds each cell
 * and runs per-gift free-gift timers, a shared countdown for gifts flagged by isBaoTaGift, and a
 * scale animation on the selected cell. EventBus subscribers reload or rebind when tags, backpack
 * contents or the countdown change.
 */
package cn.calravio.chatroom.fragment

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.os.Bundle
import android.os.CountDownTimer
import android.util.SparseArray
import android.view.MotionEvent
import android.view.View
import android.view.animation.OvershootInterpolator
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.calravio.chatroom.R
import cn.calravio.chatroom.databinding.FragmentGiftBinding
import cn.calravio.chatroom.entity.GiftBean
import cn.calravio.chatroom.event.GiftBrushEvent
import cn.calravio.chatroom.event.GiftBrushRollEvent
import cn.calravio.chatroom.event.GiftEvent
import cn.calravio.chatroom.event.GiftTagChangelEvent
import cn.calravio.chatroom.event.GiftTypeHideEvent
import cn.calravio.chatroom.event.RoomBaoTaEvent
import cn.calravio.chatroom.pk.ChatVoiceManager
import cn.calravio.chatroom.vm.ChatViewModel
import cn.calravio.common.SvgaPath
import cn.calravio.common.base.DataBindingFragment
import cn.calravio.common.extension.toSafeInt
import cn.calravio.common.log.AliLogService2
import cn.calravio.common.log.LogCodes
import cn.calravio.common.utils.AppUtils
import cn.calravio.common.utils.GlideUtils
import cn.calravio.common.utils.JobUtils
import cn.calravio.common.utils.MmkvHelper
import cn.calravio.common.utils.ToastUtils
import cn.calravio.common.utils.UserUtils
import cn.calravio.common.view.radius.widget.RadiusImageView

import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvimex.im.framework.imbase.widget.gone
import com.solvimex.im.framework.imbase.widget.visible
import com.luck.picture.lib.decoration.GridSpacingItemDecoration

import java.text.SimpleDateFormat
import java.util.Locale

import kotlinx.coroutines.flow.collect

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.androidx.viewmodel.ext.android.viewModel

import unnamed.ActivityCountdownCenter
import unnamed.setTextToDinABold

class GiftFragment : DataBindingFragment<FragmentGiftBinding>() {

    /**
     * Source of truth for clicks and event handlers. The adapter holds a copy taken at each
     * refresh, but both lists share the same GiftBean objects in the same order, so a position
     * from the adapter indexes this list and a select flag set here is seen by the adapter.
     */
    val list: MutableList<GiftBean> = mutableListOf()
    /**
     * Last tapped position; only the item click listener writes it.
     */
    private var currentSelect = 0
    private var tabType = 0 //0 普通礼物 1背包礼物 2特权礼物
    private val chatViewModel: ChatViewModel by viewModel()
    /**
     * Sent as the "tag" parameter of getListAggrGift; only GiftTagChangelEvent on tab 0 changes
     * it, together with mGiftTagName.
     */
    private var mGiftTag = "all"
    private var mGiftTagName = "全部"
    /**
     * Makes loadGift run once per view: onCreated resets it to false and the next onResume sets it
     * and loads.
     */
    private var isLoad = false

    /**
     * When true, every tab drops gifts that isBaoTaGift flags, and RoomBaoTaEvent is ignored.
     */
    private var isPersonRoom = false

    private var giftBannerAdapter: GiftBannerAdapter? = null
    private var layoutManager: GridLayoutManager? = null

    /**
     * Observers are bound to viewLifecycleOwner, so they stop with the view and are also removed
     * explicitly in onDestroyView.
     */
    private fun loadGift() {
        if (isDetached || !isAdded) return
        when (tabType) {
            0 -> {
                chatViewModel.giftEntity.observe(viewLifecycleOwner) { entity ->
                    try {
                        // A null entity or list becomes empty, which leads to the empty view
                        // below.
                        var giftList = entity?.list ?: emptyList()
                        if (isPersonRoom) {
                            giftList = giftList.filter { !ChatVoiceManager.isBaoTaGift(it.giftId) }
                        }
                        synchronized(list) {
                            list.clear()
                            list.addAll(giftList)
                            // Tab 0 always selects the first gift after a refresh. For example,
                            // [A, B, C] leaves A selected, and A is then announced through
                            // GiftEvent.
                            list.takeIf { it.isNotEmpty() }?.first()?.select = true
                        }
                        if (isAdded) {
                            refreshGiftAdapter()
                            synchronized(list) { list.firstOrNull() }?.let { gift ->
                                EventBus.getDefault().post(GiftEvent(gift, tabType))
                            }
                        }
                        showEmptyView(giftList.size, "~$mGiftTagName 空空如也~")
                    } catch (e: Exception) {
                        AliLogService2.addCustomDataLog(
                            LogCodes.GIFT_PANE,
                            hashMapOf(
                                "type" to "giftEntity_observer_exception",
                                "tabType" to tabType.toString(),
                                "error" to (e.message ?: "unknown")
                            )
                        )
                        AppUtils.postCatchedException(e)
                        showEmptyView(0, "礼物加载异常")
                    }
                }
                // The lambda runs only on request failure; it logs the message and shows it in the
                // empty view.
                chatViewModel.getListAggrGift(mutableMapOf("tag" to mGiftTag)) {
                    AliLogService2.addCustomDataLog(
                        LogCodes.GIFT_PANE,
                        hashMapOf("type" to " 通用getListAggrGift", "error" to it.errorMessage)
                    )
                    showEmptyView(0, it.errorMessage)
                }
            }
            1 -> {
                chatViewModel.giftBackpackEntity.observe(viewLifecycleOwner) { entity ->
                    val currentSelectedGift = synchronized(list) { list.firstOrNull { it.select == true } }
                    var giftList = entity?.list ?: emptyList()
                    if (isPersonRoom) {
                        giftList = giftList.filter { !ChatVoiceManager.isBaoTaGift(it.giftId) }
                    }
                    var newSelectedGift: GiftBean? = null
                    synchronized(list) {
                        list.clear()
                        list.addAll(giftList)
                        if (list.isNotEmpty()) {
                            // The backpack tab keeps the previous selection across refreshes by
                            // matching giftId. GiftEvent is posted only when it falls back to the
                            // first item that is not a lucky bag (a bag opens on a tap, which
                            // leaves it unselected too), so a refresh that keeps the selection
                            // does not re-announce it.
                            val existingSelected = currentSelectedGift?.let { current ->
                                list.find { it.giftId == current.giftId }
                            }
                            if (existingSelected != null) {
                                existingSelected.select = true
                            } else {
                                // For example, [bag X, gift Y] selects Y and posts GiftEvent(Y).
                                // If every item is a bag, nothing is selected and no event is
                                // posted.
                                newSelectedGift = list.firstOrNull { it.category != "bag" }?.also { it.select = true }
                            }
                        }
                    }
                    if (isAdded) {
                        refreshGiftAdapter()
                        newSelectedGift?.let { gift ->
                            EventBus.getDefault().post(GiftEvent(gift, tabType))
                        }
                    }
                    showEmptyView(giftList.size, "~背包空空如也~")
                }
                loadBackpackData()
            }

            2 -> {
                // Privilege refreshes neither select an item nor post GiftEvent.
                chatViewModel.giftPrivilegeList.observe(viewLifecycleOwner) { entity ->
                    var giftList = entity?.list ?: emptyList()
                    if (isPersonRoom) {
                        giftList = giftList.filter { !ChatVoiceManager.isBaoTaGift(it.giftId) }
                    }
                    synchronized(list) {
                        list.clear()
                        list.addAll(giftList)
                    }
                    if (isAdded) refreshGiftAdapter()
                    showEmptyView(giftList.size, "~特权空空如也~")
                }
                chatViewModel.giftPrivilegeList(mutableMapOf("scene" to "privilege"))
            }

            else -> {}
        }
    }

    /**
     * 刷新礼物适配器数据
     *
     * 用当前列表的副本重新设置适配器数据
     *
     * @see cn.calravio.chatroom.fragment.GiftFragment.GiftBannerAdapter
     */
    private fun refreshGiftAdapter() {
        try {
            // Passes a copy, so later changes to list, such as the clear in onDestroy, do not
            // empty the adapter. Exceptions are reported and the old data stays.
            giftBannerAdapter?.setNewInstance(list.toMutableList())
        } catch (e: Exception) {
            AppUtils.postCatchedException(e)
        }
    }

    private fun showEmptyView(size: Int, text: String?) {
        // Size 0 hides the grid and shows the text, falling back to a default when the text is
        // null. Any other size shows the grid and leaves the text as it was.
        if (size == 0) {
            binding?.recyclerView?.visibility = View.GONE
            binding?.emptyView?.visibility = View.VISIBLE
            binding?.emptyText?.text = text ?: "~空空如也~"
        } else {
            binding?.recyclerView?.visibility = View.VISIBLE
            binding?.emptyView?.visibility = View.GONE
        }
    }

    override fun getMLayoutId(): Int {
        return R.layout.fragment_gift
    }

    /**
     * Skipped when the fragment is not attached, is being removed, or has no binding. The result
     * reaches giftBackpackEntity, which only a tab 1 instance observes.
     */
    fun loadBackpackData() {
        if (!isAdded || isRemoving) return
        if (binding != null) {
            chatViewModel.giftBackpackV2(LinkedHashMap())
        }
    }

    /**
     * Registers on EventBus, reads the tab and room flags, resets loading so onResume fetches
     * again, and wires the grid, its click handling and, on tab 0, the countdown.
     */
    override fun onCreated() {
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
        tabType = arguments?.getInt(GIFT_TAB_TYPE) ?: 0
        isPersonRoom = arguments?.getBoolean(GIFT_PERSON_TYPE) ?: false
        isLoad = false
        list.clear()

        binding?.apply {
            layoutManager = GridLayoutManager(context, 4).apply { orientation = RecyclerView.VERTICAL }
            recyclerView.layoutManager = layoutManager
            // Starts on the fragment's own list; the first refreshGiftAdapter replaces it with a
            // copy.
            giftBannerAdapter = GiftBannerAdapter(list)
            // Adds spacing only once, so recreating the view on the same RecyclerView does not
            // stack decorations.
            if (recyclerView.itemDecorationCount == 0) {
                recyclerView.addItemDecoration(
                    GridSpacingItemDecoration(4, SizeUtils.dp2px(2f), false)
                )
            }
            // Releasing a touch over empty grid space posts GiftTypeHideEvent. Returning false
            // leaves every touch to the RecyclerView, so item clicks still work.
            recyclerView.addOnItemTouchListener(object : RecyclerView.OnItemTouchListener {
                override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                    if (e.action == MotionEvent.ACTION_UP) {
                        val x = e.x
                        val y = e.y
                        val childView = rv.findChildViewUnder(x, y)
                        childView ?: EventBus.getDefault().post(GiftTypeHideEvent())
                    }
                    return false
                }

                override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {}
                override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}
            })
            // Clears the last selected item, then selects the tapped one unless it is a bag. The
            // "item_bg" payload rebinds only background and scale. For example, with item 2
            // selected, tapping item 5 deselects 2 and selects and animates 5.
            giftBannerAdapter?.setOnItemClickListener { adapter, _, position ->
                val index = list.indexOfLast { it.select == true }
                if (index != -1) {
                    list[index].select = false
                    adapter.notifyItemChanged(index, "item_bg")
                }
                currentSelect = position
                if (list[position].category != "bag") {
                    list[position].select = true
                    adapter.notifyItemChanged(position, "item_bg")
                }

                // Posted for every tap, bags included, so a bag tap is announced without staying
                // selected.
                EventBus.getDefault().post(GiftEvent(list[position], tabType))
            }

            recyclerView.adapter = giftBannerAdapter

            // Only the regular tab follows the shared countdown: Running pushes the seconds left
            // into the adapter, and Idle or Finished push 0, which hides the label.
            if (tabType == 0) {
                // Collection is suspended while the view is below STARTED.
                viewLifecycleOwner.lifecycleScope.launchWhenStarted {
                    ActivityCountdownCenter.state.collect { s ->
                        when (s) {
                            is ActivityCountdownCenter.CountdownState.Running -> {
                                giftBannerAdapter?.updateBaoTaLeft(s.leftSeconds)
                            }

                            ActivityCountdownCenter.CountdownState.Idle,
                            ActivityCountdownCenter.CountdownState.Finished -> {
                                giftBannerAdapter?.updateBaoTaLeft(0)
                            }

                            else -> {}
                        }
                    }
                }
            }
        }
    }

    /**
     * onDestroyView normally leaves the adapter null already; this repeats the cleanup in case it
     * did not.
     */
    override fun onDestroy() {
        super.onDestroy()
        // 清理 Adapter 引用
        giftBannerAdapter?.clearTimer()
        giftBannerAdapter = null
        list.clear()
    }

    override fun onDestroyView() {
        // Unregistered here and registered again in onCreated or onResume, so events reach only a
        // fragment that has a view.
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this)

        // 移除ViewModel监听器
        chatViewModel.giftEntity.removeObservers(viewLifecycleOwner)
        chatViewModel.giftPrivilegeList.removeObservers(viewLifecycleOwner)
        chatViewModel.giftBackpackEntity.removeObservers(viewLifecycleOwner)

        // 清理adapter长按监听器
        giftBannerAdapter?.setOnItemLongClickListener(null)

        // After the view goes, pending timers and animators are cancelled and the adapter's copied
        // data is dropped, so no callback touches detached cells.
        super.onDestroyView()
        // 清理倒计时，避免view destroy后定时器仍存在
        giftBannerAdapter?.clearTimer()
        // 清理 adapter 数据引用
        giftBannerAdapter?.clearData()
        // 清理 giftBannerAdapter 引用
        giftBannerAdapter = null
        layoutManager = null
        // 清理 RecyclerView 的 adapter 和 layoutManager
        binding?.recyclerView?.adapter = null
        binding?.recyclerView?.layoutManager = null
    }

    /**
     * Inner class, so binding reads the fragment's current tabType and isNormal.
     */
    inner class GiftBannerAdapter(list: MutableList<GiftBean>) :
        BaseQuickAdapter<GiftBean, BaseViewHolder>(R.layout.module_chartroom_item_gift, list) {

        /**
         * Running free-gift timers keyed by giftId; a null id uses the key "".
         */
        private val freeTimer: MutableMap<String, CountDownTimer> = mutableMapOf()
        /**
         * One value shared by all countdown gifts; 0 or less hides their labels.
         */
        private var baoTaLeftSeconds: Long = 0L
        /**
         * Running scale animators keyed by adapter position.
         */
        private val animators: SparseArray<Animator> = SparseArray()
        private var selectedPosition: Int = -1

        private val PAYLOAD_BAOTA_TIME = "payload_baota_time"

        private fun fixCountdownWidth(tv: TextView) {
            // Fixes the width to that of "00:00:00" plus padding, so the label does not resize as
            // the digits change.
            val w = tv.paint.measureText("00:00:00").toInt() +
                    tv.paddingLeft + tv.paddingRight
            tv.layoutParams = tv.layoutParams.apply { width = w }
        }

        private fun formatPrice(diamonds: Int?): String {
            // Null or non-positive gives an empty label; 520 gives "520钻石".
            val d = diamonds ?: 0
            return if (d > 0) "${d}钻石" else ""
        }

        private fun formatSecondsToHHMMSS(seconds: Long): String {
            // For example, 3725 seconds gives 1 h, 2 m, 5 s, so "01:02:05". Hours are not capped,
            // so 360000 gives "100:00:00".
            val h = seconds / 3600
            val m = (seconds % 3600) / 60
            val s = seconds % 60
            return String.format("%02d:%02d:%02d", h, m, s)
        }

        fun updateBaoTaLeft(leftSeconds: Long) {
            baoTaLeftSeconds = leftSeconds
            // 更新所有宝塔礼物的倒计时
            data.forEachIndexed { index, gift ->
                if (ChatVoiceManager.isBaoTaGift(gift.giftId)) {
                    // The payload sends these rows to the partial path in the payload convert,
                    // which updates only the countdown label.
                    notifyItemChanged(index, PAYLOAD_BAOTA_TIME)
                }
            }
        }

        /**
         * Cancels every free timer and running animator. Cells keep their current text and scale.
         */
        fun clearTimer() {
            freeTimer.values.forEach { it.cancel() }
            freeTimer.clear()

            // 清理 ObjectAnimator
            for (i in 0 until animators.size()) {
                animators.valueAt(i)?.cancel()
            }
            animators.clear()
        }

        fun clearData() {
            data.clear()
            notifyDataSetChanged()
            clearTimer()
        }

        /**
         * A recycled holder gives up its timer via the price view's tag, and its animation with
         * its scale reset, so it cannot update the gift it is bound to next.
         */
        override fun onViewRecycled(holder: BaseViewHolder) {
            super.onViewRecycled(holder)

            // 回收时取消定时器
            val tv = holder.getView<TextView>(R.id.giftPrice)
            (tv.tag as? CountDownTimer)?.cancel()
            tv.tag = null

            // 清理动画
            val pos = holder.bindingAdapterPosition
            if (pos != RecyclerView.NO_POSITION) {
                animators[pos]?.cancel()
                animators.remove(pos)

                val iv = holder.getView<ImageView>(R.id.giftImage)
                iv.scaleX = 1f
                iv.scaleY = 1f
            }
        }

        /**
         * A binding error is logged with the gift id and name and reported; the cell keeps
         * whatever was bound before the failure.
         */
        override fun convert(holder: BaseViewHolder, item: GiftBean) {
            try {
                innerConvert(holder, item)
            } catch (e: Exception) {
                AliLogService2.addCustomDataLog(
                    LogCodes.GIFT_PANE,
                    hashMapOf(
                        "type" to "gift_convert_exception",
                        "tabType" to tabType.toString(),
                        "giftId" to (item.giftId ?: "null"),
                        "giftName" to (item.name ?: "null"),
                        "error" to (e.message ?: "unknown")
                    )
                )
                AppUtils.postCatchedException(e)
            }
        }

        /**
         * A countdown payload touches only tvActiveDownTime and returns. Otherwise, for each
         * "item_bg" payload, only the background and the scale animation change.
         */
        override fun convert(holder: BaseViewHolder, item: GiftBean, payloads: List<Any>) {
            // 对于 BaoTa 礼物：只处理倒计时更新，避免清除所有绑定数据
            if (payloads.contains(PAYLOAD_BAOTA_TIME)) {
                val tv = holder.getView<TextView>(R.id.tvActiveDownTime)
                if (ChatVoiceManager.isBaoTaGift(item.giftId) && baoTaLeftSeconds > 0) {
                    tv.visible()
                    fixCountdownWidth(tv)
                    tv.text = formatSecondsToHHMMSS(baoTaLeftSeconds)
                } else {
                    tv.gone()
                }
                return  // 提前返回，不调用 super.convert()
            }

            super.convert(holder, item, payloads)

            // Payload-based 局部更新：payloads包含bg_变化
            for (payload in payloads) {
                if ("item_bg" == payload) {
                    val rootView = holder.getView<ConstraintLayout>(R.id.rootView)
                    val giftImage = holder.getView<ImageView>(R.id.giftImage)

                    if (item.select == true) {
                        rootView.setBackgroundResource(
                            if (isNormal) R.drawable.bg_shape_gift_select
                            else R.drawable.bg_shape_gift_select2
                        )
                        startScaleAnimation(giftImage, holder.bindingAdapterPosition)
                    } else {
                        rootView.setBackgroundResource(android.R.color.transparent)
                        resetViewScale(giftImage, holder.bindingAdapterPosition)
                    }
                }
            }
        }

        /**
         * Full bind of one cell: clears leftover timers and scale, loads images, then sets the
         * countdown, co-branding, price, selection and backpack count.
         */
        private fun innerConvert(holder: BaseViewHolder, item: GiftBean) {
            val layoutPosition = holder.bindingAdapterPosition
            val rootView = holder.getView<ConstraintLayout>(R.id.rootView)
            val tag = holder.getView<ImageView>(R.id.giftType)
            val giftImage = holder.getView<ImageView>(R.id.giftImage)
            val titleTv = holder.getView<TextView>(R.id.giftName)
            val priceTv = holder.getView<TextView>(R.id.giftPrice)
            val packgiftNum = holder.getView<TextView>(R.id.packGiftNum)
            val tvActiveDownTime = holder.getView<TextView>(R.id.tvActiveDownTime)
            val category = item.category
            val key = item.giftId ?: ""

            // 清理旧计时器
            val old = priceTv.tag as? CountDownTimer
            old?.cancel()
            priceTv.tag = null
            priceTv.text = ""
            freeTimer[key]?.cancel()
            freeTimer.remove(key)

            resetViewScale(giftImage, layoutPosition)

            GlideUtils.loadImage(
                context, item.coverUrl,
                giftImage, 56f,
                R.drawable.moudule_chart_room_load_image_placeholder_black
            )
            // Week rank gifts always show the fixed flag instead of their own tag image.
            val tagUrl = if (ChatVoiceManager.isWeekRankGift(item.giftId)) {
                SvgaPath.WEEK_RANK_FLAG_URL
            } else {
                item.tag
            }
            GlideUtils.loadImage(context, tagUrl, tag)
            titleTv.text = item.name

            if (ChatVoiceManager.isBaoTaGift(item.giftId) && baoTaLeftSeconds > 0) {
                tvActiveDownTime.visible()
                fixCountdownWidth(tvActiveDownTime)
                tvActiveDownTime.text = formatSecondsToHHMMSS(baoTaLeftSeconds)
            } else {
                tvActiveDownTime.gone()
            }

            // 联名
            val clCoBranding = holder.getView<ConstraintLayout>(R.id.clCoBranding)
            val ivCoBrandingUser = holder.getView<RadiusImageView>(R.id.ivCoBrandingUser)
            // Placement depends on the tab, so it is applied on every bind.
            updateCoBrandingLayout(clCoBranding, giftImage)
            if (ChatVoiceManager.isCoBranding(item.giftId)) {
                val guanMingItem = ChatVoiceManager.getGuanMingItem(item.giftId)
                guanMingItem?.user?.let {
                    GlideUtils.loadImage(
                        context, it.avatar ?: "",
                        ivCoBrandingUser, 56F, R.mipmap.img_error_holder_circle_night
                    )
                    ivCoBrandingUser.visible()
                } ?: ivCoBrandingUser.gone()
                clCoBranding.visible()
            } else {
                ivCoBrandingUser.setImageDrawable(null)
                ivCoBrandingUser.gone()
                clCoBranding.gone()
            }

            val freeText = "免费礼物"
            // On tab 0, free gifts can be sent when JobUtils.hasFree is set. Otherwise the stored
            // "freeTime"+uid value is treated as milliseconds left. For example, 90000 starts a 1
            // s timer showing "01:30后可送" and counting down, while 0 or less shows the free label
            // at once.
            if (tabType == 0) {
                if ("free" == category) {
                    if (JobUtils.hasFree) {
                        item.canSendFree = true
                        priceTv.text = freeText
                    } else {
                        item.canSendFree = false
                        val uid = UserUtils.getUserInfo().uid
                        val remain = MmkvHelper.getLong("freeTime" + uid)
                        if (remain > 0L) {
                            val timer = GiftFreeCountDown(remain, 1000L, priceTv, key)
                            // 保存到 tag 里
                            priceTv.tag = timer
                            freeTimer[key] = timer
                            timer.start()
                        } else {
                            priceTv.text = freeText
                        }
                    }
                } else {
                    priceTv.text = formatPrice(item.diamonds.toSafeInt())
                }
            } else {
                // 其它类型只显示钻石/免费礼物
                freeTimer[key]?.cancel()
                freeTimer.remove(key)
                priceTv.tag = null
                priceTv.text = if ("free" != category) formatPrice(item.diamonds.toSafeInt()) else freeText
            }

            // 选中效果
            if (item.select == true) {
                rootView.setBackgroundResource(
                    if (isNormal) R.drawable.bg_shape_gift_select
                    else R.drawable.bg_shape_gift_select2
                )
                startScaleAnimation(giftImage, layoutPosition)
            } else {
                rootView.setBackgroundResource(android.R.color.transparent)
            }

            // 包裹数量
            if (tabType == 1) {
                packgiftNum.visibility = View.VISIBLE
                packgiftNum.setTextToDinABold(item.num.toString())
            } else {
                packgiftNum.visibility = View.GONE
            }
        }

        private fun resetViewScale(view: View, position: Int) {
            // Cancels any animator at this position and snaps the view back to normal size.
            animators.get(position)?.cancel()
            view.scaleX = 1f
            view.scaleY = 1f
            animators.remove(position)
        }

        /**
         * A single 500 ms pulse from 1 to 1.2 and back to 1, with an overshoot tension of 1.5. It
         * replaces any animator already running at the same position.
         */
        private fun startScaleAnimation(view: View, position: Int) {
            // 取消旧动画
            animators[position]?.cancel()
            // 单次放大回弹动画
            val scaleX = PropertyValuesHolder.ofFloat(View.SCALE_X, 1f, 1.2f, 1.0f)
            val scaleY = PropertyValuesHolder.ofFloat(View.SCALE_Y, 1f, 1.2f, 1.0f)
            val animator = ObjectAnimator.ofPropertyValuesHolder(view, scaleX, scaleY).apply {
                duration = 500L
                interpolator = OvershootInterpolator(1.5f)
                addListener(object : android.animation.AnimatorListenerAdapter() {
                    // cancel() also ends an animator, so this check keeps an older animator from
                    // removing a newer one stored at the same position.
                    override fun onAnimationEnd(animation: android.animation.Animator) {
                        // 动画结束后清理引用（若仍是当前动画）
                        if (animators[position] === animation) {
                            animators.remove(position)
                        }
                    }
                })
            }
            animator.start()
            // 缓存当前播放的动画
            animators.put(position, animator)
        }

        private fun updateCoBrandingLayout(clCoBranding: ConstraintLayout, giftImage: ImageView) {
            // Unsets all eight edge constraints first, so only the anchors set below apply
            // whatever the layout held before.
            val params = clCoBranding.layoutParams as ConstraintLayout.LayoutParams
            // 清除旧约束
            params.startToStart = -1; params.startToEnd = -1
            params.endToStart = -1; params.endToEnd = -1
            params.topToTop = -1; params.topToBottom = -1
            params.bottomToTop = -1; params.bottomToBottom = -1
            // Backpack cells pin the badge to the bottom centre of the gift image; other tabs pin
            // it 5dp from the cell's top-right corner.
            if (tabType == 1) {
                // 背包礼物：对齐礼物图片底部居中
                params.startToStart = giftImage.id
                params.endToEnd = giftImage.id
                params.bottomToBottom = giftImage.id
                params.marginStart = 0
                params.marginEnd = 0
                params.topMargin = 0
                params.bottomMargin = 0
            } else {
                // 其它：固定在父布局右上角
                params.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                params.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                params.marginStart = 0
                params.marginEnd = SizeUtils.dp2px(5f)
                params.topMargin = SizeUtils.dp2px(5f)
                params.bottomMargin = 0
            }
            clCoBranding.layoutParams = params
        }

        /**
         * Updates the price label of one cell once per interval, and stops once that label belongs
         * to another timer.
         */
        inner class GiftFreeCountDown(
            millisInFuture: Long,
            countDownInterval: Long,
            private val tv: TextView,
            private val key: String
        ) : CountDownTimer(millisInFuture, countDownInterval) {

            override fun onTick(millisUntilFinished: Long) {
                // 检查 tag 是否匹配（防止旧计时器更新新视图）
                if (tv.tag != this) {
                    cancel()
                    return
                }
                val text = TimeUtils.millis2String(
                    millisUntilFinished,
                    SimpleDateFormat("mm:ss", Locale.CHINA)
                ) + "后可送"
                tv.text = text
            }

            /**
             * Resets the label only if it still belongs to this timer, but always drops its
             * freeTimer entry.
             */
            override fun onFinish() {
                // 确保只处理当前计时器
                if (tv.tag == this) {
                    tv.text = "免费礼物"
                    tv.tag = null
                }
                freeTimer.remove(key)
            }
        }
    }

    /**
     * Read at bind time; false makes selected cells use bg_shape_gift_select2 instead of
     * bg_shape_gift_select.
     */
    var isNormal = true

    // EventBus 订阅 - 使用 @Subscribe 注解
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGiftBrushEvent(event: GiftBrushEvent) {
        // Regular tab only: for each gift matching the event's id, stores the current time under
        // "refreshFreeTime"+uid and fully rebinds that cell.
        if (tabType != 0) return
        list.forEachIndexed { index, gift ->
            if (gift.giftId.equals(event.giftId)) {
                val uid = UserUtils.getUserInfo().uid
                MmkvHelper.put("refreshFreeTime$uid", TimeUtils.getNowMills())
                giftBannerAdapter?.notifyItemChanged(index)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGiftBrushRollEvent(event: GiftBrushRollEvent) {
        // Refreshes backpack data on any tab; loadBackpackData decides whether to request.
        loadBackpackData()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGiftTagChangelEvent(event: GiftTagChangelEvent) {
        // Only tab 0 takes the new tag and name, but every tab then requests getListAggrGift with
        // its current tag, and failures are shown as a toast.
        if (tabType == 0) {
            mGiftTag = event.giftTag ?: "all"
            mGiftTagName = event.name ?: "全部"
        }
        chatViewModel.getListAggrGift(mutableMapOf("tag" to mGiftTag)) {
            ToastUtils.show(it.errorMessage)
        }
    }

    override fun onResume() {
        super.onResume()
        // The first resume after onCreated loads the tab; later resumes only re-announce the
        // current selection.
        if (!isLoad) {
            isLoad = true
            loadGift()
        }
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        // With no selected item, index is -1, getOrNull returns null and GiftEvent is posted with
        // a null gift; the third argument is true for these resume posts.
        val index = list.indexOfFirst { it.select == true }
        list.getOrNull(index).let {
            EventBus.getDefault().post(GiftEvent(it, tabType, true))
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRoomBaoTaEvent(event: RoomBaoTaEvent) {
        // Ignored in personal rooms. Otherwise starts or updates the shared countdown with
        // ChatVoiceManager's duration and rebinds every cell.
        if (isPersonRoom) return
        val voiceImplied = ChatVoiceManager
        // 使用 ChatVoiceManager 中的持续时间
        val duration = voiceImplied.getBaoTaDuration()
        ActivityCountdownCenter.startOrUpdate(duration)
        giftBannerAdapter?.notifyDataSetChanged()
    }

    companion object {

        private const val GIFT_TAB_TYPE = "gift_tab_type"
        private const val GIFT_PERSON_TYPE = "gift_person_type"

        /**
         * The tab type and the personal room flag travel in arguments, so onCreated reads them
         * back even when the system recreates the fragment.
         */
        fun newInstance(giftTabType: Int, personRoom: Boolean = false): GiftFragment {
            val fragment = GiftFragment()
            val bundle = Bundle()
            bundle.putInt(GIFT_TAB_TYPE, giftTabType)
            // 是否个人房间
            bundle.putBoolean(GIFT_PERSON_TYPE, personRoom)
            fragment.arguments = bundle
            return fragment
        }
    }
}
