/*
 * Shows a game home screen with three independently loaded sections: an image banner, a grid of
 * game categories and a paged list of recommended users. `lazyLoadData` starts all three loads,
 * and pull-to-refresh runs them again after clearing the `ping` cursor. Load-more calls
 * `loadGameUser` again, which appends the next page. `ping`, `sex` and `categoryLevel` are the
 * shared filter and cursor state sent with each user request, and `isLoadingUser` keeps page
 * requests from overlapping. The fragment registers with EventBus in `onCreated` and unregisters
 * in `onDestroy`, so it can jump back to the top of the list on request.
 */
package com.galnoto.guoguo.fragment

import android.view.View
import cn.calravio.common.base.DataActivity
import cn.calravio.common.base.DataBindingFragment
import cn.calravio.common.core.data.GameCategoryBean
import cn.calravio.common.core.event.ScrollToTopEvent
import cn.calravio.common.extension.value
import cn.calravio.common.log.AliLogService
import cn.calravio.common.log.AliLogService2
import cn.calravio.common.log.LogCodes
import cn.calravio.common.utils.AudioPlayer
import cn.calravio.common.utils.DimensionUtils
import cn.calravio.common.utils.ToastUtils
import cn.calravio.common.view.LinearCommItemDecoration
import cn.calravio.usercenter.data.MasterRecommendInfoBean
import cn.calravio.usercenter.dialog.ShowGenderSelectedFragment
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.galnoto.guoguo.R
import com.galnoto.guoguo.adapter.GameImageBannerAdapter
import com.galnoto.guoguo.adapter.HomeGameCategoryAdapter
import com.galnoto.guoguo.adapter.HomeGameUserAdapter
import com.galnoto.guoguo.databinding.FragmentGameBinding
import com.galnoto.guoguo.view.itemdecoration.GameCategoryItemDecoration
import com.galnoto.guoguo.viewmodel.GameGangupViewModel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The layout id defaults to `fragment_game` and is handed to the base class through
 * `getMLayoutId`.
 */
class GameFragment(private val mLayoutId : Int = R.layout.fragment_game) : DataBindingFragment<FragmentGameBinding>() {
    /**
     * Each adapter is created once and bound in `onCreated`, so later `setList` and `addData`
     * calls update the list already on screen.
     */
    private val homeGameCategoryAdapter : HomeGameCategoryAdapter by lazy { HomeGameCategoryAdapter() }
    private val homeGameUserAdapter : HomeGameUserAdapter by lazy { HomeGameUserAdapter() }

    private val viewModel: GameGangupViewModel by viewModel()
    /**
     * Sent unchanged with every user request, and no shown code assigns it.
     */
    private var categoryLevel : String? = ""
    /**
     * Set at the start of `loadGameUser` and cleared in both its callbacks, so `onLoadMore` can
     * skip starting a second request.
     */
    private var isLoadingUser = false

    /**
     * Paging cursor: empty asks for the first page and replaces the list, and any other value
     * appends.
     */
    var ping = ""
    var sex = ""

    override fun getMLayoutId(): Int {
        return mLayoutId
    }

    //banner
    private fun loadBanner(){
        // If `binding` or the banner is null, nothing is resized.
        val params = binding?.banner?.layoutParams
        params?.width = ScreenUtils.getScreenWidth() - DimensionUtils.dp2px(28)
        // Height keeps a 70:348 ratio with integer division. If ScreenUtils.getScreenWidth() gives 1080, the
        // height is 1080 * 70 / 348 = 217. The width is that value minus 28dp.
        params?.height = ScreenUtils.getScreenWidth() * 70 / 348
        binding?.banner?.layoutParams = params

        // The success lambda reads `list` from its receiver. On failure the banner is hidden and
        // the receiver's `errorMessage` is toasted.
        viewModel.getHomeActivityBanner("orderHome",{
            val list = this.list ?: emptyList()
            val adapter = GameImageBannerAdapter(list)
            binding?.banner?.addBannerLifecycleObserver(this@GameFragment)?.setAdapter(adapter)
        },{
            binding?.banner?.visibility = View.GONE
            ToastUtils.show(errorMessage)
        })
    }

    /**
     * 获取游戏分类数据
     */
    private fun loadGameCategory() {
        // Only a success callback is passed, so a failed request leaves the category grid as it
        // was.
        viewModel.getAllSkillTypeInfo("7", {
            homeGameCategoryAdapter.setList(skillTypeInfo)
        })
    }

