/*
 * Shows a four-column grid of gifts for the checkstand and loads either the store list (tab 0) or
 * the backpack (tab 1) through ChatViewModelAuction callbacks. Those callbacks drive the panel
 * between loading, content, empty and retry states. The fragment's list holds the same GiftBean
 * objects the adapter shows, so the select flags set on tap are seen on both sides. Selection
 * changes go out as GiftEvent on EventBus, which the fragment joins in onResume and leaves in
 * onPause. Loading starts from onResume when nothing has loaded yet, and isLoading keeps it to one
 * request at a time.
 */
package cn.calravio.chatroom.fragment

import android.os.Bundle
import android.os.CountDownTimer
import android.util.SparseArray
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.calravio.chatroom.R
import cn.calravio.chatroom.databinding.FragmentGiftBinding
import cn.calravio.chatroom.entity.GiftBean
import cn.calravio.chatroom.entity.GiftEntity
import cn.calravio.chatroom.event.GiftBrushEvent
import cn.calravio.chatroom.event.GiftBrushRollEvent
import cn.calravio.chatroom.event.GiftEvent
import cn.calravio.chatroom.vm.ChatViewModelAuction
import cn.calravio.common.base.DataBindingFragment
import cn.calravio.common.log.AliLogService2
import cn.calravio.common.log.LogCodes
import cn.calravio.common.net.exception.ApiException
import cn.calravio.common.utils.GlideUtils
import cn.calravio.common.utils.JobUtils
import cn.calravio.common.utils.MmkvHelper
import cn.calravio.common.utils.ToastUtils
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
 * 结账页使用的礼物面板。
 */
class GiftFragmentOfCheckstand : DataBindingFragment<FragmentGiftBinding>() {

    /**
     * The trigger strings are used only as log attributes, to tell which path started a request.
     */
    companion object {
        private const val GIFT_TAB_TYPE = "gift_tab_type"
        private const val TRIGGER_INITIAL = "initial"
        private const val TRIGGER_BACKPACK_REFRESH = "backpack_refresh"
        private const val TRIGGER_GIFT_SENT = "gift_sent"
        private const val TRIGGER_EMPTY_RETRY = "empty_retry"

        /**
         * The tab type is read back from the arguments in onCreated: 0 is the store, 1 is the
         * backpack, and loadGift answers 2 with the retry state.
         */
        fun newInstance(giftTabType: Int): GiftFragmentOfCheckstand {
            return GiftFragmentOfCheckstand().apply {
                arguments = Bundle().apply {
                    putInt(GIFT_TAB_TYPE, giftTabType)
                }
            }
        }
    }

    /**
     * 礼物面板类型。
     */
    private var tabType = 0
    /**
     * Built in onCreated and cleared of its countdowns in onDestroyView.
     */
    private var giftBannerAdapter: GiftBannerAdapter? = null
    private val chatViewModel: ChatViewModelAuction by viewModel()
    /**
     * 是否拍卖间场景。
     */
    var isAuctionRoom = false

    /**
     * 首次加载标记。
     */
    private var isLoad = false

    /**
     * 正在请求礼物数据时禁止重复发起请求。
     */
    private var isLoading = false

    /**
     * 当前请求编号，用于埋点定位重试次数。
     */
    private var requestAttempt = 0

    /**
     * 当前显示的礼物列表。
     */
    val list: MutableList<GiftBean> = mutableListOf()

    /**
     * 当前选中的礼物索引。
     */
    private var currentSelect = 0

    /**
     * 礼物面板布局管理器。
     */
    private var layoutManager: GridLayoutManager? = null
    override fun getMLayoutId(): Int {
        return R.layout.fragment_gift
    }

    /**
     * 由外部主动触发背包礼物重新拉取。
     */
    fun loadBackpackData() {
        // Only the backpack tab reloads here; on other tabs the call does nothing.
        if (tabType == 1) {
            loadGift(TRIGGER_BACKPACK_REFRESH)
        }
    }

