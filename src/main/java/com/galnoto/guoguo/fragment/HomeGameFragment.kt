/*
 * Shows a tabbed pager of game categories, with an empty or retry panel when none load, and a
 * draggable animated button that opens a find-buddy screen for the selected tab. onCreated
 * registers with EventBus and starts the category request. The success callback refills
 * mSkillTypeInfo, the one list read by the pager adapter, the tab strip and getGameCategory.
 * Failures retry silently up to three times before a retry button appears. Two EventBus events
 * either refresh the floating button or push the current category into the visible page, falling
 * back to a full reload.
 */
package com.galnoto.guoguo.fragment

import android.os.Parcelable
import android.view.View
import android.view.ViewGroup

import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.PagerAdapter

import cn.calravio.common.base.DataBindingFragment
import cn.calravio.common.core.data.GameCategoryBean
import cn.calravio.common.core.event.RefreshFindBuddyInfoEvent
import cn.calravio.common.core.event.ReloadCategroyDataEvent
import cn.calravio.common.extension.clickWithTrigger
import cn.calravio.common.skin.basic.utils.getColorResource
import cn.calravio.common.skin.basic.utils.getDrawableResource
import cn.calravio.common.utils.AppResourcesUtil
import cn.calravio.common.utils.DimensionUtils
import cn.calravio.common.utils.ShapeDrawableUtil
import cn.calravio.common.utils.SvgaLoader
import cn.calravio.common.utils.UserUtils

import com.alibaba.android.arouter.launcher.ARouter
import com.galnoto.guoguo.R
import com.galnoto.guoguo.databinding.FragmentHomeGameBinding
import com.galnoto.guoguo.findbuddy.floating.OrderFloatingManager
import com.galnoto.guoguo.viewmodel.GameGangupViewModel
import com.galnoto.guoguo.viewmodel.MainViewModel

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The layout id is a constructor parameter with a default, so newInstance and a no-argument
 * construction both use fragment_home_game.
 */
