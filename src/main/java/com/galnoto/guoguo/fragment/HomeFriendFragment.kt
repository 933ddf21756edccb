/*
 * Builds the friends home screen: a header with a grid of random-room entrances and a horizontal
 * listen-history list, above a tabbed ViewPager of FriendFragmentV2 pages. onCreated wires the
 * views, restores header lists cached in the companion object for the same uid, builds a
 * placeholder single-tab pager, then loadData starts the banner, history and random-room requests,
 * and history completion chains into loadGameCategory. Pages are cached in mFragments under their
 * categoryId or "tab_<position>", which loadBanner and state saving iterate. EventBus events,
 * pull-to-refresh and width changes re-run the loads, and onDestroyView drops the adapter and
 * binding, so callbacks reach views only through null-safe binding calls.
 */
package com.galnoto.guoguo.fragment

import android.content.res.Configuration
import android.graphics.Rect
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.calravio.common.Constants
import cn.calravio.common.base.DataBindingFragment
import cn.calravio.common.core.data.FriendCateGoryBean
import cn.calravio.common.core.event.ReloadCategroyDataEvent
import cn.calravio.common.extension.hwOffset
import cn.calravio.common.skin.basic.template.IThemeSkinAble
import cn.calravio.common.utils.AppStringUtils
import cn.calravio.common.utils.DimensionUtils
import cn.calravio.common.utils.MmkvHelper
import cn.calravio.common.utils.ToastUtils
import cn.calravio.common.utils.UserUtils
import cn.calravio.usercenter.data.ActivityBannerInfoBean
import cn.calravio.usercenter.event.RecommonChangeEvent
import com.alibaba.android.arouter.launcher.ARouter
import com.google.android.material.appbar.AppBarLayout
import com.solvimex.im.nimlib.utils.postCatchedException
import com.galnoto.guoguo.R
import com.galnoto.guoguo.adapter.ListenHistoryAdapter
import com.galnoto.guoguo.adapter.RandomRoomAdapter
import com.galnoto.guoguo.databinding.FragmentHomeFriendsBinding
import com.galnoto.guoguo.dialog.HomeActivityDialogFragment
import com.galnoto.guoguo.entity.HistoryItemInfo
import com.galnoto.guoguo.entity.RecommendUserItem
import com.galnoto.guoguo.entity.RoomInfo
import com.galnoto.guoguo.view.itemdecoration.MyListenItemDecorationV2
import com.galnoto.guoguo.viewmodel.FriendViewModel
import com.galnoto.guoguo.viewmodel.GameGangupViewModel
import com.galnoto.guoguo.viewmodel.MainViewModel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The layout id passed in is what getMLayoutId returns; newInstance uses the default.
 */
