/*
 * Shows a paged, pull-to-refresh grid of rooms for the tab passed in the fragment arguments, and
 * opens the chat room activity for whichever room is tapped. Each page request goes through
 * RecommendViewModel.getRoomList with the tab and the current pageToken. Separate LiveData
 * observers then store the next token, merge the rows into the shared list, switch between the
 * error, empty and list layouts, and close the refresh or load-more action. The "recommend" tab
 * also gets a header with a rank banner, a horizontal newcomer list filled by FriendViewModel, and
 * buttons that request a random room. The first request is sent on the first onResume after the
 * view is created, and the data is reloaded on a resume that follows a pause of more than a
 * minute.
 */
package com.galnoto.guoguo.fragment.childfag

import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.annotation.RequiresApi
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.calravio.chatroom.event.EnterRoomEvent
import cn.calravio.common.H5UrlConfig
import cn.calravio.common.base.DataBindingFragment
import cn.calravio.common.core.event.ScrollToTopEvent
import cn.calravio.common.extension.clickWithTrigger
import cn.calravio.common.extension.hwOffset
import cn.calravio.common.skin.basic.template.IThemeSkinAble
import cn.calravio.common.utils.AppResourcesUtil
import cn.calravio.common.utils.ClickUtils
import cn.calravio.common.utils.JobUtils
import cn.calravio.common.utils.ToastUtils
import cn.calravio.usercenter.event.RecommonChangeEvent
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.SizeUtils
import com.galnoto.guoguo.R
import com.galnoto.guoguo.adapter.MultipleItemQuickAdapter
import com.galnoto.guoguo.adapter.NewcomerReceptionAdapter
import com.galnoto.guoguo.adapter.RankBannerAdapter
import com.galnoto.guoguo.databinding.FragmentRecommendBinding
import com.galnoto.guoguo.databinding.RecomListHeaderViewBinding
import com.galnoto.guoguo.entity.QuickMultipleEntity
import com.galnoto.guoguo.entity.UserListBean
import com.galnoto.guoguo.view.itemdecoration.NewcomerReceptionItemDecoration
import com.galnoto.guoguo.viewmodel.FriendViewModel
import com.galnoto.guoguo.viewmodel.RecommendViewModel
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.layout.constant.RefreshState
import org.elvedor.component.skin.executor.SkinElement
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The constructor argument is the layout handed to the base class through getMLayoutId; by default
 * it is the recommend layout.
 */