class HomeGameFragment(@LayoutRes private val mLayoutId: Int = R.layout.fragment_home_game) :
    DataBindingFragment<FragmentHomeGameBinding>() {

    override fun getMLayoutId(): Int = mLayoutId
    private val mainViewModel by viewModel<MainViewModel>()
    private val viewModel by viewModel<GameGangupViewModel>()
    private var adapter: GamePagerAdapter? = null
    /**
     * This same list instance is handed to GamePagerAdapter, which keeps the reference, so
     * refilling it here or clearing it in onDestroy changes what the adapter reports.
     */
    private val mSkillTypeInfo: MutableList<GameCategoryBean> = ArrayList()
    /**
     * Converted once to pixels and used as both width and height of the error-state icon.
     */
    private val iconSize = DimensionUtils.dp2px(176)

    companion object {
        fun newInstance(): Fragment = HomeGameFragment()
    }


    override fun onCreated() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        loadGameCategory()
    }

    /**
     * 当设备网络或者服务器故障时可重新请求，最多重试 3 次
     */
    private var reTryNum = 3

    /**
     * 判断是否专业对肝
     */
    private fun checkIsMaster() {
        // The request is sent only when beginMasterStatusRefresh returns true for this uid, and
        // endMasterStatusRefresh is given to isMaster as its second lambda.
        val uid = UserUtils.getUserInfo().uid
        if (!UserUtils.beginMasterStatusRefresh(uid)) return
        mainViewModel.isMaster(
            uid,
            {
                UserUtils.setMasterStutas(it.isGameBuddy, uid)
            }, {
                UserUtils.endMasterStatusRefresh(uid)
            }
        )
    }

    private fun getGameCategory(): GameCategoryBean? {
        // Falls back to page 0 when the binding or pager is null; getOrNull turns an empty list or
        // an out-of-range page into null instead of throwing.
        val index = binding?.viewPager?.currentItem ?: 0
        return mSkillTypeInfo.getOrNull(index)
    }

    private fun loadFindBuddy() {
        if (mSkillTypeInfo.isEmpty()) {
            binding?.draggableSvgaView?.visibility = View.GONE
            return
        }
        // When find-buddy requirements already exist the method returns without touching
        // visibility, so the button keeps whatever state it had.
        if (OrderFloatingManager.findBuddyRequirementsInfo != null) {
            return
        }
        binding?.draggableSvgaView?.visibility = View.VISIBLE
        SvgaLoader.load(context, binding?.draggableSvgaView, "akeyfindbuddy.svga")
        binding?.draggableSvgaView?.bindLifecycle(viewLifecycleOwner)

        // The category is read at click time, so the type sent as params_skill_type follows
        // whichever tab is selected then; with no category the click does nothing.
        binding?.draggableSvgaView?.clickWithTrigger {
            val gameCategory = getGameCategory() ?: return@clickWithTrigger
            ARouter.getInstance().build("/app/AKeyFindBuddyActivity").withString(
                "params_skill_type",
                gameCategory.type.toString()
            ).navigation()
        }
    }

    /**
     * 加载游戏目录
     *
     */
    private fun loadGameCategory() {
        // Both callbacks touch the binding through safe calls, so a result arriving after the view
        // is gone changes only mSkillTypeInfo and reTryNum.
        viewModel.getAllSkillTypeInfo(
            "7",
            { categories ->
                mSkillTypeInfo.run {
                    clear()
                    addAll(categories.skillTypeInfo ?: listOf())
                    // Resetting on success gives any later failure a fresh set of three automatic
                    // retries.
                    reTryNum = 3//重置
                }
                binding?.apply {
                    // The old adapter is detached first so the pager drops its pages before a new
                    // adapter or the empty state is shown.
                    viewPager.adapter = null
                    if (mSkillTypeInfo.isEmpty()) {
                        adapter = null
                        gameTabLayout.visibility = View.GONE
                        emptyTips.setIconDrawable(R.mipmap.img_empty_data_holder.getDrawableResource())
                        emptyTips.setDescriptionText("暂无游戏品类")
                        emptyTips.visibility = View.VISIBLE
                        loadFindBuddy()
                    } else {
                        val cids = Array(mSkillTypeInfo.size) {
                            mSkillTypeInfo[it].name
                        }
                        emptyTips.visibility = View.GONE
                        gameTabLayout.visibility = View.VISIBLE
                        adapter = GamePagerAdapter(childFragmentManager, mSkillTypeInfo)
                        viewPager.adapter = adapter
                        gameTabLayout.setViewPager(viewPager, cids)
                        // Keeps two pages on each side of the current one alive instead of
                        // recreating them on every swipe.
                        viewPager.offscreenPageLimit = 2
                        viewPager.setCurrentItem(0, false)
                        loadFindBuddy()
                    }

                }

            },
            { error ->
                if (mSkillTypeInfo.isNullOrEmpty() && reTryNum <= 0) {
                    // Reached only with no categories and no retries left. Starting from 3,
                    // failures take reTryNum to 2, 1 and 0 through the branch below, so the fourth
                    // failed request in a row shows this panel.
                    binding?.emptyTips?.apply {
                        visibility = View.VISIBLE
                        setIconDrawable(R.mipmap.img_empty_data_holder.getDrawableResource())
                        setSize(iconSize, iconSize)
                        setStatusTipsMarginTop(DimensionUtils.dp2px(-30))
                        setBtnCenterText("点击重试")
                        setBtnCenterVisibility(View.VISIBLE)
                        setBtnCenterTextColor(R.color.color_8c9999_skin_80ffffff.getColorResource())
                        setBtnCenterBackground(
                            ShapeDrawableUtil.getBorderDrawable(
                                R.color.color_8c9999_skin_80ffffff.getColorResource(),
                                DimensionUtils.dp2px(24),
                                DimensionUtils.dp2px(1)
                            )
                        )

                        // reTryNum is 0 here, so if this manual reload also fails the panel
                        // reappears at once without automatic retries.
                        setOnCenterClickListener {
                            visibility = View.GONE
                            loadGameCategory()
                        }
                        setDescriptionText(error.errorMessage ?: "服务发生错误")
                        setMainBackgroundColor(AppResourcesUtil.getColor(R.color.transparent))
                    }

                } else if (reTryNum > 0) {
                    // When categories are already shown and retries are spent, neither branch runs
                    // and the current pages stay as they are.
                    reTryNum -= 1
                    loadGameCategory()
                }


            })
    }

    inner class GamePagerAdapter(
        fmt: FragmentManager,
        private val datas: MutableList<GameCategoryBean>
    ) :
        FragmentStatePagerAdapter(fmt, 1) {
        /**
         * Tracks the live page fragment at each position so getFragment can reach it; the size is
         * fixed from the list when the adapter is built.
         */
        private val mFragments: Array<GameFragmentV2?> = arrayOfNulls(datas.size)

        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            super.destroyItem(container, position, obj)
            // Cleared so getFragment returns null for a page the pager has destroyed rather than a
            // stale fragment.
            mFragments[position] = null
        }

        override fun getCount(): Int {
            return datas.size
        }

        fun getFragment(position: Int): GameFragmentV2? {
            return mFragments[position]
        }

        override fun getItem(position: Int): Fragment {
            // Each call builds a new page and gives it its category before the pager adds it.
            val fragment = GameFragmentV2().apply { gameCategoryBean = datas[position] }
            mFragments[position] = fragment
            return fragment
        }

        override fun getItemPosition(obj: Any): Int {
            // Reporting every page as gone makes any data-set change rebuild all pages from
            // getItem.
            return PagerAdapter.POSITION_NONE
        }

        override fun getPageTitle(position: Int): CharSequence? {
            return datas[position].name
        }

        /**
         * With restoreState left empty, pages after recreation come only from getItem.
         */
        override fun restoreState(state: Parcelable?, loader: ClassLoader?) {
            //不恢复 state
        }
    }

    /**
     * Stops and clears the animation but leaves the button's visibility as it is.
     */
    private fun stopFindBuddy() {
        binding?.draggableSvgaView?.stopAnimation()
        binding?.draggableSvgaView?.clear()
    }

    override fun onDestroy() {
        // Clears the shared category list and ends the EventBus registration made in onCreated.
        super.onDestroy()
        stopFindBuddy()
        mSkillTypeInfo.clear()
        EventBus.getDefault().unregister(this)
    }

    override fun onDestroyView() {
        // Runs on every view teardown, while onDestroy repeats the same stop and clear.
        binding?.draggableSvgaView?.stopAnimation()

        binding?.draggableSvgaView?.clear()
        super.onDestroyView()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: RefreshFindBuddyInfoEvent) {
        // With no requirements the button is loaded again; otherwise only its animation is
        // stopped.
        if (OrderFloatingManager.findBuddyRequirementsInfo == null) {
            loadFindBuddy()
        } else {
            stopFindBuddy()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReloadCategroyDataEvent(event: ReloadCategroyDataEvent) {
        // Only an explicit false returns early; any other value goes on to the checks below.
        if (event.isGame == false) {
            return
        }
        // For a GameFragmentV2 sender, the current category is pushed into the visible page; if
        // that page has no live fragment, nothing happens. With no category at all, the whole list
        // is reloaded.
        if (event.name.contains("GameFragmentV2")) {
            val gameCategory = getGameCategory()
            if (gameCategory != null) {
                adapter?.let { pagerAdapter ->
                    pagerAdapter.getFragment(binding?.viewPager?.currentItem ?: 0)?.setGameCategory(gameCategory)
                }
            } else {
                loadGameCategory()
            }

        } else {
            loadGameCategory()
        }
    }

    /**
     * Master status is checked again on every resume, not only on first creation.
     */
    override fun onResume() {
        super.onResume()
        checkIsMaster()
    }
}
