/*
 * Shows a horizontal strip of gifts or backpack items for a chat room and reports the user's pick
 * over EventBus. The tab type from the arguments decides which ViewModel request runs on the first
 * resume. An observer on giftEntity copies each emitted list into the shared list, which the inner
 * adapter renders. Clicking a cell moves the select flag and posts a GiftEvent, and each resume
 * reposts the current selection. Free gifts on the gift tab may run a per-cell countdown timer,
 * which the fragment cancels when its view is destroyed.
 */
package cn.calravio.chatroom.fragment

import android.graphics.Rect
import android.os.Bundle
import android.os.CountDownTimer
import android.util.SparseArray
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.util.forEach
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.calravio.chatroom.R
import cn.calravio.chatroom.databinding.FragmentGift3Binding
import cn.calravio.chatroom.entity.GiftBean
import cn.calravio.chatroom.event.GiftBrushEvent
import cn.calravio.chatroom.event.GiftBrushRollEvent
import cn.calravio.chatroom.event.GiftEvent
import cn.calravio.chatroom.vm.ChatViewModelAuction
import cn.calravio.common.adaptive.AdaptiveWindow
import cn.calravio.common.base.DataBindingFragment
import cn.calravio.common.extension.calculateActualSize
import cn.calravio.common.utils.DimensionUtils
import cn.calravio.common.utils.GlideUtils
import cn.calravio.common.utils.JobUtils
import cn.calravio.common.utils.MmkvHelper
import cn.calravio.common.utils.UserUtils

import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

import java.text.SimpleDateFormat
import java.util.Locale

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.androidx.viewmodel.ext.android.viewModel

import unnamed.setTextToDinABold

/**
 * newInstance leaves row at its default of 1 and passes only the tab type, through the arguments.
 */
class GiftRow1Fragment3(val row: Int? = 1) : DataBindingFragment<FragmentGift3Binding>() {

    private val chatViewModel by viewModel<ChatViewModelAuction>()
    /**
     * The adapter is built over this same list object, so clearing or refilling it and then
     * calling a notify method updates the cells without handing the adapter a new list.
     */
    val list = mutableListOf<GiftBean>()
    private var giftBannerAdapter: GiftBannerAdapter? = null
    /**
     * Holds the position of the last clicked cell. It is set even for bag items, which never get
     * the select flag.
     */
    private var currentSelect = 0
    private var layoutManager: LinearLayoutManager? = null
    private val mOutRectRight = DimensionUtils.dp2px(6)
    private val mOutRectLeft = DimensionUtils.dp2px(11)
    private var tabType = 0;//0礼物1背包
    /**
     * Guards loadGift so it runs on the first resume after onCreated. onCreated resets it, so a
     * recreated view registers fresh observers.
     */
    private var isLoad = false

    companion object {
        private const val GIFT_TAB_TYPE = "gift_tab_type"
        /**
         * The tab type travels in the arguments Bundle, so it survives the system recreating the
         * fragment.
         */
        fun newInstance(giftTabType: Int): GiftRow1Fragment3 {
            val fragment = GiftRow1Fragment3()
            val bundle = Bundle()
            bundle.putInt(GIFT_TAB_TYPE, giftTabType)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun getMLayoutId(): Int = R.layout.fragment_gift3

    /**
     * Registers with EventBus here and unregisters in onDestroy. It also builds the layout manager
     * and the adapter over list.
     */
    override fun onCreated() {
        tabType = arguments?.getInt(GIFT_TAB_TYPE, 0) ?: 0
        isLoad = false
        list.clear()
        EventBus.getDefault().register(this)
        binding?.let {
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            it.recyclerView.layoutManager = layoutManager
            giftBannerAdapter = GiftBannerAdapter(list)
            it.recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    // For example, the first cell gets 11dp on its left, and every cell gets 6dp
                    // on its right, so neighbouring cells sit 6dp apart.
                    if (parent.getChildAdapterPosition(view) == 0) {
                        outRect.left = mOutRectLeft
                    }
                    outRect.right = mOutRectRight
                }
            })
            giftBannerAdapter?.setOnItemClickListener { adapter, view, position ->
                var currentSelect = -1
                list.forEachIndexed { index, giftBean ->
                    if (giftBean.select == true) {
                        currentSelect = index
                    }
                }
                if (currentSelect != -1) {
                    list[currentSelect].select = false
                    // The "item_bg" payload sends the rebind to the payload overload of convert.
                    // That overload repaints only the background, so the image is not reloaded and
                    // no timer restarts.
                    adapter.notifyItemChanged(currentSelect, "item_bg")
                }
                this@GiftRow1Fragment3.currentSelect = position
                // Items with category "bag" are never flagged as selected, but the event below is
                // still posted for them.
                if (list[position].category != "bag") {
                    list[position].select = true
                    adapter.notifyItemChanged(position, "item_bg")
                }
                EventBus.getDefault().post(GiftEvent(list[position], tabType))
            }
            it.recyclerView.adapter = giftBannerAdapter
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        list.clear()
    }

