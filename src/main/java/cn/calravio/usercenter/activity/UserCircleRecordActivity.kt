/*
 * Hosts four user-centre lists (fans, following, favourites and visitors) as ViewPager pages tied
 * to a tab strip, and opens on the tab passed as a route parameter. onCreated first injects the
 * parameter, then builds the fragments and the adapter, and then binds them and selects the
 * starting page. All pages are kept off-screen together, so switching tabs does not recreate them.
 */
package cn.calravio.usercenter.activity

import androidx.fragment.app.Fragment

import cn.calravio.common.adapter.MyFragmentPagerAdapter
import cn.calravio.common.base.BaseActivity
import cn.calravio.common.extension.statusBarDarkModeSkin
import cn.calravio.usercenter.R
import cn.calravio.usercenter.databinding.ModuleUsercenterActivityUserCircleRecordBinding
import cn.calravio.usercenter.fragment.UserCollectFragment
import cn.calravio.usercenter.fragment.UserFansFragment
import cn.calravio.usercenter.fragment.UserFocusFragment
import cn.calravio.usercenter.fragment.UserVisitorFragment

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter

/**
 * 用户中心 粉丝、关注、访客、收藏
 */
@Route(path = "/usercenter/circle_record_activity")
class UserCircleRecordActivity(override var mLayoutId: Int = R.layout.module_usercenter_activity_user_circle_record) : BaseActivity<ModuleUsercenterActivityUserCircleRecordBinding>() {
    private val fragments = ArrayList<Fragment>()
    /**
     * Titles are matched by position to the fragments added in onCreated, so both lists must keep
     * the same order.
     */
    private val tabs = arrayOf("粉丝", "关注", "收藏", "访客")
    private var fragmentAdapter: MyFragmentPagerAdapter? = null

    // 页面跳转参数
    @JvmField
    @Autowired(name = "params_tab_index")
    var currentIndex: Int = 0

    override fun onCreated() {
        // ARouter注入跳转参数
        ARouter.getInstance().inject(this@UserCircleRecordActivity)

        statusBarDarkModeSkin()

        // 初始化TAB
        fragments.clear()
        // The list is cleared just above, so it holds exactly these four pages in tab order even
        // if onCreated runs again.
        fragments.add(UserFansFragment.newInstance())
        fragments.add(UserFocusFragment.newInstance())
        fragments.add(UserCollectFragment.newInstance())
        fragments.add(UserVisitorFragment.newInstance())

        // 创建适配器
        fragmentAdapter = MyFragmentPagerAdapter(supportFragmentManager, fragments)

        // 初始化
        binding?.also {
            // 设置适配器
            it.viewPager.adapter = fragmentAdapter
            // 加载更多页面数
            it.viewPager.offscreenPageLimit = 4
            // 关联ViewPager和TabLayout
            it.tabLayout.setViewPager(it.viewPager, tabs)
            // 设置当前显示的页面
            it.viewPager.setCurrentItem(currentIndex, false)
            // 返回
            it.llBack.setOnClickListener {
                finish()
            }
        }
    }
}
