/*
 * Shows one tab of gifts as a horizontally paged grid, with `row` rows and 4 columns. The tab is
 * picked by an argument: tab 0 is auction gifts and tab 1 is the backpack. On the first onResume,
 * loadGift observes the matching ViewModel LiveData and requests data. Each result replaces the
 * shared `list`, which the inner adapter renders. Clicks move the selection flag and post
 * GiftEvent. EventBus is registered only between onResume and onPause, so the refresh and reload
 * events arrive only while the page is resumed. On the auction tab, free gifts that are not yet
 * sendable show a per-item TimeCount countdown.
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
import androidx.recyclerview.widget.RecyclerView
import cn.calravio.chatroom.R
import cn.calravio.chatroom.databinding.FragmentGift2Binding
import cn.calravio.chatroom.entity.GiftBean
import cn.calravio.chatroom.event.GiftBrushEvent
import cn.calravio.chatroom.event.GiftBrushRollEvent
import cn.calravio.chatroom.event.GiftEvent
import cn.calravio.chatroom.vm.ChatViewModelAuction
import cn.calravio.common.base.DataBindingFragment
import cn.calravio.common.extension.value
import cn.calravio.common.utils.DimensionUtils
import cn.calravio.common.utils.GlideUtils
import cn.calravio.common.utils.JobUtils
import cn.calravio.common.utils.MmkvHelper
import cn.calravio.common.utils.UserUtils
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.shencoder.pagergridlayoutmanager.PagerGridLayoutManager
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.setTextToDinABold
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * `row` is passed through value() as the grid's row count; newInstance never sets it, so instances
 * built there keep the default of 1.
 */
