/*
 * Shows a three-page ViewPager of HappyV2TabFragment pages under a tab strip, with header buttons
 * that open other screens through ARouter. onCreated registers with EventBus, wires the adapter
 * and analytics listener, then sets titles, click handlers and skin, while onDestroy unregisters
 * and detaches the adapter. EventBus events, delivered on the main thread, relabel tabs and notify
 * pages of personalization changes, refresh the visible page on reselect, or select a tab by id.
 * The tabs list and the pages list share index order, so a ViewPager position maps directly to
 * tabs[position] and pages[position].
 */
package com.galnoto.guoguo.fragment

import android.view.View

import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import cn.calravio.common.Constants
import cn.calravio.common.H5UrlConfig
import cn.calravio.common.base.DataBindingFragment
import cn.calravio.common.core.config.AppSwitchConfig
import cn.calravio.common.core.event.ScrollToTopEvent
import cn.calravio.common.skin.SKinManager
import cn.calravio.common.skin.basic.template.IThemeSkinAble
import cn.calravio.common.skin.basic.utils.getDrawableResource
import cn.calravio.common.utils.MmkvHelper
import cn.calravio.common.utils.UserSwitchUtils
import cn.calravio.common.utils.UserUtils
import cn.calravio.usercenter.event.RecommonChangeEvent

import com.alibaba.android.arouter.launcher.ARouter
import com.galnoto.guoguo.R
import com.galnoto.guoguo.adapter.MyFragmentPagerAdapter
import com.galnoto.guoguo.databinding.FragmentHappyV2Binding
import com.galnoto.guoguo.happyv2.HappyAnalytics
import com.galnoto.guoguo.happyv2.HappyV2SelectTopTabEvent
import com.galnoto.guoguo.happyv2.model.HappyPageModel
import com.galnoto.guoguo.happyv2.model.HappyTopTabConfig
import com.galnoto.guoguo.happyv2.ui.HappyV2TabFragment
import com.galnoto.guoguo.icon.BottomNavRemoteStyleHelper

