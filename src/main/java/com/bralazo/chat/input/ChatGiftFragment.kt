/*
 * Shows a horizontally paged gift grid with a page indicator, a dropdown of quantity presets
 * ("combines") for the chosen gift, the diamond balance and a send button. initView, run from
 * onCreated, installs the pager layout manager and click handlers, and initGiftLayout later
 * supplies the gifts and the adapter. Picking a gift moves the single selected flag in mList and
 * reloads that gift's combines. Picking a combine writes its quantity into tvGiftNum. sendGift
 * takes the selected gift and the number currently shown in tvGiftNum and hands them to the
 * listener.
 */
package com.bralazo.chat.input

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.calravio.common.base.DataBindingFragment
import cn.calravio.common.core.data.DiamondBalanceBean
import cn.calravio.common.extension.clickWithTrigger
import cn.calravio.common.skin.basic.utils.getDrawableResource
import cn.calravio.common.utils.DimensionUtils
import cn.calravio.common.utils.GlideUtils
import cn.calravio.common.utils.PageJumpUtils
import cn.calravio.common.utils.ShapeDrawableUtil
import cn.calravio.common.utils.ToastUtils
import cn.calravio.common.utils.UserUtils
import cn.calravio.gift.data.GiftBean
import cn.calravio.gift.data.GiftCombine
import com.blankj.utilcode.util.ScreenUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bralazo.chat.R
import com.bralazo.chat.databinding.ChatFragmentGiftBinding
import com.shencoder.pagergridlayoutmanager.PagerGridLayoutManager
import unnamed.setTextToDinABold