class RecommendFragment(private val mLayoutId: Int = R.layout.fragment_recommend) :
    DataBindingFragment<FragmentRecommendBinding>(), IThemeSkinAble {
    val viewModel: RecommendViewModel by viewModel()
    private val friendViewModel: FriendViewModel by viewModel()
    /**
     * Built in onCreated around the same list instance as the list field, and set to null in
     * onDestroyView. Every use after that goes through a safe call.
     */
    var adapter: MultipleItemQuickAdapter? = null
    private var headerViewBinding: RecomListHeaderViewBinding? = null
    /**
     * The rows the adapter shows. The observers change it in place and then pass it back through
     * setList.
     */
    var list: MutableList<QuickMultipleEntity>? = null
    var tab: String? = null
    var tabName: String? = null
    private var mBannerAdapter: RankBannerAdapter? = null
    /**
     * The room id most recently passed to joinChatRoom.
     */
    var roomId = ""
    /**
     * Time in milliseconds when the fragment last paused. It is set only for the "recommend" tab
     * once the first request has gone out. Zero means there is no pending staleness check.
     */
    private var onPuseTime: Long = 0

    /**
     * Set to false in onPause and back to true in onResume.
     */
    @Volatile
    private var isScrollEnable = true
    /**
     * True until a page with rows arrives. While it is true, an error or an empty page replaces
     * the grid with the error or empty layout instead of keeping old rows.
     */
    private var isFirstLoad = true

    /**
     * Paging cursor from the last getRoomList response. An empty value asks for the first page,
     * and after a completed request it means there are no more pages.
     */
    private var pageToken = ""

    /**
     * Opens the shared web view activity on the user rank page.
     */
    private fun gotoBillboard() {
        ARouter.getInstance().build("/common/common_webview_activity")
            .withString(
                "params_webview_url",
                H5UrlConfig.USER_RANK
            )
            .navigation()
    }

    /**
     * Whether the initial room list request has gone out. It is reset in onCreated and set in
     * onResume, so each new view sends its first request on the first resume.
     */
    private var isLoad = false

    /**
     * Built on first use. Tapping a newcomer entry joins that entry's room through the same path
     * as a grid tap.
     */
    private val newcomerReceptionAdapter by lazy {
        NewcomerReceptionAdapter {
            joinChatRoom(it)
        }
    }

    @RequiresApi(Build.VERSION_CODES.M)
    override fun onCreated() {
        // onCreated can run again for a new view while the fragment object lives on, but
        // unregister happens only in onDestroy, so a second register call is skipped.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        tab = arguments?.getString("tab")
        tabName = arguments?.getString("tabName")
        isLoad = false
        isFirstLoad = true
        pageToken = ""
        list = mutableListOf()
        // The adapter keeps the same list object, so later clear and addAll calls on list are what
        // it displays.
        adapter = MultipleItemQuickAdapter(viewLifecycleOwner, list)
        viewModel.getRoomList.observe(viewLifecycleOwner) {
            pageToken = it?.pageToken ?: ""
        }
        viewModel.getRoomListComplete.observe(viewLifecycleOwner) {
            // Ends whichever action the refresh layout is running. A pull-to-refresh also clears
            // the no-more-data flag before the token check below sets it again.
            when (binding?.refreshLayout?.state) {
                RefreshState.Refreshing -> {
                    binding?.refreshLayout?.setNoMoreData(false)
                    binding?.refreshLayout?.finishRefresh()
                }
                else -> binding?.refreshLayout?.finishLoadMore()
            }
            // An empty next token turns off load-more. Any other value keeps it on.
            if (TextUtils.isEmpty(pageToken)) {
                binding?.refreshLayout?.setNoMoreData(true)
            } else {
                binding?.refreshLayout?.setNoMoreData(false)
            }
        }
        viewModel.getRoomListError.observe(viewLifecycleOwner) {
            // Only a failure before any rows have arrived swaps in the error layout. A failed
            // later page leaves the grid as it is and only shows the toast.
            if (isFirstLoad) {
                binding?.errorLayout?.visibility = View.VISIBLE
                binding?.emptyLayout?.visibility = View.GONE
                binding?.recyclerView?.visibility = View.INVISIBLE
            }
            ToastUtils.show(it.errorMessage)
        }
        // A click listener makes the error layout clickable, so touches on it don't reach the
        // views underneath.
        binding?.errorLayout?.setOnClickListener { }
        binding?.btnReLoad?.setOnClickListener {
            // Resets paging so the retried request counts as a first load and starts again from
            // the first page.
            pageToken = ""
            isFirstLoad = true
            tab?.let { tabId -> viewModel.getRoomList(mutableMapOf("tab" to tabId, "pageToken" to pageToken)) }
        }
        viewModel.roomList.observe(viewLifecycleOwner) {
            if (isFirstLoad) {
                // An empty first page shows the empty layout and leaves isFirstLoad true, so the
                // next result is still treated as a first load.
                if (it != null && it.size == 0) {
                    binding?.errorLayout?.visibility = View.GONE
                    binding?.emptyLayout?.visibility = View.VISIBLE
                    binding?.recyclerView?.visibility = View.INVISIBLE
                } else {
                    binding?.errorLayout?.visibility = View.GONE
                    binding?.emptyLayout?.visibility = View.GONE
                    binding?.recyclerView?.visibility = View.VISIBLE
                    if (isFirstLoad) {
                        if (TextUtils.isEmpty(pageToken)) {
                            // The list is emptied only on a first load with no cursor. This drops
                            // stale rows before a fresh first page is appended.
                            list?.clear()
                        }
                    }
                    isFirstLoad = false
                }
            }
            // A pull-to-refresh replaces the rows. Any other result is appended as the next page.
            if (binding?.refreshLayout?.state == RefreshState.Refreshing) {
                list?.clear()
                list?.addAll(it)
            } else {
                list?.addAll(it)
            }

            // A page with fewer than 20 rooms is taken as the last one. For example, 12 rows turn
            // load-more off, and exactly 20 keep it on.
            if (it.size < 20) {
                binding?.refreshLayout?.setNoMoreData(true)
            } else {
                binding?.refreshLayout?.setNoMoreData(false)
            }
            adapter?.setList(list)
            // Posted so the visible positions are read after the new rows are laid out. Rows from
            // one before the first visible position to one after the last get isStart set, clipped
            // to the list bounds. Each notify is offset by the header count, so with one header,
            // list index 0 is adapter position 1. The "isStart" payload asks for a partial rebind.
            binding?.recyclerView?.post {
                try {
                    // The cast throws if the layout manager is not a GridLayoutManager. The catch
                    // below handles that and any other error.
                    if ((binding?.recyclerView?.layoutManager as GridLayoutManager).findFirstVisibleItemPosition() >= 0 && (binding?.recyclerView?.layoutManager as GridLayoutManager).findLastVisibleItemPosition() >= 0) {
                        for (i in (binding?.recyclerView?.layoutManager as GridLayoutManager).findFirstVisibleItemPosition() - 1..(binding?.recyclerView?.layoutManager as GridLayoutManager).findLastVisibleItemPosition() + 1) {
                            if (i < (list?.size
                                    ?: 0) && i >= 0
                            ) {
                                list?.get(i)?.isStart = true
                                adapter?.notifyItemChanged(
                                    (adapter?.headerLayoutCount ?: 0) + i, "isStart"
                                )
                            }
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }

        }
        with(requireActivity()) {
            val mGridLayoutManager = GridLayoutManager(this, 2)
            binding?.recyclerView?.layoutManager = mGridLayoutManager
            // Picks the column count from the grid's width in dp. At density 3, 1080 px is 360 dp
            // and gives 2 columns; 700 dp gives 3; 960 dp gives 4. Assigning only on change avoids
            // a relayout on every layout pass.
            binding?.recyclerView?.addOnLayoutChangeListener { view, left, _, right, _, _, _, _, _ ->
                val i = (right - left) / view.resources.displayMetrics.density
                val spanCount = when {
                    i >= 900f -> 4
                    i >= 600f -> 3
                    else -> 2
                }

                if (mGridLayoutManager.spanCount != spanCount) {
                    mGridLayoutManager.spanCount = spanCount
                }
            }
            // Each row's width in columns comes from its own spanSize. The position is used
            // directly as an index into list.
            adapter?.setGridSpanSizeLookup { _, _, position ->
                val item = list!![position]
                item.spanSize
            }
        }
        // The recycler view is passed only to give the header matching layout params; with false
        // it is not attached. It goes into the adapter only for the "recommend" tab.
        headerViewBinding = getHeaderView()
        initMiddle()
        viewModel.isNewUser.observe(viewLifecycleOwner) {
        }
        // A random-room result opens the chat room when it carries a non-empty roomId, and shows a
        // centered toast otherwise.
        viewModel.getRoomRandom.observe(viewLifecycleOwner) {
            val roomId = it?.get("roomId")?.toString()
            if (!TextUtils.isEmpty(roomId)) {
                ARouter.getInstance().build("/module_chatroom/chatroom_actiivty")
                    .withString("params_room_id", roomId)
                    .navigation()
            } else {
                ToastUtils.showCenter("暂无房间")
            }
        }
        // 错误异常处理
        viewModel.apiError.observe(viewLifecycleOwner) {
            val msg = it?.errorMessage ?: ""
            ToastUtils.show(msg)
        }
        // Only the "recommend" tab shows the header, asks for the monthly charm and wealth
        // ranking, and loads the newcomer list. The bang on root throws if the header has not been
        // inflated yet, which the line above prevents.
        if ("recommend" == tab) {
            viewModel.getRankCharmWealth(mutableMapOf("rankType" to "month"))
            adapter?.setHeaderView(headerViewBinding?.root!!)
            getListenHistory()
        }
        adapter?.setOnItemClickListener { adapter, _, position ->
            run {
                // Taps closer together than 800 ms are ignored. The adapter position is then used
                // as a list index to find the room.
                if (!ClickUtils.isClickAvalible(800)) {
                    return@setOnItemClickListener
                }
                list?.get(position)?.content?.roomId?.let {
                    joinChatRoom(it)
                }
            }
        }
        binding?.recyclerView?.adapter = adapter

        binding?.recyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                when (newState) {
                    // When scrolling stops, rows from one before the first visible position to the
                    // last visible position get isStart set and a partial rebind.
                    RecyclerView.SCROLL_STATE_IDLE -> {
                        try {
                            if (recyclerView.layoutManager is GridLayoutManager) {
                                if ((recyclerView.layoutManager as GridLayoutManager).findFirstVisibleItemPosition() >= 0 && (recyclerView.layoutManager as GridLayoutManager).findLastVisibleItemPosition() >= 0) {
                                    for (i in (recyclerView.layoutManager as GridLayoutManager).findFirstVisibleItemPosition() - 1..(recyclerView.layoutManager as GridLayoutManager).findLastVisibleItemPosition()) {
                                        if (i < (list?.size
                                                ?: 0) && i >= 0
                                        ) {
                                            list?.get(i)?.isStart = true
                                            adapter?.notifyItemChanged(
                                                (adapter?.headerLayoutCount ?: 0) + i,
                                                "isStart"
                                            )
                                        }
                                    }
                                }
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    // adapter.clear() runs while the user is dragging and while the list is still
                    // settling after a fling.
                    RecyclerView.SCROLL_STATE_DRAGGING -> {
                        if (recyclerView.layoutManager is GridLayoutManager) {
                            adapter?.clear()
                        }
                    }
                    RecyclerView.SCROLL_STATE_SETTLING -> {
                        if (recyclerView.layoutManager is GridLayoutManager) {
                            adapter?.clear()
                        }
                    }
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
            }
        })
        // The banner is rebuilt from two entries: the ranking response marked as a rank entry,
        // then an entry with no data that is not one.
        viewModel.topListRankUsersBean.observe(viewLifecycleOwner) {
            if ("recommend" == tab) {
                val list = arrayListOf<UserListBean>()
                list.add(0, UserListBean(it, true))
                list.add(1, UserListBean(null, false))
                loadBanner(list)
            }
        }
        binding?.refreshLayout?.setRefreshFooter(ClassicsFooter(requireActivity()))
        // Load-more starts off and is turned on by the complete observer once a page returns a
        // next token.
        binding?.refreshLayout?.setNoMoreData(true)
        binding?.refreshLayout?.setOnRefreshListener {
            loadData()
        }
        // Requests the next page with the stored cursor. The bang throws if the fragment was
        // created without a "tab" argument.
        binding?.refreshLayout?.setOnLoadMoreListener {
            viewModel.getRoomList(mutableMapOf("tab" to tab!!, "pageToken" to pageToken))
        }
        refHeaderView()
    }

    /**
     * If the tapped room is the one JobUtils reports as current, the room activity is opened with
     * both re-enter flags set to true. Otherwise it is opened as a fresh entry with re-enter set
     * to false.
     */
    internal fun joinChatRoom(roomId: String) {
        this.roomId = roomId
        val currentRoomId = JobUtils.getRoomId()
        if (!TextUtils.isEmpty(currentRoomId) && this.roomId == currentRoomId) {
            ARouter.getInstance().build("/module_chatroom/chatroom_actiivty")
                .withString("params_room_id", this.roomId)
                .withBoolean("params_room_reEnter_float_w", true)
                .withBoolean("params_room_reEnter", true)
                .navigation()

        } else {
            ARouter.getInstance().build("/module_chatroom/chatroom_actiivty")
                .withString("params_room_id", this.roomId)
                .withBoolean("params_room_reEnter", false).navigation()
        }
    }

    /**
     * Full reload from the first page. For the "recommend" tab it also refreshes the ranking and
     * the newcomer list.
     */
    private fun loadData() {
        if ("recommend" == tab) {
            viewModel.getRankCharmWealth(mutableMapOf("rankType" to "month"))
            getListenHistory()
        }
        pageToken = ""
        isFirstLoad = true
        viewModel.getRoomList(mutableMapOf("tab" to tab!!, "pageToken" to pageToken))
    }

    /**
     * Runs on resume. It reloads only when the recorded pause is more than 60 s old. For example,
     * a resume 61,000 ms after the pause scrolls to the top if needed, clears the timestamp and
     * reloads, while a resume after 30,000 ms does nothing.
     */
    private fun refAllData() {
        if (onPuseTime > 0) {
            if ((System.currentTimeMillis() - onPuseTime) > 60 * 1000) {
                onPuseTime = 0
                if (binding?.recyclerView?.canScrollVertically(-1) == true) {
                    binding?.recyclerView?.smoothScrollToPosition(0)
                }
                loadData()
            }
        }
    }

    /**
     * The newcomer label and list are shown only when the newcomer adapter already holds items,
     * and are hidden otherwise.
     */
    private fun setNewcomerReceptionEmtpy() {
        val hasRecentlyListen = newcomerReceptionAdapter.itemCount > 0
        headerViewBinding?.newUserRecyclerView?.visibility =
            if (hasRecentlyListen) View.VISIBLE else View.GONE
        headerViewBinding?.newUserText?.visibility =
            if (hasRecentlyListen) View.VISIBLE else View.GONE
    }

    /**
     * An empty or null result and a failure both hide the newcomer section. A non-empty result is
     * sent to the adapter's submitList.
     */
    private fun getListenHistory() {
        if (isDetached) return
        friendViewModel.getRandomDispatchRoomList({ resp ->
            if (resp.isNullOrEmpty()) {
                setNewcomerReceptionEmtpy()
            } else {
                newcomerReceptionAdapter.submitList(resp)
            }
        }, {
            setNewcomerReceptionEmtpy()
        })
    }

    private fun getHeaderView(): RecomListHeaderViewBinding {
        return DataBindingUtil.inflate(
            LayoutInflater.from(requireActivity()),
            R.layout.recom_list_header_view,
            binding?.recyclerView, false
        )
    }

    /**
     * Gives the two section labels 20 dp leading icons and sizes the header tiles with hwOffset.
     * The two tiles request a random room for the "recommend" tab and the "friend" tab
     * respectively.
     */
    private fun initMiddle() {
        val xinrenjiedai = AppResourcesUtil.getDrawableWithBounds(
            R.drawable.ic_middle_xinren_jiedai,
            SizeUtils.dp2px(20f)
        )
        val hotRoom = AppResourcesUtil.getDrawableWithBounds(
            R.drawable.ic_hot_room,
            SizeUtils.dp2px(20f)
        )
        headerViewBinding?.newUserText?.setCompoundDrawables(xinrenjiedai, null, null, null)
        headerViewBinding?.recomText?.setCompoundDrawables(hotRoom, null, null, null)
        headerViewBinding?.zuIcon?.let {
            val param = it.layoutParams as LinearLayout.LayoutParams
            it.layoutParams =
                param.apply { height = hwOffset(120) }
        }
        headerViewBinding?.zuIcon?.clickWithTrigger {
            viewModel.getRoomRandom(mutableMapOf("tab" to "recommend"))
        }
        headerViewBinding?.findFriendIcon?.let {
            val param = it.layoutParams as LinearLayout.LayoutParams
            it.layoutParams =
                param.apply { height = hwOffset(56) }
        }
        headerViewBinding?.findFriendIcon?.clickWithTrigger {
            viewModel.getRoomRandom(mutableMapOf("tab" to "friend"))
        }
        headerViewBinding?.partyBanner?.let {
            val param = it.layoutParams as LinearLayout.LayoutParams
            it.layoutParams =
                param.apply { height = hwOffset(56) }
        }
        loadDispatchRoom()
    }

    private fun refHeaderView() {
        // Writes false into isNewUser for the "recommend" tab. The observer on that value does
        // nothing.
        if ("recommend" == tab) viewModel.isNewUser.value = false
    }

    /**
     * Called on each ranking result. Every call builds a new banner adapter, sets it to loop every
     * 5000 ms, and starts on position 1.
     */
    private fun loadBanner(it: ArrayList<UserListBean>) {
        mBannerAdapter = RankBannerAdapter(it)
        headerViewBinding?.partyBanner?.let {
            it.addBannerLifecycleObserver(this)
            it.isAutoLoop(true)
            it.setAdapter(mBannerAdapter)
            it.setLoopTime(5000)
            it.setStartPosition(1)
        }
        mBannerAdapter?.setOnBannerListener { beans: UserListBean, _: Int ->
            if (beans.isRank) {
                gotoBillboard()
            } else {
                viewModel.getRoomRandom(mutableMapOf("tab" to "new"))
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEnterRoom(event: EnterRoomEvent) {
        event.map?.get("password")
    }

    /**
     * Sizes and sets up the horizontal newcomer list. Any existing decoration at index 0 is
     * removed first, so repeated calls don't stack spacing.
     */
    private fun loadDispatchRoom() {
        headerViewBinding?.newUserRecyclerView?.let {
            val param = it.layoutParams as ConstraintLayout.LayoutParams
            it.layoutParams = param.apply {
                height = hwOffset(133)
            }
            it.layoutManager = LinearLayoutManager(
                context,
                LinearLayoutManager.HORIZONTAL, false
            )
            it.setHasFixedSize(true)
            if (it.itemDecorationCount > 0) {
                it.removeItemDecorationAt(0)
            }
            it.addItemDecoration(NewcomerReceptionItemDecoration())
            it.adapter = newcomerReceptionAdapter
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Paired with the guarded register in onCreated.
        EventBus.getDefault().unregister(this)
    }

    /**
     * Stops the banner and drops the header, adapter, list, refresh listeners and binding tied to
     * the old view. Observers and listeners above reach these only through safe calls.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        adapter?.cancel()
        headerViewBinding?.partyBanner?.destroy()
        headerViewBinding = null
        adapter = null
        list = null
        binding?.refreshLayout?.setOnRefreshListener(null)
        binding?.refreshLayout?.setOnLoadMoreListener(null)
        binding?.recyclerView?.adapter = null
        binding = null
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: ScrollToTopEvent) {
        // Scrolls back to the top only for events whose name contains "HappyFragment", and only
        // when the grid is not already at the top.
        if (event.name.contains("HappyFragment")) {
            if (binding?.recyclerView?.canScrollVertically(-1) == true)
                binding?.recyclerView?.smoothScrollToPosition(0)
        }
    }

    override fun onPause() {
        super.onPause()
        val mGridLayoutManager = binding?.recyclerView?.layoutManager
        if (mGridLayoutManager is GridLayoutManager) {
            adapter?.clear()
        }
        isScrollEnable = false
        // Records the pause time for the staleness check in refAllData. This happens only after
        // the first request has gone out.
        if ("recommend" == tab && isLoad) onPuseTime = System.currentTimeMillis()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRecommonChangeEvent(event: RecommonChangeEvent) {
        // Rebinds every row.
        adapter?.notifyDataSetChanged()
    }

    override fun onResume() {
        super.onResume()
        // Sends the first page request for this view, using whatever pageToken holds at this
        // point.
        if (!isLoad) {
            tab?.let { viewModel.getRoomList(mutableMapOf("tab" to it, "pageToken" to pageToken)) }
            isLoad = true
        }
        try {
            // Sets isStart again on the rows around the visible range, the same way as after a
            // scroll stops. The check that runs afterwards may then reload stale data.
            if (binding?.recyclerView?.layoutManager is GridLayoutManager) {
                if ((binding?.recyclerView?.layoutManager as GridLayoutManager).findFirstVisibleItemPosition() >= 0 && (binding?.recyclerView?.layoutManager as GridLayoutManager).findLastVisibleItemPosition() >= 0) {
                    for (i in (binding?.recyclerView?.layoutManager as GridLayoutManager).findFirstVisibleItemPosition() - 1..(binding?.recyclerView?.layoutManager as GridLayoutManager).findLastVisibleItemPosition()) {
                        if (i < (list?.size ?: 0) && i >= 0) {
                            list?.get(i)?.isStart = true
                            adapter?.notifyItemChanged((adapter?.headerLayoutCount ?: 0) + i, "isStart")
                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        isScrollEnable = true
        refAllData()
    }

    override fun onThemeSkinSwitch() {
        super.onThemeSkinSwitch()
    }

    override fun onThemeSkinSwitchRunOnUiThread() {
        // Redraws the rank banner after a skin change. Only the "recommend" tab has a banner.
        if ("recommend" == tab)
            mBannerAdapter?.notifyDataSetChanged()
    }

    override fun addEnabledThemeSkinView(view: View, vararg elements: SkinElement) {
        super.addEnabledThemeSkinView(view, *elements)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun setListener() {
        super.setListener()
    }

    /**
     * Returns the layout given to the constructor.
     */
    override fun getMLayoutId(): Int {
        return mLayoutId
    }

}