import org.elvedor.component.skin.executor.SkinElement
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class HappyV2Fragment(private val mLayoutId: Int = R.layout.fragment_happy_v2) : DataBindingFragment<FragmentHappyV2Binding>(),IThemeSkinAble {

    override fun getMLayoutId(): Int = mLayoutId
    /**
     * List order fixes page order; the id string is what analytics reports and what selectTab
     * matches against.
     */
    private val tabs = listOf(
        HappyTopTabConfig("recommend", "推荐", 10, HappyPageModel.RECOMMEND),
        HappyTopTabConfig("selected", "精选", 20, HappyPageModel.SELECTED),
        HappyTopTabConfig("all", "全部", 30, HappyPageModel.ALL)
    )
    /**
     * Built once on first access, so the adapter and every event handler work on the same page
     * instances.
     */
    private val pages by lazy { tabs.map { HappyV2TabFragment.newInstance(it.id) } }

    override fun addEnabledThemeSkinView(
        view: View,
        vararg elements: SkinElement
    ) {
        // Delegates explicitly to the IThemeSkinAble implementation of this method.
        super<IThemeSkinAble>.addEnabledThemeSkinView(
            view,
            *elements
        )
    }

    override fun onCreated() {
        // EventBus throws if the same subscriber registers twice, so registration is skipped when
        // already done.
        if (EventBus.getDefault().isRegistered(this).not()) {
            EventBus.getDefault().register(this)
        }
        binding?.apply {
            viewPager.adapter = MyFragmentPagerAdapter(childFragmentManager, pages)
            // A limit equal to the page count (3) keeps every page alive instead of recreating
            // pages when the user switches tabs.
            viewPager.offscreenPageLimit = pages.size
            viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
                override fun onPageSelected(position: Int) {
                    // Position is safe to index tabs because the adapter was built from pages,
                    // which has one entry per tab.
                    HappyAnalytics.track(HappyAnalytics.Event.TOP_TAB, mapOf("tab_id" to tabs[position].id))
                }
            })
        }
        updatePersonalizationTitles()
        bindActions()
        setSkin()
    }

    override fun onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        // Detaching the adapter lets the pager release its pages before the fragment itself is
        // destroyed.
        binding?.viewPager?.adapter = null
        super.onDestroy()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRecommonChangeEvent(event: RecommonChangeEvent) {
        updatePersonalizationTitles()
        pages.forEach { it.onPersonalizationChanged() }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onScrollToTop(event: ScrollToTopEvent) {
        // The event is shared by several screens; only events whose name mentions this fragment
        // are handled.
        if (!event.name.contains("HappyV2Fragment")) return
        val tabId = currentTabId()
        HappyAnalytics.track(HappyAnalytics.Event.BOTTOM_RESELECT, mapOf("tab_id" to tabId))
        // With no binding the index falls back to 0; an out-of-range index yields no page, so
        // nothing is refreshed.
        val page = pages.getOrNull(binding?.viewPager?.currentItem ?: 0)
        page?.refreshAndScrollTop()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSelectTopTab(event: HappyV2SelectTopTabEvent) {
        selectTab(event.tabId, true)
    }

    private fun bindActions() {
        binding?.btnEntertainment?.setOnClickListener {
            ARouter.getInstance().build("/common/common_webview_activity").withString("params_webview_url", H5UrlConfig.USER_RANK).navigation()
        }
        binding?.btnEntertainmentSearch?.setOnClickListener {
            ARouter.getInstance().build("/app/SkillSearchActivity").navigation()
        }
        binding?.btnPersonalRoom?.setOnClickListener {
            val personalRoomId = UserSwitchUtils.getPersonalRoomId()
            // Without an own room the user is sent to open one first
            if (personalRoomId.isNullOrEmpty()) {
                ARouter.getInstance().build("/app/open_personal_room_activity").navigation()
            } else {
                ARouter.getInstance().build("/module_chatroom/chatroom_actiivty").withString("params_room_id", personalRoomId).navigation()
            }
        }
    }

    /**
     * For example, currentItem 1 gives "selected"; a null binding falls back to index 0 and gives
     * "recommend".
     */
    private fun currentTabId(): String = tabs.getOrNull(binding?.viewPager?.currentItem ?: 0)?.id.orEmpty()

    private fun selectTab(tabId: String, smoothScroll: Boolean) {
        // An unknown id gives -1 and leaves the current page unchanged.
        val index = tabs.indexOfFirst { it.id == tabId }
        if (index >= 0) {
            binding?.viewPager?.setCurrentItem(index, smoothScroll)
        }
    }

    private fun setSkin() {
        binding?.apply {
            // Deferred with post so the skin is applied after the tab layout has had its pending
            // layout pass.
            tabLayout.post {
                val indicator = if (SKinManager.isNightMode) R.drawable.icon_tab_indicator_night else R.drawable.icon_tab_indicator
                tabLayout.setIndicatorSrc(indicator)

                if (AppSwitchConfig.hasMainSkin()) {
                    BottomNavRemoteStyleHelper.setTopBg(happyPageHeadBg, tabLayout, null)
                }else{
                    happyPageHeadBg.setImageDrawable(getDrawableResource(R.drawable.bg_head_page))
                }

                BottomNavRemoteStyleHelper.setHappyPageTopIcon(
                    btnEntertainment,
                    btnEntertainmentSearch,
                    btnPersonalRoom,
                    getDrawableResource(R.drawable.happy_v2_rank),
                    false
                )
            }
        }
    }

    private fun updatePersonalizationTitles() {
        // A missing key counts as true; when false only the first two labels change, and the third
        // stays "全部".
        val titles = if (MmkvHelper.getBool(Constants.PARAMS_SP_PERSONALIZATION_RECOMMEND, true)) {
            arrayOf("推荐", "精选", "全部")
        } else {
            arrayOf("派对", "娱乐", "全部")
        }
        // Titles map to pages by position, so the array must stay the same length as pages;
        // calling again rebinds the strip with the new labels.
        binding?.tabLayout?.setViewPager(binding?.viewPager, titles)
    }

    override fun onResume() {
        super.onResume()
        // Recomputed on every resume, since the room switch or user info may have changed while
        // the fragment was hidden.
        binding?.btnPersonalRoom?.visibility =
            if (UserSwitchUtils.showPersonalRoom() && !UserUtils.getUserInfo().isMysteriousPerson()) View.VISIBLE else View.GONE
    }

    companion object {
        fun newInstance(): Fragment = HappyV2Fragment()
    }

    override fun onThemeSkinSwitch() {
        super.onThemeSkinSwitch()
    }

    /**
     * Reapplies the header skin first, then lets each page restyle itself.
     */
    override fun onThemeSkinSwitchRunOnUiThread() {
        setSkin()
        pages.forEach { it.onSkinChanged() }
    }
}