class ChatGiftFragment(
    private val mLayoutId: Int = R.layout.chat_fragment_gift
) : DataBindingFragment<ChatFragmentGiftBinding>() {
    /**
     * This is the same list instance the gift adapter is built on, so select flags changed here
     * are what the adapter draws and what getSelectGift finds.
     */
    private val mList: MutableList<GiftBean> = mutableListOf()
    private var mGiftInputListener: InputLayout.GiftInputListener? = null

    override fun getMLayoutId(): Int = mLayoutId
    private var layoutManager: PagerGridLayoutManager? = null
    /**
     * Quantity from the chosen combine; it always matches what is written to tvGiftNum, which
     * sendGift reads back.
     */
    private var num: Int = 0
    private var giftCombineList: MutableList<GiftCombine> = mutableListOf()
    private var giftCombineAdapter: BaseQuickAdapter<GiftCombine, BaseViewHolder>? = null
    private var chatGiftAdapter: GiftBannerAdapter? = null

    /**
     * Collapses the dropdown and loads the combines of the gift at position. It then preselects
     * the first combine and shows its quantity.
     */
    private fun setGiftCombines(position: Int) {
        setExpandGiftNum(false)
        giftCombineList.clear()
        // A fresh list replaces the field each call; the click listener reads the field at tap
        // time, so it always indexes the latest list.
        giftCombineList = mutableListOf<GiftCombine>().apply {
            mList[position].giftCombines?.let {
                addAll(it)
            }
        }
        // The combine adapter and its layout manager are set up only on the first call (or again
        // after onDestroyView); later calls just hand it the new list.
        if (giftCombineAdapter == null) {
            val combineAdapter = ChatGiftCombineAdapter()
            // Single selection: every combine is cleared, the tapped one is marked, the quantity
            // falls back to 1 when giftNum is null, and the dropdown closes. For example, tapping
            // a combine with giftNum 10 shows "10".
            combineAdapter.setOnItemClickListener { _, _, index ->
                giftCombineList.forEach {
                    it.select = false
                }
                giftCombineList[index].select = true
                combineAdapter.notifyDataSetChanged()
                num = giftCombineList[index].giftNum ?: 1
                binding?.tvGiftNum?.setTextToDinABold(num.toString())
                setExpandGiftNum(false)
            }
            giftCombineAdapter = combineAdapter
            binding?.giftCombines?.layoutManager = LinearLayoutManager(context)
            binding?.giftCombines?.adapter = giftCombineAdapter
        }
        // With no combines, num and the shown count are left as they were.
        giftCombineList.forEach {
            it.select = false
        }
        if (giftCombineList.isNotEmpty()) {
            giftCombineList[0].select = true
            num = giftCombineList[0].giftNum ?: 1
            binding?.tvGiftNum?.setTextToDinABold(num.toString())
        }
        giftCombineAdapter?.setList(giftCombineList)
    }

    /**
     * Replaces the gift data, preselects the first gift and its first combine, and builds a new
     * gift adapter on each non-empty call.
     */
    fun initGiftLayout(giftList: MutableList<GiftBean>) {
        mList.clear()
        // An empty list shows the empty view and refreshes the gift adapter; combines are not touched.
        if (giftList.isEmpty()) {
            binding?.emptyView?.isVisible = true
            chatGiftAdapter?.notifyDataSetChanged()
            return
        }
        binding?.emptyView?.isVisible = false
        giftList.forEach {
            it.select = false
        }
        mList.addAll(giftList)
        // Index 0 exists here because the empty case has already returned.
        mList[0].select = true
        setGiftCombines(0)
        chatGiftAdapter = GiftBannerAdapter(mList)
        binding?.recyclerViewGift?.adapter = chatGiftAdapter
        // Clears whichever gift was selected, then selects the tapped one. A gift whose category
        // is "bag" is not marked, so no gift stays selected and sendGift shows the not-ready
        // toast.
        chatGiftAdapter?.setOnItemClickListener { adapter, _, position ->
            val index = mList.indexOfFirst {
                it.select
            }
            if (index != -1) {
                mList[index].select = false
                // The "item_bg" payload makes the adapter redraw only the selection background,
                // not the image and texts.
                adapter.notifyItemChanged(index, "item_bg")
            }
            currentSelect = position
            if (mList[position].category != "bag") {
                mList[position].select = true
                adapter.notifyItemChanged(position, "item_bg")
            }
            setGiftCombines(position)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    private var currentSelect: Int = 0

    override fun onCreated() {
        initView()
    }

    /**
     * The row is shown only for a non-negative count and a user whose isGuiZu() is true. Because
     * setDiamondBalance defaults a missing value to 0, such a user then sees "0".
     */
    private fun showGuizuDiamonds(bindingDiamonds: Long) {
        binding?.llGZZSCount?.isVisible = bindingDiamonds >= 0 && UserUtils.userInfo.isGuiZu()
        if (binding?.llGZZSCount?.isVisible == true) {
            binding?.llGZZSCount?.background = ShapeDrawableUtil.getShapeDrawable(
                intArrayOf(
                    Color.parseColor("#FEDECB"),
                    Color.parseColor("#FDBD95")
                ),
                DimensionUtils.dp2px(20)
            )
            binding?.tvGZZSCount?.setTextToDinABold(bindingDiamonds.toString())
        }
    }

    private fun initView() {
        // The cast requires llGift's parent to be a LinearLayout; the gift area is stretched to
        // the app screen width.
        val layoutParams = binding?.llGift?.layoutParams as LinearLayout.LayoutParams
        layoutParams.width = ScreenUtils.getAppScreenWidth()
        binding?.llGift?.layoutParams = layoutParams

        // Two rows by four columns gives eight gifts per page, so 10 gifts make 2 pages. The
        // callbacks keep the dot indicator's count and current page in step.
        layoutManager =
            PagerGridLayoutManager(2, 4, RecyclerView.HORIZONTAL).apply {
                setHandlingSlidingConflictsEnabled(true)
                setPagerChangedListener(object : PagerGridLayoutManager.PagerChangedListener {
                    override fun onPagerCountChanged(pagerCount: Int) {
                        binding?.circleIndicator?.setPageCount(pagerCount)
                    }

                    override fun onPagerIndexSelected(
                        prePagerIndex: Int,
                        currentPagerIndex: Int
                    ) {
                        binding?.circleIndicator?.setSelectedPage(currentPagerIndex)
                    }
                })
            }
        binding?.recyclerViewGift?.layoutManager = layoutManager
        // Toggles the combine dropdown: opens it when not visible, closes it otherwise.
        binding?.tvGiftNum?.setOnClickListener {
            setExpandGiftNum(
                binding?.giftCombines?.visibility != View.VISIBLE
            )
        }
        // Taps within 500 ms of the previous one are throttled before sending.
        binding?.btnSendGift?.clickWithTrigger(500L) {
            sendGift()
        }

        // The diamond icon, the balance text and the bound-diamond row all open recharge and ask
        // the listener to hide the soft keyboard.
        binding?.imgDiamonds?.clickWithTrigger {
            PageJumpUtils.goRechargePay()
            mGiftInputListener?.onHideSoft()
        }

        binding?.tvDiamonds?.clickWithTrigger {
            PageJumpUtils.goRechargePay()
            mGiftInputListener?.onHideSoft()
        }

        binding?.llGZZSCount?.clickWithTrigger {
            PageJumpUtils.goRechargePay()
            mGiftInputListener?.onHideSoft()
        }
    }

    inner class GiftBannerAdapter(list: MutableList<GiftBean>?) :
        BaseQuickAdapter<GiftBean, BaseViewHolder>(
            R.layout.module_chat_dialog_gift_knapsack,
            list
        ) {
        /**
         * Full bind: cover image, name, price with the diamond suffix, then selection state.
         */
        override fun convert(helper: BaseViewHolder, item: GiftBean) {
            val rootView: ConstraintLayout = helper.getView(R.id.rootView)
            val giftImage: ImageView = helper.getView(R.id.giftImage)
            val mGiftName: TextView = helper.getView(R.id.giftName)
            val mGiftPrice: TextView = helper.getView(R.id.giftPrice)
            GlideUtils.loadImage(
                context,
                item.coverUrl,
                giftImage,
                56f,
                R.drawable.moudule_chart_room_load_image_placeholder_black
            )

            mGiftName.text = item.name
            mGiftPrice.text = "${item.diamonds}钻石"

            bindGiftSelection(rootView, item)
        }

        // The "item_bg" payload only refreshes the selection state of the item
        override fun convert(
            holder: BaseViewHolder,
            item: GiftBean,
            payloads: List<Any>
        ) {
            val isItemBg = payloads.contains("item_bg")
            if (isItemBg) {
                val rootView: ConstraintLayout = holder.getView(R.id.rootView)
                bindGiftSelection(rootView, item)
            } else {
                // Without the "item_bg" payload the whole item is rebound.
                convert(holder, item)
            }
        }

        private fun bindGiftSelection(rootView: ConstraintLayout, item: GiftBean) {
            rootView.isSelected = item.select
            // Exposes the gift id and selection state in the content description.
            rootView.contentDescription = "giftId=${item.giftId ?: ""};selected=${item.select}"
            rootView.background = if (item.select) {
                cn.calravio.gift.R.drawable.module_gift_bg_shape_gift_select.getDrawableResource()
            } else {
                ContextCompat.getDrawable(context, android.R.color.transparent)
            }
        }

        /**
         * Returns the first gift flagged as selected, or null when none is.
         */
        fun getSelectGift(): GiftBean? {
            return data.firstOrNull { it.select }
        }
    }

    private fun sendGift() {
        val giftBean = chatGiftAdapter?.getSelectGift()
        if (giftBean == null) {
            ToastUtils.show(getString(R.string.gift_not_ready))
            return
        }
        // The quantity is parsed from the displayed text and falls back to 1 when it is not a
        // number.
        giftBean.num = binding?.tvGiftNum?.text.toString().toIntOrNull() ?: 1
        mGiftInputListener?.onGiftClick(giftBean)
    }

    /**
     * Drops adapters, the layout manager, the pager listener and the gift listener with the view.
     * A later initGiftLayout then rebuilds both adapters, since giftCombineAdapter is null again.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding?.recyclerViewGift?.adapter = null
        binding?.giftCombines?.adapter = null
        binding?.recyclerViewGift?.layoutManager = null
        layoutManager?.setPagerChangedListener(null)
        chatGiftAdapter = null
        giftCombineAdapter = null
        layoutManager = null
        mGiftInputListener = null
    }

    /**
     * Shows the down arrow while the dropdown is expanded and the up arrow while it is collapsed.
     * requireActivity throws if the fragment is not attached.
     */
    private fun setExpandGiftNum(expand: Boolean) {
        val drawable = ContextCompat.getDrawable(
            requireActivity(),
            if (expand) R.drawable.ic_jt_down else R.drawable.ic_jt_up
        )
        drawable?.setBounds(
            0, 0,
            drawable.intrinsicWidth,
            drawable.intrinsicHeight
        )
        binding?.tvGiftNum?.setCompoundDrawablesWithIntrinsicBounds(
            null,
            null, drawable, null
        )
        binding?.giftCombines?.visibility = if (expand) View.VISIBLE else View.GONE
    }


    /**
     * sendGift and the recharge taps send their callbacks to this listener; with none set they do
     * nothing beyond navigation.
     */
    fun setGiftInputListener(giftInputListener: InputLayout.GiftInputListener?) {
        this.mGiftInputListener = giftInputListener
    }

    fun setDiamondBalance(diamondBalanceBean: DiamondBalanceBean?) {
        // A null balance shows 0 diamonds and 0 bound diamonds.
        binding?.tvDiamonds?.text = "${diamondBalanceBean?.diamonds ?: 0}"
        val bindingDiamonds = diamondBalanceBean?.bindingDiamonds ?: 0L
        showGuizuDiamonds(bindingDiamonds)
    }
}
