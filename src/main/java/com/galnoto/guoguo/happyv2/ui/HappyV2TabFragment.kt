/*
 * Shows one tab of a room-list screen as a RecyclerView grid of "floor" items, with the content
 * chosen by the tab id: "recommend" builds a mixed page of sections, "selected" shows a flat list
 * of featured rooms, and any other id shows category sub-tabs with grouped or per-label rooms. A
 * first-page load bumps requestGeneration, sets refreshPending to the number of requests it fires,
 * and hands each request callback objects that carry that generation. completeRefreshPart counts
 * those requests down and ignores stale generations; at zero, finishFirstPage renders once and
 * stops the pull-to-refresh indicator. Scrolling near the end triggers tryLoadMore, which pages
 * the single paged list of the current tab through its HappyPagingState.
 */
package com.galnoto.guoguo.happyv2.ui

import android.graphics.Rect
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.calravio.common.Constants
import cn.calravio.common.base.DataBindingFragment
import cn.calravio.common.skin.basic.utils.getColorResource
import cn.calravio.common.utils.DimensionUtils
import cn.calravio.common.utils.JobUtils
import cn.calravio.common.utils.MmkvHelper
import cn.calravio.common.utils.ToastUtils
import com.alibaba.android.arouter.launcher.ARouter
import com.galnoto.guoguo.R
import com.galnoto.guoguo.databinding.FragmentHappyV2TabBinding
import com.galnoto.guoguo.entity.ActivityInfoBean
import com.galnoto.guoguo.entity.HappyRankGroup
import com.galnoto.guoguo.entity.HappyRankListData
import com.galnoto.guoguo.entity.HappyRankPageRequest
import com.galnoto.guoguo.entity.HappyRankRequest
import com.galnoto.guoguo.entity.HappyRecommendButton
import com.galnoto.guoguo.entity.RoomEntity
import com.galnoto.guoguo.happyv2.HappyAnalytics
import com.galnoto.guoguo.happyv2.HappyV2SelectTopTabEvent
import com.galnoto.guoguo.happyv2.data.HappyRoomAccumulator
import com.galnoto.guoguo.happyv2.model.HappySubTabConfig
import com.galnoto.guoguo.viewmodel.FriendViewModel
import com.galnoto.guoguo.viewmodel.HappyV2ViewModel
import org.greenrobot.eventbus.EventBus
import org.koin.androidx.viewmodel.ext.android.viewModel
import kotlin.math.ceil

/**
 * Fragment for one tab of the room screen; it also acts as the adapter's click callbacks. The tab
 * id comes from the arguments set by newInstance.
 */
