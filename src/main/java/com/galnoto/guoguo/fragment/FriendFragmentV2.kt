/*
 * Shows a grid of recommended users for one category, loaded through FriendViewModel and drawn by
 * RecommendUserAdapter3V2, with a banner row placed second when banner data exists. Loads are
 * gated on the view lifecycle. lazyLoadData, onRefresh and setCategoryId either load right away
 * when the view is at least STARTED, or set pendingLoad for onViewCreated to handle, and
 * repeatOnLifecycle reloads on every return to STARTED. categoryId is restored in onCreate from
 * saved state, then arguments, then the field, and is written back in onSaveInstanceState. With no
 * category id, a load only posts a ReloadCategroyDataEvent on EventBus.
 */
package com.galnoto.guoguo.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.calravio.common.base.DataBindingFragment
import cn.calravio.common.core.event.ReloadCategroyDataEvent
import cn.calravio.common.core.event.ScrollToTopEvent
import cn.calravio.common.extension.hwOffset
import cn.calravio.common.skin.basic.template.IThemeSkinAble
import cn.calravio.common.skin.basic.utils.getColorResource
import cn.calravio.common.skin.basic.utils.getDrawableResource
import cn.calravio.common.utils.AppResourcesUtil
import cn.calravio.common.utils.AppStringUtils
import cn.calravio.common.utils.DimensionUtils
import cn.calravio.common.utils.ToastUtils
import cn.calravio.common.view.CommonEmptyTips
import cn.calravio.usercenter.data.ActivityBannerInfoBean
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.galnoto.guoguo.R
import com.galnoto.guoguo.adapter.RecommendUserAdapter3V2
import com.galnoto.guoguo.databinding.FragmentFriend2V2Binding
import com.galnoto.guoguo.dialog.HomeActivityDialogFragment
import com.galnoto.guoguo.entity.RecommendUserItem
import com.galnoto.guoguo.view.itemdecoration.SkillSearchHistoryItemSpaceDecoration
import com.galnoto.guoguo.viewmodel.FriendViewModel
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The layout id defaults to the friend list layout and is handed to the base class through
 * getMLayoutId.
 */
class FriendFragmentV2(private val mLayoutId: Int = R.layout.fragment_friend2_v2) : DataBindingFragment<FragmentFriend2V2Binding>(), IThemeSkinAble {

    override fun getMLayoutId(): Int = mLayoutId

    private val friendViewModel by viewModel<FriendViewModel>()

    /**
     * When this is null or empty, no request is made and loadData posts a reload event instead.
     */
    private var categoryId: String? = null
    /**
     * This is true only until the first onViewCreated finishes, and onResume animates existing
     * rows only once it is false.
     */
    private var isFirstLoad: Boolean = true

    /**
     * Banner data is kept apart from the adapter so it survives list reloads. loadData and
     * setBannerList insert it again each time, and onDestroy clears it.
     */
    internal var mBannerList: MutableList<ActivityBannerInfoBean> = mutableListOf()
    /**
     * This is set when a load is requested before the view reaches STARTED, and onViewCreated
     * resets it and tries again.
     */
    private var pendingLoad: Boolean = false

    /**
     * The base class calls this, and it goes through the lifecycle gate instead of loading
     * directly.
     */
    override fun lazyLoadData() {
        super.lazyLoadData()
        triggerLoadWhenStarted()
    }

    /**
     * The adapter is created lazily, so the same instance outlives view recreation. Its callback
     * passes a room id and user to joinChatRoom.
     */
    internal val recommendUserAdapter by lazy {
        RecommendUserAdapter3V2(
            { roomId: String, user: RecommendUserItem ->
                joinChatRoom(roomId, user)
            }
        )
    }

    companion object {
        private const val ARG_CATEGORY_ID = "arg_category_id"

        /**
         * The id is stored in arguments so onCreate can recover it after the system recreates the
         * fragment.
         */
        fun newInstance(categoryId: String?): FriendFragmentV2 {
            val frag = FriendFragmentV2()
            val args = Bundle()
            args.putString(ARG_CATEGORY_ID, categoryId)
            frag.arguments = args
            return frag
        }
    }

    // ----------------- ✅ UI -----------------