    /**
     * Resets flags and the list so a recreated view starts unloaded; the first request waits for
     * onResume.
     */
    override fun onCreated() {
        tabType = arguments?.getInt(GIFT_TAB_TYPE, 0) ?: 0
        isLoad = false
        isLoading = false
        requestAttempt = 0
        list.clear()

        binding?.let { sharedBinding ->
            layoutManager = GridLayoutManager(context, 4).apply {
                orientation = RecyclerView.VERTICAL
            }
            sharedBinding.recyclerView.layoutManager = layoutManager
            // The click handler indexes the fragment's list by position. After a load, the adapter
            // holds a copy of the same GiftBean objects in the same order, so positions and flags
            // still line up.
            giftBannerAdapter = GiftBannerAdapter(list).apply {
                setOnItemClickListener { adapter, _, position ->
                    // 取消之前的选中项；bag 类礼物不标记为选中。
                    var selectedIndex = -1
                    for (index in list.indices) {
                        if (list[index].select == true) {
                            selectedIndex = index
                        }
                    }
                    if (selectedIndex != -1) {
                        list[selectedIndex].select = false
                        adapter.notifyItemChanged(selectedIndex, "item_bg")
                    }
                    // currentSelect moves even for a bag gift, so the GiftEvent still carries the
                    // tapped item although it gets no highlight.
                    currentSelect = position
                    if (list[position].category != "bag") {
                        list[position].select = true
                        adapter.notifyItemChanged(position, "item_bg")
                    }
                    EventBus.getDefault().post(GiftEvent(list[currentSelect], tabType))
                }
            }
            sharedBinding.recyclerView.adapter = giftBannerAdapter
            // The empty view is the retry button; showLoadingState disables it while a request
            // runs.
            sharedBinding.emptyView.setOnClickListener {
                if (!isLoading) {
                    loadGift(TRIGGER_EMPTY_RETRY)
                }
            }
        }
    }

    /**
     * isLoad is set before the request so onResume won't start a second one. The error, empty and
     * null-list paths set it back to false so the next resume tries again.
     */
    private fun loadGift(trigger: String) {
        if (isLoading) {
            return
        }
        if (isDetached || !isAdded) {
            isLoad = false
            showRetryState("礼物加载失败，点击重试")
            return
        }
        isLoading = true
        isLoad = true
        requestAttempt += 1
        showLoadingState()
        // Inside each lambda, this is its receiver (the GiftEntity or ApiException), not the
        // fragment. Every handler and the last lambda clear isLoading, so it is reset whichever
        // one runs.
        when (tabType) {
            0 -> {
                chatViewModel.giftAuctiolist(
                    isAuctionRoom,
                    { handleGiftSuccess(this, trigger) },
                    { handleGiftError(this, trigger) },
                    { handleGiftDataEmpty(trigger) },
                    { isLoading = false }
                )
            }
            1 -> {
                chatViewModel.giftBackpack(
                    mutableMapOf(),
                    { handleGiftSuccess(this, trigger) },
                    { handleGiftError(this, trigger) },
                    { handleGiftDataEmpty(trigger) },
                    { isLoading = false }
                )
            }
            // Tab 2 gets no request; it is logged and shown as a failure at once.
            2 -> {
                // 此面板不支持该类型，直接返回失败态。
                isLoading = false
                isLoad = false
                reportGiftPaneEvent("checkstand_gift_unsupported_tab", mapOf("trigger" to trigger))
                showRetryState("礼物加载失败，点击重试")
            }
        }
    }

