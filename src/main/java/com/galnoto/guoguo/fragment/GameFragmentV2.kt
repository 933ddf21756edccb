/*
 * Shows a paged, filterable list of recommended users for the current game category, with a
 * horizontal strip of filter chips, two top image buttons and a one-time guide overlay. onCreated
 * sets up the user grid, the chip strip and pull-to-refresh, and lazyLoadData then fills the chips
 * and asks for the first page. Chip taps, refresh and skin switches reset mPageTag to "0" and call
 * loadGameUser, which sends sex, priceSort, isMengXin and the page tag to GameGangupViewModel and
 * either replaces or appends results. The grid's column count and the top items' sizes are
 * recomputed with homeListGridColumns after each layout change. EventBus registration in onCreated
 * is paired with unregister in onDestroy.
 */
package com.galnoto.guoguo.fragment

import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.calravio.common.Constants
import cn.calravio.common.base.DataActivity
import cn.calravio.common.base.DataBindingFragment
import cn.calravio.common.core.data.GameCategoryBean
import cn.calravio.common.core.data.ItemFilterBean
import cn.calravio.common.core.event.ReloadCategroyDataEvent
import cn.calravio.common.core.event.ScrollToTopEvent
import cn.calravio.common.extension.clickWithTrigger
import cn.calravio.common.extension.hwOffset
import cn.calravio.common.skin.basic.template.IThemeSkinAble
import cn.calravio.common.skin.basic.utils.getColorResource
import cn.calravio.common.skin.basic.utils.getDrawableResource
import cn.calravio.common.skin.basic.utils.getMipmapDrawable
import cn.calravio.common.utils.AppResourcesUtil
import cn.calravio.common.utils.AppStringUtils
import cn.calravio.common.utils.DimensionUtils
import cn.calravio.common.utils.GlideUtils
import cn.calravio.common.utils.MmkvHelper
import cn.calravio.common.view.CommonEmptyTips
import cn.calravio.usercenter.data.GameMasterRecommendInfoBean
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.SizeUtils
import com.galnoto.guoguo.R
import com.galnoto.guoguo.adapter.HomeGameFilterAdapter
import com.galnoto.guoguo.adapter.HomeGameUserAdapterV2
import com.galnoto.guoguo.databinding.FragmentGameV2Binding
import com.galnoto.guoguo.icon.BottomNavRemoteStyleHelper
import com.galnoto.guoguo.view.SelePricePopupView
import com.galnoto.guoguo.viewmodel.GameGangupViewModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The layout id comes in through the constructor and is handed back by getMLayoutId; the default
 * and newInstance both use fragment_game_v2.
 */
class GameFragmentV2(private val mLayoutId: Int = R.layout.fragment_game_v2) : DataBindingFragment<FragmentGameV2Binding>(), IThemeSkinAble {

    companion object {
        fun newInstance(): GameFragmentV2 = GameFragmentV2(mLayoutId = R.layout.fragment_game_v2)
    }

    /**
     * loadGameUser makes no request while this is null; setGameCategory and onCreated also copy it
     * into the user adapter.
     */
    var gameCategoryBean: GameCategoryBean? = null
    private var mGuideView: View? = null
    private var mRootLayout: ViewGroup? = null

    private val homeGameFilterAdapter: HomeGameFilterAdapter by lazy { HomeGameFilterAdapter() }
    private val homeGameUserAdapter: HomeGameUserAdapterV2 by lazy { HomeGameUserAdapterV2() }

    private val viewModel by viewModel<GameGangupViewModel>()
    /**
     * "0" marks a first-page load, so results replace the list; after a non-empty response it
     * holds the response's pagTag, or "0" if that was null.
     */
    var mPageTag: String = "0"
    /**
     * Filter values sent with every request; sex and priceSort use an empty string for "no
     * filter", while isMengXin starts empty and becomes "yes" or "no" after the chip at index 4 is
     * tapped.
     */
    private var sex = ""
    var priceSort = ""
    private var isMengXin: String = ""
    /**
     * Right gap in pixels after each filter chip, applied by the decoration in onCreated.
     */
    private var rightOutRect: Int = DimensionUtils.dp2px(20)