    private fun initView() {

        binding?.let { binding ->
            val layoutManager = GridLayoutManager(context, 1)
            // Data rows take one column, and any position past the data, such as an empty or
            // footer view, spans the full row. For example, with 3 columns and 10 items, position
            // 10 gets span 3.
            layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int = if (position < recommendUserAdapter.data.size) 1 else layoutManager.spanCount
            }
            binding.recyclerView.layoutManager = layoutManager

            // This recomputes the column count from root width, density, smallest width and
            // orientation, and assigns spanCount only when the value differs.
            fun updateColumns() {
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
            // Every layout change, such as a rotation or resize, re-evaluates the columns, and
            // posting defers the work until the layout pass has settled the width.
            binding.root.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
                binding.root.post { updateColumns() }
            }
            // This is the first evaluation after the root is measured, since before that its width
            // can be zero.
            binding.root.post { updateColumns() }

            binding.recyclerView.addItemDecoration(
                SkillSearchHistoryItemSpaceDecoration(SizeUtils.dp2px(8.0f))
            )
            recommendUserAdapter.owner = binding.lifecycleOwner
            binding.recyclerView.adapter = recommendUserAdapter

            // The empty view shows the loading text until data or an error arrives, and showEmpty
            // then replaces it with the same styling and a new message.
            context?.let { ctx ->
                recommendUserAdapter.setEmptyView(
                    CommonEmptyTips(ctx).also {
                        it.setMainLayoutHeight(DimensionUtils.dp2px(300))
                        it.setDescriptionText(AppResourcesUtil.getString(R.string.loading))
                        it.setSize(
                            hwOffset(188),
                            hwOffset(124)
                        )
                        it.setDescriptionTextColor(getColorResource(R.color.color_666666_skin_99ff))
                        it.setMainBackgroundColor(Color.TRANSPARENT)
                        it.setIconDrawable(getDrawableResource(R.mipmap.img_empty_data_holder))
                        it.setStatusTipsMarginTop(DimensionUtils.dp2px(-30))
                    }
                )
            }

            // This listener pauses Glide image requests while the list is moving.
            binding.recyclerView.addOnScrollListener(mOnScrollListener)
        }