    /**
     * The parameter named list shadows the field, so the field is reached as this.list. A null
     * list means a failed call; an empty list is a normal empty result.
     */
    private fun handleGiftSuccess(list: GiftEntity, trigger: String) {
        isLoading = false
        // The view is gone, so the result is dropped without touching the UI.
        if (!isAdded || view == null) {
            return
        }
        val items = list.list // null 表示接口异常；emptyList 表示正常返回空列表
        if (items == null) {
            isLoad = false
            reportGiftPaneEvent("checkstand_gift_list_null", mapOf("trigger" to trigger))
            showRetryState("礼物加载失败，点击重试")
            return
        }
        try {
            val adapter = giftBannerAdapter ?: throw IllegalStateException("gift adapter is null")
            if (binding?.recyclerView == null) {
                throw IllegalStateException("gift recyclerView is null")
            }
            // The selected giftId is kept before the list is replaced. Only the backpack tab
            // restores it: if gift "g7" was selected and is still in the reply, it stays selected.
            // The store tab always comes back with nothing selected.
            val selectedGiftId = this.list.firstOrNull { it.select == true }?.giftId
            this.list.clear()
            this.list.addAll(items)
            if (tabType == 1 && !selectedGiftId.isNullOrEmpty()) {
                // 背包刷新后恢复之前选中的礼物。
                for (item in this.list) {
                    if (item.giftId == selectedGiftId) {
                        item.select = true
                        break
                    }
                }
            }
            // A copy is handed over, so later changes to this.list don't change the adapter's data
            // directly.
            adapter.setNewInstance(ArrayList(this.list))
            // Only the store tab logs an empty result; the backpack shows its empty text without a
            // log.
            if (items.isEmpty()) {
                showEmptyState()
                if (tabType == 0) {
                    reportGiftPaneEvent(
                        "checkstand_gift_store_list_empty",
                        mapOf("trigger" to trigger, "resultSize" to "0")
                    )
                }
                return
            }
            showContentState()
        } catch (throwable: Throwable) {
            isLoad = false
            AliLogService2.reportException(
                LogCodes.CHECKSTAND_GIFT_RENDER_EXCEPTION,
                throwable,
                giftPaneAttributes(
                    mapOf(
                        "trigger" to trigger,
                        "resultSize" to items.size.toString()
                    )
                )
            )
            showRetryState("礼物加载异常，点击重试", force = true)
        }
    }

    /**
     * With gifts already shown, a failed refresh keeps them (force is false), but the toast still
     * appears. The logged message is cut to 512 characters.
     */
    private fun handleGiftError(apiException: ApiException, trigger: String) {
        isLoading = false
        isLoad = false
        // 把礼物加载异常转成可重试状态。
        reportGiftPaneEvent(
            "checkstand_gift_request_error",
            mapOf(
                "trigger" to trigger,
                "errorCode" to apiException.code.toString(),
                "errorMessage" to apiException.errorMessage.take(512)
            )
        )
        showRetryState("礼物加载失败，点击重试", force = false)
        ToastUtils.showCenter(apiException.errorMessage)
    }

    /**
     * The empty callback is treated as a failure, unlike an empty list in a successful reply.
     */
    private fun handleGiftDataEmpty(trigger: String) {
        isLoading = false
        isLoad = false
        reportGiftPaneEvent("checkstand_gift_data_null", mapOf("trigger" to trigger))
        showRetryState("礼物加载失败，点击重试")
    }

    /**
     * The type key is set last, so it overrides any type key in extra.
     */
    private fun reportGiftPaneEvent(type: String, extra: Map<String, String> = emptyMap()) {
        val attrs = HashMap<String, String>()
        attrs.putAll(giftPaneAttributes(extra))
        attrs["type"] = type
        AliLogService2.addCustomDataLog(LogCodes.GIFT_PANE, attrs)
    }

    /**
     * Extra entries are applied last and override base keys with the same name. The values are a
     * snapshot at call time: tab 2 reports "/gift/list", and attempt counts every loadGift that
     * got past its guards.
     */
    private fun giftPaneAttributes(extra: Map<String, String>): Map<String, String> {
        return mutableMapOf(
            "source" to "checkstand",
            "tabType" to tabType.toString(),
            "apiPath" to if (tabType == 1) "/gift/backpack" else "/gift/list",
            "scene" to if (isAuctionRoom) "auctionRoom" else "room",
            "attempt" to requestAttempt.toString(),
            "currentListSize" to list.size.toString(),
            "isAdded" to isAdded.toString(),
            "isDetached" to isDetached.toString(),
            "lifecycleState" to lifecycle.currentState.name
        ).apply { putAll(extra) }
    }

    /**
     * Skipped when gifts are shown, so a refresh keeps the old grid visible. The empty view is
     * disabled so a tap can't start a request during loading.
     */
    private fun showLoadingState() {
        if (list.isNotEmpty()) {
            return
        }
        binding?.apply {
            recyclerView.visibility = View.GONE
            emptyView.visibility = View.VISIBLE
            emptyView.isEnabled = false
            emptyText.text = "礼物加载中…"
        }
    }

