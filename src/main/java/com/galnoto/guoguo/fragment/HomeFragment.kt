/*
 * Builds a two-tab home screen. On creation it fills tab titles and child fragments from
 * AppSwitchConfig.homePageList, or from fixed defaults when that list is empty, binds them to the
 * pager and tab strip, selects the configured start page and wires the search and ranking buttons
 * to ARouter routes. The tab indicator and header background follow the skin, and are applied at
 * creation and again on each skin switch. Each resume starts a master-status check for the current
 * user and re-applies the sized search icon.
 */
package com.galnoto.guoguo.fragment

import androidx.fragment.app.Fragment
import cn.calravio.common.H5UrlConfig
import cn.calravio.common.base.DataBindingFragment
import cn.calravio.common.core.config.AppSwitchConfig
import cn.calravio.common.skin.SKinManager
import cn.calravio.common.skin.basic.template.IThemeSkinAble
import cn.calravio.common.skin.basic.utils.getDrawableResource
import cn.calravio.common.utils.UserUtils
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.SizeUtils
import com.galnoto.guoguo.R
import com.galnoto.guoguo.adapter.MyFragmentPagerAdapter
import com.galnoto.guoguo.databinding.FragmentHomeBinding
import com.galnoto.guoguo.icon.BottomNavRemoteStyleHelper
import com.galnoto.guoguo.viewmodel.MainViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

@Suppress("SameParameterValue", "PrivatePropertyName", "PrivatePropertyName")
class HomeFragment(private val mLayoutId: Int = R.layout.fragment_home) :
    DataBindingFragment<FragmentHomeBinding>(), IThemeSkinAble {

    override fun getMLayoutId(): Int = mLayoutId

    companion object {
        /**
         * Uses the default constructor argument, so the layout is always fragment_home.
         */
        fun newInstance(): Fragment = HomeFragment()
    }

    private var adapter: MyFragmentPagerAdapter? = null
    private val fragments = ArrayList<Fragment>()
    private var tabTitles = arrayOfNulls<String?>(2)
    private val mainViewModel by viewModel<MainViewModel>()


    /**
     * Requests the status only when beginMasterStatusRefresh returns true for this uid. The first
     * callback stores isGameBuddy for that uid, and the second calls endMasterStatusRefresh for
     * the same uid.
     */
    private fun checkIsMaster() {
        val uid = UserUtils.getUserInfo().uid
        if (!UserUtils.beginMasterStatusRefresh(uid)){
            return
        }
        mainViewModel.isMaster(uid, {
            UserUtils.setMasterStutas(it.isGameBuddy, uid)
        }, {
            UserUtils.endMasterStatusRefresh(uid)
        })
    }

    // 设置皮肤
    private fun setSkin() {
        binding?.apply {
            // The whole update is posted to tabLayout's message queue, so it runs later on the
            // main thread and setSkin returns before anything changes.
            tabLayout.post {
                tabLayout.setIndicatorSrc(
                    if (SKinManager.isNightMode()) {
                        R.drawable.icon_tab_indicator_night
                    } else {
                        R.drawable.icon_tab_indicator_white
                    }
                )
                // 是否使用皮肤背景图
                if (AppSwitchConfig.hasMainSkin()) {
                    // With a main skin, the helper styles the header from the remote skin and is
                    // given tabLayout. Otherwise the bundled header drawable is used.
                    BottomNavRemoteStyleHelper.setTopBg(
                        homePageHeadBg,
                        tabLayout,
                        null
                    )
                } else {
                    homePageHeadBg.setImageDrawable(
                        getDrawableResource(R.drawable.bg_home_head_page)
                    )
                }
            }
        }
    }

    /**
     * Clears fragments first, so running this again rebuilds the pages rather than appending to
     * the old list.
     */
    override fun onCreated() {
        // 清理 Fragment
        fragments.clear()

        // 获取标题
        if (AppSwitchConfig.homePageList.isNotEmpty()) {
            // Sized to the configured list, capped at the two pages created below; the fallback
            // branch reuses the two-slot array from the field.
            tabTitles = arrayOfNulls(
                minOf(AppSwitchConfig.homePageList.size, 2)
            )
            // Index decides the fragment type. Three entries give titles for indexes 0 and 1 and
            // skip 2. One entry gives one title and only HomeGameFragment, so the pager has a
            // single page.
            AppSwitchConfig.homePageList.forEachIndexed { pi, pe ->
                if (pi >= tabTitles.size) return@forEachIndexed
                tabTitles[pi] = pe.page
                when (pi) {
                    0 -> fragments.add(HomeGameFragment.newInstance())
                    1 -> fragments.add(HomeFriendFragment.newInstance())
                }
            }
        } else {
            tabTitles[0] = "开黑"
            tabTitles[1] = "交友"
            fragments.add(HomeGameFragment.newInstance())
            fragments.add(HomeFriendFragment.newInstance())
        }

        binding?.apply {
            adapter = MyFragmentPagerAdapter(
                childFragmentManager,
                fragments
            )
            viewPager.adapter = adapter
            tabLayout.setViewPager(viewPager, tabTitles)
            if (AppSwitchConfig.homePageList.isNotEmpty()) {
                AppSwitchConfig.homePageList.forEachIndexed { pi, pe ->
                    if (pi < fragments.size && pe.id == AppSwitchConfig.homePage) {
                        viewPager.setCurrentItem(pi, false)
                    }
                }
            }

            binding?.llEntertainmentSearch?.setOnClickListener {
                // 跳转至搜索界面：
                ARouter.getInstance().build("/app/SkillSearchActivity").navigation()
            }

            binding?.llEntertainmentList?.setOnClickListener {
                // 跳转至排行榜界面：
                ARouter.getInstance().build("/common/common_webview_activity")
                    .withString(
                        "params_webview_url",
                        H5UrlConfig.USER_RANK
                    )
                    .navigation()
            }
        }

        // 设置皮肤
        setSkin()
    }

    override fun onResume() {
        super.onResume()
        checkIsMaster()
        // 设置图标
        val width = SizeUtils.dp2px(18f)
        val leftDrawable =
            getDrawableResource(R.mipmap.ic_home_search)?.apply {
                setBounds(0, 0, width, width)
            }
        // 使用set方法设置drawableLeft
        binding?.llEntertainmentSearch?.setCompoundDrawables(leftDrawable, null, null, null)
    }

    /**
     * Only delegates to the base. The visible update happens in onThemeSkinSwitchRunOnUiThread.
     */
    override fun onThemeSkinSwitch() {
        super.onThemeSkinSwitch()
    }

    override fun onThemeSkinSwitchRunOnUiThread() {
        setSkin()
    }
}