        // 视图每次进入 STARTED 状态时重新加载
        viewLifecycleOwner.lifecycleScope.launch {
            // The block runs each time the view returns to STARTED and is cancelled when the view
            // stops. The scope ends together with the view.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                loadData()
            }
        }
    }

    /**
     * A blank or whitespace-only room id shows a toast and does not navigate. When user is null,
     * the follow uid and name extras are passed as null.
     */
    private fun joinChatRoom(roomId: String, user: RecommendUserItem? = null) {
        if (roomId.trim().isEmpty()) {
            ToastUtils.show("暂无房间")
            return
        }
        ARouter.getInstance().build("/module_chatroom/chatroom_actiivty")
            .withString("params_room_id", roomId)
            .withString("params_room_follow_uid", user?.uid)
            .withString("params_room_follow_name", user?.name)
            .navigation()
    }

    private fun goActivityCenter() {
        val dialog = HomeActivityDialogFragment.newInstance()
        dialog.showDialog(childFragmentManager)
    }

    // ----------------- ✅ Data（用 viewLifecycleOwner）-----------------

    private val mOnScrollListener = object : RecyclerView.OnScrollListener() {
        // Glide requests are tied to this fragment: the idle state resumes them, while dragging or
        // settling pauses them.
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                Glide.with(this@FriendFragmentV2).resumeRequests()
            } else {
                Glide.with(this@FriendFragmentV2).pauseRequests()
            }
        }
    }

    // View 已建好且至少 STARTED 时加载，否则记下待加载
    private fun triggerLoadWhenStarted() {
        // viewLifecycleOwner throws when there is no view, so the call returns early here, and the
        // request is dropped without setting pendingLoad.
        if (view == null) return
        viewLifecycleOwner.lifecycleScope.launch {
            if (viewLifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                loadData() // 当前可见：立刻加载
            } else {
                pendingLoad = true // 否则记忆一次
            }
        }
    }

    internal fun loadData() {
        // The value is copied to a local so the null check can smart-cast it.
        val id = categoryId
        if (id.isNullOrEmpty()) {
            // With no category yet, this asks EventBus subscribers to reload categories, and the
            // string tags the sender.
            EventBus.getDefault().post(ReloadCategroyDataEvent("FriendFragmentV2"))
            return
        }

        // This guard also protects the viewLifecycleOwner access below.
        if (!isAdded || isDetached) return

        // The try covers only launching the coroutine, so exceptions thrown later inside it are
        // not caught here.
        try {
            viewLifecycleOwner.lifecycleScope.launch {
                friendViewModel.getRecommendFriendV1(
                    id,
                    { entity ->
                        val sourceList = (entity.list ?: emptyList()).filter { it.bannerList == null }.toMutableList()
                        if (sourceList.isNotEmpty() && !AppStringUtils.isCollectionEmpty(mBannerList)) {
                            sourceList.add(1, RecommendUserItem(bannerList = mBannerList.toMutableList()))
                        }
                        // After the list is set, a parent HomeFriendFragment, if there is one, is
                        // told whether any non-banner rows exist.
                        recommendUserAdapter.setList(sourceList)
                        (parentFragment as? HomeFriendFragment)?.onRecommendItemsChanged(sourceList.any { it.bannerList == null })
                        // When no rows are left, the empty view switches from the loading text to
                        // the no-data message.
                        if (recommendUserAdapter.data.isEmpty()) {
                            showEmpty(AppResourcesUtil.getString(R.string.no_data_buddy))
                        }
                    },
                    { error ->
                        (parentFragment as? HomeFriendFragment)?.onRecommendItemsChanged(recommendUserAdapter.data.any { it.bannerList == null })
                        // On failure the previous list is kept, the parent is told based on the
                        // current adapter rows, and the error message becomes the empty-view text.
                        showEmpty(error.errorMessage)
                    }
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * This builds a fresh empty view on each call and does nothing while the fragment has no
     * context.
     */
    internal fun showEmpty(text: String?) {
        context?.let { ctx ->
            recommendUserAdapter.setEmptyView(
                CommonEmptyTips(ctx).also {
                    it.setMainLayoutHeight(DimensionUtils.dp2px(300))
                    it.setDescriptionText(text)
                    it.setSize(
                        hwOffset(188),
                        hwOffset(124)
                    )
                    it.setDescriptionTextColor(getColorResource(R.color.color_666666_skin_99ff))
                    it.setMainBackgroundColor(Color.TRANSPARENT)
                    it.setIconDrawable(getDrawableResource(R.mipmap.img_empty_data_holder))
                    it.setStatusTipsMarginTop(DimensionUtils.dp2px(-30))
                }
            )
        }
    }

    // ----------------- Theme -----------------

    override fun onThemeSkinSwitch() {
        super.onThemeSkinSwitch()
    }

    /**
     * A theme switch triggers a full reload, but only while the view exists and the fragment is
     * attached.
     */
    override fun onThemeSkinSwitchRunOnUiThread() {
        if (view == null) return
        if (!isAdded || isDetached) return
        loadData()
    }

    override fun onCreated() {
    }

    // ✅ 热启恢复：优先 saved → arguments → existing field（避免外部直接 new + set 被覆盖）
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Saved state wins, then arguments, then a value already set through setCategoryId or
        // applyCategoryId before onCreate, so a directly constructed fragment keeps its id.
        val cid = savedInstanceState?.getString(ARG_CATEGORY_ID)
            ?: arguments?.getString(ARG_CATEGORY_ID)
            ?: categoryId
        categoryId = cid
    }

    /**
     * This releases the adapter and clears the stored banners, repeating the view-level steps of
     * onDestroyView.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        binding?.recyclerView?.removeOnScrollListener(mOnScrollListener)
        binding?.recyclerView?.adapter = null
        recommendUserAdapter.onDestory()
        binding = null
        mBannerList.clear()
    }

    /**
     * The listener and adapter are detached before binding is dropped, while the lazily created
     * adapter itself is kept for the next view.
     */
    override fun onDestroyView() {
        binding?.recyclerView?.removeOnScrollListener(mOnScrollListener)
        binding?.recyclerView?.adapter = null
        recommendUserAdapter.onDestory()
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this)
        binding = null
        super.onDestroyView()
    }

    // 非首次进入时对已有条目做一次局部刷新动画
    override fun onResume() {
        super.onResume()
        val itemCount = recommendUserAdapter.itemCount
        if (!isFirstLoad && itemCount > 0) {
            // The "refresh_anim" payload lets the adapter tell this partial refresh apart from a
            // full rebind.
            recommendUserAdapter.notifyItemRangeChanged(0, itemCount, "refresh_anim")
        }
    }

    override fun onRefresh() {
        super.onRefresh()
        triggerLoadWhenStarted()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: ScrollToTopEvent) {
        // Only events whose name contains "HomeFragment" are handled, and the list scrolls only
        // when it is not already at the top.
        if (event.name.contains("HomeFragment")) {
            val recyclerView = binding?.recyclerView
            if (recyclerView != null) {
                if (recyclerView.canScrollVertically(-1)) recyclerView.smoothScrollToPosition(0)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
        initView()
        isFirstLoad = false

        // 如果此前标记了 pendingLoad，这里补一次加载
        if (pendingLoad) {
            // The flag is cleared first because triggerLoadWhenStarted may set it again if the
            // view is not yet STARTED.
            pendingLoad = false
            triggerLoadWhenStarted()
        }
    }

    /**
     * The lifecycle state is checked right away here, so the load happens now or is marked pending
     * for onViewCreated.
     */
    fun setCategoryId(id: String?) {
        categoryId = id
        // 视图已 STARTED 时立即加载，否则 pending 一次
        if (view != null && viewLifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            loadData()
        } else {
            pendingLoad = true
        }
    }

    /**
     * This sets the id with no load and no pending flag, so it takes effect on the next loadData.
     */
    fun applyCategoryId(id: String?) {
        categoryId = id
    }

    // 更新 banner，并重新插入到列表第二位
    fun setBannerList(bannerList: List<ActivityBannerInfoBean>?) {
        // A null list becomes an empty one, and the field is stored even without a view so the
        // next loadData inserts it.
        mBannerList = bannerList?.toMutableList() ?: mutableListOf()
        if (view == null || !isAdded || isDetached) return

        // The list is rebuilt from current rows without the old banner row, so an empty banner
        // list removes the banner row altogether.
        val sourceList = recommendUserAdapter.data.filter { it.bannerList == null }.toMutableList()
        if (sourceList.isNotEmpty() && mBannerList.isNotEmpty()) {
            sourceList.add(1, RecommendUserItem(bannerList = mBannerList.toMutableList()))
        }
        recommendUserAdapter.setList(sourceList)
    }

    // 保存 categoryId
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // onCreate reads this value back before it reads the arguments.
        outState.putString(ARG_CATEGORY_ID, categoryId)
    }
}