class HomeFriendFragment constructor(
    private val mLayoutId : Int = R.layout.fragment_home_friends
) : DataBindingFragment<FragmentHomeFriendsBinding>(), IThemeSkinAble {
    /**
     * Set by onRecommendItemsChanged and combined with the personalization preference in
     * updateRecommendTitle; cleared in onDestroyView, so a new view starts with the toolbar
     * collapsed.
     */
    private var hasRecommendItems = false

    /**
     * Set before refresh-driven loads and cleared when the category request returns, on success or
     * failure.
     */
    private var isRefresh = false
    /**
     * Last positive root width; 0 means not measured yet, so the first layout only records a width
     * and never schedules a refresh.
     */
    private var lastPageWidth = 0
    /**
     * Collapses several width or configuration changes that arrive before the posted runnable runs
     * into a single refresh.
     */
    private var resizeRefreshScheduled = false
    private val mainViewModel by viewModel<MainViewModel>()

    private var mPagerAdapter: FriendPagerAdapter? = null
    private val viewModel by viewModel<GameGangupViewModel>()
    internal val friendViewModel by viewModel<FriendViewModel>()

    private var isFirstLoad = true
    /**
     * "activityCenter" opens the activity dialog; "room" asks the server for a random room in the
     * tapped tab and joins it; any other action does nothing. A missing roomId becomes "", which
     * joinChatRoom rejects with a toast.
     */
    private val mRandomAdapter : RandomRoomAdapter by lazy {
        RandomRoomAdapter { action, tab ->
            if (action == JUMP_TYPE_ACTIVITY_CENTER) {
                goActivityCenter()
            } else if (action == JUMP_TYPE_ROOM) {
                friendViewModel.getRandomRoomId(mutableMapOf("tab" to tab), { map ->
                    joinChatRoom(map["roomId"]?.toString() ?: "")
                }) {
                    ToastUtils.show(it.errorMessage)
                }
            }
        }
    }
    /**
     * Tapping a history entry joins that room through the same empty-id check as the random grid.
     */
    private val listenHistoryAdapter : ListenHistoryAdapter by lazy {
        ListenHistoryAdapter {
            joinChatRoom(it)
        }
    }
    /**
     * Categories behind the tab titles and getDefList; FriendPagerAdapter holds this same list
     * object, so the clear and addAll in loadGameCategory change what its getCount returns.
     */
    private val defList = ArrayList<FriendCateGoryBean>()
    /**
     * Latest banners, handed to each page when it is created or instantiated and again after
     * loadBanner succeeds.
     */
    private var mBannerList = kotlin.collections.ArrayList<ActivityBannerInfoBean>()

    override fun getMLayoutId(): Int = mLayoutId


    /**
     * Page cache filled by getItem and instantiateItem; a null categoryId at position 2 is stored
     * as "tab_2", and two categories with the same categoryId share one entry.
     */
    private val mFragments = mutableMapOf<String, FriendFragmentV2>()


    /**
     * A null or empty list yields one placeholder "recommend" category whose name is a single
     * space. Titles are built from defList in the same order, with null names as "". Without a
     * binding only defList changes.
     */
    private fun addFragmentPage(list: List<FriendCateGoryBean>? = null){
        defList.clear()

        if (AppStringUtils.isCollectionEmpty(list)) {
            defList.add(FriendCateGoryBean("recommend", " "))
        } else if (list != null) {
            defList.addAll(list)
        }

        val size = defList.size
        val ss = Array(size) { "" }
        defList.forEachIndexed { index, friendCateGoryBean ->
            ss[index] = friendCateGoryBean.name ?: ""
        }
        binding?.let {
            // A fresh adapter replaces any previous one, and it shares the defList reference, not
            // a copy.
            mPagerAdapter = FriendPagerAdapter(childFragmentManager, defList).also { newAdapter ->
                it.vpFriendHome.adapter = newAdapter
            }
            // If the tab layout rejects the titles, the error is reported with the title count and
            // adapter count instead of crashing, and the pager still gets page 0 selected.
            try {
                it.friendsTabLayout.setViewPager(it.vpFriendHome, ss)
            } catch (e: Exception) {
                postCatchedException(Throwable("error titlesSize:" + size + " getCount:" + it.vpFriendHome.adapter?.count))
            }
            it.vpFriendHome.setCurrentItem(0, false)
            updateRecommendTitle()
        }

    }

    /**
     * Removing decoration 0 first keeps repeated calls from stacking spacing. The label is always
     * shown; the list only when the adapter already holds items.
     */
    private fun bindDataRoomRecord(){

        binding?.rvSoundRecorder?.setHasFixedSize(true)

        if ((binding?.rvSoundRecorder?.itemDecorationCount ?: 0) > 0) {
            binding?.rvSoundRecorder?.removeItemDecorationAt(0)
        }
        binding?.rvSoundRecorder?.addItemDecoration(MyListenItemDecorationV2())
        binding?.rvSoundRecorder?.adapter = listenHistoryAdapter
        val hasHistory = listenHistoryAdapter.currentList.isNotEmpty()

        binding?.tvSoundRecorder?.isVisible = true
        binding?.rvSoundRecorder?.isVisible = hasHistory
    }


    /**
     * Starts with 2 columns; the root layout listener and the posted call both run
     * updateEntranceWidth, the post covering the first pass once the root has a width. Nested
     * scrolling is off so the grid moves with the outer scroll.
     */
    private fun bindataMunu(){
        val spanCount = 2
        val layoutManager = GridLayoutManager(requireActivity(), spanCount)
        binding?.rvRandomRoom?.layoutManager = layoutManager
        binding?.rvRandomRoom?.isNestedScrollingEnabled = false
        binding?.root?.let { root ->
            val list = binding?.rvRandomRoom ?: return@let
            root.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
                updateEntranceWidth(root, layoutManager, list)
            }
            list.post {
                updateEntranceWidth(root, layoutManager, list)
            }
        }

        binding?.rvRandomRoom?.adapter = mRandomAdapter



        val spacing = DimensionUtils.dp2px(4)
        binding?.rvRandomRoom?.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                val position = parent.getChildAdapterPosition(view)
                // Views without an adapter position, such as ones being removed, keep zero
                // offsets.
                if (position == RecyclerView.NO_POSITION) {
                    return
                }
                // Example with 4 columns and spacing 12: column 0 gets left 0 and right 9, column
                // 1 gets 3 and 6, column 2 gets 6 and 3, column 3 gets 9 and 0, so every inner gap
                // sums to 12 and the outer edges get none.
                val span = layoutManager.spanCount
                val column = position % span
                // spread the gap evenly between the columns of the grid
                outRect.left = spacing * column / span
                outRect.right = spacing - spacing * (column + 1) / span
                // Only rows after the first get top spacing, so the grid starts flush with its
                // top.
                if (position >= span) {
                    outRect.top = spacing
                }
            }
        })
    }

    /**
     * Converts the root width to dp; 600dp or more counts as tablet with 4 spans and a list capped
     * at the smaller of width minus 20dp and 704dp, otherwise 2 spans at full width. Example:
     * 1000px at density 2.0 is 500dp, so phone layout.
     */
    private fun updateEntranceWidth(
        root: View,
        layoutManager: GridLayoutManager,
        list: RecyclerView
    ) {
        val availableWidth = root.width
        // Before layout the width is 0; returning avoids applying a phone layout from an
        // unmeasured view, and the listener runs again once measured.
        if (availableWidth <= 0) {
            return
        }
        val screenWidthDp = availableWidth / root.resources.displayMetrics.density
        val isTablet = screenWidthDp >= 600f
        val spanCount = if (isTablet) 4 else 2
        if (layoutManager.spanCount != spanCount) {
            layoutManager.spanCount = spanCount
        }

        val listWidth =
            if (isTablet) minOf(availableWidth - DimensionUtils.dp2px(20), DimensionUtils.dp2px(704)) else ViewGroup.LayoutParams.MATCH_PARENT
        // Only a LinearLayout parent gets its width adjusted; otherwise only the span count
        // changes.
        val params = list.layoutParams as? LinearLayout.LayoutParams ?: return
        // Reassigning layoutParams requests a new layout, and this runs from a layout listener, so
        // it is done only when the width actually differs.
        if (params.width != listWidth) {
            params.width = listWidth
            list.layoutParams = params
        }
    }

    /**
     * The request only runs while the fragment is added, has a view and is not detached.
     */
    private fun loadGameCategory() {
        if (!isAdded || view == null) {
            return
        }
        if (isDetached) {
            return
        }
        viewModel.getFriendTab(
            {
                // The reply can arrive after removal, when getString would fail for lack of a
                // context.
                if (!isAdded || isDetached) return@getFriendTab
                val items = it.list.orEmpty()
                // The result always holds exactly one category: the server's "recommend" entry if
                // present, else a local one with the localized title; other returned categories
                // are not kept.
                val list = mutableListOf<FriendCateGoryBean>().apply {
                    add(items.find { item -> item.categoryId == "recommend" }
                        ?: FriendCateGoryBean(
                            "recommend",
                            getString(R.string.for_you_recommend)
                        ))
                }

                isRefresh = false
                defList.clear()
                defList.addAll(list)
                // Pages are built here only when no adapter exists; otherwise only the category
                // data and title change.
                if (mPagerAdapter == null) {
                    addFragmentPage(list)
                }
                updateRecommendTitle()
            },{
                if (!isAdded || isDetached) return@getFriendTab
                isRefresh = false
                if (mPagerAdapter == null) {
                    addFragmentPage()
                }
                updateRecommendTitle()
            }
        )

    }

    /**
     * Skips when UserUtils.beginMasterStatusRefresh declines. The result is stored only if the
     * logged-in uid still equals the uid asked about, so a reply for a previous account is
     * dropped; failures are ignored.
     */
    private fun checkIsMaster(){
        if (isAdded) {
            val uid = UserUtils.userInfo.uid
            if (!UserUtils.beginMasterStatusRefresh(uid)) {
                return
            }
            mainViewModel.isMaster(
                uid,
                { isMaster ->
                    if (UserUtils.userInfo.uid == uid) {
                        UserUtils.setMasterStutas(isMaster.isGameBuddy, uid)
                    }
                },
                {
                },
            )
        }
    }

    private fun initView(){
        bindataMunu()
        bindDataRoomRecord()
        binding?.refreshLayout?.let { layout->
            layout.setEnableLoadMore(false)
            layout.setEnableRefresh(true)
            layout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener{
                override fun onLoadMore(refreshLayout: RefreshLayout) {
                }

                // Refreshes the visible page, reloads all header data and categories, and
                // schedules finishRefresh with an 8000 ms delay as an upper bound; the history
                // callbacks usually end it sooner.
                override fun onRefresh(refreshLayout: RefreshLayout) {
                    isRefresh = true


                    val fragment = currentFriendFragment()
                    fragment?.onRefresh()

                    loadData()
                    refreshLayout.finishRefresh(8000)
                }
            })
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReloadCategroyDataEvent(event: ReloadCategroyDataEvent) {
        // For a reload from FriendFragmentV2 with a valid current category, only the visible page
        // gets its categoryId reset; otherwise everything reloads.
        if (event.name.contains("FriendFragmentV2")) {
            val defList = getDefList()
            if (defList != null) {
                val size = binding?.vpFriendHome?.currentItem ?: 0
                val adapter = mPagerAdapter
                // getItem creates and caches a page when none exists under the key, so this can
                // build a page that was not shown yet.
                val fragment = if (adapter != null) adapter.getItem(size) else null
                if (fragment is FriendFragmentV2) {
                    fragment.setCategoryId(defList.categoryId)
                }
            } else {
                isRefresh = true
                loadData()
            }
        } else {
            isRefresh = true
            loadData()
        }
    }

    /**
     * Checks the cache first, then the tag FragmentPagerAdapter gives its pages, which finds pages
     * the FragmentManager restored before instantiateItem filled the cache.
     */
    private fun currentFriendFragment(): FriendFragmentV2? {
        val view = binding ?: return null
        val viewPager = view.vpFriendHome
        val currentPosition = viewPager.currentItem
        mPagerAdapter?.getFragment(currentPosition)?.let {
            return it
        }
        val tag = "android:switcher:${viewPager.id}:$currentPosition"
        return childFragmentManager.findFragmentByTag(tag) as? FriendFragmentV2
    }

    /**
     * Posting lets the spinner stop after the current callback finishes.
     */
    private fun finishRefresh() {
        binding?.refreshLayout?.let { layout ->
            layout.post { layout.finishRefresh() }
        }

    }

    /**
     * A detached fragment only stops the spinner and does not chain to categories.
     */
    private fun getListenHistory(){
        if (isDetached) {
            finishRefresh()
            return
        }
        friendViewModel.getListenHistory(
            {
                val list = it.list.orEmpty()
                finishRefresh()
                // An empty reply keeps the earlier list and cache instead of clearing them, so
                // visibility also counts what the adapter already shows.
                if (list.isNotEmpty()) {
                    rememberHistory(list)
                    listenHistoryAdapter.submitList(list.toList())
                }
                val hasHistory = list.isNotEmpty() || listenHistoryAdapter.currentList.isNotEmpty()

                binding?.tvSoundRecorder?.isVisible = true
                binding?.rvSoundRecorder?.isVisible = hasHistory


                // Categories load only after the history request settles, on either path.
                loadGameCategory()
            },{
                finishRefresh()
                loadGameCategory()
            },
        )

    }

    /**
     * Returns null when the current position is outside defList, for example while it is empty.
     */
    private fun getDefList(): FriendCateGoryBean? {
        val position = binding?.vpFriendHome?.currentItem ?: 0
        return defList.getOrNull(position)
    }

    internal fun goActivityCenter() {
        val dialog = HomeActivityDialogFragment.newInstance()
        dialog.showDialog(childFragmentManager)
    }

    /**
     * Starts three independent requests: banners, history and then categories, and random rooms.
     */
    private fun loadData() {
        if (!isAdded || isDetached) {
            finishRefresh()
            return
        }
        loadBanner()

        getListenHistory()

        friendViewModel.getRandRoomList(
            {
                val list = it.list.orEmpty()

                if (list.isNotEmpty()) {
                    // Caching and the wrap_content height happen only for a non-empty reply; an
                    // empty or failed one keeps whatever the adapter already shows and sets
                    // visibility from that.
                    rememberRooms(list)
                    binding?.rvRandomRoom?.layoutParams?.let { params ->
                        (params as? LinearLayout.LayoutParams)?.let { linearParams ->
                            linearParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                            binding?.rvRandomRoom?.layoutParams = linearParams
                        }
                    }
                    mRandomAdapter.submitList(list.toList())
                }

                val randomRoom = binding?.rvRandomRoom ?: return@getRandRoomList
                val hasRandomRoom = list.isNotEmpty() || mRandomAdapter.currentList.isNotEmpty()
                randomRoom.isVisible = hasRandomRoom
            },
            {
                val randomRoom = binding?.rvRandomRoom ?: return@getRandRoomList
                randomRoom.isVisible = mRandomAdapter.currentList.isNotEmpty()
            },
        )
    }

    /**
     * The header shows only when pages reported items and the personalization setting, default
     * true, is on: toolbar height 32.hwOffset() with the first category name or the localized
     * fallback, else 1.hwOffset() and an empty first tab title.
     */
    private fun updateRecommendTitle() {
        val hasRecommendPage = hasRecommendItems && MmkvHelper.getBool(Constants.PARAMS_SP_PERSONALIZATION_RECOMMEND,true)
        binding?.toolbar?.let { toolbar ->
            val layoutParams = toolbar.layoutParams as AppBarLayout.LayoutParams
            layoutParams.height = if (hasRecommendPage) 32.hwOffset() else 1.hwOffset()
            toolbar.layoutParams = layoutParams
        }
        // Titles are only touched once the tab layout has tabs.
        if ((binding?.friendsTabLayout?.tabCount ?: 0) > 0) {
            val recommendTitle = defList.firstOrNull()?.name.orEmpty().ifBlank { getString(R.string.for_you_recommend) }
            binding?.friendsTabLayout?.setTabOneTitle(if (hasRecommendPage) recommendTitle else "")
        }
    }

    fun onRecommendItemsChanged(hasItems: Boolean) {
        hasRecommendItems = hasItems
        updateRecommendTitle()
    }

    /**
     * Null, empty or whitespace-only ids show a toast and stop; follow uid and name are null when
     * no user is given.
     */
    private fun joinChatRoom(roomId: String?, user: RecommendUserItem? = null){
        if (TextUtils.isEmpty(roomId?.trim())) {
            ToastUtils.show("暂无房间")
            return
        }

        ARouter.getInstance().build("/module_chatroom/chatroom_actiivty")
            .withString("params_room_id", roomId)
            .withString("params_room_follow_uid", user?.uid)
            .withString("params_room_follow_name", user?.name)
            .navigation()

    }

    /**
     * Adapters exist before cached header lists are submitted, and the placeholder pager is up
     * before any network reply; the isRegistered check keeps a second onCreated from registering
     * twice, which EventBus rejects.
     */
    override fun onCreated() {
        initView()
        restoreHeaderData()
        addFragmentPage()
        loadData()
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRecommonChangeEvent(event: RecommonChangeEvent){
        isRefresh = true
        updateRecommendTitle()
        loadGameCategory()

        val fragment = currentFriendFragment()
        fragment?.onRefresh()
    }



    /**
     * Master status is rechecked on every resume, subject to the guard in checkIsMaster.
     */
    override fun onResume() {
        super.onResume()

        checkIsMaster()
    }


    override fun onThemeSkinSwitch() {
        super.onThemeSkinSwitch()
    }

    /**
     * Rebinds every random-room item so it redraws with the new skin.
     */
    override fun onThemeSkinSwitchRunOnUiThread() {
        mRandomAdapter.notifyDataSetChanged()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        val currentPosition = binding?.vpFriendHome?.currentItem ?: 0
        outState.putInt("FRIEND_FRAGMENT_INDEX", currentPosition)
        // Page arguments are saved under their position in the map's insertion order, and
        // onViewStateRestored matches them back by that same index, so the order pages are cached
        // in must match across recreation.
        mFragments.values.forEachIndexed { index, fragment ->
            fragment.arguments?.let {  outState.putBundle("fragment_state_$index", it)}
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The first positive width is only recorded; a later different positive width schedules
        // one refresh.
        view.addOnLayoutChangeListener { _, left, _, right, _, _, _, _, _ ->
            val width = right - left
            if (width > 0 && lastPageWidth > 0 && width != lastPageWidth) {
                scheduleResizeRefresh()
            }
            if (width > 0) {
                lastPageWidth = width
            }
        }
        savedInstanceState?.let { bundle ->
            val position = bundle.getInt("FRIEND_FRAGMENT_INDEX", 0)
            binding?.vpFriendHome?.setCurrentItem(position, false)
        }
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)

        savedInstanceState?.let {
            // Posted so the app bar expands, without animation, after the restored layout is
            // applied.
            binding?.appBarLayout?.post { binding?.appBarLayout?.setExpanded(true, false) }
        }

        savedInstanceState?.let { bundle ->
            mFragments.values.forEachIndexed { fragmentIndex, fragment ->
            val stateBundle =  bundle.getBundle("fragment_state_$fragmentIndex")
                stateBundle?.let {  fragment.arguments = it }
            }
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        scheduleResizeRefresh()
    }

    /**
     * The flag is cleared inside the runnable and in onDestroyView; the identity check skips the
     * refresh if the view was replaced before the post ran.
     */
    private fun scheduleResizeRefresh() {
        if (resizeRefreshScheduled) {
            return
        }
        val root = binding?.root ?: return
        resizeRefreshScheduled = true
        root.post {
            resizeRefreshScheduled = false
            if (binding?.root === root) {
                refreshFriendAfterResize()
            }
        }
    }

    /**
     * Re-lays out the pager, expands the app bar and reloads header data and the visible page for
     * the new width.
     */
    private fun refreshFriendAfterResize() {
        val viewPager = binding?.vpFriendHome ?: return
        viewPager.requestLayout()
        binding?.appBarLayout?.post { binding?.appBarLayout?.setExpanded(true, false) }
        loadData()
        currentFriendFragment()?.onRefresh()
    }

    /**
     * The header cache is static and shared across instances, so it is used only when its owner
     * uid equals the current user.
     */
    private fun restoreHeaderData() {
        val uid = UserUtils.userInfo.uid
        if (headerCacheUid != uid) {
            return
        }
        mBannerList = ArrayList(cachedBanners)

        if (cachedRooms.isNotEmpty()) {
            mRandomAdapter.submitList(cachedRooms.toList())
            binding?.rvRandomRoom?.isVisible = true
        }
        if (cachedHistory.isNotEmpty()) {
            listenHistoryAdapter.submitList(cachedHistory.toList())
            binding?.rvSoundRecorder?.isVisible = true
        }
    }

    /**
     * The first write after an account change clears all three lists and takes the new uid, so one
     * user's lists never mix with another's.
     */
    private fun resetHeaderCacheForCurrentUser() {
        val uid = UserUtils.userInfo.uid
        if (headerCacheUid == uid) {
            return
        }
        headerCacheUid = uid
        cachedRooms = emptyList()
        cachedHistory = emptyList()
        cachedBanners = emptyList()
    }

    private fun rememberRooms(rooms: List<RoomInfo>) {
        resetHeaderCacheForCurrentUser()
        cachedRooms = rooms.toList()
    }

    private fun rememberHistory(history: List<HistoryItemInfo>) {
        resetHeaderCacheForCurrentUser()
        cachedHistory = history.toList()
    }

    override fun onDestroy() {
        // Unregistering here pairs with registration in onCreated.
        super.onDestroy()
        EventBus.getDefault().unregister(this)

        mFragments.clear()
    }

    /**
     * Binding-dependent cleanup runs before binding is nulled; per-view state is reset so the next
     * view measures its width and recommend state fresh.
     */
    override fun onDestroyView() {
        binding?.refreshLayout?.finishRefresh()
        binding?.vpFriendHome?.adapter = null
        mPagerAdapter = null
        mFragments.clear()
        lastPageWidth = 0
        resizeRefreshScheduled = false
        hasRecommendItems = false
        binding = null
        super.onDestroyView()
    }

    /**
     * Banners for "orderHome" are mapped into ActivityBannerInfoBean. An empty reply keeps the
     * previous banners and cache, a non-empty one replaces both and is pushed to every cached
     * page, and failures are ignored.
     */
    private fun loadBanner(){
        friendViewModel.getHomeActivityBanner("orderHome",
            {
                val items = it.list.orEmpty().map { item ->
                    ActivityBannerInfoBean(item.id, item.name, item.imgUrl, item.jumpUrl, item.status)
                }
                if (items.isEmpty()) return@getHomeActivityBanner
                resetHeaderCacheForCurrentUser()
                cachedBanners = items.toList()
                mBannerList = ArrayList(items)
                mFragments.values.forEach { fragment ->
                    fragment.setBannerList(mBannerList)
                }
            },{

            }
        )
    }

    /**
     * With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the selected page reaches RESUMED; the
     * others stop at STARTED.
     */
    inner class FriendPagerAdapter(fmt: FragmentManager, private val datas: List<FriendCateGoryBean>) :
        FragmentPagerAdapter(fmt, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

        override fun getCount(): Int {
            return datas.size
        }

        /**
         * Reads the cache only and never creates a page, so it returns null for pages not yet
         * instantiated.
         */
        fun getFragment(position: Int): FriendFragmentV2? {
            val item = datas.getOrNull(position) ?: return null
            val key = item.categoryId ?: "tab_$position"
            return mFragments[key]
        }

        /**
         * Reuses a cached page or creates one with the current banners; FragmentPagerAdapter calls
         * this only when its FragmentManager has no page under that position's tag.
         */
        override fun getItem(position: Int): Fragment {
            val item = datas[position]
            val key = item.categoryId ?: "tab_$position"

            val fragment = mFragments[key] ?: FriendFragmentV2.newInstance(item.categoryId).apply {
                setBannerList(mBannerList)
                mFragments[key] = this
            }
            return fragment
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            // A page restored by the FragmentManager comes back here without getItem, so it is
            // cached and given banners here.
            val item = super.instantiateItem(container, position)
            if (item is FriendFragmentV2) {
                val tab = datas[position]
                val key = tab.categoryId ?: "tab_$position"
                mFragments[key] = item
                if (mBannerList.isNotEmpty()) {
                    item.setBannerList(mBannerList)
                }
            }
            return item
        }
    }

    /**
     * The JUMP_TYPE values are compared with the actions RandomRoomAdapter reports; the cache
     * fields below outlive any single fragment instance.
     */
    companion object {
        const val JUMP_TYPE_ROOM = "room"
        const val JUMP_TYPE_LITEGAME = "liteGame"
        const val JUMP_TYPE_ACTIVITY_CENTER = "activityCenter"

        private var headerCacheUid: String? = null
        private var cachedRooms: List<RoomInfo> = emptyList()
        private var cachedHistory: List<HistoryItemInfo> = emptyList()
        private var cachedBanners: List<ActivityBannerInfoBean> = emptyList()

        fun newInstance(): Fragment = HomeFriendFragment()
    }

}