    fun loadGameUser() {
        val loadActivity = activity
        isLoadingUser = true
        // The loading dialog appears only while the list is empty, so later pages load without it.
        if (homeGameUserAdapter.data.isEmpty() && loadActivity is DataActivity){
            loadActivity.showLoading()
        }
        viewModel.getMasterRecommendList(categoryLevel,ping,sex,{
            val recommendedList = this.recommendedList

            val mutableListOf = mutableListOf<String>()
            recommendedList?.forEach { it2 ->
                it2.buddyInfo?.uid?.let { it1 -> mutableListOf.add(it1) }
            }

            recommendedList?.let {
                // Load-more stays enabled only for a full page: 20 items allow another page, while
                // 15 turn it off.
                binding?.refreshLayout?.setEnableLoadMore(recommendedList.size >= 20)
                if (ping.isEmpty()) {
                    homeGameUserAdapter.setList(it)
                    binding?.refreshLayout?.finishRefresh()
                } else {
                    homeGameUserAdapter.addData(it)
                    binding?.refreshLayout?.finishLoadMore()
                }

                // The empty view shows only when the first page is empty, so an empty later page
                // does not hide the existing items.
                binding?.llEmptyView?.visibility = if (ping.isEmpty() && recommendedList.isEmpty()) View.VISIBLE else View.GONE

                // the last item's ping is the cursor for the next page
                if (recommendedList.isNotEmpty()) {
                    // A null `buddyInfo` or `ping` becomes the text "null", which is not empty, so
                    // the next call still appends.
                    ping = recommendedList.last().buddyInfo?.ping.toString()
                }
            }

            // If `recommendedList` is null, the adapter and the refresh spinner are left
            // untouched, but the flag and the dialog are still reset.
            isLoadingUser = false
            (activity as? DataActivity)?.dismissLoadingDialog()
        }){
            isLoadingUser = false
            (activity as? DataActivity)?.dismissLoadingDialog()
        }
    }

    override fun lazyLoadData() {
        super.lazyLoadData()

        loadGameCategory()
        loadBanner()
        loadGameUser()
    }

    override fun onCreated() {
        // The check keeps the fragment from being registered twice if `onCreated` runs again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        binding?.let {
            it.recyclerViewUser.setHasFixedSize(true)
            it.recyclerViewCateory.addItemDecoration(GameCategoryItemDecoration())
            it.recyclerViewCateory.adapter = homeGameCategoryAdapter
            // With no item animator, appended pages appear without animation.
            it.recyclerViewUser.itemAnimator = null
            it.recyclerViewUser.addItemDecoration(LinearCommItemDecoration(SizeUtils.dp2px(5f)))
            it.recyclerViewUser.adapter = homeGameUserAdapter
        }

        binding?.refreshLayout?.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener{
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // A load is already running, so only the spinner is closed.
                if (isLoadingUser) {
                    refreshLayout.finishLoadMore()
                    return
                }
                loadGameUser()
                // The spinner is closed right after the request starts, without waiting for its
                // result.
                refreshLayout.finishLoadMore()
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                // The cursor must be cleared before `loadGameUser` so the first page is fetched
                // and replaces the list.
                ping = ""

                loadGameCategory()
                loadBanner()
                loadGameUser()
                refreshLayout.finishRefresh()
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: ScrollToTopEvent) {
        // Only events whose name contains "HomeFragment" are handled, and
        // `canScrollVertically(-1)` skips the scroll when the list is already at the top.
        if (event.name.contains("HomeFragment")){
            if (binding?.recyclerViewUser?.canScrollVertically(-1) == true){
                binding?.recyclerViewUser?.smoothScrollToPosition(0)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        AliLogService2.addCustomDataLog(LogCodes.PW01)
    }

    override fun onStop() {
        super.onStop()
        // Stops any audio that is still playing when the fragment leaves the screen.
        AudioPlayer.getInstance().stopPlay()
    }

    override fun setListener() {
        super.setListener()

        binding?.let { root ->
            root.tvGenderFilter.setOnClickListener {
                AliLogService.addCustomDataLog(LogCodes.SY13)

                // The dialog is given the current filter label text as its starting value.
                ShowGenderSelectedFragment.newInstance(root.tvGenderFilter.text.toString()).apply {
                    setOnBtnListener(GenderSelectedListener(this@GameFragment))
                }.also {
                    it.showDialog(childFragmentManager)
                }
            }
        }

        homeGameCategoryAdapter.setOnItemClickListener { adapter, _, position ->
            AliLogService.addCustomDataLog(LogCodes.SY07)

            val bean = adapter.getItemOrNull(position) as? GameCategoryBean
            ARouter.getInstance().build("/app/game_category_sub_activity")
                .withInt("params_skill_type",bean?.type.value())
                .withString("params_skill_title",bean?.name)
                .withString("params_skill_log",bean?.logo)
                .navigation()
        }

        homeGameUserAdapter.setOnItemClickListener { adapter, _, position ->

            val data = adapter.getItemOrNull(position) as? MasterRecommendInfoBean

            val map = HashMap<String,String>()
            map["uid"] = data?.buddyInfo?.uid.toString()
            map["skillId"] = data?.skillInfo?.id.toString()
            AliLogService.addCustomDataLog(LogCodes.SY14)

            // Navigation uses `skillInfo.uid`, while the log after it uses `buddyInfo.uid`.
            ARouter.getInstance().build("/usercenter/order/buy_gameorder_details")
                .withString("params_uid", data?.skillInfo?.uid)
                .withString("params_skill_id", data?.skillInfo?.id)
                .navigation()

            // Missing ids are logged as empty strings.
            AliLogService2.addCustomDataLog(LogCodes.PW02,hashMapOf("uid" to (data?.buddyInfo?.uid ?: ""),"sid" to (data?.skillInfo?.id ?: "")))
        }

        binding?.recyclerViewUser?.addOnScrollListener(ScrollListener())
    }

    companion object {
        /**
         * Uses the default `fragment_game` layout.
         */
        fun newInstance() = GameFragment()
    }
}