    private fun showContentState() {
        binding?.apply {
            recyclerView.visibility = View.VISIBLE
            emptyView.visibility = View.GONE
        }
    }

    /**
     * The empty view stays enabled, so tapping it retries even after a successful empty reply.
     */
    private fun showEmptyState() {
        binding?.apply {
            recyclerView.visibility = View.GONE
            emptyView.visibility = View.VISIBLE
            emptyView.isEnabled = true
            emptyText.text = if (tabType == 1) "~背包空空如也，点击重试~" else "~暂无可用礼物，点击重试~"
        }
    }

    /**
     * Without force and with gifts present, a failure leaves the content in place. For example, a
     * failed backpack refresh over eight gifts keeps them. With force, the list and the adapter
     * are emptied first.
     */
    private fun showRetryState(message: String, force: Boolean = false) {
        if (!force && list.isNotEmpty()) {
            showContentState()
            return
        }
        if (force) {
            list.clear()
            giftBannerAdapter?.setNewInstance(ArrayList())
        }
        binding?.apply {
            recyclerView.visibility = View.GONE
            emptyView.visibility = View.VISIBLE
            emptyView.isEnabled = true
            emptyText.text = message
        }
    }

    /**
     * Stops the running countdowns, which hold the row TextViews and keep rewriting them.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        giftBannerAdapter?.clearTimer()
    }

    /**
     * When a shown store gift matches the event, the current time is stored under
     * "refreshFreeTime" plus uid and the row is redrawn. The full rebind cancels that position's
     * timer and sets up a new one.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGiftBrushEvent(event: GiftBrushEvent) {
        if (tabType == 0) {
            for (i in list.indices) {
                if (list[i].giftId.equals(event.giftId, ignoreCase = false)) {
                    val uid = UserUtils.getUserInfo().uid
                    MmkvHelper.put("refreshFreeTime" + uid, TimeUtils.getNowMills())
                    giftBannerAdapter?.notifyItemChanged(i)
                }
            }
        }
    }

    /**
     * After a gift is sent, the backpack reloads to update its counts; a request already running
     * makes this a no-op.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGiftBrushRollEvent(event: GiftBrushRollEvent) {
        if (tabType == 1) {
            loadGift(TRIGGER_GIFT_SENT)
        }
    }


    /**
     * Events posted while paused are missed; onResume registers again.
     */
    override fun onPause() {
        super.onPause()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on the first resume and after any failed load, but not while a request is running.
        if (!isLoad && !isLoading) {
            loadGift(TRIGGER_INITIAL)
        }
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        // 恢复时把当前选中的礼物同步给外层。
        val selectedItems = list.filter { it.select == true }.toMutableList()
        if (selectedItems.firstOrNull() != null) {
            EventBus.getDefault().post(GiftEvent(selectedItems.firstOrNull(), tabType, true))
        } else {
            EventBus.getDefault().post(GiftEvent(null, tabType, true))
        }
    }