class GiftRow1Fragment(val row:Int? = 1) :
    DataBindingFragment<FragmentGift2Binding>() {

    // 通过 Koin 获取当前 Fragment 作用域的 ViewModel
    private val chatViewModel by viewModel<ChatViewModelAuction>()

    private var currentSelect = 0

    // tabType: 0 代表竞拍礼物，1 代表背包礼物
    private var tabType: Int = 0

    /**
     * Built in onCreated; its pager callbacks keep circleIndicator in step with the page count and
     * the current page.
     */
    private var layoutManager: PagerGridLayoutManager? = null

    private var giftBannerAdapter: GiftBannerAdapter? = null

    /**
     * The same instance is handed to GiftBannerAdapter, so clearing or refilling it and then
     * calling notify is what redraws the grid; items keep the order the server returned.
     */
    val list: MutableList<GiftBean> = ArrayList()

    // 使用 isLoad 标志来防止 onResume 中重复加载数据
    private var isLoad = false

    override fun getMLayoutId(): Int = R.layout.fragment_gift2

    // 使用 Companion object 安全地传递参数
    companion object {
        /**
         * newInstance stores the tab type under this key, and onCreated reads it back with 0 as
         * the default.
         */
        private const val GIFT_TAB_TYPE = "gift_tab_type" // 参数Key

        // 提供一个创建实例的静态方法，确保参数正确传递
        fun newInstance(giftTabType: Int): GiftRow1Fragment {
            val fragment = GiftRow1Fragment()
            val args = Bundle()
            args.putInt(GIFT_TAB_TYPE, giftTabType)
            fragment.arguments = args
            return fragment
        }
    }

    private fun loadGift() {
        when (tabType) {
            0 -> { // 竞拍礼物
                // The observer is tied to viewLifecycleOwner, and onCreated resets isLoad, so the
                // next onResume after it registers again for the new view.
                chatViewModel.giftAuctioEntity.observe(viewLifecycleOwner) {
                    it?.let {
                        val gifts = it.list
                        // A null list leaves the previous items on screen; a non-null list, even
                        // an empty one, replaces them.
                        if (gifts != null) {
                            // 在 clear() 后添加数据
                            list.clear()
                            list.addAll(gifts)
                            // The guard skips the redraw once the fragment is no longer attached.
                            if (isAdded) {
                                giftBannerAdapter?.notifyDataSetChanged()
                            }
                        }
                    }
                }
                // 请求竞拍礼物列表
                chatViewModel.giftAuctiolist(isAuctionRoom = true, success = {}, error = {}, empty = {}, complete = {})
            }

            1 -> { // 背包礼物
                // 注意：这里的 clear() 逻辑需要在数据返回时执行，而不是在加载函数入口
                chatViewModel.giftEntity.observe(viewLifecycleOwner) {
                    // The size is taken before the null check, so a null entity or a null list
                    // counts as 0 and shows the empty view below.
                    val size = it?.list?.size ?: 0

                    it?.let {
                        // 记录当前选中的礼物
                        val oldSelect = list.find { it.select == true }
                        val gifts = it.list
                        if (gifts != null) {
                            list.clear()
                            list.addAll(gifts)

                            // 恢复旧的选择状态
                            list.forEach { item ->
                                if (item.giftId.equals(oldSelect?.giftId)) {
                                    item.select = true
                                }
                            }
                            if (isAdded) {
                                giftBannerAdapter?.notifyDataSetChanged()
                            }
                        }
                    }

                    // 处理空状态 UI
                    if (size == 0) {
                        binding?.emptyView?.visibility = View.VISIBLE
                        binding?.emptyText?.let {
                            it.text = "~背包空空如也~"
                        }
                    } else {
                        binding?.emptyView?.visibility = View.GONE
                    }
                }
                // 手动调用 API 刷新背包数据
                loadBackpackData()

            }

            else -> { /* ignore */
            }
        }
    }

    /**
     *  刷新背包数据
     */
    fun loadBackpackData() {
        // The request map is empty. The response updates giftEntity, which drives the grid only
        // after loadGift has registered the backpack observer.
        val map = mutableMapOf<String, Any>()
        chatViewModel.giftBackpack(map, {}, {}, {}, {})
    }


    override fun onCreated() {
        // 读取参数，确保 tabType 值正确
        tabType = arguments?.getInt(GIFT_TAB_TYPE, 0) ?: 0

        // 允许重新加载数据
        isLoad = false

        list.clear() // 首次加载时清空

        binding?.let { dataBinding ->

            // 初始化 LayoutManager
            layoutManager = PagerGridLayoutManager(
                value(row),  //Row
                4,//Column
                PagerGridLayoutManager.HORIZONTAL
            )

            layoutManager?.setPagerChangedListener(object : PagerGridLayoutManager.PagerChangedListener {
                override fun onPagerCountChanged(pagerCount: Int) {
                    binding?.circleIndicator?.initIndicator(pagerCount)
                }

                override fun onPagerIndexSelected(prePagerIndex: Int, curPagerIndex: Int) {
                    binding?.circleIndicator?.setSelectedPage(curPagerIndex)
                }
            })

            layoutManager?.setHandlingSlidingConflictsEnabled(true)

            dataBinding.recyclerView.layoutManager = layoutManager

            // 初始化 Adapter
            giftBannerAdapter = GiftBannerAdapter(list)

            // Item at adapter position 0 gets an 11dp left inset and every item gets a 6dp right
            // gap; a position of NO_POSITION (-1) falls through and gets only the right gap.
            dataBinding.recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect, view: View,
                    parent: RecyclerView, state: RecyclerView.State
                ) {
                    when (parent.getChildAdapterPosition(view)) {
                        0 -> {
                            // 第一个 Item 的左侧偏移量
                            outRect.left = mOutRectLeft
                        }
                    }
                    // 右侧偏移量，负责 Item 之间的间隔
                    outRect.right = mOutRectRight
                }
            })

            // Example: item 2 is selected and item 5 is clicked. Item 2 is cleared and item 5 is
            // set, each redrawn with the "item_bg" payload, so only the background changes.
            // Clicking the selected item clears it and sets it again. Items in category "bag" are
            // never marked, but GiftEvent is still posted for them.
            giftBannerAdapter?.setOnItemClickListener { adapter, view, position ->
                //把原来的选中的设置为false
                var selectIndex = -1
                // The scan keeps the last selected index it finds.
                for (i in list.indices) {
                    if (list[i].select == true) {
                        selectIndex = i
                    }
                }
                if (selectIndex != -1) {
                    list[selectIndex].select = false
                    adapter.notifyItemChanged(selectIndex, "item_bg")
                }
                currentSelect = position
                if (list[position].category != "bag") {
                    //如果是选中背包的就不用设置选中了
                    list[position].select = true
                    adapter.notifyItemChanged(position, "item_bg")
                }
                // 发送选中事件
                EventBus.getDefault().post(GiftEvent(list[position], tabType))
            }

            dataBinding.recyclerView.adapter = giftBannerAdapter
        }
    }

    // 释放资源
    override fun onDestroy() {
        // The adapter reference and the items are dropped only when the fragment itself is
        // destroyed, not on each view teardown.
        super.onDestroy()
        giftBannerAdapter = null
        list.clear()
    }

    // 在 onDestroyView 中解绑，防止 ViewModel 在视图销毁后仍然触发 UI 更新
    override fun onDestroyView() {
        // 移除 ViewModel 的数据监听，防止内存泄漏和崩溃
        chatViewModel.giftAuctioEntity.removeObservers(viewLifecycleOwner)
        // Both observers are removed before super.onDestroyView(), while viewLifecycleOwner can
        // still be read.
        chatViewModel.giftEntity.removeObservers(viewLifecycleOwner)
        giftBannerAdapter?.setOnItemClickListener(null)
        super.onDestroyView()
        // 取消倒计时，避免 TimeCount 造成的内存泄漏
        giftBannerAdapter?.let {
            // Cancels running countdowns so that TimeCount no longer writes into TextViews of the
            // destroyed view.
            it.clearTimer()
        }
    }

    /**
     * Acts only on the auction tab. For each item whose giftId matches the event, it stores the
     * current time under "refreshFreeTime" + uid and rebinds that item in full.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGiftBrushEvent(event: GiftBrushEvent) {
        // 只有当前礼物是刷新礼物时，才刷新页面
        if (tabType == 0) {
            for (i in list.indices) {
                var giftBean = list[i]
                if (giftBean.giftId.equals(event.giftId)){
                    MmkvHelper.put("refreshFreeTime"+UserUtils.userInfo.uid, TimeUtils.getNowMills())
                    giftBannerAdapter?.notifyItemChanged(i)
                }
            }

        }
    }

    /*接收到更新领取背包礼物的通知就更新背包*/
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGiftBrushRollEvent(event: GiftBrushRollEvent) {
        // Runs on either tab; the grid changes only if this fragment has registered the backpack
        // observer.
        loadBackpackData()

    }

    override fun onPause() {
        super.onPause()
        // Paired with the register call in onResume, so each resume registers once and each pause
        // unregisters.
        EventBus.getDefault().unregister(this)
    }

    // 确保 EventBus 注册在 GiftRow1Fragment 显示时进行
    override fun onResume() {
        super.onResume()
        if (!isLoad) {
            isLoad = true
            // 第一次加载
            loadGift()
        }

        // Registration comes after loadGift. The current selection is then posted with the third
        // argument true; on a first resume the list is still empty, so null is posted.
        EventBus.getDefault().register(this)
        val selectedItem = list.find { it.select == true }
        if (selectedItem != null) {
            EventBus.getDefault().post(GiftEvent(selectedItem, tabType,true))
        } else {
            // 如果没有找到选中项（可能是空列表），发送 null，以清除送礼按钮的 GiftBean
            EventBus.getDefault().post(GiftEvent(null, tabType,true))
        }
    }

    /**
     * Receives the fragment's `list` itself, so fragment-side changes show up here after notify.
     */
    inner class GiftBannerAdapter(list: MutableList<GiftBean>) :
        BaseQuickAdapter<GiftBean, BaseViewHolder>(R.layout.module_chartroom_row_item_gift, list) {

        /**
         * Countdowns are keyed by the adapter position at bind time; a new bind at the same
         * position cancels the timer stored there.
         */
        private val freeTimer: SparseArray<CountDownTimer?> = SparseArray()

        /**
         * Cancels every stored timer but leaves the entries in the array.
         */
        fun clearTimer() {
            val size = freeTimer.size()
            if (size > 0) {
                for (i in 0 until size) {
                    val timer = freeTimer.valueAt(i)
                    timer?.cancel()
                }
            }
        }

        override fun onViewRecycled(holder: BaseViewHolder) {
            super.onViewRecycled(holder)
        }

        /**
         * Handles partial rebinds: only the "item_bg" payload is acted on, and it swaps the
         * background to match `select`; other payloads change nothing here.
         */
        override fun convert(
            holder: BaseViewHolder,
            item: GiftBean,
            payloads: List<Any>,
        ) {
            super.convert(holder, item, payloads)
            payloads.forEach {
                if ("item_bg" == it) {
                    var rootView = holder.getView<ConstraintLayout>(R.id.rootView)
                    if (item.select==true){
                        rootView.setBackgroundResource(R.drawable.ic_gift_row_item_select)
                    }else{
                        rootView.setBackgroundResource(R.drawable.ic_gift_row_item)
                    }

                }
            }
        }

        /**
         * Full bind: background, images, price text and backpack count are all set from `item`.
         */
        override fun convert(holder: BaseViewHolder, item: GiftBean) {
            val adapterPosition = holder.adapterPosition
            val rootView = holder.getView<ConstraintLayout>(R.id.rootView)
            if (item.select == true) {
                rootView.setBackgroundResource(R.drawable.ic_gift_row_item_select)
            } else {
                rootView.setBackgroundResource(R.drawable.ic_gift_row_item)
            }

            val giftType = holder.getView<ImageView>(R.id.giftType)
            val giftImage = holder.getView<ImageView>(R.id.giftImage)
            val giftPrice = holder.getView<TextView>(R.id.giftPrice)
            val packGiftNum = holder.getView<TextView>(R.id.packGiftNum)

            val diamonds = item.diamonds
            val category = item.category

            //设置礼物图片
            GlideUtils.loadImage(
                context, item.coverUrl, giftImage, 56f,
                R.drawable.moudule_chart_room_load_image_placeholder_black
            )
            // 礼物标签
            GlideUtils.loadImage(context, item.tag, giftType)

            // The running TimeCount is kept in giftPrice.tag so that a recycled view stops the
            // previous gift's countdown before it shows this gift.
            val tag=giftPrice.tag
            if (tag != null && tag is TimeCount) {
                tag.cancel()
            }

            if (tabType == 0) { // 竞拍礼物界面
                // 竞拍页面：显示 diamonds 或 "免费礼物"

                freeTimer.get(adapterPosition)?.cancel()
                // When JobUtils.hasFree is false, the long stored under "freeTime" + uid is used
                // as the countdown length. Example: 90000 counts down 90 s in 1000 ms ticks, shown
                // as mm:ss followed by 后可送, then becomes 免费礼物. A value of 0 or less shows 免费礼物 at
                // once, with canSendFree still false.
                if ("free" == category) {//免费礼物
                    if (JobUtils.hasFree) {
                        item.canSendFree = true
                        giftPrice.text = String.format("%s", "免费礼物")
                    } else {
                        item.canSendFree = false
                        val time = MmkvHelper.getLong("freeTime" + UserUtils.userInfo.uid)
                        if (time > 0) {
                            val timeCount = TimeCount(time, 1000, giftPrice, item)
                            timeCount.start()
                            freeTimer.put(adapterPosition, timeCount)
                            giftPrice.tag = timeCount
                        } else {
                            giftPrice.text = "免费礼物"
                        }
                    }
                } else {//钻石礼物
                    giftPrice.text = diamonds.toString()
                }

            } else { // 背包礼物界面
                // 背包页面：显示 diamonds 或 "免费礼物"


                freeTimer.get(adapterPosition)?.cancel()

                // The backpack tab never starts a countdown: it shows the diamond count, or 免费礼物
                // for the "free" category.
                val text = if ("free" != category) {
                    diamonds.toString()
                } else {
                    "免费礼物"
                }
                giftPrice.text = String.format("%s", text)
            }

            // 设置数量：如果是背包则显示
            if (tabType == 1) {
                packGiftNum.visibility = View.VISIBLE
                packGiftNum.setTextToDinABold(item.num.toString())
            } else {
                packGiftNum.visibility = View.GONE
            }
        }
    }

    /**
     * onTick keeps canSendFree false while time remains. onFinish restores the label and sets
     * canSendFree to true. If the gift is selected, onFinish posts GiftEvent again so that
     * receivers learn it can now be sent.
     */
    inner class TimeCount(millisInFuture: Long, countDownInterval: Long, val view: TextView?, val giftBean: GiftBean?):
        CountDownTimer(millisInFuture, countDownInterval) {

        override fun onFinish() {
            // 倒计时结束，恢复免费礼物可送
            view?.let {
                it.text="免费礼物"
            }
            giftBean?.canSendFree = true
            if (giftBean?.select == true){
                EventBus.getDefault().post(GiftEvent(giftBean, tabType))
            }

        }

        override fun onTick(millisUntilFinished: Long) {
            giftBean?.canSendFree = false
            val time = TimeUtils.millis2String(millisUntilFinished,SimpleDateFormat("mm:ss", Locale.CHINA))

            view?.let {
                it.text= String.format("%s",time+"后可送")
            }
        }
    }

    //通过dp转px 并且取整
    private val mOutRectRight = DimensionUtils.dp2px(6); // 负责 Item 之间的间隔


    /**
     * Both insets are px values computed when the fragment is constructed, so they are ready
     * before the item decoration first runs.
     */
    private val mOutRectLeft = DimensionUtils.dp2px(11); // 负责第一个 Item 的左侧偏移

}
