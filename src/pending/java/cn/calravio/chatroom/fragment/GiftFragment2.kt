/*
 * Shows the user's backpack gifts in a horizontally paged grid and lets one gift be highlighted at
 * a time. onCreated builds the pager layout manager, links its page callbacks to the page
 * indicator, attaches the adapter over the fragment's shared list, and then calls loadGift.
 * loadGift observes chatViewModel.giftEntity, replaces the list contents while carrying over the
 * earlier selection by giftId, and shows or hides the empty-state layout; it then requests the
 * backpack. While the fragment is resumed it is registered on the EventBus, and a roll event
 * triggers another backpack request.
 */
package cn.calravio.chatroom.fragment

import android.os.Bundle
import android.os.CountDownTimer
import android.util.SparseArray
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import cn.calravio.chatroom.R
import cn.calravio.chatroom.databinding.ModuleChartroomDialogGiftKnapsack2Binding
import cn.calravio.chatroom.entity.GiftBean
import cn.calravio.chatroom.event.GiftBrushEvent
import cn.calravio.chatroom.event.GiftBrushRollEvent
import cn.calravio.chatroom.vm.ChatViewModel
import cn.calravio.common.base.DataBindingFragment
import cn.calravio.common.utils.GlideUtils
import cn.calravio.common.utils.ToastUtils

import com.blankj.utilcode.util.KeyboardUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.shencoder.pagergridlayoutmanager.PagerGridLayoutManager

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.androidx.viewmodel.ext.android.viewModel

import unnamed.setTextToDinABold

class GiftFragment2 : DataBindingFragment<ModuleChartroomDialogGiftKnapsack2Binding>() {

    override fun getMLayoutId(): Int = R.layout.module_chartroom_dialog_gift_knapsack2
    private var giftBannerAdapter: GiftBannerAdapter? = null
    private var layoutManager: PagerGridLayoutManager? = null
    /**
     * The adapter is given this same list instance, so clearing or filling it here changes what
     * the adapter shows once a notify call follows.
     */
    val list = mutableListOf<GiftBean>()

    val chatViewModel: ChatViewModel by viewModel()

    override fun onCreated() {
        // Clearing first means a recreated view shows an empty grid until the observer delivers
        // data.
        this.list.clear()
        binding?.apply {
            // Each page holds two rows of four columns and pages move horizontally, so a page
            // holds eight gifts; for example, 10 gifts give a page count of 2 in
            // onPagerCountChanged.
            layoutManager = PagerGridLayoutManager(2, 4, RecyclerView.HORIZONTAL).apply {
                setPagerChangedListener(object : PagerGridLayoutManager.PagerChangedListener {
                    override fun onPagerCountChanged(pagerCount: Int) {
                        // The fragment's binding is named explicitly because inside the anonymous
                        // listener and the apply block, a bare "this" would point at the listener
                        // or the layout manager.
                        this@GiftFragment2.binding?.pageIndicator?.initIndicator(pagerCount)
                    }

                    override fun onPagerIndexSelected(
                        prePagerIndex: Int, currentPagerIndex: Int
                    ) {
                        this@GiftFragment2.binding?.pageIndicator?.setSelectedPage(currentPagerIndex)
                    }
                })
            }
            layoutManager?.setHandlingSlidingConflictsEnabled(true)
            this.recyclerView.layoutManager = layoutManager
            giftBannerAdapter = GiftBannerAdapter(this@GiftFragment2.list).apply {
                // Keeps a single selection: the scan finds the last item flagged select and clears
                // it, then the clicked position is flagged. Both rows are notified with the
                // "item_bg" payload, so only their backgrounds are redrawn rather than fully
                // rebound. Clicking the gift that is already selected clears it and then sets it
                // again, so it stays selected.
                setOnItemClickListener { adapter, view, position ->
                    val size = this@GiftFragment2.list.size
                    var old = -1
                    for (i in 0 until size) {
                        if (this@GiftFragment2.list[i].select == true) {
                            old = i
                        }
                    }
                    if (old != -1) {
                        this@GiftFragment2.list.get(old).select = false
                        adapter.notifyItemChanged(old, "item_bg")

                    }
                    this@GiftFragment2.list[position].select = true
                    adapter.notifyItemChanged(position, "item_bg")

                }
            }
            this.recyclerView.adapter = giftBannerAdapter
        }
        this.loadGift()
    }

    override fun onDestroy() {
        super.onDestroy()
        giftBannerAdapter = null
        this.list.clear()

    }

