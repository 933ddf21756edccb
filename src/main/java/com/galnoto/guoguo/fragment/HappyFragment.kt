/*
 * Builds a tabbed page whose tabs come from RecommendViewModel. onCreated first observes tabTitles
 * and then requests the tab list. Each emitted title list is matched by index with getRoomTab's
 * list, and every entry with a non-empty tab and tabName becomes a ChatRecommendFragment page in
 * MyFragmentPagerAdapter and the tab strip. An empty list, or one with no usable entries, shows
 * the empty view, whose retry button requests the tabs again. Header buttons navigate through
 * ARouter, skin switches rerun setSkin, and onResume toggles the personal-room button.
 */
package com.galnoto.guoguo.fragment

import android.view.View
import androidx.fragment.app.Fragment
import cn.calravio.common.H5UrlConfig
import cn.calravio.common.base.DataBindingFragment
import cn.calravio.common.core.config.AppSwitchConfig
import cn.calravio.common.skin.SKinManager
import cn.calravio.common.skin.basic.template.IThemeSkinAble
import cn.calravio.common.skin.basic.utils.getColorResource
import cn.calravio.common.skin.basic.utils.getDrawableResource
import cn.calravio.common.utils.AppResourcesUtil
import cn.calravio.common.utils.DimensionUtils
import cn.calravio.common.utils.ShapeDrawableUtil
import cn.calravio.common.utils.UserSwitchUtils
import cn.calravio.common.utils.UserUtils
import com.alibaba.android.arouter.launcher.ARouter
import com.galnoto.guoguo.R
import com.galnoto.guoguo.adapter.MyFragmentPagerAdapter
import com.galnoto.guoguo.databinding.FragmentHappyBinding
import com.galnoto.guoguo.icon.BottomNavRemoteStyleHelper
import com.galnoto.guoguo.viewmodel.RecommendViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class HappyFragment(private val mLayoutId: Int = R.layout.fragment_happy) :
    DataBindingFragment<FragmentHappyBinding>(),
    IThemeSkinAble {

    override fun getMLayoutId(): Int = mLayoutId

    companion object {
        fun newInstance(): Fragment {
            // AppSwitchConfig.isOldPage selects this class; otherwise HappyV2Fragment supplies the
            // page.
            return if (AppSwitchConfig.isOldPage) HappyFragment() else HappyV2Fragment.newInstance()
        }
    }

    private val TAG = "HomeFragment.class"
    var adapter: MyFragmentPagerAdapter? = null
    val fragments: ArrayList<Fragment> = ArrayList()
    val viewModel: RecommendViewModel by viewModel()

    /**
     * The empty-view icon side in pixels, converted once from 176dp when the fragment is
     * constructed.
     */
    private val iconSize = DimensionUtils.dp2px(176)
    private var personalRoomRoomId: String? = null

    private fun setSkin() {
        binding?.run {
            // The styling is posted to the tab layout, so it runs later on the UI thread rather
            // than inside the caller.
            tabLayout.post {
                tabLayout.setIndicatorSrc(if (SKinManager.isNightMode()) R.drawable.icon_tab_indicator_night else R.drawable.icon_tab_indicator)
                // When a main skin is enabled, BottomNavRemoteStyleHelper supplies the header
                // background; otherwise the local bg_head_page drawable is used.
                if (AppSwitchConfig.hasMainSkin()) {
                    BottomNavRemoteStyleHelper.setTopBg(happyPageHeadBg, tabLayout, null)
                } else {
                    happyPageHeadBg.setImageDrawable(getDrawableResource(R.drawable.bg_head_page))
                }
                BottomNavRemoteStyleHelper.setHappyPageTopIcon(
                    btnEntertainment,
                    btnEntertainmentSearch,
                    btnPersonalRoom
                )
            }
        }
    }

    /**
     * Every caller in this class passes null, so the description shown is always the default error
     * text.
     */
    private fun showEmptyView(errorMessage: String?) {
        val mTips = binding?.emptyTips
        with(mTips) {
            this?.visibility = View.VISIBLE
            this?.setIconDrawable(getDrawableResource(R.mipmap.img_empty_data_holder))
            this?.setSize(iconSize, iconSize)
            this?.setStatusTipsMarginTop(DimensionUtils.dp2px(-30))
            this?.setBtnCenterText("点击重试")
            this?.setBtnCenterVisibility(View.VISIBLE)
            this?.setBtnCenterTextColor(getColorResource(R.color.color_8c9999_skin_80ffffff))
            this?.setBtnCenterBackground(
                ShapeDrawableUtil.getBorderDrawable(
                    getColorResource(R.color.color_8c9999_skin_80ffffff),
                    DimensionUtils.dp2px(24), DimensionUtils.dp2px(1)
                )
            )
            // Retry hides the view and requests the tabs again with an empty parameter map; the
            // tabTitles observer then either rebuilds the pages or shows this view again.
            this?.setOnCenterClickListener {
                this?.visibility = View.GONE
                viewModel.getRoomTab(mutableMapOf())
            }
            this?.setDescriptionText(errorMessage ?: "服务发生错误")
            this?.setMainBackgroundColor(AppResourcesUtil.getColor(R.color.transparent))
        }
    }

    override fun onCreated() {
        //获取语聊页 tab
        viewModel.tabTitles.observe(this) { data ->
            binding?.emptyTips?.visibility = View.GONE
            if (data.isNullOrEmpty()) {
                showEmptyView(null)
                return@observe
            }
            binding?.run {
                setSkin()
                // Cleared before rebuilding so that repeated emissions do not append duplicate
                // pages.
                fragments.clear()
                val titles = ArrayList<String>()
                // This assumes title index i matches entry i of getRoomTab's list. For example,
                // titles ["A","B"] with entries [tab "1"/tabName "x", tab ""] give one page titled
                // "A". If that list is null, tabModel is null and the entry is skipped.
                data.forEachIndexed { index, s ->
                    val tabModel = viewModel.getRoomTab.value?.list?.get(index)
                    if (!tabModel?.tab.isNullOrEmpty() && !tabModel?.tabName.isNullOrEmpty()) {//需要添加的Fragment
                        titles.add(s)
                        fragments.add(
                            ChatRecommendFragment.newInstance(
                                tabModel.tab,
                                tabModel.tabName!!
                            )
                        )
                    }
                }
                // The adapter is attached before the emptiness check, so when no entry qualifies
                // the ViewPager is left holding an empty adapter behind the empty view.
                adapter = MyFragmentPagerAdapter(childFragmentManager, fragments)
                viewPager.adapter = adapter
                // data.size is never less than the number of pages built, so every page stays
                // loaded off screen.
                viewPager.offscreenPageLimit = data.size
                // No entry got a page: the tab strip refuses an empty title list, so the empty view
                // shows instead.
                if (titles.isEmpty()) {
                    showEmptyView(null)
                    return@observe
                }
                tabLayout.setViewPager(viewPager, titles.toTypedArray())
            }
        }
        // The request is sent only after the observer is registered, so its result reaches the
        // block above.
        viewModel.getRoomTab(mutableMapOf())

        binding?.btnEntertainment?.setOnClickListener {
            ARouter.getInstance().build("/common/common_webview_activity")
                .withString("params_webview_url", H5UrlConfig.USER_RANK)
                .navigation()
        }
        binding?.btnEntertainmentSearch?.setOnClickListener {
            ARouter.getInstance().build("/app/SkillSearchActivity").navigation()
        }
        binding?.btnPersonalRoom?.setOnClickListener {
            // A null or empty id opens the page for creating a personal room; otherwise the
            // chatroom opens with that id.
            val roomId = UserSwitchUtils.getPersonalRoomId()
            if (roomId.isNullOrEmpty()) {
                ARouter.getInstance().build("/app/open_personal_room_activity").navigation()
            } else {
                ARouter.getInstance().build("/module_chatroom/chatroom_actiivty")
                    .withString("params_room_id", roomId)
                    .navigation()
            }
        }
    }


    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // The check runs on every resume, so the button follows changes to the switch or the user
        // info made while the page was away.
        if (UserSwitchUtils.showPersonalRoom() && !UserUtils.getUserInfo().isMysteriousPerson()) {
            binding?.btnPersonalRoom?.visibility = View.VISIBLE
        } else {
            binding?.btnPersonalRoom?.visibility = View.GONE
        }
    }

    override fun onThemeSkinSwitch() {
        super.onThemeSkinSwitch()
    }

    /**
     * Reapplies the indicator, header background and header icons for the new theme.
     */
    override fun onThemeSkinSwitchRunOnUiThread() {
        setSkin()
    }
}