    override fun onDestroyView() {
        // The observers are bound to viewLifecycleOwner, and the adapter's timers are cancelled so
        // ticks stop writing into TextViews of a dead view.
        chatViewModel.giftEntity.removeObservers(viewLifecycleOwner)
        giftBannerAdapter?.setOnItemClickListener(null)
        giftBannerAdapter?.clearTimer()
        giftBannerAdapter = null
        super.onDestroyView()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGiftBrushEvent(event: GiftBrushEvent) {
        // Only the gift tab reacts. Each gift whose id matches writes the current time under the
        // per-user key "refreshFreeTime" plus uid and rebinds its row, so duplicate ids write once
        // per match.
        if (tabType == 0) {
            list.forEachIndexed { index, giftBean ->
                if (giftBean.giftId.equals(event.giftId, ignoreCase = false)) {
                    MmkvHelper.put("refreshFreeTime${UserUtils.getUserInfo().uid}", TimeUtils.getNowMills())
                    giftBannerAdapter?.notifyItemChanged(index)
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGiftBrushRollEvent(event: GiftBrushRollEvent) {
        // Reloads the backpack whatever tabType this fragment holds.
        loadBackpackData()
    }

    override fun onResume() {
        super.onResume()
        if (!isLoad) {
            isLoad = true
            loadGift()
        }

        // Reposts on every resume with the trailing true flag. It sends null when nothing is
        // flagged, so listeners also learn that there is no selection.
        val selectBean = list.firstOrNull { it.select == true }
        if (selectBean != null) {
            EventBus.getDefault().post(GiftEvent(selectBean, tabType, true))
        } else {
            EventBus.getDefault().post(GiftEvent(null, tabType, true))
        }
    }

    private fun loadGift() {
        when (tabType) {
            0 -> {
                // Observes with the view's lifecycle, which onDestroyView removes.
                chatViewModel.giftEntity.observe(viewLifecycleOwner) {
                    it?.list?.let {
                        list.clear()
                        list.addAll(it)
                        // Only the first entry with category "free" is removed. Any later ones
                        // stay in the list.
                        val index = list.indexOfFirst { it.category == "free" }
                        if (index >= 0) {
                            list.removeAt(index)
                        }
                        // Skips the notify when the fragment is not attached.
                        if (isAdded) {
                            giftBannerAdapter?.notifyDataSetChanged()
                        }
                    }
                }
                chatViewModel.giftList(mutableMapOf())
            }
            1 -> {
                chatViewModel.giftEntity.observe(viewLifecycleOwner) {
                    // tCount counts the emitted list before the free entry is removed. A null list
                    // counts as 0 and shows the empty view.
                    val tCount = it?.list?.count() ?: 0
                    it?.list?.let { notNullList ->
                        val currentSelectBean = list.firstOrNull { item -> item.select == true }
                        list.clear()
                        list.addAll(notNullList)
                        val index = list.indexOfFirst { it.category == "free" }
                        if (index >= 0) {
                            list.removeAt(index)
                        }
                        list.forEach { bean ->
                            if (bean.giftId.equals(currentSelectBean?.giftId, ignoreCase = false)) {
                                bean.select = true
                            }
                        }
                        if (isAdded) {
                            giftBannerAdapter?.notifyDataSetChanged()
                        }
                    }
                    if (tCount == 0) {
                        binding?.emptyView?.visibility = View.VISIBLE
                        binding?.emptyText?.text = "~背包空空如也~"
                    } else {
                        binding?.emptyView?.visibility = View.GONE
                    }
                }
                loadBackpackData()
            }
        }
    }

    public fun loadBackpackData() {
        // All four callbacks are empty lambdas, so this call itself does nothing with success or
        // failure. The strip changes only through the giftEntity observer.
        chatViewModel.giftBackpack(mutableMapOf(), {}, {}, {}, {})
    }

    override fun onPause() {
        super.onPause()
    }

    inner class GiftBannerAdapter(list: MutableList<GiftBean>) :
        BaseQuickAdapter<GiftBean, BaseViewHolder>(R.layout.module_chartroom_row_item_gift3, list) {

        /**
         * Keyed by adapter position. Binding again at the same position cancels the old timer and
         * then stores its replacement, and clearTimer cancels every entry.
         */
        private var freeTimer = SparseArray<CountDownTimer?>()

        /**
         * BaseQuickAdapter calls this overload when notifyItemChanged carries a payload. Whatever
         * the payload, it only repaints the background from select.
         */
        override fun convert(holder: BaseViewHolder, item: GiftBean, payloads: List<Any>) {
            super.convert(holder, item, payloads)
            val rootView = holder.getView<ConstraintLayout>(R.id.rootView)
            if (payloads.contains("item_bg")) {
                if (item.select == true) {
                    rootView.setBackgroundResource(R.drawable.ic_gift_row_item_select)
                } else {
                    rootView.setBackgroundResource(R.drawable.ic_gift_row_item)
                }
            } else {
                if (item.select == true) {
                    rootView.setBackgroundResource(R.drawable.ic_gift_row_item_select)
                } else {
                    rootView.setBackgroundResource(R.drawable.ic_gift_row_item)
                }
            }
        }

        override fun convert(holder: BaseViewHolder, item: GiftBean) {
            // Captured once here as the key for freeTimer.
            val adapterPosition = holder.adapterPosition
            val rootView = holder.getView<ConstraintLayout>(R.id.rootView)

            val layoutParams = holder.itemView.layoutParams as RecyclerView.LayoutParams
            activity?.let {
                AdaptiveWindow.isLargeWindow(it).let { largeWindow ->
                    layoutParams.width = if (largeWindow) {
                        DimensionUtils.dp2px(75)
                    } else {
                        val calculateActualSize = calculateActualSize(75f, 0f)
                        calculateActualSize.first.toInt()
                    }
                }
            } ?: run {
                val calculateActualSize = calculateActualSize(75f, 0f)
                layoutParams.width = calculateActualSize.first.toInt()
            }
            holder.itemView.layoutParams = layoutParams

            val giftType = holder.getView<ImageView>(R.id.giftType)
            val giftImage = holder.getView<ImageView>(R.id.giftImage)
            val giftPrice = holder.getView<TextView>(R.id.giftPrice)
            val packGiftNum = holder.getView<TextView>(R.id.packGiftNum)

            val diamonds = item.diamonds
            val category = item.category
            GlideUtils.loadImage(
                context,
                item.coverUrl,
                giftImage,
                56f,
                R.drawable.moudule_chart_room_load_image_placeholder_black
            )
            GlideUtils.loadImage(context, item.tag, giftType)

            if (item.select == true) {
                rootView.setBackgroundResource(R.drawable.ic_gift_row_item_select)
            } else {
                rootView.setBackgroundResource(R.drawable.ic_gift_row_item)
            }
            (giftPrice.tag as? TimeCount)?.cancel()
            when (tabType) {
                0 -> {
                    // Also cancels any timer stored for this position before a new one may start.
                    freeTimer.get(adapterPosition)?.cancel()
                    if ("free" == category) {
                        // When JobUtils.hasFree is true, the gift can be sent at once and no
                        // countdown runs.
                        if (JobUtils.hasFree) {
                            item.canSendFree = true
                            giftPrice.text = String.format(
                                "%s", "免费礼物"
                            )
                        } else {
                            item.canSendFree = false
                            val freeTime =
                                MmkvHelper.getLong("freeTime${UserUtils.getUserInfo().uid}")
                            // freeTime is the countdown length in ms. When it is 0 or less no
                            // timer starts and the cell shows the free label.
                            if (freeTime > 0) {
                                // Ticks every 1000 ms. For example, a freeTime of 90000 first
                                // shows 01:30 followed by the wait suffix, then counts down once a
                                // second.
                                val timeCount = TimeCount(freeTime, 1000, giftPrice, item)
                                timeCount.start()
                                freeTimer.put(adapterPosition, timeCount)
                                giftPrice.tag = timeCount
                            } else {
                                giftPrice.text = "免费礼物"
                            }
                        }
                    } else {
                        giftPrice.text = diamonds.toString()
                    }
                }
                else -> {
                    freeTimer.get(adapterPosition)?.cancel()
                    // The non-gift tab never starts a countdown. It shows the free label or the
                    // diamond price.
                    val str =
                        if ("free" == category) "免费礼物" else diamonds.toString()
                    giftPrice.text = String.format("%s", str)
                }
            }
            // The quantity badge shows only on the backpack tab.
            if (tabType == 1) {
                packGiftNum.visibility = View.VISIBLE
                packGiftNum.setTextToDinABold(item.num.toString())
            } else {
                packGiftNum.visibility = View.GONE
            }
        }

        /**
         * Cancels every stored timer but keeps the entries in the array.
         */
        fun clearTimer() {
            freeTimer.forEach { _, timeCount ->
                timeCount?.cancel()
            }
        }
    }

    /**
     * Declared inner so it can read the fragment's tabType when it finishes. While running, it
     * keeps canSendFree false and rewrites the price text on each tick.
     */
    inner class TimeCount(
        millisInFuture: Long,
        countDownInterval: Long,
        val view: TextView?,
        val giftBean: GiftBean?
    ) :
        CountDownTimer(millisInFuture, countDownInterval) {

        override fun onFinish() {//计时完毕时触发
            view?.text = "免费礼物"
            giftBean?.canSendFree = true
            if (giftBean?.select == true) {
                // Posts again only for the selected gift, so listeners learn that it can now be
                // sent free.
                EventBus.getDefault().post(GiftEvent(giftBean, tabType))
            }
        }

        override fun onTick(millisUntilFinished: Long) {//计时过程显示
            giftBean?.canSendFree = false
            val timestamp1 =
                TimeUtils.millis2String(millisUntilFinished, SimpleDateFormat("mm:ss", Locale.CHINA))
            view?.text = String.format(
                "%s", "${timestamp1}后可送"
            )
        }
    }
}