class HappyV2TabFragment(
    private val mLayoutId: Int = R.layout.fragment_happy_v2_tab,
) : DataBindingFragment<FragmentHappyV2TabBinding>(),
    HappyFloorAdapter.Callbacks {

    override fun getMLayoutId(): Int = mLayoutId

    private val happyV2ViewModel: HappyV2ViewModel by viewModel()
    private val friendViewModel: FriendViewModel by viewModel()
    private lateinit var floorAdapter: HappyFloorAdapter

    /**
     * A missing or blank argument falls back to "recommend", so a fragment built without
     * newInstance behaves as the recommend tab.
     */
    private val tabId: String by lazy {
        arguments?.getString(ARG_TAB_ID).orEmpty().ifBlank { "recommend" }
    }

    internal val featuredAccumulator = HappyRoomAccumulator()
    internal val hotAccumulator = HappyRoomAccumulator()
    internal val categoryAccumulator = HappyRoomAccumulator()
    /**
     * One paging cursor per paged list: featured (selected tab and recommend), hot (recommend),
     * category (a single sub-tab).
     */
    internal val featuredPaging = HappyPagingState()
    internal val hotPaging = HappyPagingState()
    internal val categoryPaging = HappyPagingState()

    /**
     * Incremented by every first-page load; completeRefreshPart drops completions that carry an
     * older value, so replies to a superseded refresh cannot finish the new one.
     */
    internal var requestGeneration = 0
    /**
     * Number of first-page requests still outstanding; render is held back while this is above
     * zero and a deferred refresh is running.
     */
    private var refreshPending = 0
    private var isFirstPageLoading = false
    private var isLoadingMore = false
    /**
     * True only while a refresh that keeps the on-screen lists is running; the load methods read
     * it to decide whether to clear the old data first.
     */
    internal var retainContentDuringRefresh = false
    private var deferRenderUntilRefreshComplete = false
    /**
     * Set in onPause and compared in onResume to decide whether the cached page is stale.
     */
    private var lastInvisibleAt: Long = 0L
    private var selectedSubTabId: String = ALL_CATEGORY.id
    private var firstResume = true

    internal var banners: List<ActivityInfoBean>? = null
    internal var hourTop: RoomEntity? = null
    internal var featureButtons: List<HappyRecommendButton> = emptyList()
    internal var newcomerRooms: List<RoomEntity> = emptyList()
    internal var featuredRooms: List<RoomEntity> = emptyList()
    internal var hotRooms: List<RoomEntity> = emptyList()
    internal var groups: List<HappyRankGroup> = emptyList()
    internal var categoryRooms: List<RoomEntity> = emptyList()
    /**
     * Always starts with the "all" entry so the sub-tab row has at least one tab before labels
     * arrive.
     */
    internal var categories: List<HappySubTabConfig> = listOf(ALL_CATEGORY)

    /**
     * setupList must run before loadFirstPage, which reads floorAdapter.itemCount and would throw
     * on the uninitialised lateinit otherwise.
     */
    override fun onCreated() {
        setupList()
        setupRefresh()
        loadFirstPage(scrollToTop = false)
    }

    override fun onResume() {
        super.onResume()
        // Skips the first resume, since onCreated has already loaded. Example: paused at t,
        // resumed at t + 299999 ms keeps the page; resumed at t + 300000 ms reloads it and scrolls
        // to the top.
        if (!firstResume && lastInvisibleAt > 0 &&
            System.currentTimeMillis() - lastInvisibleAt >= CACHE_VALID_MS
        ) {
            refreshAndScrollTop()
        }
        firstResume = false
    }

    override fun onPause() {
        lastInvisibleAt = System.currentTimeMillis()
        super.onPause()
    }

    /**
     * Detaches the refresh and scroll listeners and the adapter so the destroyed view stops
     * pointing at this fragment's callbacks.
     */
    override fun onDestroyView() {
        binding?.refreshLayout?.setOnRefreshListener(null)
        binding?.refreshLayout?.setOnLoadMoreListener(null)
        binding?.recyclerView?.removeOnScrollListener(pagingScrollListener)
        binding?.recyclerView?.adapter = null
        super.onDestroyView()
    }

    fun refreshAndScrollTop() {
        binding?.recyclerView?.scrollToPosition(0)
        loadFirstPage(scrollToTop = true, retainCurrentContent = true)
    }

    /**
     * Only the recommend tab's requests depend on the personalization switch (the featured request
     * and section), so only it reloads; other tabs just rebuild the list.
     */
    fun onPersonalizationChanged() {
        if (!::floorAdapter.isInitialized) return
        if (tabId == "recommend") {
            loadFirstPage(scrollToTop = false)
        } else {
            render()
        }
    }

    fun onSkinChanged() {
        if (!::floorAdapter.isInitialized) return
        binding?.emptyView?.setTextColor(getColorResource(R.color.happy_v2_secondary_text_skin))
        floorAdapter.notifyDataSetChanged()
    }

    /**
     * Precondition: floorAdapter is initialised. Resets the loading flags, clears the refresh
     * layout's no-more-data mark, and picks the request set by tab; tab ids other than "recommend"
     * and "selected" fall into the two sub-tab branches.
     */
    private fun loadFirstPage(scrollToTop: Boolean, retainCurrentContent: Boolean = false) {
        requestGeneration += 1
        isFirstPageLoading = true
        isLoadingMore = false
        // Content is retained only if something is on screen; an empty list refresh behaves like a
        // fresh load.
        retainContentDuringRefresh = retainCurrentContent && floorAdapter.itemCount > 0
        deferRenderUntilRefreshComplete = true
        binding?.refreshLayout?.resetNoMoreData()
        val generation = requestGeneration
        when {
            tabId == "recommend" -> loadRecommendFirstPage(generation)
            tabId == "selected" -> {
                featuredPaging.reset()
                if (!retainContentDuringRefresh) featuredRooms = emptyList()
                beginRefresh(1)
                requestFeatured(loadMore = false, generation = generation)
            }
            // The "all" sub-tab needs both the label list and the grouped rooms, hence a pending
            // count of two.
            selectedSubTabId == ALL_CATEGORY.id -> {
                if (!retainContentDuringRefresh) {
                    groups = emptyList()
                    categories = listOf(ALL_CATEGORY)
                }
                beginRefresh(2)
                requestRoomLabels(generation)
                requestGroups(generation)
            }
            else -> {
                categoryPaging.reset()
                if (!retainContentDuringRefresh) categoryRooms = emptyList()
                beginRefresh(1)
                requestCategory(loadMore = false, generation = generation)
            }
        }
        if (scrollToTop) binding?.recyclerView?.scrollToPosition(0)
        // Normally returns early because requests are still pending; it only draws here if every
        // callback already ran synchronously and finishFirstPage cleared the deferral.
        render()
    }

    private fun loadRecommendFirstPage(generation: Int) {
        val personalizationEnabled = isPersonalizationEnabled()
        // Banners, hour top, newcomer and hot are always requested (4), plus featured when
        // personalization is on, plus feature buttons if not requested yet. Example:
        // personalization on and buttons never fetched gives 6; off and buttons already fetched
        // gives 4. The flag is read here before requestFeatureButtons sets it.
        val requiredRequestCount = 4 +
            (if (personalizationEnabled) 1 else 0) +
            (if (featureButtonsRequested) 0 else 1)
        // Feature buttons are not cleared, so the list fetched once keeps showing across
        // refreshes.
        if (!retainContentDuringRefresh) {
            banners = null
            hourTop = null
            newcomerRooms = emptyList()
            featuredRooms = emptyList()
            hotRooms = emptyList()
        }
        featuredPaging.reset()
        hotPaging.reset()
        beginRefresh(requiredRequestCount)
        requestBanners(generation)
        requestHourTop(generation)
        if (!featureButtonsRequested) requestFeatureButtons(generation)
        if (personalizationEnabled) {
            requestFeatured(loadMore = false, generation = generation)
        }
        requestNewcomer(generation)
        requestHot(loadMore = false, generation = generation)
    }

    /**
     * A zero count finishes immediately, since no callback would ever count down to zero.
     */
    private fun beginRefresh(requestCount: Int) {
        refreshPending = requestCount
        if (requestCount == 0) finishFirstPage()
    }

    internal fun completeRefreshPart(generation: Int) {
        // Also ignores extra completions once the count is at zero, so a duplicate callback cannot
        // trigger finishFirstPage twice.
        if (generation != requestGeneration || refreshPending <= 0) return
        refreshPending -= 1
        if (refreshPending == 0) finishFirstPage()
    }

    /**
     * Load-more replies only clear the busy flag; first-page replies count toward the refresh
     * instead.
     */
    internal fun finishRoomRequest(loadMore: Boolean, generation: Int) {
        if (loadMore) {
            isLoadingMore = false
        } else {
            completeRefreshPart(generation)
        }
    }

    internal fun finishFailedRoomRequest(loadMore: Boolean, generation: Int) {
        // Renders before counting down; during a deferred refresh with other requests pending this
        // render returns early.
        render()
        if (loadMore) {
            isLoadingMore = false
        } else {
            completeRefreshPart(generation)
        }
    }

    /**
     * isFirstPageLoading is cleared before render so updateEmptyState can show the empty view. If
     * rendering was not deferred, only the empty state is refreshed.
     */
    private fun finishFirstPage() {
        isFirstPageLoading = false
        val shouldRender = deferRenderUntilRefreshComplete
        retainContentDuringRefresh = false
        deferRenderUntilRefreshComplete = false
        if (shouldRender) render()
        binding?.refreshLayout?.finishRefresh()
        if (!shouldRender) updateEmptyState()
    }

    private fun requestBanners(generation: Int) {
        friendViewModel.getHomeActivityBanner(BANNER_SCENE, RequestBannersSuccess(generation, this), RequestBannersFailure(generation, this))
    }

    /**
     * Read by loadRecommendFirstPage to size the pending count and decide whether to fetch the
     * buttons again.
     */
    private var featureButtonsRequested = false

    private fun requestHourTop(generation: Int) {
        happyV2ViewModel.roomRankTop(HourTopSuccessCallback(generation, this), HourTopErrorCallback(generation, this))
    }

    private fun requestFeatureButtons(generation: Int) {
        // Marked before the call so later refreshes skip it. The fail callback clears the flag so
        // the next refresh asks again.
        featureButtonsRequested = true
        happyV2ViewModel.pageTuiJianButtonList(RequestFeatureButtonsSuccess(generation, this)) {
            // Cleared before delegating to the failure callback so the next refresh requests the
            // buttons again and counts them.
            featureButtonsRequested = false
            RequestFeatureButtonsFailure(generation, this)(it)
        }
    }

    private fun requestNewcomer(generation: Int) {
        // Uses the fixed "dispatch" label with its own page request and no paging state, so this
        // list is never paged.
        val request = HappyRankRequest(label = "dispatch", page = HappyRankPageRequest(""))
        happyV2ViewModel.rankListByLabel(request, NewcomerSuccessCallback(generation, this), NewcomerErrorCallback(generation, this))
    }

    private fun pageRequest(state: HappyPagingState): HappyRankPageRequest {
        return HappyRankPageRequest(pageTag = state.pageTag)
    }

    private fun requestFeatured(loadMore: Boolean, generation: Int) {
        // The tag is captured before the call so the success callback can compare the tag that was
        // sent with the one returned (see HappyPagingState.update).
        val requestedPageTag = featuredPaging.pageTag
        happyV2ViewModel.rankListOnlyRecommend(
            HappyRankRequest(label = "", page = pageRequest(featuredPaging)),
            RequestFeaturedSuccess(generation, this, loadMore, requestedPageTag),
            RequestFeaturedFailure(generation, this, loadMore)
        )
    }

    private fun requestHot(loadMore: Boolean, generation: Int) {
        val requestedPageTag = hotPaging.pageTag
        happyV2ViewModel.rankListWithoutNormalRecommend(
            HappyRankRequest(page = pageRequest(hotPaging)),
            HotRankSuccessCallback(generation, this, loadMore, requestedPageTag),
            HotRankErrorCallback(generation, this, loadMore)
        )
    }

    private fun requestRoomLabels(generation: Int) {
        // The success callback runs first; then a sub-tab that is no longer among categories falls
        // back to "all".
        happyV2ViewModel.getAllRoomLabels({ labels ->
            RoomLabelsSuccessCallback(generation, this)(labels)
            if (selectedSubTabId.isNotEmpty() && categories.none { it.id == selectedSubTabId }) {
                selectedSubTabId = ALL_CATEGORY.id
            }
        }, RoomLabelsErrorCallback(generation, this))
    }

    private fun requestGroups(generation: Int) {
        happyV2ViewModel.rankListGroupByLabel(
            HappyRankRequest(label = "", page = HappyRankPageRequest()),
            RequestGroupsSuccess(generation, this),
            RequestGroupsFailure(generation, this)
        )
    }

    private fun requestCategory(loadMore: Boolean, generation: Int) {
        val requestedPageTag = categoryPaging.pageTag
        // Captured with the tag so the callbacks know which sub-tab the reply belongs to if the
        // user switches while it is in flight.
        val requestedLabel = selectedSubTabId
        Log.d(LOG_TAG, "requestCategory label=$requestedLabel loadMore=$loadMore pageTag=${categoryPaging.pageTag}")
        happyV2ViewModel.rankListByLabel(
            HappyRankRequest(label = requestedLabel, page = pageRequest(categoryPaging)),
            RequestCategorySuccess(generation, this, requestedLabel, loadMore, requestedPageTag),
            RequestCategoryFailure(generation, this, requestedLabel, loadMore)
        )
    }

    private fun setupList() {
        // Also initialises the lateinit floorAdapter used by render, the span lookup and the
        // decoration.
        val adapter = HappyFloorAdapter(viewLifecycleOwner, this).also { floorAdapter = it }
        // Starts with three columns; the layout listener below may widen it.
        val layoutManager = GridLayoutManager(requireContext(), 3).apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // Full-span items (headers, horizontal rows and similar) fill the whole row;
                    // room cards take one column.
                    return if (HappyFloorAdapter.isFullSpan(floorAdapter.itemAt(position))) spanCount else 1
                }
            }
        }
        binding?.recyclerView?.let { recyclerView ->
            recyclerView.layoutManager = layoutManager
            recyclerView.adapter = adapter
            // No item animator, so resubmitted lists redraw without change animations.
            recyclerView.itemAnimator = null
            recyclerView.addItemDecoration(ThreeColumnDecoration())
            recyclerView.addOnScrollListener(pagingScrollListener)
            // Widen the grid on large screens: one column per 200dp, at least three.
            recyclerView.addOnLayoutChangeListener { _, left, _, right, _, _, _, _, _ ->
                val density = recyclerView.resources.displayMetrics.density
                // Example: 1080 px at density 2.625 is about 411 dp, ceil(2.06) = 3 columns; a 900
                // dp wide view gets ceil(4.5) = 5.
                val widthDp = (right - left) / density
                // Skips layouts where the view has no width yet.
                if (widthDp <= 0f) return@addOnLayoutChangeListener
                val spans = ceil(widthDp / 200f).toInt().coerceAtLeast(3)
                // Only assigns when the count changes, since every assignment of a new count
                // relays out the grid.
                if (layoutManager.spanCount != spans) {
                    layoutManager.spanCount = spans
                }
            }
        }
    }

    private fun setupRefresh() {
        updateLoadMoreState()
        binding?.refreshLayout?.setOnRefreshListener {
            HappyAnalytics.track(HappyAnalytics.Event.REFRESH, pageParams())
            // Pull-to-refresh keeps the current lists on screen until all replies arrive.
            loadFirstPage(scrollToTop = false, retainCurrentContent = true)
        }
    }

    private fun updateLoadMoreState() {
        // The refresh layout's own load-more is always off; paging is driven by
        // pagingScrollListener instead.
        binding?.refreshLayout?.setEnableLoadMore(false)
    }

    private val pagingScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            // Only downward scrolls count, and never while a first page or another page is
            // loading.
            if (dy <= 0 || isFirstPageLoading || isLoadingMore) return
            val layoutManager = recyclerView.layoutManager as? GridLayoutManager ?: return
            val lastVisible = layoutManager.findLastVisibleItemPosition()
            // Example: with 40 items and a threshold of 6, reaching position 34 or later asks for
            // the next page.
            if (lastVisible >= floorAdapter.itemCount - LOAD_MORE_THRESHOLD) {
                tryLoadMore()
            }
        }
    }

    private fun tryLoadMore() {
        if (isFirstPageLoading || isLoadingMore) return
        // Load-more requests carry the current generation.
        val generation = requestGeneration
        when {
            // Only one list per tab is paged: hot on recommend, featured on selected, and category
            // rooms on "all" when a specific sub-tab is chosen; other cases do nothing.
            tabId == "recommend" && !hotPaging.isLastPage -> {
                isLoadingMore = true
                HappyAnalytics.track(HappyAnalytics.Event.LOAD_MORE, pageParams())
                requestHot(loadMore = true, generation = generation)
            }
            tabId == "selected" && !featuredPaging.isLastPage -> {
                isLoadingMore = true
                HappyAnalytics.track(HappyAnalytics.Event.LOAD_MORE, pageParams())
                requestFeatured(loadMore = true, generation = generation)
            }
            tabId == "all" && selectedSubTabId != ALL_CATEGORY.id &&
                !categoryPaging.isLastPage -> {
                isLoadingMore = true
                HappyAnalytics.track(HappyAnalytics.Event.LOAD_MORE, pageParams())
                requestCategory(loadMore = true, generation = generation)
            }
        }
    }

    /**
     * Rebuilds the whole item list from the stored data and submits it; safe to call before
     * setupList because it returns early then.
     */
    internal fun render() {
        if (!::floorAdapter.isInitialized) return
        // While a deferred refresh still has replies pending, partial results are not drawn.
        if (deferRenderUntilRefreshComplete && refreshPending > 0) return
        val items = when (tabId) {
            "recommend" -> buildRecommendItems()
            "selected" -> featuredRooms.map { HappyFloorItem.RoomCard(room = it) }
            else -> buildAllItems()
        }
        floorAdapter.submitItems(items)
        updateEmptyState(items)
    }

    private fun buildRecommendItems(): List<HappyFloorItem> {
        val result = mutableListOf<HappyFloorItem>()
        val bannerList = banners
        val top = hourTop
        // The hero floor needs both a non-empty banner list and an hour-top room; either missing
        // drops it.
        if (!bannerList.isNullOrEmpty() && top != null) {
            result += HappyFloorItem.Hero(
                banners = bannerList,
                hourTop = top
            )
        }
        if (featureButtons.isNotEmpty()) {
            result += HappyFloorItem.Features(features = featureButtons)
        }
        if (isPersonalizationEnabled() && featuredRooms.isNotEmpty()) {
            result += HappyFloorItem.SectionHeader(
                moduleId = FEATURED_MODULE_ID,
                title = FEATURED_TITLE,
                iconRes = R.drawable.happy_floor_selected,
                moreText = FEATURED_ACTION_TEXT
            )
            // The featured row shows at most ten rooms; the full list is on the selected tab.
            result += HappyFloorItem.HorizontalRooms(
                moduleId = FEATURED_MODULE_ID,
                rooms = featuredRooms.take(10),
                style = HappyHorizontalStyle.FEATURED
            )
        }
        if (newcomerRooms.isNotEmpty()) {
            result += HappyFloorItem.SectionHeader(
                moduleId = NEWCOMER_MODULE_ID,
                title = "新人接待室",
                iconRes = R.drawable.ic_middle_xinren_jiedai,
                moreText = ""
            )
            result += HappyFloorItem.NewcomerRooms(rooms = newcomerRooms)
        }
        if (hotRooms.isNotEmpty()) {
            result += HappyFloorItem.SectionHeader(
                moduleId = HOT_MODULE_ID,
                title = HOT_TITLE,
                iconRes = R.drawable.happy_floor_hot,
                moreText = ""
            )
            // Every loaded hot room becomes a one-column grid card, so this section grows as pages
            // load.
            result += hotRooms.map { HappyFloorItem.RoomCard(room = it, showGuildRankLogo = true) }
        }
        return result
    }

    private fun buildAllItems(): List<HappyFloorItem> {
        val result = mutableListOf<HappyFloorItem>()
        // The sub-tab row is always the first item on this tab.
        result += HappyFloorItem.SubTabs(tabs = categories, selectedId = selectedSubTabId)
        if (selectedSubTabId == ALL_CATEGORY.id) {
            // Groups are matched to categories by label; with duplicate labels the last group
            // wins.
            val groupMap = groups.associateBy { it.label.orEmpty() }
            // Section order follows the category list; categories without a matching non-empty
            // group and groups without a category are not shown.
            categories.asSequence()
                .filter { it.id.isNotBlank() }
                .forEach { category ->
                    val group = groupMap[category.id] ?: return@forEach
                    val rooms = group.rooms.orEmpty()
                    if (rooms.isEmpty()) return@forEach
                    result += HappyFloorItem.SectionHeader(
                        moduleId = category.id,
                        title = category.name,
                        iconUrl = category.iconUrl,
                        moreText = CATEGORY_MORE_TEXT
                    )
                    result += HappyFloorItem.HorizontalRooms(
                        moduleId = category.id,
                        rooms = rooms.take(8),
                        style = HappyHorizontalStyle.CATEGORY
                    )
                }
        } else {
            result += categoryRooms.map { HappyFloorItem.RoomCard(room = it) }
        }
        return result
    }

    /**
     * Without items, the recommend tab falls back to the adapter's current count.
     */
    private fun updateEmptyState(items: List<HappyFloorItem>? = null) {
        if (!::floorAdapter.isInitialized) return
        val isEmpty = when (tabId) {
            "selected" -> featuredRooms.isEmpty()
            "all" -> if (selectedSubTabId == ALL_CATEGORY.id) {
                groups.none { it.rooms.orEmpty().isNotEmpty() }
            } else {
                categoryRooms.isEmpty()
            }
            else -> items?.isEmpty() ?: (floorAdapter.itemCount == 0)
        }
        // The empty view stays hidden while a first page is loading, even if the lists are empty.
        binding?.emptyView?.isVisible = !isFirstPageLoading && isEmpty
    }

    override fun onBannerClick(banner: ActivityInfoBean) {
        HappyAnalytics.track(
            HappyAnalytics.Event.BANNER,
            pageParams() + ("banner_id" to banner.id.orEmpty())
        )
        val jumpUrl = banner.jumpUrl
        // Banners without a jump URL are still tracked but open nothing.
        if (!jumpUrl.isNullOrBlank()) {
            ARouter.getInstance().build("/common/common_webview_activity")
                .withString("params_webview_url", banner.jumpUrl)
                .withString("params_web_title", banner.name)
                .navigation()
        }
    }

    override fun onHourTopClick(room: RoomEntity) {
        HappyAnalytics.track(
            HappyAnalytics.Event.HOUR_TOP,
            pageParams() + ("room_id" to room.roomId.orEmpty())
        )
        openRoom(room.roomId.orEmpty())
    }

    override fun onFeatureClick(feature: HappyRecommendButton) {
        val featureId = feature.id.orEmpty()
        HappyAnalytics.track(
            HappyAnalytics.Event.FEATURE,
            pageParams() + ("feature_id" to featureId)
        )
        // Asks for a room for this feature and opens it; on failure a toast is shown instead.
        happyV2ViewModel.pageTuiJianButtonRandomRoom(
            featureId,
            { openRoom(it.roomId.orEmpty()) },
            {
                ToastUtils.show("暂无房间")
            }
        )
    }

    override fun onNewcomerRoomClick(roomId: String) {
        openRoom(roomId)
    }

    override fun onRoomClick(room: RoomEntity) {
        HappyAnalytics.track(
            HappyAnalytics.Event.ROOM,
            pageParams() + ("room_id" to room.roomId.orEmpty())
        )
        openRoom(room.roomId.orEmpty())
    }

    override fun onMoreClick(moduleId: String) {
        HappyAnalytics.track(
            HappyAnalytics.Event.MORE,
            pageParams() + ("module_id" to moduleId)
        )
        // The featured module switches the top tab through an EventBus event; any other module id
        // is treated as a category id and selects that sub-tab, and unknown ids are ignored.
        if (moduleId == FEATURED_MODULE_ID) {
            EventBus.getDefault().post(HappyV2SelectTopTabEvent("selected"))
        } else {
            categories.firstOrNull { it.id == moduleId }?.let(::onSubTabClick)
        }
    }

    override fun onSubTabClick(tab: HappySubTabConfig) {
        // Re-selecting the current sub-tab does nothing, so no reload or analytics event happens.
        if (tab.id == selectedSubTabId) return
        selectedSubTabId = tab.id
        HappyAnalytics.track(
            HappyAnalytics.Event.SUB_TAB,
            pageParams() + ("sub_tab_name" to tab.name)
        )
        updateLoadMoreState()
        // A sub-tab switch clears the old lists rather than keeping them, unlike pull-to-refresh.
        loadFirstPage(scrollToTop = true)
    }

    private fun openRoom(roomId: String) {
        // Blank or whitespace-only ids show a toast instead of navigating.
        if (TextUtils.isEmpty(roomId.trim())) {
            ToastUtils.show("暂无房间")
            return
        }
        val targetRoomId = roomId
        // Both re-enter flags are true only when the current room id is non-blank and equals the
        // target.
        val reEnter = JobUtils.getRoomId().isNotBlank() && JobUtils.getRoomId() == targetRoomId
        ARouter.getInstance().build("/module_chatroom/chatroom_actiivty")
            .withString("params_room_id", targetRoomId)
            .withBoolean("params_room_reEnter_float_w", reEnter)
            .withBoolean("params_room_reEnter", reEnter)
            .navigation()
    }

    private fun pageParams(): Map<String, String> {
        return mapOf("tab_id" to tabId, "sub_tab_id" to selectedSubTabId)
    }

    /**
     * Defaults to enabled when the setting has never been stored.
     */
    private fun isPersonalizationEnabled(): Boolean {
        return MmkvHelper.getBool(
            Constants.PARAMS_SP_PERSONALIZATION_RECOMMEND,
            true
        )
    }

    /** 中央分栏缝隙与左右边距不同，保持中心卡片的侧边空间更宽。 */
    inner class ThreeColumnDecoration : RecyclerView.ItemDecoration() {
        /**
         * Outer edge inset; near is the inner side of the edge columns, middle both sides of the
         * centre column.
         */
        private val edge = DimensionUtils.dp2px(15)
        private val near = DimensionUtils.dp2px(2)
        private val middle = DimensionUtils.dp2px(8)

        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State,
        ) {
            val position = parent.getChildAdapterPosition(view)
            // Views being removed have no adapter position and get no offsets.
            if (position == RecyclerView.NO_POSITION) return
            // Full-span items get no horizontal offsets.
            if (HappyFloorAdapter.isFullSpan(floorAdapter.itemAt(position))) return
            val layoutManager = parent.layoutManager as? GridLayoutManager ?: return
            val spanCount = layoutManager.spanCount
            // On grids wider than three columns every inner side gets 4 dp and the outer sides get
            // the edge inset.
            if (spanCount > 3) {
                val gap = DimensionUtils.dp2px(4)
                val column = layoutManager.spanSizeLookup.getSpanIndex(position, spanCount)
                outRect.set(
                    if (column == 0) edge else gap,
                    0,
                    if (column == spanCount - 1) edge else gap,
                    0
                )
                return
            }
            // Three columns: left 15|2, centre 8|8, right 2|15 dp, giving 10 dp gaps between cards
            // and 15 dp at both screen edges.
            val column = layoutManager.spanSizeLookup.getSpanIndex(position, spanCount)
            when (column) {
                0 -> outRect.set(edge, 0, near, 0)
                1 -> outRect.set(middle, 0, middle, 0)
                else -> outRect.set(near, 0, edge, 0)
            }
        }
    }

    /**
     * Cursor for one paged list: the next tag to request, the previous tag, a count and whether
     * the end was reached.
     */
    class HappyPagingState {
        var count: Int = 0
        var prevPageTag: String = ""
        var pageTag: String = ""
        var isLastPage: Boolean = false
        fun reset() {
            count = 0
            prevPageTag = ""
            pageTag = ""
            isLastPage = false
        }

        fun update(
            data: HappyRankListData,
            oldPageTag: String,
            loadMore: Boolean,
        ) {
            val pageInfo = data.resolvedPage()
            // True when any paging field is present on the reply itself.
            val hasPageInfo = data.page != null || data.count != null ||
                data.isLastPage != null || data.pageTag != null || data.prevPageTag != null
            // Keeps the previous count when the reply has none.
            count = pageInfo.count ?: count
            prevPageTag = pageInfo.prevPageTag.orEmpty()
            pageTag = pageInfo.pageTag.orEmpty()
            // The end is reached when the reply has no paging fields, says it is last, gives a
            // blank next tag, or on load-more returns the same tag that was sent. Example: sending
            // "p2" and receiving "p2" stops paging instead of requesting the same page again.
            isLastPage = !hasPageInfo ||
                pageInfo.isLastPage == true ||
                pageTag.isBlank() ||
                (loadMore && pageTag == oldPageTag)
        }
    }

    companion object {
        private const val ARG_TAB_ID = "happy_v2_tab_id"

        private const val LOG_TAG = "HappyV2"
        private const val LOAD_MORE_THRESHOLD = 6
        /**
         * Five minutes, 300000 ms.
         */
        private const val CACHE_VALID_MS = 5 * 60 * 1000L
        private const val BANNER_SCENE = "orderHome"
        private const val FEATURED_MODULE_ID = "featured"
        private const val NEWCOMER_MODULE_ID = "newcomer"
        private const val HOT_MODULE_ID = "hot"
        private const val FEATURED_TITLE = "精选推荐"
        private const val HOT_TITLE = "热门房间"
        private const val FEATURED_ACTION_TEXT = "更多"
        private const val CATEGORY_MORE_TEXT = "查看全部"
        internal val ALL_CATEGORY = HappySubTabConfig("all", "全部", 0)

        /**
         * Stores the tab id in the arguments, where the lazy tabId reads it.
         */
        fun newInstance(tabId: String): HappyV2TabFragment {
            return HappyV2TabFragment().apply {
                arguments = Bundle().apply { putString(ARG_TAB_ID, tabId) }
            }
        }
    }
}