    private fun loadGift() {
        chatViewModel.giftEntity.observe(viewLifecycleOwner) {
            // The size is read from the incoming value before anything else, so a null value or a
            // null list counts as 0 for the empty-state check below.
            val size = it?.list?.size ?: 0
            it?.apply {
                // The selected gifts are captured before the list is replaced; the first one's
                // giftId is then matched against the incoming items, so the highlight survives a
                // refresh.
                val map: MutableList<GiftBean> = this@GiftFragment2.list.filter { it.select ?: false }
                    .toMutableList()
                val first = map.firstOrNull()
                list?.let { l ->
                    this@GiftFragment2.list.clear()
                    this@GiftFragment2.list.addAll(l)
                    this@GiftFragment2.list.forEach { gift ->
                        if (gift.giftId == first?.giftId) {
                            gift.select = true
                        }
                    }
                    // A full notify is used because the whole contents of the list were swapped.
                    giftBannerAdapter?.notifyDataSetChanged()

                }

            }
            // When there are no gifts, the empty-state layout is shown over the grid; otherwise it
            // is hidden.
            if (size == 0) {
                this@GiftFragment2.binding?.linearLayout?.visibility = View.VISIBLE
                this@GiftFragment2.binding?.textView?.text = "~背包空空如也~"
            } else {
                this@GiftFragment2.binding?.linearLayout?.visibility = View.GONE
                this@GiftFragment2.binding?.textView?.text = "~背包空空如也~"
            }
        }
        // The request is sent after the observer is registered, and its result arrives through
        // giftEntity in the observer above; the empty map adds no extra parameters.
        chatViewModel.giftBackpack(mutableMapOf())
    }

    override fun onDestroyView() {
        // The observer and the click listener are released before the view is destroyed; the
        // adapter's countdown timers are cancelled after super returns.
        chatViewModel.giftEntity.removeObservers(viewLifecycleOwner)
        giftBannerAdapter?.setOnItemClickListener(null)
        super.onDestroyView()
        giftBannerAdapter?.clearTimer()
    }

    override fun onPause() {
        super.onPause()
        // Must stay paired with the register call in onResume; EventBus rejects a second
        // registration of the same subscriber, so events are handled only while the fragment is
        // resumed.
        EventBus.getDefault().unregister(this)
    }

    override fun onResume() {
        super.onResume()
        EventBus.getDefault().register(this)
    }

    /**
     * An inner class, so it can reach the fragment; it binds each GiftBean to one cell of the
     * grid.
     */
    inner class GiftBannerAdapter(val list: MutableList<GiftBean>) :
        BaseQuickAdapter<GiftBean, BaseViewHolder>(
            R.layout.module_chartroom_item_gift_knapsack,
            list
        ) {

        private var freeTimer: SparseArray<CountDownTimer> = SparseArray()

        /**
         * Cancels every stored timer but leaves the timers in the array.
         */
        fun clearTimer() {
            for (i in 0 until freeTimer.size()) {
                freeTimer.keyAt(i)
                val timer = freeTimer.valueAt(i)
                timer?.cancel()
            }
        }

        /**
         * Partial bind: for the "item_bg" payload, only the root background is reset from
         * item.select; any other payload changes nothing here.
         */
        override fun convert(helper: BaseViewHolder, item: GiftBean, payloads: List<Any>) {
            super.convert(helper, item, payloads)
            payloads.forEach {
                if ("item_bg" == it) {
                    val rootView = helper.getView<ConstraintLayout>(R.id.rootView)
                    if (item.select == true) {
                        rootView.setBackgroundResource(R.drawable.bg_shape_gift_select)
                    } else {
                        rootView.setBackgroundResource(android.R.color.transparent)
                    }
                }
            }
        }


        /**
         * Full bind: loads the cover at width 56 with a dark placeholder, loads the tag image into
         * the type badge, and sets the name, the selection background and the quantity, which is
         * always visible.
         */
        override fun convert(helper: BaseViewHolder, item: GiftBean) {
            val pos = helper.adapterPosition
            val rootView = helper.getView<ConstraintLayout>(R.id.rootView)
            val giftType = helper.getView<ImageView>(R.id.giftType)
            val giftImage = helper.getView<ImageView>(R.id.giftImage)
            val giftName = helper.getView<TextView>(R.id.giftName)
            val giftPrice = helper.getView<TextView>(R.id.giftPrice)
            val packGiftNum = helper.getView<TextView>(R.id.packGiftNum)
            helper.getView<FrameLayout>(R.id.bottomInput).setOnClickListener {
                ToastUtils.showCenter(" bottomInput setOnClickListener")
                KeyboardUtils.showSoftInput()
            }
            item.apply {
                val tag = tag
                val coverUrl = coverUrl
                val diamonds = diamonds
                val name = name
                val category = category

                GlideUtils.loadImage(
                    context,
                    coverUrl,
                    giftImage,
                    width = 56f,
                    placeholder = R.drawable.moudule_chart_room_load_image_placeholder_black,
                )
                GlideUtils.loadImage(context, tag, giftType)
                giftName.text = name
            }

            if (item.select == true) {
                rootView.setBackgroundResource(R.drawable.bg_shape_gift_select)
            } else {
                rootView.setBackgroundResource(android.R.color.transparent)
            }
            packGiftNum.visibility = View.VISIBLE
            // Converts num with toString and hands it to the project's setTextToDinABold extension
            // for display.
            packGiftNum.setTextToDinABold(item.num.toString())

        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGiftBrushEvent(event: GiftBrushEvent) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGiftBrushRollEvent(event: GiftBrushRollEvent) {
        // Asks for the backpack again; the refreshed giftEntity goes through the observer in
        // loadGift, which keeps the current selection.
        chatViewModel.giftBackpack(mutableMapOf())
    }

    companion object {
        fun newInstance(giftTabType: Int): GiftFragment2 {
            return GiftFragment2().apply {
                arguments = Bundle()
            }
        }
    }

}