    /**
     * 礼物面板适配器。
     */
    inner class GiftBannerAdapter(data: MutableList<GiftBean>) :
        BaseQuickAdapter<GiftBean, BaseViewHolder>(R.layout.module_chartroom_item_gift, data) {
        /**
         * Timers are keyed by adapter position, so a rebind at the same position cancels the one
         * before.
         */
        private val freeTimer = SparseArray<CountDownTimer>()

        /**
         * A payload bind only redraws the background, using bg_shape_gift_select2, not the
         * drawable a full bind uses.
         */
        override fun convert(holder: BaseViewHolder, item: GiftBean, payloads: List<Any>) {
            super.convert(holder, item, payloads)
            for (payload in payloads) {
                if ("item_bg" == payload) {
                    val rootView = holder.getView<ConstraintLayout>(R.id.rootView)
                    if (item.select == true) {
                        rootView.setBackgroundResource(R.drawable.bg_shape_gift_select2)
                    } else {
                        rootView.setBackgroundResource(android.R.color.transparent)
                    }
                }
            }
        }

        override fun convert(helper: BaseViewHolder, item: GiftBean) {
            val position = helper.adapterPosition
            val rootView = helper.getView<ConstraintLayout>(R.id.rootView)
            val typeImg = helper.getView<ImageView>(R.id.giftType)
            val img = helper.getView<ImageView>(R.id.giftImage)
            val giftName = helper.getView<TextView>(R.id.giftName)
            val price = helper.getView<TextView>(R.id.giftPrice)
            val packGiftNum = helper.getView<TextView>(R.id.packGiftNum)
            val prices = item.diamonds
            val category = item.category
            GlideUtils.loadImage(
                context,
                item.coverUrl,
                img,
                56f,
                R.drawable.moudule_chart_room_load_image_placeholder_black
            )
            GlideUtils.loadImage(
                context,
                item.tag,
                typeImg
            )
            giftName.text = item.name
            // The price view's tag holds its last TimeCount, so a recycled holder stops the old
            // countdown before this item rebinds it.
            val tag = price.tag
            if (tag is TimeCount) {
                tag.cancel()
            }
            if (tabType == 0) {
                val timer = freeTimer[position]
                timer?.cancel()
                if ("free" == category) {
                    // With JobUtils.hasFree set, the gift can be sent now; otherwise the stored
                    // value decides whether a countdown runs.
                    if (JobUtils.hasFree) {
                        item.canSendFree = true
                        price.text = String.format("%s", "免费礼物")
                    } else {
                        item.canSendFree = false
                        val uid = UserUtils.getUserInfo().uid
                        val currentFree = MmkvHelper.getLong("freeTime" + uid)
                        // The stored value is used as the countdown length in milliseconds. When
                        // it is zero or less, no countdown starts and the row shows the free label.
                        if (currentFree > 0) {
                            val timeCount = TimeCount(currentFree, 1000, price, item)
                            timeCount.start()
                            freeTimer.put(position, timeCount)
                            price.tag = timeCount
                        } else {
                            price.text = String.format("%s", "免费礼物")
                        }
                    }
                } else {
                    price.text = String.format("%s", "${prices}钻石")
                }
            } else {
                // Tabs other than the store run no countdowns; they cancel any timer at this
                // position and show a fixed label.
                val timer = freeTimer[position]
                timer?.cancel()
                val showPrices = if ("free" == category) "免费礼物" else "${prices}钻石"
                price.text = String.format("%s", showPrices)
            }

            if (item.select == true) {
                rootView.setBackgroundResource(R.drawable.bg_shape_gift_select)
            } else {
                rootView.setBackgroundResource(android.R.color.transparent)
            }
            // Only the backpack shows how many of each gift are owned.
            if (tabType == 1) {
                packGiftNum.visibility = View.VISIBLE
                packGiftNum.setTextToDinABold(item.num.toString())
            } else {
                packGiftNum.visibility = View.GONE
            }
        }

        /**
         * Cancels every stored timer but leaves them in the array.
         */
        fun clearTimer() {
            val size = freeTimer.size()
            if (size > 0) {
                for (i in 0 until size) {
                    freeTimer.keyAt(i)
                    val timer = freeTimer.valueAt(i)
                    timer?.cancel()
                }
            }
        }
    }

    /**
     * Counts down on a row's price view. onTick keeps the gift marked as not yet free. onFinish
     * marks it free and posts the GiftEvent again if it is selected, so the outer layer learns it
     * can now be sent.
     */
    inner class TimeCount(
        millisInFuture: Long,
        countDownInterval: Long,
        val view: TextView?,
        val giftBean: GiftBean?
    ) : CountDownTimer(millisInFuture, countDownInterval) {
        override fun onFinish() {
            view?.text = "免费礼物"
            giftBean?.canSendFree = true
            if (giftBean?.select == true) {
                EventBus.getDefault().post(GiftEvent(giftBean, tabType))
            }
        }

        override fun onTick(millisUntilFinished: Long) {
            giftBean?.canSendFree = false
            // The remaining milliseconds are printed as minutes and seconds; for example, 65000 ms
            // shows "01:05后可送".
            val time = TimeUtils.millis2String(millisUntilFinished, SimpleDateFormat("mm:ss", Locale.CHINA))
            view?.text = String.format("%s", "${time}后可送")
        }
    }
}