    override fun getMLayoutId(): Int {
        return mLayoutId
    }

    /**
     * Chips are filled before the first page request, so the chip list exists by the time any
     * result comes back.
     */
    override fun lazyLoadData() {
        super.lazyLoadData()
        loadGameCategory()
        loadGameUser()
    }

    override fun onCreated() {
        // EventBus rejects a second register of the same subscriber, so onCreated running again
        // must not register twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        homeGameUserAdapter.gameCategoryBean = gameCategoryBean
        showTopItemView()
        binding?.apply {
            recyclerViewUser.setHasFixedSize(true)
            // Starts with one span; updateColumns changes it once the root has a real width.
            val userListLayoutManager = GridLayoutManager(requireContext(), 1)
            recyclerViewUser.layoutManager = userListLayoutManager
            // Posting defers the column update until the layout pass has finished, so root.width
            // holds its final value.
            root.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
                root.post { updateColumns(this, userListLayoutManager) }
            }
            // Covers the first layout, before any layout change has fired.
            root.post { updateColumns(this, userListLayoutManager) }

            recyclerViewFilter.run {
                val homeFiltersManager = LinearLayoutManager(this@GameFragmentV2.context)
                homeFiltersManager.orientation = RecyclerView.HORIZONTAL
                layoutManager = homeFiltersManager

                addItemDecoration(object : RecyclerView.ItemDecoration() {
                    override fun getItemOffsets(
                        outRect: Rect,
                        view: View,
                        parent: RecyclerView,
                        state: RecyclerView.State
                    ) {
                        super.getItemOffsets(outRect, view, parent, state)
                        outRect.right = rightOutRect
                    }
                })
                adapter = homeGameFilterAdapter
            }
            // User cells get 5dp of spacing, converted to pixels.
            val spaceDecoration = HomeListItemDecoration(userListLayoutManager, SizeUtils.dp2px(5f))
            recyclerViewUser.addItemDecoration(spaceDecoration)
            recyclerViewUser.adapter = homeGameUserAdapter
        }
        // Paging is done by the adapter's loadMoreModule, so the refresh layout only handles
        // pull-to-refresh.
        binding?.smartRefreshLayout?.setEnableLoadMore(false)
        binding?.smartRefreshLayout?.setEnableRefresh(true)
        binding?.smartRefreshLayout?.setOnRefreshListener {
            // A pull always restarts from the first page.
            mPageTag = "0"
            loadGameUser()
        }
        // If the first page doesn't fill the screen, no load-more is started on its own.
        homeGameUserAdapter.loadMoreModule.isEnableLoadMoreIfNotFullPage = false
        homeGameUserAdapter.loadMoreModule.setOnLoadMoreListener {
            loadGameUser()
        }
    }

    /**
     * Click handling in setListener goes by position, so the order matters: 0 is the fixed,
     * preselected chip, 1 and 2 set sex, 3 opens the price popup, 4 sets isMengXin.
     */
    private fun loadGameCategory() {
        val itemList = ArrayList<ItemFilterBean>().apply {
            add(ItemFilterBean(1, "找大神", true))
            add(ItemFilterBean(2, "男", false))
            add(ItemFilterBean(3, "女", false))
            add(ItemFilterBean(4, "价格", false))
            add(ItemFilterBean(5, "萌新大神", false))
        }
        homeGameFilterAdapter.setList(itemList)
        // The stored flag defaults to true, so the guide appears until the user dismisses it once.
        if (MmkvHelper.getBool(Constants.PARAMS_FIND_BUDDY_GUIDE, true)) showGuideView()
    }

    /**
     * Results come back through two callbacks: the first gets the response and the second handles
     * failure, and both dismiss the loading dialog.
     */
    internal fun loadGameUser(showLoading: Boolean? = false) {
        // When detached there is no binding or activity to update, so nothing is requested.
        if (!isAdded) return
        if (null == gameCategoryBean || TextUtils.isEmpty(gameCategoryBean!!.type.toString())) {
            // Without a category the fragment can't build a request, so it posts an event asking
            // for category data and stops.
            EventBus.getDefault().post(ReloadCategroyDataEvent("GameFragmentV2", true))
            return
        }
        // The blocking loading dialog appears only when the list is empty or the caller asks for
        // it, as chip changes do with true.
        if (homeGameUserAdapter.data.isEmpty() || showLoading == true) {
            (activity as? DataActivity)?.showLoading()
        }
        binding?.llEmptyView?.visibility = View.GONE
        viewModel.getMasterRecommendListV2(
            gameCategoryBean!!.type.toString(),
            mPageTag,
            sex,
            priceSort,
            isMengXin,
            { dto -> dto.run {
                // Ends the refresh spinner for a first page or a last page, even if the list comes
                // back empty.
                if (isLastPage == true || mPageTag == "0") binding?.smartRefreshLayout?.finishRefresh()
                // An empty result leaves mPageTag unchanged, so an empty first page keeps it at
                // "0" and the check below shows the empty view.
                if (!AppStringUtils.isCollectionEmpty(recommendList)) {
                    if (mPageTag == "0") {
                        binding?.smartRefreshLayout?.finishRefresh()
                        homeGameUserAdapter.setList(recommendList)
                    } else {
                        binding?.smartRefreshLayout?.finishLoadMore()
                        homeGameUserAdapter.addData(recommendList!!)
                    }
                    mPageTag = pagTag ?: "0"
                }
                // Load-more stays on only when the response gives a next tag and more than 4
                // items; for example, 4 items with a tag turn it off.
                homeGameUserAdapter.loadMoreModule.isEnableLoadMore = !pagTag.isNullOrEmpty() && (recommendList?.size ?: 0) > 4
                homeGameUserAdapter.loadMoreModule.loadMoreComplete()
                binding?.smartRefreshLayout?.setEnableRefresh(true)
                (activity as? DataActivity)?.dismissLoadingDialog()
                if (mPageTag == "0" && AppStringUtils.isCollectionEmpty(recommendList)) {
                    showEmpty()
                }
            } }
        ) {
            (activity as? DataActivity)?.dismissLoadingDialog()
            binding?.smartRefreshLayout?.finishRefresh()
            // Tag "0" is a first-page load, so only a failed later page marks load-more failed.
            if (mPageTag != "0") homeGameUserAdapter.loadMoreModule.loadMoreFail()
            // Existing rows are kept after a failure; the empty view is shown only when nothing
            // has been loaded yet.
            if (homeGameUserAdapter.data.size == 0) {
                showEmpty()
            }
        }
    }

    /**
     * Delivered on the main thread; only events whose name contains "HomeFragment" scroll the
     * list, and only when it is not already at the top.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: ScrollToTopEvent) {
        if (event.name.contains("HomeFragment")) {
            if (binding?.recyclerViewUser?.canScrollVertically(-1) == true) {
                binding?.recyclerViewUser?.smoothScrollToPosition(0)
            }
        }
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onThemeSkinSwitch() {
        super.onThemeSkinSwitch()
    }

    /**
     * A skin switch reapplies the top icons and reloads from the first page.
     */
    override fun onThemeSkinSwitchRunOnUiThread() {
        setSkin()
        mPageTag = "0"
        loadGameUser()
    }

    /**
     * The helper returns a pair: the first URL goes to the dispatch-room item and the second to
     * the friend item, each with a bundled mipmap as fallback.
     */
    private fun setSkin() {
        val skinIcons = BottomNavRemoteStyleHelper.getGamePageIcon()
        binding?.apply {
            loadSkinIcon(topItemDispatchRoom, skinIcons.first, getMipmapDrawable(R.mipmap.ic_labor_order))
            loadSkinIcon(topItemFriend, skinIcons.second, getMipmapDrawable(R.mipmap.ic_akey_find_buddy))
        }
    }

    /**
     * Clears adapter listeners and detaches the adapter and layout manager from the list before
     * unregistering from EventBus.
     */
    override fun onDestroy() {
        super.onDestroy()
        homeGameUserAdapter.onDestroy()
        homeGameUserAdapter.loadMoreModule.setOnLoadMoreListener(null)
        homeGameUserAdapter.setOnItemClickListener(null)
        homeGameFilterAdapter.setOnItemClickListener(null)
        gameCategoryBean = null
        binding?.recyclerViewUser?.adapter = null
        binding?.recyclerViewUser?.layoutManager = null
        EventBus.getDefault().unregister(this)
    }

    /**
     * A null category is stored but loads nothing; a non-null one is passed to the adapter and
     * loaded at once.
     */
    fun setGameCategory(gameCategory: GameCategoryBean?) {
        gameCategoryBean = gameCategory
        if (gameCategory != null) {
            homeGameUserAdapter.gameCategoryBean = gameCategory
            loadGameUser()
        }
    }

    override fun setListener() {
        super.setListener()
        binding?.topItemDispatchRoom?.setOnClickListener {
            // The view model is given a callback object built with this fragment.
            viewModel.getRandomDispatchRoomId(RandomDispatchRoomCallback(this))
        }
        binding?.topItemFriend?.setOnClickListener {
            // Opens the one-key find-buddy screen and passes the category type as a string.
            ARouter.getInstance().build("/app/AKeyFindBuddyActivity").withString("params_skill_type", gameCategoryBean?.type.toString()).navigation()
        }
        // Chips are handled by position, matching the order built in loadGameCategory.
        homeGameFilterAdapter.setOnItemClickListener { adapter, view, i ->
            val itemFilterBean: ItemFilterBean = adapter.getItemOrNull(i) as? ItemFilterBean ?: return@setOnItemClickListener
            // The first chip is fixed: tapping it changes nothing and starts no reload.
            if (i == 0) {
                return@setOnItemClickListener
            }
            // The toggled value is worked out for every chip, but chip 3's state is set only by
            // the popup callback below.
            val isSelected = !homeGameFilterAdapter.data[i].isSelected
            if (i != 3) {
                homeGameFilterAdapter.data[i].isSelected = isSelected
                homeGameFilterAdapter.notifyItemChanged(i)
            }

            when (i) {
                1 -> {
                    // Chips 1 and 2 exclude each other: selecting chip 1 sets sex "1" and clears
                    // chip 2, e.g. tapping 1 while 2 is on turns 2 off.
                    sex = if (isSelected) "1" else ""
                    homeGameFilterAdapter.data[2].isSelected = false
                    homeGameFilterAdapter.notifyItemChanged(2)
                }

                2 -> {
                    // Same as above, mirrored: sex "2" and chip 1 cleared.
                    sex = if (isSelected) "2" else ""
                    homeGameFilterAdapter.data[1].isSelected = false
                    homeGameFilterAdapter.notifyItemChanged(1)
                }

                3 -> {
                    // Popup index 0 clears the sort, 1 gives "asc" and 2 gives "desc"; the chip's
                    // label and state follow the choice, and the reload happens only inside the
                    // callback.
                    val mSelePricePopupView = SelePricePopupView(requireContext())
                    mSelePricePopupView.mCallBack = { index ->
                            val sortSelected = index != 0
                            val price = when (index) { 1 -> "asc"; 2 -> "desc"; else -> "" }
                            homeGameFilterAdapter.data[i].isSelected = sortSelected
                            priceSort = price
                            when (price) {
                                "asc" -> {
                                    homeGameFilterAdapter.data[i].name = "价格由低到高"
                                }
                                "desc" -> {
                                    homeGameFilterAdapter.data[i].name = "价格由高到低"
                                }
                                else -> {
                                    homeGameFilterAdapter.data[i].name = "价格"
                                }
                            }
                            homeGameFilterAdapter.notifyItemChanged(i)
                            mPageTag = "0"
                            loadGameUser(true)
                    }
                    // Anchored to the tapped chip's view, shifted by -8dp.
                    mSelePricePopupView.showAtLocationForDp(
                        adapter.recyclerView.getChildAt(i),
                        DimensionUtils.dp2px(-8),
                        0,
                        true
                    )
                    // Returns early so the shared reload below doesn't run before a price is
                    // picked.
                    return@setOnItemClickListener
                }

                4 -> {
                    // Once chip 4 is tapped, isMengXin switches between "yes" and "no" and never
                    // goes back to empty.
                    isMengXin = if (isSelected) {
                        "yes"
                    } else {
                        "no"
                    }
                }
            }
            // Chips 1, 2 and 4 reach here and reload from the first page with the loading dialog.
            mPageTag = "0"
            loadGameUser(true)
        }
        homeGameUserAdapter.setOnItemClickListener { adapter, view, position ->
            val item = adapter.getItemOrNull(position) as? GameMasterRecommendInfoBean
            val uid = item?.buddy?.uid
            val skillId = item?.skill?.id
            val trackPar = HashMap<String, String>()
            trackPar["uid"] = uid.toString()
            trackPar["skillId"] = skillId.toString()
            // Opens the order details for the tapped row's user uid and skill id, tagged with
            // source "buddyHome".
            ARouter.getInstance().build("/usercenter/order/buy_gameorder_details").withString("params_uid", item?.buddy?.uid)
                .withString("params_skill_id", item?.skill?.id).withString("params_skill_source", "buddyHome").navigation()
        }
        binding?.recyclerViewUser?.addOnScrollListener(UserListScrollListener())
    }

    /**
     * An empty or null URL sets the fallback right away; otherwise Glide loads the image and the
     * callback receives the view and the fallback.
     */
    private fun loadSkinIcon(view: ImageView, url: String?, fallback: Drawable?) {
        if (url.isNullOrEmpty()) {
            view.setImageDrawable(fallback)
            return
        }
        GlideUtils.loadDrawable(view.context, url, SkinIconCallback(view, fallback))
    }

    /**
     * The column count depends on the root width, screen density, smallest screen width and
     * orientation; the span count is written only when it differs.
     */
    private fun updateColumns(
        binding: FragmentGameV2Binding,
        layoutManager: GridLayoutManager
    ) {
        val columns = homeListGridColumns(
            binding.root.width,
            binding.root.resources.displayMetrics.density,
            binding.root.resources.configuration.smallestScreenWidthDp,
            binding.root.resources.configuration.orientation
        )
        if (layoutManager.spanCount != columns) {
            layoutManager.spanCount = columns
        }
    }

    /**
     * Clears the rows first so the adapter shows the empty view built here; skipped when the
     * fragment has no context.
     */
    private fun showEmpty() {
        if (context != null) {
            homeGameUserAdapter.data.clear()
            homeGameUserAdapter.notifyDataSetChanged()
            val emptyTipsView = CommonEmptyTips(requireContext()).apply {
                setIconDrawable(getDrawableResource(R.mipmap.img_empty_data_holder))
                setSize(hwOffset(188), hwOffset(124))
                setStatusTipsMarginTop(DimensionUtils.dp2px(-30))
                setDescriptionText(AppResourcesUtil.getString(R.string.no_data_buddy))
                setDescriptionTextColor(getColorResource(R.color.color_666666_skin_99ff))
                setMainBackgroundColor(AppResourcesUtil.getColor(R.color.transparent))
            }
            homeGameUserAdapter.setEmptyView(emptyTipsView)
        }
    }

    /**
     * Adds the guide as an overlay on the activity's content view, removing any earlier guide
     * first so overlays don't stack.
     */
    private fun showGuideView() {
        mRootLayout = activity?.findViewById(android.R.id.content)
        mGuideView?.let {
            mRootLayout?.removeView(it)
        }
        mGuideView = LayoutInflater.from(context).inflate(R.layout.guide_dialog_center, null)
        mGuideView?.apply {
            findViewById<ImageView>(R.id.ivGuide1)?.let {
                // The first guide image is fixed at 172 by 92 dp.
                it.layoutParams = (it.layoutParams as ConstraintLayout.LayoutParams).apply {
                    width = DimensionUtils.dp2px(172)
                    height = DimensionUtils.dp2px(92)
                }
            }
        }
        mRootLayout?.addView(mGuideView)
        // Tapping the second image saves false so the guide won't show again, then removes the
        // overlay.
        mGuideView?.findViewById<ImageView>(R.id.ivGuide2)?.clickWithTrigger {
            MmkvHelper.put(Constants.PARAMS_FIND_BUDDY_GUIDE, false)
            mRootLayout?.removeView(mGuideView)
            mGuideView = null
        }
    }

    /**
     * Needs both top items and a LinearLayout parent; if any is missing it returns before sizing
     * or skinning.
     */
    private fun showTopItemView() {
        val topItemDispatchRoom = binding?.topItemDispatchRoom ?: return
        val topItemFriend = binding?.topItemFriend ?: return
        val layout = topItemDispatchRoom.parent as? LinearLayout ?: return
        layout.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
            updateItemSizes(layout, topItemDispatchRoom, topItemFriend)
        }
        layout.post {
            updateItemSizes(layout, topItemDispatchRoom, topItemFriend)
        }
        setSkin()
    }

    /**
     * Sizes the two top items and the spacer between them from the parent's width and the same
     * column count as the grid.
     */
    private fun updateItemSizes(
        layout: LinearLayout,
        topItemDispatchRoom: ImageView,
        topItemFriend: ImageView,
    ) {
        // Before the first layout the width is 0, so there is nothing to size yet.
        if (layout.width <= 0) {
            return
        }
        val size = binding ?: return
        val columns = homeListGridColumns(
            size.root.width,
            size.root.resources.displayMetrics.density,
            size.root.resources.configuration.smallestScreenWidthDp,
            size.root.resources.configuration.orientation
        )

        layout.gravity = Gravity.START
        val gap = DimensionUtils.dp2px(7)
        val availableWidth = (layout.width - gap).coerceAtLeast(0)
        // With one column, each item takes half of the width left after the gap; with more, each
        // is at most 172dp wide. At density 3 and width 1000px the gap is 21px and each item is
        // 489px.
        val itemWidth = if (columns == 1) {
            availableWidth / 2
        } else {
            minOf(DimensionUtils.dp2px(172), (layout.width - gap) / 2).coerceAtLeast(0)
        }
        // Height keeps a 72:172 ratio: 489px wide gives 204px, and 516px (172dp at density 3)
        // gives 216px.
        val itemHeight = itemWidth * 72 / 172
        listOf(topItemDispatchRoom, topItemFriend).forEach { item ->
            val params = item.layoutParams as LinearLayout.LayoutParams
            // Setting layoutParams requests a new layout, which fires the layout listener again,
            // so sizes are written only when they change.
            if (params.width != itemWidth || params.height != itemHeight) {
                params.width = itemWidth
                params.height = itemHeight
                item.layoutParams = params
            }
        }
        // The middle child is the spacer between the two top items
        val secondItem = layout.getChildAt(1)
        // With one column the spacer takes the leftover width (1000 - 2 × 489 = 22px in the
        // example above); otherwise it is exactly the gap.
        val secondItemWidth = if (columns == 1) {
            layout.width - itemWidth * 2
        } else {
            gap
        }
        if (secondItem.layoutParams.width != secondItemWidth) {
            val secondItemParams = secondItem.layoutParams
            secondItemParams.width = secondItemWidth
            secondItem.layoutParams = secondItemParams
        }
    }
}
